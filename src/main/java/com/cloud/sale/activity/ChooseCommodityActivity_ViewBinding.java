/*
 * Binds the commodity-choice screen's content frame, the item count label and its "next" row. Taps
 * on the next row go to ChooseCommodityActivity.onViewClicked. unbind clears the three fields and
 * detaches that listener.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ChooseCommodityActivity_ViewBinding implements Unbinder {
  private ChooseCommodityActivity target;

  /**
   * Held only so unbind can remove the next row's listener.
   */
  private View view7f0800e7;

  public ChooseCommodityActivity_ViewBinding(ChooseCommodityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A required view missing from the layout makes the lookup throw. The message names the field it
   * was meant to fill.
   */
  public ChooseCommodityActivity_ViewBinding(final ChooseCommodityActivity target, View source) {
    this.target = target;

    View view;
    target.chooseCommodityContent = Utils.findRequiredViewAsType(source, R.id.choose_commodity_content, "field 'chooseCommodityContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.choose_commodity_next, "field 'chooseCommodityNext' and method 'onViewClicked'");
    // The clickable "next" control is a LinearLayout, not a button, so the cast targets that type.
    target.chooseCommodityNext = Utils.castView(view, R.id.choose_commodity_next, "field 'chooseCommodityNext'", LinearLayout.class);
    view7f0800e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chooseCommodityNum = Utils.findRequiredViewAsType(source, R.id.choose_commodity_num, "field 'chooseCommodityNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseCommodityActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseCommodityContent = null;
    target.chooseCommodityNext = null;
    target.chooseCommodityNum = null;

    // Clearing the listener drops the reference to the activity.
    view7f0800e7.setOnClickListener(null);
    view7f0800e7 = null;
  }
}
