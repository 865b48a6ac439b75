/*
 * Binds SellBillActivity's fields to views found by resource ID under a root view and wires
 * billSubmit and dayin to the activity's shared onViewClicked handler through debounced listeners.
 * The two clickable views are also kept in this binding so unbind can detach their listeners.
 * unbind nulls every field the constructor assigned and throws if it is called a second time.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.view.ShSwitchView;

public class SellBillActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being filled. It is nulled by unbind, and that null marks the binding as
   * already cleared.
   */
  private SellBillActivity target;

  /**
   * These are kept so unbind can still reach the views and remove their listeners after the
   * activity's fields are set to null.
   */
  private View billSubmitView;
  private View dayinView;

  /**
   * The decor view is used as the lookup root, so the activity's content must already be in its
   * window before this runs.
   */
  public SellBillActivity_ViewBinding(SellBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing ID, or any view of the wrong class, makes the findRequired and castView calls
   * throw IllegalStateException naming the field. Layout changes therefore show up when the
   * binding is created.
   */
  public SellBillActivity_ViewBinding(final SellBillActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.warehouseName = Utils.findRequiredViewAsType(source, R.id.warehouse_name, "field 'warehouseName'", TextView.class);
    target.sellBillCommodity = Utils.findRequiredViewAsType(source, R.id.sell_bill_commodity, "field 'sellBillCommodity'", LinearLayout.class);
    target.sellBillLl = Utils.findRequiredViewAsType(source, R.id.sell_bill_ll, "field 'sellBillLl'", LinearLayout.class);
    target.backBillCommodity = Utils.findRequiredViewAsType(source, R.id.back_bill_commodity, "field 'backBillCommodity'", LinearLayout.class);
    target.backBillSheqian = Utils.findRequiredViewAsType(source, R.id.back_bill_sheqian, "field 'backBillSheqian'", ShSwitchView.class);
    target.backBillLl = Utils.findRequiredViewAsType(source, R.id.back_bill_ll, "field 'backBillLl'", LinearLayout.class);
    target.priceTotla = Utils.findRequiredViewAsType(source, R.id.price_totla, "field 'priceTotla'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_submit, "field 'billSubmit' and method 'onViewClicked'");
    // Here billSubmit must be a TextView, unlike the ActionButton used by the V2 screen's binding.
    target.billSubmit = Utils.castView(view, R.id.bill_submit, "field 'billSubmit'", TextView.class);
    billSubmitView = view;
    // Rapid repeat clicks are dropped by the debouncing listener. Both billSubmit and dayin call
    // the same onViewClicked, so the handler must branch on the view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellBillName = Utils.findRequiredViewAsType(source, R.id.sell_bill_name, "field 'sellBillName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dayin, "field 'dayin' and method 'onViewClicked'");
    // dayin is cast to LinearLayout, so the whole row acts as the click target.
    target.dayin = Utils.castView(view, R.id.dayin, "field 'dayin'", LinearLayout.class);
    dayinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewBackLl = Utils.findRequiredViewAsType(source, R.id.view_back_ll, "field 'viewBackLl'", LinearLayout.class);
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // The activity is taken into a local and the field nulled first, so calling unbind again fails
    // with IllegalStateException.
    SellBillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.warehouseName = null;
    target.sellBillCommodity = null;
    target.sellBillLl = null;
    target.backBillCommodity = null;
    target.backBillSheqian = null;
    target.backBillLl = null;
    target.priceTotla = null;
    target.billSubmit = null;
    target.sellBillName = null;
    target.dayin = null;
    target.viewBackLl = null;
    target.backupEt = null;

    // Clearing the listeners drops their captured reference to the activity.
    billSubmitView.setOnClickListener(null);
    billSubmitView = null;
    dayinView.setOnClickListener(null);
    dayinView = null;
  }
}
