package com.cloud.sale.btprint;

import android.text.TextUtils;
import android.widget.Toast;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 小票打印：打印机指令字节、排版参数以及销售单、订单的打印流程。
 */
public class PrintUtil {

    /**
     * 测试模式
     */
    public static final  boolean testMode          = false;
    /**
     * The byte arrays below are ESC/POS commands. ESC @ clears every mode set earlier, so each
     * receipt starts with it.
     */
    public static final  byte[]  RESET             = {27, '@',};// 重置
    public static final  byte[]  ALIGN_LEFT        = {27, (byte) 'a', 0x00};// 左对齐
    public static final  byte[]  ALIGN_CENTER      = {27, (byte) 'a', 0x01};// 居中对齐
    public static final  byte[]  ALIGN_RIGHT       = {27, (byte) 'a', 0x02};// 右对齐
    public static final  byte[]  BOLD              = {27, (byte) 'E', 0x01};// 加粗
    public static final  byte[]  BOLD_CANCEL       = {27, (byte) 'E', 0x00};// 取消加粗
    /**
     * For GS ! the high nibble sets the width multiplier and the low nibble the height, so 0x11
     * doubles both, 0x10 only the width and 0x01 only the height.
     */
    public static final  byte[]  DOUBLE_HEIGHT_WIDTH = {29, (byte) '!', 0x11};       //设置字体：两倍宽，两倍高
    public static final  byte[]  DOUBLE_WIDTH        = {0x1D, (byte) '!', 0x10};       //设置字体：两倍宽，不放大高度
    public static final  byte[]  DOUBLE_HEIGHT       = {0x1D, (byte) '!', 0x01};      //设置字体：不放大宽度，放大两倍高度
    /**
     * 33 is '!', so this is GS ! 0 and brings back single width and height.
     */
    public static final  byte[]  NORMAL              = {29, 33, 0};   //设置字体正常大小
    /**
     * This is mutable, not final, so it can be changed at run time.
     */
    public static int    LINE_MAX_LENGTH            = 32;
    public static int    MIDDLE_MIN_SPACE_2_COLUMN  = 4;
    /**
     * ESC 2 sets the printer's default line spacing.
     */
    public static final  byte[] LINE_SPACING_DEFAULT = {27, '2'};   // 设置默认行间距
    private static boolean isPrint = false;

