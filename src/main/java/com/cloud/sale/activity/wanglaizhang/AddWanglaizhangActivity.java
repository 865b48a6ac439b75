/*
 * Builds a form for one change to a merchant's account. The change depends on the ChooseType
 * value: 3 adds to the debt, 2 reduces a brand's prepayment, and 6 spends from the order money.
 * initIntent reads the account record, the chosen type and an optional brand from the bundle.
 * inflateFormView adds read-only rows with the current balance, an amount input stored under
 * "money", a live preview of the new balance and, for types 3 and 2, a remark input. save turns
 * the amount into request parameters, sends type 2 through userMoney and the others through
 * addAccountInfo, and posts a DataRefreshEvent on success.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddWanglaizhangActivity extends BaseFormViewActivity {
    /**
     * These hold the amount input, the new-balance row and the remark input. All three are
     * assigned only in inflateFormView, and remarkTv only for types 3 and 2.
     */
    private FormView formViewEdit;
    private FormView formViewTV;
    private FormView remarkTv;

    /**
     * These come from the bundle. chooseType decides which branch every method takes; when brand
     * is null it is left out of both the form and the request.
     */
    ChooseType chooseType;
    Wanglaizhang wanglaizhang;
    private Brand brand;


    @Override
    protected boolean initIntent(Bundle bundle) {
        wanglaizhang = (Wanglaizhang) bundle.getSerializable
                ("BEAN");
        chooseType = (ChooseType) bundle.getSerializable
                ("BEAN1");
        brand= (Brand) bundle.getSerializable
                ("BEAN2");
        // Brand is optional, but the account and the type are both required. If either is missing,
        // the method returns false instead of continuing to the base setup.
        if (wanglaizhang == null || chooseType == null) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected void inflateFormView() {
        // The customer name row appears for every type.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("客户名称")
                .value(wanglaizhang.getName())
                .type(FormViewController.FormViewType.text).create());

        if (brand!=null) {
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("品牌")
                    .value(brand.getName())
                    .type(FormViewController.FormViewType.text).create());
        }
        // Each branch adds the original balance, then the amount input, then a row that starts at
        // the original balance and is rewritten by afterTextChanged as the user types.
        if (chooseType.getTypeValue() == 3) {
            //增加欠款
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("原欠款金额")
                    .value("¥ " + StringFormatUtil.formatDouble(wanglaizhang.getDebt()))
                    .type(FormViewController.FormViewType.text).create());
            formViewEdit = new FormView.FormViewBuilder(activity)
                    .title("增加金额")
                    .field("money", null)
                    .type(FormViewController.FormViewType.editText).inputType(FormViewController.FormViewInputType.money)
                    .placeHolder("请输入金额").create();
            formViewContent.addView(formViewEdit);

            formViewTV = new FormView.FormViewBuilder(activity)
                    .title("现欠款金额").value("¥ " + StringFormatUtil.formatDouble(wanglaizhang.getDebt()))
                    .type(FormViewController.FormViewType.text).create();
            formViewContent.addView(formViewTV);

            remarkTv = new FormView.FormViewBuilder(activity)
                    .title("备注")
                    .type(FormViewController.FormViewType.editText)
                    .placeHolder("请输入备注")
                    .create();
            formViewContent.addView(remarkTv);
        } else if (chooseType.getTypeValue() == 2) {
            //预付款
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("原预付款金额")
                    .value("¥ " + StringFormatUtil.formatDouble(brand.getMoney()))
                    .type(FormViewController.FormViewType.text).create());
            formViewEdit = new FormView.FormViewBuilder(activity)
                    .title("减少金额")
                    .field("money", null)
                    .type(FormViewController.FormViewType.editText).inputType(FormViewController.FormViewInputType.money)
                    .placeHolder("请输入金额").create();
            formViewContent.addView(formViewEdit);

            formViewTV = new FormView.FormViewBuilder(activity)
                    .title("现预付款余额")
                    .value("¥ " + StringFormatUtil.formatDouble(brand.getMoney()))
                    .type(FormViewController.FormViewType.text).create();
            formViewContent.addView(formViewTV);

            remarkTv = new FormView.FormViewBuilder(activity)
                    .title("备注")
                    .type(FormViewController.FormViewType.editText)
                    .placeHolder("请输入备注")
                    .create();
            formViewContent.addView(remarkTv);

        } else if (chooseType.getTypeValue() == 6) {
            //使用订货款
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("原订货款")
                    .value("¥ " + StringFormatUtil.formatDouble(wanglaizhang.getOrder_money()))
                    .type(FormViewController.FormViewType.text).create());
            formViewEdit = new FormView.FormViewBuilder(activity)
                    .title("使用金额")
                    .field("money", null)
                    .type(FormViewController.FormViewType.editText).inputType(FormViewController.FormViewInputType.money)
                    .placeHolder("请输入金额").create();
            formViewContent.addView(formViewEdit);

            formViewTV = new FormView.FormViewBuilder(activity)
                    .title("现订货款").value("¥ " + StringFormatUtil.formatDouble(wanglaizhang.getOrder_money()))
                    .type(FormViewController.FormViewType.text).create();
            // Type 6 adds no remark input, and save never reads remarkTv for it.
            formViewContent.addView(formViewTV);
        }

        // The preview is recalculated after each edit. The typed amount is added to the debt for
        // type 3 and subtracted from the balance for types 2 and 6. For example, with a debt of
        // "100", typing "20" shows "¥ " plus the formatted 120; with an order money of "100",
        // typing "20" shows 80.
        formViewEdit.getFormviewEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    double d = Double.parseDouble(s.toString());
                    if (chooseType.getTypeValue() == 3) {
                        double yuan = Double.parseDouble(wanglaizhang.getDebt());
                        formViewTV.getFormviewText().setText("¥ " + StringFormatUtil.formatDouble(d + yuan));
                    } else if (chooseType.getTypeValue() == 2) {
                        double yuan = Double.parseDouble(brand.getMoney());
                        formViewTV.getFormviewText().setText("¥ " + StringFormatUtil.formatDouble(yuan - d));
                    } else if (chooseType.getTypeValue() == 6) {
                        double yuan = Double.parseDouble(wanglaizhang.getOrder_money());
                        formViewTV.getFormviewText().setText("¥ " + StringFormatUtil.formatDouble(yuan - d));
                    }

                } catch (NumberFormatException e) {
                    // An empty or partial entry such as "" or "." fails to parse, so the preview
                    // keeps its last value.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // The screen title is the chosen type's name, and the save button reads "submit".
        setTitle(chooseType.getTypeName());
        formViewSave.setText("提交");
    }

    @Override
    protected void save(Map<String, String> params) {
        // The amount comes from the input registered under "money" in inflateFormView. It is sent
        // as typed for types 3 and 2 and parsed only for type 6.
        String money = params.get("money");

        Map<String, String> map1 = new HashMap<>();

        map1.put("merchant_id", wanglaizhang.getMerchant_id());
        // Every request carries the merchant and the current staff user's id.
        map1.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());

        if (brand!=null){
            map1.put("brand_id", brand.getId());
        }

        // Types 3 and 2 both send server type "4", with the amount under "debt" or under "pay".
        // Type 6 sends type "6" with the amount under "debt".
        if (chooseType.getTypeValue() == 3) {
            //增加欠款
            map1.put("debt", money + "");
            map1.put("money", money);
            map1.put("type", "4");
            // The remark is added only when it is non-empty, so a blank remark leaves the key out.
            if (!TextUtils.isEmpty(remarkTv.getFormviewEditText().getText())) {
                map1.put("remark", remarkTv.getFormviewEditText().getText().toString());
            }
        } else if (chooseType.getTypeValue() == 2) {
            //预付款
            map1.put("pay", money + "");
            map1.put("money", money);
            map1.put("type", "4");
            if (!TextUtils.isEmpty(remarkTv.getFormviewEditText().getText())) {
                map1.put("remark", remarkTv.getFormviewEditText().getText().toString());
            }

        } else if (chooseType.getTypeValue() == 6) {
            //使用订货款
            map1.put("debt", money + "");
            map1.put("money", money);
            map1.put("type", "6");
            // Type 6 is validated before any request is made. An amount above the order money (for
            // example 150 against 100), or text that does not parse, shows an error toast and
            // returns without sending anything.
            try {
                double d = Double.parseDouble(money);
                double yuan = Double.parseDouble(wanglaizhang.getOrder_money());
                if (d > yuan) {
                    ToastUtils.showErrorToast("使用金额不能超过总订货款");
                    return;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showErrorToast("请输入正确的金额");
                return;
            }

        }

        // Only the prepayment reduction goes to userMoney. Both paths post a DataRefreshEvent
        // before closing the screen, and BrandYuFuKuanListActivity responds to that event by
        // refreshing.
        if (chooseType.getTypeValue() == 2){
            MerchantApiExecute.getInstance().userMoney(new ProgressSubscriber(activity, formViewSave) {
                @Override
                public void onNext(Object bm) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("修改成功");
                }
            }, map1);

        }else {
            MerchantApiExecute.getInstance().addAccountInfo(new ProgressSubscriber(activity, formViewSave) {
                @Override
                public void onNext(Object bm) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("修改成功");
                }
            }, map1);

        }
    }

}
