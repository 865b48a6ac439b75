/*
 * Holds one sales order as mapped from JSON. Gson's SerializedName binds the reserved key "return"
 * both here and in the nested OrderStatus. Besides plain accessors, the class derives display
 * values: several name getters fall back from one field to a matching *_name field, two methods
 * turn the status code into label text under different mappings, and showTypeBtn styles a TextView
 * from the type code. OrderStatus carries the per-order switches held in state. Its flags share
 * names with this class's own int flags but are separate fields, so getChange here never reads
 * state.
 */
package com.cloud.sale.bean;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.cloud.sale.R;
import com.google.gson.annotations.SerializedName;
import com.belnovo.baselib.base.BaseBean;

import java.io.Serializable;

/**
 * Every order field is kept as a String or int, with amounts and times held as the strings
 * received rather than as parsed numbers or dates.
 */
public   class Order extends BaseBean {
    private   String id; //	订单编号
    private  String  factory ; //	订单来源
    private   String price;
    private   String  create_time;	//下单时间
    private  String  get_time; //	送达时间
    private  String  send_time;	//发货时间
    private   String  factory_name; //	出货商家名称
    private  String  merchant; //	送货对象
    private   String  staff; //	配送人员
    /**
     * Compared as the strings "1" to "4" by showTypeBtn, which switches on it directly. It must be
     * non-null when that method runs, because a String switch on null throws NullPointerException.
     */
    private  String  type; //	订单类型（1销售，2退货，3欠货，4还货）
    private  String  staff_id; 	//所属员工id
    private   String  merchant_id; 	//客户id
    private   String  warehouse_id;	//送货仓库id（顾客仓库id）
    private  String  transport_id; //运输公司id
    /**
     * Read by getStatusStrFactoryOrder and getstatusStr, which label the same codes differently.
     * Both switch on it, so a null status throws NullPointerException in either.
     */
    private   String  status; //订单状态
    private   String  warehouse; //仓库名称

    public String getCoupon_name() {
        return coupon_name;
    }

    public void setCoupon_name(String coupon_name) {
        this.coupon_name = coupon_name;
    }

    private String coupon_name;

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    private String volume;

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


    private String weight;
    private String  transport_remark;


    public String getTransport_remark() {
        return transport_remark;
    }

    public void setTransport_remark(String transport_remark) {
        this.transport_remark = transport_remark;
    }

    private String factory_linkman;
    private String factory_tel;
    private String transport_linkman;
    private String transport_tel;

    public String getFactory_linkman() {
        return factory_linkman;
    }

    public void setFactory_linkman(String factory_linkman) {
        this.factory_linkman = factory_linkman;
    }

    public String getFactory_tel() {
        return factory_tel;
    }

    public void setFactory_tel(String factory_tel) {
        this.factory_tel = factory_tel;
    }

    public String getTransport_linkman() {
        return transport_linkman;
    }

    public void setTransport_linkman(String transport_linkman) {
        this.transport_linkman = transport_linkman;
    }

    public String getTransport_tel() {
        return transport_tel;
    }

    public void setTransport_tel(String transport_tel) {
        this.transport_tel = transport_tel;
    }

    /**
     * First choice for getTransport; when null or empty, getTransport falls through to
     * transport_name and then to the text 无.
     */
    private  String  transport; //运输公司名称
    private  String  transport_warehouse; //运输公司仓库
    private   String  staff_warehouse; //配送员仓库

