/*
 * Binds RangeView's widgets and routes taps on the add button to RangeView.onClick, using
 * ButterKnife's debouncing listener, which drops rapid repeat taps. unbind clears the fields and
 * removes that listener, and only the first unbind call succeeds.
 */
package com.cloud.sale.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class RangeView_ViewBinding implements Unbinder {
  private RangeView target;

  /**
   * The add button is kept here so unbind can detach its click listener after the target's fields
   * are nulled.
   */
  private View addPriceView;

  public RangeView_ViewBinding(RangeView target) {
    this(target, target);
  }

  public RangeView_ViewBinding(final RangeView target, View source) {
    this.target = target;

    target.minTitle = Utils.findRequiredViewAsType(source, R.id.min_title, "field 'minTitle'", TextView.class);
    target.minRatio = Utils.findRequiredViewAsType(source, R.id.min_ratio, "field 'minRatio'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    View view;
    // The description names both the field and the click method, since this one view serves both.
    view = Utils.findRequiredView(source, R.id.add_price, "field 'addPrice' and method 'onClick'");
    // castView checks the type of the view that was already found, so the same view can be reused
    // for the listener.
    target.addPrice = Utils.castView(view, R.id.add_price, "field 'addPrice'", TextView.class);
    addPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.maxTitle = Utils.findRequiredViewAsType(source, R.id.max_title, "field 'maxTitle'", TextView.class);
    target.maxRatio = Utils.findRequiredViewAsType(source, R.id.max_ratio, "field 'maxRatio'", EditText.class);
    target.minRatioUnit = Utils.findRequiredViewAsType(source, R.id.min_ratio_unit, "field 'minRatioUnit'", TextView.class);
    target.maxRatioUnit = Utils.findRequiredViewAsType(source, R.id.max_ratio_unit, "field 'maxRatioUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    RangeView target = this.target;
    // A repeat call throws here, before it can reach the listener removal below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.minTitle = null;
    target.minRatio = null;
    target.content = null;
    target.addPrice = null;
    target.maxTitle = null;
    target.maxRatio = null;
    target.minRatioUnit = null;
    target.maxRatioUnit = null;

    // Removing the listener stops later taps from calling onClick on a view that has been unbound.
    addPriceView.setOnClickListener(null);
    addPriceView = null;
  }
}
