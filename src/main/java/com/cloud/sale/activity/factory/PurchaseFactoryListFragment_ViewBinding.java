/*
 * Binds the fragment's search EditText from the root view it is given and clears the field in
 * unbind, which throws if called a second time. Unlike an activity binding, there is no window
 * fallback, so the caller must supply the inflated root.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class PurchaseFactoryListFragment_ViewBinding implements Unbinder {
  private PurchaseFactoryListFragment target;

  public PurchaseFactoryListFragment_ViewBinding(PurchaseFactoryListFragment target, View source) {
    this.target = target;

    target.factoryEditText = Utils.findRequiredViewAsType(source, R.id.factory_editText, "field 'factoryEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    PurchaseFactoryListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryEditText = null;
  }
}
