/*
 * Collects a customer account payment of one of three kinds (prepaid top-up, debt repayment or
 * order payment), split across WeChat, Alipay, bank card and cash fields. The launch bundle
 * supplies the account, the payment kind, an optional brand and the selected debts, and the page
 * shows the amount due. In the background it fetches the merchant's WeChat, Alipay and bank images
 * and bank details. One watcher class keeps a live total of the four fields. The print button
 * writes a receipt to the Bluetooth printer, and the pay button posts the amounts to the endpoint
 * for the kind, broadcasts a refresh and closes.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.CompanyPayInfo;
import com.cloud.sale.bean.QianKuan;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.btprint.BTPrintRunable;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * initPageView dereferences wanglaizhang and chooseType without checks, so it depends on
 * initIntent having rejected launches where either is missing.
 */
public class WanglaizhangPayActivity extends BaseSubActivity {
    //支付详情
    @BindView(R.id.typeName)
    TextView typeName;
    @BindView(R.id.typeMoney)
    TextView typeMoney;
    @BindView(R.id.brandNameLL)
    LinearLayout brandNameLL;
    @BindView(R.id.brandName)
    TextView brandName;
    @BindView(R.id.typePay_all)
    TextView typePayAll;
    @BindView(R.id.typePay_weixin_editText)
    EditText typePayWeixinEditText;
    @BindView(R.id.typePay_zhifubao_editText)
    EditText typePayZhifubaoEditText;
    @BindView(R.id.typePay_cash_edittext)
    EditText typePayCashEdittext;
    @BindView(R.id.typePay_bank_edittext)
    EditText typePayBankEdittext;
    @BindView(R.id.typePay_dayin)
    LinearLayout typePayDayin;
    @BindView(R.id.typePay_weixin)
    ImageView typePayWeixin;
    @BindView(R.id.typePay_zhifubao)
    ImageView typePayZhifubao;
    @BindView(R.id.typePay_bank_iv)
    ImageView typePayBankIv;
    @BindView(R.id.typePay_bank_info)
    TextView typePayBankInfo;
    @BindView(R.id.typePay_fukuan)
    TextView typePayFukuan;
    @BindView(R.id.backup_et)
    EditText backupEt;
    @BindView(R.id.bank_image)
    ImageView bank_image;

    /**
     * Customer account being paid. It supplies merchant_id, name, phone and the three due amounts,
     * and initIntent refuses to continue without it.
     */
    Wanglaizhang wanglaizhang;
    /**
     * Optional brand. When set, a prepaid top-up shows the brand's money instead of the account's,
     * the brand row is shown, the receipt names it, and submission sends its id as brand_id.
     */
    private Brand brand;
    /**
     * Stays null until getPayInfo answers, so the image click handlers check it and do nothing
     * before then.
     */
    private CompanyPayInfo companyPayInfo;
    /**
     * Debts chosen on the previous screen. Only type 4 reads this list, turning its ids into the
     * comma-separated pay_id.
     */
    private ArrayList<QianKuan> qianKuans;

    @Override
    protected boolean initIntent(Bundle bundle) {
        wanglaizhang = (Wanglaizhang) bundle.getSerializable("BEAN");
        chooseType = (ChooseType) bundle.getSerializable("BEAN1");
        brand = (Brand) bundle.getSerializable("BEAN2");
        // Brand and list may be absent from the bundle; only the account and the type are required
        // by the check below.
        qianKuans = (ArrayList<QianKuan>) bundle.getSerializable("LIST");
        // Returns false directly, without the superclass check, when either required extra is
        // missing.
        if (wanglaizhang == null || chooseType == null) return false;
        return super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_wanglaizhang_pay;
    }

