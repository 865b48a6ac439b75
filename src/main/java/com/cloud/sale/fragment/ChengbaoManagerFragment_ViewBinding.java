/*
 * Connects ChengbaoManagerFragment to its inflated layout: the constructor looks up the five
 * RecyclerViews by id and stores them in the fragment's fields, and unbind clears those fields
 * again. Each lookup is required, so a missing id or a view of the wrong type throws
 * IllegalStateException while the binding is constructed.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ChengbaoManagerFragment_ViewBinding implements Unbinder {
  private ChengbaoManagerFragment target;

  public ChengbaoManagerFragment_ViewBinding(ChengbaoManagerFragment target, View source) {
    this.target = target;

    target.memberManager = Utils.findRequiredViewAsType(source, R.id.memberManager, "field 'memberManager'", RecyclerView.class);
    target.warehouseManager = Utils.findRequiredViewAsType(source, R.id.warehouseManager, "field 'warehouseManager'", RecyclerView.class);
    target.checkManager = Utils.findRequiredViewAsType(source, R.id.checkManager, "field 'checkManager'", RecyclerView.class);
    target.mineDebet = Utils.findRequiredViewAsType(source, R.id.mineDebet, "field 'mineDebet'", RecyclerView.class);
    target.businessManager = Utils.findRequiredViewAsType(source, R.id.businessManager, "field 'businessManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChengbaoManagerFragment target = this.target;
    // Unbind may run only once; target is nulled first, so a second call fails here instead of
    // touching a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memberManager = null;
    target.warehouseManager = null;
    target.checkManager = null;
    target.mineDebet = null;
    target.businessManager = null;
  }
}
