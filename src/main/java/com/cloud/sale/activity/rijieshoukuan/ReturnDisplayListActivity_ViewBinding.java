/*
 * Binds the activity's total-amount text and print row to its fields, routes clicks on the print
 * row to onViewClicked, and undoes all of this in unbind. The one-argument constructor searches
 * the window's decor view. The print row is kept in view7f0806f6 so unbind can detach its
 * listener.
 */
package com.cloud.sale.activity.rijieshoukuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ReturnDisplayListActivity_ViewBinding implements Unbinder {
  private ReturnDisplayListActivity target;

  private View view7f0806f6;

  public ReturnDisplayListActivity_ViewBinding(ReturnDisplayListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReturnDisplayListActivity_ViewBinding(final ReturnDisplayListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field in the message.
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.typePay_dayin, "field 'typePay_dayin' and method 'onViewClicked'");
    target.typePay_dayin = Utils.castView(view, R.id.typePay_dayin, "field 'typePay_dayin'", LinearLayout.class);
    view7f0806f6 = view;
    // Forwards each click to onViewClicked, dropping rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReturnDisplayListActivity target = this.target;
    // Nulling target below makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalMoneyTv = null;
    target.typePay_dayin = null;

    view7f0806f6.setOnClickListener(null);
    view7f0806f6 = null;
  }
}
