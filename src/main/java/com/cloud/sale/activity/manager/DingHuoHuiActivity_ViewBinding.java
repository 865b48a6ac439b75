package com.cloud.sale.activity.manager;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds DingHuoHuiActivity's views. unbind() clears the fields.
 */
public class DingHuoHuiActivity_ViewBinding implements Unbinder {
  private DingHuoHuiActivity target;

  public DingHuoHuiActivity_ViewBinding(DingHuoHuiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingHuoHuiActivity_ViewBinding(DingHuoHuiActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    DingHuoHuiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
  }
}
