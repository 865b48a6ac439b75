/*
 * Holds a set of account-wide settings as a BaseBean data object. Most fields are int flags, with
 * sell_limit and three warehouse id/name pairs stored as strings. Every field has a plain getter
 * and setter with no range check. Any int flag missing from the data reads as 0 and any string
 * reads as null, so callers should treat 0 as the default state.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * @explain      小烟设置
 */
public class XiaoSouSet extends BaseBean {

			private int send_add;//送货员是否可以添加商品
			private int run_num_limit;//订单金额是否限额
			private int staff_mer;//员工是否可以设置门店信息
			private int sell_commodity_sort;//销售商品是否显示排序
			/**
			 * Unlike the int flags beside it, the limit is text, so callers parse it before
			 * comparing amounts.
			 */
			private String sell_limit;
			/**
			 * These eight int settings carry no comment or constants here, and this class does not
			 * enforce which values are valid.
			 */
			private int sell_merchant;
			private int sell_address;
			private int check_photo;
			private int sell_min;
			private int check_remark;
			private int show_price;
			private int send_message;
			private int up_merchant;
			private int order_sign;
			/**
			 * warehouse_sell, warehouse_back and warehouse_need each pair with a _name field for
			 * display. The setters are separate, so writing one without the other leaves the pair
			 * out of step.
			 */
			private String warehouse_sell;
			private String warehouse_sell_name;
			private String warehouse_back;
			private String warehouse_back_name;
			private String warehouse_need;
			private String warehouse_need_name;
			private int sell_wechat_pay;//是否可设置需要加微信才能支付
			private int check_login;//是否开启审核登录账户
			/**
			 * Stored as a bare int, and this class does not enforce the level mentioned in the
			 * field comment.
			 */
			private int add_merchant_limit;//添加的需要等级审核，2等级

			public String getSell_limit() {
				return sell_limit;
			}

			public void setSell_limit(String sell_limit) {
				this.sell_limit = sell_limit;
			}

			public int getSell_merchant() {
				return sell_merchant;
			}

			public void setSell_merchant(int sell_merchant) {
				this.sell_merchant = sell_merchant;
			}

			public int getSell_address() {
				return sell_address;
			}

			public void setSell_address(int sell_address) {
				this.sell_address = sell_address;
			}

			public int getCheck_photo() {
				return check_photo;
			}

			public void setCheck_photo(int check_photo) {
				this.check_photo = check_photo;
			}

			public int getSell_min() {
				return sell_min;
			}

			public void setSell_min(int sell_min) {
				this.sell_min = sell_min;
			}

			public int getCheck_remark() {
				return check_remark;
			}

			public void setCheck_remark(int check_remark) {
				this.check_remark = check_remark;
			}

			public int getSend_message() {
				return send_message;
			}

			public void setSend_message(int send_message) {
				this.send_message = send_message;
			}

			public int getUp_merchant() {
				return up_merchant;
			}

			public void setUp_merchant(int up_merchant) {
				this.up_merchant = up_merchant;
			}

	public int getShow_price() {
		return show_price;
	}

	public void setShow_price(int show_price) {
		this.show_price = show_price;
	}

	public int getOrder_sign() {
		return order_sign;
	}

	public void setOrder_sign(int order_sign) {
		this.order_sign = order_sign;
	}

	@Override
	public String toString() {
		// Only the sell and check group of settings is printed.
		return "XiaoSouSet{" +
				"sell_limit='" + sell_limit + '\'' +
				", sell_merchant=" + sell_merchant +
				", sell_address=" + sell_address +
				", check_photo=" + check_photo +
				", sell_min=" + sell_min +
				", check_remark=" + check_remark +
				", show_price=" + show_price +
				", send_message=" + send_message +
				", up_merchant=" + up_merchant +
				'}';
	}

	public int getSend_add() {
		return send_add;
	}

	public void setSend_add(int send_add) {
		this.send_add = send_add;
	}

	public int getRun_num_limit() {
				return run_num_limit;
			}

			public void setRun_num_limit(int run_num_limit) {
				this.run_num_limit = run_num_limit;
			}

			public int getStaff_mer() {
				return staff_mer;
			}

			public void setStaff_mer(int staff_mer) {
				this.staff_mer = staff_mer;
			}

	public int getSell_commodity_sort() {
		return sell_commodity_sort;
	}

	public void setSell_commodity_sort(int sell_commodity_sort) {
		this.sell_commodity_sort = sell_commodity_sort;
	}

	/**
	 * Each warehouse id and its display name have separate accessors. A screen that shows a chosen
	 * warehouse reads the _name getter, while a request that needs the id reads the plain one.
	 */
	public String getWarehouse_sell() {
		return warehouse_sell;
	}

	public void setWarehouse_sell(String warehouse_sell) {
		this.warehouse_sell = warehouse_sell;
	}

	public String getWarehouse_sell_name() {
		return warehouse_sell_name;
	}

	public void setWarehouse_sell_name(String warehouse_sell_name) {
		this.warehouse_sell_name = warehouse_sell_name;
	}

	public String getWarehouse_back() {
		return warehouse_back;
	}

	public void setWarehouse_back(String warehouse_back) {
		this.warehouse_back = warehouse_back;
	}

	public String getWarehouse_back_name() {
		return warehouse_back_name;
	}

	public void setWarehouse_back_name(String warehouse_back_name) {
		this.warehouse_back_name = warehouse_back_name;
	}

	public String getWarehouse_need() {
		return warehouse_need;
	}

	public void setWarehouse_need(String warehouse_need) {
		this.warehouse_need = warehouse_need;
	}

	public String getWarehouse_need_name() {
		return warehouse_need_name;
	}

	public void setWarehouse_need_name(String warehouse_need_name) {
		this.warehouse_need_name = warehouse_need_name;
	}

	public int getSell_wechat_pay() {
		return sell_wechat_pay;
	}

	public void setSell_wechat_pay(int sell_wechat_pay) {
		this.sell_wechat_pay = sell_wechat_pay;
	}

	public int getCheck_login() {
		return check_login;
	}

	public void setCheck_login(int check_login) {
		this.check_login = check_login;
	}

	public int getAdd_merchant_limit() {
		return add_merchant_limit;
	}

	public void setAdd_merchant_limit(int add_merchant_limit) {
		this.add_merchant_limit = add_merchant_limit;
	}
}
