/*
 * Shows the in-store screen for one customer visit. It takes a Customer and a JinDian visit record
 * from the launching bundle, fills in debt, prepaid balance and the QR image, and shows or hides
 * action buttons by the user's role flags in YunXiaoBaoApplication. Each onResume reloads the
 * visit from the server, refreshes the badge counts and copies selected fields back into the held
 * JinDian, so the click handlers read fresh debt, balance and owe values. Both initPageView and
 * onResume replace the shared user's warehouse list with the visit's sell warehouse, which the
 * exchange-delivery action reads at index 0. Back navigation is swallowed, so the screen is left
 * through the leave-store flow.
 */
package com.cloud.sale.activity.sale;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.JinDian;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.LiDianEvent;
import com.cloud.sale.window.BindWechatWindow;
import com.cloud.sale.window.WeiXinKfWindow;
import com.kyleduo.switchbutton.SwitchButton;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for a visit in progress; most buttons open another screen with the customer, and the
 * leave-store button ends the visit.
 */
public class JinDianActivity extends BaseSubActivity {

    @BindView(R.id.customer_name)
    TextView customerName;
    @BindView(R.id.qiankuan_tv)
    TextView qiankuanTv;
    @BindView(R.id.lishiqiankuan)
    TextView lishiqiankuan;
    @BindView(R.id.yufukuan_tv)
    TextView yufukuanTv;
    @BindView(R.id.qiankuan_btn)
    TextView qiankuanBtn;
    @BindView(R.id.yufukuan_btn)
    TextView yufukuanBtn;
    @BindView(R.id.lishijiaoyi)
    TextView lishijiaoyi;
    @BindView(R.id.qrcode)
    ImageView qrcode;
    @BindView(R.id.qianhuojiaoyi)
    TextView qianhuojiaoyi;
    @BindView(R.id.kaishijiaoyi)
    TextView kaishijiaoyi;
    @BindView(R.id.peisong_jiaoyi)
    TextView peisongJiaoyi;
    @BindView(R.id.peisong_huanhuo)
    TextView peisong_huanhuo;
    @BindView(R.id.lidian)
    LinearLayout lidian;
    @BindView(R.id.daifukuan)
    LinearLayout daifukuan;
    @BindView(R.id.daifukuan_count)
    TextView daifukuan_count;
    @BindView(R.id.tuihujiaoyi)
    TextView tuihujiaoyi;
    @BindView(R.id.huanhuojiaoyi)
    RelativeLayout huanhuojiaoyi;
    @BindView(R.id.chexiaojiaoyiLL)
    LinearLayout chexiaojiaoyiLL;
    @BindView(R.id.jindiandaka)
    TextView jindiandaka;
    @BindView(R.id.bind_status)
    TextView bind_status;
    @BindView(R.id.chenliefeiyong)
    TextView chenliefeiyong;
    @BindView(R.id.lishiLL)
    LinearLayout lishiLL;
    @BindView(R.id.lishiLL1)
    LinearLayout lishiLL1;
    @BindView(R.id.chenlie_count)
    TextView chenlie_count;
    @BindView(R.id.huanhuojiaoyi_count)
    TextView huanhuojiaoyi_count;
    @BindView(R.id.price_toggle)
    SwitchButton price_toggle;
    @BindView(R.id.price_hint)
    TextView price_hint;

