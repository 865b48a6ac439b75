/*
 * Wires the brand window to its layout. The name EditText and save TextView are found in the given
 * root and written into the window's fields, and save clicks reach onViewClicked with no
 * arguments. Build it only on a root holding both ids, because the required lookups throw when an
 * id is missing or has another type.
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
 * Binds AddAndEditBrandWindow's views; clicks on 1 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class AddAndEditBrandWindow_ViewBinding implements Unbinder {
  private AddAndEditBrandWindow target;

  /**
   * Held apart from target.brandSave so unbind can detach the listener after the window's fields
   * are nulled.
   */
  private View brandSaveClickView;

  public AddAndEditBrandWindow_ViewBinding(final AddAndEditBrandWindow target, View source) {
    this.target = target;

    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.brand_save, "field 'brandSave' and method 'onViewClicked'");
    target.brandSave = Utils.castView(view, R.id.brand_save, "field 'brandSave'", TextView.class);
    brandSaveClickView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap saves once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAndEditBrandWindow target = this.target;
    // target is cleared before the fields, so a second call throws here rather than touching the
    // window again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandName = null;
    target.brandSave = null;

    brandSaveClickView.setOnClickListener(null);
    brandSaveClickView = null;
  }
}
