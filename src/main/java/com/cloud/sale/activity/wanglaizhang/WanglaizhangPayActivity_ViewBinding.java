/*
 * Connects the views of the pay screen's layout to fields of WanglaizhangPayActivity and sends
 * clicks on five of them to its onViewClicked. The constructor looks up every view by id and casts
 * it to its field type. For each clickable view it also keeps a private reference and installs a
 * debouncing listener. unbind may run only once: it nulls every field the constructor filled and
 * detaches the five listeners, and the stored view references exist only so that detaching can
 * happen.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class WanglaizhangPayActivity_ViewBinding implements Unbinder {
  private WanglaizhangPayActivity target;

  /**
   * Each of the five View fields below holds one clickable view from the constructor so unbind can
   * clear its listener; they are set from construction until unbind.
   */
  private View view7f0806f9;

  private View view7f080700;

  private View view7f080043;

  private View view7f0806f6;

  private View view7f0806f7;

  /**
   * Uses the activity window's decor view as the search root, so the activity's content view must
   * already be set before this runs or the required lookups below fail.
   */
  public WanglaizhangPayActivity_ViewBinding(WanglaizhangPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WanglaizhangPayActivity_ViewBinding(final WanglaizhangPayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view is not of the requested
    // class, so a layout change that drops or retypes one of these ids fails here at bind time
    // rather than later.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.typeMoney = Utils.findRequiredViewAsType(source, R.id.typeMoney, "field 'typeMoney'", TextView.class);
    // For a clickable view, the view is fetched once, cast into its field and saved in its own
    // field. Its listener ignores a repeat click that arrives before the previous one has been
    // handled, then hands the clicked view to onViewClicked, which must tell the five sources
    // apart by id.
    view = Utils.findRequiredView(source, R.id.typePay_weixin, "field 'typePayWeixin' and method 'onViewClicked'");
    target.typePayWeixin = Utils.castView(view, R.id.typePay_weixin, "field 'typePayWeixin'", ImageView.class);
    view7f0806f9 = view;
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
    target.typePayBankIv = Utils.findRequiredViewAsType(source, R.id.typePay_bank_iv, "field 'typePayBankIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bank_image, "field 'bank_image' and method 'onViewClicked'");
    target.bank_image = Utils.castView(view, R.id.bank_image, "field 'bank_image'", ImageView.class);
    view7f080043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typePayBankInfo = Utils.findRequiredViewAsType(source, R.id.typePay_bank_info, "field 'typePayBankInfo'", TextView.class);
    target.typePayBankEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_bank_edittext, "field 'typePayBankEdittext'", EditText.class);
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
    target.typePayFukuan = Utils.castView(view, R.id.typePay_fukuan, "field 'typePayFukuan'", TextView.class);
    view7f0806f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.typePayAll = Utils.findRequiredViewAsType(source, R.id.typePay_all, "field 'typePayAll'", TextView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brandName, "field 'brandName'", TextView.class);
    target.brandNameLL = Utils.findRequiredViewAsType(source, R.id.brandNameLL, "field 'brandNameLL'", LinearLayout.class);
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before anything else, so a second call finds null and throws instead
    // of touching the already nulled view fields.
    WanglaizhangPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeName = null;
    target.typeMoney = null;
    target.typePayWeixin = null;
    target.typePayWeixinEditText = null;
    target.typePayZhifubao = null;
    target.typePayZhifubaoEditText = null;
    target.typePayCashEdittext = null;
    target.typePayBankIv = null;
    target.bank_image = null;
    target.typePayBankInfo = null;
    target.typePayBankEdittext = null;
    target.typePayDayin = null;
    target.typePayFukuan = null;
    target.typePayAll = null;
    target.brandName = null;
    target.brandNameLL = null;
    target.backupEt = null;

    // Removing each listener drops the anonymous class's reference to the activity, so these views
    // no longer keep it reachable once the bindings are cleared.
    view7f0806f9.setOnClickListener(null);
    view7f0806f9 = null;
    view7f080700.setOnClickListener(null);
    view7f080700 = null;
    view7f080043.setOnClickListener(null);
    view7f080043 = null;
    view7f0806f6.setOnClickListener(null);
    view7f0806f6 = null;
    view7f0806f7.setOnClickListener(null);
    view7f0806f7 = null;
  }
}
