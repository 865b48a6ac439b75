/*
 * Looks up the three views ChooseCustomerActivity uses under a root view and stores them in the
 * activity's fields, then clears those fields again on unbind.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.record.RecordButtonLayout;

public class ChooseCustomerActivity_ViewBinding implements Unbinder {
  private ChooseCustomerActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public ChooseCustomerActivity_ViewBinding(ChooseCustomerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseCustomerActivity_ViewBinding(ChooseCustomerActivity target, View source) {
    this.target = target;

    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", RecordButtonLayout.class);
    target.staff_name = Utils.findRequiredViewAsType(source, R.id.staff_name, "field 'staff_name'", TextView.class);
    target.customerCategary = Utils.findRequiredViewAsType(source, R.id.customer_categary, "field 'customerCategary'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCustomerActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speak = null;
    target.staff_name = null;
    target.customerCategary = null;
  }
}
