package com.cloud.sale.btprint;

import android.graphics.Bitmap;
import android.text.TextUtils;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.SellPrint;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.io.IOException;

public class PrintUtil {

    /*----------------------打印机初始化--------------------------------*/
    public static final byte[] RESET = { 27, 64 };
    //--------------------------对齐方式-------------------//
    public static final byte[] ALIGN_CENTER = { 27, 97, 1 };// 居中对齐

    /**
     * 打印商品列表 （换货）
     */
    public static void printCommodityInHuan(Commodity commodity, SellPrint sellPrint, int num) {
        //商品名
        String commodityInfo = "(" + (num + 1) + ")"+commodity.getCommodity_typePrint() +commodity.getName() + commodity.getTaste_namePrint();
        sendMessage(printTwoColumn(commodityInfo, "(" + commodity.getSize() + ")"));
        String count = commodity.getCountStr();
        String price = "    "+count;
        String allPrice = StringFormatUtil.formatDouble(commodity.clacPrice(false))+"元";
        sendMessage(printThreeColumn(price,commodity.getPrintPriceStr(),allPrice));
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
            sendMessage("    条码："+commodity.getLittle_code());
        }

        // The production date line needs both the flag and a non-empty date.
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())&&!TextUtils.isEmpty(commodity.getProduction_time())) {
            sendMessage("    生产日期："+ DateUtil.formatDateByFormat(commodity.getProduction_time(),DateUtil.sdf_yyyyMMdd));
        }
        if(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
            sendMessage("    保质期："+ commodity.getShelf_life()+"天");
        }

        write(ALIGN_CENTER);
        sendMessage("换回↓");
        // ESC @ restores the default settings, so the lines after the arrow are not centred.
        write(RESET);
        // changeCommodoty must be non-null here. It is the item given back in exchange.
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
        // The roles are swapped compared with printCommodityInHuan: the change_ fields are printed
        // first, and the commodity's own fields are printed after the arrow. num is zero-based, so
        // 0 prints as (1).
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
        // TotalPrice is used when it is present, and all_price is the fallback.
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
        int size = bmp.getWidth() * bmp.getHeight() / 8 + 1000;
        // The size is width*height/8 bytes of pixels plus 1000 bytes of headroom for the per-band
        // command bytes and line feeds.
        byte[] data = new byte[size];
        int k = 0;
        // 设置行距为0的指令
        data[k++] = 0x1B;
        // Line spacing 0 makes consecutive 24-dot bands touch with no white gap between them.
        data[k++] = 0x33;
        data[k++] = 0x00;
        // 逐行打印
        for (int j = 0; j < bmp.getHeight() / 24f; j++) {
            // 打印图片的指令
            data[k++] = 0x1B;
            data[k++] = 0x2A;
            // Mode 33 is the 24-dot double-density mode, so each column takes 3 bytes, matching
            // the m loop below.
            data[k++] = 33;
            // The width is split into low and high bytes. For example, a width of 384 gives nL =
            // 128 and nH = 1.
            data[k++] = (byte) (bmp.getWidth() % 256); // nL
            data[k++] = (byte) (bmp.getWidth() / 256); // nH
            // 对于每一行，逐列打印
            for (int i = 0; i < bmp.getWidth(); i++) {
                // 每列24个像素点，分为3个字节存储
                for (int m = 0; m < 3; m++) {
                    // 每个字节表示8个像素点，0表示不打印，1表示打印
                    for (int n = 0; n < 8; n++) {
                        byte b = px2Byte(i, j * 24 + m * 8 + n, bmp);
                        // Doubles the byte and adds the new bit, shifting it left by one per
                        // pixel, so the top pixel of each group ends up as the high bit. For
                        // example, the bits 1, 0, 1 give 1, 2, 5.
                        data[k] += data[k] + b;
                    }
                    k++;
                }
            }
            data[k++] = 10;// 换行
        }
        return data;

    }

    public static byte px2Byte(int x, int y, Bitmap bit) {
        // Coordinates outside the bitmap count as blank, which pads the last band.
        if (x < bit.getWidth() && y < bit.getHeight()) {
            byte b;
            int pixel = bit.getPixel(x, y);
            // The alpha byte is masked off, so transparency is ignored and only the colour
            // decides.
            int red = (pixel & 0x00ff0000) >> 16; // 取高两位
            int green = (pixel & 0x0000ff00) >> 8; // 取中两位
            int blue = pixel & 0x000000ff; // 取低两位
            int gray = RGB2Gray(red, green, blue);
            // Dark pixels print. For example, pure red (255,0,0) gives gray 76, which prints.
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
        // The weights sum to 1, so the result stays within 0..255.
        return (int) (0.29900 * r + 0.58700 * g + 0.11400 * b); // 灰度转化公式
    }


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
            // Codes not listed, such as 6, fall back to the generic sale title.
            default:
                title = "销售单";
                break;
        }
        return title;
    }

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
            // Any code outside 1..4 means all types.
            default:
                typeStr = "所有";
                break;
        }
        return typeStr;
    }


}
