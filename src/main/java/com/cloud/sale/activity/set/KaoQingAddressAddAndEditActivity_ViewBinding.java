/*
 * Binds an activity's address input and save text view without registering any click listeners,
 * and clears both fields on unbind, which may run only once.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class KaoQingAddressAddAndEditActivity_ViewBinding implements Unbinder {
  private KaoQingAddressAddAndEditActivity target;

  public KaoQingAddressAddAndEditActivity_ViewBinding(
      KaoQingAddressAddAndEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KaoQingAddressAddAndEditActivity_ViewBinding(KaoQingAddressAddAndEditActivity target,
      View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    // The field named save is looked up under the id formview_save; the two names differ, so
    // renaming the id in the layout means updating this id, not the field.
    target.save = Utils.findRequiredViewAsType(source, R.id.formview_save, "field 'save'", TextView.class);
  }

  @Override
  public void unbind() {
    KaoQingAddressAddAndEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.save = null;
  }
}
