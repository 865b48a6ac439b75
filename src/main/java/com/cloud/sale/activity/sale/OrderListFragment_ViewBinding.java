/*
 * Wires an OrderListFragment's chooseTime field to the ChooseTimeView with id chooseTime inside
 * the given root view, and clears that field again on unbind.
 */
package com.cloud.sale.activity.sale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    // A second unbind call fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTime = null;
  }
}
