/*
 * Binds the bill screen's views to BillActivity's fields and sends clicks on its print and submit
 * buttons to the activity's single onViewClicked handler. Binding happens once in the constructor,
 * and unbind undoes it.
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
import com.cloud.sale.view.ActionButton;

public class BillActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BillActivity target;

  /**
   * Kept only so unbind can remove the print button's click listener.
   */
  private View view7f080071;

  /**
   * Kept only so unbind can remove the submit button's click listener.
   */
  private View view7f080072;

  /**
   * Binds against the window's decor view, so any view in the activity's layout can be found.
   */
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when no view with this id
    // exists. Every view here is required.
    target.factory_name = Utils.findRequiredViewAsType(source, R.id.factory_name, "field 'factory_name'", TextView.class);
    target.bill = Utils.findRequiredViewAsType(source, R.id.bill, "field 'bill'", LinearLayout.class);
    // The view is looked up once and then serves two purposes: it fills the field and gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.bill_print, "field 'billPrint' and method 'onViewClicked'");
    target.billPrint = Utils.castView(view, R.id.bill_print, "field 'billPrint'", ActionButton.class);
    view7f080071 = view;
    // Both buttons call the same handler, which must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_submit, "field 'billSubmit' and method 'onViewClicked'");
    target.billSubmit = Utils.castView(view, R.id.bill_submit, "field 'billSubmit'", ActionButton.class);
    view7f080072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.kucundiaopoName1 = Utils.findRequiredViewAsType(source, R.id.kucundiaopo_name1, "field 'kucundiaopoName1'", TextView.class);
    target.kucundiaopoName2 = Utils.findRequiredViewAsType(source, R.id.kucundiaopo_name2, "field 'kucundiaopoName2'", TextView.class);
    target.kucundiaopoLl = Utils.findRequiredViewAsType(source, R.id.kucundiaopo_ll, "field 'kucundiaopoLl'", LinearLayout.class);
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
    target.viewBackLl = Utils.findRequiredViewAsType(source, R.id.view_back_ll, "field 'viewBackLl'", LinearLayout.class);
    target.priceTotalll = Utils.findRequiredViewAsType(source, R.id.priceTotalll, "field 'priceTotalll'", LinearLayout.class);
    target.price_totla = Utils.findRequiredViewAsType(source, R.id.price_totla, "field 'price_totla'", TextView.class);
  }

  @Override
  public void unbind() {
    BillActivity target = this.target;
    // Unbinding twice fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding views after unbinding.
    target.factory_name = null;
    target.bill = null;
    target.billPrint = null;
    target.billSubmit = null;
    target.kucundiaopoName1 = null;
    target.kucundiaopoName2 = null;
    target.kucundiaopoLl = null;
    target.backupEt = null;
    target.viewBackLl = null;
    target.priceTotalll = null;
    target.price_totla = null;

    // Removing the listener drops its reference to the target activity.
    view7f080071.setOnClickListener(null);
    view7f080071 = null;
    view7f080072.setOnClickListener(null);
    view7f080072 = null;
  }
}
