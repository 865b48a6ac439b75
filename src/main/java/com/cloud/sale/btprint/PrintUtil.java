/*
 * Lays out sales slips, order reprints, warehouse slips and settlement reports as fixed-width text
 * mixed with ESC/POS commands, and streams them to a Bluetooth printer through BlueToothManager.
 * Most print methods wrap their layout in a BTPrintRunable and pass it to startPrint. That method
 * connects, loads the print settings (which sets LINE_MAX_LENGTH), attaches the company record and
 * fetches the seal image when enabled, and only then runs the layout with that configuration.
 * chenbaoPrint first loads its data from the server, while startRiJiePrint runs its own chain and
 * writes the report in onNext. The static isPrint flag is shared by startPrint, startConnect and
 * startRiJiePrint, and each of them returns at once while it is set.
 */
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
import com.cloud.sale.bean.OrderCommodityList;
import com.cloud.sale.bean.Warehouse;
import java.io.IOException;
import com.cloud.sale.bean.RiJieShouKuanRecord;
import java.util.Map;
import com.cloud.sale.bean.CaigouOrder;
import com.cloud.sale.bean.ChenLie;
import com.cloud.sale.bean.WarehouseLog;
import java.util.Collections;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.chengbao.PrintInfo;
import com.cloud.sale.bean.chengbao.ShouKuan;
import com.cloud.sale.bean.rijie.ReturnDisplay;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.bluetool.BlueToothManager;
import com.tencent.bugly.crashreport.CrashReport;
import java.math.BigDecimal;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import com.cloud.sale.bean.Coupon;
import com.cloud.sale.bean.RiJiePrintInfo;
import com.cloud.sale.bean.RiJieShouKuan;
import com.belnovo.choosetime.ChooseTimeView;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Company;
import com.cloud.sale.util.ParamUtil;
import java.nio.charset.Charset;

/**
 * 小票打印：打印机指令字节、排版参数以及销售单、订单的打印流程。
 *
 * Builds ESC/POS receipts and streams them to the Bluetooth printer. Each public method wraps its
 * output in a BTPrintRunable handed to startPrint. Format commands stay in effect until changed or
 * cleared by RESET, so every section resets before it sets its own alignment.
 *
 * Builds receipt text for the Bluetooth printer. Each print method hands a BTPrintRunable to
 * startPrint, and all lines are written when it runs. Arguments such as the commodity list are
 * read then, not at call time, so changes made to them in between show up on the slip.
 *
 * Builds ESC/POS receipts for a Bluetooth printer. Each public method passes the content it prints
 * to startPrint as a BTPrintRunable.
 *
 * Builds fixed-width receipt rows. Widths are counted in GB2312 bytes, so a Chinese character
 * takes two columns and an ASCII character one. Rows are padded out to LINE_MAX_LENGTH.
 */
public class PrintUtil {

    /**
     * 测试模式
     */
    public static final  boolean testMode          = false;
    /**
     * The byte arrays below are ESC/POS commands. ESC @ clears every mode set earlier, so each
     * receipt starts with it. ESC @ resets the printer to its defaults, so it also cancels the
     * centring and double size used for the heading.
     */
    public static final  byte[]  RESET             = {27, '@',};// 重置
    /**
     * ESC a n picks justification for the lines that follow: 0 left, 1 centre, 2 right. The
     * setting stays until another alignment or a RESET, which is why the layouts write ALIGN_LEFT
     * or RESET after a centred heading.
     */
    public static final  byte[]  ALIGN_LEFT        = {27, (byte) 'a', 0x00};// 左对齐
    public static final  byte[]  ALIGN_CENTER      = {27, (byte) 'a', 0x01};// 居中对齐
    public static final  byte[]  ALIGN_RIGHT       = {27, (byte) 'a', 0x02};// 右对齐
    /**
     * ESC E with 1 turns emphasised printing on and with 0 turns it off. Like alignment, it
     * persists across lines until cancelled or reset.
     */
    public static final  byte[]  BOLD              = {27, (byte) 'E', 0x01};// 加粗
    public static final  byte[]  BOLD_CANCEL       = {27, (byte) 'E', 0x00};// 取消加粗
    /**
     * For GS ! the high nibble sets the width multiplier and the low nibble the height, so 0x11
     * doubles both, 0x10 only the width and 0x01 only the height. Doubled size persists across
     * lines, so each title printed with it is followed by RESET before the body text.
     */
    public static final  byte[]  DOUBLE_HEIGHT_WIDTH = {29, (byte) '!', 0x11};       //设置字体：两倍宽，两倍高
    public static final  byte[]  DOUBLE_WIDTH        = {0x1D, (byte) '!', 0x10};       //设置字体：两倍宽，不放大高度
    public static final  byte[]  DOUBLE_HEIGHT       = {0x1D, (byte) '!', 0x01};      //设置字体：不放大宽度，放大两倍高度
    /**
     * The same GS ! command as the size constants above, written with the numeric code 33 for '!'.
     * The value 0 clears both the width and the height multiplier.
     */
    public static final  byte[]  NORMAL              = {29, 33, 0};   //设置字体正常大小
    /**
     * This is mutable, not final, so it can be changed at run time: getSellPrintConfig sets it to
     * 32 or 48 after loading the print settings. Anything built before that uses the default of 32.
     */
    public static int    LINE_MAX_LENGTH            = 32;
    public static int    MIDDLE_MIN_SPACE_2_COLUMN  = 4;
    /**
     * ESC 2 restores the default line spacing. draw2PxPoint sets the spacing to zero with ESC 3 0
     * for the seal image, and a RESET also returns it to the default.
     */
    public static final  byte[] LINE_SPACING_DEFAULT = {27, '2'};   // 设置默认行间距
    /**
     * 标记正在打印, 不能重复打印. Guards against starting a second print while one is running. It is
     * set only after the Bluetooth connection succeeds, and cleared on completion, on error, and at
     * the end of onNext.
     */
    private static boolean isPrint = false;

