/*
 * Binds the four RecyclerView fields of SallRunManManagerFragment by id under a layout root;
 * findRequiredViewAsType throws if any view is missing or has another type. unbind clears those
 * fields and drops the target reference, so calling it a second time throws IllegalStateException.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class SallRunManManagerFragment_ViewBinding implements Unbinder {
  private SallRunManManagerFragment target;

  public SallRunManManagerFragment_ViewBinding(SallRunManManagerFragment target, View source) {
    this.target = target;

    target.memberManager = Utils.findRequiredViewAsType(source, R.id.memberManager, "field 'memberManager'", RecyclerView.class);
    target.runManager = Utils.findRequiredViewAsType(source, R.id.runManager, "field 'runManager'", RecyclerView.class);
    target.mineDebet = Utils.findRequiredViewAsType(source, R.id.mineDebet, "field 'mineDebet'", RecyclerView.class);
    target.businessManager = Utils.findRequiredViewAsType(source, R.id.businessManager, "field 'businessManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SallRunManManagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the fragment's references to the view tree after
    // unbinding.
    target.memberManager = null;
    target.runManager = null;
    target.mineDebet = null;
    target.businessManager = null;
  }
}
