/*
 * Binds the four grid fields of AssManagerFragment to views found by id under the given root, and
 * clears them again on unbind.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class AssManagerFragment_ViewBinding implements Unbinder {
  private AssManagerFragment target;

  public AssManagerFragment_ViewBinding(AssManagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view is not a RecyclerView, so a
    // layout lacking one fails here at bind time.
    target.checkManager = Utils.findRequiredViewAsType(source, R.id.checkManager, "field 'checkManager'", RecyclerView.class);
    target.warehouseManager = Utils.findRequiredViewAsType(source, R.id.warehouseManager, "field 'warehouseManager'", RecyclerView.class);
    target.businessManager = Utils.findRequiredViewAsType(source, R.id.businessManager, "field 'businessManager'", RecyclerView.class);
    target.saleManager = Utils.findRequiredViewAsType(source, R.id.saleManager, "field 'saleManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AssManagerFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkManager = null;
    target.warehouseManager = null;
    target.businessManager = null;
    target.saleManager = null;
  }
}
