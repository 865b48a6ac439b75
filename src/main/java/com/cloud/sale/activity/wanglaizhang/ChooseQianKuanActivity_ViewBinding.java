/*
 * Fills an activity's totalMoney, btnNext and checkedAll fields from its layout and sends clicks
 * on btnNext and checkedAll to onViewClicked. unbind reverses this.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds ChooseQianKuanActivity's views; clicks on 2 of them go to onViewClicked(). unbind() clears
 * the fields and detaches the listeners.
 */
public class ChooseQianKuanActivity_ViewBinding implements Unbinder {
  private ChooseQianKuanActivity target;

  private View btnNextClickView;
  private View checkedAllClickView;

  /**
   * This form takes the window's decor view as the root, so it must run after setContentView, or
   * the required lookups below throw.
   */
  public ChooseQianKuanActivity_ViewBinding(ChooseQianKuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseQianKuanActivity_ViewBinding(final ChooseQianKuanActivity target, View source) {
    this.target = target;

    // totalMoney is only bound, with no listener, so unbind only nulls it.
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", TextView.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared local view is reassigned here, which is why each listener's view is saved in its
    // own field first.
    view = Utils.findRequiredView(source, R.id.checkedAll, "field 'checkedAll' and method 'onViewClicked'");
    target.checkedAll = Utils.castView(view, R.id.checkedAll, "field 'checkedAll'", ImageView.class);
    checkedAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseQianKuanActivity target = this.target;
    // A second unbind fails fast here instead of reaching the listener fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalMoney = null;
    target.btnNext = null;
    target.checkedAll = null;

    // Listeners come off the saved views rather than target.btnNext or target.checkedAll, which
    // were just set to null.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    checkedAllClickView.setOnClickListener(null);
    checkedAllClickView = null;
  }
}
