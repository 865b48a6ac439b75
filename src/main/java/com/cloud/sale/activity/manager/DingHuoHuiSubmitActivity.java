/*
 * Shows the commodities chosen for one customer's payment order, totals their prices and submits
 * the order. Type 14 splits the list into sale and gift sections, and only sale rows feed the
 * total; type 15 puts every commodity in the sale section. Each DinghuohuiCommodityView keeps its
 * current line price as its tag, and calaTotalPrice sums those tags into the price form field.
 * save turns each row back into a Commodity, checks quantities, serializes the list as JSON and
 * posts the order.
 */
package com.cloud.sale.activity.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.view.DinghuohuiCommodityView;
import com.google.gson.Gson;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.ArrayList;
import java.util.Map;

public class DingHuoHuiSubmitActivity extends BaseFormViewActivity {

    @BindView(R.id.comodity_ll)
    LinearLayout comodityLl;
    @BindView(R.id.comodity_ll_root)
    LinearLayout comodityLlRoot;
    @BindView(R.id.comodity_zenghuo_ll)
    LinearLayout comodityZengHuoLl;
    @BindView(R.id.comodity_zenghuo_ll_root)
    LinearLayout comodityZengHuoLlRoot;
    @BindView(R.id.backup_et)
    EditText backupEt;
    /**
     * Customer and commodities come from the launching bundle under BEAN and LIST; both are
     * required.
     */
    Customer customer;
    ArrayList<Commodity> commodities;

    int type;//14:交款赠货;15：交款变价
    private Gson gson;
    private FormView priceFormView;
    /**
     * Sale rows for type 14; stays empty for type 15, whose views are built straight from
     * commodities.
     */
    ArrayList<Commodity> commoditiesSell = new ArrayList<>();
    ArrayList<Commodity> commoditiesZenghuo = new ArrayList<>();

