/*
 * Finds the title label, the name EditText and the RecyclerView in the window's root and stores
 * them in the window. No listeners are set, so unbind only has fields to null.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds ChooseCustomerByNameWindow's views. ButterKnife.bind(target, view) calls the (target, View)
 * constructor. unbind() clears the fields.
 */
public class ChooseCustomerByNameWindow_ViewBinding implements Unbinder {
  private ChooseCustomerByNameWindow target;

  /**
   * Each lookup throws if its id is missing or holds another view type, so all three ids must
   * exist in the inflated layout.
   */
  public ChooseCustomerByNameWindow_ViewBinding(ChooseCustomerByNameWindow target, View source) {
    this.target = target;

    target.specialPriceTitle = Utils.findRequiredViewAsType(source, R.id.special_price_title, "field 'specialPriceTitle'", TextView.class);
    target.specialPriceName = Utils.findRequiredViewAsType(source, R.id.special_price_name, "field 'specialPriceName'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseCustomerByNameWindow target = this.target;
    // A second unbind throws here, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.specialPriceTitle = null;
    target.specialPriceName = null;
    target.recyclerView = null;
  }
}
