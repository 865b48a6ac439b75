package com.cloud.sale.btprint;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Coupon;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.RiJiePrintInfo;
import com.cloud.sale.bean.RiJieShouKuan;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.bluetool.BlueToothManager;
import com.belnovo.choosetime.ChooseTimeView;
import com.tencent.bugly.crashreport.CrashReport;
import java.util.Date;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PrintUtil {

    /**
     * Guards against starting a second print while one is running. It is set only after the
     * Bluetooth connection succeeds, and cleared on completion, on error, and at the end of
     * onNext.
     */
    private static boolean isPrint = false;
    /**
     * ESC @ in ESC/POS resets the printer to its defaults. Here it also cancels the centring and
     * double size used for the heading.
     */
    public final static byte[] RESET = new byte[]{0x1B, 0x40};

    /**
     * 居中
     */
    public final static byte[] ALIGN_CENTER = new byte[]{0x1B, 0x61, 1};

    /**
     * 双倍高宽
     */
    public final static byte[] DOUBLE_HEIGHT_WIDTH = new byte[]{0x1D, 0x21, 0x11};

    /**
     * 标准一行的最大长度
     */
    public static int LINE_MAX_LENGTH = 32;

    /**
     * 开始进行RiJie打印工作
     *
     * @param mRiJieShouKuan   日结收款对象
     */
    public static void startRiJiePrint(Staff staff, ChooseTimeView chooseTimeView, RiJieShouKuan mRiJieShouKuan) {
        // A repeated request is dropped with only a log entry, so the user sees no toast.
        if (isPrint) {
            LogUtil.info("正在打印中,不能重复打印");
            return;
        }
        // The chain starts on the main thread so the toasts inside the steps can be shown.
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
                // A false connection result becomes an error, so isPrint stays false and onError
                // shows the failure.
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
                // A null config keeps the previous printType. A config whose print_set is null
                // throws, and the chain ends in onError.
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
                // The heading wording depends on the role: boss and assistant get 收款, everyone
                // else gets 交款.
                if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
                    sendMessage("日结收款");
                } else {
                    sendMessage("日结交款");
                }
                //恢复默认
                write(RESET);
                // A null staff means the report covers all staff.
                sendMessage("交款人：" + (staff != null ? staff.getName() : "全部"));
                // With no chosen start, the current time in seconds is passed as a string. This
                // matches the seconds string the formatter is given otherwise.
                sendMessage("开始时间：" + DateUtil.formatDateByFormat(chooseTimeView.getStartDateSenond() == null ? (System.currentTimeMillis() / 1000) + "" : chooseTimeView.getStartDateSenond(), DateUtil.sdf_yyyyMMdd));
                sendMessage("结束时间：" + DateUtil.formatDateByFormat(chooseTimeView.getEndDateSenond() == null ? System.currentTimeMillis()/1000 + "" : chooseTimeView.getEndDateSenond(), DateUtil.sdf_yyyyMMdd));
                sendMessage(getDividerTitle("(销售情况)"));
                // printTwoColumn prints a null amount as an empty right column.
                sendMessage(printTwoColumn("销售金额", mRiJieShouKuan.getOrder_sell()));
                sendMessage(printTwoColumn("跑单金额", mRiJieShouKuan.getOrder_run()));
                sendMessage(printTwoColumn("退货金额", mRiJieShouKuan.getOrder_back()));
                sendMessage(printTwoColumn("收款总额", mRiJieShouKuan.getAll_money()));
                sendMessage(printTwoColumn("陈列总额", mRiJieShouKuan.getDisplay_money()));

                //只有收款不为0时,才打印明细类
                if (CoverUtil.coverString2Double(mRiJieShouKuan.getAll_money()) != 0) {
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
                    // Both cloud-code channels share one line with their sum. For example, "10.5"
                    // and "2" print as formatDouble(12.5).
                    if (CoverUtil.coverString2Double(mRiJieShouKuan.getYun_wechat()) != 0 || CoverUtil.coverString2Double(mRiJieShouKuan.getYun_alipay()) != 0) {
                        sendMessage(printTwoColumn("云码收款", StringFormatUtil.formatDouble(CoverUtil.coverString2Double(mRiJieShouKuan.getYun_wechat()) + CoverUtil.coverString2Double(mRiJieShouKuan.getYun_alipay()))));
                    }
                }
                sendMessage(getLine());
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

                // The coupon section is gated on the list in riJiePrintInfo, while its totals come
                // from mRiJieShouKuan.
                if (!CollectionsUtil.isEmpty(riJiePrintInfo.getCoupon())) {
                    sendMessage(getLine());
                    sendMessage("优惠券总数量: " + mRiJieShouKuan.getCoupon() + "张");
                    sendMessage("优惠券总金额: " + mRiJieShouKuan.getCoupon_price());
                    sendMessage(getLine());
                    for (Coupon coupon : riJiePrintInfo.getCoupon()) {
                        // Each coupon is wrapped by a line before and after, so two lines separate
                        // adjacent coupons.
                        sendMessage(getLine());
                        sendMessage(printTwoColumn(coupon.getMerchant_name(), coupon.getOrder_price()));
                        // Type 1 prints the price as-is with 折. Type 2 truncates both amounts to
                        // int, so "100.9" prints as 100. Any other type prints only the merchant
                        // and order price.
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
                        // Gifts use the count-only row, unlike the other commodity lists.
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
                        // Item numbers start at 1.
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

                // formatDate is given seconds, matching the other timestamps.
                sendMessage("打印时间：" + DateUtil.formatDate((new Date().getTime() / 1000)));
                // Two extra line feeds after the timestamp move the paper past the last printed
                // line.
                sendMessage("\n");
                sendMessage("\n");
                // isPrint is also cleared here, before onCompleted runs.
                isPrint = false;
            }
        });
    }


    /**
     * 发送文字到蓝牙打印机
     */
    public static void sendMessage(String str) {
        LogUtil.info("正在打印:" + str);
        // The returned instance is unused. The call is kept ahead of the static
        // getBluetoothService lookup.
        BlueToothManager.getInstance(YunXiaoBaoApplication.application);
        // Text is encoded as GBK, so the printer must accept GBK for the Chinese labels.
        BlueToothManager.getBluetoothService().sendMessage(str, "GBK");
    }

    /**
     * 发送指令到蓝牙打印机
     */
    public static void write(byte[] bytes) {
        // Concatenating the array logs its type and identity, not the command bytes.
        LogUtil.info("发送命令:" + bytes);
        BlueToothManager.getInstance(YunXiaoBaoApplication.application);
        BlueToothManager.getBluetoothService().write(bytes);
    }

    /**
     * 打印右对齐的标题
     */
    public static String printEnd(String title) {
        // Left-pads to the line width. With width 32 and a title of length 10, 22 spaces precede
        // it. A title at or over the width gets no padding.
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

        // Null columns print as empty text instead of "null".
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

        
        // A minimum gap of 4 units is required between the columns. For example, title 8 and price
        // 6 fit, with 32-8-6=18 spaces between them.
        if (titleLength + 4 + priceLength <= LINE_MAX_LENGTH) {
            tx.append(title);
            for (int j = 0; j < LINE_MAX_LENGTH - titleLength - priceLength; j++) {
                tx.append(" ");
            }
            tx.append(price);
        } else {
            //标题过长时截断,剩余部分放到价格之后
            int index = getStrIndexByLength(title, (LINE_MAX_LENGTH - 4 - priceLength));
            tx.append(title, 0, index);
            tx.append("    ");
            for (int j = 0; j < LINE_MAX_LENGTH - getStrlength(tx.toString()) - priceLength; j++) {
                tx.append(" ");
            }
            tx.append(price);
            // The rest of the title follows after four spaces in the same string, so this line
            // runs past LINE_MAX_LENGTH.
            tx.append("    ");
            tx.append(title.substring(index));
        }
        return tx.toString();
    }

}
