package com.cloud.sale;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds the tab strip and the fragment container of TabLayoutActivity. Subclasses without a
 * binding of their own get this one; a subclass binding extends it and calls super(target, source)
 * first, then super.unbind() last.
 */
public class TabLayoutActivity_ViewBinding implements Unbinder {
  private TabLayoutActivity target;

  public TabLayoutActivity_ViewBinding(TabLayoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TabLayoutActivity_ViewBinding(TabLayoutActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TabLayoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.content = null;
  }
}
