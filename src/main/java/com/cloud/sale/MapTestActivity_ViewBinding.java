/*
 * Finds MapTestActivity's Baidu map view and its jiaozheng image in a view tree, stores them in
 * the activity's fields, and sends debounced taps on the image to onViewClicked(). The tapped view
 * is also kept in a private field, so unbind() can still remove its listener after the activity's
 * fields are set to null.
 */
package com.cloud.sale;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.baidu.mapapi.map.TextureMapView;

/**
 * Binds MapTestActivity's views; clicks on 1 of them go to onViewClicked(). unbind() clears the
 * fields and detaches the listeners.
 */
public class MapTestActivity_ViewBinding implements Unbinder {
  private MapTestActivity target;

  /**
   * Held apart from target.jiaozheng so the listener can be cleared after the target's fields are
   * nulled.
   */
  private View jiaozhengClickView;

  public MapTestActivity_ViewBinding(MapTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapTestActivity_ViewBinding(final MapTestActivity target, View source) {
    this.target = target;

    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", TextureMapView.class);
    View view;
    // Throws if the id is missing from the tree. The description string is used only in that error
    // message.
    view = Utils.findRequiredView(source, R.id.jiaozheng, "field 'jiaozheng' and method 'onViewClicked'");
    target.jiaozheng = Utils.castView(view, R.id.jiaozheng, "field 'jiaozheng'", ImageView.class);
    jiaozhengClickView = view;
    // Debouncing drops a click that comes before the previous one has been handled, so a fast
    // double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bmapView = null;
    target.jiaozheng = null;

    // Removing the listener also drops the anonymous listener's reference to the activity.
    jiaozhengClickView.setOnClickListener(null);
    jiaozhengClickView = null;
  }
}
