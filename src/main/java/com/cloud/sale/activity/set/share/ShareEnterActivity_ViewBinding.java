/*
 * Binds ShareEnterActivity's balance and rule text fields. It attaches debounced click listeners
 * to four action views, and every one of them calls onClick(View), which switches on the view id.
 * The action views are kept only by this object, so unbind is the only place their listeners are
 * removed. unbind also nulls the two fields and may run only once.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ShareEnterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null to mark the binding as spent.
   */
  private ShareEnterActivity target;

  private View view2131231342;

  private View view2131231045;

  private View view2131231271;

  private View view2131231272;

  public ShareEnterActivity_ViewBinding(ShareEnterActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareEnterActivity_ViewBinding(final ShareEnterActivity target, View source) {
    this.target = target;

    View view;
    target.moneyCount = Utils.findRequiredViewAsType(source, R.id.money_count, "field 'moneyCount'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    // No activity field is assigned here. The view is kept only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.money_record, "method 'onClick'");
    view2131231342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gotoShareRecord, "method 'onClick'");
    view2131231045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareGoods, "method 'onClick'");
    view2131231271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareStaff, "method 'onClick'");
    view2131231272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareEnterActivity target = this.target;
    // A second unbind throws instead of acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moneyCount = null;
    target.rule = null;

    // Each listener is removed through the reference stored in the constructor.
    view2131231342.setOnClickListener(null);
    view2131231342 = null;
    view2131231045.setOnClickListener(null);
    view2131231045 = null;
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231272.setOnClickListener(null);
    view2131231272 = null;
  }
}
