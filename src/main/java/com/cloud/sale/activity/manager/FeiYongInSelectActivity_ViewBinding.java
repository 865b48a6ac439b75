/*
 * Connects FeiYongInSelectActivity's queryTime and chooseTime fields to the views with matching
 * ids in its layout and clears them again on unbind. Construction must come after the layout is
 * set, because the lookups run in the constructor.
 */
package com.cloud.sale.activity.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

public class FeiYongInSelectActivity_ViewBinding implements Unbinder {
  private FeiYongInSelectActivity target;

  public FeiYongInSelectActivity_ViewBinding(FeiYongInSelectActivity target) {
    // With no view given, it searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public FeiYongInSelectActivity_ViewBinding(FeiYongInSelectActivity target, View source) {
    this.target = target;

    target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'", QueryTimeView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
  }

  @Override
  public void unbind() {
    FeiYongInSelectActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryTime = null;
    target.chooseTime = null;
  }
}
