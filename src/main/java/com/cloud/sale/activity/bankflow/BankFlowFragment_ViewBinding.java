/*
 * Connects BankFlowFragment's two @BindView fields to views in its inflated layout, and clears
 * them again on unbind.
 */
package com.cloud.sale.activity.bankflow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

public class BankFlowFragment_ViewBinding implements Unbinder {
  private BankFlowFragment target;

  public BankFlowFragment_ViewBinding(BankFlowFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if the layout lacks the id or the
    // view has another type, so fragment_bankflow must contain both views.
    target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'", QueryTimeView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
  }

  @Override
  public void unbind() {
    BankFlowFragment target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryTime = null;
    target.chooseTime = null;
  }
}
