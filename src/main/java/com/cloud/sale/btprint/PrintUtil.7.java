package com.cloud.sale.btprint;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Company;
import com.cloud.sale.bean.RiJiePrintInfo;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Builds fixed-width receipt rows. Widths are counted in GB2312 bytes, so a Chinese character
 * takes two columns and an ASCII character one. Rows are padded out to LINE_MAX_LENGTH.
 */
public class PrintUtil {

    /**
     * This is mutable because getSellPrintConfig sets it to 32 or 48 after loading the print
     * settings. Anything built before that uses the default of 32.
     */
    public static int LINE_MAX_LENGTH = 32;  // 一行数据占据多少字宽

    /**
     * 第一列左对齐，第二列居中，第三列右对齐
     */
    public static String printThreeColumn(String left, String center, String right) {
        // A null column prints as empty text rather than "null".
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
        // Padding is whatever the three texts leave over. Half of it goes after left and the rest
        // before right, so center sits in the middle of the free space, not of the line. Example
        // at width 32: "abc"(3), "12"(2) and "9元"(3) leave 24, giving 12 spaces, then 32-17-3 = 12
        // more.
        int freeSize = LINE_MAX_LENGTH - leftLength - centerLength - rightLength;

        // 将left放入字符创构造类中
        sb.append(left);
        // When the texts are wider than the line, freeSize is negative and no padding is added, so
        // the row comes out longer than LINE_MAX_LENGTH.
        for (int i = 0; i < freeSize / 2; i++) {
            sb.append(" ");
        }

        sb.append(center);
        // This is recomputed from the text built so far, so an odd remainder lands before right
        // and the row ends exactly at the width.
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

        // Under 3 free columns, freeSize / 3 is 0 and the inner gaps would vanish. The warning
        // text is returned in place of the row, and callers print it as it is.
        if (freeSize < 3) {
            LogUtil.info("请注意: 字数超出限制");
            return "请注意: 字数超出限制";
        }

        // 将left放入字符创构造类中
        sb.append(left);
        // Free space is split in thirds and the remainder goes before right2. Example: 10 free
        // columns give 3, 3, then 4.
        for (int i = 0; i < freeSize / 3; i++) {
            sb.append(" ");
        }

        sb.append(center);
        for (int i = 0; i < freeSize / 3; i++) {
            sb.append(" ");
        }

        sb.append(right);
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

        // This follows the same rule with four gaps. Under 4 free columns the inner gaps would be
        // zero, so the warning text is returned instead of the row.
        if (freeSize < 4) {
            LogUtil.info("请注意: 字数超出限制");
            return "请注意: 字数超出限制";
        }

        // 将left放入字符创构造类中
        sb.append(left);
        // Each inner gap gets a quarter. For example, 11 free columns give 2, 2, 2 and then 5
        // before right2.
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
        freeSize = LINE_MAX_LENGTH - getStrlength(sb.toString()) - rightLength2;
        for (int i = 0; i < freeSize; i++) {
            sb.append(" ");
        }

        sb.append(right2);

        return sb.toString();
    }

    /**
     * The rule is built from the current LINE_MAX_LENGTH. Called before the print settings load,
     * it is 32 wide even on 48-column paper.
     */
    public static String getLine() {
        String line = "";
        for (int i = 0; i < LINE_MAX_LENGTH; i++) {
            line += "-";
        }
        return line;
    }

    /**
     * This uses the same width rule as getLine.
     */
    public static String getStarLine() {
        String line = "";
        for (int i = 0; i < LINE_MAX_LENGTH; i++) {
            line += "*";
        }
        return line;
    }

    public static String getDividerTitle(String title) {

        int length = getStrlength(title);

        // The left dashes get the floor of half the leftover and the right side takes the rest.
        // Example at 32: "abc" gives 14 dashes, the title, then 15. A title wider than the line
        // gets no dashes at all.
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

    public static int getStrlength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        // The GB2312 byte count is used as the printed width: two bytes for each Chinese character
        // and one for ASCII.
        byte[] bytes = text.getBytes(Charset.forName("GB2312"));
        return bytes.length;
    }

    /*计算指定长度可以容纳的字符串位置*/
    public static int getStrIndexByLength(String text, int length) {
        // Empty or null text gives 0.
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
            // This returns the index of the character that reaches or passes the limit, so
            // text.substring(0, i) always fits. Example: "ab中文" with length 3 returns 2, since
            // a=1, b=2, and 中 brings it to 4. If the whole text fits, the result is text.length().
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
        // Each subscription sends a new request. On success it stores the settings globally and
        // sets the width before emitting, so anything downstream formats with the new width. Only
        // one item is emitted and onCompleted is never called.
        return Observable.create(new Observable.OnSubscribe<SellPrint>() {
            @Override
            public void call(final Subscriber<? super SellPrint> subscriber) {
                LogUtil.info("开始加载打印配置...");

                CompanyApiExecute.getInstance().getSellPrintConfig(new NoProgressSubscriber<SellPrint>(){
                    @Override
                    public void onNext(SellPrint sellPrint) {
                        YunXiaoBaoApplication.sellPrintConfig = sellPrint;
                        LogUtil.info("加载打印销售设置成功:"+(sellPrint!=null?sellPrint.toString():""));

                        // Only "2" selects the 32-column paper; any other value selects 48.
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
                        // A failure is passed on, and LINE_MAX_LENGTH and the stored settings keep
                        // their previous values.
                        subscriber.onError(e);
                    }
                },null);
            }
        });
    }