    /**
     * Payment kind by typeValue: 1 prepaid, 4 debt, 5 order money. These three values pick the
     * label, the receipt title and the API call. Any other value leaves the name and amount unset
     * and makes the pay button send nothing after building its map.
     */
    ChooseType chooseType;

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle(chooseType.getTypeName());
        // For type 1 a passed brand takes precedence. With brand money 200 and account money 500,
        // the page shows the formatted 200.
        if (chooseType.getTypeValue() == 1) {
            typeName.setText("预付款");
            if (brand != null) {
                typeMoney.setText("¥ " + StringFormatUtil.formatDouble(brand.getMoney()));
            } else {
                typeMoney.setText("¥ " + StringFormatUtil.formatDouble(wanglaizhang.getMoney()));
            }
        } else if (chooseType.getTypeValue() == 4) {
            typeName.setText("欠款");
            typeMoney.setText("¥ " + StringFormatUtil.formatDouble(wanglaizhang.getDebt()));
        } else if (chooseType.getTypeValue() == 5) {
            typeName.setText("订货款");
            typeMoney.setText("¥ " + StringFormatUtil.formatDouble(wanglaizhang.getOrder_money()));
        }
        if (brand != null) {
            brandNameLL.setVisibility(View.VISIBLE);
            brandName.setText(brand.getName());
        }
        // Each field gets its own watcher instance, but every watcher sums all four fields, so
        // editing any one refreshes the whole total.
        typePayWeixinEditText.addTextChangedListener(new MyTextWatch());
        typePayZhifubaoEditText.addTextChangedListener(new MyTextWatch());
        typePayCashEdittext.addTextChangedListener(new MyTextWatch());
        typePayBankEdittext.addTextChangedListener(new MyTextWatch());

