/*
 * Wires the salary template item editor to its layout. It fills name and unit labels, a money
 * EditText, and cancel and enter buttons. Cancel and enter both call onViewClicked with the
 * clicked view. All five ids must exist with the expected types in the given root, or construction
 * throws at the first failure.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds SalaryTemplateCommdityEditWindow's views; clicks on 2 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class SalaryTemplateCommdityEditWindow_ViewBinding implements Unbinder {
  private SalaryTemplateCommdityEditWindow target;

  private View cancelClickView;
  private View enterClickView;

  public SalaryTemplateCommdityEditWindow_ViewBinding(final SalaryTemplateCommdityEditWindow target, View source) {
    this.target = target;

    // The labels and the money input only display or take text, so they get no listener.
    target.commdityName = Utils.findRequiredViewAsType(source, R.id.commdity_name, "field 'commdityName'", TextView.class);
    target.commdityUnit = Utils.findRequiredViewAsType(source, R.id.commdity_unit, "field 'commdityUnit'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    // Cancel and enter share one handler; the window picks the action from the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    enterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalaryTemplateCommdityEditWindow target = this.target;
    // Clearing target first means a second unbind throws rather than nulling the window's fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commdityName = null;
    target.commdityUnit = null;
    target.money = null;
    target.cancel = null;
    target.enter = null;

    // Listeners are removed via the stored views, which remain available after the window's cancel
    // and enter fields were nulled.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    enterClickView.setOnClickListener(null);
    enterClickView = null;
  }
}
