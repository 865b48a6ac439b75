/*
 * Connects BaiFangListActivity to its layout. The constructor looks up the staff name text and the
 * staff row, and routes clicks on the row to onViewClicked through a debouncing listener. unbind
 * clears both fields and removes that listener.
 */
package com.cloud.sale.activity.jiankong;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class BaiFangListActivity_ViewBinding implements Unbinder {
  private BaiFangListActivity target;

  private View view7f0800ef;

  public BaiFangListActivity_ViewBinding(BaiFangListActivity target) {
    // With only an activity, the window's decor view is used as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BaiFangListActivity_ViewBinding(final BaiFangListActivity target, View source) {
    this.target = target;

    View view;
    target.chooseStaffName = Utils.findRequiredViewAsType(source, R.id.choose_staff_name, "field 'chooseStaffName'", TextView.class);
    // One lookup serves both as the chooseStaffLl field and as the click target.
    view = Utils.findRequiredView(source, R.id.choose_staff_ll, "field 'chooseStaffLl' and method 'onViewClicked'");
    target.chooseStaffLl = Utils.castView(view, R.id.choose_staff_ll, "field 'chooseStaffLl'", LinearLayout.class);
    // The row is kept here so that unbind can detach its click listener later.
    view7f0800ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaiFangListActivity target = this.target;
    // Calling unbind a second time throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseStaffName = null;
    target.chooseStaffLl = null;

    view7f0800ef.setOnClickListener(null);
    view7f0800ef = null;
  }
}
