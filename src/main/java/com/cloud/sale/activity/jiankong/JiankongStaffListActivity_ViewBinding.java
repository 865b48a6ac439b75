/*
 * Connects JiankongStaffListActivity's annotated fields to its views and routes taps on the staff
 * selector row to onViewClicked through a debouncing listener. The one-argument constructor uses
 * the window's decor view as the search root. unbind nulls the fields and removes the listener,
 * and a second unbind throws IllegalStateException.
 */
package com.cloud.sale.activity.jiankong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class JiankongStaffListActivity_ViewBinding implements Unbinder {
  private JiankongStaffListActivity target;

  /**
   * Keeps the selector view so unbind can detach its click listener after the target field is
   * cleared.
   */
  private View view2131230959;

  public JiankongStaffListActivity_ViewBinding(JiankongStaffListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiankongStaffListActivity_ViewBinding(final JiankongStaffListActivity target, View source) {
    this.target = target;

    View view;
    target.chooseStaffName = Utils.findRequiredViewAsType(source, R.id.choose_staff_name, "field 'chooseStaffName'", TextView.class);
    // One lookup serves both the chooseStaffLl field and the click binding; a missing view fails
    // here with the given description.
    view = Utils.findRequiredView(source, R.id.choose_staff_ll, "field 'chooseStaffLl' and method 'onViewClicked'");
    target.chooseStaffLl = Utils.castView(view, R.id.choose_staff_ll, "field 'chooseStaffLl'", LinearLayout.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    JiankongStaffListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseStaffName = null;
    target.chooseStaffLl = null;

    view2131230959.setOnClickListener(null);
    view2131230959 = null;
  }
}
