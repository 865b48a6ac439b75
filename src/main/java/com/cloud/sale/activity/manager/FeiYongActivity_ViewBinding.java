/*
 * Binds FeiYongActivity's queryTime and chooseTime fields to views found by id, and clears them on
 * unbind. The one-argument constructor searches the window's decor view. findRequiredViewAsType
 * fails if a view is missing or has another type. unbind may run only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.cloud.sale.activity.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

public class FeiYongActivity_ViewBinding implements Unbinder {
  private FeiYongActivity target;

  public FeiYongActivity_ViewBinding(FeiYongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeiYongActivity_ViewBinding(FeiYongActivity target, View source) {
    this.target = target;

    target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'", QueryTimeView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
  }

  @Override
  public void unbind() {
    FeiYongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryTime = null;
    target.chooseTime = null;
  }
}
