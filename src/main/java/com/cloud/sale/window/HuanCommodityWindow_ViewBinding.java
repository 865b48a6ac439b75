/*
 * Wires the exchange window to its layout. Save is stored as a field and is clickable, while
 * cancel is looked up only for clicks. Both call onViewClicked with the clicked view, so the
 * window uses the view's id to choose the action.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds HuanCommodityWindow's views; clicks on 2 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class HuanCommodityWindow_ViewBinding implements Unbinder {
  private HuanCommodityWindow target;

  private View commoditySaveClickView;
  private View commodityCancelClickView;

  public HuanCommodityWindow_ViewBinding(final HuanCommodityWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.commodity_save, "field 'commoditySave' and method 'onViewClicked'");
    target.commoditySave = Utils.castView(view, R.id.commodity_save, "field 'commoditySave'", TextView.class);
    commoditySaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The window keeps no cancel field, so unbind below nulls only commoditySave but still
    // detaches the cancel listener.
    view = Utils.findRequiredView(source, R.id.commodity_cancel, "method 'onViewClicked'");
    commodityCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HuanCommodityWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as used, making a repeated unbind throw.
    this.target = null;

    target.commoditySave = null;

    commoditySaveClickView.setOnClickListener(null);
    commoditySaveClickView = null;
    commodityCancelClickView.setOnClickListener(null);
    commodityCancelClickView = null;
  }
}
