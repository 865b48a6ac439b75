/*
 * Binds BillPrintActivity's image, title and two text buttons, and routes taps on print and
 * backToMain to its onViewClicked. unbind clears all four fields and detaches both listeners.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class BillPrintActivity_ViewBinding implements Unbinder {
  private BillPrintActivity target;

  /**
   * Kept only so unbind can detach the print listener.
   */
  private View view7f0803d5;

  /**
   * Kept only so unbind can detach the back-to-main listener.
   */
  private View view7f080035;

  public BillPrintActivity_ViewBinding(BillPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id makes the lookup throw. Each message names the field it was meant to fill.
   */
  public BillPrintActivity_ViewBinding(final BillPrintActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
    target.print = Utils.castView(view, R.id.print, "field 'print'", TextView.class);
    view7f0803d5 = view;
    // Uses Butter Knife's debouncing listener, which limits rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.backToMain, "field 'backToMain' and method 'onViewClicked'");
    target.backToMain = Utils.castView(view, R.id.backToMain, "field 'backToMain'", TextView.class);
    view7f080035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BillPrintActivity target = this.target;
    // A second unbind throws instead of dereferencing null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.title = null;
    target.print = null;
    target.backToMain = null;

    // Detaching the listeners removes their hold on the activity.
    view7f0803d5.setOnClickListener(null);
    view7f0803d5 = null;
    view7f080035.setOnClickListener(null);
    view7f080035 = null;
  }
}