    /**
     * Prints a sale slip from the payment page. The heading comes from the order's type when an
     * order is given, otherwise from type and others. Sold, exchanged and returned items get
     * separate sections, and each is skipped when its list is empty. The staff lines below the
     * totals depend on type and on the current user's role. others may be null.
     */
    public static void salePrintInPayPage(final Customer customer, final SellResult sellResult, int type, final HashMap<String, String> others, final Order order) {
        // The toast is shown on the calling thread before the print chain starts, so it appears
        // even when a print is already running and startPrint drops this request, or when the
        // connection later fails.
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
                // RESET here drops the heading's double size and centring, so the blank spacer
                // line that follows prints at normal size before the company name.
                write(RESET);
                sendMessage("                  ");
                write(ALIGN_CENTER);
                // Bold set here carries through both the company name and the buyer line, because
                // the next RESET only comes after the buyer line. The phone and date lines print
                // in normal weight.
                write(BOLD);
                sendMessage(YunXiaoBaoApplication.user.getCompanyname());
                write(ALIGN_LEFT);
                // customer must be non-null, since its name and phone are read when the runnable
                // executes.
                sendMessage("购货单位：" + customer.getName());
                write(RESET);
                sendMessage("客户电话：" + customer.getTel());
                // DateUtil takes Unix seconds, hence the millisecond clock divided by 1000. This
                // slip shows the time of printing, even when an order object is passed.
                sendMessage("下单日期：" + DateUtil.formatDate(new Date().getTime() / 1000));
                sendMessage(getLine());
                // With a 32-column row the four headers take 10, 4, 6 and 4 bytes, 24 in all,
                // which leaves 8 free columns. printFourColumn puts 8/3 = 2 spaces after each of
                // the first two headers and pads the remaining 4 before 金额.
                sendMessage(printFourColumn("品名(规格)", "数量", YunXiaoBaoApplication.isBigPrice() ? "大单价" : "小单价", "金额"));
                if (!CollectionsUtil.isEmpty(sellResult.commoditiesSell)) {
                    sendMessage(getDividerTitle("(商品信息)"));
                    for (int i = 0; i < sellResult.commoditiesSell.size(); i++) {
                        // sellPrint here is the configuration that startPrint hands to
                        // setSellPrint just before run. Its barcode, production-date and
                        // shelf-life flags decide the extra lines printed under each item.
                        printCommodityInSell(sellResult.commoditiesSell.get(i), sellPrint, i);
                    }
                }
                if (!CollectionsUtil.isEmpty(sellResult.commoditiyHuan)) {
                    sendMessage(getDividerTitle("(换货商品信息)"));
                    for (int i = 0; i < sellResult.commoditiyHuan.size(); i++) {
                        // Exchanged items go through printCommodityInHuan, which also prints the
                        // replacement item and the price difference, so every entry needs its
                        // changeCommodoty set.
                        printCommodityInHuan(sellResult.commoditiyHuan.get(i), sellPrint, i);
                    }
                }
                if (!CollectionsUtil.isEmpty(sellResult.commoditiesBack)) {
                    sendMessage(getDividerTitle("(退货商品信息)"));
                    for (int i = 0; i < sellResult.commoditiesBack.size(); i++) {
                        // Returned items reuse the sale-item layout, so only the divider title
                        // tells them apart from sold goods on paper.
                        printCommodityInSell(sellResult.commoditiesBack.get(i), sellPrint, i);
                    }
                }
                sendMessage(getLine());
                // 类型 16、18 分项列出销售、退货、换货金额
                if (type == 16 || type == 18) {
                    // For types 16 and 18 the total is spelled out as its parts. For example,
                    // sales 100, returns 20 and exchange 5 print as 合计=销售：100-退货：20+换货：5, each
                    // number rendered by formatDouble. The exchange total passes false to
                    // clacTotalPrice, unlike the other two.
                    sendMessage("合计=销售：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(sellResult.commoditiesSell)) + "-退货：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(sellResult.commoditiesBack)) + "+换货：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(sellResult.commoditiyHuan, false)));
                    // The coupon line prints only when the result carries a coupon name. Type 1
                    // shows the threshold and the rate exactly as stored. Type 2 parses both to
                    // double and truncates them to int, so limit 100.00 and price 10.50 print as
                    // 满100减10. Any other coupon type prints nothing.
                    if (!TextUtils.isEmpty(sellResult.getCoupon_name())) {
                        if (sellResult.getCoupon_type() == 1) {
                            sendMessage("优惠券：满" + sellResult.getCoupon_limit() + " " + sellResult.getCoupon_price() + "折");
                        } else if (sellResult.getCoupon_type() == 2) {
                            sendMessage("优惠券：满" + (int) CoverUtil.coverString2Double(sellResult.getCoupon_limit()) + "减" + ((int) CoverUtil.coverString2Double(sellResult.getCoupon_price())));
                        }
                    }
                    // In this branch the receivable is printed as the raw value from the result.
                    // The other branch passes it through formatDouble.
                    sendMessage("应收款：" + sellResult.getWarehouseSellPrice());
                } else {
                    // Net total = sales − returns + exchange. With 100, 20 and 5 the line shows 85
                    // after formatDouble.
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
                // The big-unit summary counts only sold items. Returned and exchanged quantities
                // are left out of it.
                if (!CollectionsUtil.isEmpty(sellResult.commoditiesSell)) {
                    sendMessage("销售大单位合计：" + getBigUnit(sellResult.commoditiesSell));
                }
                sendMessage(getLine());
                // Staff lines by type: 18 shows the current user as delivery staff and 19 as
                // owed-goods staff. 27 and 45 print the current user's name under both the runner
                // and the delivery label.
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
                    // Type 16 never reaches the order's staff and always prints the current user.
                    // For other types, a boss, assistant or keeper gets the order's staff name and
                    // phone, and no staff lines at all when no order was passed.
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
                // Company phone, licence numbers, footer text, remark and optional seal all come
                // from printCompanryInfo. others may be null here, so back_remark is looked up
                // only when it is not.
                printCompanryInfo(sellPrint, sellResult.remark, others != null ? others.get("back_remark") : null);
                sendMessage("\n");
            }
        });


    }

    /**
     * 填单页面打印
     */
    public static void salePrintInSellBillPage(final Customer customer, final ArrayList<Commodity> commoditiesSell, int type, final HashMap<String, String> others) {
        // Unlike the pay-page variant, this layout takes the item list directly and has no return
        // or exchange sections. others must be non-null, because coupon_name and remark are read
        // from it without a check. Type 20 switches each row to the 还货 layout, which adds the
        // remaining owed quantity.
        Toast.makeText(AppMgr.getTopActivity(), "开始打印!打印完成后不要忘记提交哦~", Toast.LENGTH_SHORT).show();
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                // With type 20, printSellPrintTitle reads order_type from others to choose between
                // the 还货 headings.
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
                        // Type 20 rows come from printCommodityInSellWithType_还货交易. It prints this
                        // repayment's quantity and amount, then the quantity still owed.
                        if (type == 20) {
                            printCommodityInSellWithType_还货交易(commodity, sellPrint, i);
                        } else {
                            printCommodityInSell(commodity, sellPrint, i);
                        }
                    }
                }
                sendMessage(getLine());
                // The total is the plain sum of the listed items. No coupon is subtracted here;
                // the coupon is only named on the next line.
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commoditiesSell)));
                if (!TextUtils.isEmpty(others.get("coupon_name"))) {
                    sendMessage("优惠券：" + others.get("coupon_name"));
                }
                // This slip prints the big-unit total without checking need_unit, unlike the
                // warehouse slips.
                sendMessage("大单位合计：" + getBigUnit(commoditiesSell));
                sendMessage(getLine());
                // Type 20 labels the current user as delivery staff; every other type labels them
                // as the runner.
                if (type == 20) {//还货
                    sendMessage("配送业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                } else {
                    sendMessage("跑单业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                    sendMessage("随车电话：" + YunXiaoBaoApplication.getUser_2().getTel());
                }
                // No return remark appears on this slip, because the third argument is null.
                printCompanryInfo(sellPrint, others.get("remark"), null);
                sendMessage("\n");
            }
        });


    }

    /**
     * Reprints an existing order. Buyer, phone and date come from the order instead of from a
     * customer object and the clock. A passed staff overrides the delivery staff stored on the
     * order.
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
                // getCreate_time goes straight to formatDate, so the order's own creation time is
                // shown rather than the print time.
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
                // printPayInfo writes its own RESET. It prints a payment block only when some
                // payment amount is above zero.
                printPayInfo(mOrder);
                // The total is the order's stored price, not a sum of the listed items.
                sendMessage("合计：" + StringFormatUtil.formatDouble(mOrder.getPrice()));
                if (!TextUtils.isEmpty(mOrder.getCoupon_name())) {
                    sendMessage("优惠券：" + mOrder.getCoupon_name());
                }
                sendMessage("大单位合计：" + getBigUnit(commoditiesSell));
                sendMessage(getLine());
                sendMessage("跑单业务员：" + mOrder.getStaff_name());
                // A passed staff wins. Otherwise the order's transport name and phone are printed,
                // and only when its transport field is non-empty.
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



    /**
     * Order reprint where the items arrive split into sell, change and back lists. Exchange rows
     * use printCommodityInHuanInOrderDetail, which reads the change_* fields of a single Commodity
     * instead of a nested replacement object. This layout prints no big-unit total.
     */
    public static void orderDetailPrint(final Order mOrder, final OrderCommodityList orderCommodityList) {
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

                // Each section is skipped when its list is empty, so an order that holds only
                // returns shows just the 退货 divider and its rows.
                if (!CollectionsUtil.isEmpty(orderCommodityList.getSell())) {
                    sendMessage(getDividerTitle("(商品信息)"));
                    for (int i = 0; i < orderCommodityList.getSell().size(); i++) {
                        printCommodityInSell(orderCommodityList.getSell().get(i), sellPrint, i);
                    }
                }
                if (!CollectionsUtil.isEmpty(orderCommodityList.getChange())) {
                    sendMessage(getDividerTitle("(换货商品信息)"));
                    for (int i = 0; i < orderCommodityList.getChange().size(); i++) {
                        printCommodityInHuanInOrderDetail(orderCommodityList.getChange().get(i), sellPrint, i);
                    }
                }
                if (!CollectionsUtil.isEmpty(orderCommodityList.getBack())) {
                    sendMessage(getDividerTitle("(退货商品信息)"));
                    for (int i = 0; i < orderCommodityList.getBack().size(); i++) {
                        printCommodityInSell(orderCommodityList.getBack().get(i), sellPrint, i);
                    }
                }

                sendMessage(getLine());
                printPayInfo(mOrder);
                // all_price is used when it is non-empty; otherwise the order's price is printed.
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(!TextUtils.isEmpty(mOrder.getAll_price()) ? mOrder.getAll_price() : mOrder.getPrice()));

                if (!TextUtils.isEmpty(mOrder.getCoupon_name())) {
                    sendMessage("优惠券：" + mOrder.getCoupon_name());
                }
                sendMessage(getLine());

                sendMessage("跑单业务员：" + mOrder.getStaff_name());
                // Delivery lines appear only when the order has a transport value.
                if (!TextUtils.isEmpty(mOrder.getTransport())) {
                    sendMessage("配送业务员：" + mOrder.getTransport_name());
                    sendMessage("配送随车电话：" + mOrder.getTransport_tel());
                }
                printCompanryInfo(sellPrint, mOrder.getRemark(), null);
                sendMessage("\n");
            }
        });
    }

    // 打印支付信息
    private static void printPayInfo(Order order) {
        // The RESET makes the payment block start left-aligned at normal size, whatever the item
        // rows left set. Each amount is parsed with coverString2Double.
        write(RESET);
        // The whole block, including its centred heading and closing rule, is skipped unless at
        // least one of the six payment amounts is positive. Discount fields alone never make it
        // appear.
        if (CoverUtil.coverString2Double(order.getWechat()) > 0
                || CoverUtil.coverString2Double(order.getAlipay()) > 0
                || CoverUtil.coverString2Double(order.getCash()) > 0
                || CoverUtil.coverString2Double(order.getDebt()) > 0
                || CoverUtil.coverString2Double(order.getPay()) > 0
                || CoverUtil.coverString2Double(order.getBank()) > 0) {
            write(ALIGN_CENTER);
            sendMessage("收款信息");
            // RESET after the centred heading returns the amounts below to left alignment.
            write(RESET);

            if (CoverUtil.coverString2Double(order.getWechat()) > 0) {
                sendMessage("微信：￥" + StringFormatUtil.formatDouble(order.getWechat()));
            }
            if (CoverUtil.coverString2Double(order.getAlipay()) > 0) {
                sendMessage("支付宝：￥" + StringFormatUtil.formatDouble(order.getAlipay()));
            }
            if (CoverUtil.coverString2Double(order.getCash()) > 0) {
                sendMessage("现金：￥" + StringFormatUtil.formatDouble(order.getCash()));
            }
            if (CoverUtil.coverString2Double(order.getDebt()) > 0) {
                sendMessage("欠款：￥" + StringFormatUtil.formatDouble(order.getDebt()));
            }
            // The remaining prepaid balance is shown only together with a prepaid deduction, and
            // then it is printed even when it is zero.
            if (CoverUtil.coverString2Double(order.getPay()) > 0) {
                sendMessage("抵扣预付款：￥" + StringFormatUtil.formatDouble(order.getPay()));
                sendMessage("剩余预付款：￥" + StringFormatUtil.formatDouble(order.getLast_pay()));
            }
            if (CoverUtil.coverString2Double(order.getBank()) > 0) {
                sendMessage("银行卡：￥" + StringFormatUtil.formatDouble(order.getBank()));
            }

            // A parsed rate of exactly 1.0 counts as no discount and is hidden. Any other value,
            // below or above 1, is printed followed by 折.
            if (CoverUtil.coverString2Double(order.getDiscounts_rate()) != 1.0) {
                sendMessage("折扣：" + StringFormatUtil.formatDouble(order.getDiscounts_rate()) + "折");
            }
            if (CoverUtil.coverString2Double(order.getDiscounts()) > 0) {
                sendMessage("优惠金额：￥" + StringFormatUtil.formatDouble(order.getDiscounts()));
            }

            sendMessage(getLine());
        }
    }

    // 根据销售单据类型，获取标题： 销售单、退货单 等
    private static void printOrderTypeTitle(Order order) {
        // Maps the order's numeric type to a heading through getSellPrintTitleByOrderType, so an
        // unknown type prints 销售单.
        sendMessage(getSellPrintTitleByOrderType(order.getOrder_type()));
    }

    // 打印单据类型 title
    private static void printSellPrintTitle(int order_type, HashMap<String, String> map) {
        // Chooses the heading from the page's own type codes, which are a different set from
        // Order.order_type codes. map may be null in every case except 20, which reads order_type
        // from it without a check. For unlisted codes a map order_type is translated through
        // getSellPrintTitleByOrderType. For example, type 3 with map order_type 9 prints 退货单, and
        // with no map it prints 销售单.
        String title;
        switch (order_type) {
            case 27:
                // isSheQian is parsed with Boolean.valueOf, so only the text true, in any letter
                // case, selects 赊欠退货单. A missing key gives false.
                if (map != null && Boolean.valueOf(map.get("isSheQian"))) {
                    title = "赊欠退货单";
                } else {
                    title = "退货单";
                }
                break;
            case 28:
                title = "跑单订单";
                break;
            case 45:
                title = "换货单";
                break;
            case 14:
                title = "交款赠货";
                break;
            case 15:
                title = "交款变价";
                break;
            case 16: case 18:
                title = "销售单";
                break;
            case 19:
                title = "欠货单";
                break;
            case 20: // 按 map 中的 order_type 细分
                // For type 20, inner code 5 gives 欠货还货单 and 7 or 8 give 订货会还货单. Any other value
                // prints 销售单.
                switch (CoverUtil.coverString2Int(map.get("order_type"))) {
                    case 5:
                        title = "欠货还货单";
                        break;
                    case 7: case 8:
                        title = "订货会还货单";
                        break;
                    default:
                        title = "销售单";
                        break;
                }
                break;
            case 21:
                // Type 21 without an order_type in map prints 欠货还货单. With one, the code is
                // translated, so for example 12 gives 订货会还货单.
                if (map != null && map.get("order_type") != null) {
                    title = getSellPrintTitleByOrderType(CoverUtil.coverString2Int(map.get("order_type")));
                } else {
                    title = "欠货还货单";
                }
                break;
            case 22:
                title = "电话销售单";
                break;
            default:
                if (map != null && map.get("order_type") != null) {
                    title = getSellPrintTitleByOrderType(CoverUtil.coverString2Int(map.get("order_type")));
                } else {
                    title = "销售单";
                }
                break;
        }
        // The title is sent while the caller's centred double-size mode is still active.
        sendMessage(title);
    }

    // 打印单据：退货、欠货、还货、交款赠货等
    public static void printSaleInfoFormWeb(final String type, final Order order, final ArrayList<Commodity> list){
        // Prints a slip for an order loaded from the server. type is a string code: 10 return, 11
        // owed goods, 12 repayment of owed goods, and 14, 16 or 17 purchase. The heading still
        // comes from the order's own order_type, and the staff shown is the order's, not the
        // current user.
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage(getSellPrintTitleByOrderType(order.getOrder_type()));

                // This spacer is sent before RESET, so it still prints at the heading's double
                // size.
                sendMessage("             ");
                write(RESET);
                write(ALIGN_CENTER);
                write(BOLD);// 加粗显示
                sendMessage(YunXiaoBaoApplication.user.getCompanyname());
                write(RESET);
                sendMessage(getLine());

                // Codes outside 10, 11, 12, 14, 16 and 17 print no buyer line at all; the phone
                // and date lines still follow.
                if(type.equals("10")){// 退货单
                    sendMessage("退货单位：" + order.getMerchant());
                }else if(type.equals("11")){// 欠货单
                    sendMessage("欠货单位：" + order.getMerchant());
                }else if(type.equals("12")){// 还货单
                    sendMessage("还货单位：" + order.getMerchant());
                }else if(type.equals("16") || type.equals("17") || type.equals("14")){
                    sendMessage("购货单位：" + order.getMerchant());
                }
                sendMessage("客户电话：" + order.getMerchant_tel());
                sendMessage("下单日期：" + DateUtil.formatDate(order.getCreate_time()));
                sendMessage(getLine());

                sendMessage(printFourColumn("品名(规格)", "数量", YunXiaoBaoApplication.isBigPrice() ? "大单价" : "小单价", "金额"));
                if(!CollectionsUtil.isEmpty(list)){
                    // Type 14 lists each item as an exchange pair with no divider title. Every
                    // other type gets its divider (none for unknown codes) and the plain sale
                    // layout.
                    if(type.equals("14")){
                        for(int i = 0; i < list.size(); i++) {
                            printCommodityInHuanInOrderDetail(list.get(i), sellPrint, i);
                        }
                    }else{
                        if(type.equals("10")){// 退货单商品信息
                            sendMessage(getDividerTitle("(退货商品信息)"));
                        }else if(type.equals("11")){// 欠货单商品信息
                            sendMessage(getDividerTitle("(欠货商品信息)"));
                        }else if(type.equals("12")){// 还货单商品信息
                            sendMessage(getDividerTitle("(还货商品信息)"));
                        }else if(type.equals("16") || type.equals("17")){
                            sendMessage(getDividerTitle("(商品信息)"));
                        }
                        for(int i = 0; i < list.size(); i++) {
                            printCommodityInSell(list.get(i), sellPrint, i);
                        }
                    }
                }
                sendMessage(getLine());
                if(!TextUtils.isEmpty(order.getCoupon_name())){
                    sendMessage("优惠券：" + order.getCoupon_name());
                }
                // The total is the order's price printed as it is, without formatDouble.
                sendMessage("合计金额：" + order.getPrice());
                // Here the big-unit line depends on need_unit. The pay-page slips print it without
                // checking.
                if(CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())){
                    sendMessage("大单位统计：" + getBigUnit(list));
                }
                sendMessage(getLine());
                sendMessage("业务员：" + order.getStaff_name());
                sendMessage("随车电话：" + order.getStaff_tel());

                printCompanryInfo(sellPrint, order.getRemark(), null);
                sendMessage("\n");
            }
        });
    }

    //公司信息
    private static void printCompanryInfo(SellPrint sellPrint, String remark, String retremark){
        // Footer shared by the sale, order and display-agreement slips. It reads
        // sellPrint.company, which getCompanyInfo fills in during startPrint, so it needs a
        // configuration that came through that chain. Licence and business numbers, footer text,
        // remark and return remark each print only when enabled or non-empty.
        sendMessage(getLine());
        sendMessage("公司电话：" + sellPrint.company.getTel());
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_license())){
            sendMessage("流通许可证号：" + sellPrint.company.getLicense());
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_business())){
            sendMessage("营业执照号：" + sellPrint.company.getBusiness());
        }
        sendMessage(getLine());

        // print_last is the configured closing text, sent as one line exactly as stored.
        if(!TextUtils.isEmpty(sellPrint.getPrint_last())){
            sendMessage(sellPrint.getPrint_last());
        }
        if(!TextUtils.isEmpty(remark)){
            sendMessage("备注：" + (TextUtils.isEmpty(remark) ? "无" : remark));
        }
        if(!TextUtils.isEmpty(retremark)){
            sendMessage("退货备注：" + retremark);
        }

        // With the seal option on, alignment switches to centre so the bitmap bands print centred.
        // The switch happens even when no bitmap was downloaded, and nothing in this method resets
        // it afterwards.
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_chapter())){
            write(PrintUtil.ALIGN_CENTER);
            if(sellPrint.gongzhangBitmap != null){
                // draw2PxPoint declares IOException. If it is thrown the seal is skipped, but the
                // two newlines after the try block are still sent.
                try {
                    write(draw2PxPoint(sellPrint.gongzhangBitmap));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                sendMessage("\n");
                sendMessage("\n");
            }
        }
    }

    // 打印库存商品列表
    public static  void printWarehouseCommodityList(final ArrayList<Commodity> list, final Warehouse warehouse, final int type){
        // Prints stock on hand for one warehouse. warehouse may be null, which leaves the name
        // empty. type selects the stock category label from getTypeStr. A type below 1 also splits
        // each item into normal, near-expiry, expired and other quantities.
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("库存商品");

                write(RESET);
                write(ALIGN_LEFT);
                sendMessage("    ");
                if (warehouse != null) {
                    sendMessage("仓库名称：" + warehouse.getName());
                } else {
                    sendMessage("仓库名称：");
                }
                sendMessage("商品类型：" + PrintUtil.getTypeStr(type));

                sendMessage(PrintUtil.getLine());
                sendMessage(printTwoColumn("商品名称", "数量"));
                sendMessage(PrintUtil.getLine());

                // num counts only printed rows, so skipped items leave no gaps in the numbering.
                // With three items where the second has no quantity, the rows are numbered (1) and
                // (2).
                int num = 0;
                for (int i = 0; i < list.size(); i++) {
                    Commodity commodity = list.get(i);
                    // An item is printed only when getCountStr("", "") returns a non-empty string.
                    if (!TextUtils.isEmpty(commodity.getCountStr("", ""))) {
                        printCommodityInKucun(commodity, num, type);
                        num ++;
                    }
                }

                sendMessage(getLine());
                // The footer names the current user and the present time; the stock list itself
                // carries no timestamp.
                sendMessage("打印人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("打印时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                sendMessage("\n");
            }
        });


    }

    // 盘点打印
    public static void pandianPrint(final Warehouse warehouse, final ArrayList<Commodity> list, final String repertoryremark) {
        // Prints a stocktake request in which each item shows its count before and after, through
        // printCommodityInKuCanPandian. warehouse must be non-null, since its name is read in the
        // footer. The footer follows the last item directly, with no closing rule.
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage("库存盘点");
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(getLine());
                sendMessage(printTwoColumn("品名(规格)", "数量"));
                sendMessage(getLine());

                for (int i = 0; i < list.size(); i++) {
                    printCommodityInKuCanPandian(list.get(i), i);
                }

                sendMessage("申请人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("盘点仓库：" + warehouse.getName());
                sendMessage("申请时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(repertoryremark)) {
                    sendMessage("备注：" + repertoryremark);
                }
                sendMessage("\n");
            }
        });
    }

    //调拨库存
    public static void yaoHuoPrint(final Warehouse outWarehuse, final Warehouse inWarehouse, final ArrayList<Commodity> commodities, final String remark, final int type) {
        // Prints a stock request. type 23, 24 or 25 chooses the heading; any other value leaves
        // the slip without one. Both warehouses must be non-null. The total uses clacTotalPrice
        // with false, and the big-unit line appears only when need_unit is on.
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                if (type == 23) {
                    sendMessage("要货申请");
                } else if (type == 24) {
                    sendMessage("订单要货");
                } else if (type == 25) {
                    sendMessage("汇总要货");
                }
                write(RESET);
                write(ALIGN_LEFT);
                sendMessage(getLine());
                sendMessage(printThreeColumn("品名(规格)", "数量", "金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    // printCommodityWithCount delegates to printCommodity, so each item takes two
                    // rows: name with size, then quantity with its amount.
                    printCommodityWithCount(commodities.get(i), i);
                }
                sendMessage(getLine());
                if (CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())) {
                    sendMessage("大单位合计：" + getBigUnit(commodities));
                }
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                sendMessage("申请人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("出货仓库：" + outWarehuse.getName());
                sendMessage("要货仓库：" + inWarehouse.getName());
                sendMessage("申请时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(remark)) {
                    sendMessage("备注：" + remark);
                }
                sendMessage("\n");
            }
        });
    }

    /**
     * Prints a list of daily-settlement records. A null staff means all staff and switches to a
     * two-row layout that also shows each record's staff name and time. othersMap chooses which
     * amount to show. When it is null the total money is shown; otherwise the first of wechat,
     * alipay, cash, bank, debt and pay whose value is the string 1 decides.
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
                // A missing begin or end time falls back to the current time in seconds, so the
                // header then shows today's date.
                sendMessage("开始时间：" + DateUtil.formatDateByFormat((beginTime == null) ? ("" + System.currentTimeMillis() / 1000) : beginTime, DateUtil.sdf_yyyyMMdd));
                sendMessage("结束时间：" + DateUtil.formatDateByFormat((endTime == null) ? ("" + System.currentTimeMillis() / 1000) : endTime, DateUtil.sdf_yyyyMMdd));
                sendMessage(getLine());
                for (int i = 0; i < list.size(); i++) {
                    // If othersMap is non-null but none of its six keys equals 1, the all-staff
                    // layout prints only the merchant and staff row for each record. In the same
                    // case the single-staff layout prints nothing per record.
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
                // The grand total is AllMoney as passed, not a sum of the rows above.
                sendMessage(printTwoColumn("总金额", "￥" + AllMoney));
                sendMessage("\n");
            }
        });
    }
    /**
     * Uses the default suffix, which is appended when centre or little units are present but not
     * totalled.
     */
    public static String getBigUnit(ArrayList<Commodity> commodities) {
        return getBigUnit(commodities, "...");
    }

    /**
     * Totals quantities per unit name. Big-unit counts are summed per big_name and written as
     * count-and-name pairs joined by +. Centre and little counts are summed as well, but only
     * their presence matters, and it adds formatStr once. For example, big_unit 2 and 3 under 箱
     * plus little_unit 5 under 瓶 give 5箱... . An empty list gives an empty string.
     */
    public static String getBigUnit(ArrayList<Commodity> commodities, String formatStr) {
        Map<String, Integer> bigHashMap = new HashMap<>();
        Map<String, Integer> centreHashMap = new HashMap<>();
        Map<String, Integer> littleHashMap = new HashMap<>();
        for (Commodity commodity : commodities) {
            // A big name is recorded even when its count is zero; zero totals are filtered out
            // when the string is built. Centre and little names are recorded only with a positive
            // count.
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
        // HashMap iteration order is not defined, so with several big unit names the parts may
        // come out as 3箱+2件 on one call and 2件+3箱 on another.
        for (String count : bigHashMap.keySet()) {
            if (bigHashMap.get(count) > 0)
                result += (bigHashMap.get(count) + count + "+");
        }
        // Every part ends in +, so when any part was written the last character is that separator,
        // and it is cut off.
        if (result.lastIndexOf("+") != -1) {
            result = result.substring(0, result.length() - 1);
        }
        // The suffix is added only after at least one positive big-unit total. A list that holds
        // only small units therefore returns an empty string.
        if ((centreHashMap.keySet().size() > 0 || littleHashMap.keySet().size() > 0) && !TextUtils.isEmpty(result)) {
            result += formatStr;
        }
        return result;
    }

    //退货申请
    public static void tuiHuoPrint(final Warehouse outWarehuse, final Warehouse inWarehouse, final ArrayList<Commodity> commodities, final String remark) {
        // Prints a return request between two warehouses, both of which must be non-null. The
        // layout matches yaoHuoPrint, with a fixed heading and out and in warehouse labels for the
        // return.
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
        // Prints a goods-receipt slip for one warehouse. The header has two columns, but each item
        // still prints its amount through printCommodity. The big-unit total is printed without
        // checking need_unit.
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
        // Prints an order to a manufacturer, headed by the current user's company name followed by
        // 订单. Bosses see cost figures for the total and for each item; other roles see sale
        // prices. Discount, volume and weight are printed from the order as stored.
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
                sendMessage("合计金额：" + ((YunXiaoBaoApplication.isBoss()) ? (order.getCost()) : (order.getPrice())) + "元");
                // The quantity total is the big-unit summary, so an order holding only small units
                // leaves this line blank after its label.
                sendMessage("合计数量：" + getBigUnit(commodities));
                sendMessage("合计体积：" + order.getVolume() + "方");
                sendMessage("合计重量：" + order.getWeight() + "吨");
                sendMessage("\n");
            }
        });
    }

    //报损申请
    public static void baosunPrint(final Warehouse wareouse, final ArrayList<Commodity> commodities, final String remark) {
        // Prints a damage report for one warehouse, with remark printed as the damage reason.
        // Otherwise it follows the same item and total layout as the transfer and request slips.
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

    /**
     * 调拨
     */
    public static void diaoboPrint(final Warehouse warehouse_come, final Warehouse warehouse_into, final ArrayList<Commodity> commodities, final String remark) {
        // Prints a transfer from warehouse_come to warehouse_into, both of which must be non-null.
        // The time shown is the current time, not a stored record time.
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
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
                if (CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())) {
                    sendMessage("大单位统计：" + getBigUnit(commodities));
                }

                sendMessage("合计金额：" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(commodities, false)) + "元");
                sendMessage("申请人：" + YunXiaoBaoApplication.getUser_2().getName());
                sendMessage("调出仓库：" + warehouse_come.getName());
                sendMessage("调入仓库：" + warehouse_into.getName());
                sendMessage("调拨时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                if (!TextUtils.isEmpty(remark)) {
                    sendMessage("备注：" + remark);
                }
                sendMessage("\n");
            }
        });
    }


    /**
     * Reprints a stored warehouse log. Its numeric type picks the heading, the item layout and the
     * footer: 1, 2 and 11 inbound, 3 transfer, 4, 10 and 52 return, 5 damage, 6 stock request, 7
     * order request, 8 stocktake. An unlisted type prints items and totals, but no heading and no
     * footer. Times come from the log's create_time.
     */
    public static void printWarehouseLog(final WarehouseLog warehouseLog, final ArrayList<Commodity> commodities) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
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
                // Only RESET follows the heading, with no alignment command, because RESET itself
                // returns the printer to left alignment.
                write(RESET);
                sendMessage(getLine());
                sendMessage(printThreeColumn("品名(规格)", "数量", "金额"));
                sendMessage(getLine());
                for (int i = 0; i < commodities.size(); i++) {
                    // Stocktake rows show before and after counts instead of an amount. The
                    // big-unit and total lines are also skipped for type 8.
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


    /**
     * Prints a purchase order. Money lines and payment details need a non-null account and a user
     * who is not an assistant. Without both, the slip shows only items, the big-unit total, the
     * buyer and the two times (request and print).
     */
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
                    // Each item shows cost only to a boss, and shows 0.00 for items whose
                    // sell_type is not 正常销售.
                    printCommodityInCaigou(commodities.get(i), i);
                }
                sendMessage(getLine());
                sendMessage("大单位统计：" + getBigUnit(commodities));
                // Total and discount both come from the account, so an order without an account
                // shows neither, whatever the user's role.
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
                        // Payment methods with a positive amount are joined on one line with +.
                        // Bank is appended last without a separator. With only WeChat and cash,
                        // the line ends in a + that the check below cuts; with bank present, it
                        // already ends in the bank amount.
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
                sendMessage("打印时间：" + DateUtil.formatDate(System.currentTimeMillis() / 1000));
                if (caigouOrder.getAccount() != null) {
                    if (!TextUtils.isEmpty(caigouOrder.getAccount().getRemark())) {
                        sendMessage("备注：" + caigouOrder.getAccount().getRemark());
                    }
                }
                sendMessage("\n");
            }
        });
    }

    /**
     * Prints a display agreement: header fields, the return plan grouped by round, totals of goods
     * and cash, signer details and the company footer. The company name at the top comes from
     * sellPrint.getCompany(), and printCompanryInfo at the end reads sellPrint.company.
     */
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
                // Labels sit on the left with values flush right. A value too long for the row
                // takes printTwoColumn's split branch.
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

                // Plan entries are grouped by group_sort, and each group keeps its entries in list
                // order.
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
                // Keys are sorted so rounds print in ascending order. group_sort values 2, 1 and 3
                // print as rounds 1, 2 and 3, whatever order the HashMap returns.
                Collections.sort(indexs);
                for (int i = 0; i < indexs.size(); i++) {
                    sendMessage("第" + indexs.get(i) + "次返还计划：");
                    for (ChenLie.ReturnInfo returnInfo : infoHashMap.get(indexs.get(i))) {
                        // Type 1 entries are goods, shown as name with size and then the quantity.
                        // Type 2 entries are cash, shown with all_price. Entries of any other type
                        // are not printed in the plan.
                        if (returnInfo.getType() == 1) {
                            sendMessage(printTwoColumn(returnInfo.getName(), returnInfo.getSize()));
                            sendMessage(printTwoColumn("返还数量：", returnInfo.getCountStr()));
                        } else if (returnInfo.getType() == 2) {
                            sendMessage(printTwoColumn("陈列现金：", returnInfo.getAll_price() + "元"));
                        }
                    }
                }
                sendMessage(getLine());
                sendMessage(printTwoColumn("总陈列次数：", chenLie.getGroup_sort() + "次"));
                // Non-cash entries are merged in a map keyed by the ReturnInfo objects themselves,
                // so two entries add up only when ReturnInfo's equals and hashCode treat them as
                // equal. Type 2 entries add their units to cashReturn instead.
                HashMap<ChenLie.ReturnInfo, Double> returnInfoHashMap = new HashMap<>();
                double cashReturn = 0d;
                if (chenLie.getReturn_info() != null) {
                    for (ChenLie.ReturnInfo returnInfo : chenLie.getReturn_info()) {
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
                returnInfos.addAll(returnInfoHashMap.keySet());
                if (returnInfos.size() > 0) {
                    sendMessage("返还总数量：");
                    for (int i = 0; i < returnInfos.size(); i++) {
                        // setUnits writes the merged total back into the key object, which is one
                        // of the agreement's own return entries. Those entries therefore hold the
                        // summed units after printing, and getCountStr reflects that total.
                        returnInfos.get(i).setUnits(returnInfoHashMap.get(returnInfos.get(i)));
                        sendMessage(printTwoColumn((i + 1) + "." + returnInfos.get(i).getName(), returnInfos.get(i).getCountStr()));
                    }
                }

                // Total cash is the sum of the units of type 2 entries, whereas the plan lines
                // above show each cash entry's all_price.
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

    /**
     * 打印--商品统计--进货统计
     *
     * @param warehouseName 进货仓库
     * @param commoditys    商品
     * @param begin_time    开始时间
     * @param end_time      结束时间
     */
    public static void jinhuotongjiPrint(final String warehouseName, final ArrayList<Commodity> commoditys,
                                         String begin_time, String end_time) {

        // The time parameters are copied into final locals so the anonymous runnable can read
        // them. They are read only when the print actually runs.
        final String finalBegin_time = begin_time;

        final String finalEnd_time = end_time;
        PrintUtil.startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                PrintUtil.sendMessage("进货统计");
                write(RESET);
                PrintUtil.sendMessage(getLine());
                PrintUtil.sendMessage(PrintUtil.printTwoColumn("商品名称", "数量"));
                PrintUtil.sendMessage(getLine());
                for (int j = 0; j < commoditys.size(); j++) {
                    Commodity commodity = commoditys.get(j);
                    // Each item prints as two rows through printCommodity, with size and an amount
                    // from clacPrice(false).
                    printCommodity(commodity, j);
                }
                PrintUtil.sendMessage(getLine());
                PrintUtil.sendMessage("打印人：" + YunXiaoBaoApplication.getUser_2().getName());
                // begin_time is formatted as given. An empty end_time falls back to today's date,
                // so the range reads begin~today.
                PrintUtil.sendMessage("进货时间：" +
                        DateUtil.formatDateByFormat(finalBegin_time, DateUtil.sdf_yyyyMMdd) + "~" +
                        (TextUtils.isEmpty(finalEnd_time) ? DateUtil.formatDateByFormat(System.currentTimeMillis() / 1000, DateUtil.sdf_yyyyMMdd) :
                                DateUtil.formatDateByFormat(finalEnd_time, DateUtil.sdf_yyyyMMdd)));
                PrintUtil.sendMessage("进货仓库：" + warehouseName);
                PrintUtil.sendMessage("打印时间：" + DateUtil.formatDate((new Date().getTime() / 1000)));
                PrintUtil.sendMessage("\n");
            }
        });
    }


    /**
     * Loads contractor settlement details for the given ids and prints them when they arrive.
     * Nothing reaches the printer if that request fails, and the busy check in startPrint happens
     * only after the data has loaded. The total is totalMoney as passed, not a sum of the rows.
     * othersMap may be null, and its staffName, begin_time and end_time entries are optional.
     */
    public static void chenbaoPrint(final String totalMoney, final String ids, final HashMap<String, String> othersMap) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("ids", ids);
        StaffApiExecute.getInstance().getChengbaoPrintInfo(new NoProgressSubscriber<PrintInfo>() {

            @Override
            public void onNext(PrintInfo printInfo) {
                PrintUtil.startPrint(new BTPrintRunable() {
                    @Override
                    public void run() {
                        write(RESET);
                        write(ALIGN_CENTER);
                        write(DOUBLE_HEIGHT_WIDTH);
                        PrintUtil.sendMessage("承包人日结收款");

                        PrintUtil.sendMessage("\n");
                        write(RESET);
                        PrintUtil.sendMessage("交款人：" + ((othersMap != null && othersMap.get("staffName") != null) ? othersMap.get("staffName") : "全部"));
                        if (othersMap != null && !TextUtils.isEmpty(othersMap.get("begin_time"))) {
                            PrintUtil.sendMessage("开始时间：" + ((othersMap != null && othersMap.get("begin_time") != null) ? DateUtil.formatDate(othersMap.get("begin_time")) : ""));
                        }
                        if (othersMap != null && !TextUtils.isEmpty(othersMap.get("end_time"))) {
                            PrintUtil.sendMessage("截止时间：" + ((othersMap != null && othersMap.get("end_time") != null) ? DateUtil.formatDate(othersMap.get("end_time")) : ""));
                        }

                        PrintUtil.sendMessage(getLine());
                        PrintUtil.sendMessage(getDividerTitle("承包往来"));
                        // The header names four columns, but each entry prints as two two-column
                        // rows: number and type with the amount, then staff with the time.
                        PrintUtil.sendMessage(PrintUtil.printFourColumn("类型", "金额", "业务员", "时间"));
                        for (int j = 0; j < printInfo.getInfo().size(); j++) {
                            ShouKuan shouKuan = printInfo.getInfo().get(j);
                            PrintUtil.sendMessage(PrintUtil.printTwoColumn((j + 1) + "." + shouKuan.getTypeStr(), shouKuan.getMoney() + "元"));
                            PrintUtil.sendMessage(PrintUtil.printTwoColumn("  " + shouKuan.getStaff_name(), DateUtil.formatDate(shouKuan.getCreate_time())));
                        }
                        PrintUtil.sendMessage(getLine());
                        PrintUtil.sendMessage(PrintUtil.printTwoColumn("合计：", totalMoney + "元"));

                        // 商品明细
                        if (printInfo.getCommmoditys() != null && printInfo.getCommmoditys().size() > 0) {
                            PrintUtil.sendMessage(getDividerTitle("商品明细"));
                            PrintUtil.sendMessage(PrintUtil.printFourColumn("商品", "承包价", "数量", "总价"));
                            PrintUtil.sendMessage(getLine());

                            for (int j = 0; j < printInfo.getCommmoditys().size(); j++) {
                                Commodity commodity = printInfo.getCommmoditys().get(j);
                                // handleUintByCommodity("") is called on each item before
                                // calcBigPrice, getCountStr and getAll_staff_price are read.
                                commodity.handleUintByCommodity("");

                                PrintUtil.sendMessage(PrintUtil.printTwoColumn((j + 1) + "." + commodity.getCommodity_typePrint() + commodity.getName()
                                        , commodity.calcBigPrice() + "元"));
                                PrintUtil.sendMessage(PrintUtil.printTwoColumn("  " + commodity.getCountStr("", "0")
                                        , commodity.getAll_staff_price() + "元"));

                            }

                            // 合计
                            PrintUtil.sendMessage(getLine());

                            PrintUtil.sendMessage("合计数量：" + PrintUtil.getBigUnit(printInfo.getCommmoditys()));
                        }


                        PrintUtil.sendMessage("打印时间：" + DateUtil.formatDate((new Date().getTime() / 1000)));
                        PrintUtil.sendMessage("\n");


                    }
                });
            }
        }, params);
    }

    /**
     * 直接打印返陈列分类
     *
     * @param returnDisplays
     */
    public static void printReturnDisplay(final ArrayList<ReturnDisplay> returnDisplays, final String money, final Staff staff,
                                          final String beginTime, final String endTime) {


        // Prints returned display goods and cash for a period. A summary first merges goods by
        // name across all records and shows the cash total. A detail section then lists each
        // record with its goods, cash and time. money must be a decimal string, because it is
        // parsed with BigDecimal.
        PrintUtil.startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                PrintUtil.sendMessage("返陈列明细");

                write(RESET);
                PrintUtil.sendMessage("\n");
                PrintUtil.sendMessage("交款人：" + ((staff == null) ? "全部" : staff.getShowName()));
                if (!TextUtils.isEmpty(beginTime)) {
                    PrintUtil.sendMessage("开始时间：" + ((beginTime == null) ? "" : DateUtil.formatDate(beginTime)));
                }
                if (!TextUtils.isEmpty(endTime)) {
                    PrintUtil.sendMessage("截止时间：" + ((endTime == null) ? "" : DateUtil.formatDate(endTime)));
                }


                // 汇总
                PrintUtil.sendMessage(getDividerTitle("汇总数据"));


                // 先合计商品, 再合计现金

                HashMap<String, Commodity> commodityAll = new HashMap<String, Commodity>();

                for (ReturnDisplay returnDisplay : returnDisplays) {
                    if (returnDisplay.getCommoditys() != null) {
                        for (Commodity commodity : returnDisplay.getCommoditys()) {
                            // Goods are merged by name. The first occurrence is copied with
                            // createNewCommodity and keeps its all_units. Later ones add theirs
                            // using Integer.parseInt, so all_units must hold whole-number strings;
                            // 3 and 4 give 7.
                            if (commodityAll.get(commodity.getName()) == null) {
                                Commodity commodityNew = commodity.createNewCommodity();
                                commodityNew.setAll_units(commodity.getAll_units());

                                commodityAll.put(commodity.getName(), commodityNew);
                            } else {
                                commodityAll.get(commodity.getName())
                                        .setAll_units((Integer.parseInt(commodityAll.get(commodity.getName()).getAll_units())
                                                + Integer.parseInt(commodity.getAll_units())) + "");
                            }

                        }
                    }
                }
                // i keeps counting past the goods lines, so the cash line takes the next number.
                // With two merged goods it prints as 3、现金.
                int i = 1;

                // HashMap order is not defined, so the merged goods may appear in any order.
                for (String name : commodityAll.keySet()) {
                    PrintUtil.sendMessage(PrintUtil.printTwoColumn(i + "、" + commodityAll.get(name).getName(),
                            commodityAll.get(name).getCountStr("")));
                    i++;
                }

                // The cash summary line is left out when money equals zero. compareTo ignores
                // scale, so 0.00 counts as zero too.
                if (new BigDecimal(money).compareTo(new BigDecimal(0)) != 0) {
                    PrintUtil.sendMessage(PrintUtil.printTwoColumn(i + "、现金",   money + "元"));
                }


                // 详情
                PrintUtil.sendMessage(getDividerTitle("返陈列详情"));
                // On 32 columns the five headers take 4, 6, 4, 9 and 4 bytes, 27 in all, which
                // leaves 5. printFiveColumn puts 5/4 = 1 space after each of the first three and
                // pads the rest before 时间.
                PrintUtil.sendMessage(PrintUtil.printFiveColumn("客户", "业务员", "商品", "金额/数量", "时间"));

                for (int j = 0; j < returnDisplays.size(); j++) {
                    ReturnDisplay shouKuan = returnDisplays.get(j);
                    PrintUtil.sendMessage(PrintUtil.printTwoColumn((j + 1) + "、" + shouKuan.getMerchant_name(), shouKuan.getStaff_name()));
                    // 商品

                    if (!CollectionsUtil.isEmpty(shouKuan.getCommoditys())) {
                        for (int b = 0; b < shouKuan.getCommoditys().size(); b++) {
                            PrintUtil.sendMessage(PrintUtil.printTwoColumn("  (" + (b + 1) + ")  " + shouKuan.getCommoditys().get(b).getName()
                                    , shouKuan.getCommoditys().get(b).getCountStr("")));
                        }
                    }
                    // 现金
                    if (CoverUtil.coverString2Double(shouKuan.getMoney()) !=0) {
                        // Cash is numbered after this record's goods, for example (3) when two
                        // goods were listed. With no goods list it is (1).
                        int commodityCount = shouKuan.getCommoditys() == null ? 0 : shouKuan.getCommoditys().size();
                        PrintUtil.sendMessage(PrintUtil.printTwoColumn("  (" + (commodityCount + 1) + ")  " + "现金"
                                , shouKuan.getMoney() + "元"));
                    }

                    // printEnd right-aligns the record's time on a row of its own.
                    PrintUtil.sendMessage(PrintUtil.printEnd(DateUtil.formatDate(shouKuan.getCreate_time())));

                }
                PrintUtil.sendMessage(getLine());
                PrintUtil.sendMessage("打印时间：" + DateUtil.formatDate((new Date().getTime() / 1000)));
                PrintUtil.sendMessage("\n");
            }
        });
    }

    /**
     * 蓝牙打印机连接
     */
    public static void startConnect() {
        // Connects and loads the print settings without printing anything. This sets
        // LINE_MAX_LENGTH, sellPrintConfig and printType for later layouts. Unlike startPrint it
        // never sets isPrint, so it only refuses to start while another print holds the flag.
        if (isPrint) {
            LogUtil.info("正在打印中,不能重复打印");
            return;
        }

        // getInstance is called for its side effect and its return value is dropped; the service
        // is then read through the static getBluetoothService.
        BlueToothManager.getInstance(YunXiaoBaoApplication.application);
        // 状态 3 表示已连接
        if (BlueToothManager.getBluetoothService().getState() == 3) {
            // An already connected printer ends the call here, so the settings are not reloaded.
            // The notice uses the error-style toast.
            LogUtil.info("打印机已连接");
            ToastUtils.showErrorToast("打印机已连接");
            return;
        }

        // The chain is subscribed on the main thread. A false connection result becomes an error,
        // which shows a toast and clears isPrint in onError.
        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        new Func1<Integer, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Integer o) {
                                return BlueToothManager.getInstance(YunXiaoBaoApplication.application).startByRxjava(true);
                            }
                        }
                )
                .flatMap(
                        new Func1<Boolean, Observable<SellPrint>>() {
                            @Override
                            public Observable<SellPrint> call(Boolean isConnect) {
                                if (isConnect) {
                                    return getSellPrintConfig();
                                } else {
                                    return Observable.error(new Throwable("蓝牙链接失败"));
                                 }
                            }
                        }
                )
                .subscribe(new Subscriber<SellPrint>() {

                    @Override
                    public void onCompleted() {
                        isPrint = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showErrorToast("打印失败:" + e.toString());
                        LogUtil.info("打印失败:" + e.toString());

                        isPrint = false;
                    }

                    @Override
                    public void onNext(SellPrint sellPrint) {
                        LogUtil.info("开始打印:");
                        if (sellPrint != null) {
                            // A print_set of 2 makes printType true. getSellPrintConfig has
                            // already chosen 32 columns for that case and 48 otherwise.
                            YunXiaoBaoApplication.printType = sellPrint.getPrint_set().equals("2");
                        }

                        isPrint = false;
                    }
                });
    }



    /**
     * 开始打印
     *
     * @param btPrintRunable
     */
    public static void startPrint(final BTPrintRunable btPrintRunable) {
        // A call made while isPrint is set is dropped with only a log line, so the runnable never
        // runs and the caller is not told.
        if (isPrint) {
            LogUtil.info("正在打印中,不能重复打印");
            return;
        }
        LogUtil.info( "获取打印信息...");

        // The steps run in a fixed order: connect, load the settings (which sets LINE_MAX_LENGTH),
        // attach the company record, then fetch the seal when print_chapter is 1. The runnable
        // runs only after all of these, so its layout uses the configured width and
        // printCompanryInfo finds the company and seal ready.
        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(
                        new Func1<Integer, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(Integer o) {
                                LogUtil.info("链接打印机...");
                                return BlueToothManager.getInstance(YunXiaoBaoApplication.application).startByRxjava(true);
                            }
                        }
                )
                .flatMap(
                        new Func1<Boolean, Observable<SellPrint>>() {
                            @Override
                            public Observable<SellPrint> call(Boolean isConnect) {
                                LogUtil.info("链接打印机OK...");
                                if (isConnect) {
                                    // isPrint is raised only once the connection succeeds, so a
                                    // failed connect never holds the flag.
                                    isPrint = true;
                                    LogUtil.info("获取销售配置OK...");
                                    LogUtil.info("获取打印配置...");
                                    return getSellPrintConfig();
                                } else {
                                    return Observable.error(new Throwable("蓝牙链接失败"));
                                }
                            }
                        }
                )
                .flatMap(new Func1<SellPrint, Observable<SellPrint>>() {
                    @Override
                    public Observable<SellPrint> call(SellPrint sellPrint) {
                        LogUtil.info("获取打印配置OK...");
                        LogUtil.info("获取公司信息...");

                        // getCompanyInfo emits the same SellPrint object with company filled in.
                        // If the company request fails it emits an error instead, which stops the
                        // print.
                        return getCompanyInfo(sellPrint);
                    }
                })
                .flatMap(new Func1<SellPrint, Observable<SellPrint>>() {
                    @Override
                    public Observable<SellPrint> call(SellPrint sellPrint) {
                        LogUtil.info("获取公司信息OK...");

                        if (sellPrint != null) {
                            // printType is refreshed on every print, so getDivider follows the
                            // latest setting.
                            YunXiaoBaoApplication.printType = sellPrint.getPrint_set().equals("2");
                        }

                        // 获取公章信息
                        if (sellPrint.getPrint_chapter().equals("1")) {
                            // 下载公章
                            return downloadGongZhang(sellPrint);
                        } else {
                            return Observable.just(sellPrint);
                        }
                    }
                })
                .subscribe(new Subscriber<SellPrint>() {

                    @Override
                    public void onCompleted() {
                        LogUtil.info("打印完成:");
                        isPrint = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error from any step ends up here: a toast, a log entry and a
                        // crash-report record. The flag is then released so the next print can
                        // start.
                        ToastUtils.showErrorToast("打印失败:" + e.toString());
                        ILiveLog.e("打印失败:", e.toString());
                        CrashReport.postCatchedException(new Throwable("startPrint---->打印失败:" + e.toString()));
                        isPrint = false;
                    }

                    @Override
                    public void onNext(SellPrint sellPrint) {
                        LogUtil.info("开始打印:");

                        // setSellPrint comes before run so the runnable's rows read this
                        // configuration. A null runnable still finishes the chain and releases the
                        // flag.
                        if (btPrintRunable != null) {
                            btPrintRunable.setSellPrint(sellPrint);
                            btPrintRunable.run();
                        }

                        // The wrapped observables emit one value and never call onCompleted, so
                        // onCompleted above may not run. Clearing isPrint here is what frees the
                        // next print after a success.
                        isPrint = false;
                    }
                });
    }

    /**
     * 开始进行RiJie打印工作
     *
     * @param mRiJieShouKuan   日结收款对象
     */
    public static void startRiJiePrint(Staff staff, ChooseTimeView chooseTimeView, RiJieShouKuan mRiJieShouKuan) {
        // Prints the daily settlement report. Totals come from mRiJieShouKuan as already loaded by
        // the caller. The detail sections come from getRiJiePrintInfo, fetched for the same staff
        // and time range. The layout is written directly in onNext, not through a BTPrintRunable,
        // so no company record or seal is loaded.
        if (isPrint) {
            LogUtil.info("正在打印中,不能重复打印");
            return;
        }
        Observable.just(1).subscribeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Integer, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Integer o) {
                        ToastUtils.showToast("正在连接打印机...");
                        //链接蓝牙
                        return BlueToothManager.getInstance(YunXiaoBaoApplication.application).startByRxjava(true);
                    }
                }).flatMap(new Func1<Boolean, Observable<SellPrint>>() {
            @Override
            public Observable<SellPrint> call(Boolean aBoolean) {
                if (aBoolean) {
                    isPrint = true;
                    ToastUtils.showToast("加载打印设置...");
                    return getSellPrintConfig();
                }
                return Observable.error(new Throwable("蓝牙链接失败"));
            }
        }).flatMap(new Func1<SellPrint, Observable<RiJiePrintInfo>>() {
            @Override
            public Observable<RiJiePrintInfo> call(SellPrint sellPrint) {
                if (sellPrint != null) {
                    YunXiaoBaoApplication.printType = sellPrint.getPrint_set().equals("2");
                }
                ToastUtils.showToast("加载日结打印信息设置...");
                return getRiJiePrintInfo(staff,chooseTimeView);
            }
        }).subscribe(new Subscriber<RiJiePrintInfo>() {
            @Override
            public void onCompleted() {
                LogUtil.info("打印完成:");
                isPrint = false;
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showErrorToast("打印失败:" + e.toString());
                ILiveLog.e("打印失败:", e.toString());
                CrashReport.postCatchedException(new Throwable("startRiJiePrint--->打印失败:" + e.toString()));
                isPrint = false;
            }

            @Override
            public void onNext(RiJiePrintInfo riJiePrintInfo) {
                LogUtil.info("开始打印:");
                ToastUtils.showToast("开始打印...");
                //初始化打印机
                write(RESET);
                //居中
                write(ALIGN_CENTER);
                //放大字体打印内容
                write(DOUBLE_HEIGHT_WIDTH);
                // Bosses and assistants get the 收款 heading; other roles get 交款.
                if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
                    sendMessage("日结收款");
                } else {
                    sendMessage("日结交款");
                }
                //恢复默认
                write(RESET);
                sendMessage("交款人：" + (staff != null ? staff.getName() : "全部"));
                // The chooseTimeView values are treated as second timestamps. A null start or end
                // prints today's date.
                sendMessage("开始时间：" + DateUtil.formatDateByFormat(chooseTimeView.getStartDateSenond() == null ? (System.currentTimeMillis() / 1000) + "" : chooseTimeView.getStartDateSenond(), DateUtil.sdf_yyyyMMdd));
                sendMessage("结束时间：" + DateUtil.formatDateByFormat(chooseTimeView.getEndDateSenond() == null ? System.currentTimeMillis()/1000 + "" : chooseTimeView.getEndDateSenond(), DateUtil.sdf_yyyyMMdd));
                sendMessage(getDividerTitle("(销售情况)"));
                // These five figures are printed as the strings stored on mRiJieShouKuan, without
                // formatDouble.
                sendMessage(printTwoColumn("销售金额", mRiJieShouKuan.getOrder_sell()));
                sendMessage(printTwoColumn("跑单金额", mRiJieShouKuan.getOrder_run()));
                sendMessage(printTwoColumn("退货金额", mRiJieShouKuan.getOrder_back()));
                sendMessage(printTwoColumn("收款总额", mRiJieShouKuan.getAll_money()));
                sendMessage(printTwoColumn("陈列总额", mRiJieShouKuan.getDisplay_money()));

                //只有收款不为0时,才打印明细类
                if (CoverUtil.coverString2Double(mRiJieShouKuan.getAll_money()) != 0) {
                    // Within the breakdown each method prints only when its amount is non-zero.
                    // The 云码 line adds the WeChat and Alipay 云码 amounts, so 30 and 20 print as 50
                    // after formatDouble.
                    sendMessage(getDividerTitle("(收款明细)"));
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getMoney_wechat()) != 0) {
                        sendMessage(printTwoColumn("微信收款", mRiJieShouKuan.getMoney_wechat()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getMoney_alipay()) != 0) {
                        sendMessage(printTwoColumn("支付宝收款", mRiJieShouKuan.getMoney_alipay()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getMoney_cash()) != 0) {
                        sendMessage(printTwoColumn("现金收款", mRiJieShouKuan.getMoney_cash()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getMoney_debt()) != 0) {
                        sendMessage(printTwoColumn("欠款", mRiJieShouKuan.getMoney_debt()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getMoney_pay()) != 0) {
                        sendMessage(printTwoColumn("抵扣预付款", mRiJieShouKuan.getMoney_pay()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getMoney_bank()) != 0) {
                        sendMessage(printTwoColumn("银行卡收款", mRiJieShouKuan.getMoney_bank()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getYun_wechat()) != 0 || CoverUtil.coverString2Double(mRiJieShouKuan.getYun_alipay()) != 0) {
                        sendMessage(printTwoColumn("云码收款", StringFormatUtil.formatDouble(CoverUtil.coverString2Double(mRiJieShouKuan.getYun_wechat()) + CoverUtil.coverString2Double(mRiJieShouKuan.getYun_alipay()))));
                    }
                }
                sendMessage(getLine());
                // The discount line always prints, even when it is zero.
                sendMessage(printTwoColumn("优惠金额", mRiJieShouKuan.getDiscounts()));
                sendMessage(getDividerTitle("(收欠款情况)"));
                sendMessage(printTwoColumn("收欠款总额", mRiJieShouKuan.getAll_debt()));
                //只有收欠款不为0时,才打印明细类
                if (CoverUtil.coverString2Double(mRiJieShouKuan.getAll_debt()) != 0) {
                    sendMessage(getDividerTitle("(收欠款明细)"));
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getDebt_wechat()) != 0) {
                        sendMessage(printTwoColumn("微信收款", mRiJieShouKuan.getDebt_wechat()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getDebt_alipay()) != 0) {
                        sendMessage(printTwoColumn("支付宝收款", mRiJieShouKuan.getDebt_alipay()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getDebt_cash()) != 0) {
                        sendMessage(printTwoColumn("现金收款", mRiJieShouKuan.getDebt_cash()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getDebt_bank()) != 0) {
                        sendMessage(printTwoColumn("银行卡收款", mRiJieShouKuan.getDebt_bank()));
                    }
                }

                sendMessage(getDividerTitle("(收预付款情况)"));
                sendMessage(printTwoColumn("收预付款总额", mRiJieShouKuan.getAll_pay()));

                //只有收预付款不为0时,才打印明细类
                if (CoverUtil.coverString2Double(mRiJieShouKuan.getAll_pay()) != 0) {
                    sendMessage(getDividerTitle("(收预付款明细)"));
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getPay_wechat()) != 0) {
                        sendMessage(printTwoColumn("微信收款", mRiJieShouKuan.getPay_wechat()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getPay_alipay()) != 0) {
                        sendMessage(printTwoColumn("支付宝收款", mRiJieShouKuan.getPay_alipay()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getPay_cash()) != 0) {
                        sendMessage(printTwoColumn("现金收款", mRiJieShouKuan.getPay_cash()));
                    }
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getPaybank()) != 0) {
                        sendMessage(printTwoColumn("银行卡收款", mRiJieShouKuan.getPaybank()));
                    }
                }

                // The coupon count and sum come from mRiJieShouKuan, while the coupon list comes
                // from riJiePrintInfo. The section appears only when that list is non-empty. Each
                // coupon is framed by rules, so two rule lines separate consecutive coupons.
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getCoupon())) {
                    sendMessage(getLine());
                    sendMessage("优惠券总数量: " + mRiJieShouKuan.getCoupon() + "张");
                    sendMessage("优惠券总金额: " + mRiJieShouKuan.getCoupon_price());
                    sendMessage(getLine());
                    for (Coupon coupon : riJiePrintInfo.getCoupon()) {
                        sendMessage(getLine());
                        sendMessage(printTwoColumn(coupon.getMerchant_name(), coupon.getOrder_price()));
                        // Type 1 prints limit and rate as given. Type 2 truncates both to whole
                        // numbers, so 200.00 and 15.00 print as 满200减15.
                        if (coupon.getType() == 1) {
                            //类型为折扣
                            sendMessage(printTwoColumn("满" + coupon.getLimit_price() + " " + coupon.getPrice() + "折", DateUtil.formatDateByFormat(coupon.getCreate_time(), DateUtil.sdf_yyyyMMddHHmm)));
                        } else if (coupon.getType() == 2) {
                            //类型为满减
                            sendMessage(printTwoColumn("满" + (int) (CoverUtil.coverString2Double(coupon.getLimit_price())) + "减" + (int) (CoverUtil.coverString2Double(coupon.getPrice())), DateUtil.formatDateByFormat(coupon.getCreate_time(), DateUtil.sdf_yyyyMMddHHmm)));
                        }
                        sendMessage(getLine());
                    }
                }

                sendMessage(getLine());
                sendMessage(printTwoColumn("应上缴金现金", mRiJieShouKuan.getAll()));
                sendMessage(getLine());
                sendMessage("     ");
                //打印日结概览中内容(陈列费明细、赠品明细、兑奖明细，返利明细),逻辑内部已做null校验
                if (riJiePrintInfo != null) {
                    sendMessage(getDividerTitle("(日结概览)"));
                }

                //打印陈列费明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_display())) {
                    sendMessage(getDividerTitle("(陈列费明细)"));
                    sendMessage(printTwoColumn("商品名称", "数量"));
                    sendMessage(getLine());
                    for (int i = 0; i < riJiePrintInfo.getDay_display().size(); i++) {
                        printCommodity(riJiePrintInfo.getDay_display().get(i), i);
                    }
                }
                //打印赠品明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_give())) {
                    sendMessage(getDividerTitle("(赠品明细)"));
                    sendMessage(printTwoColumn("商品名称", "数量"));
                    sendMessage(getLine());
                    for (int i = 0; i < riJiePrintInfo.getDay_give().size(); i++) {
                        // Gift rows use printCommodityOnlyCount: one row with the quantity and no
                        // amount. The display, prize, rebate, tasting and trial sections use
                        // printCommodity, which adds an amount row.
                        printCommodityOnlyCount(riJiePrintInfo.getDay_give().get(i), i);
                    }
                }
                //打印兑奖明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_award())) {
                    sendMessage(getDividerTitle("(兑奖明细)"));
                    sendMessage(printTwoColumn("商品名称", "数量"));
                    sendMessage(getLine());
                    for (int i = 0; i < riJiePrintInfo.getDay_award().size(); i++) {
                        printCommodity(riJiePrintInfo.getDay_award().get(i), i);
                    }
                }
                //打印返利明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_return())) {
                    sendMessage(getDividerTitle("(返利明细)"));
                    sendMessage(printTwoColumn("商品名称", "数量"));
                    sendMessage(getLine());
                    for (int i = 0; i < riJiePrintInfo.getDay_return().size(); i++) {
                        printCommodity(riJiePrintInfo.getDay_return().get(i), i);
                    }
                }
                //打印品尝明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_taste())) {
                    sendMessage(getDividerTitle("(品尝明细)"));
                    sendMessage(printTwoColumn("商品名称", "数量"));
                    sendMessage(getLine());
                    for (int i = 0; i < riJiePrintInfo.getDay_taste().size(); i++) {
                        printCommodity(riJiePrintInfo.getDay_taste().get(i), i);
                    }
                }
                //打印试用明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_try())) {
                    sendMessage(getDividerTitle("(试用明细)"));
                    sendMessage(printTwoColumn("商品名称", "数量"));
                    sendMessage(getLine());
                    for (int i = 0; i < riJiePrintInfo.getDay_try().size(); i++) {
                        printCommodity(riJiePrintInfo.getDay_try().get(i), i);
                    }
                }
                //商品明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_commodity())) {
                    sendMessage(getDividerTitle("(商品明细)"));
                    sendMessage(printTwoColumn("商品名称", "销售额"));
                    sendMessage(getLine());
                    for (int i = 0; i < riJiePrintInfo.getDay_commodity().size(); i++) {
                        Commodity commodity = riJiePrintInfo.getDay_commodity().get(i);
                        // Product rows show the name and total sales, with the quantity on a
                        // second line.
                        sendMessage(printTwoColumn((i + 1) + "." + commodity.getName(), commodity.getAll_prices()));
                        sendMessage("数量：" + commodity.getCountStr());
                    }
                }
                //客户明细
                if (riJiePrintInfo != null && !CollectionsUtil.isEmpty(riJiePrintInfo.getDay_merchant())) {
                    sendMessage(getDividerTitle("(客户明细)"));
                    sendMessage(printTwoColumn("客户名称", "销售额"));
                    sendMessage(getLine());
                    for (Customer customer : riJiePrintInfo.getDay_merchant()) {
                        sendMessage(printTwoColumn(customer.getName(), customer.getAll_price()));
                    }
                }

                sendMessage("打印时间：" + DateUtil.formatDate((new Date().getTime() / 1000)));
                sendMessage("\n");
                sendMessage("\n");
                // isPrint is cleared here because this chain also never signals completion after a
                // successful print.
                isPrint = false;
            }
        });
    }


    /**
     * 发送文字到蓝牙打印机
     */
    public static void sendMessage(String str) {
        // Text is encoded as GBK, while widths are measured in GB2312 bytes. For characters inside
        // GB2312 both encodings use two bytes per Chinese character, so measured and printed
        // widths agree.
        LogUtil.info("正在打印:" + str);
        BlueToothManager.getInstance(YunXiaoBaoApplication.application);
        BlueToothManager.getBluetoothService().sendMessage(str, "GBK");
    }

    /**
     * 发送指令到蓝牙打印机
     */
    public static void write(byte[] bytes) {
        // Command bytes are passed to the service as they are, with no charset conversion.
        LogUtil.info("发送命令:" + bytes);
        BlueToothManager.getInstance(YunXiaoBaoApplication.application);
        BlueToothManager.getBluetoothService().write(bytes);
    }

    /**
     * 打印右对齐的标题
     */
    public static String printEnd(String title) {
        // Pads on the left so the text ends at the row's right edge; a 16-byte date on a 32-column
        // row gets 16 spaces. Text wider than the row gets no padding.
        int titleLength = getStrlength(title);
        StringBuilder end = new StringBuilder();
        for (int j = 0; j < LINE_MAX_LENGTH - titleLength; j++) {
            end.append(" ");
        }
        end.append(title);
        return end.toString();
    }

    /**
     * 打印两列文字
     */
    public static String printTwoColumn(String title, String price) {

        // Null parts are treated as empty, so a missing value leaves its column blank instead of
        // printing null.
        if (title == null) {
            title = "";
        }
        if (price == null) {
            price = "";
        }

        StringBuilder tx = new StringBuilder();
        int titleLength = getStrlength(title);
        int priceLength = getStrlength(price);

        LogUtil.info("printTwoColumn:" + title + "(" + titleLength + ")" + price + "(" + priceLength + ")");

        
        // The row fits when both texts plus a 4-column gap fit, and then the padding is all the
        // remaining space. For 销售金额 (8 bytes) and 120.00 (6) on 32 columns, 8+4+6 = 18 fits, so 18
        // spaces go between them.
        if (titleLength + 4 + priceLength <= LINE_MAX_LENGTH) {
            tx.append(title);
            for (int j = 0; j < LINE_MAX_LENGTH - titleLength - priceLength; j++) {
                tx.append(" ");
            }
            tx.append(price);
        } else {
            //标题过长时截断,剩余部分放到价格之后
            int index = getStrIndexByLength(title, (LINE_MAX_LENGTH - 4 - priceLength));
            // When the row does not fit, the title is cut where getStrIndexByLength says. Then
            // come four spaces, padding, the price, four more spaces and the rest of the title. A
            // 20-character Chinese title with price 99.00 on 32 columns has limit 23, is cut after
            // 11 characters (22 bytes), reaches 26 bytes before padding, gets 1 space, the price,
            // then the other 9 characters.
            tx.append(title, 0, index);
            tx.append("    ");
            // The builder is measured again because the cut can fall short of the limit, for
            // example one column short when a two-byte character would cross it.
            for (int j = 0; j < LINE_MAX_LENGTH - getStrlength(tx.toString()) - priceLength; j++) {
                tx.append(" ");
            }
            tx.append(price);
            tx.append("    ");
            tx.append(title.substring(index));
        }
        return tx.toString();
    }

    /**
     * 第一列左对齐，第二列居中，第三列右对齐
     */
    public static String printThreeColumn(String left, String center, String right) {
        if (left == null) {
            left = "";
        }
        if (center == null) {
            center = "";
        }
        if (right == null) {
            right = "";
        }
        StringBuilder sb = new StringBuilder();
        int leftLength = getStrlength(left);
        int centerLength = getStrlength(center);
        int rightLength = getStrlength(right);
        // Free space is split in two steps: half goes after the left text, then the remainder is
        // recomputed so the right text ends at the edge. For 品名(规格), 数量 and 金额 on 32 columns,
        // 10+4+4 leaves 14, so 7 spaces follow the left text and 7 come before 金额. A negative free
        // size adds no spaces and the columns run together.
        int freeSize = LINE_MAX_LENGTH - leftLength - centerLength - rightLength;

        // 将left放入字符创构造类中
        sb.append(left);
        for (int i = 0; i < freeSize / 2; i++) {
            sb.append(" ");
        }

        sb.append(center);
        freeSize = LINE_MAX_LENGTH - getStrlength(sb.toString()) - rightLength;

        for (int i = 0; i < freeSize; i++) {
            sb.append(" ");
        }

        sb.append(right);

        return sb.toString();
    }

    /**
     * 一行四列
     */
    public static String printFourColumn(String left, String center, String right
       , String right2) {
        if (left == null) {
            left = "";
        }
        if (center == null) {
            center = "";
        }
        if (right == null) {
            right = "";
        }
        if (right2 == null) {
            right2 = "";
        }
        StringBuilder sb = new StringBuilder();

        int leftLength = getStrlength(left);
        int centerLength = getStrlength(center);
        int rightLength = getStrlength(right);
        int rightLength2 = getStrlength(right2);
        int freeSize = LINE_MAX_LENGTH - leftLength - centerLength - rightLength - rightLength2;

        // With fewer than 3 free columns the warning text replaces the whole row, so the caller
        // prints the warning instead of its data.
        if (freeSize < 3) {
            LogUtil.info("请注意: 字数超出限制");
            return "请注意: 字数超出限制";
        }

        // 将left放入字符创构造类中
        sb.append(left);
        for (int i = 0; i < freeSize / 3; i++) {
            sb.append(" ");
        }

        sb.append(center);
        for (int i = 0; i < freeSize / 3; i++) {
            sb.append(" ");
        }

        sb.append(right);
        // The last gap takes whatever the first two did not, which absorbs the remainder of
        // freeSize/3. With 8 free columns the gaps are 2, 2 and 4.
        freeSize = LINE_MAX_LENGTH - getStrlength(sb.toString()) - rightLength2;

        for (int i = 0; i < freeSize; i++) {
            sb.append(" ");
        }

        sb.append(right2);

        return sb.toString();
    }

    /**
     * 一行五列
     */
    public static String printFiveColumn(String left, String center, String right, String right1
       , String right2) {
        if (left == null) {
            left = "";
        }
        if (center == null) {
            center = "";
        }
        if (right == null) {
            right = "";
        }
        if (right1 == null) {
            right1 = "";
        }
        if (right2 == null) {
            right2 = "";
        }
        StringBuilder sb = new StringBuilder();

        int leftLength = getStrlength(left);
        int centerLength = getStrlength(center);
        int rightLength = getStrlength(right);
        int rightLength1 = getStrlength(right1);
        int rightLength2 = getStrlength(right2);
        int freeSize = LINE_MAX_LENGTH - leftLength - centerLength - rightLength - rightLength1 - rightLength2;

        // With fewer than 4 free columns the warning text replaces the row.
        if (freeSize < 4) {
            LogUtil.info("请注意: 字数超出限制");
            return "请注意: 字数超出限制";
        }

        // 将left放入字符创构造类中
        sb.append(left);
        for (int i = 0; i < freeSize / 4; i++) {
            sb.append(" ");
        }

        sb.append(center);
        for (int i = 0; i < freeSize / 4; i++) {
            sb.append(" ");
        }

        sb.append(right);
        for (int i = 0; i < freeSize / 4; i++) {
            sb.append(" ");
        }

        sb.append(right1);
        // The final gap takes what is left, so with 5 free columns the gaps are 1, 1, 1 and 2.
        freeSize = LINE_MAX_LENGTH - getStrlength(sb.toString()) - rightLength2;
        for (int i = 0; i < freeSize; i++) {
            sb.append(" ");
        }

        sb.append(right2);

        return sb.toString();
    }

    /**
     * One dash per column, so the rule matches the current LINE_MAX_LENGTH: 32 or 48 dashes once
     * the settings are loaded.
     */
    public static String getLine() {
        String line = "";
        for (int i = 0; i < LINE_MAX_LENGTH; i++) {
            line += "-";
        }
        return line;
    }

    public static String getStarLine() {
        String line = "";
        for (int i = 0; i < LINE_MAX_LENGTH; i++) {
            line += "*";
        }
        return line;
    }

    /**
     * Centres the title between dashes, with any odd leftover on the right. (商品信息) is 10 bytes, so
     * (32−10)/2 = 11 dashes come before it and 11 after. A 9-byte title gets 11 before and 12
     * after. A title wider than the row gets no dashes.
     */
    public static String getDividerTitle(String title) {

        int length = getStrlength(title);

        int freeSize = (LINE_MAX_LENGTH - length) / 2;

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < freeSize; i++) {
            sb.append("-");
        }
        sb.append(title);
        freeSize = LINE_MAX_LENGTH - getStrlength(sb.toString());
        for (int i = 0; i < freeSize; i++) {
            sb.append("-");
        }

        return sb.toString();
    }

    /**
     * Empty or null text counts as 0. Characters outside GB2312 are replaced by a single byte when
     * encoded, so each counts as one column.
     */
    public static int getStrlength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        byte[] bytes = text.getBytes(Charset.forName("GB2312"));
        return bytes.length;
    }

    /*计算指定长度可以容纳的字符串位置*/
    public static int getStrIndexByLength(String text, int length) {
        // Walks the text adding 2 for characters between U+0391 and U+FFE5 and 1 for all others.
        // It returns the index of the character at which the running total first reaches length,
        // and substring then leaves that character out. For 你好ab with length 4, the total reaches
        // 4 at 好, so it returns 1 and the cut keeps 你. Text that never reaches length returns its
        // full length.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int currentLength = 0;
        for (int i = 0; i < text.length(); i++) {
            String subStr = text.substring(i, i + 1);
            if (subStr.matches("[\u0391-\uffe5]")) {
                currentLength = currentLength + 2;
            } else {
                currentLength = currentLength + 1;
            }
            if (currentLength >= length) {
                return i;
            }
        }
        return text.length();
    }


    /**
     * 加载打印配置
     */
    public static Observable<SellPrint> getSellPrintConfig() {
        // Wraps the settings request so it can join a chain, and each subscription makes a new
        // request. The result is stored in sellPrintConfig and sets LINE_MAX_LENGTH before it is
        // emitted, so layouts run later in the chain see the new width.
        return Observable.create(new Observable.OnSubscribe<SellPrint>() {
            @Override
            public void call(final Subscriber<? super SellPrint> subscriber) {
                LogUtil.info("开始加载打印配置...");

                CompanyApiExecute.getInstance().getSellPrintConfig(new NoProgressSubscriber<SellPrint>(){
                    @Override
                    public void onNext(SellPrint sellPrint) {
                        YunXiaoBaoApplication.sellPrintConfig = sellPrint;
                        LogUtil.info("加载打印销售设置成功:"+(sellPrint!=null?sellPrint.toString():""));

                        // A print_set of 2 selects 32 columns. Any other value selects 48.
                        if(sellPrint.getPrint_set().equals("2")){
                            // 二寸小票
                            LINE_MAX_LENGTH = 32;
                        }else{
                            // 三寸小票
                            LINE_MAX_LENGTH = 48;
                        }
                        subscriber.onNext(sellPrint);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.info("加载打印销售设置失败:"+e.toString());
                        // Errors are passed on, so the chain in startPrint stops and its onError
                        // clears isPrint.
                        subscriber.onError(e);
                    }
                },null);
            }
        });
    }

    /**
     * Requests the current user's company by id, attaches it to the given SellPrint as its company
     * field, and emits that same object.
     */
    private static Observable<SellPrint> getCompanyInfo(final SellPrint sellPrint) {
        return Observable.create(new Observable.OnSubscribe<SellPrint>() {
            @Override
            public void call(final Subscriber<? super SellPrint> subscriber) {
                Map<String, String> params = new HashMap<>();
                params.put("id",YunXiaoBaoApplication.getUser_2().getCompany());

                CompanyApiExecute.getInstance().getContent(new NoProgressSubscriber<Company>(){
                    @Override
                    public void onNext(Company company) {
                        LogUtil.info("加载公司信息成功:"+company.toString());
                        sellPrint.company = company;
                        subscriber.onNext(sellPrint);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.info("加载公司信息失败:"+e.toString());
                        subscriber.onError(e);
                    }
                },params);
            }
        });
    }


    /**
     * staff_id is left out of the request when staff is null, matching the 全部 shown on the slip.
     * The time range comes from chooseTimeView through ParamUtil. The response may be null, and
     * startRiJiePrint checks for that.
     */
    public static Observable<RiJiePrintInfo> getRiJiePrintInfo(final Staff staff, final ChooseTimeView chooseTimeView) {
        return Observable.create(new Observable.OnSubscribe<RiJiePrintInfo>() {
            @Override
            public void call(final Subscriber<? super RiJiePrintInfo> subscriber) {
                Map<String, String> params = new HashMap<>();
                if(staff!=null) {
                    params.put("staff_id", staff.getValue().toString());
                }
                ParamUtil.handleChooseTimeViewParam(chooseTimeView,params);

                MerchantApiExecute.getInstance().getRiJiePrintInfo(new NoProgressSubscriber<RiJiePrintInfo>(){
                    @Override
                    public void onNext(final RiJiePrintInfo riJiePrintInfo) {
                        LogUtil.info("加载打日结打印信息成功:"+(riJiePrintInfo!=null?riJiePrintInfo.toString():""));
                        subscriber.onNext(riJiePrintInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.info("加载日结打印信息失败:"+e.toString());
                        subscriber.onError(e);
                    }
                },params);
            }
        });
    }

    /**
     * Loads the seal image with Glide from a path built from the user's company id. Both outcomes
     * emit the SellPrint: success sets gongzhangBitmap and failure leaves it unset, so a missing
     * seal never stops the print. The ts query value changes on every call, so each load uses a
     * new URL and an image cached under an earlier URL is not reused.
     */
    public static Observable<SellPrint> downloadGongZhang(final SellPrint sellPrint){
        return Observable.create(new Observable.OnSubscribe<SellPrint>() {
            @Override
            public void call(final Subscriber<? super SellPrint> subscriber) {
                String imageUrl = "https://image.print-seal.example/yxb_img/"+YunXiaoBaoApplication.getUser_2().getCompany()+"/Seal/"+YunXiaoBaoApplication.getUser_2().getCompany()+".jpg?ts="+System.currentTimeMillis();
                Glide.with(YunXiaoBaoApplication.application)
                        .load(imageUrl)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                      LogUtil.info("下载公章图片成功:"+"https://image.print-seal.example/yxb_img/"+YunXiaoBaoApplication.getUser_2().getCompany()+"/Seal/"+YunXiaoBaoApplication.getUser_2().getCompany()+".jpg");
                                      sellPrint.gongzhangBitmap = resource;
                                      subscriber.onNext(sellPrint);
                                  }

                                  @Override
                                  public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                      super.onLoadFailed(e, errorDrawable);
                                      LogUtil.info("下载公章图片失败:"+"https://image.print-seal.example/yxb_imguploadfiles/image/Seal/"+YunXiaoBaoApplication.getUser_2().getCompany()+".jpg");
                                      subscriber.onNext(sellPrint);
                                  }
                              }
                        );
            }
        });
    }

    /**
     * Maps three fixed widths according to printType. With printType true, 18, 23 and 28 stay as
     * they are; otherwise 18 and 23 become 35 and 28 becomes 48. Any other length is returned
     * unchanged.
     */
    public static int getDivider(int length){
        if(length == 18){
            return YunXiaoBaoApplication.printType?18:35;
        }else if(length == 23){
            return YunXiaoBaoApplication.printType?23:35;
        }else if(length == 28){
            return YunXiaoBaoApplication.printType?28:48;
        }else {
            return length;
        }
    }

    /**
     * Prints a single row per item: sequence number, type, name and taste on the left, quantity on
     * the right, with no size or amount.
     */
    public static void printCommodityOnlyCount(Commodity commodity, int index) {
        PrintUtil.sendMessage(PrintUtil.printTwoColumn("(" + (index + 1) + ")" + commodity.getCommodity_typePrint()
                        + commodity.getName() + commodity.getTaste_namePrint()
                ,commodity.getCountStr()));
    }

    // 收银小票打印商品统计信息
    public static void printCommodity(Commodity commodity, int index) {
        // Prints two rows per item: the numbered name with its size on the right, then the
        // quantity indented four spaces with clacPrice(false) as the amount. index is zero-based
        // and is printed one higher.
        String countstr = commodity.getCountStr();

            PrintUtil.sendMessage(
                    PrintUtil.printTwoColumn(
                            "(" + (index + 1) + ")"
                                    + commodity.getCommodity_typePrint()
                                    + commodity.getName()
                                    + commodity.getTaste_namePrint(), "(" + commodity.getSize() + ")"
                    ));
            PrintUtil.sendMessage(PrintUtil.printTwoColumn("    " + countstr, StringFormatUtil.formatDouble(commodity.clacPrice(false)) + "元"));

    }

    /*进货小票打印商品信息*/
    public static void printCommodityInCaigou(Commodity commodity, int index) {
        // Like printCommodity, but non-normal sell types are named in brackets after the item. The
        // amount is shown only to a boss: all_cost for normal sales and 0.00 otherwise, with an
        // empty column for other roles.
        String countstr = commodity.getCountStr();
            PrintUtil.sendMessage(PrintUtil.printTwoColumn(
                    "(" + (index + 1) + ")"
                            + commodity.getCommodity_typePrint()
                            + commodity.getName()
                            +commodity.getTaste_namePrint()
                            + (commodity.getSell_type().equals("正常销售") ? "" : "(" + commodity.getSell_type() + ")")
                    ,
                    "(" + commodity.getSize() + ")"
            ));
            PrintUtil.sendMessage(PrintUtil.printTwoColumn("    " + countstr
                    , YunXiaoBaoApplication.isBoss() ? ((commodity.getSell_type().equals("正常销售") ?  commodity.getAll_cost() : "0.00")+"元") : ""
                    ));
    }

    // 厂商发货单
    public static void printCommodityWithFactoryOrder(Commodity commodity, int index) {
        // Items whose sell_type is 2 are marked (赠品) and totalled as 0.00. The second row has
        // three columns: quantity, unit price and line total, using cost figures for a boss and
        // sale figures otherwise.
        String countstr = commodity.getCountStr();
        PrintUtil.sendMessage(PrintUtil.printTwoColumn(
                "(" + (index + 1) + ")"
                        + (commodity.getSell_type().equals("2") ? "(赠品)" : "")
                        + commodity.getCommodity_typePrint()
                        + commodity.getName()
                        + commodity.getTaste_namePrint()
                , "(" + commodity.getSize() + ")"
        ));
        PrintUtil.sendMessage(PrintUtil.printThreeColumn("    " + countstr
                , (YunXiaoBaoApplication.isBoss() ? commodity.getCost() : commodity.getPrice())+"元"
                , (commodity.getSell_type().equals("2") ? "0.00" : (YunXiaoBaoApplication.isBoss() ? commodity.getAll_cost() : commodity.getAll_price()))+"元"));
    }
    /*库存小票-打印商品*/
    public static void printCommodityInKucun(Commodity commodity, int index, int type) {
        // A type below 1, labelled 所有 by getTypeStr, follows the item row with one line for each
        // category code 1 to 4 that has a non-empty quantity. Any other type prints only the item
        // row.
        String countstr = null;
        if(type<1){
            countstr = commodity.getCountStr("");
            PrintUtil.sendMessage(PrintUtil.printTwoColumn("(" + (index + 1) + ")" + commodity.getName()
                    , countstr
            ));
            String countStr1 = commodity.getCountStr("1","");
            if(!TextUtils.isEmpty(countStr1)){
                PrintUtil.sendMessage(PrintUtil.printTwoColumn("    正常数量" , countStr1
                ));
            }
            String countStr2 = commodity.getCountStr("2","");
            if(!TextUtils.isEmpty(countStr2)){
                PrintUtil.sendMessage(PrintUtil.printTwoColumn("    临期数量" , countStr2
                ));
            }
            String countStr3 = commodity.getCountStr("3","");
            if(!TextUtils.isEmpty(countStr3)){
                PrintUtil.sendMessage(PrintUtil.printTwoColumn("    过期数量" , countStr3
                ));
            }
            String countStr4 = commodity.getCountStr("4","");
            if(!TextUtils.isEmpty(countStr4)){
                PrintUtil.sendMessage(PrintUtil.printTwoColumn("    其它数量" , countStr4
                ));
            }
        }else {
            countstr = commodity.getCountStr("");
            PrintUtil.sendMessage(PrintUtil.printTwoColumn("(" + (index + 1) + ")" + commodity.getName()
                    , countstr
            ));
        }
    }

    /**
     * In this log variant the before-count comes from getComeCountStr. The stocktake request slip
     * uses getBackCountStr for the same line.
     */
    public static void printCommodityInKuCanPandianInLog(Commodity commodity, int index) {
        PrintUtil.sendMessage(PrintUtil.printTwoColumn(
                "(" + (index + 1) + ")"
                        + commodity.getCommodity_typePrint()
                        + commodity.getName(), "(" + commodity.getSize() + ")"
        ));

        /*盘点前数量*/
        String countString = commodity.getComeCountStr();
        PrintUtil.sendMessage("    盘点前数量：" + countString);

        /*盘点后数量*/
        String afterCountString = commodity.getCountStr();
        PrintUtil.sendMessage("    盘点后数量：" + afterCountString);
    }

    // 库存盘点小票打印商品盘点数量
    public static void printCommodityInKuCanPandian(Commodity commodity, int index) {
        // The name row has no size column, unlike the log variant.
        StringBuilder countsb = new StringBuilder();

        PrintUtil.sendMessage(
                "(" + (index + 1) + ")"
                        + commodity.getCommodity_typePrint()
                        + commodity.getName()
        );

        countsb.append("    盘点前数量：");
        countsb.append(commodity.getBackCountStr());
        PrintUtil.sendMessage(countsb.toString());

        // One builder is reused for both lines, and setLength(0) empties it in between.
        countsb.setLength(0);
        countsb.append("    盘点后数量：");
        countsb.append(commodity.getCountStr());
        PrintUtil.sendMessage(countsb.toString());
    }

    /**
     * Prints exactly what printCommodity prints for the same item and index.
     */
    public static void printCommodityWithCount(final Commodity commodity, int index) {
        printCommodity(commodity, index);
    }

    /*打印商品-销售小票-信息*/
    public static void printCommodityInSell(final Commodity commodity, SellPrint sellPrint, int index) {
        /*商品左侧有数量序号-数量*/
            PrintUtil.sendMessage(PrintUtil.printTwoColumn(
                    "(" + (index + 1) + ")"
                            +commodity.getCommodity_typePrint()
                            + commodity.getName()
                            +commodity.getTaste_namePrint()
                            +(commodity.getSell_type().equals("正常销售")?"":"("+commodity.getSell_type()+")")
                    ,"(" + commodity.getSize() + ")"
            ));
            // The second row shows the quantity, the price string from getPrintPriceStr and the
            // line total, using total_price when it is non-empty and all_price otherwise. Barcode,
            // production date and shelf life follow when the matching sellPrint flags are set, and
            // the date also needs a production time.
            PrintUtil.sendMessage(PrintUtil.printThreeColumn(
                    "  "+commodity.getCountStr()
                    , commodity.getPrintPriceStr()
                    , StringFormatUtil.formatDouble(TextUtils.isEmpty(commodity.getTotalPrice()) ? commodity.getAll_price() : commodity.getTotalPrice())+"元"));

        /*打印条码*/
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())){
            PrintUtil.sendMessage("  条码："+commodity.getLittle_code());
        }

        /*生产日期和保质期*/
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create()) && !TextUtils.isEmpty(commodity.getProduction_time())){
            PrintUtil.sendMessage("  生产日期："+ DateUtil.formatDateByFormat(commodity.getProduction_time(),DateUtil.sdf_yyyyMMdd));
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())){
            PrintUtil.sendMessage("  保质期："+commodity.getShelf_life()+"天");
        }
    }



    /**
     * Prints three rows: name with size, then this repayment's quantity with its amount, then the
     * remaining owed quantity with the unit price string. The big, centre and little units and the
     * owed total also go to the log.
     */
    public static void printCommodityInSellWithType_还货交易(final Commodity commodity, SellPrint sellPrint, int index) {
        /*商品左侧有数量序号-数量*/
        PrintUtil.sendMessage(PrintUtil.printTwoColumn(
                "(" + (index + 1) + ")"
                        +commodity.getCommodity_typePrint()
                        + commodity.getName()
                        +commodity.getTaste_namePrint()
                        +(commodity.getSell_type().equals("正常销售")?"":"("+commodity.getSell_type()+")")
                ,"(" + commodity.getSize() + ")"
        ));
        PrintUtil.sendMessage(PrintUtil.printTwoColumn(
                "  本次还货:"+commodity.getCountStr()
                , StringFormatUtil.formatDouble(TextUtils.isEmpty(commodity.getTotalPrice()) ? commodity.getAll_price() : commodity.getTotalPrice())+"元"));

        LogUtil.info("本次还货:" + commodity.getBig_unit() + "," + commodity.getCentre_unit() + "," +commodity.getLittle_unit());
        LogUtil.info("总欠货:" + commodity.getOwe_units());
        PrintUtil.sendMessage(PrintUtil.printTwoColumn("  剩余欠货:"+commodity.getLiftOwnCountStr(), commodity.getPrintPriceStr()));

        /*打印条码*/
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())){
            PrintUtil.sendMessage("  条码："+commodity.getLittle_code());
        }
        /*生产日期和保质期*/
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create()) && !TextUtils.isEmpty(commodity.getProduction_time())){
            PrintUtil.sendMessage("  生产日期："+ DateUtil.formatDateByFormat(commodity.getProduction_time(),DateUtil.sdf_yyyyMMdd));
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())){
            PrintUtil.sendMessage("  保质期："+commodity.getShelf_life()+"天");
        }
    }

    /**
     * 打印商品列表 （换货）
     */
    public static void printCommodityInHuan(Commodity commodity, SellPrint sellPrint, int num) {
        //商品名
        String commodityInfo = "(" + (num + 1) + ")"+commodity.getCommodity_typePrint() +commodity.getName() + commodity.getTaste_namePrint();
        // Prints the outgoing item, a centred 换回↓ marker, then the replacement from
        // changeCommodoty with its own optional lines, and finally the price difference from
        // clacHuanPrice. changeCommodoty must be set.
        sendMessage(printTwoColumn(commodityInfo, "(" + commodity.getSize() + ")"));
        String count = commodity.getCountStr();
        String price = "    "+count;
        String allPrice = StringFormatUtil.formatDouble(commodity.clacPrice(false))+"元";
        sendMessage(printThreeColumn(price,commodity.getPrintPriceStr(),allPrice));
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
            sendMessage("    条码："+commodity.getLittle_code());
        }

        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())&&!TextUtils.isEmpty(commodity.getProduction_time())) {
            sendMessage("    生产日期："+ DateUtil.formatDateByFormat(commodity.getProduction_time(),DateUtil.sdf_yyyyMMdd));
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
            sendMessage("    保质期："+ commodity.getShelf_life()+"天");
        }

        // The centring for the marker is undone by the RESET that follows it, which also clears
        // any other mode set earlier.
        write(ALIGN_CENTER);
        sendMessage("换回↓");
        write(RESET);
        String commodityHuanInfo = "    "+commodity.getHuanTypeStr() + commodity.changeCommodoty.getName() + commodity.changeCommodoty.getTaste_namePrint();
        sendMessage(printTwoColumn(commodityHuanInfo, "(" + commodity.changeCommodoty.getSize() + ")"));
        String count1 = commodity.changeCommodoty.getCountStr();
        String price1 = "    "+count1;
        String allPrice1 = StringFormatUtil.formatDouble(commodity.changeCommodoty.clacPrice(false))+"元";
        sendMessage(printThreeColumn(price1,commodity.changeCommodoty.getPrintPriceStr(),allPrice1));

        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
            sendMessage("    条码："+commodity.changeCommodoty.getLittle_code());
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())&&!TextUtils.isEmpty(commodity.changeCommodoty.getProduction_time())) {
            sendMessage("    生产日期："+ DateUtil.formatDateByFormat(commodity.changeCommodoty.getProduction_time(),DateUtil.sdf_yyyyMMdd));
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
            sendMessage("    保质期："+ commodity.changeCommodoty.getShelf_life()+"天");
        }

        sendMessage(printTwoColumn("差价", StringFormatUtil.formatDouble(commodity.clacHuanPrice())+"元"));
    }

    /**
     * 打印商品列表(订单 换货商品)
     */
    public static void printCommodityInHuanInOrderDetail(Commodity commodity, SellPrint sellPrint, int num) {
        // Here one Commodity carries both sides: the change_* fields print first, then the
        // commodity's own fields after 换回↓. The difference comes from diff_price and is printed
        // without 元.
        String commodityInfo = "(" + (num + 1) + ")"+commodity.getChange_name() + commodity.getChange_taste_namePrint();
        sendMessage(printTwoColumn(commodityInfo, "(" + commodity.getChange_size() + ")"));
        String count = commodity.getChangeCountStr();
        String price = "    "+count;
        String allPrice = StringFormatUtil.formatDouble(commodity.getChange_all_price())+"元";
        sendMessage(printThreeColumn(price,commodity.getChangePrintPriceStr(),allPrice));

        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
            sendMessage("    条码："+commodity.getChange_little_code());
        }

        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())&&!TextUtils.isEmpty(commodity.getChange_production_time())) {
            sendMessage("    生产日期："+ DateUtil.formatDateByFormat(commodity.getChange_production_time(),DateUtil.sdf_yyyyMMdd));
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
            sendMessage("    保质期："+ commodity.getChange_shelf_life()+"天");
        }

        write(ALIGN_CENTER);
        sendMessage("换回↓");
        write(RESET);
        String commodityHuanInfo = "    "+commodity.getHuanTypeStrByNum() + commodity.getName() + commodity.getTaste_namePrint();
        sendMessage(printTwoColumn(commodityHuanInfo, "(" + commodity.getSize() + ")"));
        String count1 = commodity.getCountStr();
        String price1 = "    "+count1;
        String allPrice1 = StringFormatUtil.formatDouble(TextUtils.isEmpty(commodity.getTotalPrice())?commodity.getAll_price():commodity.getTotalPrice())+"元";
        sendMessage(printThreeColumn(price1,commodity.getPrintPriceStr(),allPrice1));

        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
            sendMessage("    条码："+commodity.getLittle_code());
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())&&!TextUtils.isEmpty(commodity.getProduction_time())) {
            sendMessage("    生产日期："+ DateUtil.formatDateByFormat(commodity.getProduction_time(),DateUtil.sdf_yyyyMMdd));
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
            sendMessage("    保质期："+ commodity.getShelf_life()+"天");
        }
        sendMessage(printTwoColumn("差价", StringFormatUtil.formatDouble(commodity.getDiff_price())));
    }

    /**
     * 将图片转换为 ESC/POS 位图打印指令（灰度小于128的像素点打印）
     */
    public static byte[] draw2PxPoint(Bitmap bmp) throws IOException{
        // 用来存储转换后的 bitmap 数据
        int size = 3 + (bmp.getHeight() + 23) / 24 * (bmp.getWidth() * 3 + 6);
        // The size is the 3-byte line spacing command plus, for each 24-dot band (the last one
        // padded), 5 command bytes, 3 bytes per column and a line feed.
        byte[] data = new byte[size];
        // k is the write position in data and ends exactly at size, because the band loop runs
        // ceil(height/24) times. For width 200 and height 50 there are 3 bands of 5 + 600 + 1
        // bytes, which with the 3 leading bytes gives 1821.
        int k = 0;
        // 设置行距为0的指令
        data[k++] = 0x1B;
        // ESC 3 0 removes the gap between lines so the 24-dot bands touch. It stays in effect for
        // later text until it is changed or reset.
        data[k++] = 0x33;
        data[k++] = 0x00;
        // 逐行打印
        for (int j = 0; j < bmp.getHeight() / 24f; j++) {
            // 打印图片的指令
            data[k++] = 0x1B;
            // ESC * with mode 33 selects 24-dot double-density image data for nL + 256·nH columns,
            // so 200 columns give nL 200 and nH 0.
            data[k++] = 0x2A;
            data[k++] = 33;
            data[k++] = (byte) (bmp.getWidth() % 256); // nL
            data[k++] = (byte) (bmp.getWidth() / 256); // nH
            // 对于每一行，逐列打印
            for (int i = 0; i < bmp.getWidth(); i++) {
                // 每列24个像素点，分为3个字节存储
                for (int m = 0; m < 3; m++) {
                    // 每个字节表示8个像素点，0表示不打印，1表示打印
                    for (int n = 0; n < 8; n++) {
                        // Row j·24 + m·8 + n walks the column from top to bottom. Rows past the
                        // image height read as 0, which pads the last band with blank dots.
                        byte b = px2Byte(i, j * 24 + m * 8 + n, bmp);
                        // Adding the byte to itself doubles it before the new bit is added, which
                        // amounts to a left shift, so the first (top) pixel ends in the high bit.
                        // For dots 1,0,0,0,0,0,0,1 the byte becomes 0x81.
                        data[k] += data[k] + b;
                    }
                    k++;
                }
            }
            data[k++] = 10;// 换行
        }
        return data;

    }

    /**
     * Returns 1 for a dark pixel and 0 for a light or out-of-range one. Alpha is ignored, so a
     * transparent pixel is judged by its colour channels alone.
     */
    public static byte px2Byte(int x, int y, Bitmap bit) {
        if (x < bit.getWidth() && y < bit.getHeight()) {
            byte b;
            int pixel = bit.getPixel(x, y);
            int red = (pixel & 0x00ff0000) >> 16; // 取高两位
            int green = (pixel & 0x0000ff00) >> 8; // 取中两位
            int blue = pixel & 0x000000ff; // 取低两位
            int gray = RGB2Gray(red, green, blue);
            // The cut-off is 128: pure red (255,0,0) gives gray 76 and prints, while white gives
            // 255 and stays blank.
            if (gray < 128) {
                b = 1;
            } else {
                b = 0;
            }
            return b;
        }
        return 0;
    }

    private static int RGB2Gray(int r, int g, int b) {
        // The weights 0.299, 0.587 and 0.114 are the usual luma factors. The int cast truncates,
        // so 76.245 becomes 76.
        return (int) (0.29900 * r + 0.58700 * g + 0.11400 * b); // 灰度转化公式
    }


    /**
     * Order type 6 and any code outside the listed ones print 销售单, so an unknown order type still
     * gets a generic heading.
     */
    public static String getSellPrintTitleByOrderType(int order_type){
        String title = "";
        switch (order_type){
            case 1:
                title = "仓库销售单";
                break;
            case 2:
                title = "进店销售单";
                break;
            case 3:
                title = "电话销售单";
                break;
            case 4:
                title = "跑单订单";
                break;
            case 5:
                title = "欠货单";
                break;
            case 7:
                title = "交款赠货";
                break;
            case 8:
                title = "交款变价";
                break;
            case 9:
                title = "退货单";
                break;
            case 10:
                title = "赊欠退货单";
                break;
            case 11:
                title = "欠货还货单";
                break;
            case 12:
                title = "订货会还货单";
                break;
            case 13:
                title = "客户下单";
                break;
            case 14:
                title = "换货单";
                break;
            default:
                title = "销售单";
                break;
        }
        return title;
    }

    /**
     * Codes 1 to 4 name the stock categories. 0 or any other value reads 所有, which
     * printWarehouseCommodityList pairs with the per-category breakdown for types below 1.
     */
    public static String getTypeStr(int type) {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = "正常";
                break;
            case 2:
                typeStr = "临期";
                break;
            case 3:
                typeStr = "过期";
                break;
            case 4:
                typeStr = "其它";
                break;
            default:
                typeStr = "所有";
                break;
        }
        return typeStr;
    }

}
