/*
 * Looks up four text views of FactoryWanglaizhangItemDetailActivity in a view tree and stores them
 * in the activity's fields. No click handlers are bound. unbind() sets each field to null and may
 * run only once.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds FactoryWanglaizhangItemDetailActivity's views. unbind() clears the fields.
 */
public class FactoryWanglaizhangItemDetailActivity_ViewBinding implements Unbinder {
  private FactoryWanglaizhangItemDetailActivity target;

  public FactoryWanglaizhangItemDetailActivity_ViewBinding(FactoryWanglaizhangItemDetailActivity target) {
    // Searches the window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public FactoryWanglaizhangItemDetailActivity_ViewBinding(FactoryWanglaizhangItemDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", TextView.class);
    // chooseTime is bound as a TextView here, so a field of another view type would fail the cast.
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", TextView.class);
  }

  @Override
  public void unbind() {
    FactoryWanglaizhangItemDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, so a second unbind() throws at the check above.
    this.target = null;

    target.type = null;
    target.money = null;
    target.backupEt = null;
    target.chooseTime = null;
  }
}