    /**
     * Fetches the current user's company and attaches it to the given SellPrint, then emits that
     * same object. No completion is signalled.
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


    public static Observable<RiJiePrintInfo> getRiJiePrintInfo(final Staff staff, final ChooseTimeView chooseTimeView) {
        return Observable.create(new Observable.OnSubscribe<RiJiePrintInfo>() {
            @Override
            public void call(final Subscriber<? super RiJiePrintInfo> subscriber) {
                Map<String, String> params = new HashMap<>();
                // Without a staff the request carries no staff_id. The time range comes from the
                // chooser view.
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

    public static Observable<SellPrint> downloadGongZhang(final SellPrint sellPrint){
        return Observable.create(new Observable.OnSubscribe<SellPrint>() {
            @Override
            public void call(final Subscriber<? super SellPrint> subscriber) {
                // The timestamp makes every URL distinct, so a cached copy of an older seal image
                // is not reused.
                String imageUrl = "https://image.print-seal.example/yxb_img/"+YunXiaoBaoApplication.getUser_2().getCompany()+"/Seal/"+YunXiaoBaoApplication.getUser_2().getCompany()+".jpg?ts="+System.currentTimeMillis();
                // Glide's into must be called on the main thread, so this observable has to be
                // subscribed there.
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
                                      // A failed download does not stop printing. The same
                                      // SellPrint is emitted without gongzhangBitmap being set by
                                      // this call.
                                      subscriber.onNext(sellPrint);
                                  }
                              }
                        );
            }
        });
    }

    /**
     * Maps the lengths 18, 23 and 28 by YunXiaoBaoApplication.printType. They stay unchanged when
     * it is true and become 35, 35 and 48 otherwise. Any other length is returned as given.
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

    public static void printCommodityOnlyCount(Commodity commodity, int index) {
        // Prints one row per item: the numbered name on the left and the count on the right, with
        // no price.
        PrintUtil.sendMessage(PrintUtil.printTwoColumn("(" + (index + 1) + ")" + commodity.getCommodity_typePrint()
                        + commodity.getName() + commodity.getTaste_namePrint()
                ,commodity.getCountStr()));
    }

    // 收银小票打印商品统计信息
    public static void printCommodity(Commodity commodity, int index) {
        String countstr = commodity.getCountStr();

            // Prints two rows: the numbered name with its size, then the indented count with the
            // line price in yuan.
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
        String countstr = commodity.getCountStr();
            // An item not sold as "正常销售" gets its sell type appended to the name. For the boss its
            // amount prints as 0.00, and users who are not the boss see no amount.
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
        String countstr = commodity.getCountStr();
        // Sell type "2" marks a gift: the name gets "(赠品)" and the total prints 0.00. The boss
        // sees cost prices and everyone else sees sale prices.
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
        String countstr = null;
        // A type below 1 adds one line per stock status, "1" to "4", each only when that status
        // has a non-empty count. Otherwise only the total row is printed.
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
        StringBuilder countsb = new StringBuilder();

        PrintUtil.sendMessage(
                "(" + (index + 1) + ")"
                        + commodity.getCommodity_typePrint()
                        + commodity.getName()
        );

        countsb.append("    盘点前数量：");
        countsb.append(commodity.getBackCountStr());
        PrintUtil.sendMessage(countsb.toString());

        // Clearing the builder keeps the after line from repeating the before text.
        countsb.setLength(0);
        countsb.append("    盘点后数量：");
        countsb.append(commodity.getCountStr());
        PrintUtil.sendMessage(countsb.toString());
    }

    public static void printCommodityWithCount(final Commodity commodity, int index) {
        // The output is the same as printCommodity.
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
            // The total uses getTotalPrice when it is present and falls back to getAll_price.
            PrintUtil.sendMessage(PrintUtil.printThreeColumn(
                    "  "+commodity.getCountStr()
                    , commodity.getPrintPriceStr()
                    , StringFormatUtil.formatDouble(TextUtils.isEmpty(commodity.getTotalPrice()) ? commodity.getAll_price() : commodity.getTotalPrice())+"元"));

        /*打印条码*/
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())){
            // Barcode, production date and shelf life each print only when enabled in the print
            // settings. The date is also skipped when empty.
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
     * This prints owed goods being returned. The second row is the quantity returned now with its
     * amount; the third is the quantity still owed with the unit price.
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

        // Logs the raw units so the remaining-owed figure can be traced.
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
}