    private  String  cost; //	附加费用
    private   String  merchant_tel;
    private  String  profit; 	//总毛利
    private   String  staff_tel; 	//配送员联系方式
    private   String  remark; //	备注
    /**
     * Primitive int, so a key missing from the JSON leaves 0 rather than null; the same holds for
     * every int flag below.
     */
    private int  order_type;//	订单类型，0正常订单，1不抹零订单，2赠送
    private int  owe_status;	//欠货订单是否未处理，0未处理，1已处理
    /**
     * An absent key leaves this primitive at 0, which means not shown, so the default of 1 in the
     * note holds only when the value is actually delivered.
     */
    private  int  display;	//显示标价状态 0否（不显示），1是（显示） ，默认1是
    private   int  test;	//是否为试吃（订单中全部是试吃费为1，否则为0）
    private   int  reward;	//是否为返利（订单中带返利为1，否则为0）
    private  int  taste;	//是否为品味（订单中带品味为1，否则为0）
    /**
     * The JSON key "return" is a Java keyword, so the field is named return1 and SerializedName
     * binds the two. The field can be renamed freely, but without the annotation the value would
     * no longer be read.
     */
    @SerializedName(value = "return")
    private int  return1;	//是否为返款（订单中带返款为1，否则为0）
    private   int give;	//是否为赠送（订单中带赠送为1，否则为0）
    private  int change;	//是否为汇率（订单中带汇率为1，否则为0）
    private String need_status;
    private  String  discounts; //	折扣
    private   String  money; //	实收（商家上报）
    private   String  debt; //	欠款
    private   String  alipay; //	支付宝
    private  String  wechat; //	微信
    private  String  bank; 	//银行卡
    private   String  cash; //	现金
    private   String  pay; //	其他
    /**
     * Per-order switches from the nested OrderStatus, set only by setState or deserialization;
     * null when the JSON has no matching key.
     */
    private OrderStatus state ;//订单按钮显示情况
/**
 * Fallback for getMerchant when merchant is null or empty; warehouse_name, staff_name and
 * transport_name below serve the same role for their getters.
 */
private  String  merchant_name ; //	客户名称
    private  String  warehouse_name ; //	仓库名称
    private  String  staff_name ; //	员工名称
    private  String  transport_name ; //	配送公司名称

    private  String  check_img;	//签收单img
    private  String  check_time;	//签收时间
    private  String  check_name;	//签收人

    /**
     * Kept as int, so a missing value reads as 0, which is neither of the two listed codes.
     */
    private int check_status; //1：已签收 2：未签收

    private String pay_id;

    public String getAll_price() {
        return all_price;
    }

    public void setAll_price(String all_price) {
        this.all_price = all_price;
    }

    private String all_price; //合计


    private String  pay_time;  //	支付时间


    private int  back_type;

    /**
     * Exposed through getTemp rather than isTemp; a boolean missing from the JSON stays false.
     */
    private boolean temp;

    /**
     * Public field with no accessors, read and written directly; starts as false.
     */
    public boolean isChecked;

    /**
     * Separate from id; nothing in this class links the two values.
     */
    private String order_id;

    private String pay_alipay;  //支付宝线上支付
    private String pay_wechat; //微信线上支付
    /**
     * Int flag like the others, so an absent key reads as 0.
     */
    private int  is_pay; //是否已在线上支付

    private String discounts_rate; //优惠券折扣

    public String getDiscounts_rate() {
        return discounts_rate;
    }

    public void setDiscounts_rate(String discounts_rate) {
        this.discounts_rate = discounts_rate;
    }

    public String getLast_pay() {
        return last_pay;
    }

    public void setLast_pay(String last_pay) {
        this.last_pay = last_pay;
    }

    private String last_pay; //剩下线上支付

    public int getIs_pay() {
        return is_pay;
    }

    public void setIs_pay(int is_pay) {
        this.is_pay = is_pay;
    }

    public String getPay_alipay() {
        return pay_alipay;
    }

    public void setPay_alipay(String pay_alipay) {
        this.pay_alipay = pay_alipay;
    }

    public String getPay_wechat() {
        return pay_wechat;
    }

