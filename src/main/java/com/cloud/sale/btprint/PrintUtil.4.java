package com.cloud.sale.btprint;
import android.text.TextUtils;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.CaigouOrder;
import com.cloud.sale.bean.ChenLie;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.WarehouseLog;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

/**
 * Builds ESC/POS receipts for a Bluetooth printer. Each public method passes the content it prints
 * to startPrint as a BTPrintRunable.
 */
public class PrintUtil {

    /**
     * 重置默认
     */
    public static final byte[] RESET = {0x1B, 0x40};
    /**
     * 左对齐
     */
    public static final byte[] ALIGN_LEFT = {0x1B, 0x61, 0x00};
    /**
     * 居中对齐
     */
    public static final byte[] ALIGN_CENTER = {0x1B, 0x61, 0x01};
    /**
     * 放大一倍
     */
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1D, 0x21, 0x11};

    /**
     * 调拨
     */
    public static void diaoboPrint(final Warehouse warehouse_come, final Warehouse warehouse_into, final ArrayList<Commodity> commodities, final String remark) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                // The order matters: reset, align and enlarge, print the title, then RESET before
                // the table so only the title is large.
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("调拨记录");
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(getLine());
                sendMessage(printThreeColumn("品名(规格)", "数量", "金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    printCommodityWithCount(commodities.get(i), i);
                }
                sendMessage(getLine());
                // The big-unit summary is printed only when the print settings enable units.
                if (CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())) {
                    sendMessage("大单位统计：" + getBigUnit(commodities));
                }

                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                sendMessage("申请人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("调出仓库：" + warehouse_come.getName());
                sendMessage("调入仓库：" + warehouse_into.getName());
                // The transfer time is the moment of printing, not a stored time. formatDate takes
                // seconds, hence the division by 1000.
                sendMessage("调拨时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(remark)) {
                    sendMessage("备注：" + remark);
                }
                sendMessage("\n");
            }
        });
    }


    public static void printWarehouseLog(final WarehouseLog warehouseLog, final ArrayList<Commodity> commodities) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                // Type codes map to titles: 1, 2, 11 inbound; 3 transfer; 4, 10, 52 return; 5
                // loss; 6 request; 7 order request; 8 stocktake. Any other type prints no title
                // and no footer fields, only the table and the big-unit and total lines.
                if (warehouseLog.getType() == 1 || warehouseLog.getType() == 2 || warehouseLog.getType() == 11) {
                    sendMessage("商品入库");
                } else if (warehouseLog.getType() == 3) {
                    sendMessage("调拨清单");
                } else if (warehouseLog.getType() == 4 || warehouseLog.getType() == 10 || warehouseLog.getType() == 52) {
                    sendMessage("退货申请");
                } else if (warehouseLog.getType() == 5) {
                    sendMessage("货物报损");

                } else if (warehouseLog.getType() == 6) {
                    sendMessage("要货申请");

                } else if (warehouseLog.getType() == 7) {
                    sendMessage("订单要货");
                } else if (warehouseLog.getType() == 8) {
                    sendMessage("库存盘点");
                }
                write(RESET);
                sendMessage(getLine());
                sendMessage(printThreeColumn("品名(规格)", "数量", "金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    // Stocktake rows (type 8) use their own layout. That type also skips the
                    // big-unit and total-amount lines below.
                    if (warehouseLog.getType() == 8) {
                        printCommodityInKuCanPandianInLog(commodities.get(i), i);
                    } else {
                        printCommodityWithCount(commodities.get(i), i);
                    }
                }
                sendMessage(getLine());

                if (CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit()) && warehouseLog.getType() != 8) {
                    sendMessage("大单位统计：" + getBigUnit(commodities));
                }

                if (warehouseLog.getType() != 8) {
                    sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                }

                if (warehouseLog.getType() == 1 || warehouseLog.getType() == 2 || warehouseLog.getType() == 11) {
                    sendMessage("入库仓库：" + warehouseLog.getInto_name());
                    sendMessage("入库人：" + warehouseLog.getStaff_name());
                    sendMessage("入库时间：" + DateUtil.formatDate(warehouseLog.getCreate_time()));
                    if (!TextUtils.isEmpty(warehouseLog.getRemark())) {
                        sendMessage("备注：" + warehouseLog.getRemark());
                    }
                } else if (warehouseLog.getType() == 3) {
                    sendMessage("申请人：" + warehouseLog.getStaff_name());
                    sendMessage("调出仓库：" + warehouseLog.getCome_name());
                    sendMessage("调入仓库：" + warehouseLog.getInto_name());
                    sendMessage("申请时间：" + DateUtil.formatDate(warehouseLog.getCreate_time()));
                    if (!TextUtils.isEmpty(warehouseLog.getRemark())) {
                        sendMessage("备注：" + warehouseLog.getRemark());
                    }
                } else if (warehouseLog.getType() == 4 || warehouseLog.getType() == 10 || warehouseLog.getType() == 52) {
                    sendMessage("申请人：" + warehouseLog.getStaff_name());
                    sendMessage("退出仓库：" + warehouseLog.getCome_name());
                    sendMessage("退入仓库：" + warehouseLog.getInto_name());
                    sendMessage("申请时间：" + DateUtil.formatDate(warehouseLog.getCreate_time()));
                    if (!TextUtils.isEmpty(warehouseLog.getRemark())) {
                        sendMessage("备注：" + warehouseLog.getRemark());
                    }
                } else if (warehouseLog.getType() == 5) {
                    sendMessage("申请人：" + warehouseLog.getStaff_name());
                    sendMessage("报损仓库：" + warehouseLog.getCome_name());
                    if (!TextUtils.isEmpty(warehouseLog.getRemark())) {
                        sendMessage("报损原因：" + warehouseLog.getRemark());
                    }
                    sendMessage("申请时间：" + DateUtil.formatDate(warehouseLog.getCreate_time()));
                } else if (warehouseLog.getType() == 6 || warehouseLog.getType() == 7) {
                    sendMessage("申请人：" + warehouseLog.getStaff_name());
                    sendMessage("出货仓库：" + warehouseLog.getCome_name());
                    sendMessage("要货仓库：" + warehouseLog.getInto_name());
                    sendMessage("申请时间：" + DateUtil.formatDate(warehouseLog.getCreate_time()));
                    if (!TextUtils.isEmpty(warehouseLog.getRemark())) {
                        sendMessage("备注：" + warehouseLog.getRemark());
                    }
                } else if (warehouseLog.getType() == 8) {
                    sendMessage("申请人：" + warehouseLog.getStaff_name());
                    sendMessage("盘点仓库：" + warehouseLog.getCome_name());
                    sendMessage("申请时间：" + DateUtil.formatDate(warehouseLog.getCreate_time()));
                    if (!TextUtils.isEmpty(warehouseLog.getRemark())) {
                        sendMessage("备注：" + warehouseLog.getRemark());
                    }
                }
                sendMessage("\n");
            }
        });
    }


    public static void caigouPrint(final CaigouOrder caigouOrder, final ArrayList<Commodity> commodities) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("商品采购单");
                write(RESET);
                sendMessage("供应商名称:" + caigouOrder.getSupplier_name());
                sendMessage(getLine());
                sendMessage(printTwoColumn("商品名称", "数量"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    printCommodityInCaigou(commodities.get(i), i);
                }
                sendMessage(getLine());
                // This printout shows the big-unit line regardless of the need_unit setting that
                // gates it in the other printouts.
                sendMessage("大单位统计：" + getBigUnit(commodities));
                // Amounts and payment details appear only when the order carries an account and
                // the user is not an assistant. Otherwise they are left out entirely.
                if (caigouOrder.getAccount() != null) {
                    if (!YunXiaoBaoApplication.isAssistant()) {
                        sendMessage("合计金额：" + caigouOrder.getCost() + "元");
                        sendMessage("优惠金额：" + caigouOrder.getAccount().getDiscounts() + "元");
                    }
                }

                sendMessage("采购人：" + caigouOrder.getStaff_name());
                if (caigouOrder.getAccount() != null) {
                    if (!YunXiaoBaoApplication.isAssistant()) {
                        sendMessage("付款信息：");
                        // Each positive payment part is appended followed by "+", except bank,
                        // which comes last and adds none. With WeChat and cash positive the line
                        // reads "微信：￥<wechat>+现金：￥<cash>" once the trailing "+" is cut. If no part
                        // is positive, an empty string is sent.
                        StringBuilder paymethodSb = new StringBuilder();
                        if (CoverUtil.coverString2Double(caigouOrder.getAccount().getWechat()) > 0) {
                            paymethodSb.append("微信：￥" + StringFormatUtil.formatDouble(caigouOrder.getAccount().getWechat()));
                            paymethodSb.append("+");
                        }
                        if (CoverUtil.coverString2Double(caigouOrder.getAccount().getAlipay()) > 0) {
                            paymethodSb.append("支付宝：￥" + StringFormatUtil.formatDouble(caigouOrder.getAccount().getAlipay()));
                            paymethodSb.append("+");
                        }
                        if (CoverUtil.coverString2Double(caigouOrder.getAccount().getCash()) > 0) {
                            paymethodSb.append("现金：￥" + StringFormatUtil.formatDouble(caigouOrder.getAccount().getCash()));
                            paymethodSb.append("+");
                        }
                        if (CoverUtil.coverString2Double(caigouOrder.getAccount().getDebt()) > 0) {
                            paymethodSb.append("欠款：￥" + StringFormatUtil.formatDouble(caigouOrder.getAccount().getDebt()));
                            paymethodSb.append("+");
                        }
                        if (CoverUtil.coverString2Double(caigouOrder.getAccount().getDeposit()) > 0) {
                            paymethodSb.append("抵扣预付：￥" + StringFormatUtil.formatDouble(caigouOrder.getAccount().getDeposit()));
                            paymethodSb.append("+");
                        }
                        if (CoverUtil.coverString2Double(caigouOrder.getAccount().getBank()) > 0) {
                            paymethodSb.append("银行卡：￥" + StringFormatUtil.formatDouble(caigouOrder.getAccount().getBank()));
                        }
                        // drop the trailing "+" separator
                        if (paymethodSb.length() > 0 && paymethodSb.lastIndexOf("+") == paymethodSb.length() - 1) {
                            sendMessage(paymethodSb.substring(0, paymethodSb.length() - 1));
                        } else {
                            sendMessage(paymethodSb.toString());
                        }
                    }
                }

                sendMessage("申请时间：" + DateUtil.formatDate(caigouOrder.getCreate_time()));
                // The print time is the current time in seconds, shown next to the stored request
                // time.
                sendMessage("打印时间：" + DateUtil.formatDate(System.currentTimeMillis() / 1000));
                if (caigouOrder.getAccount() != null) {
                    // The remark is read from the account, so an order without an account prints
                    // no remark.
                    if (!TextUtils.isEmpty(caigouOrder.getAccount().getRemark())) {
                        sendMessage("备注：" + caigouOrder.getAccount().getRemark());
                    }
                }
                sendMessage("\n");
            }
        });
    }

    public static void chenLiePrint(final ChenLie chenLie) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("陈列协议");
                write(RESET);
                write(ALIGN_CENTER);
                sendMessage(sellPrint.getCompany().getName());
                write(RESET);
                sendMessage(printTwoColumn("陈列单位：", chenLie.getMerchant_name()));
                sendMessage(printTwoColumn("协议名称：", chenLie.getName()));
                sendMessage(printTwoColumn("协议开始日期：", DateUtil.formatDateByFormat(chenLie.getStar_time(), DateUtil.sdf_yyyyMMdd)));
                sendMessage(printTwoColumn("协议结束日期：", DateUtil.formatDateByFormat(chenLie.getEnd_time(), DateUtil.sdf_yyyyMMdd)));
                if (!TextUtils.isEmpty(chenLie.getDisplay_remark())) {
                    sendMessage(printTwoColumn("陈列要求：", chenLie.getDisplay_remark()));
                }
                if (!TextUtils.isEmpty(chenLie.getRemark())) {
                    sendMessage(printTwoColumn("用户备注：", chenLie.getRemark()));
                }

                if (!TextUtils.isEmpty(chenLie.getReturn_remark())) {
                    sendMessage(printTwoColumn("返还备注：", chenLie.getReturn_remark()));
                }

                sendMessage(getDividerTitle("返还计划"));

                // Groups return entries by group_sort, and entries within a group keep their list
                // order. A null return list gives no plan lines.
                HashMap<Integer, ArrayList<ChenLie.ReturnInfo>> infoHashMap = new HashMap<>();
                if (chenLie.getReturn_info() != null) {
                    for (ChenLie.ReturnInfo returnInfo : chenLie.getReturn_info()) {
                        if (infoHashMap.get(returnInfo.getGroup_sort()) == null) {
                            infoHashMap.put(returnInfo.getGroup_sort(), new ArrayList<ChenLie.ReturnInfo>());
                            infoHashMap.get(returnInfo.getGroup_sort()).add(returnInfo);
                        } else {
                            infoHashMap.get(returnInfo.getGroup_sort()).add(returnInfo);
                        }
                    }
                }
                ArrayList<Integer> indexs = new ArrayList<>();
                indexs.addAll(infoHashMap.keySet());
                // Sorting the keys prints rounds in ascending order. For example, group_sort
                // values 3, 1, 1 print round 1 with two entries, then round 3, whatever order the
                // HashMap holds.
                Collections.sort(indexs);
                for (int i = 0; i < indexs.size(); i++) {
                    sendMessage("第" + indexs.get(i) + "次返还计划：");
                    for (ChenLie.ReturnInfo returnInfo : infoHashMap.get(indexs.get(i))) {
                        // Type 1 entries print goods and quantity and type 2 entries print cash.
                        // Any other type prints nothing in the plan section.
                        if (returnInfo.getType() == 1) {
                            sendMessage(printTwoColumn(returnInfo.getName(), returnInfo.getSize()));
                            sendMessage(printTwoColumn("返还数量：", returnInfo.getCountStr()));
                        } else if (returnInfo.getType() == 2) {
                            sendMessage(printTwoColumn("陈列现金：", returnInfo.getAll_price() + "元"));
                        }
                    }
                }
                sendMessage(getLine());
                // The count comes from chenLie's own group_sort, not from the number of groups
                // printed above.
                sendMessage(printTwoColumn("总陈列次数：", chenLie.getGroup_sort() + "次"));
                HashMap<ChenLie.ReturnInfo, Double> returnInfoHashMap = new HashMap<>();
                double cashReturn = 0d;
                if (chenLie.getReturn_info() != null) {
                    for (ChenLie.ReturnInfo returnInfo : chenLie.getReturn_info()) {
                        // Type 2 entries add getUnits to the cash total, and every other type is
                        // summed per ReturnInfo key. Entries merge only when ReturnInfo's equals
                        // and hashCode treat them as equal; otherwise each one stays a separate
                        // line.
                        if (returnInfo.getType() == 2) {
                            cashReturn += returnInfo.getUnits();
                        } else {
                            if (returnInfoHashMap.get(returnInfo) == null) {
                                returnInfoHashMap.put(returnInfo, returnInfo.getUnits());
                            } else {
                                returnInfoHashMap.put(returnInfo, returnInfoHashMap.get(returnInfo) + returnInfo.getUnits());
                            }
                        }
                    }
                }
                ArrayList<ChenLie.ReturnInfo> returnInfos = new ArrayList<>();
                // HashMap key order is unspecified, so the numbering of the totals list is not
                // fixed by the input order.
                returnInfos.addAll(returnInfoHashMap.keySet());
                if (returnInfos.size() > 0) {
                    sendMessage("返还总数量：");
                    for (int i = 0; i < returnInfos.size(); i++) {
                        // Writes the merged sum back into the ReturnInfo taken from chenLie so
                        // getCountStr shows the total. This changes the object that chenLie holds.
                        returnInfos.get(i).setUnits(returnInfoHashMap.get(returnInfos.get(i)));
                        sendMessage(printTwoColumn((i + 1) + "." + returnInfos.get(i).getName(), returnInfos.get(i).getCountStr()));
                    }
                }

                // Always printed, showing 0 when there are no type 2 entries.
                sendMessage(printTwoColumn("返还总现金：", StringFormatUtil.formatDouble(cashReturn) + "元"));


                sendMessage(getLine());
                sendMessage("签订人员：" + chenLie.getStaff_name());
                sendMessage("签订时间：" + DateUtil.formatDate(chenLie.getCreate_time()));
                sendMessage("随车电话：" + chenLie.getStaff_tel());
                sendMessage(getLine());
                printCompanryInfo(sellPrint, null, null);
                sendMessage("\n");
            }
        });
    }


}