        // Payment details load without a progress dialog, so the page stays usable while they
        // arrive.
        Map<String, String> lw = new HashMap<>();
        lw.put("merchant_id", wanglaizhang.getMerchant_id());
        MerchantApiExecute.getInstance().getPayInfo(new NoProgressSubscriber<CompanyPayInfo>() {
            @Override
            public void onNext(CompanyPayInfo companyPayInfo) {
                // Stored on the activity so the click handlers can later open the same images full
                // size.
                WanglaizhangPayActivity.this.companyPayInfo = companyPayInfo;
                BitmapUtil.loadBitmap(activity, companyPayInfo.getWechat(), typePayWeixin, true);
                BitmapUtil.loadBitmap(activity, companyPayInfo.getAlipay(), typePayZhifubao, true);
                BitmapUtil.loadBitmap(activity, companyPayInfo.getBank_image(), bank_image, true);
                typePayBankInfo.setText(companyPayInfo.getBank() + "   " + companyPayInfo.getBank_code());
            }
        }, lw);
        // Starts the total at zero; the watchers replace it on the first edit.
        typePayAll.setText("¥ " + "0");
    }

    @OnClick({R.id.typePay_weixin, R.id.typePay_zhifubao, R.id.typePay_dayin, R.id.bank_image, R.id.typePay_fukuan})
    public void onViewClicked(View view) {
        // Drops a click that follows another too quickly, so one tap cannot trigger two prints or
        // two submissions.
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
            case R.id.bank_image:
                if (companyPayInfo != null) {
                    WeiXinKfWindow.show(activity, companyPayInfo.getBank_image());
                }
                break;
            case R.id.typePay_dayin:
                // Receipt order: title, company name, customer lines, optional brand line,
                // per-method amounts, total, remark, staff name and print time.
                PrintUtil.startPrint(new BTPrintRunable() {
                    @Override
                    public void run() {
                        PrintUtil.write(PrintUtil.RESET);
                        PrintUtil.write(PrintUtil.ALIGN_CENTER);
                        PrintUtil.write(PrintUtil.DOUBLE_HEIGHT_WIDTH);
                        if (chooseType.getTypeValue() == 1) {
                            PrintUtil.sendMessage("充值预付款");
                        } else if (chooseType.getTypeValue() == 4) {
                            PrintUtil.sendMessage("回收欠款单");
                        } else if (chooseType.getTypeValue() == 5) {
                            PrintUtil.sendMessage("订货收款单");
                        }
                        // RESET clears the double-size title style before the bold centred company
                        // name. The next RESET returns to plain text for the body lines.
                        PrintUtil.write(PrintUtil.RESET);
                        PrintUtil.write(PrintUtil.BOLD);
                        PrintUtil.write(PrintUtil.ALIGN_CENTER);
                        PrintUtil.sendMessage(YunXiaoBaoApplication.getUser_2().getCompanyname());
                        PrintUtil.write(PrintUtil.RESET);
                        PrintUtil.sendMessage(PrintUtil.getLine());
                        PrintUtil.sendMessage("店铺名称：" + wanglaizhang.getName());
                        PrintUtil.sendMessage("客户电话：" + wanglaizhang.getMerchant_tel());
                        if (brand != null) {
                            PrintUtil.sendMessage("预付款名称：" + brand.getName() + "品牌预付款");
                        }
                        PrintUtil.sendMessage(PrintUtil.getLine());
                        // Unlike the submission map, this one always holds all four keys. Blank or
                        // unparsable fields become "0", so the total below can parse every value.
                        Map<String, String> map = new HashMap<>();
                        if (!TextUtils.isEmpty(typePayZhifubaoEditText.getText().toString())) {
                            try {
                                map.put("alipay", Double.parseDouble(typePayZhifubaoEditText.getText().toString()) + "");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                map.put("alipay", "0");
                            }
                        } else {
                            map.put("alipay", "0");
                        }
                        if (!TextUtils.isEmpty(typePayWeixinEditText.getText().toString())) {
                            try {
                                map.put("wechat", Double.parseDouble(typePayWeixinEditText.getText().toString()) + "");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                map.put("wechat", "0");
                            }
                        } else {
                            map.put("wechat", "0");
                        }
                        if (!TextUtils.isEmpty(typePayBankEdittext.getText().toString())) {
                            try {
                                map.put("bank", Double.parseDouble(typePayBankEdittext.getText().toString()) + "");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                map.put("bank", "0");
                            }
                        } else {
                            map.put("bank", "0");
                        }
                        if (!TextUtils.isEmpty(typePayCashEdittext.getText().toString())) {
                            try {
                                map.put("cash", Double.parseDouble(typePayCashEdittext.getText().toString()) + "");
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                map.put("cash", "0");
                            }
                        } else {
                            map.put("cash", "0");
                        }
                        // Methods stored as "0" are left off the receipt; only the total line
                        // accounts for all four.
                        if (!map.get("wechat").equals("0")) {
                            PrintUtil.sendMessage("微信收款：" + map.get("wechat") + "元");
                        }
                        if (!map.get("alipay").equals("0")) {
                            PrintUtil.sendMessage("支付宝收款：" + map.get("alipay") + "元");
                        }
                        if (!map.get("bank").equals("0")) {
                            PrintUtil.sendMessage("银行卡收款：" + map.get("bank") + "元");
                        }
                        if (!map.get("cash").equals("0")) {
                            PrintUtil.sendMessage("现金收款：" + map.get("cash") + "元");
                        }
                        PrintUtil.sendMessage(PrintUtil.getLine());
                        // Example: WeChat 10 and cash 5.5 store "10.0" and "5.5" beside two "0"
                        // entries, so the printed total is formatDouble of 15.5.
                        PrintUtil.sendMessage(PrintUtil.printTwoColumn("合计金额：",
                                StringFormatUtil.formatDouble(Double.parseDouble(map.get("wechat")) + Double.parseDouble(map.get("alipay")) + Double.parseDouble(map.get("bank")) + Double.parseDouble(map.get("cash"))) + "元"));
                        PrintUtil.sendMessage(PrintUtil.getLine());
                        PrintUtil.sendMessage("备注：" + (TextUtils.isEmpty(backupEt.getText()) ? "无" : (backupEt.getText().toString())));
                        PrintUtil.sendMessage("收款业务员：" + YunXiaoBaoApplication.getUser_2().getName());
                        // getTime gives milliseconds, so dividing by 1000 passes seconds to
                        // formatDate.
                        PrintUtil.sendMessage("打印时间：" + DateUtil.formatDate(new Date().getTime() / 1000));
                        PrintUtil.sendMessage("\n");
                        PrintUtil.sendMessage("\n");
                    }
                });
                break;
            case R.id.typePay_fukuan:
                // Submission map. Blank or unparsable amount fields are omitted rather than sent
                // as zero, while a typed 0 is kept and counts as an amount.
                Map<String, String> map = new HashMap<>();
                map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                map.put("merchant_id", wanglaizhang.getMerchant_id());
                // brand_id is sent only when a brand was passed, whatever the payment type.
                if (brand != null) {
                    map.put("brand_id", brand.getId());
                }
                if (!TextUtils.isEmpty(typePayZhifubaoEditText.getText().toString())) {
                    try {
                        map.put("alipay", Double.parseDouble(typePayZhifubaoEditText.getText().toString()) + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(typePayWeixinEditText.getText().toString())) {
                    try {
                        map.put("wechat", Double.parseDouble(typePayWeixinEditText.getText().toString()) + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(typePayBankEdittext.getText().toString())) {
                    try {
                        map.put("bank", Double.parseDouble(typePayBankEdittext.getText().toString()) + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (!TextUtils.isEmpty(typePayCashEdittext.getText().toString())) {
                    try {
                        map.put("cash", Double.parseDouble(typePayCashEdittext.getText().toString()) + "");
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // The remark is sent only when non-empty; the receipt prints a placeholder
                // instead.
                if (!TextUtils.isEmpty(backupEt.getText())) {
                    map.put("remark", backupEt.getText().toString());
                }
                // Stops when no amount key survived parsing, for example when all four fields are
                // blank or hold text such as "abc".
                if (!map.containsKey("alipay") && !map.containsKey("wechat") && !map.containsKey("bank") && !map.containsKey("cash")) {
                    ToastUtils.showErrorToast("请输入金额!");
                    return;
                }
                // Each branch posts to its own endpoint. On success it posts DataRefreshEvent so
                // listening screens reload, then toasts and finishes.
                if (chooseType.getTypeValue() == 1) {
                    MerchantApiExecute.getInstance().PayMoney(new ProgressSubscriber(activity,typePayFukuan) {
                        @Override
                        public void onNext(Object o) {
                            EventBus.getDefault().post(new DataRefreshEvent());
                            toastAndFinifh("修改成功");
                        }
                    }, map);
                } else if (chooseType.getTypeValue() == 4) {
                    // Joins the selected debt ids and drops the trailing comma: ids 3 and 7 build
                    // "3,7," and send pay_id "3,7".
                    StringBuilder sb = new StringBuilder();
                    for (QianKuan qianKuan : qianKuans) {
                        sb.append(qianKuan.getId());
                        sb.append(",");
                    }
                    map.put("pay_id", sb.substring(0, sb.length() - 1).toString());
                    MerchantApiExecute.getInstance().PayDebt(new ProgressSubscriber(activity,typePayFukuan) {
                        @Override
                        public void onNext(Object o) {
                            EventBus.getDefault().post(new DataRefreshEvent());
                            // Also closes the debt selection screen, so the user does not land
                            // back on it after the debts are paid.
                            AppMgr.killActivities(ChooseQianKuanActivity.class);
                            toastAndFinifh("修改成功");
                                }
                            }, map);
                } else if (chooseType.getTypeValue() == 5) {
                    MerchantApiExecute.getInstance().PayOrderMoney(new ProgressSubscriber(activity,typePayFukuan) {
                        @Override
                        public void onNext(Object o) {
                            EventBus.getDefault().post(new DataRefreshEvent());
                            toastAndFinifh("修改成功");
                                }
                            }, map);
                }
                break;
        }


    }

    /**
     * Only afterTextChanged does work. It reads every field's current text, not just the edited
     * Editable, so all four watchers produce the same total.
     */
    class MyTextWatch implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each amount defaults to 0. An empty or non-numeric field makes parseDouble throw
            // NumberFormatException, which is caught and leaves 0, so WeChat "12.5" with cash
            // "abc" shows 12.5.
            double wechat = 0;
            double zhifubao = 0;
            double cash = 0;
            double bank = 0;
            try {
                wechat = Double.parseDouble(typePayWeixinEditText.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                zhifubao = Double.parseDouble(typePayZhifubaoEditText.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                cash = Double.parseDouble(typePayCashEdittext.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                bank = Double.parseDouble(typePayBankEdittext.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            typePayAll.setText("¥ " + StringFormatUtil.formatDouble(wechat + zhifubao + cash + bank));
        }
    }


}
