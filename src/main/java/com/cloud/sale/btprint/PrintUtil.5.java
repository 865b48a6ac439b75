package com.cloud.sale.btprint;
import android.text.TextUtils;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.chengbao.PrintInfo;
import com.cloud.sale.bean.chengbao.ShouKuan;
import com.cloud.sale.bean.rijie.ReturnDisplay;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.bluetool.BlueToothManager;
import com.tencent.bugly.crashreport.CrashReport;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PrintUtil {
    // 初始化打印机
    public static final byte[] RESET = new byte[]{0x1b, 0x40};
    // 居中对齐
    public static final byte[] ALIGN_CENTER = new byte[]{0x1B, 0x61, 0x01};
    // 倍高倍宽
    public static final byte[] DOUBLE_HEIGHT_WIDTH = new byte[]{0x1D, 0x21, 0x11};

    // 标记正在打印, 不能重复打印
    private static boolean isPrint = false;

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

        final String finalBegin_time = begin_time;

        final String finalEnd_time = end_time;
        PrintUtil.startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                PrintUtil.sendMessage("进货统计");
                // RESET after the title returns to left-aligned, normal-size text for the body.
                // Without it, every following line would print centered at double size.
                write(RESET);
                PrintUtil.sendMessage(getLine());
                PrintUtil.sendMessage(PrintUtil.printTwoColumn("商品名称", "数量"));
                PrintUtil.sendMessage(getLine());
                for (int j = 0; j < commoditys.size(); j++) {
                    Commodity commodity = commoditys.get(j);
                    printCommodity(commodity, j);
                }
                PrintUtil.sendMessage(getLine());
                PrintUtil.sendMessage("打印人：" + YunXiaoBaoApplication.getUser_2().getName());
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
     * The contract details are fetched first. Printing starts only when the request delivers a
     * PrintInfo, so a failed request prints nothing.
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
                        // This restores normal alignment and size after the doubled, centered
                        // title.
                        write(RESET);
                        // A missing map or a missing staffName prints "全部", meaning all payers.
                        PrintUtil.sendMessage("交款人：" + ((othersMap != null && othersMap.get("staffName") != null) ? othersMap.get("staffName") : "全部"));
                        // The start and end time lines are printed only when the map holds a
                        // non-empty value for them.
                        if (othersMap != null && !TextUtils.isEmpty(othersMap.get("begin_time"))) {
                            PrintUtil.sendMessage("开始时间：" + ((othersMap != null && othersMap.get("begin_time") != null) ? DateUtil.formatDate(othersMap.get("begin_time")) : ""));
                        }
                        if (othersMap != null && !TextUtils.isEmpty(othersMap.get("end_time"))) {
                            PrintUtil.sendMessage("截止时间：" + ((othersMap != null && othersMap.get("end_time") != null) ? DateUtil.formatDate(othersMap.get("end_time")) : ""));
                        }

                        PrintUtil.sendMessage(getLine());
                        PrintUtil.sendMessage(getDividerTitle("承包往来"));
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
                                // This is called before the price, count and total getters below
                                // are read.
                                commodity.handleUintByCommodity("");

                                PrintUtil.sendMessage(PrintUtil.printTwoColumn((j + 1) + "." + commodity.getCommodity_typePrint() + commodity.getName()
                                        , commodity.calcBigPrice() + "元"));
                                PrintUtil.sendMessage(PrintUtil.printTwoColumn("  " + commodity.getCountStr("", "0")
                                        , commodity.getAll_staff_price() + "元"));

                            }

                            // 合计
                            PrintUtil.sendMessage(getLine());

                            // The total quantity covers the whole commodity list in one figure,
                            // printed after the per-item lines.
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


        PrintUtil.startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                PrintUtil.sendMessage("返陈列明细");

                // This restores normal alignment and size after the doubled, centered title.
                write(RESET);
                PrintUtil.sendMessage("\n");
                // A null staff means the report covers all payers.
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
                            // Commodities are merged by name only. Two commodities sharing a name
                            // are counted as one line even if other fields differ.
                            if (commodityAll.get(commodity.getName()) == null) {
                                Commodity commodityNew = commodity.createNewCommodity();
                                commodityNew.setAll_units(commodity.getAll_units());

                                // Later occurrences add their units to the map entry stored here,
                                // not to the commodity object from the ReturnDisplay being read.
                                commodityAll.put(commodity.getName(), commodityNew);
                            } else {
                                // Units for the same commodity name are summed as integers. For
                                // example, "5" plus "3" is stored as "8". A non-numeric all_units
                                // throws NumberFormatException and aborts the print.
                                commodityAll.get(commodity.getName())
                                        .setAll_units((Integer.parseInt(commodityAll.get(commodity.getName()).getAll_units())
                                                + Integer.parseInt(commodity.getAll_units())) + "");
                            }

                        }
                    }
                }
                int i = 1;

                // HashMap iteration order is unspecified, so summary numbering need not follow the
                // order of the input list.
                for (String name : commodityAll.keySet()) {
                    PrintUtil.sendMessage(PrintUtil.printTwoColumn(i + "、" + commodityAll.get(name).getName(),
                            commodityAll.get(name).getCountStr("")));
                    i++;
                }

                // compareTo ignores scale, so "0", "0.00" and "0.0" all count as zero and skip the
                // cash line. A null or non-numeric money string throws here.
                if (new BigDecimal(money).compareTo(new BigDecimal(0)) != 0) {
                    // Cash continues the summary numbering. With 3 merged commodities, i is 4
                    // here, so the line reads "4、现金".
                    PrintUtil.sendMessage(PrintUtil.printTwoColumn(i + "、现金",   money + "元"));
                }


                // 详情
                PrintUtil.sendMessage(getDividerTitle("返陈列详情"));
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
                        // Cash is numbered after the customer's commodity lines. With 2
                        // commodities, the cash line is "(3)". A null commodity list counts as 0,
                        // giving "(1)".
                        int commodityCount = shouKuan.getCommoditys() == null ? 0 : shouKuan.getCommoditys().size();
                        PrintUtil.sendMessage(PrintUtil.printTwoColumn("  (" + (commodityCount + 1) + ")  " + "现金"
                                , shouKuan.getMoney() + "元"));
                    }

                    // Each customer block closes with its creation time, passed to printEnd.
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
        // This reads the busy flag but never sets it, so a connect attempt cannot block a later
        // print. It only refuses to start while a print is in progress.
        if (isPrint) {
            LogUtil.info("正在打印中,不能重复打印");
            return;
        }

        BlueToothManager.getInstance(YunXiaoBaoApplication.application);
        // 状态 3 表示已连接
        if (BlueToothManager.getBluetoothService().getState() == 3) {
            LogUtil.info("打印机已连接");
            ToastUtils.showErrorToast("打印机已连接");
            return;
        }

        // This connects and fetches the sell print config only to refresh printType. Nothing is
        // written to the printer.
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
        // Requests made while a print is running are dropped with only a log line, not queued. The
        // flag is cleared in onNext, onCompleted and onError, so any failure re-enables printing.
        if (isPrint) {
            LogUtil.info("正在打印中,不能重复打印");
            return;
        }
        LogUtil.info( "获取打印信息...");

        // The order is connect, then print config, then company info, then the seal image when
        // needed. The runnable only sees the final SellPrint, after every earlier step has
        // succeeded.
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
                                    // The busy flag is raised only here, after the printer reports
                                    // connected, so a second call made while the first is still
                                    // connecting passes the check at the top of this method.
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

                        return getCompanyInfo(sellPrint);
                    }
                })
                .flatMap(new Func1<SellPrint, Observable<SellPrint>>() {
                    @Override
                    public Observable<SellPrint> call(SellPrint sellPrint) {
                        LogUtil.info("获取公司信息OK...");

                        if (sellPrint != null) {
                            // printType is true only when print_set is exactly "2". Any other
                            // value, including "1", sets it to false.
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
                        ToastUtils.showErrorToast("打印失败:" + e.toString());
                        ILiveLog.e("打印失败:", e.toString());
                        // Failures are reported to Bugly as caught exceptions, not as crashes, and
                        // the user also sees a toast.
                        CrashReport.postCatchedException(new Throwable("startPrint---->打印失败:" + e.toString()));
                        isPrint = false;
                    }

                    @Override
                    public void onNext(SellPrint sellPrint) {
                        LogUtil.info("开始打印:");

                        // The runnable receives the config before run(), so the print body can
                        // read settings fetched in this chain.
                        if (btPrintRunable != null) {
                            btPrintRunable.setSellPrint(sellPrint);
                            btPrintRunable.run();
                        }

                        isPrint = false;
                    }
                });
    }
}
