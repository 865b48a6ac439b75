package com.cloud.sale.activity.jiankong;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.amap.api.maps.TextureMapView;

/**
 * Binds JiankongLSGJActivity's views. unbind() clears the fields.
 */
public class JiankongLSGJActivity_ViewBinding implements Unbinder {
  private JiankongLSGJActivity target;

  public JiankongLSGJActivity_ViewBinding(JiankongLSGJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiankongLSGJActivity_ViewBinding(JiankongLSGJActivity target, View source) {
    this.target = target;

    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.m_count = Utils.findRequiredViewAsType(source, R.id.m_count, "field 'm_count'", TextView.class);
  }

  @Override
  public void unbind() {
    JiankongLSGJActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.time = null;
    target.recyclerView = null;
    target.distance = null;
    target.money = null;
    target.m_count = null;
  }
}
