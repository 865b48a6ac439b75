/*
 * Connects OrderConfirmActivity's title LinearLayout and three clickable views, order_confirm_iv,
 * order_confirm_back and order_confirm_go, to the activity's fields. All three clicks go to one
 * onViewClicked(View), which must branch on the view it is given. unbind() nulls the four activity
 * fields, then removes the three listeners, and throws if called a second time.
 */
package com.cloud.sale.activity.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  private OrderConfirmActivity target;

  /**
   * These fields exist only for unbind(), which still needs the clicked views after the activity's
   * fields have been cleared.
   */
  private View orderConfirmIvClickView;
  private View orderConfirmBackClickView;
  private View orderConfirmGoClickView;

  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id or wrong view type throws IllegalStateException naming the field. Binding is
   * aborted, with earlier fields already set.
   */
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.orderConfirmTitle = Utils.findRequiredViewAsType(source, R.id.order_confirm_title, "field 'orderConfirmTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.order_confirm_iv, "field 'orderConfirmIv' and method 'onViewClicked'");
    target.orderConfirmIv = Utils.castView(view, R.id.order_confirm_iv, "field 'orderConfirmIv'", ImageView.class);
    orderConfirmIvClickView = view;
    // The debouncing listener ignores a click that comes before the previous debounced click is
    // released, so tapping go twice quickly does not submit twice through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_confirm_back, "field 'orderConfirmBack' and method 'onViewClicked'");
    target.orderConfirmBack = Utils.castView(view, R.id.order_confirm_back, "field 'orderConfirmBack'", TextView.class);
    orderConfirmBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_confirm_go, "field 'orderConfirmGo' and method 'onViewClicked'");
    target.orderConfirmGo = Utils.castView(view, R.id.order_confirm_go, "field 'orderConfirmGo'", TextView.class);
    orderConfirmGoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderConfirmTitle = null;
    target.orderConfirmIv = null;
    target.orderConfirmBack = null;
    target.orderConfirmGo = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, so
    // the views stop keeping it alive.
    orderConfirmIvClickView.setOnClickListener(null);
    orderConfirmIvClickView = null;
    orderConfirmBackClickView.setOnClickListener(null);
    orderConfirmBackClickView = null;
    orderConfirmGoClickView.setOnClickListener(null);
    orderConfirmGoClickView = null;
  }
}
