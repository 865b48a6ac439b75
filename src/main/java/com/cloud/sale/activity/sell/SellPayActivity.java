/*
 * Collects how a sale is paid and submits that payment split to the server. When the page opens,
 * it shows the amount due, fetches the company's payment settings and adds one prepayment row per
 * brand. Text watchers keep a running total of the amounts entered. Changes to the discount rate
 * and to the fixed reduction are delayed by 500 ms and then checked against that settings object.
 * On the pay tap, the sum of all amounts must equal the discounted amount, and the debt must be
 * within the limit. The request then goes to one of three endpoints chosen by `type`, and on
 * success the page opens the order confirmation page and closes.
 */
package com.cloud.sale.activity.sell;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.CompanyPayInfo;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.PayOrderResult;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.YuFuKuanPayViewMoneyChangeEvent;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.view.YuFuKuanPayView;
import com.cloud.sale.window.WeiXinKfWindow;
import com.google.gson.Gson;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 付款页面
 */
public class SellPayActivity extends BaseSubActivity {

    /**
     * These four objects are read from the intent in initIntent, and the rest of the page assumes
     * they are set. `otherParams` is replaced with an empty map in initPageView when the intent
     * carries none, so the remark code can always put into it.
     */
    Customer customer;//客户

    SellResult sellResult;//选完的销售商品列表

    Order order;//订单
    private HashMap<String, String> otherParams;

    @BindView(R.id.typeName)
    TextView typeName;

    @BindView(R.id.typeMoney)
    TextView typeMoney;

    @BindView(R.id.typePay_fukuan)
    TextView typePayFukuan;

    @BindView(R.id.typePay_zhekou_money)
    TextView typePay_zhekou_money;

    @BindView(R.id.coupon_name)
    TextView couponName;

    @BindView(R.id.typePay_weixin_editText)
    EditText typePayWeixinEditText;

    @BindView(R.id.typePay_zhifubao_editText)
    EditText typePayZhifubaoEditText;

    @BindView(R.id.typePay_cash_edittext)
    EditText typePayCashEdittext;

    @BindView(R.id.typePay_qiankuan_edittext)
    EditText typePayQiankuanEdittext;

    @BindView(R.id.typePay_bank_edittext)
    EditText typePayBankEdittext;
    /**
     * The fixed reduction amount. Message 2 checks it against `sell_limit` before it is copied
     * into `youhuijine`.
     */
    @BindView(R.id.typePay_youhui_edittext)
    EditText typePayYouhuiEdittext;

    /**
     * A rate between `sell_discount` and 1. Message 1 checks it before `zhekoujine` and
     * `zhekouRate` are updated.
     */
    @BindView(R.id.typePay_zhekou_edittext)
    EditText typePayZhekouEdittext;   //折扣


    @BindView(R.id.backup_et)
    EditText backupEt;   //备注


    @BindView(R.id.backup_et_tuihuo)
    EditText backupEtTuiHuo;   //退货备注



    @BindView(R.id.view_back_tuihuo_ll)
    LinearLayout view_back_tuihuo_ll;


    @BindView(R.id.typePay_all)
    TextView typePayAll;

    @BindView(R.id.typePay_weixin)
    ImageView typePayWeixin;

    @BindView(R.id.typePay_zhifubao)
    ImageView typePayZhifubao;

    @BindView(R.id.typePay_yufukuan_has)
    TextView typePayYufukuanHas;//预付款合计

    @BindView(R.id.typePay_bank_info)
    TextView typePayBankInfo;

    @BindView(R.id.typePay_bank_iv)
    ImageView typePayBankIv;

    @BindView(R.id.bank_image)
    ImageView bankImage;

    /**
     * Holds only YuFuKuanPayView children, added in getCompanyPayInfo. The prepayment sum and the
     * `moneys` list both cast each child to that type.
     */
    @BindView(R.id.yufukuan_list)
    LinearLayout yufukuanList;
    @BindView(R.id.debt_money)
    TextView debt_money;

    @BindView(R.id.typePay_dayin)
    LinearLayout typePayDayin;   //打印小票


