/*
 * Holds a name and two totals, all_cost and all_price, as a BaseBean data object. Both totals are
 * kept as strings, so any summing or formatting is left to callers.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * @explain      仓库价值bean
 */
public class WarehouseValue extends BaseBean {

			private String name;
			private String all_cost;
			private String all_price;

			@Override
			public String toString() {
				return "WarehouseValue{" +
						"all_cost='" + all_cost + '\'' +
						", all_price='" + all_price + '\'' +
						", name='" + name + '\'' +
						'}';
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setAll_cost(String all_cost){
			this.all_cost = all_cost;
			}
			public String getAll_cost(){
			return this.all_cost;
			}
			public void setAll_price(String all_price){
			this.all_price = all_price;
			}
			public String getAll_price(){
			return this.all_price;
			}
}