    /**
     * The toast is shown on the calling thread before printing. The receipt itself is written only
     * inside the runnable handed to startPrint. The title comes from the order when one is given,
     * otherwise from type and others.
     */
    public static void salePrintInPayPage(final Customer customer, final SellResult sellResult, int type, final HashMap<String, String> others, final Order order) {
        Toast.makeText(AppMgr.getTopActivity(), "开始打印!打印完成后不要忘记提交哦~", Toast.LENGTH_SHORT).show();

        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                LogUtil.info("开始打印...");
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                if (order != null) {
                    printOrderTypeTitle(order);
                } else {
                    printSellPrintTitle(type, others);
                }
                // This clears the double size and centering from the title before the blank spacer
                // line.
                write(RESET);
                sendMessage("                  ");
                write(ALIGN_CENTER);
                write(BOLD);
                sendMessage(YunXiaoBaoApplication.user.getCompanyname());
                // Bold is still on here, so the customer name line also prints bold until the
                // RESET below.
                write(ALIGN_LEFT);
                sendMessage("购货单位：" + customer.getName());
                // After ESC @ the alignment is back to its default, and everything from here on is
                // normal weight.
                write(RESET);
                sendMessage("客户电话：" + customer.getTel());
                // Milliseconds are divided down to seconds, e.g. 1700000000123 becomes 1700000000,
                // the same kind of value orderDetailPrint passes from getCreate_time.
                sendMessage("下单日期：" + DateUtil.formatDate(new Date().getTime() / 1000));
                sendMessage(getLine());
                sendMessage(printFourColumn("品名(规格)", "数量", YunXiaoBaoApplication.isBigPrice() ? "大单价" : "小单价", "金额"));
                if (!CollectionsUtil.isEmpty(sellResult.commoditiesSell)) {
                    sendMessage(getDividerTitle("(商品信息)"));
                    for (int i = 0; i < sellResult.commoditiesSell.size(); i++) {
                        printCommodityInSell(sellResult.commoditiesSell.get(i), sellPrint, i);
                    }
                }
                if (!CollectionsUtil.isEmpty(sellResult.commoditiyHuan)) {
                    sendMessage(getDividerTitle("(换货商品信息)"));
                    for (int i = 0; i < sellResult.commoditiyHuan.size(); i++) {
                        printCommodityInHuan(sellResult.commoditiyHuan.get(i), sellPrint, i);
                    }
                }
                if (!CollectionsUtil.isEmpty(sellResult.commoditiesBack)) {
                    sendMessage(getDividerTitle("(退货商品信息)"));
                    for (int i = 0; i < sellResult.commoditiesBack.size(); i++) {
                        // Returned goods use the same line layout as sold goods. Only exchanged
                        // goods use printCommodityInHuan.
                        printCommodityInSell(sellResult.commoditiesBack.get(i), sellPrint, i);
                    }
                }
                sendMessage(getLine());
                // 类型 16、18 分项列出销售、退货、换货金额
                if (type == 16 || type == 18) {
                    // This shows each part of the total. The exchange total is computed with the
                    // extra false argument, the same way as in the single total below.
                    sendMessage("合计=销售：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(sellResult.commoditiesSell)) + "-退货：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(sellResult.commoditiesBack)) + "+换货：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(sellResult.commoditiyHuan, false)));
                    if (!TextUtils.isEmpty(sellResult.getCoupon_name())) {
                        // Type 1 prints the limit and the discount as given. Type 2 cuts both
                        // values to whole numbers, e.g. "100.5" prints as 100. Any other type
                        // prints no coupon line.
                        if (sellResult.getCoupon_type() == 1) {
                            sendMessage("优惠券：满" + sellResult.getCoupon_limit() + " " + sellResult.getCoupon_price() + "折");
                        } else if (sellResult.getCoupon_type() == 2) {
                            sendMessage("优惠券：满" + (int) CoverUtil.coverString2Double(sellResult.getCoupon_limit()) + "减" + ((int) CoverUtil.coverString2Double(sellResult.getCoupon_price())));
                        }
                    }
                    sendMessage("应收款：" + sellResult.getWarehouseSellPrice());
                } else {
                    // Sold minus returned plus exchanged, e.g. 100 - 20 + 5 prints 85.
                    sendMessage("合计：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(sellResult.commoditiesSell) - Commodity.clacTotalPrice(sellResult.commoditiesBack) + Commodity.clacTotalPrice(sellResult.commoditiyHuan, false)));
                    if (!TextUtils.isEmpty(sellResult.getCoupon_name())) {
                        if (sellResult.getCoupon_type() == 1) {
                            sendMessage("优惠券：满" + sellResult.getCoupon_limit() + " " + sellResult.getCoupon_price() + "折");
                        } else if (sellResult.getCoupon_type() == 2) {
                            sendMessage("优惠券：满" + (int) CoverUtil.coverString2Double(sellResult.getCoupon_limit()) + "减" + ((int) CoverUtil.coverString2Double(sellResult.getCoupon_price())));
                        }
                    }
                    sendMessage("应收款：" + StringFormatUtil.formatDouble(sellResult.getWarehouseSellPrice()));
                }
                if (!CollectionsUtil.isEmpty(sellResult.commoditiesSell)) {
                    // The big-unit total counts sold goods only and is left out when nothing was
                    // sold.
                    sendMessage("销售大单位合计：" + getBigUnit(sellResult.commoditiesSell));
                }
                sendMessage(getLine());
                if (type == 18) {
                    sendMessage("配送业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                } else if (type == 19) {//欠货
                    sendMessage("欠货业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                } else if (type == 27 || type == 45) {//配送
                    sendMessage("跑单业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("配送业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("配送随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                } else {//其他
                    // For type 16 the current user is always printed. For other types, a boss,
                    // assistant or keeper gets the order's staff instead, and nothing is printed
                    // when order is null.
                    if (type != 16 && (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant() || YunXiaoBaoApplication.isKeeper())) {
                        if (order != null) {
                            sendMessage("业务员：" + order.getStaff_name());
                            sendMessage("随车电话：" + order.getStaff_tel());
                        }
                    } else {
                        sendMessage("业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                        sendMessage("随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                    }

                }
                // others may be null on this page, so back_remark is read only when a map was
                // passed.
                printCompanryInfo(sellPrint, sellResult.remark, others != null ? others.get("back_remark") : null);
                sendMessage("\n");
            }
        });


    }

    /**
     * 填单页面打印
     */
    public static void salePrintInSellBillPage(final Customer customer, final ArrayList<Commodity> commoditiesSell, int type, final HashMap<String, String> others) {
        Toast.makeText(AppMgr.getTopActivity(), "开始打印!打印完成后不要忘记提交哦~", Toast.LENGTH_SHORT).show();
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                printSellPrintTitle(type, others);
                write(RESET);
                sendMessage("                  ");
                write(ALIGN_CENTER);
                write(BOLD);
                sendMessage(YunXiaoBaoApplication.user.getCompanyname());
                write(ALIGN_LEFT);
                sendMessage("购货单位：" + customer.getName());
                write(RESET);
                sendMessage("客户电话：" + customer.getTel());
                sendMessage("下单日期：" + DateUtil.formatDate(new Date().getTime() / 1000));
                sendMessage(getLine());
                sendMessage(printFourColumn("品名(规格)", "数量", YunXiaoBaoApplication.isBigPrice() ? "大单价" : "小单价", "金额"));
                if (!CollectionsUtil.isEmpty(commoditiesSell)) {
                    sendMessage(getDividerTitle("(商品信息)"));
                    for (int i = 0; i < commoditiesSell.size(); i++) {
                        Commodity commodity = commoditiesSell.get(i);
                        // Type 20 uses its own line layout for every item.
                        if (type == 20) {
                            printCommodityInSellWithType_还货交易(commodity, sellPrint, i);
                        } else {
                            printCommodityInSell(commodity, sellPrint, i);
                        }
                    }
                }
                sendMessage(getLine());
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commoditiesSell)));
                // others is read here without a null check, so callers of this page must always
                // pass a map.
                if (!TextUtils.isEmpty(others.get("coupon_name"))) {
                    sendMessage("优惠券：" + others.get("coupon_name"));
                }
                sendMessage("大单位合计：" + getBigUnit(commoditiesSell));
                sendMessage(getLine());
                if (type == 20) {//还货
                    sendMessage("配送业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                } else {
                    sendMessage("跑单业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                }
                printCompanryInfo(sellPrint, others.get("remark"), null);
                sendMessage("\n");
            }
        });


    }

