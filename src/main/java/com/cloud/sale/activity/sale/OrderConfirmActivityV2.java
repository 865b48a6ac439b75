/*
 * This is the final page of a sale. It shows the ticket image and offers printing, sharing,
 * returning to the main screens and opening the ticket window. Launch data is read in initIntent
 * with the same bundle keys as the confirmation page. Sharing makes two requests in sequence:
 * getSellContent fetches the order, and its result is handed to getCommodityList. getCommodityList
 * fetches the line items, may convert their prices to the small unit, and opens the share template
 * with both. The global show_price value is overwritten from the line-item response before
 * isBigPrice is consulted.
 */
package com.cloud.sale.activity.sale;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.OrderCommodityList;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.HashMap;
import java.util.Map;

public class OrderConfirmActivityV2 extends BaseSubActivity {
    @BindView(R.id.order_confirm_title)
    LinearLayout orderConfirmTitle;
    @BindView(R.id.order_confirm_iv)
    ImageView orderConfirmIv;
    @BindView(R.id.order_confirm_back)
    LinearLayout orderConfirmBack;
    @BindView(R.id.order_confirm_go)
    LinearLayout orderConfirmGo;
    private int type;
    private Customer customer;
    private Dialog dialog;
    private SellResult sellResult;
    private HashMap<String, String> otherParams;
    private Order order;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // A missing "INTEGER" entry leaves type at -1; both sellResult and order must be present,
        // because the click handlers and share requests dereference them unchecked.
        type = bundle.getInt("INTEGER", -1);
        customer = (Customer) bundle.getSerializable("BEAN");
        sellResult = (SellResult) bundle.getSerializable("BEAN1");
        order = (Order) bundle.getSerializable("BEAN2");
        otherParams = (HashMap<String, String>) bundle.getSerializable("MAP");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("完成订单");
        BitmapUtil.loadBitmap(activity, sellResult.getTicket(), orderConfirmIv, true);

    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_order_confirmv2;
    }

    /**
     * The share view has no field; it is bound only for this click.
     */
    @OnClick({R.id.order_confirm_back, R.id.order_confirm_go, R.id.order_confirm_iv, R.id.order_confirm_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_confirm_share:
                initShareData();
                break;
            case R.id.order_confirm_back:
                // Prints using the current data; a temporary order is replaced by null, so only a
                // saved order reaches the printout.
                PrintUtil.salePrintInPayPage(customer, sellResult, type, otherParams, order.getTemp() ? null : order);
                break;
            case R.id.order_confirm_go:
                // Does not start anything itself; it only calls killActivitiesExcept with the main
                // and JinDian activity classes.
                AppMgr.killActivitiesExcept(MainActivity.class, JinDianActivity.class);
                break;
            case R.id.order_confirm_iv:
                WeiXinKfWindow.show(activity, sellResult.getTicket());
                break;
        }
    }

    /**
     * The request uses the id of the order received in the bundle.
     */
    private void initShareData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", order.getId());
        // The callback's parameter shadows the order field; the fetched order is what reaches
        // getCommodityList as mOrder.
        OrderApiExecute.getInstance().getSellContent(new ProgressSubscriber<Order>(activity) {
            @Override
            public void onNext(Order order) {
                getCommodityList(order);
            }
        }, params);
    }

    /**
     * 加载订单商品，非大单位价格时换算为小单位价格，然后打开分享模板
     */
    private void getCommodityList(final Order mOrder) {
        Map<String, String> params = new HashMap<>();
        // Reads getOrder_id from the bundle's order field, not from the fetched mOrder.
        params.put("id", "" + order.getOrder_id());
        OrderApiExecute.getInstance().getSellCommodityList(new ProgressSubscriber<OrderCommodityList>(activity) {
            @Override
            public void onNext(OrderCommodityList orderCommodityList) {
                // Stored globally first, so isBigPrice below sees the value from this response.
                YunXiaoBaoApplication.show_price = orderCommodityList.getShow_price();
                // Conversion runs only for a non-empty list and only when not in big-price mode;
                // otherwise prices go to the template as received.
                if (!CollectionsUtil.isEmpty(orderCommodityList.getSell()) && !YunXiaoBaoApplication.isBigPrice()) {
                    for (Commodity commodity : orderCommodityList.getSell()) {
                        // cc is the number of small units per big unit. For example, big_centre
                        // "10" and centre_little "12" give 120, so a sell_price of "240" becomes
                        // 240/120, formatted as 2.
                        int cc = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                        commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / cc));
                        commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / cc));
                    }
                }
                // Exchange items hold two price pairs: the change prices are divided by the
                // change-unit factor, and the ordinary prices are then divided by the item's own
                // factor, with cc reused for both.
                if (!CollectionsUtil.isEmpty(orderCommodityList.getChange()) && !YunXiaoBaoApplication.isBigPrice()) {
                    for (Commodity commodity : orderCommodityList.getChange()) {
                        int cc = CoverUtil.coverString2Int(commodity.getChange_big_centre()) * CoverUtil.coverString2Int(commodity.getChange_centre_little());
                        commodity.setChange_sell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getChange_sell_price()) / cc));
                        commodity.setChange_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getChange_price()) / cc));
                        cc = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                        commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / cc));
                        commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / cc));
                    }
                }
                // Returned items are converted the same way as sold items.
                if (!CollectionsUtil.isEmpty(orderCommodityList.getBack()) && !YunXiaoBaoApplication.isBigPrice()) {
                    for (Commodity commodity : orderCommodityList.getBack()) {
                        int cc = CoverUtil.coverString2Int(commodity.getBig_centre()) * CoverUtil.coverString2Int(commodity.getCentre_little());
                        commodity.setSell_price(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getSell_price()) / cc));
                        commodity.setPrice(StringFormatUtil.formatDouble(CoverUtil.coverString2Double(commodity.getPrice()) / cc));
                    }
                }
                // Opens the template with the fetched order and the list, whether or not any
                // prices were converted.
                ActivityUtils.OrderShareTemplateActivity(activity, mOrder, orderCommodityList);

            }
        }, params);
    }
}
