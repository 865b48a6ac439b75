/*
 * Looks up the two count TextViews of a TuiJianListActivity by id and assigns them to its fields.
 * No click listeners are set. unbind clears both fields and throws if it is run a second time.
 */
package com.cloud.sale.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class TuiJianListActivity_ViewBinding implements Unbinder {
  private TuiJianListActivity target;

  public TuiJianListActivity_ViewBinding(TuiJianListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuiJianListActivity_ViewBinding(TuiJianListActivity target, View source) {
    this.target = target;

    target.num1 = Utils.findRequiredViewAsType(source, R.id.num1, "field 'num1'", TextView.class);
    target.num2 = Utils.findRequiredViewAsType(source, R.id.num2, "field 'num2'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiJianListActivity target = this.target;
    // Guards against a second unbind touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num1 = null;
    target.num2 = null;
  }
}
