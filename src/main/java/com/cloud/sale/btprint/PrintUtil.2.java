package com.cloud.sale.btprint;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.OrderCommodityList;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Builds ESC/POS receipts and streams them to the Bluetooth printer. Each public method wraps its
 * output in a BTPrintRunable handed to startPrint. Format commands stay in effect until changed or
 * cleared by RESET, so every section resets before it sets its own alignment.
 */
public class PrintUtil {

    public static final byte[] RESET = {0x1b, 0x40};// 复位打印机
    public static final byte[] ALIGN_LEFT = {0x1b, 0x61, 0x00};
    public static final byte[] ALIGN_CENTER = {0x1b, 0x61, 0x01};
    public static final byte[] BOLD = {0x1B, 0x45, 0x01};// 设置加粗
    /**
     * Doubled size persists across lines, so each title printed with it is followed by RESET
     * before the body text.
     */
    public static final byte[] DOUBLE_HEIGHT_WIDTH = {0x1d, 0x21, 0x11};// 宽高加倍


    /**
     * Section order on paper: title, company, customer, item table, payment summary, total,
     * coupon, staff, company footer, then a trailing newline to feed the paper.
     */
    public static void orderDetailPrint(final Order mOrder, final OrderCommodityList orderCommodityList) {
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                printOrderTypeTitle(mOrder);
                // Clears the doubled size from the title; without it the spacer and company name
                // would also print large.
                write(RESET);

                // A line of spaces acts as a blank spacer between the title and the company name.
                sendMessage("                  ");
                write(ALIGN_CENTER);
                write(BOLD);
                sendMessage(YunXiaoBaoApplication.user.getCompanyname());
                write(ALIGN_LEFT);
                sendMessage("购货单位：" + mOrder.getMerchant());
                // Clears the bold set for the company name, so only that name and the buyer line
                // print bold.
                write(RESET);

                sendMessage("客户电话：" + mOrder.getMerchant_tel());
                sendMessage("下单日期：" + DateUtil.formatDate(mOrder.getCreate_time()));
                sendMessage(getLine());
                // The price column label follows the same big/small price setting used for the
                // item rows.
                sendMessage(printFourColumn("品名(规格)", "数量", YunXiaoBaoApplication.isBigPrice() ? "大单价" : "小单价", "金额"));

                // Each section and its divider print only when its list has entries.
                if (!CollectionsUtil.isEmpty(orderCommodityList.getSell())) {
                    sendMessage(getDividerTitle("(商品信息)"));
                    for (int i = 0; i < orderCommodityList.getSell().size(); i++) {
                        printCommodityInSell(orderCommodityList.getSell().get(i), sellPrint, i);
                    }
                }
                if (!CollectionsUtil.isEmpty(orderCommodityList.getChange())) {
                    sendMessage(getDividerTitle("(换货商品信息)"));
                    for (int i = 0; i < orderCommodityList.getChange().size(); i++) {
                        // Exchange items use the exchange row layout; sold and returned items
                        // share the sale row layout.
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
                // Prefers all_price and falls back to price only when all_price is empty.
                sendMessage("合计金额：" + StringFormatUtil.formatDouble(!TextUtils.isEmpty(mOrder.getAll_price()) ? mOrder.getAll_price() : mOrder.getPrice()));

                if (!TextUtils.isEmpty(mOrder.getCoupon_name())) {
                    sendMessage("优惠券：" + mOrder.getCoupon_name());
                }
                sendMessage(getLine());

                sendMessage("跑单业务员：" + mOrder.getStaff_name());
                // The transport field decides the condition, but the name and phone fields are
                // what get printed.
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
        write(RESET);
        // The whole block, including the heading, discount lines and closing rule, prints only if
        // at least one payment amount is above zero. With no payment recorded, discount
        // information is not printed either.
        if (CoverUtil.coverString2Double(order.getWechat()) > 0
                || CoverUtil.coverString2Double(order.getAlipay()) > 0
                || CoverUtil.coverString2Double(order.getCash()) > 0
                || CoverUtil.coverString2Double(order.getDebt()) > 0
                || CoverUtil.coverString2Double(order.getPay()) > 0
                || CoverUtil.coverString2Double(order.getBank()) > 0) {
            write(ALIGN_CENTER);
            sendMessage("收款信息");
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
            if (CoverUtil.coverString2Double(order.getPay()) > 0) {
                sendMessage("抵扣预付款：￥" + StringFormatUtil.formatDouble(order.getPay()));
                // The remaining prepayment is shown only alongside a prepayment deduction.
                sendMessage("剩余预付款：￥" + StringFormatUtil.formatDouble(order.getLast_pay()));
            }
            if (CoverUtil.coverString2Double(order.getBank()) > 0) {
                sendMessage("银行卡：￥" + StringFormatUtil.formatDouble(order.getBank()));
            }

            // A rate of exactly 1.0 means no discount, so it is left out.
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
        sendMessage(getSellPrintTitleByOrderType(order.getOrder_type()));
    }

    // 打印单据类型 title
    private static void printSellPrintTitle(int order_type, HashMap<String, String> map) {
        String title;
        switch (order_type) {
            case 27:
                // Boolean.valueOf returns false for a missing key, so the plain return title is
                // used.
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
                // Unlike the other cases, this one reads the map without a null check, so the map
                // must be non-null for type 20.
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
                if (map != null && map.get("order_type") != null) {
                    // Delegates to the type-based title using the map's order_type, and falls back
                    // to a fixed title when that entry is absent.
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
        sendMessage(title);
    }

    // 打印单据：退货、欠货、还货、交款赠货等
    public static void printSaleInfoFormWeb(final String type, final Order order, final ArrayList<Commodity> list){
        startPrint(new BTPrintRunable() {
            @Override
            public void run() {
                write(RESET);
                write(ALIGN_CENTER);
                write(DOUBLE_HEIGHT_WIDTH);
                sendMessage(getSellPrintTitleByOrderType(order.getOrder_type()));

                sendMessage("             ");
                write(RESET);
                write(ALIGN_CENTER);
                write(BOLD);// 加粗显示
                sendMessage(YunXiaoBaoApplication.user.getCompanyname());
                write(RESET);
                sendMessage(getLine());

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
                    // Type "14" uses the exchange row layout with no divider title.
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
                sendMessage("合计金额：" + order.getPrice());
                // The big-unit total is printed only when the print settings ask for units.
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
        // Shared footer: company contact, optional licence lines, closing text, remarks, and an
        // optional stamp image.
        sendMessage(getLine());
        sendMessage("公司电话：" + sellPrint.company.getTel());
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_license())){
            sendMessage("流通许可证号：" + sellPrint.company.getLicense());
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_business())){
            sendMessage("营业执照号：" + sellPrint.company.getBusiness());
        }
        sendMessage(getLine());

        if(!TextUtils.isEmpty(sellPrint.getPrint_last())){
            sendMessage(sellPrint.getPrint_last());
        }
        if(!TextUtils.isEmpty(remark)){
            sendMessage("备注：" + (TextUtils.isEmpty(remark) ? "无" : remark));
        }
        if(!TextUtils.isEmpty(retremark)){
            sendMessage("退货备注：" + retremark);
        }

        // The stamp prints only when the setting is on and a bitmap is present. An image
        // conversion error is logged, and the two feed lines still follow.
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_chapter())){
            write(PrintUtil.ALIGN_CENTER);
            if(sellPrint.gongzhangBitmap != null){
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

                // num counts only the rows actually printed, so row numbering stays consecutive
                // when items with an empty count are skipped.
                int num = 0;
                for (int i = 0; i < list.size(); i++) {
                    Commodity commodity = list.get(i);
                    if (!TextUtils.isEmpty(commodity.getCountStr("", ""))) {
                        printCommodityInKucun(commodity, num, type);
                        num ++;
                    }
                }

                sendMessage(getLine());
                sendMessage("打印人：" + YunXiaoBaoApplication.getUser_2().getName());
                // Divides by 1000 to give seconds, the same unit passed to formatDate for
                // create_time.
                sendMessage("打印时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                sendMessage("\n");
            }
        });


    }

    // 盘点打印
    public static void pandianPrint(final Warehouse warehouse, final ArrayList<Commodity> list, final String repertoryremark) {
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

}