    /**
     * 应收款
     */
    double yingshoujine = 0d;
    /**
     * 折后金额
     */
    double zhekoujine = 0d;

    /**
     * Only a reduction that passed the `sell_limit` check is stored here. A rejected entry leaves
     * the previous value in place, and that value is still added to both the running total and the
     * pay check.
     */
    double youhuijine = 0;

    /**
     * Kept as the user's text, not a parsed number, and sent as `discounts_rate`. It is reset to
     * "1" when the discount field is cleared.
     */
    String zhekouRate = "1";

    /**
     * Stays null until the getPayInfo call returns. Until then, the discount and reduction checks
     * do nothing, and the pay button only starts a new fetch.
     */
    public CompanyPayInfo companyPayInfo; //付款信息
    /**
     * Taken from the intent extra "INTEGER", with -1 when it is missing. The value 21 sends
     * payment through paySendOrders, 50 through assignOrders, and any other value through
     * payOrders.
     */
    int type;

    @OnClick({R.id.typePay_weixin, R.id.typePay_zhifubao, R.id.typePay_dayin, R.id.typePay_fukuan, R.id.bank_image})
    public void onViewClicked(View view) {

        // Drops a tap that comes too soon after the previous one, so a fast double tap cannot send
        // the payment request twice.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bank_image:
                // Each of these three images opens a window with the matching company image, but
                // only after the payment settings have loaded.
                if (null != companyPayInfo) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getBank_image());
                }
                break;
            case R.id.typePay_weixin:
                if (null != companyPayInfo) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getWechat());
                }
                break;
            case R.id.typePay_zhifubao:
                if (null != companyPayInfo) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getAlipay());
                }
                break;
            case R.id.typePay_dayin:
                //如果有备注
                if (!TextUtils.isEmpty(backupEt.getText().toString())) {
                    // Copies both remarks into the shared objects before printing, so the receipt
                    // has the text typed so far. Printing does not check any of the amounts.
                    sellResult.remark = backupEt.getText().toString();
                }
                if (!TextUtils.isEmpty(backupEtTuiHuo.getText().toString())) {
                    otherParams.put("back_remark", backupEtTuiHuo.getText().toString());
                }
                PrintUtil.salePrintInPayPage(customer, sellResult, type, otherParams, order);
                break;
            case R.id.typePay_fukuan:
                // Fetches the settings and stops. The user has to tap again after they arrive,
                // because the checks below need the debt limit.
                if (companyPayInfo == null) {  //付款信息还没拿到,先请求
                    getCompanyPayInfo();
                    return;
                }
                double weixin = CoverUtil.coverString2Double(typePayWeixinEditText.getText().toString());
                double zhifubao = CoverUtil.coverString2Double(typePayZhifubaoEditText.getText().toString());
                double cash = CoverUtil.coverString2Double(typePayCashEdittext.getText().toString());
                double qiankuan = CoverUtil.coverString2Double(typePayQiankuanEdittext.getText().toString());
                double yingshoukuan = CoverUtil.coverString2Double(typePayBankEdittext.getText().toString());
                // Passing true makes each row check for a negative amount. A result of -1 means
                // some row failed, so the payment stops here.
                double yufukuan = clacYufuKuanTotal(true);
                if (yufukuan < 0) {
                    return;
                }

                /**
                 * 1.应收款不变.变的是折扣,折后金额是实收款
                 * 2.支付宝金额、微信金额、现金金额总额等于折后金额是合理的。
                 * 3.若欠款金额小于等于限制则是也是合理的
                 *
                 * 总结:就是要金钱要对的上,即可
                 */

                BigDecimal b = new BigDecimal(weixin)
                        .add(new BigDecimal(zhifubao))
                        .add(new BigDecimal(cash))
                        .add(new BigDecimal(qiankuan))
                        .add(new BigDecimal(yufukuan))
                        .add(new BigDecimal(yingshoukuan))
                        .add(new BigDecimal(youhuijine))
                        .setScale(2, BigDecimal.ROUND_HALF_UP);

                LogUtil.info("订单应收款:" + yingshoujine + "折扣:" + typePayZhekouEdittext.getText().toString() + "折扣后金额:" + zhekoujine);
                LogUtil.info("订单收款信息:  微信:" + weixin + " 支付宝:" + zhifubao + " 现金:" + cash + " 欠款:" + qiankuan + " 银行卡:" + yingshoukuan + " 预付款:" + yufukuan+ " 优惠金额:" + youhuijine+ " 总额:" + b);
                LogUtil.info("是否正确:" + (b.compareTo(new BigDecimal(zhekoujine).setScale(2, BigDecimal.ROUND_HALF_UP)) == 0));

                // The discounted amount is rounded the same way and must be exactly equal. Paying
                // too much or too little is rejected, because there is no change or tolerance.
                if (b.compareTo(new BigDecimal(zhekoujine).setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
                    ToastUtils.showErrorToast("应收金额不在合理范围内");
                    return;
                }

                // Rejects the payment only when the limit is strictly lower than the rounded debt.
                // For example, a limit of 500 allows a debt of 500.00 but not 500.01.
                if (new BigDecimal(companyPayInfo.getMerchant_debt_limit()).compareTo(new BigDecimal(qiankuan).setScale(2, BigDecimal.ROUND_HALF_UP)) < 0) {
                    ToastUtils.showErrorToast("欠款不能超过最大欠款额度:" + companyPayInfo.getMerchant_debt_limit());
                    return;
                }
                //如果有备注
                if (!TextUtils.isEmpty(backupEt.getText().toString())) {
                    sellResult.remark = backupEt.getText().toString();
                }
                if (!TextUtils.isEmpty(backupEtTuiHuo.getText().toString())) {
                    otherParams.put("back_remark", backupEtTuiHuo.getText().toString());
                }

                Map<String, String> params = new HashMap<>();
                // `acc_id` is added only when `sellResult` has one, the same rule
                // getCompanyPayInfo uses when it loads the settings.
                params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                if (!TextUtils.isEmpty(sellResult.getAcc_id())) {
                    params.put("acc_id", sellResult.getAcc_id());
                }
                params.put("pay_type", "2");    //支付类型
                params.put("merchant_id", customer.getValue().toString());
                params.put("order_id", sellResult.getOrder_id());
                //支付宝
                params.put("alipay", StringFormatUtil.formatDouble(zhifubao));
                params.put("wechat", StringFormatUtil.formatDouble(weixin));
                params.put("cash", StringFormatUtil.formatDouble(cash));
                // When the amount due is negative, "-" is placed in front of the formatted debt
                // and prepayment values. For example, a due amount of -20 with a debt of 5 sends
                // the debt text as "-" followed by the formatted 5.
                params.put("debt", (yingshoujine >= 0 ? "" : "-") + StringFormatUtil.formatDouble(qiankuan));
                params.put("pay", (yingshoujine >= 0 ? "" : "-") + StringFormatUtil.formatDouble(yufukuan));
                //银行卡
                params.put("bank", StringFormatUtil.formatDouble(yingshoukuan));

                //预收款
                ArrayList<Brand> yufukuaPayInfo = getYufukuaPayInfo();
                // Each prepayment row is sent as JSON with its brand id, name and formatted
                // amount. The key is left out when the list is empty.
                if (!CollectionsUtil.isEmpty(yufukuaPayInfo)) {
                    params.put("moneys", new Gson().toJson(yufukuaPayInfo));
                }

                //备注
                if (!TextUtils.isEmpty(backupEt.getText().toString())) {
                    params.put("remark", backupEt.getText().toString());
                }
                if (!TextUtils.isEmpty(backupEtTuiHuo.getText().toString())) {
                    params.put("back_remark", backupEtTuiHuo.getText().toString());
                }

                // The last accepted discount rate and youhui are sent. The rate is "1" when none.
                params.put("discounts_rate", zhekouRate);
                params.put("discounts", StringFormatUtil.formatDouble(youhuijine));


                // The three branches set different fields on `order` from the response. Each
                // branch opens OrderConfirmActivityV2 with the same arguments and then closes this
                // page.
                if (type == 21) {
                    OrderApiExecute.getInstance().paySendOrders(new ProgressSubscriber<PayOrderResult>(activity, typePayFukuan) {
                        @Override
                        public void onNext(PayOrderResult result) {
                            ToastUtils.showSuccessToast("付款成功");
                            order.setId(result.getId());
                            order.setOrder_id(result.getOrder_id());
                            ActivityUtils.OrderConfirmActivityV2(activity, customer, sellResult, type, null, order);
                            finish();
                        }
                    }, params);
                } else if (type == 50) {
                    // This endpoint also needs the warehouse taken from the sale result.
                    params.put("warehouse_id", sellResult.warehouse_id);
                    OrderApiExecute.getInstance().assignOrders(new ProgressSubscriber<SellResult>(activity, typePayFukuan) {
                        @Override
                        public void onNext(SellResult sellResult1) {
                            ToastUtils.showSuccessToast("付款成功");
                            // Asks the event bus to post a refresh event so other screens reload
                            // their data.
                            EventBus.getDefault().post(new DataRefreshEvent());
                            // Keeps the returned ticket on `sellResult` for the confirmation page.
                            sellResult.setTicket(sellResult1.getTicket());
                            // The current `id` must be moved into `order_id` before it is replaced
                            // by the new id from the response. Swapping these two lines would lose
                            // it.
                            order.setOrder_id(order.getId());
                            order.setId(sellResult1.getId());
                            ActivityUtils.OrderConfirmActivityV2(activity, customer, sellResult, type, null, order);
                            finish();
                        }
                    }, params);
                } else {
                    OrderApiExecute.getInstance().payOrders(new ProgressSubscriber<PayOrderResult>(activity, typePayFukuan) {
                        @Override
                        public void onNext(PayOrderResult payOrderResult) {
                            ToastUtils.showSuccessToast("付款成功");
                            // This branch, unlike the other two, handles a missing order by
                            // creating one marked as temporary.
                            if (null == order) { //订单为空时新建一个临时订单
                                order = new Order();
                                order.setTemp(true);
                            }
                            order.setId(payOrderResult.getId());
                            order.setOrder_id(payOrderResult.getOrder_id());
                            ActivityUtils.OrderConfirmActivityV2(activity, customer, sellResult, type, null, order);
                            finish();
                        }
                    }, params);
                }
                break;
        }
    }

    /**
     * Builds the `moneys` list with one Brand per row, in the order the rows appear. Passing false
     * to getPayMoney skips the negative check, because clacYufuKuanTotal(true) has already run on
     * the pay path.
     */
    private ArrayList<Brand> getYufukuaPayInfo() {
        ArrayList<Brand> brands = new ArrayList<>();
        for (int i = 0; i < yufukuanList.getChildCount(); i++) {
            YuFuKuanPayView yuFuKuanPayView = (YuFuKuanPayView) yufukuanList.getChildAt(i);
            Brand brand = new Brand();
            brand.setId(yuFuKuanPayView.getBrand().getId());
            brand.setName(yuFuKuanPayView.getBrand().getName());
            brand.setPay(StringFormatUtil.formatDouble(yuFuKuanPayView.getPayMoney(false)));
            brands.add(brand);
        }
        return brands;
    }


    /**
     * Attached to the five amount fields. It recomputes the displayed total after every edit, with
     * no delay, unlike the discount and reduction fields.
     */
    class MyEditText implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            clasTotalPtice();
        }
    }

    /**
     * Handles the messages sent after the 500 ms delay. Message 1 recomputes the discounted
     * amount, and message 2 accepts or rejects the reduction. Both return early without settings,
     * and getCompanyPayInfo posts both again once the settings arrive.
     */
    Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // An empty field restores the full amount with a rate of "1". This check comes
                    // before the settings check, so it works even before the settings load.
                    if (TextUtils.isEmpty(typePayZhekouEdittext.getText())) {
                        zhekouRate = "1";
                        zhekoujine = yingshoujine;
                        typePay_zhekou_money.setText("¥ " + StringFormatUtil.formatDouble(zhekoujine));
                        return;
                    }
                    if (companyPayInfo == null) {
                        return;
                    }
                    double zhekou = CoverUtil.coverString2Double(typePayZhekouEdittext.getText().toString());
                    // Accepted rates lie between `sell_discount` and 1 inclusive, and zero is
                    // excluded. If the rate is rejected, the previous `zhekoujine` and
                    // `zhekouRate` stay in effect.
                    if (zhekou < CoverUtil.coverString2Double(companyPayInfo.getSell_discount()) || zhekou > 1 || zhekou == 0) {
                        ToastUtils.showErrorToast("折扣输入错误,应在" + companyPayInfo.getSell_discount() + "~1之间");
                        typePayZhekouEdittext.setError("折扣输入错误");
                        return;
                    }
                    // The product is formatted to text and parsed back, so the stored amount
                    // matches the amount shown. For example, 200 × 0.9 gives 180. The running
                    // total is not recomputed here because it does not depend on the rate.
                    zhekoujine = CoverUtil.coverString2Double(StringFormatUtil.formatDouble(yingshoujine * zhekou));
                    zhekouRate = typePayZhekouEdittext.getText().toString();
                    typePay_zhekou_money.setText("¥ " + StringFormatUtil.formatDouble(zhekoujine));
                    break;
                case 2:
                    if (companyPayInfo == null) {
                        return;
                    }
                    double youhui = CoverUtil.coverString2Double(typePayYouhuiEdittext.getText().toString());
                    // A reduction equal to `sell_limit` is allowed; only a larger one is rejected.
                    if (youhui > CoverUtil.coverString2Double(companyPayInfo.getSell_limit())) {
                        ToastUtils.showErrorToast("优惠金额超出限制");
                        typePayYouhuiEdittext.setError("优惠金额超出限制");
                        return;
                    }
                    youhuijine = youhui;
                    // The running total includes the reduction, so it has to be redrawn with the
                    // new value.
                    clasTotalPtice();
                    break;

            }
        }
    };

    @Override
    protected boolean initIntent(Bundle intent) {
        // The extra keys "INTEGER", "BEAN", "BEAN1", "BEAN2" and "MAP" carry the page type,
        // customer, sale result, order and extra parameters.
        type = intent.getInt("INTEGER", -1);
        customer = (Customer) intent.getSerializable("BEAN");
        sellResult = (SellResult) intent.getSerializable("BEAN1");
        order = (Order) intent.getSerializable("BEAN2");
        otherParams = (HashMap<String, String>) intent.getSerializable("MAP");
        return super.initIntent(intent);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_sell_pay;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("付款页面");
        // The amount due comes from the sale result's price. The discounted amount starts equal to
        // it until a rate is accepted.
        yingshoujine = CoverUtil.coverString2Double(sellResult.getPrice());
        typeMoney.setText("¥ " + StringFormatUtil.formatDouble(yingshoujine));

        zhekoujine = yingshoujine;
        typePay_zhekou_money.setText("¥ " + StringFormatUtil.formatDouble(zhekoujine));
        //有优惠券
        if (!TextUtils.isEmpty(sellResult.getCoupon_name())) {
            couponName.setVisibility(View.VISIBLE);
            couponName.setText("使用" + sellResult.getCoupon_name() + "优惠券, " + sellResult.getCouponInfo());
        }

        if (otherParams == null) {
            otherParams = new HashMap<>();
        }


        //获取公司所有的付款信息
        getCompanyPayInfo();


        //添加监听
        typePayWeixinEditText.addTextChangedListener(new MyEditText());
        typePayZhifubaoEditText.addTextChangedListener(new MyEditText());
        typePayCashEdittext.addTextChangedListener(new MyEditText());
        typePayQiankuanEdittext.addTextChangedListener(new MyEditText());
        typePayBankEdittext.addTextChangedListener(new MyEditText());

        // Each new edit cancels the pending message 2, so only the value left 500 ms after the
        // last keystroke is checked.
        typePayYouhuiEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 500);
            }
        });


        // Delays message 1 in the same way, so an unfinished rate such as "0." is not rejected
        // while it is being typed.
        typePayZhekouEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 500);
            }
        });
    }

    /**
     * Requests the settings for this customer. The same call runs when the page opens and when pay
     * is tapped before any settings have arrived.
     */
    private void getCompanyPayInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("merchant_id", customer.getValue().toString());
        if (!TextUtils.isEmpty(sellResult.getAcc_id())) {
            params.put("acc_id", sellResult.getAcc_id());
        }
        MerchantApiExecute.getInstance().getPayInfo(new NoProgressSubscriber<CompanyPayInfo>() {
            @Override
            public void onNext(CompanyPayInfo companyPayInfo) {
                // The print button is hidden unless `sell_print_set` is exactly 1.
                if (companyPayInfo.getSell_print_set() != 1) {
                    typePayDayin.setVisibility(View.GONE);
                }
                SellPayActivity.this.companyPayInfo = companyPayInfo;
                SellPayActivity.this.debt_money.setText(SellPayActivity.this.companyPayInfo.getDebt());

                BitmapUtil.loadBitmap(activity, companyPayInfo.getWechat(), typePayWeixin, true);
                BitmapUtil.loadBitmap(activity, companyPayInfo.getAlipay(), typePayZhifubao, true);
                BitmapUtil.loadBitmap(activity, companyPayInfo.getBank_image(), bankImage, true);
                typePayYufukuanHas.setText("¥ " + StringFormatUtil.formatDouble(companyPayInfo.getMoney()));
                typePayBankInfo.setText(companyPayInfo.getBank() + "   " + companyPayInfo.getBank_code());

                // Rows are added only while the list is empty, so a second fetch does not create
                // duplicate prepayment rows.
                if (null != companyPayInfo.getMoneys() && yufukuanList.getChildCount() == 0) {
                    for (Brand moneyInfo : companyPayInfo.getMoneys()) {
                        YuFuKuanPayView yuFuKuanPayView = new YuFuKuanPayView(activity, moneyInfo);
                        yufukuanList.addView(yuFuKuanPayView);
                    }
                }
                // Runs both checks again now that the settings are set, so a rate or reduction
                // typed before they arrived is applied.
                handler.sendEmptyMessage(1);
                handler.sendEmptyMessage(2);

            }
        }, params);
    }

    //计算本次总的付款金额
    private void clasTotalPtice() {
        double weixin = CoverUtil.coverString2Double(typePayWeixinEditText.getText().toString());
        double zhifubao = CoverUtil.coverString2Double(typePayZhifubaoEditText.getText().toString());
        double cash = CoverUtil.coverString2Double(typePayCashEdittext.getText().toString());
        double qiankuan = CoverUtil.coverString2Double(typePayQiankuanEdittext.getText().toString());
        double yufukuan = clacYufuKuanTotal(false);
        double yingshoukuan = CoverUtil.coverString2Double(typePayBankEdittext.getText().toString());
        double totalPrice = weixin + zhifubao + cash + qiankuan + yufukuan + yingshoukuan+youhuijine;

        typePayAll.setText("¥ " + StringFormatUtil.formatDouble(totalPrice));
    }

    @Override
    public void customerFinish() {
        // Asks for confirmation before leaving, because any amounts entered on this page are lost
        // on exit.
        DialogHelper1.showConfirmDialog(activity, "温馨提示", "退出将丢失当前操作,是否退出?", "退出", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the back key through the same confirmation instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            customerFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 计算预付款金额
     *
     * @param isCheck 是否要检查 负数
     */
    private double clacYufuKuanTotal(boolean isCheck) {
        double total;
        // With no rows, both callers receive 0.
        if (0 == yufukuanList.getChildCount()) {
            return 0;
        }
        total = 0;
        for (int i = 0; i < yufukuanList.getChildCount(); i++) {
            YuFuKuanPayView yuFuKuanPayView = (YuFuKuanPayView) yufukuanList.getChildAt(i);
            double payMoney = yuFuKuanPayView.getPayMoney(isCheck);
            // In checking mode, the first negative row ends the loop with -1, which the pay button
            // treats as a signal to stop. In display mode, negative amounts are added in as they
            // are.
            if (isCheck && payMoney < 0) {
                return -1;
            }
            total += payMoney;
        }
        return total;
    }

    @Subscribe
    public void onEvent(YuFuKuanPayViewMoneyChangeEvent event) {
        clasTotalPtice();
    }
}
