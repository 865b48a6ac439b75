/*
 * Collects how a sale is paid and submits it. On start it loads the merchant's payment settings,
 * prefills the WeChat, Alipay, cash, debt, bank, extra-discount and rate fields, and adds one
 * prepayment row per brand. Rate and extra-discount edits pass through a debounced Handler that
 * updates the discounted amount due and the accepted extra discount, while payment-field edits and
 * prepayment changes refresh the shown total. Paying checks that all parts sum to the discounted
 * amount and that debt is within the limit, then posts the order. The result either opens order
 * confirmation directly or shows a scan-to-pay dialog with a status check.
 */
package com.cloud.sale.activity.sell;

import android.app.Dialog;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.CheckOrderStatus;
import com.cloud.sale.bean.CompanyPayInfo;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.PayOrderResult;
import com.cloud.sale.bean.SellResult;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.YuFuKuanPayViewMoneyChangeEvent;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.util.YXBCallBack;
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

import org.greenrobot.eventbus.Subscribe;

/**
 * Depends on companyPayInfo being loaded before discounts can be applied or payment sent; until
 * then the Handler ignores messages and the pay button only re-requests the settings.
 */
public class SellPayActivityV2 extends BaseSubActivity {
    @BindView(R.id.bank_image)
    ImageView bankImage;
    @BindView(R.id.typePay_all)
    TextView typePayAll;
    @BindView(R.id.typePay_wx_edittext)
    EditText typePayWxEdittext;
    @BindView(R.id.typePay_ali_edittext)
    EditText typePayAliEdittext;
    @BindView(R.id.typePay_cash_edittext)
    EditText typePayCashEdittext;
    @BindView(R.id.typePay_qiankuan_edittext)
    EditText typePayQiankuanEdittext;
    @BindView(R.id.typePay_bank_iv)
    ImageView typePayBankIv;
    @BindView(R.id.typePay_bank_edittext)
    EditText typePayBankEdittext;
    @BindView(R.id.typePay_youhui_edittext)
    EditText typePayYouhuiEdittext;
    @BindView(R.id.typePay_zhekou_edittext)
    EditText typePayZhekouEdittext;
    @BindView(R.id.typePay_fukuan)
    LinearLayout typePayFukuan;
    @BindView(R.id.typePay_dayin)
    LinearLayout typePayDayin;
    @BindView(R.id.yufukuan_list)
    LinearLayout yufukuanList;
    @BindView(R.id.typePay_yufukuan_has)
    TextView typePayYufukuanHas;
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.typeMoney)
    TextView typeMoney;
    @BindView(R.id.typePay_zhekou_money)
    TextView typePay_zhekou_money;
    @BindView(R.id.view_back_tuihuo_ll)
    LinearLayout view_back_tuihuo_ll;
    @BindView(R.id.backup_et_tuihuo)
    EditText backupEtTuiHuo;
    @BindView(R.id.backup_et)
    EditText backupEt;
    @BindView(R.id.coupon_name)
    TextView couponName;
    @BindView(R.id.debt_money)
    TextView debt_money;


    /**
     * Order flow selector read from the intent, -1 when absent; the value 21 routes payment to
     * paySendOrders instead of payOrders.
     */
    int type;
    Customer customer;
    SellResult sellResult;//下单返回实体类
    private Order order;
    private HashMap<String, String> otherParams;

    /**
     * Amount due before discount, parsed from sellResult's price in initPageView; its sign also
     * decides whether debt and prepayment are sent with a leading minus.
     */
    double yingshoujine = 0;
    /**
     * Amount due after the rate: starts equal to yingshoujine and is replaced only when a rate
     * passes validation; the payment total must match it at two decimals.
     */
    double zhekoujine = 0;
    /**
     * Extra discount amount, changed only when an entry is within the company's sell limit; it
     * counts as part of the paid total.
     */
    double youhuijine = 0;
    String zhekoulv = "1";

    /**
     * Reads all state from the launching bundle; customer and sellResult are used without null
     * checks later, while order may be null for a new sale and turns on the edit-time checks when
     * present.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        type = bundle.getInt("INTEGER", -1);
        customer = (Customer) bundle.getSerializable("BEAN");
        sellResult = (SellResult) bundle.getSerializable("BEAN1");
        order = (Order) bundle.getSerializable("BEAN2");
        otherParams = (HashMap<String, String>) bundle.getSerializable("MAP");
        return super.initIntent(bundle);
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_sell_payv2;
    }

    /**
     * Shows the amount due, sets the discounted amount equal to it, then requests the payment
     * settings. The rate and extra-discount fields do not recompute directly; each edit cancels
     * any pending message of its kind and queues a new one 500 ms later, so only the last edit in
     * a burst is validated.
     */
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("付款");
        yingshoujine = CoverUtil.coverString2Double(sellResult.getPrice());
        typeMoney.setText("¥ " + StringFormatUtil.formatDouble(yingshoujine));
        zhekoujine = yingshoujine;
        typePay_zhekou_money.setText("¥ " + StringFormatUtil.formatDouble(zhekoujine));
        // The coupon line is shown only when the sale carries a coupon name.
        if (!TextUtils.isEmpty(sellResult.getCoupon_name())) {
            couponName.setVisibility(View.VISIBLE);
            couponName.setText("使用" + sellResult.getCoupon_name() + "优惠券, " + sellResult.getCouponInfo());
        }
        getCompanyPayInfo();

        // These five watchers only refresh the displayed total; they never change the amount due.
        typePayWxEdittext.addTextChangedListener(new MyEditText());
        typePayAliEdittext.addTextChangedListener(new MyEditText());
        typePayCashEdittext.addTextChangedListener(new MyEditText());
        typePayQiankuanEdittext.addTextChangedListener(new MyEditText());
        typePayBankEdittext.addTextChangedListener(new MyEditText());
        typePayYouhuiEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Message 2 validates the extra discount; removing the pending one first keeps a
                // single check per burst of typing.
                handler.removeMessages(2);
                handler.sendEmptyMessageDelayed(2, 500);
            }
        });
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
                handler.sendEmptyMessageDelayed(1, 500  );
            }
        });
    }

    /**
     * Null until the first settings response arrives; the Handler drops messages and the pay
     * button re-requests settings while it is null.
     */
    public CompanyPayInfo companyPayInfo;

    /**
     * 支付配置信息
     */
    private void getCompanyPayInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("merchant_id", customer.getValue().toString());
        map.put("acc_id", sellResult.getAcc_id());
        MerchantApiExecute.getInstance().getPayInfo(new NoProgressSubscriber<CompanyPayInfo>() {
            @Override
            public void onNext(CompanyPayInfo _companyPayInfo) {
                if (_companyPayInfo.getSell_print_set() != 1) {
                    typePayDayin.setVisibility(View.GONE);
                }
                companyPayInfo = _companyPayInfo;
                // A rate or discount typed before the settings arrived was dropped by the Handler,
                // so it is revalidated now that the limits are known.
                if (!TextUtils.isEmpty(typePayZhekouEdittext.getText())) handler.sendEmptyMessage(1);
                if (!TextUtils.isEmpty(typePayYouhuiEdittext.getText())) handler.sendEmptyMessage(2);
                debt_money.setText(companyPayInfo.getDebt());
                BitmapUtil.loadBitmap(activity, _companyPayInfo.getBank_image(), bankImage, true);
                typePayYufukuanHas.setText("¥ " + StringFormatUtil.formatDouble(_companyPayInfo.getMoney()));
                typePayBankInfo.setText(_companyPayInfo.getBank() + "   " + _companyPayInfo.getBank_code());
                // Prefilling these fields fires their watchers: payment fields refresh the total
                // at once, and the rate and discount fields queue another delayed validation.
                if (_companyPayInfo.getPay_info() != null) {
                    typePayWxEdittext.setText(_companyPayInfo.getPay_info().getWechat());
                    typePayAliEdittext.setText(_companyPayInfo.getPay_info().getAlipay());
                    typePayCashEdittext.setText(_companyPayInfo.getPay_info().getCash());
                    typePayQiankuanEdittext.setText(_companyPayInfo.getPay_info().getDebt());
                    typePayBankEdittext.setText(_companyPayInfo.getPay_info().getBank());
                    typePayYouhuiEdittext.setText(_companyPayInfo.getPay_info().getDiscounts());
                    typePayZhekouEdittext.setText(_companyPayInfo.getPay_info().getDiscounts_rate());
                }
                if (_companyPayInfo.getMoneys() != null) {
                    yufukuanList.removeAllViews();
                    for (Brand brand : _companyPayInfo.getMoneys()) {
                        YuFuKuanPayView payView = new YuFuKuanPayView(activity, brand);
                        yufukuanList.addView(payView);
                    }
                }

            }
        }, map);
    }

    @OnClick({R.id.typePay_dayin, R.id.typePay_fukuan, R.id.bank_image})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.typePay_weixin:
                if (companyPayInfo != null) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getWechat());
                }
                break;
            case R.id.typePay_zhifubao:
                if (companyPayInfo != null) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getAlipay());
                }
                break;
            // Opens the bank image in WeiXinKfWindow once settings are loaded; before that the tap
            // does nothing.
            case R.id.bank_image:
                if (companyPayInfo != null) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getBank_image());
                }
                break;
            // Copies non-empty remarks into sellResult and otherParams before printing so the
            // receipt carries them; empty remarks leave earlier values untouched.
            case R.id.typePay_dayin://打印
                if (!TextUtils.isEmpty(backupEt.getText().toString())) {
                    sellResult.remark = backupEt.getText().toString();
                }
                if (!TextUtils.isEmpty(backupEtTuiHuo.getText().toString())) {
                    otherParams.put("back_remark", backupEtTuiHuo.getText().toString());
                }
                PrintUtil.salePrintInPayPage(customer, sellResult, type, otherParams, order);
                break;
            case R.id.typePay_fukuan://付款
                // Without settings the debt limit is unknown, so this tap only re-requests them
                // and the user must tap again.
                if (companyPayInfo == null) {
                    getCompanyPayInfo();
                    return;
                }
                double wx = CoverUtil.coverString2Double(typePayWxEdittext.getText().toString());
                double ali = CoverUtil.coverString2Double(typePayAliEdittext.getText().toString());
                double xianjin = CoverUtil.coverString2Double(typePayCashEdittext.getText().toString());
                double qiankuan = CoverUtil.coverString2Double(typePayQiankuanEdittext.getText().toString());
                double yinhangka = CoverUtil.coverString2Double(typePayBankEdittext.getText().toString());
                // Strict mode returns -1 when any prepayment row is invalid, and payment stops
                // here without a message.
                double yufukuan = clacYufuKuanTotal(true);
                if (yufukuan < 0) {
                    return;
                }
                // When an existing order is passed in, WeChat and Alipay amounts may not drop
                // below what was already paid through them.
                if (order != null) {//wx修改时候判断
                    if (CoverUtil.coverString2Double(order.getPay_wechat()) > wx) {
                        ToastUtils.showErrorToast("微信支付金额不能小于已支付金额:" + order.getPay_wechat());
                        return;
                    }
                }
                if (order != null) {//ali
                    if (CoverUtil.coverString2Double(order.getPay_alipay()) > ali) {
                        ToastUtils.showErrorToast("支付宝支付金额不能小于已支付金额:" + order.getPay_alipay());
                        return;
                    }
                }
                // Each amount goes through BigDecimal(double) and the sum is rounded half-up to
                // two places, so binary noise such as 0.1 plus 0.2 does not fail the equality
                // check. Example: due 100 at rate 0.9 gives 90.00; WeChat 50, cash 30 and extra
                // discount 10 sum to 90.00 and pass, while a sum of 89.99 is rejected.
                BigDecimal totle = new BigDecimal(wx).add(new BigDecimal(ali)).
                        add(new BigDecimal(xianjin)).add(new BigDecimal(qiankuan)).
                        add(new BigDecimal(yufukuan)).add(new BigDecimal(yinhangka))
                        .add(new BigDecimal(youhuijine)).setScale(2, BigDecimal.ROUND_HALF_UP);

                LogUtil.info("订单应收款:" + yingshoujine + "折扣:" + typePayZhekouEdittext.getText().toString() + "折扣后金额:" + zhekoujine);
                LogUtil.info("订单收款信息:  微信:" + wx + " 支付宝:" + ali + " 现金:" + xianjin + " 欠款:" + qiankuan + " 银行卡:" + yinhangka
                        + " 预付款:" + yufukuan + " 优惠金额:" + youhuijine + " 总额:" + totle.doubleValue());
                LogUtil.info("是否正确:" + (totle.compareTo(new BigDecimal(zhekoujine).setScale(2, BigDecimal.ROUND_HALF_UP)) == 0));

                if (totle.compareTo(new BigDecimal(zhekoujine).setScale(2, BigDecimal.ROUND_HALF_UP)) != 0) {
                    ToastUtils.showErrorToast("应收金额不在合理范围内");
                    return;
                }
                //欠款大于最大欠款额
                if ((new BigDecimal(companyPayInfo.getMerchant_debt_limit()).compareTo(new BigDecimal(qiankuan).setScale(2, BigDecimal.ROUND_HALF_UP)) < 0)) {
                    ToastUtils.showErrorToast("欠款不能超过最大欠款额度:" + companyPayInfo.getMerchant_debt_limit());
                    return;
                }

                Map<String, String> map = new HashMap<>();
                map.put("acc_id", sellResult.getAcc_id());
                map.put("pay_type", "1");
                map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                map.put("merchant_id", customer.getValue().toString());
                map.put("order_id", sellResult.getOrder_id());
                map.put("alipay", StringFormatUtil.formatDouble(ali));
                map.put("wechat", StringFormatUtil.formatDouble(wx));
                map.put("cash", StringFormatUtil.formatDouble(xianjin));
                // When the amount due is negative, debt and prepayment are sent with a leading
                // minus; the other amounts are sent as entered.
                map.put("debt", (yingshoujine >= 0 ? "" : "-") + StringFormatUtil.formatDouble(qiankuan));
                map.put("pay", (yingshoujine >= 0 ? "" : "-") + StringFormatUtil.formatDouble(yufukuan));
                map.put("bank", StringFormatUtil.formatDouble(yinhangka));
                // The last accepted rate and extra discount are sent. The rate starts as "1",
                // meaning no discount.
                map.put("discounts_rate", zhekoulv);
                map.put("discounts", StringFormatUtil.formatDouble(youhuijine));
                // Per-brand prepayment amounts are sent as a JSON array only when at least one row
                // exists.
                ArrayList<Brand> yufukuaPayInfo = getYufukuaPayInfo();
                if (!CollectionsUtil.isEmpty(yufukuaPayInfo)) {
                    map.put("moneys", new Gson().toJson(yufukuaPayInfo));
                }
                if (!TextUtils.isEmpty(backupEt.getText().toString())) {
                    map.put("remark", backupEt.getText().toString());
                }
                if (!TextUtils.isEmpty(backupEtTuiHuo.getText().toString())) {
                    map.put("back_remark", backupEtTuiHuo.getText().toString());
                }
                // Both calls share the same parameters and result handling; only the endpoint
                // differs by type.
                if (type == 21) {
                    OrderApiExecute.getInstance().paySendOrders(new ProgressSubscriber<PayOrderResult>(activity, typePayFukuan) {
                        @Override
                        public void onNext(PayOrderResult payOrderResult) {
                            handlerResult(payOrderResult);
                        }
                    }, map);
                } else {
                    OrderApiExecute.getInstance().payOrders(new ProgressSubscriber<PayOrderResult>(activity, typePayFukuan) {
                        @Override
                        public void onNext(PayOrderResult payOrderResult) {
                            handlerResult(payOrderResult);
                        }
                    }, map);
                }

                break;
        }
    }

    /**
     * Empty WeChat and Alipay payloads mean nothing needs scanning, so the remarks are copied and
     * confirmation opens at once. Otherwise a dialog shows the payment codes: its option 1 closes
     * the page, option 2 checks the order status first.
     */
    private void handlerResult(PayOrderResult payOrderResult) {
        if (TextUtils.isEmpty(payOrderResult.getWechatPay()) &&
                TextUtils.isEmpty(payOrderResult.getAliPay())) {
            if (!TextUtils.isEmpty(backupEt.getText().toString())) {
                sellResult.remark = backupEt.getText().toString();
            }
            if (!TextUtils.isEmpty(backupEtTuiHuo.getText().toString())) {
                otherParams.put("back_remark", backupEtTuiHuo.getText().toString());
            }
            // A new sale has no order, so a temporary one is created to carry the returned ids to
            // confirmation.
            if (order == null) {
                order = new Order();
                order.setTemp(true);
            }
            order.setId(payOrderResult.getId());
            order.setOrder_id(payOrderResult.getOrder_id());
            ActivityUtils.OrderConfirmActivityV2(activity, customer, sellResult, type, otherParams, order);
        } else {
            Toast.makeText(activity, "付款信息提交成功,请扫码完成付款", Toast.LENGTH_SHORT).show();
            dialog = DialogHelper1.showOrderPayV2Dialog(payOrderResult, new YXBCallBack() {
                @Override
                public void callback(int position) {
                    if (position == 1) {
                        toastAndFinifh("操作成功");
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    } else if (position == 2) {//检查
                        Map<String, String> map = new HashMap<>();
                        map.put("acc_id", sellResult.getAcc_id());
                        OrderApiExecute.getInstance().checkeOrderSattus(new ProgressSubscriber<CheckOrderStatus>(activity, typePayFukuan) {
                            @Override
                            public void onNext(CheckOrderStatus _result) {
                                // pay_status 1 blocks with a message, check_status 1 closes the
                                // page, and anything else follows the same confirmation path as
                                // the no-scan case.
                                if (_result.getPay_status() == 1) {
                                    Toast.makeText(SellPayActivityV2.this, "订单未完成支付,不能完成订单", Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (_result.getCheck_status() == 1) {
                                    toastAndFinifh("操作成功");
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    return;
                                } else {
                                    if (!TextUtils.isEmpty(backupEt.getText().toString())) {
                                        sellResult.remark = backupEt.getText().toString();
                                    }
                                    if (!TextUtils.isEmpty(backupEtTuiHuo.getText().toString())) {
                                        otherParams.put("back_remark", backupEtTuiHuo.getText().toString());
                                    }
                                    if (order == null) {
                                        order = new Order();
                                        order.setTemp(true);
                                    }
                                    order.setId(payOrderResult.getId());
                                    order.setOrder_id(payOrderResult.getOrder_id());
                                    ActivityUtils.OrderConfirmActivityV2(activity, customer, sellResult, type, otherParams, order);
                                }
                            }
                        }, map);
                    }
                }
            });
        }
    }


    /**
     * Kept in a field so the dialog's own callback can dismiss it after finishing.
     */
    private Dialog dialog;

    /**
     * Builds fresh Brand objects holding only id, name and the lenient amount formatted as text,
     * one per row in display order; every child of the list is cast to YuFuKuanPayView.
     */
    private ArrayList<Brand> getYufukuaPayInfo() {
        ArrayList<Brand> brands = new ArrayList<>();
        for (int i = 0; i < yufukuanList.getChildCount(); i++) {
            YuFuKuanPayView payView = (YuFuKuanPayView) yufukuanList.getChildAt(i);
            Brand brand = new Brand();
            brand.setId(payView.getBrand().getId());
            brand.setName(payView.getBrand().getName());
            brand.setPay(StringFormatUtil.formatDouble(payView.getPayMoney(false)));
            brands.add(brand);
        }
        return brands;
    }

    /**
     * Shared watcher for the five payment fields; recalculates the displayed total after each edit
     * without debouncing.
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
     * Display-only sum using the lenient prepayment total and the last accepted extra discount; it
     * is not compared with the discounted amount here, as that check happens on payment. Example:
     * WeChat 20, cash 30 and extra discount 5 show a total of 55.
     */
    private void clasTotalPtice() {
        double wx = CoverUtil.coverString2Double(typePayWxEdittext.getText().toString());
        double ali = CoverUtil.coverString2Double(typePayAliEdittext.getText().toString());
        double xianjin = CoverUtil.coverString2Double(typePayCashEdittext.getText().toString());

        double qiankuan = CoverUtil.coverString2Double(typePayQiankuanEdittext.getText().toString());
        double yufukuan = clacYufuKuanTotal(false);
        double yinhangka = CoverUtil.coverString2Double(typePayBankEdittext.getText().toString());

        double totalPrice = wx + ali + xianjin + qiankuan + yufukuan + yinhangka + youhuijine;
        typePayAll.setText("合计: ¥ " + StringFormatUtil.formatDouble(totalPrice));
    }

    /**
     * 返回预付款总额
     *
     * @return 返回-1表示存在无效的预付款金额
     */
    private double clacYufuKuanTotal(boolean flag) {
        if (yufukuanList.getChildCount() == 0) {
            return 0.0;
        }
        double totle = 0.0;
        for (int i = 0; i < yufukuanList.getChildCount(); i++) {
            YuFuKuanPayView payView = (YuFuKuanPayView) yufukuanList.getChildAt(i);
            if (flag) {
                double payMoney = payView.getPayMoney(flag);
                if (payMoney < 0) {
                    return -1;
                }
                totle += payMoney;
            } else {
                totle += payView.getPayMoney(flag);
            }
        }
        return totle;
    }

    /**
     * Shows the bank name and account code from the settings response.
     */
    @BindView(R.id.typePay_bank_info)
    TextView typePayBankInfo;

    /**
     * Asks for confirmation before leaving, since entered amounts would be lost; only the confirm
     * button finishes the activity.
     */
    @Override
    public void customerFinish() {
        DialogHelper1.showConfirmDialog(activity, "温馨提示",
                "退出将丢失当前操作,是否退出?", "退出", "取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the same confirmation and consumed, so the default finish does not
        // run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            customerFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Created with the UI thread's looper during construction, so views can be touched directly.
     * Messages are dropped while settings are missing; getCompanyPayInfo resends them once loaded.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (companyPayInfo == null) {
                return;
            }
            switch (msg.what) {
                case 1://折扣
                    double zhekoushu = CoverUtil.coverString2Double(typePayZhekouEdittext.getText().toString());
                    // Valid rates lie from sell_discount to 1 inclusive, and 0 is always rejected.
                    // Example: due 100, minimum 0.8, rate 0.9 gives 90; rate 0.75 shows an error
                    // and keeps the previous discounted amount and rate.
                    if (zhekoushu < CoverUtil.coverString2Double(companyPayInfo.getSell_discount()) || zhekoushu > 1 || zhekoushu == 0) {
                        ToastUtils.showErrorToast("折扣输入错误,应在" + companyPayInfo.getSell_discount() + "~1之间");
                        typePayZhekouEdittext.setError("折扣输入错误");
                    } else {
                        // The product is formatted and parsed back so the stored amount has the
                        // same precision as the displayed one.
                        zhekoujine = CoverUtil.coverString2Double(StringFormatUtil.formatDouble((yingshoujine * zhekoushu)));
                        zhekoulv = typePayZhekouEdittext.getText().toString();
                        typePay_zhekou_money.setText("¥ " + StringFormatUtil.formatDouble(zhekoujine));
                    }
                    break;
                case 2://优惠金额
                    double youhui = CoverUtil.coverString2Double(typePayYouhuiEdittext.getText().toString());
                    // Over the limit, the error is shown and youhuijine keeps its last accepted
                    // value, so the total does not change.
                    if (youhui > CoverUtil.coverString2Double(companyPayInfo.getSell_limit())) {
                        ToastUtils.showErrorToast("优惠金额超出限制");
                        typePayYouhuiEdittext.setError("优惠金额超出限制");
                        return;
                    }
                    youhuijine = youhui;
                    clasTotalPtice();
                    break;
            }
        }
    };

    /**
     * Receives prepayment row amount changes through EventBus and refreshes the displayed total.
     */
    @Subscribe
    public void onEvent(YuFuKuanPayViewMoneyChangeEvent event) {
        clasTotalPtice();
    }
}
