package com.cloud.sale.btprint;

import android.text.TextUtils;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.RiJieShouKuanRecord;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds receipt text for the Bluetooth printer. Each print method hands a BTPrintRunable to
 * startPrint, and all lines are written when it runs. Arguments such as the commodity list are
 * read then, not at call time, so changes made to them in between show up on the slip.
 */
public class PrintUtil {

    public static final byte[] RESET = {0x1b, 0x40};
    public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1d, 0x21, 0x11};

    //调拨库存
    public static void yaoHuoPrint(final Warehouse outWarehuse, final Warehouse inWarehouse, final ArrayList<Commodity> commodities, final String remark, final int type) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                // Any type other than 23, 24 or 25 prints no title line, and the slip starts
                // directly with the separator.
                if (type == 23) {
                    sendMessage("要货申请");
                } else if (type == 24) {
                    sendMessage("订单要货");
                } else if (type == 25) {
                    sendMessage("汇总要货");
                }
                // The reset ends the double-size title, and left alignment is then set again
                // explicitly for the body.
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(getLine());
                sendMessage(printThreeColumn("品名(规格)", "数量", "金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    printCommodityWithCount(commodities.get(i), i);
                }
                sendMessage(getLine());
                // The big-unit line is printed only when sellPrint's need_unit value converts to
                // true.
                if (CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())) {
                    sendMessage("大单位合计：" + getBigUnit(commodities));
                }
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                sendMessage("申请人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("出货仓库：" + outWarehuse.getName());
                sendMessage("要货仓库：" + inWarehouse.getName());
                // Passes the current time in seconds, the same unit printRijieDetail uses for its
                // time fallbacks.
                sendMessage("申请时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(remark)) {
                    sendMessage("备注：" + remark);
                }
                sendMessage("\n");
            }
        });
    }

    /**
     * Prints the collection detail for one staff member, or for all when staff is null. othersMap,
     * when given, picks which payment amount each row shows instead of the overall money.
     */
    public static void printRijieDetail(final ArrayList<RiJieShouKuanRecord> list, final String title, final Staff staff, final String beginTime, final String endTime, final String AllMoney,final Map<String,String> othersMap) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage(title);
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(" ");
                sendMessage("交款人：" + ((staff != null) ? staff.getName() : "全部"));
                // A null start or end time falls back to the current time in seconds, passed as a
                // string.
                sendMessage("开始时间：" + DateUtil.formatDateByFormat((beginTime == null) ? ("" + System.currentTimeMillis() / 1000) : beginTime, DateUtil.sdf_yyyyMMdd));
                sendMessage("结束时间：" + DateUtil.formatDateByFormat((endTime == null) ? ("" + System.currentTimeMillis() / 1000) : endTime, DateUtil.sdf_yyyyMMdd));
                sendMessage(getLine());
                for (int i = 0; i < list.size(); i++) {
                    // With no staff chosen, each record takes two lines: merchant with staff name,
                    // then amount with time. With a staff chosen it takes one line, merchant and
                    // amount.
                    if(staff==null){//合计
                        sendMessage(printTwoColumn(list.get(i).getMerchant_name(), list.get(i).getStaff_name()));
                        if(othersMap==null) {
                            sendMessage(printTwoColumn("￥" + list.get(i).getMoney(), DateUtil.formatDateByFormat(list.get(i).getCreate_time(), DateUtil.sdf_MMddHHmm)));
                        }else if("1".equals(othersMap.get("wechat"))) {
                            sendMessage(printTwoColumn("￥" + list.get(i).getWechat(), DateUtil.formatDateByFormat(list.get(i).getCreate_time(), DateUtil.sdf_MMddHHmm)));
                        }else if("1".equals(othersMap.get("alipay"))) {
                            sendMessage(printTwoColumn("￥" + list.get(i).getAlipay(), DateUtil.formatDateByFormat(list.get(i).getCreate_time(), DateUtil.sdf_MMddHHmm)));
                        }else if("1".equals(othersMap.get("cash"))) {
                            sendMessage(printTwoColumn("￥" + list.get(i).getCash(), DateUtil.formatDateByFormat(list.get(i).getCreate_time(), DateUtil.sdf_MMddHHmm)));
                        }else if("1".equals(othersMap.get("bank"))) {
                            sendMessage(printTwoColumn("￥" + list.get(i).getBank(), DateUtil.formatDateByFormat(list.get(i).getCreate_time(), DateUtil.sdf_MMddHHmm)));
                        }else if("1".equals(othersMap.get("debt"))) {
                            sendMessage(printTwoColumn("￥" + list.get(i).getDebt(), DateUtil.formatDateByFormat(list.get(i).getCreate_time(), DateUtil.sdf_MMddHHmm)));
                        }else if("1".equals(othersMap.get("pay"))) {
                            sendMessage(printTwoColumn("￥" + list.get(i).getPay(), DateUtil.formatDateByFormat(list.get(i).getCreate_time(), DateUtil.sdf_MMddHHmm)));
                        }
                    }else{
                        // Same key order as the all-staff branch. If othersMap is non-null and no
                        // key is "1", the record prints nothing at all.
                        if(othersMap==null)
                            sendMessage(printTwoColumn(list.get(i).getMerchant_name(), "￥" + list.get(i).getMoney()));
                        else if("1".equals(othersMap.get("wechat")))
                            sendMessage(printTwoColumn(list.get(i).getMerchant_name(), "￥" + list.get(i).getWechat()));
                        else if("1".equals(othersMap.get("alipay")))
                            sendMessage(printTwoColumn(list.get(i).getMerchant_name(), "￥" + list.get(i).getAlipay()));
                        else if("1".equals(othersMap.get("cash")))
                            sendMessage(printTwoColumn(list.get(i).getMerchant_name(), "￥" + list.get(i).getCash()));
                        else if("1".equals(othersMap.get("bank")))
                            sendMessage(printTwoColumn(list.get(i).getMerchant_name(), "￥" + list.get(i).getBank()));
                        else if("1".equals(othersMap.get("debt")))
                            sendMessage(printTwoColumn(list.get(i).getMerchant_name(), "￥" + list.get(i).getDebt()));
                            else if("1".equals(othersMap.get("pay")))
                            sendMessage(printTwoColumn(list.get(i).getMerchant_name(), "￥" + list.get(i).getPay()));
                    }
                }
                sendMessage(getLine());
                // AllMoney is printed as given. It is not recomputed from the rows above, so it
                // need not match their sum.
                sendMessage(printTwoColumn("总金额", "￥" + AllMoney));
                sendMessage("\n");
            }
        });
    }
    /**
     * Uses "..." as the marker appended when centre or little units exist.
     */
    public static String getBigUnit(ArrayList<Commodity> commodities) {
        return getBigUnit(commodities, "...");
    }

    /**
     * Totals the big-unit counts for each big-unit name. For example, rows with big_name "箱" and
     * big_unit "2" and "3", plus one row "件" with "1", give "5箱+1件". The names come out in HashMap
     * iteration order, so that order is not fixed.
     */
    public static String getBigUnit(ArrayList<Commodity> commodities, String formatStr) {
        Map<String, Integer> bigHashMap = new HashMap<>();
        Map<String, Integer> centreHashMap = new HashMap<>();
        Map<String, Integer> littleHashMap = new HashMap<>();
        for (Commodity commodity : commodities) {
            // Big counts are summed even when zero or negative. A name whose total is not above
            // zero is dropped when the string is built.
            if (!TextUtils.isEmpty(commodity.getBig_name()) ) {
                if (bigHashMap.containsKey(commodity.getBig_name())) {
                    int now = CoverUtil.coverString2Int(commodity.getBig_unit());
                    int big_cache = bigHashMap.get(commodity.getBig_name());
                    bigHashMap.remove(commodity.getBig_name());
                    bigHashMap.put(commodity.getBig_name(), now + big_cache);
                } else {
                    bigHashMap.put(commodity.getBig_name(), CoverUtil.coverString2Int(commodity.getBig_unit()));
                }
            }
            // Centre and little counts are summed only when positive, but their totals never reach
            // the result. They only decide whether formatStr is appended.
            if (!TextUtils.isEmpty(commodity.getCentre_name()) && CoverUtil.coverString2Int(commodity.getCentre_unit()) > 0) {
                if (centreHashMap.containsKey(commodity.getCentre_name())) {
                    int now = CoverUtil.coverString2Int(commodity.getCentre_unit());
                    int centre_cache = centreHashMap.get(commodity.getCentre_name());
                    centreHashMap.remove(commodity.getCentre_name());
                    centreHashMap.put(commodity.getCentre_name(), now + centre_cache);
                } else {
                    centreHashMap.put(commodity.getCentre_name(), CoverUtil.coverString2Int(commodity.getCentre_unit()));
                }
            }
            if (!TextUtils.isEmpty(commodity.getLittle_name()) && CoverUtil.coverString2Int(commodity.getLittle_unit()) > 0) {
                if (littleHashMap.containsKey(commodity.getLittle_name())) {
                    int now = CoverUtil.coverString2Int(commodity.getLittle_unit());
                    int little_cache = littleHashMap.get(commodity.getLittle_name());
                    littleHashMap.remove(commodity.getLittle_name());
                    littleHashMap.put(commodity.getLittle_name(), now + little_cache);
                } else {
                    littleHashMap.put(commodity.getLittle_name(), CoverUtil.coverString2Int(commodity.getLittle_unit()));
                }
            }
        }
        String result = "";
        for (String count : bigHashMap.keySet()) {
            if (bigHashMap.get(count) > 0)
                result += (bigHashMap.get(count) + count + "+");
        }
        // Every printed entry ends in "+", so this strips only the trailing one. With no entries
        // the string is empty and nothing is cut.
        if (result.lastIndexOf("+") != -1) {
            result = result.substring(0, result.length() - 1);
        }
        // formatStr is added only when some row has a positive centre or little count and at least
        // one big total was printed. An empty result stays empty.
        if ((centreHashMap.keySet().size() > 0 || littleHashMap.keySet().size() > 0) && !TextUtils.isEmpty(result)) {
            result += formatStr;
        }
        return result;
    }

    //退货申请
    public static void tuiHuoPrint(final Warehouse outWarehuse, final Warehouse inWarehouse, final ArrayList<Commodity> commodities, final String remark) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("退货申请");
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(getLine());
                sendMessage(printThreeColumn("品名(规格)", "数量", "金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    printCommodityWithCount(commodities.get(i), i);
                }
                sendMessage(getLine());
                if (CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())) {
                    sendMessage("大单位统计：" + getBigUnit(commodities));
                }
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                sendMessage("申请人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("退出仓库：" + outWarehuse.getName());
                sendMessage("退入仓库：" + inWarehouse.getName());
                sendMessage("申请时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(remark)) {
                    sendMessage("备注：" + remark);
                }
                sendMessage("\n");
            }
        });
    }

    //商品入库
    public static void rukuPrint(final Warehouse inWarehouse, final ArrayList<Commodity> commodities, final String remark) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("商品入库");
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(getLine());
                sendMessage(printTwoColumn("商品名称", "数量"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    printCommodityWithCount(commodities.get(i), i);
                }
                sendMessage(getLine());
                // Unlike the other slips, this one prints the big-unit total unconditionally.
                sendMessage("大单位合计：" + getBigUnit(commodities));
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                sendMessage("入库仓库：" + inWarehouse.getName());
                sendMessage("入库人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("申请时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(remark)) {
                    sendMessage("备注：" + remark);
                }
                sendMessage("\n");
            }
        });
    }

    //工厂订单
    public static void factoryOrderPrint(final Order order, final ArrayList<Commodity> commodities) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage(YunXiaoBaoApplication.getUser_2().getCompanyname() + "订单");
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage("\n");
                sendMessage("厂商名称：" + order.getFactory_name());
                sendMessage("下单时间：" + DateUtil.formatDate(order.getCreate_time()));
                sendMessage("厂家电话：" + order.getFactory_tel());
                sendMessage(getLine());
                sendMessage(printFourColumn("商品名称", "数量", "商品单价", "合计金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    printCommodityWithFactoryOrder(commodities.get(i), i);
                }
                sendMessage(getLine());
                sendMessage("优惠金额：" + order.getDiscounts() + "元");
                // The boss sees the order's cost as the total; every other user sees its price.
                sendMessage("合计金额：" + ((YunXiaoBaoApplication.isBoss()) ? (order.getCost()) : (order.getPrice())) + "元");
                // The quantity total lists big units only, plus the "..." marker when centre or
                // little units are present.
                sendMessage("合计数量：" + getBigUnit(commodities));
                sendMessage("合计体积：" + order.getVolume() + "方");
                sendMessage("合计重量：" + order.getWeight() + "吨");
                sendMessage("\n");
            }
        });
    }

    //报损申请
    public static void baosunPrint(final Warehouse wareouse, final ArrayList<Commodity> commodities, final String remark) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("货物报损");
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(getLine());
                sendMessage(printThreeColumn("品名(规格)", "数量", "金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    printCommodityWithCount(commodities.get(i), i);
                }
                sendMessage(getLine());
                if (CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())) {
                    sendMessage("大单位统计：" + getBigUnit(commodities));
                }
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                sendMessage("申请人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("报损仓库：" + wareouse.getName());
                sendMessage("申请时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(remark)) {
                    sendMessage("报损原因：" + remark);
                }
                sendMessage("\n");
            }
        });
    }
}
