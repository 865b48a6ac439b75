package com.cloud.sale.activity.manager;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds KuCunQingdanActivity's views; clicks on 5 of them go to onViewClicked(). unbind() clears
 * the fields and detaches the listeners.
 */
public class KuCunQingdanActivity_ViewBinding implements Unbinder {
  private KuCunQingdanActivity target;

  private View type1ClickView;
  private View type2ClickView;
  private View type3ClickView;
  private View type4ClickView;
  private View type5ClickView;

  public KuCunQingdanActivity_ViewBinding(KuCunQingdanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KuCunQingdanActivity_ViewBinding(final KuCunQingdanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", ImageView.class);
    type1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", ImageView.class);
    type2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", ImageView.class);
    type3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onViewClicked'");
    target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", ImageView.class);
    type4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type5, "field 'type5' and method 'onViewClicked'");
    target.type5 = Utils.castView(view, R.id.type5, "field 'type5'", ImageView.class);
    type5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KuCunQingdanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;

    type1ClickView.setOnClickListener(null);
    type1ClickView = null;
    type2ClickView.setOnClickListener(null);
    type2ClickView = null;
    type3ClickView.setOnClickListener(null);
    type3ClickView = null;
    type4ClickView.setOnClickListener(null);
    type4ClickView = null;
    type5ClickView.setOnClickListener(null);
    type5ClickView = null;
  }
}
