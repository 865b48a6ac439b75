/*
 * Binds RoutePathActivity's routeInfo field to its TextView, using the window's decor view as the
 * root when only the activity is given, and clears the field on unbind. A second unbind throws
 * IllegalStateException because the target is already null.
 */
package com.cloud.sale.activity.jiankong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class RoutePathActivity_ViewBinding implements Unbinder {
  private RoutePathActivity target;

  public RoutePathActivity_ViewBinding(RoutePathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoutePathActivity_ViewBinding(RoutePathActivity target, View source) {
    this.target = target;

    target.routeInfo = Utils.findRequiredViewAsType(source, R.id.routeInfo, "field 'routeInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    RoutePathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.routeInfo = null;
  }
}
