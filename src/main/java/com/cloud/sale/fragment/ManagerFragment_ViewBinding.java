/*
 * Looks up ManagerFragment's four grid RecyclerViews by ID in the inflated root and assigns them
 * to its fields, throwing if one is missing or of another type. unbind nulls them once and throws
 * on a second call.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ManagerFragment_ViewBinding implements Unbinder {
  private ManagerFragment target;

  public ManagerFragment_ViewBinding(ManagerFragment target, View source) {
    this.target = target;

    target.checkManager = Utils.findRequiredViewAsType(source, R.id.checkManager, "field 'checkManager'", RecyclerView.class);
    target.warehouseManager = Utils.findRequiredViewAsType(source, R.id.warehouseManager, "field 'warehouseManager'", RecyclerView.class);
    target.businessManager = Utils.findRequiredViewAsType(source, R.id.businessManager, "field 'businessManager'", RecyclerView.class);
    target.saleManager = Utils.findRequiredViewAsType(source, R.id.saleManager, "field 'saleManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManagerFragment target = this.target;
    // target is nulled just below, so this check catches an unbind that already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkManager = null;
    target.warehouseManager = null;
    target.businessManager = null;
    target.saleManager = null;
  }
}
