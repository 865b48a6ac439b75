package com.cloud.sale.activity.kaoqing;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds DakaActivity's views; clicks on 1 of them go to onViewClicked(). unbind() clears the fields
 * and detaches the listeners.
 */
public class DakaActivity_ViewBinding implements Unbinder {
  private DakaActivity target;

  private View dakaClickView;

  public DakaActivity_ViewBinding(DakaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DakaActivity_ViewBinding(final DakaActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.daka, "field 'daka' and method 'onViewClicked'");
    target.daka = Utils.castView(view, R.id.daka, "field 'daka'", TextView.class);
    dakaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DakaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.daka = null;

    dakaClickView.setOnClickListener(null);
    dakaClickView = null;
  }
}
