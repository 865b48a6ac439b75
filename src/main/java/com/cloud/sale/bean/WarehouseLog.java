/*
 * Holds one warehouse log record as a BaseBean data object. It keeps ids and display names for the
 * into, come, staff and check parties, a remark, numeric status and type codes, and a creation
 * time. Every field has a plain getter and setter, and toString prints the values for logging or
 * debugging.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;

/**
 * @explain      仓库记录bean
 */
public class WarehouseLog extends BaseBean {
			private String id;
			/**
			 * Each *_id field pairs with a *_name field (into_name, come_name, staff_name,
			 * check_name). They have separate setters, so nothing keeps an id and its name in
			 * step, and whoever fills one should fill the other.
			 */
			private String into_id;
			private String come_id;
			private String staff_id;
			private String check_id;
			private String remark;
			/**
			 * status and type are bare int codes with no constants or checks here, and both read 0
			 * until set.
			 */
			private int status;
			private int type;
			/**
			 * A long holding the record's creation time. This class fixes no unit or epoch, so use
			 * whatever the producer of the data uses.
			 */
			private long create_time;
			private String into_name;
			private String staff_name;
			private String check_name;
			private String come_name;

			@Override
			public String toString() {
				return "WarehouseLog{" +
						"id='" + id + '\'' +
						", into_id='" + into_id + '\'' +
						", come_id='" + come_id + '\'' +
						", staff_id='" + staff_id + '\'' +
						", check_id='" + check_id + '\'' +
						", remark='" + remark + '\'' +
						", status=" + status +
						", type=" + type +
						", create_time=" + create_time +
						", into_name='" + into_name + '\'' +
						", staff_name='" + staff_name + '\'' +
						", check_name='" + check_name + '\'' +
						'}';
			}

			public void setId(String id){
			this.id = id;
			}
			public String getId(){
			return this.id;
			}
			public void setInto_id(String into_id){
			this.into_id = into_id;
			}
			public String getInto_id(){
			return this.into_id;
			}
			public void setCome_id(String come_id){
			this.come_id = come_id;
			}
			public String getCome_id(){
			return this.come_id;
			}
			public void setStaff_id(String staff_id){
			this.staff_id = staff_id;
			}
			public String getStaff_id(){
			return this.staff_id;
			}
			public void setCheck_id(String check_id){
			this.check_id = check_id;
			}
			public String getCheck_id(){
			return this.check_id;
			}

	/**
	 * The remaining accessors are plain field reads and writes with no validation, so null strings
	 * pass through as they are.
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public String getInto_name() {
		return into_name;
	}

	public void setInto_name(String into_name) {
		this.into_name = into_name;
	}

	public String getStaff_name() {
		return staff_name;
	}

	public String getCome_name() {
		return come_name;
	}

	public void setCome_name(String come_name) {
		this.come_name = come_name;
	}

	public void setStaff_name(String staff_name) {
		this.staff_name = staff_name;
	}

	public String getCheck_name() {
		return check_name;
	}

	public void setCheck_name(String check_name) {
		this.check_name = check_name;
	}
}