    /**
     * Customer from the bundle under "BEAN"; its getValue() string is used as the merchant id in
     * every request and web URL.
     */
    Customer customer;
    /**
     * Visit record from the bundle under "BEAN1"; onResume overwrites some of its fields with
     * server data, so handlers read current values.
     */
    JinDian jinDian;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Neither value is null-checked here, yet initPageView and onResume dereference both, so
        // the launcher must supply both keys.
        customer = (Customer) bundle.getSerializable("BEAN");
        jinDian = (JinDian) bundle.getSerializable("BEAN1");
        return super.initIntent(bundle);
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_jindian;
    }

    @Override
    protected void initPageView() {
        super.initPageView();

        setTitle("进店");


        // With an empty sell-warehouse id, the shared list keeps whatever it held before, which
        // can be empty or null and is checked in the exchange-delivery case.
        if (!TextUtils.isEmpty(jinDian.getWarehouse_sell())) {
            Warehouse warehouse = new Warehouse();
            warehouse.setId(jinDian.getWarehouse_sell());
            warehouse.setName(jinDian.getWarehouse_name());
            // Clearing or creating the list before add(0, ...) leaves it with exactly one
            // warehouse, the visit's sell warehouse.
            if (YunXiaoBaoApplication.getUser_2().getWarehouse() == null) {
                YunXiaoBaoApplication.getUser_2().setWarehouse(new ArrayList<Warehouse>());
            } else {
                YunXiaoBaoApplication.getUser_2().getWarehouse().clear();
            }
            YunXiaoBaoApplication.getUser_2().getWarehouse().add(0, warehouse);
        }

        customerName.setText(customer.getName());
        //qiankuan_tv
        qiankuanTv.setText("¥ " + StringFormatUtil.formatDouble(jinDian.getDebt()));
        //yufukuan_tv
        yufukuanTv.setText("¥ " + StringFormatUtil.formatDouble(jinDian.getMoney()));
        //qrcode
        BitmapUtil.loadBitmap(activity, jinDian.getTicket(), qrcode, true);

        // A check_login of 1 hides the check-in button; any other value shows it.
        jindiandaka.setVisibility((jinDian.getCheck_login() == 1) ? View.GONE : View.VISIBLE);

        // Three role branches set visibility; views not named in a branch keep their layout
        // defaults.
        if (YunXiaoBaoApplication.isSaleMan_Send()) {

            // Send role hides the undo row and the start-trade button, and shows return, exchange
            // delivery and pending payment.
            chexiaojiaoyiLL.setVisibility(View.GONE);
            tuihujiaoyi.setVisibility(View.VISIBLE);
            kaishijiaoyi.setVisibility(View.GONE);
            peisong_huanhuo.setVisibility(View.VISIBLE);
            daifukuan.setVisibility(View.VISIBLE);
        } else if (YunXiaoBaoApplication.isSaleMan_Run()) {
            // Run role hides the same buttons, swaps the history row for its alternate, and
            // relabels the delivery button "开始下单", which onViewClicked then routes to commodity
            // choice.
            chexiaojiaoyiLL.setVisibility(View.GONE);
            kaishijiaoyi.setVisibility(View.GONE);
            lishiLL.setVisibility(View.GONE);
            tuihujiaoyi.setVisibility(View.VISIBLE);
            peisong_huanhuo.setVisibility(View.VISIBLE);
            lishiLL1.setVisibility(View.VISIBLE);
            peisongJiaoyi.setText("开始下单");
        } else {
            // Any other role shows pending payment and hides exchange delivery.
            daifukuan.setVisibility(View.VISIBLE);
            peisong_huanhuo.setVisibility(View.GONE);
        }

        // A wechat value of 0 opens the binding window 200 ms later on the UI thread instead of
        // during initPageView; otherwise the binding status label is hidden.
        if (jinDian.getWechat() == 0)
            customerName.postDelayed(new Runnable() {
                @Override
                public void run() {
                    //弹窗
                    BindWechatWindow.show(activity, customer.getValue().toString(), jinDian.getTicket());
                }
            }, 200);
        else
            bind_status.setVisibility(View.GONE);

        //如果有变大单位价格
        price_toggle.setChecked(jinDian.getShow_price() == 1);
        // Sets the hint text for the initial toggle state, because the toggle's listener is not
        // yet attached.
        setPriceHint(jinDian.getShow_price() == 1 ? true : false);
        // The listener is attached after setChecked, so the initial state is not sent to the
        // server; only user changes trigger a request.
        price_toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same text as setPriceHint, chosen from the new checked state.
                price_hint.setText(b ? "打印显示大单位售价" : "打印显示小单位售价");

                //告诉后台是变大显示还是变小显示
                Map<String, String> bodyMap = new HashMap();
                // The merchant id is taken from the visit record here, not from the customer as in
                // other requests.
                bodyMap.put("merchant_id", jinDian.getMerchant_id());
                // The boolean is converted through CoverUtil before being sent as a string.
                bodyMap.put("show_price", "" + CoverUtil.coverBoolean2int(b));
                // The response is ignored; the toggle keeps its new state and this code does not
                // roll it back.
                MerchantApiExecute.getInstance().setShopPrice(new NoProgressSubscriber<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                    }
                }, bodyMap);

            }
        });
    }


    /**
     * Sets the hint text only; it sends nothing to the server.
     */
    private void setPriceHint(boolean biger) {
        price_hint.setText(biger ? "打印显示大单位售价" : "打印显示小单位售价");
    }

    @OnClick({R.id.lishijiaoyi, R.id.qiankuan_btn, R.id.qrcode, R.id.lishijiaoyi1
            , R.id.qianhuojiaoyi, R.id.kaishijiaoyi, R.id.peisong_jiaoyi, R.id.tuihujiaoyi
            , R.id.huanhuojiaoyi, R.id.lishiqiankuan, R.id.lishiqiankuan1, R.id.lidian
            , R.id.yufukuan_btn, R.id.jindiandaka, R.id.daifukuan, R.id.chenliefeiyong
            , R.id.peisong_huanhuo})
    public void onViewClicked(View view) {
        // A click judged to be a double click returns at once, so every action below is guarded.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Exchange delivery needs the warehouse set from the visit data; with none it shows
            // "没有可用仓库" and goes nowhere.
            case R.id.peisong_huanhuo:
                //开始配送换货
                if (YunXiaoBaoApplication.getUser_2().getWarehouse() == null
                        || YunXiaoBaoApplication.getUser_2().getWarehouse().isEmpty()) {
                    ToastUtils.showErrorToast("没有可用仓库");
                    break;
                }
                // Always passes the first warehouse, the single entry written by initPageView or
                // onResume.
                ActivityUtils.ChooseCommodityActivity(activity, null,
                        customer, 45, null, false, YunXiaoBaoApplication.getUser_2().getWarehouse().get(0));

                break;
            // Assistants and bosses get the boss web path, everyone else the staff path; both
            // append the customer id as mid.
            case R.id.chenliefeiyong:
                //陈列协议
                if (YunXiaoBaoApplication.isAssistant() || YunXiaoBaoApplication.isBoss())
                    ActivityUtils.WebViewActivity(activity
                            , "陈列协议"
                            , "boss/web_boss/homepage/enter-store/store-display/store-display-index.html?mid=" + customer.getValue().toString()
                            , customer);
                else
                    ActivityUtils.WebViewActivity(activity
                            , "陈列协议"
                            , "app_staff/web_staff/homepage/enter-store/store-display/store-display-index.html?mid=" + customer.getValue().toString()
                            , customer);

                break;
            case R.id.jindiandaka:
                //进店打卡
                ActivityUtils.JinDianDaKaActivity(activity, jinDian);
                break;
            case R.id.daifukuan:
                //待付款
                ActivityUtils.PayOrdersListActivity(activity, customer);
                break;
            case R.id.tuihujiaoyi:
                //退货
                ActivityUtils.ChooseCommodityActivity(activity, customer, 27);
                break;
            // getOwe comes from the last onResume refresh, so the exchange screen opens only while
            // the server reports owed goods.
            case R.id.huanhuojiaoyi:
                //换货
                if (jinDian.getOwe() > 0)
                    ActivityUtils.HuanHuoJiaoyiActivity(activity, customer);
                else
                    ToastUtils.showErrorToast("客户没有欠货");
                break;
            case R.id.lishijiaoyi:
            case R.id.lishijiaoyi1:
                //历史交易
                ActivityUtils.WebViewActivity(activity, "历史交易", "app_staff/web_staff/manage/business-deal-history/business-deal-history-index.html?mid=" + customer.getValue().toString());
                break;
            case R.id.qiankuan_btn:
                // Debt is a string converted to double; a debt of zero or less shows "该客户没有欠款"
                // instead of opening debt recovery.
                if (CoverUtil.coverString2Double(jinDian.getDebt()) <= 0) {
                    ToastUtils.showErrorToast("该客户没有欠款");
                } else {
                    //回收欠款
                    Wanglaizhang wl = new Wanglaizhang();
                    wl.setName(customer.getName());
                    wl.setMerchant_id(customer.getValue().toString());
                    wl.setDebt(jinDian.getDebt());
                    wl.setMoney(jinDian.getMoney());
                    wl.setMerchant_tel(customer.getTel());

                    // Passes the recovery choice with its icon, label "回收欠款" and type 4.
                    ChooseType chooseType = new ChooseType(R.mipmap.ic_jsqk, "回收欠款", 4);
                    ActivityUtils.ChooseQianKuanActivity(activity, wl, chooseType);
                }
                break;
            case R.id.yufukuan_btn:
                //充值
                Wanglaizhang wangLaiZhang = new Wanglaizhang();
                wangLaiZhang.setName(customer.getName());
                wangLaiZhang.setMerchant_id(customer.getValue().toString());
                wangLaiZhang.setDebt(jinDian.getDebt());
                wangLaiZhang.setMoney(jinDian.getMoney());
                wangLaiZhang.setMerchant_tel(customer.getTel());
                // fromJinDian is set only on this prepayment path, not on the debt-recovery entry
                // above.
                wangLaiZhang.fromJinDian = true;
                ActivityUtils.BrandYuFuKuanListActivity(activity, wangLaiZhang);
                break;
            case R.id.qrcode:
                //弹出二维码
                WeiXinKfWindow.show(activity, jinDian.getTicket());
                break;
            case R.id.lishiqiankuan:
            case R.id.lishiqiankuan1:
                //历史欠款
                ActivityUtils.WebViewActivity(activity, "历史欠款", "app_staff/manage/arrears/detail.html?mid=" + customer.getValue().toString());
                break;
            case R.id.qianhuojiaoyi:
                //欠货交易
                ActivityUtils.ChooseCommodityActivity(activity, customer, 19);
                break;
            case R.id.peisong_jiaoyi:
                // Matches the Run-role relabel in initPageView: that role goes to commodity
                // choice, others to the delivery trade screen.
                if (YunXiaoBaoApplication.isSaleMan_Run()) {

                    ActivityUtils.ChooseCommodityActivity(activity, customer, 28);
                } else
                    ActivityUtils.PeiSongJiaoyiActivity(activity, customer);
                break;
            case R.id.kaishijiaoyi:
                //开始交易
                ActivityUtils.ChooseCommodityActivity(activity, customer, 18);
                break;
            case R.id.lidian:
                //离店
                if (CoverUtil.coverInt2Boolean(jinDian.getCheck_photo()) || CoverUtil.coverInt2Boolean(jinDian.getCheck_remark())) {
                    //弹出离店窗口界面
                    ActivityUtils.LiDianActivity(activity, jinDian);
                } else {
                    lidian();
                }
                break;
        }
    }

    /**
     * Sends the check-out request using the visit's check_id and adds the location only when one
     * is known.
     */
    private void lidian() {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("id", jinDian.getCheck_id());
        if (YunXiaoBaoApplication.currentLoc != null) {
            bodyMap.put("latitude", "" + YunXiaoBaoApplication.currentLoc.latitude);
            bodyMap.put("longitude", "" + YunXiaoBaoApplication.currentLoc.longitude);
        }
        MerchantApiExecute.getInstance().outMerchant(new ProgressSubscriber<Object>(activity, lidian) {
            @Override
            public void onNext(Object jinDian) {
                // On success it posts LiDianEvent and closes every activity except MainActivity,
                // which finishes this screen because back is blocked.
                EventBus.getDefault().post(new LiDianEvent());
                AppMgr.killActivitiesExcept(MainActivity.class);
            }
        }, bodyMap);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //请求数据
        Map<String, String> bodyMap = new HashMap();
        bodyMap.put("merchant_id", customer.getValue().toString());
        bodyMap.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        if (YunXiaoBaoApplication.currentLoc != null) {
            bodyMap.put("latitude", "" + YunXiaoBaoApplication.currentLoc.latitude);
            bodyMap.put("longitude", "" + YunXiaoBaoApplication.currentLoc.longitude);
        }
        // The onNext parameter shadows the jinDian field, so the field is reached through
        // JinDianActivity.this below.
        MerchantApiExecute.getInstance().getMerchantInfo(new ProgressSubscriber<JinDian>(activity) {
            @Override
            public void onNext(JinDian jinDian) {
                // Repeats the warehouse replacement from initPageView with the fresh server value.
                if (!TextUtils.isEmpty(jinDian.getWarehouse_sell())) {
                    Warehouse warehouse = new Warehouse();
                    warehouse.setId(jinDian.getWarehouse_sell());
                    warehouse.setName(jinDian.getWarehouse_name());
                    if (YunXiaoBaoApplication.getUser_2().getWarehouse() == null) {
                        YunXiaoBaoApplication.getUser_2().setWarehouse(new ArrayList<Warehouse>());
                    } else {
                        YunXiaoBaoApplication.getUser_2().getWarehouse().clear();
                    }
                    YunXiaoBaoApplication.getUser_2().getWarehouse().add(0, warehouse);
                }

                // Each badge shows its count only when above zero and is hidden otherwise.
                if (jinDian.getPay_order() > 0) {
                    daifukuan_count.setVisibility(View.VISIBLE);
                    daifukuan_count.setText("" + jinDian.getPay_order());
                } else {
                    daifukuan_count.setVisibility(View.GONE);
                }

                if (jinDian.getOwe() > 0) {
                    huanhuojiaoyi_count.setVisibility(View.VISIBLE);
                    huanhuojiaoyi_count.setText("" + jinDian.getOwe());
                } else {
                    huanhuojiaoyi_count.setVisibility(View.GONE);
                }

                if (jinDian.getDisplay_num() > 0) {
                    chenlie_count.setVisibility(View.VISIBLE);
                    chenlie_count.setText("" + jinDian.getDisplay_num());
                } else {
                    chenlie_count.setVisibility(View.GONE);
                }


                // Only these six fields are copied back; ticket, check_id, show_price,
                // check_remark and the others keep their values from the bundle.
                JinDianActivity.this.jinDian.setMoney(jinDian.getMoney());
                JinDianActivity.this.jinDian.setName(jinDian.getName());
                JinDianActivity.this.jinDian.setCheck_photo(jinDian.getCheck_photo());
                JinDianActivity.this.jinDian.setDebt(jinDian.getDebt());
                JinDianActivity.this.jinDian.setOwe(jinDian.getOwe());
                JinDianActivity.this.jinDian.setDisplay_num(jinDian.getDisplay_num());

                // Reads the response object rather than the stored one; both hold the same debt
                // and balance after the copy above.
                qiankuanTv.setText("¥ " + StringFormatUtil.formatDouble(jinDian.getDebt()));
                yufukuanTv.setText("¥ " + StringFormatUtil.formatDouble(jinDian.getMoney()));
            }
        }, bodyMap);
    }

    /**
     * Left empty so back does nothing; the visit must end through the leave-store flow.
     */
    @Override
    public void customerFinish() {
        // 此页面屏蔽返回
    }


    @Override
    protected boolean isNeedBackBtn() {
        // No back button in the title bar.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so super never handles it and the activity
        // is not finished.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            customerFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
