/*
 * Connects ChengbaoShoukuanPayActivity's annotated fields to views in the layout and routes clicks
 * on its five clickable views to onViewClicked. The constructor looks up each view in source and
 * assigns it to the matching target field. For each clickable view it also keeps its own reference
 * and installs a debouncing listener. unbind may be called only once: it nulls the target's
 * fields, then detaches each listener through those kept references.
 */
package com.cloud.sale.activity.chengbao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ChengbaoShoukuanPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which marks the bindings as released.
   */
  private ChengbaoShoukuanPayActivity target;

  /**
   * Held apart from the target's fields so unbind can still clear listeners after those fields are
   * nulled.
   */
  private View viewTypePayWeixin;

  private View viewTypePayZhifubao;

  private View viewTypePayDayin;

  private View viewBankImage;

  private View viewTypePayFukuan;

  public ChengbaoShoukuanPayActivity_ViewBinding(ChengbaoShoukuanPayActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChengbaoShoukuanPayActivity_ViewBinding(final ChengbaoShoukuanPayActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // source or the view has another type, so layout and field declarations must agree.
    target.typeName = Utils.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.typeMoney = Utils.findRequiredViewAsType(source, R.id.typeMoney, "field 'typeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.typePay_weixin, "field 'typePayWeixin' and method 'onViewClicked'");
    target.typePayWeixin = Utils.castView(view, R.id.typePay_weixin, "field 'typePayWeixin'", ImageView.class);
    viewTypePayWeixin = view;
    // Every listener forwards to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typePayWeixinEditText = Utils.findRequiredViewAsType(source, R.id.typePay_weixin_editText, "field 'typePayWeixinEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.typePay_zhifubao, "field 'typePayZhifubao' and method 'onViewClicked'");
    target.typePayZhifubao = Utils.castView(view, R.id.typePay_zhifubao, "field 'typePayZhifubao'", ImageView.class);
    viewTypePayZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.typePayZhifubaoEditText = Utils.findRequiredViewAsType(source, R.id.typePay_zhifubao_editText, "field 'typePayZhifubaoEditText'", EditText.class);
    target.typePayCashEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_cash_edittext, "field 'typePayCashEdittext'", EditText.class);
    target.typePayBankIv = Utils.findRequiredViewAsType(source, R.id.typePay_bank_iv, "field 'typePayBankIv'", ImageView.class);
    target.typePayBankInfo = Utils.findRequiredViewAsType(source, R.id.typePay_bank_info, "field 'typePayBankInfo'", TextView.class);
    target.typePayBankEdittext = Utils.findRequiredViewAsType(source, R.id.typePay_bank_edittext, "field 'typePayBankEdittext'", EditText.class);
    target.typePayAll = Utils.findRequiredViewAsType(source, R.id.typePay_all, "field 'typePayAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.typePay_dayin, "field 'typePayDayin' and method 'onViewClicked'");
    target.typePayDayin = Utils.castView(view, R.id.typePay_dayin, "field 'typePayDayin'", LinearLayout.class);
    viewTypePayDayin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_image, "field 'bankImage' and method 'onViewClicked'");
    target.bankImage = Utils.castView(view, R.id.bank_image, "field 'bankImage'", ImageView.class);
    viewBankImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
    // The submit button is bound only for its click and has no field on the activity;
    // viewTypePayFukuan is its only reference.
    view = Utils.findRequiredView(source, R.id.typePay_fukuan, "method 'onViewClicked'");
    viewTypePayFukuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChengbaoShoukuanPayActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was cleared by the first.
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
    target.typePayBankInfo = null;
    target.typePayBankEdittext = null;
    target.typePayAll = null;
    target.typePayDayin = null;
    target.bankImage = null;
    target.backupEt = null;

    // Listeners are removed so these views no longer call into the released activity.
    viewTypePayWeixin.setOnClickListener(null);
    viewTypePayWeixin = null;
    viewTypePayZhifubao.setOnClickListener(null);
    viewTypePayZhifubao = null;
    viewTypePayDayin.setOnClickListener(null);
    viewTypePayDayin = null;
    viewBankImage.setOnClickListener(null);
    viewBankImage = null;
    viewTypePayFukuan.setOnClickListener(null);
    viewTypePayFukuan = null;
  }
}
