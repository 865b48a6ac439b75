/*
 * Binds the five RecyclerView fields of SallManagerFragment to views under a given layout root and
 * clears them again. The constructor looks up each view by id with findRequiredViewAsType, which
 * throws if a view is absent or has another type. unbind sets the fields back to null and may be
 * called only once.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class SallManagerFragment_ViewBinding implements Unbinder {
  private SallManagerFragment target;

  public SallManagerFragment_ViewBinding(SallManagerFragment target, View source) {
    this.target = target;

    target.memberManager = Utils.findRequiredViewAsType(source, R.id.memberManager, "field 'memberManager'", RecyclerView.class);
    target.warehouseManager = Utils.findRequiredViewAsType(source, R.id.warehouseManager, "field 'warehouseManager'", RecyclerView.class);
    target.checkManager = Utils.findRequiredViewAsType(source, R.id.checkManager, "field 'checkManager'", RecyclerView.class);
    target.mineDebet = Utils.findRequiredViewAsType(source, R.id.mineDebet, "field 'mineDebet'", RecyclerView.class);
    target.businessManager = Utils.findRequiredViewAsType(source, R.id.businessManager, "field 'businessManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SallManagerFragment target = this.target;
    // On a second unbind, target is already null, so the call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberManager = null;
    target.warehouseManager = null;
    target.checkManager = null;
    target.mineDebet = null;
    target.businessManager = null;
  }
}
