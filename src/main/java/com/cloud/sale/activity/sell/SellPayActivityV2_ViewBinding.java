/*
 * Finds the payment screen's widgets in a view tree, stores them in the fields of a
 * SellPayActivityV2, and wires three of them to the activity's onViewClicked method. The
 * constructor does every lookup at once and fails if any required id is absent or has the wrong
 * type. unbind reverses this by nulling each field and detaching the three click listeners, and it
 * may run only once per binding.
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

public class SellPayActivityV2_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private SellPayActivityV2 target;

    /**
     * Kept only so unbind can remove the listeners from the three clickable views; the other bound
     * views get no listener and need no handle.
     */
    private View view7f0806f6;
    private View view7f0806f7;
    private View view7f080043;

    /**
     * Searches from the activity window's decor view, so it must run after the content view is
     * set, or the required lookups below find nothing and throw.
     */
    public SellPayActivityV2_ViewBinding(SellPayActivityV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public SellPayActivityV2_ViewBinding(final SellPayActivityV2 target, View source) {
        this.target = target;

        // findRequiredViewAsType searches source by id and throws IllegalStateException if the
        // view is missing or not of the given class, naming the quoted field in the message; one
        // absent id aborts the whole binding.
        target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
        target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
        target.typeMoney = Utils.findRequiredViewAsType(source, R.id.typeMoney, "field 'typeMoney'", TextView.class);
        target.typePayWxEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_wx_edittext, "field 'typePayWxEdittext'", EditText.class);
        target.typePayAliEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_ali_edittext, "field 'typePayAliEdittext'", EditText.class);
        target.typePayCashEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_cash_edittext, "field 'typePayCashEdittext'", EditText.class);
        target.typePayQiankuanEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_qiankuan_edittext, "field 'typePayQiankuanEdittext'", EditText.class);
        target.typePayYouhuiEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_youhui_edittext, "field 'typePayYouhuiEdittext'", EditText.class);
        target.typePayZhekouEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_zhekou_edittext, "field 'typePayZhekouEdittext'", EditText.class);
        target.typePayBankIv = Utils.findRequiredViewAsType(source, R.id.typePay_bank_iv, "field 'typePayBankIv'", ImageView.class);
        target.typePayBankInfo = Utils.findRequiredViewAsType(source, R.id.typePay_bank_info, "field 'typePayBankInfo'", TextView.class);
        target.typePayBankEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_bank_edittext, "field 'typePayBankEdittext'", EditText.class);
        target.typePayAll = Utils.findRequiredViewAsType(source, R.id.typePay_all, "field 'typePayAll'", TextView.class);
        // Lookup and cast are split here because the raw View is needed for the typed field, the
        // stored handle and the listener.
        View view = Utils.findRequiredView(source, R.id.typePay_dayin, "field 'typePayDayin' and method 'onViewClicked'");
        target.typePayDayin = Utils.castView(view, R.id.typePay_dayin, "field 'typePayDayin'", LinearLayout.class);
        // Saved before the local variable is reused for the next clickable view, since unbind
        // needs this reference.
        view7f0806f6 = view;
        // DebouncingOnClickListener ignores clicks that arrive before an earlier debounced click
        // has been re-enabled, so a quick double tap calls onViewClicked once; all three listeners
        // share that method, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.typePay_fukuan, "field 'typePayFukuan' and method 'onViewClicked'");
        target.typePayFukuan = Utils.castView(view, R.id.typePay_fukuan, "field 'typePayFukuan'", LinearLayout.class);
        view7f0806f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.typePay_zhekou_money = Utils.findRequiredViewAsType(source, R.id.typePay_zhekou_money, "field 'typePay_zhekou_money'", TextView.class);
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
        target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
        target.backupEtTuiHuo = Utils.findRequiredViewAsType(source, R.id.backup_et_tuihuo, "field 'backupEtTuiHuo'", EditText.class);
        target.view_back_tuihuo_ll = Utils.findRequiredViewAsType(source, R.id.view_back_tuihuo_ll, "field 'view_back_tuihuo_ll'", LinearLayout.class);
        target.yufukuanList = Utils.findRequiredViewAsType(source, R.id.yufukuan_list, "field 'yufukuanList'", LinearLayout.class);
        target.debt_money = Utils.findRequiredViewAsType(source, R.id.debt_money, "field 'debt_money'", TextView.class);
    }

    @Override
    public void unbind() {
        SellPayActivityV2 target = this.target;
        // With target already null a repeat call throws here: the first unbind clears target, the
        // second fails with "Bindings already cleared."
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer holds the views, and any later use of these fields
        // sees null.
        target.couponName = null;
        target.typeName = null;
        target.typeMoney = null;
        target.typePayWxEdittext = null;
        target.typePayAliEdittext = null;
        target.typePayCashEdittext = null;
        target.typePayQiankuanEdittext = null;
        target.typePayYouhuiEdittext = null;
        target.typePayZhekouEdittext = null;
        target.typePayBankIv = null;
        target.typePayBankInfo = null;
        target.typePayBankEdittext = null;
        target.typePayAll = null;
        target.typePayDayin = null;
        target.typePayFukuan = null;
        target.typePay_zhekou_money = null;
        target.typePayYufukuanHas = null;
        target.bankImage = null;
        target.backupEt = null;
        target.backupEtTuiHuo = null;
        target.view_back_tuihuo_ll = null;
        target.yufukuanList = null;
        target.debt_money = null;

        // The listeners capture the final target from the constructor, so clearing them stops
        // later clicks from reaching the activity and drops that reference.
        view7f0806f6.setOnClickListener(null);
        view7f0806f6 = null;
        view7f0806f7.setOnClickListener(null);
        view7f0806f7 = null;
        view7f080043.setOnClickListener(null);
        view7f080043 = null;
    }
}