    /**
     * Unlike the two sale pages, this shows no toast. The customer details and date come from the
     * order, not from the current time.
     */
    public static void orderDetailPrint(final Order mOrder, final ArrayList<Commodity> commoditiesSell, final Staff staff) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                printOrderTypeTitle(mOrder);
                write(RESET);
                sendMessage("                  ");
                write(ALIGN_CENTER);
                write(BOLD);
                sendMessage(YunXiaoBaoApplication.user.getCompanyname());
                write(ALIGN_LEFT);
                sendMessage("购货单位：" + mOrder.getMerchant());
                write(RESET);
                sendMessage("客户电话：" + mOrder.getMerchant_tel());
                sendMessage("下单日期：" + DateUtil.formatDate(mOrder.getCreate_time()));
                sendMessage(getLine());
                sendMessage(printFourColumn("品名(规格)", "数量", YunXiaoBaoApplication.isBigPrice() ? "大单价" : "小单价", "金额"));
                if (!CollectionsUtil.isEmpty(commoditiesSell)) {
                    sendMessage(getDividerTitle("(商品信息)"));
                    for (int i = 0; i < commoditiesSell.size(); i++) {
                        printCommodityInSell(commoditiesSell.get(i), sellPrint, i);
                    }
                }
                sendMessage(getLine());
                printPayInfo(mOrder);
                sendMessage("合计：" + StringFormatUtil.formatDouble(mOrder.getPrice()));
                if (!TextUtils.isEmpty(mOrder.getCoupon_name())) {
                    sendMessage("优惠券：" + mOrder.getCoupon_name());
                }
                sendMessage("大单位合计：" + getBigUnit(commoditiesSell));
                sendMessage(getLine());
                sendMessage("跑单业务员：" + mOrder.getStaff_name());
                // A staff passed in takes priority. Otherwise the order's own transport contact is
                // printed, but only when getTransport is not empty.
                if (staff != null) {
                    sendMessage("配送业务员：" + (staff != null ? staff.getName() : ""));
                    sendMessage("配送随车电话：" + (staff != null ? staff.getTel() : ""));
                } else {
                    if (!TextUtils.isEmpty(mOrder.getTransport())) {
                        sendMessage("配送业务员：" + mOrder.getTransport_name());//派送
                        sendMessage("配送随车电话：" + mOrder.getTransport_tel());
                    }
                }
                printCompanryInfo(sellPrint, mOrder.getRemark(), null);
                sendMessage("\n");
            }
        });

    }


}
