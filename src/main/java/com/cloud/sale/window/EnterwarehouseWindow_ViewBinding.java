/*
 * Wires the views of the enter-warehouse layout into EnterwarehouseWindow's fields and sends
 * clicks on save, date and cancel to its onViewClicked. The constructor looks up each view by id
 * and fails if a view is missing or has the wrong type. The three clickable views are also kept
 * here so unbind can later remove their listeners. unbind clears the window's fields and listeners
 * and may run only once per binder.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class EnterwarehouseWindow_ViewBinding implements Unbinder {
  private EnterwarehouseWindow target;

  /**
   * These references exist only so unbind can detach the click listeners.
   */
  private View commoditySaveView;
  private View commodityTimeView;
  private View commodityCancelView;

  public EnterwarehouseWindow_ViewBinding(final EnterwarehouseWindow target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error thrown when the id is missing or the view has
    // another type.
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.unitName = Utils.findRequiredViewAsType(source, R.id.unitName, "field 'unitName'", TextView.class);
    target.bigUnitCount = Utils.findRequiredViewAsType(source, R.id.big_unit_count, "field 'bigUnitCount'", EditText.class);
    target.bigUnitName = Utils.findRequiredViewAsType(source, R.id.big_unit_name, "field 'bigUnitName'", TextView.class);
    target.centerUnitCount = Utils.findRequiredViewAsType(source, R.id.center_unit_count, "field 'centerUnitCount'", EditText.class);
    target.centerUnitName = Utils.findRequiredViewAsType(source, R.id.center_unit_name, "field 'centerUnitName'", TextView.class);
    target.littleUnitCount = Utils.findRequiredViewAsType(source, R.id.little_unit_count, "field 'littleUnitCount'", EditText.class);
    target.littleUnitName = Utils.findRequiredViewAsType(source, R.id.little_unit_name, "field 'littleUnitName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_save, "field 'commoditySave' and method 'onViewClicked'");
    target.commoditySave = Utils.castView(view, R.id.commodity_save, "field 'commoditySave'", TextView.class);
    commoditySaveView = view;
    // DebouncingOnClickListener is ButterKnife's listener for dropping rapid repeated clicks
    // before target.onViewClicked runs, on top of the window's own DoubleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_time, "field 'commodity_time' and method 'onViewClicked'");
    target.commodity_time = Utils.castView(view, R.id.commodity_time, "field 'commodity_time'", TextView.class);
    commodityTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.commodity_time_title = Utils.findRequiredViewAsType(source, R.id.commodity_time_title, "field 'commodity_time_title'", TextView.class);
    target.window_title = Utils.findRequiredViewAsType(source, R.id.window_title, "field 'window_title'", TextView.class);
    // Cancel binds only a click handler and assigns no field, yet a missing cancel view still
    // throws.
    view = Utils.findRequiredView(source, R.id.commodity_cancel, "method 'onViewClicked'");
    commodityCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EnterwarehouseWindow target = this.target;
    // A second unbind on the same binder throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityName = null;
    target.unitName = null;
    target.bigUnitCount = null;
    target.bigUnitName = null;
    target.centerUnitCount = null;
    target.centerUnitName = null;
    target.littleUnitCount = null;
    target.littleUnitName = null;
    target.commoditySave = null;
    target.commodity_time = null;
    target.commodity_time_title = null;
    target.window_title = null;

    // Listeners are removed so the views no longer call into the window after unbind.
    commoditySaveView.setOnClickListener(null);
    commoditySaveView = null;
    commodityTimeView.setOnClickListener(null);
    commodityTimeView = null;
    commodityCancelView.setOnClickListener(null);
    commodityCancelView = null;
  }
}
