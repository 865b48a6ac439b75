/*
 * Shows the ticket image for a sale and lets the user either go back to the customer's list of
 * orders awaiting payment or go on to payment. All state arrives through the launch bundle in
 * initIntent, which must run before initPageView reads sellResult. To proceed, the screen chooses
 * between two payment screens by getPay_mobile. When getOrder_sign is not 2, it first asks the
 * server through checkOrderStatus and continues only if the returned check status is 1; otherwise
 * it shows a dialog. After a payment screen is opened, killActivitiesExcept is called with the
 * main, JinDian and chosen payment activity classes.
 */
package com.cloud.sale.activity.sale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.activity.sell.SellPayActivity;
import com.cloud.sale.activity.sell.SellPayActivityV2;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.CheckStatus;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.HashMap;

public class OrderConfirmActivity extends BaseSubActivity {
    @BindView(R.id.order_confirm_title)
    LinearLayout orderConfirmTitle;
    @BindView(R.id.order_confirm_iv)
    ImageView orderConfirmIv;
    @BindView(R.id.order_confirm_back)
    TextView orderConfirmBack;
    @BindView(R.id.order_confirm_go)
    TextView orderConfirmGo;
    /**
     * Defaults to -1 when the bundle has no "INTEGER" entry; it is passed through unchanged to
     * whichever payment screen opens.
     */
    private int type;
    private Customer customer;
    /**
     * Held in a field so the dialog's own click listener can dismiss the same instance that
     * showConfirmDialog returned.
     */
    private Dialog dialog;
    private SellResult sellResult;
    /**
     * Extra request parameters that this screen only forwards to the payment screen.
     */
    private HashMap<String, String> otherParams;
    private Order order;

    /**
     * Every serializable key is cast straight to its type; a missing key yields null, and
     * sellResult is dereferenced later without a check, so callers must supply "BEAN1".
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        type = bundle.getInt("INTEGER", -1);
        customer = (Customer) bundle.getSerializable("BEAN");
        sellResult = (SellResult) bundle.getSerializable("BEAN1");
        otherParams = (HashMap<String, String>) bundle.getSerializable("MAP");
        order = (Order) bundle.getSerializable("BEAN2");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("确认订单");

        // The same ticket is reused by WeiXinKfWindow when the image is tapped.
        BitmapUtil.loadBitmap(activity, sellResult.getTicket(), orderConfirmIv, true);

    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_order_confirm;
    }

    @OnClick({R.id.order_confirm_back, R.id.order_confirm_go, R.id.order_confirm_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the pay-orders list for the same customer and then finishes, so this
            // confirmation page does not stay on the back stack.
            case R.id.order_confirm_back:
                ActivityUtils.PayOrdersListActivity(activity, customer);
                finish();
                break;
            case R.id.order_confirm_go:
                // An order_sign of 2 skips the server status check and goes straight to payment.
                if (sellResult.getOrder_sign() == 2) {
                    if (sellResult.getPay_mobile() == 1) {
                        // The V2 payment screen gets no order here, and after the status check it
                        // gets an explicit null; only SellPayActivity ever receives the order.
                        ActivityUtils.SellPayActivityV2(activity, customer, sellResult, type, otherParams);
                        AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivityV2.class);
                    } else {
                        ActivityUtils.SellPayActivity(activity, customer, sellResult, type, otherParams,order);
                        AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivity.class);
                    }
                } else {
                    // The check is keyed by the sale's order id plus acc_id, both taken from
                    // sellResult.
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", sellResult.getOrder_id());
                    params.put("acc_id", sellResult.getAcc_id());
                    OrderApiExecute.getInstance().checkOrderStatus(new ProgressSubscriber<CheckStatus>(activity, orderConfirmGo) {
                        @Override
                        public void onNext(CheckStatus checkStatus) {
                            // Only a check status of exactly 1 lets payment continue; any other
                            // value falls through to the notice dialog.
                            if (checkStatus.getCheck_status() == 1) {
                                if (sellResult.getPay_mobile() == 1) {
                                    ActivityUtils.SellPayActivityV2(activity, customer, sellResult, type, otherParams,null);
                                    AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivityV2.class);
                                } else {
                                    ActivityUtils.SellPayActivity(activity, customer, sellResult, type, otherParams,order);
                                    AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class, SellPayActivity.class);
                                }

                            } else {
                                // The positive button just dismisses the dialog and no negative
                                // listener is given, so the user stays on this page and can tap go
                                // again after the customer confirms.
                                OrderConfirmActivity.this.dialog = DialogHelper1.showConfirmDialog(activity, "提示", " 此订单客户尚未确认。请让客户微信扫码，确认订单无误后，再点击付款按钮！", "确定", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        OrderConfirmActivity.this.dialog.dismiss();
                                    }
                                }, null);
                            }
                        }
                    }, params);
                }
                break;
            case R.id.order_confirm_iv:
                WeiXinKfWindow.show(activity,sellResult.getTicket());
                break;
        }
    }
}
