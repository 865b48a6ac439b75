/*
 * Wires the production-time window to its layout. It fills two time labels and a save button. The
 * first time label and save are clickable and both call onViewClicked with the clicked view; the
 * second label only displays. All three ids must exist in the given root as TextViews.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds EditCommodityProdcttimeWindow's views; clicks on 2 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class EditCommodityProdcttimeWindow_ViewBinding implements Unbinder {
  private EditCommodityProdcttimeWindow target;

  private View editCommodityTime1ClickView;
  private View saveClickView;

  public EditCommodityProdcttimeWindow_ViewBinding(final EditCommodityProdcttimeWindow target, View source) {
    this.target = target;

    View view;
    // Clicking the time label is handled by the same handler as save, which tells them apart by
    // the view's id.
    view = Utils.findRequiredView(source, R.id.edit_commodity_time1, "field 'editCommodityTime1' and method 'onViewClicked'");
    target.editCommodityTime1 = Utils.castView(view, R.id.edit_commodity_time1, "field 'editCommodityTime1'", TextView.class);
    editCommodityTime1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This label gets no listener, so unbind nulls it but has nothing to detach.
    target.editCommodityTime = Utils.findRequiredViewAsType(source, R.id.edit_commodity_time, "field 'editCommodityTime'", TextView.class);
  }

  @Override
  public void unbind() {
    EditCommodityProdcttimeWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this the binding is spent, and a repeat unbind throws above.
    this.target = null;

    target.editCommodityTime1 = null;
    target.save = null;
    target.editCommodityTime = null;

    // The stored click views still reference the buttons, so the listeners can be removed after
    // the window's fields are nulled.
    editCommodityTime1ClickView.setOnClickListener(null);
    editCommodityTime1ClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
