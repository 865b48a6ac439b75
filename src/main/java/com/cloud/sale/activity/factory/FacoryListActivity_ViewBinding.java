/*
 * Binds the activity's factoryEditText to the view with id factory_editText and clears that field
 * on unbind. The one-argument constructor looks the view up in the window's decor view.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class FacoryListActivity_ViewBinding implements Unbinder {
  private FacoryListActivity target;

  public FacoryListActivity_ViewBinding(FacoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FacoryListActivity_ViewBinding(FacoryListActivity target, View source) {
    this.target = target;

    target.factoryEditText = Utils.findRequiredViewAsType(source, R.id.factory_editText, "field 'factoryEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    FacoryListActivity target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryEditText = null;
  }
}
