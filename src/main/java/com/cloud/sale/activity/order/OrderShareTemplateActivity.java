/*
 * Builds a shareable order receipt for one order: the company header, customer and staff lines,
 * and up to three item tables for sales, returns and exchanges, whose optional columns follow the
 * print flags in SellPrint. initIntent must succeed first, because initPageView reads all four
 * intent objects without null checks. After the tables are filled, a task posted to the ScrollView
 * captures the whole receipt as a bitmap, saves it and hands it to ShareUtils.shareBitmap2WX
 * through a FileProvider content URI, then finishes the activity. The share button runs the same
 * capture-and-share steps again but keeps the screen open.
 */
package com.cloud.sale.activity.order;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Company;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.OrderCommodityList;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.util.ShareUtils;
import com.cloud.sale.util.ViewUtils;
import com.cloud.sale.view.TableText;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.FileUtils;
import com.belnovo.baselib.util.StringFormatUtil;

import java.io.File;

public class OrderShareTemplateActivity extends BaseSubActivity {

    @BindView(R.id.tableTitle)
    TextView tableTitle;
    @BindView(R.id.tableMerName)
    TextView tableMerName;
    @BindView(R.id.tableMerTel)
    TextView tableMerTel;
    @BindView(R.id.tableCreateOrderTime)
    TextView tableCreateOrderTime;
    @BindView(R.id.tableOrderShareTime)
    TextView tableOrderShareTime;
    @BindView(R.id.tableOrderNum)
    TextView tableOrderNum;
    @BindView(R.id.runMan)
    TextView runMan;
    @BindView(R.id.sendMan)
    TextView sendMan;
    @BindView(R.id.sendTel)
    TextView sendTel;
    @BindView(R.id.piaoweiLL)
    LinearLayout piaoweiLL;
    @BindView(R.id.piaowei)
    TextView piaowei;
    @BindView(R.id.beizhuLL)
    LinearLayout beizhuLL;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.gongsidianhua)
    TextView gongsidianhua;
    @BindView(R.id.yingyezhizhao)
    TextView yingyezhizhao;
    @BindView(R.id.xukezheng)
    TextView xukezheng;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.tableSell)
    LinearLayout tableSell;
    @BindView(R.id.sellPriceName)
    TableText sellPriceName;
    @BindView(R.id.sellUnitName)
    TableText sellUnitName;
    @BindView(R.id.codeSellName)
    TableText codeSellName;
    @BindView(R.id.tableSellCreateTimeTitle)
    TableText tableSellCreateTimeTitle;
    @BindView(R.id.tableSellShelfTimeTitle)
    TableText tableSellShelfTimeTitle;
    @BindView(R.id.sellCommdityAllCnt)
    TableText sellCommdityAllCnt;
    @BindView(R.id.sellCommdityList)
    LinearLayout sellCommdityList;
    @BindView(R.id.allPrice)
    TableText allPrice;
    @BindView(R.id.payInfo)
    TableText payInfo;
    @BindView(R.id.tableTuihuo)
    LinearLayout tableTuihuo;
    @BindView(R.id.backPriceName)
    TableText backPriceName;
    @BindView(R.id.backUnitName)
    TableText backUnitName;
    @BindView(R.id.codeBackName)
    TableText codeBackName;
    @BindView(R.id.tableTuihuoCreateTimeTitle)
    TableText tableTuihuoCreateTimeTitle;
    @BindView(R.id.tableTuihuoShelfTimeTitle)
    TableText tableTuihuoShelfTimeTitle;
    @BindView(R.id.tuihuoCommdityAllCnt)
    TableText tuihuoCommdityAllCnt;
    @BindView(R.id.tuihuoCommdityList)
    LinearLayout tuihuoCommdityList;
    @BindView(R.id.tableHuanhuo)
    LinearLayout tableHuanhuo;
    @BindView(R.id.tableHuanhuoCreateTimeTitle)
    TableText tableHuanhuoCreateTimeTitle;
    @BindView(R.id.tableHuanhuoShelfTimeTitle)
    TableText tableHuanhuoShelfTimeTitle;
    @BindView(R.id.changePriceName)
    TableText changePriceName;
    @BindView(R.id.changeUnitName)
    TableText changeUnitName;
    @BindView(R.id.codeChangeName)
    TableText codeChangeName;
    @BindView(R.id.huanhuoCommdityAllCnt)
    TableText huanhuoCommdityAllCnt;
    @BindView(R.id.huanhuoCommdityList)
    LinearLayout huanhuoCommdityList;


    /**
     * The order, its commodity lists, the company and the print settings all come from the
     * launching Bundle; initPageView assumes none of the four is null.
     */
    Order order;
    OrderCommodityList orderCommodityList;
    Company company;
    SellPrint sellPrint;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_order_share;
    }

    /**
     * Reads the four objects under the keys BEAN to BEAN3 and returns false as soon as any is
     * missing, skipping the base class's own check; only when all four are present is the decision
     * passed on to super.initIntent.
     */
    @Override
    protected boolean initIntent(Bundle intent) {
        order = (Order) intent.getSerializable("BEAN");
        orderCommodityList = (OrderCommodityList) intent.getSerializable("BEAN1");
        company = (Company) intent.getSerializable("BEAN2");
        sellPrint = (SellPrint) intent.getSerializable("BEAN3");

        if (order == null || orderCommodityList == null || company == null || sellPrint == null) {
            return false;
        }
        return super.initIntent(intent);
    }

    /**
     * Fills the receipt in a fixed order: header and footer text, the totals line and payment
     * line, then each item table. The capture is posted last, so it runs after all rows have been
     * added and laid out.
     */
    @Override
    protected void initPageView() {
        super.initPageView();
        tableTitle.setText(company.getName() + "--交易单");
        tableMerName.setText("客户名称：" + order.getMerchant_name());
        tableMerTel.setText("联系电话：" + order.getMerchant_tel());
        tableCreateOrderTime.setText("下单时间：" + DateUtil.formatDate(order.getCreate_time()));
        // The order number shown is pay_id when it is non-empty and order_id otherwise.
        if (!TextUtils.isEmpty(order.getPay_id())) {
            tableOrderNum.setText("订单编号：" + order.getPay_id());
        } else {
            tableOrderNum.setText("订单编号：" + order.getOrder_id());
        }
        // The current time in milliseconds is divided by 1000 so formatDate gets seconds.
        tableOrderShareTime.setText("分享时间：" + DateUtil.formatDate(System.currentTimeMillis() / 1000));
        runMan.setText("跑单人：" + order.getStaff_name());
        sendMan.setText("配送人：" + order.getTransport_name());
        sendTel.setText("配送电话：" + order.getTransport_tel());
        gongsidianhua.setText("公司电话：" + company.getTel());
        // When their print flags are off, the business-licence and permit lines get empty text but
        // stay visible, unlike the tail and remark rows below, whose whole rows become GONE.
        if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_business())) {
            yingyezhizhao.setText("营业执照：" + company.getBusiness());
        } else {
            yingyezhizhao.setText("");
        }
        if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_license())) {
            xukezheng.setText("食品流通许可证号：" + company.getLicense());
        } else {
            xukezheng.setText("");
        }
        if (!TextUtils.isEmpty(sellPrint.getPrint_last())) {
            piaoweiLL.setVisibility(View.VISIBLE);
            piaowei.setText("票尾：" + sellPrint.getPrint_last());
        } else {
            piaoweiLL.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(order.getRemark())) {
            beizhuLL.setVisibility(View.VISIBLE);
            beizhu.setText("备注：" + order.getRemark());
        } else {
            beizhuLL.setVisibility(View.GONE);
        }

        //底部合计
        allPrice.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        // Each non-empty list adds its labelled amount followed by " +". Returns are shown with a
        // minus sign, and exchanges use the summed price difference rather than a total price.
        StringBuilder prices = new StringBuilder();
        if (!CollectionsUtil.isEmpty(orderCommodityList.getSell())) {
            prices.append("销售：¥" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(orderCommodityList.getSell())));
            prices.append(" +");
        }
        if (!CollectionsUtil.isEmpty(orderCommodityList.getBack())) {
            prices.append("退货：-¥" + StringFormatUtil.formatDouble(Commodity.clacTotalPrice(orderCommodityList.getBack())));
            prices.append(" +");
        }
        if (!CollectionsUtil.isEmpty(orderCommodityList.getChange())) {
            prices.append("换货：¥" + StringFormatUtil.formatDouble(Commodity.getTotalDiffPrice(orderCommodityList.getChange())));
            prices.append(" +");
        }
        // Cutting the last character drops the final "+" and keeps its leading space. For example,
        // a sale of 10 and a return of 2 give "sale 10 + return -2 " followed by "= ¥ " and the
        // order total. When all three lists are empty, the line starts directly with "= ¥ ".
        String priceStr = prices.length() > 0 ? prices.substring(0, prices.length() - 1) : prices.toString();
        // The grand total shown is all_price when that string is non-empty, otherwise price; it is
        // displayed as stored and is not recomputed from the lists.
        String allpriceStr = priceStr + "= ¥ " + StringFormatUtil.formatDouble(!TextUtils.isEmpty(order.getAll_price()) ?
                order.getAll_price() : order.getPrice());
        allPrice.setText(allpriceStr);

        payInfo.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        payInfo.setText(getPayInfo(order));

        //销售
        if (!CollectionsUtil.isEmpty(orderCommodityList.getSell())) {
            // When the app is not in big-price mode, the price and quantity headers switch to
            // small-unit labels; the row values come from the commodity's toggle-aware getters.
            if (!YunXiaoBaoApplication.isBigPrice()) {
                sellPriceName.setText("小单价");
                sellUnitName.setText("小单位数量");
            }
            // allWeight is the layout weight of the visible columns: a base of 15, plus 4 when the
            // code column is shown, minus 3 without the production date, minus 2 without the shelf
            // life. It therefore ranges from 10 to 19. For example, code hidden, date shown and
            // shelf hidden gives 15 - 2 = 13.
            int allWeight = 3 * 5;
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
                codeSellName.setVisibility(View.VISIBLE);
                allWeight = allWeight + 4;
            } else {
                codeSellName.setVisibility(View.GONE);
            }
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())) {
                tableSellCreateTimeTitle.setVisibility(View.VISIBLE);
            } else {
                tableSellCreateTimeTitle.setVisibility(View.GONE);
                allWeight = allWeight - 3;
            }
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
                tableSellShelfTimeTitle.setVisibility(View.VISIBLE);
            } else {
                tableSellShelfTimeTitle.setVisibility(View.GONE);
                allWeight = allWeight - 2;
            }
            // Each commodity inflates one row with a 1-based index. The code, shelf-life and
            // production-date cells are hidden per row with the same flags as the headers, so the
            // cells stay aligned with the header columns.
            for (int i = 0; i < orderCommodityList.getSell().size(); i++) {
                Commodity commodity = orderCommodityList.getSell().get(i);
                // The row is inflated with a null parent, so it takes its layout parameters when
                // addView puts it into the list.
                View item = LayoutInflater.from(activity).inflate(R.layout.item_order_share_sell, null);
                ((TableText) item.findViewById(R.id.itemIndex)).setText((i + 1) + "");
                ((TableText) item.findViewById(R.id.itemName)).setText(commodity.getCommodity_typePrint()
                        + commodity.getName() + commodity.getTaste_namePrint());
                ((TableText) item.findViewById(R.id.itemSize)).setText(commodity.getSize());
                // The row's code cell shows the commodity's little_code, matching the header that
                // was made visible above.
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
                    ((TableText) item.findViewById(R.id.itemCode)).setText(commodity.getLittle_code());
                } else {
                    ((TableText) item.findViewById(R.id.itemCode)).setVisibility(View.GONE);
                }
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
                    ((TableText) item.findViewById(R.id.itemShelf)).setText(commodity.getShelf_life());
                } else {
                    ((TableText) item.findViewById(R.id.itemShelf)).setVisibility(View.GONE);
                }
                // Production time is printed with the sdf_yyyyMMdd format from DateUtil.
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())) {
                    ((TableText) item.findViewById(R.id.itemCreate)).setText(DateUtil.formatDateByFormat(commodity.getProduction_time(), DateUtil.sdf_yyyyMMdd));
                } else {
                    ((TableText) item.findViewById(R.id.itemCreate)).setVisibility(View.GONE);
                }
                ((TableText) item.findViewById(R.id.itemUnits)).setText(commodity.getCountStrWithPriceToggle());
                ((TableText) item.findViewById(R.id.itemPrice)).setText(commodity.getPrintPriceStrNoNeedChangePrice());
                ((TableText) item.findViewById(R.id.itemSellType)).setText(commodity.getSell_type());
                ((TableText) item.findViewById(R.id.itemTotalPrice)).setText((StringFormatUtil.formatDouble(
                        (TextUtils.isEmpty(commodity.getTotalPrice())) ? commodity.getAll_price() : commodity.getTotalPrice()) + "元"));
                // A row's total is totalPrice when that is non-empty, otherwise all_price, with
                // the 元 suffix added after formatting.
                sellCommdityList.addView(item);
            }
            // The count cell, the totals line and the payment line all get allWeight, so the
            // footer cells span the same width as the visible columns. The return and exchange
            // blocks set the same three weights again from the same flags, so they all end with
            // the same value.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sellCommdityAllCnt.getLayoutParams();
            layoutParams.weight = allWeight;
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) allPrice.getLayoutParams();
            layoutParams1.weight = allWeight;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) payInfo.getLayoutParams();
            layoutParams2.weight = allWeight;
            // The count cell shows PrintUtil.getBigUnit over the whole sales list.
            sellCommdityAllCnt.setText(PrintUtil.getBigUnit(orderCommodityList.getSell(), ""));
        } else {
            // An empty or missing sales list hides the whole sales table; the same rule applies to
            // the return and exchange tables.
            tableSell.setVisibility(View.GONE);
        }
        //退货
        if (!CollectionsUtil.isEmpty(orderCommodityList.getBack())) {
            // The return table mirrors the sales table: same row layout, same column flags and the
            // same weight formula, but it uses the back list.
            if (!YunXiaoBaoApplication.isBigPrice()) {
                backPriceName.setText("小单价");
                backUnitName.setText("小单位数量");
            }
            // Same weight rule as the sales table: 15, plus 4 for code, minus 3 without date,
            // minus 2 without shelf life.
            int allWeight = 3 * 5;
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
                codeBackName.setVisibility(View.VISIBLE);
                allWeight = allWeight + 4;
            } else {
                codeBackName.setVisibility(View.GONE);
            }
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())) {
                tableTuihuoCreateTimeTitle.setVisibility(View.VISIBLE);
            } else {
                tableTuihuoCreateTimeTitle.setVisibility(View.GONE);
                allWeight = allWeight - 3;
            }
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
                tableTuihuoShelfTimeTitle.setVisibility(View.VISIBLE);
            } else {
                tableTuihuoShelfTimeTitle.setVisibility(View.GONE);
                allWeight = allWeight - 2;
            }
            // Return rows are inflated from the sales row layout, so the column set is identical.
            // The indexes restart at 1 for this table.
            for (int i = 0; i < orderCommodityList.getBack().size(); i++) {
                Commodity commodity = orderCommodityList.getBack().get(i);
                View item = LayoutInflater.from(activity).inflate(R.layout.item_order_share_sell, null);
                ((TableText) item.findViewById(R.id.itemIndex)).setText((i + 1) + "");
                ((TableText) item.findViewById(R.id.itemName)).setText(commodity.getCommodity_typePrint()
                        + commodity.getName() + commodity.getTaste_namePrint());
                ((TableText) item.findViewById(R.id.itemSize)).setText(commodity.getSize());
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
                    ((TableText) item.findViewById(R.id.itemCode)).setText(commodity.getLittle_code());
                } else {
                    ((TableText) item.findViewById(R.id.itemCode)).setVisibility(View.GONE);
                }
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
                    ((TableText) item.findViewById(R.id.itemShelf)).setText(commodity.getShelf_life());
                } else {
                    ((TableText) item.findViewById(R.id.itemShelf)).setVisibility(View.GONE);
                }
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())) {
                    ((TableText) item.findViewById(R.id.itemCreate)).setText(DateUtil.formatDateByFormat(commodity.getProduction_time(), DateUtil.sdf_yyyyMMdd));
                } else {
                    ((TableText) item.findViewById(R.id.itemCreate)).setVisibility(View.GONE);
                }
                ((TableText) item.findViewById(R.id.itemUnits)).setText(commodity.getCountStrWithPriceToggle());
                ((TableText) item.findViewById(R.id.itemPrice)).setText(commodity.getPrintPriceStrNoNeedChangePrice());
                ((TableText) item.findViewById(R.id.itemSellType)).setText(commodity.getSell_type());
                ((TableText) item.findViewById(R.id.itemTotalPrice)).setText((StringFormatUtil.formatDouble(
                        (TextUtils.isEmpty(commodity.getTotalPrice())) ? commodity.getAll_price() : commodity.getTotalPrice()) + "元"));
                // A return row's total uses the same totalPrice-or-all_price choice as a sales
                // row.
                tuihuoCommdityList.addView(item);
            }

            // These three weights are set again here, with the same value the sales block would
            // give under the same flags.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tuihuoCommdityAllCnt.getLayoutParams();
            layoutParams.weight = allWeight;
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) allPrice.getLayoutParams();
            layoutParams1.weight = allWeight;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) payInfo.getLayoutParams();
            layoutParams2.weight = allWeight;
            tuihuoCommdityAllCnt.setText(PrintUtil.getBigUnit(orderCommodityList.getBack(), ""));
        } else {
            tableTuihuo.setVisibility(View.GONE);
        }

        //换货
        if (!CollectionsUtil.isEmpty(orderCommodityList.getChange())) {
            // Exchange rows show two items side by side, the replacement (change_ fields) and the
            // original, so they use their own row layout and a second weight.
            if (!YunXiaoBaoApplication.isBigPrice()) {
                changePriceName.setText("小单价");
                changeUnitName.setText("小单位数量");
            }
            int allWeight = 3 * 5;
            // changeWeightSum is the weight of the inner changeCommdityLL block in each row. It
            // starts at 18 and takes the same +4, -3 and -2 adjustments as allWeight; for example,
            // with every column shown it is 18 + 4 = 22.
            int changeWeightSum = 18;
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
                codeChangeName.setVisibility(View.VISIBLE);
                allWeight = allWeight + 4;
                changeWeightSum = changeWeightSum + 4;
            } else {
                codeChangeName.setVisibility(View.GONE);
            }
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())) {
                tableHuanhuoCreateTimeTitle.setVisibility(View.VISIBLE);
            } else {
                tableHuanhuoCreateTimeTitle.setVisibility(View.GONE);
                allWeight = allWeight - 3;
                changeWeightSum = changeWeightSum - 3;
            }
            if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
                tableHuanhuoShelfTimeTitle.setVisibility(View.VISIBLE);
            } else {
                tableHuanhuoShelfTimeTitle.setVisibility(View.GONE);
                allWeight = allWeight - 2;
                changeWeightSum = changeWeightSum - 2;
            }

            // The original item's name is prefixed by getHuanTypeStrByNum, while the replacement
            // name gets only its taste suffix.
            for (int i = 0; i < orderCommodityList.getChange().size(); i++) {
                Commodity commodity = orderCommodityList.getChange().get(i);
                View item = LayoutInflater.from(activity).inflate(R.layout.item_order_share_huan, null);
                ((TableText) item.findViewById(R.id.itemIndex)).setText((i + 1) + "");

                ((TableText) item.findViewById(R.id.itemName_change)).setText(commodity.getChange_name()
                        + commodity.getChange_taste_namePrint());
                ((TableText) item.findViewById(R.id.itemName)).setText(commodity.getHuanTypeStrByNum()
                        + commodity.getName() + commodity.getTaste_namePrint());

                ((TableText) item.findViewById(R.id.itemCode_change)).setText(commodity.getChange_little_code());
                ((TableText) item.findViewById(R.id.itemCode)).setText(commodity.getLittle_code());

                ((TableText) item.findViewById(R.id.itemSize_change)).setText(commodity.getChange_size());
                ((TableText) item.findViewById(R.id.itemSize)).setText(commodity.getSize());


                // When the code flag is off, both code cells are hidden after their text has been
                // set; with it on, they are filled again with the same values.
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())) {
                    ((TableText) item.findViewById(R.id.itemCode_change)).setText(commodity.getChange_little_code());
                    ((TableText) item.findViewById(R.id.itemCode)).setText(commodity.getLittle_code());
                } else {
                    ((TableText) item.findViewById(R.id.itemCode_change)).setVisibility(View.GONE);
                    ((TableText) item.findViewById(R.id.itemCode)).setVisibility(View.GONE);
                }
                // Shelf life for the replacement side is turned into text with + "" before
                // display; the original side is set directly.
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())) {
                    ((TableText) item.findViewById(R.id.itemShelf_change)).setText(commodity.getChange_shelf_life() + "");
                    ((TableText) item.findViewById(R.id.itemShelf)).setText(commodity.getShelf_life());
                } else {
                    ((TableText) item.findViewById(R.id.itemShelf)).setVisibility(View.GONE);
                    ((TableText) item.findViewById(R.id.itemShelf_change)).setVisibility(View.GONE);
                }
                // Both production dates use the sdf_yyyyMMdd format, and both cells are hidden
                // together when the create flag is off.
                if (CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())) {
                    ((TableText) item.findViewById(R.id.itemCreate_change)).setText(DateUtil.formatDateByFormat(commodity.getChange_production_time(), DateUtil.sdf_yyyyMMdd));
                    ((TableText) item.findViewById(R.id.itemCreate)).setText(DateUtil.formatDateByFormat(commodity.getProduction_time(), DateUtil.sdf_yyyyMMdd));
                } else {
                    ((TableText) item.findViewById(R.id.itemCreate_change)).setVisibility(View.GONE);
                    ((TableText) item.findViewById(R.id.itemCreate)).setVisibility(View.GONE);
                }
                ((TableText) item.findViewById(R.id.itemUnits_change)).setText(commodity.getChangeCountStrWithPriceToggle());
                ((TableText) item.findViewById(R.id.itemUnits)).setText(commodity.getCountStrWithPriceToggle());
                ((TableText) item.findViewById(R.id.itemPrice_change)).setText(commodity.getChangePrintPriceStrNoNeedChangePrice());
                ((TableText) item.findViewById(R.id.itemPrice)).setText(commodity.getPrintPriceStrNoNeedChangePrice());
                ((TableText) item.findViewById(R.id.itemTotalPrice)).setText(StringFormatUtil.formatDouble(commodity.getDiff_price()) + "元");
                // Each inflated row's changeCommdityLL gets changeWeightSum so that its inner
                // columns match the exchange table header. The row total shows diff_price, the
                // price difference, instead of a line total.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) item.findViewById(R.id.changeCommdityLL).getLayoutParams();
                layoutParams.weight = changeWeightSum;

                huanhuoCommdityList.addView(item);
            }
            // The footer weights are set once more from allWeight, with the same value as in the
            // earlier blocks.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) huanhuoCommdityAllCnt.getLayoutParams();
            layoutParams.weight = allWeight;
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) allPrice.getLayoutParams();
            layoutParams1.weight = allWeight;
            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) payInfo.getLayoutParams();
            layoutParams2.weight = allWeight;
            huanhuoCommdityAllCnt.setText(PrintUtil.getBigUnit(orderCommodityList.getChange(), ""));
        } else {
            tableHuanhuo.setVisibility(View.GONE);
        }

        // post defers the capture until the view has been laid out with all added rows; a capture
        // taken earlier would miss them.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The bitmap covers the full scroll content, not just the visible part.
                Bitmap bitmap = ViewUtils.shotScrollView(scrollView);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // The target height is w*h/1024 with a width of 1024. For example, a 1080 x 3000
                // capture has 3,240,000 pixels, giving setImgSize a height of 3164.
                int size=w*h;
                bitmap = BitmapUtil.setImgSize(bitmap,1024,(int)(size*1.0/1024));
                File imgFile = FileUtils.saveBitmap("shareBitmap", bitmap);
                // FileProvider.getUriForFile needs this authority to match a provider declared in
                // the manifest; otherwise it throws instead of returning a URI.
                Uri contentUri = FileProvider.getUriForFile(activity, "com.cloud.sale.fileprovider", imgFile);
                ShareUtils.shareBitmap2WX(activity, bitmap, contentUri);
                // The activity closes right after handing off the share, so opening this screen
                // shares the receipt once without waiting for the user.
                activity.finish();
            }
        });
    }

    /**
     * Builds the payment line from six string amounts: WeChat, Alipay, cash, debt, prepayment
     * offset and bank card. Each is parsed with coverString2Double and compared with zero.
     */
    private String getPayInfo(Order order) {
        StringBuilder payInfo = new StringBuilder();
        // When every amount parses as zero, the line is only the zero-sale text, and the money and
        // discount parts are skipped.
        if (
                CoverUtil.coverString2Double(order.getWechat()) == 0 &&
                        CoverUtil.coverString2Double(order.getAlipay()) == 0 &&
                        CoverUtil.coverString2Double(order.getCash()) == 0 &&
                        CoverUtil.coverString2Double(order.getDebt()) == 0 &&
                        CoverUtil.coverString2Double(order.getPay()) == 0 &&
                        CoverUtil.coverString2Double(order.getBank()) == 0) {
            payInfo.append("销售 0 ");
        } else {
            // Each non-zero amount adds its label, its formatted value and a "+". For example,
            // WeChat 20 and cash 30.5 give "WeChat 20 + cash 30.5 +" before trimming.
            if (CoverUtil.coverString2Double(order.getWechat()) != 0) {
                payInfo.append("微信：￥" + StringFormatUtil.formatDouble(order.getWechat()));
                payInfo.append("+");
            }
            if (CoverUtil.coverString2Double(order.getAlipay()) != 0) {
                payInfo.append("支付宝：￥" + StringFormatUtil.formatDouble(order.getAlipay()));
                payInfo.append("+");
            }
            if (CoverUtil.coverString2Double(order.getCash()) != 0) {
                payInfo.append("现金：￥" + StringFormatUtil.formatDouble(order.getCash()));
                payInfo.append("+");
            }
            if (CoverUtil.coverString2Double(order.getDebt()) != 0) {
                payInfo.append("欠款：￥" + StringFormatUtil.formatDouble(order.getDebt()));
                payInfo.append("+");
            }
            if (CoverUtil.coverString2Double(order.getPay()) != 0) {
                payInfo.append("抵扣预付款：￥" + StringFormatUtil.formatDouble(order.getPay()));
                payInfo.append("+");
            }
            if (CoverUtil.coverString2Double(order.getBank()) != 0) {
                payInfo.append("银行卡：￥" + StringFormatUtil.formatDouble(order.getBank()));
                payInfo.append("+");
            }
            // In this branch at least one amount was non-zero, so at least one "+" was appended,
            // and this removes the last one before "=" and the raw money value are added.
            payInfo = payInfo.delete(payInfo.length() - 1, payInfo.length());
            payInfo.append("=" + order.getMoney());
            // The bracketed part appears only when the discount rate differs from 1 or the
            // discount amount is non-zero. Inside it, the amount comes first, then three spaces,
            // then the rate followed by the 折 suffix.
            if (CoverUtil.coverString2Double(order.getDiscounts_rate()) != 1 || CoverUtil.coverString2Double(order.getDiscounts()) != 0) {
                payInfo.append("(");
                if (CoverUtil.coverString2Double(order.getDiscounts()) != 0) {
                    payInfo.append("优惠：￥" + StringFormatUtil.formatDouble(order.getDiscounts()));
                    payInfo.append("   ");
                }
                if (CoverUtil.coverString2Double(order.getDiscounts_rate()) != 1) {
                    payInfo.append("折扣：" + StringFormatUtil.formatDouble(order.getDiscounts_rate()) + "折");
                }
                payInfo.append(")");
            }
        }
        // An empty builder returns "", otherwise the built text.
        if (payInfo.length() == 0) {
            return "";
        } else {
            return payInfo.toString();
        }
    }

    /**
     * The share button runs the same capture, resize, save and share steps as the posted task, but
     * it leaves the activity open so the user can share again.
     */
    @OnClick({R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                Bitmap bitmap = ViewUtils.shotScrollView(scrollView);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // The resize uses the same arithmetic as the automatic share: width 1024 and
                // height w*h/1024.
                int size=w*h;
                bitmap = BitmapUtil.setImgSize(bitmap,1024,(int)(size*1.0/1024));
                File imgFile = FileUtils.saveBitmap("shareBitmap", bitmap);
                // The file is saved under the same "shareBitmap" name, and the content URI uses
                // the same FileProvider authority as the automatic share.
                Uri contentUri = FileProvider.getUriForFile(activity, "com.cloud.sale.fileprovider", imgFile);
                ShareUtils.shareBitmap2WX(activity, bitmap, contentUri);
                break;
        }
    }
}