    public void setPay_wechat(String pay_wechat) {
        this.pay_wechat = pay_wechat;
    }





    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }



    public void setTemp(boolean temp) {
        this.temp = temp;
    }

    public boolean getTemp() {
        return temp;
    }


    public void setBack_type(int back_type) {
        this.back_type = back_type;
    }

    public int getBack_type() {
        return back_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public OrderStatus getState() {
        return state;
    }

    public void setState(OrderStatus state) {
        this.state = state;
    }

    public String getCheck_img() {
        return check_img;
    }

    public void setCheck_img(String check_img) {
        this.check_img = check_img;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCheck_name() {
        return check_name;
    }

    public void setCheck_name(String check_name) {
        this.check_name = check_name;
    }

    public int getCheck_status() {
        return check_status;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getWarehouse_name() {
        return warehouse_name;
    }

    public void setWarehouse_name(String warehouse_name) {
        this.warehouse_name = warehouse_name;
    }

    public String getStaff_name() {
        return staff_name;
    }

    public void setStaff_name(String staff_name) {
        this.staff_name = staff_name;
    }

    /**
     * Returns the placeholder 无 only for null; an empty string is returned as is, e.g.
     * transport_name "" gives "" while null gives 无.
     */
    public String getTransport_name() {
        if(transport_name==null)return "无";
        return transport_name;
    }

    public void setTransport_name(String transport_name) {
        this.transport_name = transport_name;
    }

    /**
     * Prints the raw fields from id through pay and leaves out state, the *_name and check_*
     * fields, coupon, volume, weight, the linkman and tel fields and the online-payment fields.
     * Because it reads fields directly, merchant prints null even when getMerchant would return
     * merchant_name.
     */
    @Override
    public String toString() {
        return "Order{" +
                "id='" + id + '\'' +
                ", factory='" + factory + '\'' +
                ", price='" + price + '\'' +
                ", create_time='" + create_time + '\'' +
                ", get_time='" + get_time + '\'' +
                ", send_time='" + send_time + '\'' +
                ", factory_name='" + factory_name + '\'' +
                ", merchant='" + merchant + '\'' +
                ", staff='" + staff + '\'' +
                ", type='" + type + '\'' +
                ", staff_id='" + staff_id + '\'' +
                ", merchant_id='" + merchant_id + '\'' +
                ", warehouse_id='" + warehouse_id + '\'' +
                ", transport_id='" + transport_id + '\'' +
                ", status='" + status + '\'' +
                ", warehouse='" + warehouse + '\'' +
                ", transport='" + transport + '\'' +
                ", transport_warehouse='" + transport_warehouse + '\'' +
                ", staff_warehouse='" + staff_warehouse + '\'' +
                ", cost='" + cost + '\'' +
                ", merchant_tel='" + merchant_tel + '\'' +
                ", profit='" + profit + '\'' +
                ", staff_tel='" + staff_tel + '\'' +
                ", remark='" + remark + '\'' +
                ", order_type=" + order_type +
                ", owe_status=" + owe_status +
                ", display=" + display +
                ", test=" + test +
                ", reward=" + reward +
                ", taste=" + taste +
                ", return1=" + return1 +
                ", give=" + give +
                ", change=" + change +
                ", need_status=" + need_status +
                ", discounts='" + discounts + '\'' +
                ", money='" + money + '\'' +
                ", debt='" + debt + '\'' +
                ", alipay='" + alipay + '\'' +
                ", wechat='" + wechat + '\'' +
                ", bank='" + bank + '\'' +
                ", cash='" + cash + '\'' +
                ", pay='" + pay + '\'' +
                '}';
    }

    /**
     * Deserialised into Order.state. Every int here is a 0/1 switch or a hide flag per its note,
     * and missing keys leave 0. It implements Serializable on its own, independent of Order's
     * BaseBean parent.
     */
    public static class OrderStatus implements Serializable {
        private  int change;//订单汇率开关 0：关 1：开
        private   int display; //订单标价开关 0：关 1：开
        private  int test; //订单试吃费开关 0：关 1：开
        private  int reward; //订单奖励开关 0：关 1：开
        private  int taste;   //品味开关 0：关 1：开
        /**
         * Same "return" keyword mapping as on Order.return1.
         */
        @SerializedName(value = "return")
        private  int return1; //订单返款开关 0：关 1：开
        private   int give; //订单赠送开关 0：关 1：开

        /**
         * Kept as the string received, e.g. "0.98"; callers parse it and must handle null when the
         * key is missing.
         */
        private String discounts; //折扣率，数字范围0-1，保留小数点后两位，若订单折扣率为0.98，返回值为0.98
        private	int	 back; //	退货开关，数字，0关，1开
        /**
         * For these three hide flags 0 means shown, the reverse of the 0=off switches above, so a
         * missing key shows the item.
         */
        private	int	 near_type; //	临期隐藏状态，0显示1隐藏
        private	int	 past_type; //	过期隐藏状态，0显示1隐藏
        private	 int break_type; //	破损隐藏状态，0显示1隐藏
        private	 int normal_change; //	正常单汇率，数字，0关，1开
        private	 int near_change; //	临期单汇率，数字，0关，1开
        private	 int past_change; //	过期单汇率，数字，0关，1开
        private	 int break_change; //	破损单汇率，数字，0关，1开
        /**
         * Order also declares its own check_status; the two are separate values.
         */
        private	 int check_status;

        private int promotion_time; //优惠时间

        private int promotion_num; //优惠数量

        private String coupon; //优惠字符串


        public int getChange() {
            return change;
        }

        public void setChange(int change) {
            this.change = change;
        }

        public int getDisplay() {
            return display;
        }

        public void setDisplay(int display) {
            this.display = display;
        }

        public int getTest() {
            return test;
        }

        public void setTest(int test) {
            this.test = test;
        }

        public int getReward() {
            return reward;
        }

        public void setReward(int reward) {
            this.reward = reward;
        }

        public int getTaste() {
            return taste;
        }

        public void setTaste(int taste) {
            this.taste = taste;
        }

        public int getReturn1() {
            return return1;
        }

        public void setReturn1(int return1) {
            this.return1 = return1;
        }

        public int getGive() {
            return give;
        }

        public void setGive(int give) {
            this.give = give;
        }

        public String getDiscounts() {
            return discounts;
        }

        public void setDiscounts(String discounts) {
            this.discounts = discounts;
        }

        public int getBack() {
            return back;
        }

        public void setBack(int back) {
            this.back = back;
        }

        public int getNear_type() {
            return near_type;
        }

        public void setNear_type(int near_type) {
            this.near_type = near_type;
        }

        public int getPast_type() {
            return past_type;
        }

        public void setPast_type(int past_type) {
            this.past_type = past_type;
        }

        public int getBreak_type() {
            return break_type;
        }

        public void setBreak_type(int break_type) {
            this.break_type = break_type;
        }

        public int getNormal_change() {
            return normal_change;
        }

        public void setNormal_change(int normal_change) {
            this.normal_change = normal_change;
        }

        public int getNear_change() {
            return near_change;
        }

        public void setNear_change(int near_change) {
            this.near_change = near_change;
        }

        public int getPast_change() {
            return past_change;
        }

        public void setPast_change(int past_change) {
            this.past_change = past_change;
        }

        public int getBreak_change() {
            return break_change;
        }

        public void setBreak_change(int break_change) {
            this.break_change = break_change;
        }

        public int getCheck_status() {
            return check_status;
        }

        public void setCheck_status(int check_status) {
            this.check_status = check_status;
        }

        public int getPromotion_time() {
            return promotion_time;
        }

        public void setPromotion_time(int promotion_time) {
            this.promotion_time = promotion_time;
        }

        public int getPromotion_num() {
            return promotion_num;
        }

        public void setPromotion_num(int promotion_num) {
            this.promotion_num = promotion_num;
        }

        public String getCoupon() {
            return coupon;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFactory() {
        return factory;
    }

    public void setFactory(String factory) {
        this.factory = factory;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getGet_time() {
        return get_time;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getFactory_name() {
        return factory_name;
    }

    public void setFactory_name(String factory_name) {
        this.factory_name = factory_name;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either case falls back to merchant_name.
     * For example, merchant "" with merchant_name "A" returns "A". If both are empty, the result
     * is merchant_name, which may be null.
     */
    public String getMerchant() {
        return !TextUtils.isEmpty(merchant)?merchant:merchant_name;
    }

    public void setMerchant(String merchant) {
        this.merchant = merchant;
    }

    /**
     * Same fallback as getMerchant, from staff to staff_name.
     */
    public String getStaff() {
        return !TextUtils.isEmpty(staff)?staff:staff_name;
    }

    public void setStaff(String staff) {
        this.staff = staff;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStaff_id() {
        return staff_id;
    }

    public void setStaff_id(String staff_id) {
        this.staff_id = staff_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public String getTransport_id() {
        return transport_id;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }



    public String getStatus() {
        return status;
    }

    /**
     * Maps codes "1" to "6" to label text and returns "" for any other code, including "7", which
     * getstatusStr does label. Code "3" reads 待发货 here but 未分配 there, so the two methods are not
     * interchangeable.
     */
    public String getStatusStrFactoryOrder() {
        String str = "";
        switch (status) {
            case "1":
                str = "已撤销";
                break;
            case "2":
                str = "已下单";
                break;
            case "3":
                str = "待发货";
                break;
            case "4":
                str = "待确认";
                break;
            case "5":
                str = "已发货";
                break;
            case "6":
                str = "已完成";
                break;
        }
        return str;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Same fallback as getMerchant, from warehouse to warehouse_name.
     */
    public String getWarehouse() {
        return !TextUtils.isEmpty(warehouse)?warehouse:warehouse_name;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    /**
     * Chains two fallbacks: transport, then getTransport_name, which turns null into 无. With
     * transport and transport_name both null this gives 无; with transport "" and transport_name
     * "X" it gives "X".
     */
    public String getTransport() {
        return !TextUtils.isEmpty(transport)?transport:getTransport_name();
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getTransport_warehouse() {
        return transport_warehouse;
    }

    public void setTransport_warehouse(String transport_warehouse) {
        this.transport_warehouse = transport_warehouse;
    }

    public String getStaff_warehouse() {
        return staff_warehouse;
    }

    public void setStaff_warehouse(String staff_warehouse) {
        this.staff_warehouse = staff_warehouse;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getMerchant_tel() {
        return merchant_tel;
    }

    public void setMerchant_tel(String merchant_tel) {
        this.merchant_tel = merchant_tel;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getStaff_tel() {
        return staff_tel;
    }

    public void setStaff_tel(String staff_tel) {
        this.staff_tel = staff_tel;
    }

    /**
     * 按订单类型（1销售，2退货，3欠货，4还货）设置标签的文字和样式
     * @param activity
     * @param textView
     */
    public void showTypeBtn(Activity activity, TextView textView) {
        // Any type outside "1" to "4" leaves the TextView unchanged, keeping whatever text, color
        // and background it already had. Colors come from Resources.getColor(int) on the given
        // activity.
        switch (type) {

            case "1":
                textView.setText("销售");
                textView.setTextColor(activity.getResources().getColor(R.color.green));
                textView.setBackgroundResource(R.drawable.tv_white_green_stroke_corner10);

                break;
            case "2":
                textView.setText("退货");
                textView.setTextColor(activity.getResources().getColor(R.color.red));
                textView.setBackgroundResource(R.drawable.tv_white_red_stroke_corner10);
                break;
            case "3":
                textView.setText("欠货");
                textView.setTextColor(activity.getResources().getColor(R.color.blue));
                textView.setBackgroundResource(R.drawable.tv_white_blue_stroke_corner10);

                break;
            case "4":
                textView.setText("还货");
                textView.setTextColor(activity.getResources().getColor(R.color.primary));
                textView.setBackgroundResource(R.drawable.tv_white_primary_stroke_corner10);
                break;
        }
    }

    /**
     * 工厂订单的分配状态（3未分配，4、7已分配，5、6已完成）
     * @return
     */
    public String getstatusStr(){
        // Unlike getStatusStrFactoryOrder, "4" and "7" both map to the assigned label and "5" and
        // "6" to the finished label; "1", "2" and unknown codes give "".
        switch (status) {
            case "3":
                return "未分配";
            case "4":
                return "已分配";
            case "5":
                return "已完成";
            case "6":
                return "已完成";
            case "7":
                return "已分配";
        }
        return "";
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getOwe_status() {
        return owe_status;
    }

    public void setOwe_status(int owe_status) {
        this.owe_status = owe_status;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }

    public int getTest() {
        return test;
    }

    public void setTest(int test) {
        this.test = test;
    }

    public int getReward() {
        return reward;
    }

    public void setReward(int reward) {
        this.reward = reward;
    }

    public int getTaste() {
        return taste;
    }

    public void setTaste(int taste) {
        this.taste = taste;
    }

    public int getReturn1() {
        return return1;
    }

    public void setReturn1(int return1) {
        this.return1 = return1;
    }

    public int getGive() {
        return give;
    }

    public void setGive(int give) {
        this.give = give;
    }

    public int getChange() {
        return change;
    }

    public void setChange(int change) {
        this.change = change;
    }

    public String getDiscounts() {
        return discounts;
    }

    public void setDiscounts(String discounts) {
        this.discounts = discounts;
    }

    public String getDebt() {
        return debt;
    }

    public void setDebt(String debt) {
        this.debt = debt;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getPay() {
        return pay;
    }

    public void setPay(String pay) {
        this.pay = pay;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getNeed_status() {
        return need_status;
    }

    public void setNeed_status(String need_status) {
        this.need_status = need_status;
    }
}
