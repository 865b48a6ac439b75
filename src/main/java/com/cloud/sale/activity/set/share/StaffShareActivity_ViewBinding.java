/*
 * Connects a StaffShareActivity's widget fields to views found by id, and sends clicks on four of
 * those views to the activity's onViewClicked. The constructor looks up each required view in the
 * source view and casts it to the field's widget type. It gives the avatar and three share rows a
 * debouncing click listener and keeps those views so unbind can detach the listeners. unbind nulls
 * the activity's fields and listeners, and may run only once.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class StaffShareActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private StaffShareActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewStaffAvatar;

  private View viewShareStaffYear;

  private View viewShareGoodsMonth;

  private View viewShareStaff;

  public StaffShareActivity_ViewBinding(StaffShareActivity target) {
    // Searches for ids across the whole window's decor view, so every bound view must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public StaffShareActivity_ViewBinding(final StaffShareActivity target, View source) {
    this.target = target;

    View view;
    target.staffName = Utils.findRequiredViewAsType(source, R.id.staffName, "field 'staffName'", TextView.class);
    target.staffType = Utils.findRequiredViewAsType(source, R.id.staffType, "field 'staffType'", TextView.class);
    target.staffTel = Utils.findRequiredViewAsType(source, R.id.staffTel, "field 'staffTel'", TextView.class);
    // One lookup serves both the field and the listener, and the description string names both in
    // the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.staffAvatar, "field 'staffAvatar' and method 'onViewClicked'");
    target.staffAvatar = Utils.castView(view, R.id.staffAvatar, "field 'staffAvatar'", ImageView.class);
    viewStaffAvatar = view;
    // Each of the four listeners forwards the clicked view, so onViewClicked must tell them apart
    // by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareStaff, "field 'shareStaff' and method 'onViewClicked'");
    target.shareStaff = Utils.castView(view, R.id.shareStaff, "field 'shareStaff'", LinearLayout.class);
    viewShareStaff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareGoodsMonth, "field 'shareGoodsMonth' and method 'onViewClicked'");
    target.shareGoodsMonth = Utils.castView(view, R.id.shareGoodsMonth, "field 'shareGoodsMonth'", LinearLayout.class);
    viewShareGoodsMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareStaffYear, "field 'shareStaffYear' and method 'onViewClicked'");
    target.shareStaffYear = Utils.castView(view, R.id.shareStaffYear, "field 'shareStaffYear'", LinearLayout.class);
    viewShareStaffYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // No listener is attached here, so no view is stored for unbind.
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind reaches the guard above and throws.
    this.target = null;

    target.staffName = null;
    target.staffType = null;
    target.staffTel = null;
    target.staffAvatar = null;
    target.shareStaff = null;
    target.shareGoodsMonth = null;
    target.shareStaffYear = null;
    target.rule = null;

    // Detaching the listeners drops the anonymous classes that capture the activity.
    viewStaffAvatar.setOnClickListener(null);
    viewStaffAvatar = null;
    viewShareStaff.setOnClickListener(null);
    viewShareStaff = null;
    viewShareGoodsMonth.setOnClickListener(null);
    viewShareGoodsMonth = null;
    viewShareStaffYear.setOnClickListener(null);
    viewShareStaffYear = null;
  }
}
