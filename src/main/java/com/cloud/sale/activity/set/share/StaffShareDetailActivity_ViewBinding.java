/*
 * Binds StaffShareDetailActivity's rule and chongzhi views from a root view, which defaults to the
 * window's decor view, and sends debounced clicks on chongzhi to onClick; unbind undoes all of it.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class StaffShareDetailActivity_ViewBinding implements Unbinder {
  private StaffShareDetailActivity target;

  private View view7f0800da;

  public StaffShareDetailActivity_ViewBinding(StaffShareDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffShareDetailActivity_ViewBinding(final StaffShareDetailActivity target, View source) {
    this.target = target;

    View view;
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
    target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", ImageView.class);
    view7f0800da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StaffShareDetailActivity target = this.target;
    // A second unbind throws because target is cleared on the first; removing the listener stops
    // the view from calling back into the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rule = null;
    target.chongzhi = null;

    view7f0800da.setOnClickListener(null);
    view7f0800da = null;
  }
}
