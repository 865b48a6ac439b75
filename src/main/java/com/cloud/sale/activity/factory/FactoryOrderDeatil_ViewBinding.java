/*
 * Binds FactoryOrderDeatil's annotated fields to the views of its layout and sends clicks on the
 * four action buttons to onViewClicked. The constructor looks each id up in the source view and
 * casts it. unbind later clears those fields and removes the listeners.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.ActionButton;
import com.belnovo.customview.FormCardView;

/**
 * Each required lookup fails immediately when the id or the expected type is missing from the
 * layout. The message it carries names the field.
 */
public class FactoryOrderDeatil_ViewBinding implements Unbinder {
  private FactoryOrderDeatil target;

  /**
   * The four button views are kept so unbind can remove their listeners.
   */
  private View view7f080365;

  private View view7f08035f;

  private View view7f080362;

  private View view7f080363;

  public FactoryOrderDeatil_ViewBinding(FactoryOrderDeatil target) {
    // With no source view given, ids are looked up in the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FactoryOrderDeatil_ViewBinding(final FactoryOrderDeatil target, View source) {
    this.target = target;

    View view;
    target.factoryDetail = Utils.findRequiredViewAsType(source, R.id.factory_detail, "field 'factoryDetail'", FormCardView.class);
    target.backupEtYunfei = Utils.findRequiredViewAsType(source, R.id.backup_et_yunfei, "field 'backupEtYunfei'", TextView.class);
    target.backupEtYunfeiLl = Utils.findRequiredViewAsType(source, R.id.backup_et_yunfei_ll, "field 'backupEtYunfeiLl'", LinearLayout.class);
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", TextView.class);
    target.backupHint = Utils.findRequiredViewAsType(source, R.id.backupHint, "field 'backupHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_detail_zuofei, "field 'orderDetailZuofei' and method 'onViewClicked'");
    target.orderDetailZuofei = Utils.castView(view, R.id.order_detail_zuofei, "field 'orderDetailZuofei'", ActionButton.class);
    view7f080365 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled. All four buttons share one handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_enter, "field 'orderDetailEnter' and method 'onViewClicked'");
    target.orderDetailEnter = Utils.castView(view, R.id.order_detail_enter, "field 'orderDetailEnter'", ActionButton.class);
    view7f08035f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_submit, "field 'orderDetailSubmit' and method 'onViewClicked'");
    target.orderDetailSubmit = Utils.castView(view, R.id.order_detail_submit, "field 'orderDetailSubmit'", ActionButton.class);
    view7f080362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_wancheng, "field 'orderDetailWancheng' and method 'onViewClicked'");
    target.orderDetailWancheng = Utils.castView(view, R.id.order_detail_wancheng, "field 'orderDetailWancheng'", ActionButton.class);
    view7f080363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.order_detail_action_ll = Utils.findRequiredViewAsType(source, R.id.order_detail_action_ll, "field 'order_detail_action_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FactoryOrderDeatil target = this.target;
    // A second call throws, because target is set to null at the start of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryDetail = null;
    target.backupEtYunfei = null;
    target.backupEtYunfeiLl = null;
    target.backupEt = null;
    target.backupHint = null;
    target.orderDetailZuofei = null;
    target.orderDetailEnter = null;
    target.orderDetailSubmit = null;
    target.orderDetailWancheng = null;
    target.order_detail_action_ll = null;

    view7f080365.setOnClickListener(null);
    view7f080365 = null;
    view7f08035f.setOnClickListener(null);
    view7f08035f = null;
    view7f080362.setOnClickListener(null);
    view7f080362 = null;
    view7f080363.setOnClickListener(null);
    view7f080363 = null;
  }
}