    @Override
    protected boolean initIntent(Bundle bundle) {
        customer = (Customer) bundle.getSerializable("BEAN");
        commodities = (ArrayList<Commodity>) bundle.getSerializable("LIST");
        // A missing INTEGER defaults to type 14.
        type = bundle.getInt("INTEGER", 14);
        // Returning false rejects the launch when the customer is absent or no commodities were
        // passed.
        if (customer == null || CollectionsUtil.isEmpty(commodities)) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID()
    {
        return R.layout.activity_dinghuohui_submit;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        if (type == 14) {
            setTitle("交款赠货清单");
        } else if (type == 15) {
            setTitle("交款变价清单");
        }
        gson = new Gson();
        if (type == 14) {
            for (Commodity commodity : commodities) {
                // A row whose sell_type is neither value lands in neither list and gets no view;
                // sell_type must be non-null here.
                if (commodity.getSell_type().equals("正常销售")) {
                    commoditiesSell.add(commodity);
                } else if (commodity.getSell_type().equals("赠品")) {
                    commoditiesZenghuo.add(commodity);
                }
            }

            if (!CollectionsUtil.isEmpty(commoditiesSell)) {
                for (Commodity commoditie : commoditiesSell) {
                    DinghuohuiCommodityView dinghuohuiCommodityView = new DinghuohuiCommodityView(activity, commoditie,
                            2, type);
                    // Only sale rows report price changes, so gift rows never change the total.
                    dinghuohuiCommodityView.registerPriceChangeEvent(new DinghuohuiCommodityView.PriceChangeEvent() {
                        @Override
                        public void priceChange(double price) {
                            calaTotalPrice();
                        }
                    });
                    comodityLl.addView(dinghuohuiCommodityView);
                }
            } else {
                // An empty section hides its whole container.
                comodityLlRoot.setVisibility(View.GONE);
            }
            if (!CollectionsUtil.isEmpty(commoditiesZenghuo)) {
                for (Commodity commoditie : commoditiesZenghuo) {
                    DinghuohuiCommodityView dinghuohuiCommodityView = new DinghuohuiCommodityView(activity, commoditie,
                            2, type);
                    comodityZengHuoLl.addView(dinghuohuiCommodityView);
                }
            } else {
                comodityZengHuoLlRoot.setVisibility(View.GONE);
            }
        } else {
            // Type 15 has no gift section; every commodity becomes a priced sale row.
            comodityZengHuoLlRoot.setVisibility(View.GONE);
            for (Commodity commoditie : commodities) {
                DinghuohuiCommodityView dinghuohuiCommodityView = new DinghuohuiCommodityView(activity, commoditie, 2,
                        type);
                dinghuohuiCommodityView.registerPriceChangeEvent(new DinghuohuiCommodityView.PriceChangeEvent() {
                    @Override
                    public void priceChange(double price) {
                        calaTotalPrice();
                    }
                });
                comodityLl.addView(dinghuohuiCommodityView);
            }
        }
        // Computes the starting total; priceFormView must already be set by inflateFormView at
        // this point.
        calaTotalPrice();
    }


    @Override
    protected void inflateFormView() {
        // The customer row is display-only but still submits merchant_id.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("客户")
                .isRequire(true)
                .isShowRequire(false)
                .value(customer.getName())
                .field("merchant_id", customer.getValue().toString())
                .create());
        // Kept in a field so calaTotalPrice can overwrite its text and its submitted value.
        formViewContent.addView(priceFormView = new FormView.FormViewBuilder(activity).title("付款总额")
                .isRequire(true)
                .isShowRequire(false)
                .type(FormViewController.FormViewType.text)
                .field("price", "")
                .create());
        // create_time starts as null and is marked required, so the user picks the payment date.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("付款日期")
                .isRequire(true)
                .isShowRequire(false)
                .type(FormViewController.FormViewType.select_time_ymd)
                .field("create_time", null)
                .create());
        // Display-only: it has no field, so nothing is submitted for it.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("类型")
                .value(type == 14 ? "交款赠货" : "交款变价")
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("业务员")
                .isRequire(true)
                .isShowRequire(false)
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack actionCallBack) {
                        // Staff options come from GlobalDataPresenter with code 24; the default
                        // selection is the logged-in user's id.
                        GlobalDataPresenter.getInstance().getStaffList(24, actionCallBack);
                    }
                })
                .field("staff_id", YunXiaoBaoApplication.getUser_2().getId())
                .create());

    }


    private void calaTotalPrice() {
        double totalPrice = 0;
        // Only the sale container is summed, and each child's tag must be a numeric string; tags
        // 12.5 and 7.5 give 20.
        for (int i = 0; i < comodityLl.getChildCount(); i++) {
            double itemPrice = Double.parseDouble(((DinghuohuiCommodityView) comodityLl.getChildAt(i)).getTag().toString());
            totalPrice += itemPrice;
        }
        priceFormView.formviewText.setText("¥ " + StringFormatUtil.formatDouble(totalPrice));
        // Text, value, fieldValue and tag all get the same formatted total, so the shown price and
        // the submitted price agree.
        priceFormView.P.value = StringFormatUtil.formatDouble(totalPrice);
        priceFormView.P.fieldValue = StringFormatUtil.formatDouble(totalPrice);
        priceFormView.setTag(StringFormatUtil.formatDouble(totalPrice));
    }

    @Override
    protected void save(Map<String, String> params) {
        // Type 14 posts order_type 7; any other type posts 8.
        params.put("order_type", type == 14 ? "7" : "8");

        ArrayList<Commodity> finalCommodities = new ArrayList<>();

        for (int i = 0; i < comodityLl.getChildCount(); i++) {
            // A null from handleCommodity ends the save here with no message, before anything is
            // sent.
            Commodity item = ((DinghuohuiCommodityView) comodityLl.getChildAt(i)).handleCommodity();
            if (item == null)
                return;
            // Each row goes through changePriceByXiaoSouSet before it is collected.
            item.changePriceByXiaoSouSet();
            finalCommodities.add(item);
        }
        for (int i = 0; i < comodityZengHuoLl.getChildCount(); i++) {
            Commodity item = ((DinghuohuiCommodityView) comodityZengHuoLl.getChildAt(i)).handleCommodity();
            if (item == null)
                return;
            item.changePriceByXiaoSouSet();
            finalCommodities.add(item);
        }
        // Runs after all rows are collected: a row whose big, centre and little unit counts all
        // convert to 0 stops the save with a toast naming that commodity.
        for (Commodity finalCommodity : finalCommodities) {
            if (CoverUtil.coverString2Int(finalCommodity.getBig_unit()) == 0
                    && CoverUtil.coverString2Int(finalCommodity.getCentre_unit()) == 0
                    && CoverUtil.coverString2Int(finalCommodity.getLittle_unit()) == 0) {
                ToastUtils.showErrorToast(finalCommodity.getName() + "的数量不能为0哦!");
                return;
            }
        }
        // The whole list, sale rows first and then gift rows, is sent as one JSON array.
        params.put("commodity_sell", gson.toJson(finalCommodities));

        if (!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }

        // formViewSave is passed to the subscriber along with the activity; on success
        // toastAndFinifh gets a runnable that opens MainActivity.
        OrderApiExecute.getInstance().addOrder(new ProgressSubscriber(activity, formViewSave) {
            @Override
            public void onNext(Object data) {
                toastAndFinifh("下单成功", new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.MainActivity(activity);
                    }
                });

            }
        }, params);
    }


}
