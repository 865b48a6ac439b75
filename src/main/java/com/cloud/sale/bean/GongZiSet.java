/*
 * Models a salary template and its rule rows, and lets the same class act as a picker option
 * through id and name. The outer object holds base amounts, int switches and three lists: turnover
 * ranges, commodity-type ratios and sale-type ratios. The two range classes share
 * SalaryTempRangViewData, so both are read through getTitle, getMin, getMax and a rate. The type
 * classes, including SalaryTempCustomerType, of which the outer class holds no list, share
 * SalaryTempTypeData with a title and an id. Labels come from fixed codes, and unknown codes yield
 * an empty string.
 */
package com.cloud.sale.bean;

import com.belnovo.baselib.base.BaseBean;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

/**
 * A salary template (gong zi set); also serves as a plain id/name option in pickers. type 1 pure
 * turnover, 2 base plus turnover, 3 base plus items, 4 free combination.
 */
public class GongZiSet extends BaseBean implements WheelPickerBean {
    private String id;
    private String name;
    /**
     * Kept as a string code; getTypeStr maps "1" to "4" to labels and any other value, null
     * included, to an empty string.
     */
    private String type;
    private String status;
    private String base;//底薪
    private String ratio;//营业额提成百分比
    private String star_time;//工资计算开始日
    private String help;//每天补助
    private int commodity_price;//1按区间 2固定值
    private int commodity_type;//1计算商品销售类型
    private int merchant_type;//1以客户类型计算
    private int order_back;//1退货减提成
    private int sell_type;//1计算销售类型
    /**
     * Null until set, unlike commodity_types, which starts as an empty list; code reading
     * sell_types or orders must allow for null.
     */
    private ArrayList<SalaryTempSellType> sell_types;
    /**
     * Starts empty so rows can be added to a new template without a null check, though
     * setCommodity_types may still put null back.
     */
    private ArrayList<SalaryTempCommodityType> commodity_types = new ArrayList<>();
    private ArrayList<SalaryTempOrderMoney> orders;//营业额提成区间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getStar_time() {
        return star_time;
    }

    public void setStar_time(String star_time) {
        this.star_time = star_time;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public int getCommodity_price() {
        return commodity_price;
    }

    public void setCommodity_price(int commodity_price) {
        this.commodity_price = commodity_price;
    }

    public int getCommodity_type() {
        return commodity_type;
    }

    public void setCommodity_type(int commodity_type) {
        this.commodity_type = commodity_type;
    }

    public int getMerchant_type() {
        return merchant_type;
    }

    public void setMerchant_type(int merchant_type) {
        this.merchant_type = merchant_type;
    }

    public int getOrder_back() {
        return order_back;
    }

    public void setOrder_back(int order_back) {
        this.order_back = order_back;
    }

    public int getSell_type() {
        return sell_type;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public ArrayList<SalaryTempSellType> getSell_types() {
        return sell_types;
    }

    public void setSell_types(ArrayList<SalaryTempSellType> sell_types) {
        this.sell_types = sell_types;
    }

    public ArrayList<SalaryTempCommodityType> getCommodity_types() {
        return commodity_types;
    }

    public void setCommodity_types(ArrayList<SalaryTempCommodityType> commodity_types) {
        this.commodity_types = commodity_types;
    }

    public ArrayList<SalaryTempOrderMoney> getOrders() {
        return orders;
    }

    public void setOrders(ArrayList<SalaryTempOrderMoney> orders) {
        this.orders = orders;
    }

    /**
     * Leaves every string null, every int switch 0 and commodity_types an empty list.
     */
    public GongZiSet() {
    }

    /**
     * Builds a bare id/name entry, enough for getValue and getShowName when the template serves
     * only as a picker option; all other fields keep their defaults.
     */
    public GongZiSet(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The label of type, as in the salary type picker.
     */
    public String getTypeStr() {
        // Calling equals on the constant rather than on type keeps a null type from throwing; it
        // just falls through to the empty label.
        if ("1".equals(type)) return "纯营业额";
        if ("2".equals(type)) return "底薪加营业额";
        if ("3".equals(type)) return "底薪加单品";
        if ("4".equals(type)) return "自由组合";
        return "";
    }

    @Override
    public Object getValue() {
        return id;
    }

    @Override
    public String getShowName() {
        return name;
    }

    /**
     * A sale-price range of one commodity with the commission money for it.
     */
    public static class SalaryTempCommodityMoney extends BaseBean implements SalaryTempRangViewData {
        /**
         * Bounds and amount are held as unparsed strings.
         */
        private String min_price;
        private String max_price;
        private String money;

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        @Override
        public String getTitle() {
            // Fixed title, so the row is labelled as a sale price whatever its values.
            return "售价";
        }

        @Override
        public String getMin() {
            return min_price;
        }

        @Override
        public String getMax() {
            return max_price;
        }

        /**
         * The interface's rate maps to money here: getRatio reads it and setRatio writes it. The
         * one rate value is therefore stored as money in this class and as ratio in
         * SalaryTempOrderMoney.
         */
        @Override
        public String getRatio() {
            return money;
        }

        @Override
        public void setRatio(String ratio) {
            this.money = ratio;
        }

        /**
         * setMin_money and setMax_money write min_price and max_price here, so getMin and getMax
         * read back what they set.
         */
        @Override
        public void setMin_money(String min_money) {
            this.min_price = min_money;
        }

        @Override
        public void setMax_money(String max_money) {
            this.max_price = max_money;
        }
    }

    /**
     * A turnover range with the commission ratio for it.
     */
    public static class SalaryTempOrderMoney extends BaseBean implements SalaryTempRangViewData {
        private String min_money;
        private String max_money;
        private String ratio;

        public String getMin_money() {
            return min_money;
        }

        public void setMin_money(String min_money) {
            this.min_money = min_money;
        }

        public String getMax_money() {
            return max_money;
        }

        public void setMax_money(String max_money) {
            this.max_money = max_money;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        @Override
        public String getTitle() {
            // Fixed title marking the row as a turnover range.
            return "营业额";
        }

        @Override
        public String getMin() {
            return min_money;
        }

        @Override
        public String getMax() {
            return max_money;
        }
    }

    /**
     * The commission ratio of one commodity type (1 normal, 2 near expiry, 3 expired, 4 other).
     */
    public static class SalaryTempCommodityType extends BaseBean implements SalaryTempTypeData {
        /**
         * String code; getTitle maps "1" to "4" to labels, and getId returns the code unchanged.
         */
        private String commodity_type;
        private String ratio;

        public String getCommodity_type() {
            return commodity_type;
        }

        public void setCommodity_type(String commodity_type) {
            this.commodity_type = commodity_type;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        @Override
        public String getTitle() {
            // Unknown codes and null both give an empty title.
            if ("1".equals(commodity_type)) return "正常";
            if ("2".equals(commodity_type)) return "临期";
            if ("3".equals(commodity_type)) return "过期";
            if ("4".equals(commodity_type)) return "其它";
            return "";
        }

        @Override
        public String getId() {
            return commodity_type;
        }
    }

    /**
     * The commission ratio of one sale type (1 to 7 in the order of the sale type picker).
     */
    public static class SalaryTempSellType extends BaseBean implements SalaryTempTypeData {
        private String sell_type;
        private String ratio;

        public String getSell_type() {
            return sell_type;
        }

        public void setSell_type(String sell_type) {
            this.sell_type = sell_type;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        /**
         * Order matters: code n reads TITLES[n - 1], so inserting or reordering entries changes
         * the label of every later code.
         */
        private static final String[] TITLES = {"正常销售", "品尝", "试用", "赠品", "兑奖", "返利", "陈列费"};

        @Override
        public String getTitle() {
            // When the conversion gives i = 3, it passes 1 <= 3 <= 7 and returns TITLES[2]. A
            // result of 0 or 8 fails the range check and returns an empty string instead of
            // indexing out of bounds.
            int i = CoverUtil.coverString2Int(sell_type);
            return i >= 1 && i <= TITLES.length ? TITLES[i - 1] : "";
        }

        @Override
        public String getId() {
            return sell_type;
        }
    }

    /**
     * The commission ratio of one customer type.
     */
    public static class SalaryTempCustomerType extends BaseBean implements SalaryTempTypeData {
        /**
         * Unlike the other type rows, the title is a stored field rather than derived from a code,
         * so it is whatever was set and may be null.
         */
        private String merchant_type;
        private String title;
        private String ratio;

        public String getMerchant_type() {
            return merchant_type;
        }

        public void setMerchant_type(String merchant_type) {
            this.merchant_type = merchant_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        @Override
        public String getId() {
            // The id is the merchant_type code, not the title.
            return merchant_type;
        }
    }
}
