/*
 * Takes a contract collection total and ids from the launching intent, lets the user split that
 * amount across WeChat, Alipay, cash and bank fields, shows the running sum, and submits the split
 * to the server. initIntent must accept the extras before initPageView runs; initPageView then
 * parses the total, attaches a watcher to each amount field and starts an asynchronous fetch of
 * the company's payment info. The fetched CompanyPayInfo is shared state read by the click
 * handler, so payment windows only open once it has arrived. Submission re-reads all four fields
 * and posts them only when their sum equals the total to two decimals.
 */
package com.cloud.sale.activity.chengbao;

import android.os.Bundle;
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

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.CompanyPayInfo;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * @类名: ChengbaoShoukuanPayActivity
 * @包名: com.cloud.sale.activity.chengbao
 * @说明: 承包收款
 */
public class ChengbaoShoukuanPayActivity extends BaseSubActivity {
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.typeMoney)
    TextView typeMoney;
    @BindView(R.id.typePay_weixin)
    ImageView typePayWeixin;
    @BindView(R.id.typePay_weixin_editText)
    EditText typePayWeixinEditText;
    @BindView(R.id.typePay_zhifubao)
    ImageView typePayZhifubao;
    @BindView(R.id.typePay_zhifubao_editText)
    EditText typePayZhifubaoEditText;
    @BindView(R.id.typePay_cash_edittext)
    EditText typePayCashEdittext;
    @BindView(R.id.typePay_bank_iv)
    ImageView typePayBankIv;
    @BindView(R.id.typePay_bank_info)
    TextView typePayBankInfo;
    @BindView(R.id.typePay_bank_edittext)
    EditText typePayBankEdittext;
    @BindView(R.id.typePay_all)
    TextView typePayAll;

    @BindView(R.id.typePay_dayin)
    LinearLayout typePayDayin;
    /**
     * Raw total string from the intent; shown as-is in typeMoney, parsed into yingshoujine, and
     * passed unchanged to the print call.
     */
    String totalMoney;
    /**
     * Amount due as a double, set once from totalMoney in initPageView; the submit check compares
     * the entered sum against it after rounding both to two decimals.
     */
    double yingshoujine=0.00;
    @BindView(R.id.bank_image)
    ImageView bankImage;
    @BindView(R.id.backup_et)
    EditText backupEt;

    /**
     * Ids string from the intent, forwarded unchanged to both the submit request and the print
     * call.
     */
    String ids;
    /**
     * Extra values from the intent's "MAP" extra, used only for printing; it is not checked, so it
     * may be null.
     */
    HashMap<String, String> otherMap;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_chengbao_shoukuan_pay;
    }

    @Override
    protected boolean initIntent(Bundle bundle) {
        //STRING:总价STRING1:ids
        totalMoney = bundle.getString("STRING");
        ids = bundle.getString("STRING1");
        otherMap = (HashMap<String, String>)bundle.getSerializable("MAP");
        if (TextUtils.isEmpty(totalMoney) || TextUtils.isEmpty(ids)) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("付款页面");
        // Parsed once here, so the amount due never changes while the page is open.
        yingshoujine = CoverUtil.coverString2Double(totalMoney);
        typeMoney.setText("¥ " + totalMoney);
        // Each of the four amount fields gets its own watcher, so a change in any of them
        // recomputes the displayed sum.
        typePayWeixinEditText.addTextChangedListener(new MyEditText());
        typePayZhifubaoEditText.addTextChangedListener(new MyEditText());
        typePayCashEdittext.addTextChangedListener(new MyEditText());
        typePayBankEdittext.addTextChangedListener(new MyEditText());
        // Runs without a progress dialog; the page stays usable while companyPayInfo is still
        // null.
        getCompanyPayInfo();
    }
    /**
     * Null until getPayInfo responds; every click branch that reads it checks for null first.
     */
    public CompanyPayInfo companyPayInfo;
    private void getCompanyPayInfo() {
        HashMap<String, String> params = new HashMap<>();
        MerchantApiExecute.getInstance().getPayInfo(new NoProgressSubscriber<CompanyPayInfo>() {
            @Override
            public void onNext(CompanyPayInfo payInfo) {
                // The print entry is hidden unless the company's sell_print_set is exactly 1, and
                // nothing on this page shows it again.
                if(payInfo.getSell_print_set()!=1)typePayDayin.setVisibility(View.GONE);
                companyPayInfo = payInfo;
                BitmapUtil.loadBitmap(activity, payInfo.getBank_image(), bankImage, true);
                typePayBankInfo.setText(payInfo.getBank() + "   " + payInfo.getBank_code());
            }
        }, params);
    }
    /**
     * Only afterTextChanged does work, so the sum is recomputed once per edit after the text is
     * final.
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
     * Converts each field with CoverUtil.coverString2Double, adds the four as BigDecimal and shows
     * the result via StringFormatUtil.formatDouble; this is display only, with no rounding to two
     * places as the submit check does. Example: 10 and 20.5 with the others at 0 shows the
     * formatted 30.5.
     */
    private void clasTotalPtice() {
        double weixinDou = CoverUtil.coverString2Double(typePayWeixinEditText.getText().toString());
        double zhifubaoDou = CoverUtil.coverString2Double(typePayZhifubaoEditText.getText().toString());
        double cashDou = CoverUtil.coverString2Double(typePayCashEdittext.getText().toString());
        double bankDou = CoverUtil.coverString2Double(typePayBankEdittext.getText().toString());
        BigDecimal weixinBigDecimal = new BigDecimal(weixinDou);
        BigDecimal zhifubaoBigDecimal = new BigDecimal(zhifubaoDou);
        BigDecimal cashBigDecimal = new BigDecimal(cashDou);
        BigDecimal bankBigDecimal = new BigDecimal(bankDou);
        BigDecimal sumBig = weixinBigDecimal.add(zhifubaoBigDecimal).add(cashBigDecimal).add(bankBigDecimal);
        typePayAll.setText("¥ " + StringFormatUtil.formatDouble(sumBig.toString()));
    }


    @OnClick({R.id.typePay_weixin, R.id.typePay_zhifubao, R.id.typePay_dayin, R.id.bank_image, R.id.typePay_fukuan})
    public void onViewClicked(View view) {
        // Clicks that DoubleClickUtil reports as repeated are dropped before any branch runs.
        if (DoubleClickUtil.isDoubleClick()) return;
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

            case R.id.typePay_dayin:
                // Prints with the original total string and ids, not with the split the user has
                // entered.
                PrintUtil.chenbaoPrint(totalMoney, ids, otherMap);
                break;
            case R.id.bank_image:
                if (companyPayInfo != null) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getBank_image());
                }
                break;
            case R.id.typePay_fukuan:
                // Amounts are re-read from the fields here rather than taken from the displayed
                // sum text.
                double weixinDou = CoverUtil.coverString2Double(typePayWeixinEditText.getText().toString());
                double zhifubaoDou = CoverUtil.coverString2Double(typePayZhifubaoEditText.getText().toString());
                double cashDou = CoverUtil.coverString2Double(typePayCashEdittext.getText().toString());
                double bankDou = CoverUtil.coverString2Double(typePayBankEdittext.getText().toString());
                BigDecimal weixinBigDecimal = new BigDecimal(weixinDou);
                BigDecimal zhifubaoBigDecimal = new BigDecimal(zhifubaoDou);
                BigDecimal cashBigDecimal = new BigDecimal(cashDou);
                BigDecimal bankBigDecimal = new BigDecimal(bankDou);
                // Both sides are rounded half-up to two places before comparing: with a total of
                // "30.5", entering 10 and 20.5 gives 30.50 against 30.50 and passes, while 10 and
                // 20.51 gives 30.51 and is rejected.
                BigDecimal sumBig = weixinBigDecimal.add(zhifubaoBigDecimal).add(cashBigDecimal).add(bankBigDecimal).setScale(2, BigDecimal.ROUND_HALF_UP);

                BigDecimal yingshoujineBigDecimal = new BigDecimal(yingshoujine).setScale(2, BigDecimal.ROUND_HALF_UP);
                // Any mismatch, whether under or over the amount due, shows the toast and sends
                // nothing.
                if (sumBig.compareTo(yingshoujineBigDecimal) != 0) {
                    ToastUtils.showErrorToast("应收金额不在合理范围内");
                    return;
                }
                Map<String, String> params = new HashMap<>();
                // Both staff_id and user_id carry the current user's id from getUser_2.
                params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                params.put("user_id", YunXiaoBaoApplication.getUser_2().getId());
                params.put("ids", ids);
                // Each amount is sent as formatDouble of its parsed value, not the raw field text.
                params.put("alipay", StringFormatUtil.formatDouble(zhifubaoDou));
                params.put("wechat", StringFormatUtil.formatDouble(weixinDou));
                params.put("cash", StringFormatUtil.formatDouble(cashDou));
                params.put("bank", StringFormatUtil.formatDouble(bankDou));
                // The remark key is added only when the note field is non-empty.
                if(!TextUtils.isEmpty(backupEt.getText().toString())){
                    params.put("remark", backupEt.getText().toString());
                }
                StaffApiExecute.getInstance().handDateMoney(new ProgressSubscriber(activity) {
                    @Override
                    public void onNext(Object object) {
                        // On success toastAndFinifh shows the message and leaves the page.
                        toastAndFinifh("收款成功");
                    }
                }, params);
                break;
        }
    }

    /**
     * Leaving asks for confirmation first; only the "退出" button calls finish, and the cancel
     * button is given a null listener.
     */
    @Override
    public void customerFinish() {
        DialogHelper1.showConfirmDialog(activity, "温馨提示", "退出将丢失当前操作,是否退出?", "退出", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, null);
    }

    @Override
    public boolean onKeyDown(int permissionId, KeyEvent event) {
        // The back key goes through the same confirmation, and returning true consumes it so the
        // default back handling does not close the page directly.
        if (permissionId == KeyEvent.KEYCODE_BACK) {
            customerFinish();

            return true;
        }
        return super.onKeyDown(permissionId, event);
    }


}
