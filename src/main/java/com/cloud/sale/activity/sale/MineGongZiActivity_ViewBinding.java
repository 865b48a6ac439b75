/*
 * Looks up the single salary TextView of MineGongZiActivity in its layout and clears it again in
 * unbind(). There is no click handling, so no extra view fields are kept.
 */
package com.cloud.sale.activity.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class MineGongZiActivity_ViewBinding implements Unbinder {
  private MineGongZiActivity target;

  public MineGongZiActivity_ViewBinding(MineGongZiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineGongZiActivity_ViewBinding(MineGongZiActivity target, View source) {
    this.target = target;

    target.salary = Utils.findRequiredViewAsType(source, R.id.salary, "field 'salary'", TextView.class);
  }

  @Override
  public void unbind() {
    MineGongZiActivity target = this.target;
    // Calling unbind() a second time throws. After the first call, salary is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.salary = null;
  }
}
