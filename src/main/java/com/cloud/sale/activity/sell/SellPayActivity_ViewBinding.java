/*
 * Finds the SellPayActivity payment screen's widgets under a root view, assigns them to the
 * activity's fields and routes clicks on five of them to its onViewClicked method. Each view and
 * field is resolved once in the constructor, and a missing or mistyped view throws before the
 * screen is usable. unbind undoes the work in one pass, nulling each field and removing the five
 * listeners, and throws if called again.
 */
package com.cloud.sale.activity.sell;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class SellPayActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind, so a null value means this binding
     * is spent.
     */
    private SellPayActivity target;

    /**
     * Handles to the five views that get click listeners, held so unbind can detach them; views
     * bound without a listener are not kept here.
     */
    private View view7f0806f9;
    private View view7f080700;
    private View view7f0806f6;
    private View view7f0806f7;
    private View view7f080043;

    /**
     * Uses the window's decor view as the lookup root, which only contains the layout once the
     * activity has set its content view; called earlier, the required lookups throw.
     */
    public SellPayActivity_ViewBinding(SellPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SellPayActivity_ViewBinding(final SellPayActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // not under source or the view cannot be cast to the class given, so the layout must
        // contain every id bound below.
        target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
        target.typeMoney = Utils.findRequiredViewAsType(source, R.id.typeMoney, "field 'typeMoney'", TextView.class);
        // The untyped View is fetched first because it serves three purposes: cast into the field,
        // saved as a handle and given a listener.
        View view = Utils.findRequiredView(source, R.id.typePay_weixin, "field 'typePayWeixin' and method 'onViewClicked'");
        target.typePayWeixin = Utils.castView(view, R.id.typePay_weixin, "field 'typePayWeixin'", ImageView.class);
        // Stored before the shared local variable is reassigned to the next clickable view.
        view7f0806f9 = view;
        // The debouncing listener skips clicks that come before a prior debounced click is
        // re-enabled, so rapid taps yield one onViewClicked call. Every clickable view here calls
        // the same method, so the activity has to branch on the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typePayWeixinEditText = Utils.findRequiredViewAsType(source, R.id.typePay_weixin_editText, "field 'typePayWeixinEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.typePay_zhifubao, "field 'typePayZhifubao' and method 'onViewClicked'");
        target.typePayZhifubao = Utils.castView(view, R.id.typePay_zhifubao, "field 'typePayZhifubao'", ImageView.class);
        view7f080700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typePayZhifubaoEditText = Utils.findRequiredViewAsType(source, R.id.typePay_zhifubao_editText, "field 'typePayZhifubaoEditText'", EditText.class);
        target.typePayCashEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_cash_edittext, "field 'typePayCashEdittext'", EditText.class);
        target.typePayQiankuanEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_qiankuan_edittext, "field 'typePayQiankuanEdittext'", EditText.class);
        target.typePayBankIv = Utils.findRequiredViewAsType(source, R.id.typePay_bank_iv, "field 'typePayBankIv'", ImageView.class);
        target.typePayBankInfo = Utils.findRequiredViewAsType(source, R.id.typePay_bank_info, "field 'typePayBankInfo'", TextView.class);
        target.typePayBankEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_bank_edittext, "field 'typePayBankEdittext'", EditText.class);
        target.typePayAll = Utils.findRequiredViewAsType(source, R.id.typePay_all, "field 'typePayAll'", TextView.class);
        view = Utils.findRequiredView(source, R.id.typePay_dayin, "field 'typePayDayin' and method 'onViewClicked'");
        target.typePayDayin = Utils.castView(view, R.id.typePay_dayin, "field 'typePayDayin'", LinearLayout.class);
        view7f0806f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.typePay_fukuan, "field 'typePayFukuan' and method 'onViewClicked'");
        // The view under this id must be a TextView or subclass, or the cast throws
        // IllegalStateException.
        target.typePayFukuan = Utils.castView(view, R.id.typePay_fukuan, "field 'typePayFukuan'", TextView.class);
        view7f0806f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typePayYufukuanHas = Utils.findRequiredViewAsType(source, R.id.typePay_yufukuan_has, "field 'typePayYufukuanHas'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bank_image, "field 'bankImage' and method 'onViewClicked'");
        target.bankImage = Utils.castView(view, R.id.bank_image, "field 'bankImage'", ImageView.class);
        view7f080043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining views are bound only as fields, with no listener and no handle, so unbind
        // just nulls them.
        target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
        target.backupEtTuiHuo = Utils.findRequiredViewAsType(source, R.id.backup_et_tuihuo, "field 'backupEtTuiHuo'", EditText.class);
        target.view_back_tuihuo_ll = Utils.findRequiredViewAsType(source, R.id.view_back_tuihuo_ll, "field 'view_back_tuihuo_ll'", LinearLayout.class);
        target.yufukuanList = Utils.findRequiredViewAsType(source, R.id.yufukuan_list, "field 'yufukuanList'", LinearLayout.class);
        target.typePayYouhuiEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_youhui_edittext, "field 'typePayYouhuiEdittext'", EditText.class);
        target.typePayZhekouEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_zhekou_edittext, "field 'typePayZhekouEdittext'", EditText.class);
        target.typePay_zhekou_money = Utils.findRequiredViewAsType(source, R.id.typePay_zhekou_money, "field 'typePay_zhekou_money'", TextView.class);
        target.debt_money = Utils.findRequiredViewAsType(source, R.id.debt_money, "field 'debt_money'", TextView.class);
    }

    @Override
    public void unbind() {
        SellPayActivity target = this.target;
        // A second call finds target null and throws "Bindings already cleared.", so callers must
        // unbind exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity without references to the views, and code
        // touching them after unbind gets null.
        target.couponName = null;
        target.typeName = null;
        target.typeMoney = null;
        target.typePayWeixin = null;
        target.typePayWeixinEditText = null;
        target.typePayZhifubao = null;
        target.typePayZhifubaoEditText = null;
        target.typePayCashEdittext = null;
        target.typePayQiankuanEdittext = null;
        target.typePayBankIv = null;
        target.typePayBankInfo = null;
        target.typePayBankEdittext = null;
        target.typePayAll = null;
        target.typePayDayin = null;
        target.typePayFukuan = null;
        target.typePayYufukuanHas = null;
        target.bankImage = null;
        target.backupEt = null;
        target.backupEtTuiHuo = null;
        target.view_back_tuihuo_ll = null;
        target.yufukuanList = null;
        target.typePayYouhuiEdittext = null;
        target.typePayZhekouEdittext = null;
        target.typePay_zhekou_money = null;
        target.debt_money = null;

        // Each listener holds the target captured in the constructor; removing all five ends click
        // delivery to the activity and releases that reference, then the handles themselves are
        // dropped.
        view7f0806f9.setOnClickListener(null);
        view7f0806f9 = null;
        view7f080700.setOnClickListener(null);
        view7f080700 = null;
        view7f0806f6.setOnClickListener(null);
        view7f0806f6 = null;
        view7f0806f7.setOnClickListener(null);
        view7f0806f7 = null;
        view7f080043.setOnClickListener(null);
        view7f080043 = null;
    }
}
