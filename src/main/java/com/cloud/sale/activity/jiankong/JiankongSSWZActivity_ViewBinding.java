package com.cloud.sale.activity.jiankong;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.amap.api.maps.TextureMapView;

/**
 * Binds JiankongSSWZActivity's views. unbind() clears the fields.
 */
public class JiankongSSWZActivity_ViewBinding implements Unbinder {
  private JiankongSSWZActivity target;

  public JiankongSSWZActivity_ViewBinding(JiankongSSWZActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiankongSSWZActivity_ViewBinding(JiankongSSWZActivity target, View source) {
    this.target = target;

    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.emptyHint, "field 'emptyHint'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.baifangCount = Utils.findRequiredViewAsType(source, R.id.baifang_count, "field 'baifangCount'", TextView.class);
    target.jiaoyiCount = Utils.findRequiredViewAsType(source, R.id.jiaoyi_count, "field 'jiaoyiCount'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JiankongSSWZActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyHint = null;
    target.mapView = null;
    target.time = null;
    target.baifangCount = null;
    target.jiaoyiCount = null;
    target.money = null;
    target.recyclerView = null;
  }
}
