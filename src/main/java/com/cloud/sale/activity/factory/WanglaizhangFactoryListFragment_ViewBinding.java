/*
 * Finds the fragment's search box and notice text by id in the given root view and stores them in
 * its fields; unbind clears those fields again.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class WanglaizhangFactoryListFragment_ViewBinding implements Unbinder {
  private WanglaizhangFactoryListFragment target;

  public WanglaizhangFactoryListFragment_ViewBinding(WanglaizhangFactoryListFragment target,
      View source) {
    this.target = target;

    target.factoryEditText = Utils.findRequiredViewAsType(source, R.id.factory_editText, "field 'factoryEditText'", EditText.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
  }

  @Override
  public void unbind() {
    WanglaizhangFactoryListFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryEditText = null;
    target.hint = null;
  }
}
