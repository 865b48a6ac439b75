/*
 * Wires the factory-binding window to its layout. It fills a commodity-name label and a name
 * EditText. Cancel and save become both fields and click sources, and both route to onViewClicked
 * with the clicked view. The root must hold all four ids with the expected types, or construction
 * throws at the first missing one.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds BindFactoryWindow's views; clicks on 2 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class BindFactoryWindow_ViewBinding implements Unbinder {
  private BindFactoryWindow target;

  /**
   * The clickable views are stored here, separate from the window's fields, so their listeners can
   * be removed during unbind.
   */
  private View commodityCancelClickView;
  private View commoditySaveClickView;

  public BindFactoryWindow_ViewBinding(final BindFactoryWindow target, View source) {
    this.target = target;

    // These two views only show or take text, so they get no listener.
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.commodity_cancel, "field 'commodityCancel' and method 'onViewClicked'");
    target.commodityCancel = Utils.castView(view, R.id.commodity_cancel, "field 'commodityCancel'", TextView.class);
    commodityCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves both buttons; the window distinguishes cancel from save by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_save, "field 'commoditySave' and method 'onViewClicked'");
    target.commoditySave = Utils.castView(view, R.id.commodity_save, "field 'commoditySave'", TextView.class);
    commoditySaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindFactoryWindow target = this.target;
    // Once target is null, any later unbind throws rather than clearing the window again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityName = null;
    target.name = null;
    target.commodityCancel = null;
    target.commoditySave = null;

    // Detaching the listeners after nulling the fields works because these views are still held
    // here.
    commodityCancelClickView.setOnClickListener(null);
    commodityCancelClickView = null;
    commoditySaveClickView.setOnClickListener(null);
    commoditySaveClickView = null;
  }
}
