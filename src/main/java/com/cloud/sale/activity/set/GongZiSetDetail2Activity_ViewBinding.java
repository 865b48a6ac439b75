/*
 * Connects GongZiSetDetail2Activity's layout to its fields with Butter Knife: a form container,
 * category and brand selectors, a text field, and a list inside a swipe-to-refresh layout. Only
 * goods_categary and goods_brand are clickable here, both routed through a
 * DebouncingOnClickListener to onViewClicked(View). unbind nulls every bound field, detaches both
 * listeners and may be called only once.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds GongZiSetDetail2Activity's views; clicks on 2 of them go to onViewClicked(). unbind()
 * clears the fields and detaches the listeners.
 */
public class GongZiSetDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private GongZiSetDetail2Activity target;

  /**
   * Kept so unbind can detach listeners after the activity's fields are nulled.
   */
  private View goodsCategaryClickView;
  private View goodsBrandClickView;

  public GongZiSetDetail2Activity_ViewBinding(GongZiSetDetail2Activity target) {
    // Searches the activity's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GongZiSetDetail2Activity_ViewBinding(final GongZiSetDetail2Activity target, View source) {
    this.target = target;

    // Every lookup is required; an id missing from the layout fails the binding at once, naming
    // the field in the message.
    target.formviewContent = Utils.findRequiredViewAsType(source, R.id.formview_content, "field 'formviewContent'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.goods_categary, "field 'goodsCategary' and method 'onViewClicked'");
    target.goodsCategary = Utils.castView(view, R.id.goods_categary, "field 'goodsCategary'", TextView.class);
    goodsCategaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Category and brand share onViewClicked, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_brand, "field 'goodsBrand' and method 'onViewClicked'");
    target.goodsBrand = Utils.castView(view, R.id.goods_brand, "field 'goodsBrand'", TextView.class);
    goodsBrandClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsEditText = Utils.findRequiredViewAsType(source, R.id.goods_editText, "field 'goodsEditText'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongZiSetDetail2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formviewContent = null;
    target.goodsCategary = null;
    target.goodsBrand = null;
    target.goodsEditText = null;
    target.recyclerView = null;
    target.swipeRefresh = null;

    // Removing the listeners drops the views' references back to the activity.
    goodsCategaryClickView.setOnClickListener(null);
    goodsCategaryClickView = null;
    goodsBrandClickView.setOnClickListener(null);
    goodsBrandClickView = null;
  }
}
