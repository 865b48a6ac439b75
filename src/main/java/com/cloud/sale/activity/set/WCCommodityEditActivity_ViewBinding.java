/*
 * Connects the edit activity's fields to views in its layout by id, and routes clicks on the main
 * image, the three detail images and save to onViewClicked. Construction has to happen once the
 * layout exists. unbind clears every field and listener it set and may run only once.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Keeps the target and each clickable view so unbind can detach exactly the listeners the
 * constructor attached.
 */
public class WCCommodityEditActivity_ViewBinding implements Unbinder {
  private WCCommodityEditActivity target;

  private View imageViewClick;
  private View des1ViewClick;
  private View des2ViewClick;
  private View des3ViewClick;
  private View saveViewClick;

  /**
   * Uses the window's decor view as the search root, so the content view has to be set before this
   * runs.
   */
  public WCCommodityEditActivity_ViewBinding(WCCommodityEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WCCommodityEditActivity_ViewBinding(final WCCommodityEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string appears in that
    // error message. The same view is then cast, kept for unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageViewClick = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, which damps double taps on the picker and save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.sortEt = Utils.findRequiredViewAsType(source, R.id.sort_et, "field 'sortEt'", EditText.class);
    target.big_price_et = Utils.findRequiredViewAsType(source, R.id.big_price_et, "field 'big_price_et'", EditText.class);
    target.small_price_et = Utils.findRequiredViewAsType(source, R.id.small_price_et, "field 'small_price_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.des1, "field 'des1' and method 'onViewClicked'");
    target.des1 = Utils.castView(view, R.id.des1, "field 'des1'", ImageView.class);
    des1ViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des2, "field 'des2' and method 'onViewClicked'");
    target.des2 = Utils.castView(view, R.id.des2, "field 'des2'", ImageView.class);
    des2ViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des3, "field 'des3' and method 'onViewClicked'");
    target.des3 = Utils.castView(view, R.id.des3, "field 'des3'", ImageView.class);
    des3ViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five toggles are only bound here; their checked-change listeners are attached later by
    // the activity itself.
    target.sell_toggle = Utils.findRequiredViewAsType(source, R.id.sell_toggle, "field 'sell_toggle'", SwitchButton.class);
    target.price_sort1_toggle = Utils.findRequiredViewAsType(source, R.id.price_sort1_toggle, "field 'price_sort1_toggle'", SwitchButton.class);
    target.price_sort2_toggle = Utils.findRequiredViewAsType(source, R.id.price_sort2_toggle, "field 'price_sort2_toggle'", SwitchButton.class);
    target.price_sort3_toggle = Utils.findRequiredViewAsType(source, R.id.price_sort3_toggle, "field 'price_sort3_toggle'", SwitchButton.class);
    target.price_sort4_toggle = Utils.findRequiredViewAsType(source, R.id.price_sort4_toggle, "field 'price_sort4_toggle'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WCCommodityEditActivity target = this.target;
    // The target is cleared first, so a second call fails on this check instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.editText = null;
    target.sortEt = null;
    target.big_price_et = null;
    target.small_price_et = null;
    target.des1 = null;
    target.des2 = null;
    target.des3 = null;
    target.sell_toggle = null;
    target.price_sort1_toggle = null;
    target.price_sort2_toggle = null;
    target.price_sort3_toggle = null;
    target.price_sort4_toggle = null;
    target.save = null;

    // Removing the listeners drops the anonymous classes that still reference the activity through
    // the final target parameter.
    imageViewClick.setOnClickListener(null);
    imageViewClick = null;
    des1ViewClick.setOnClickListener(null);
    des1ViewClick = null;
    des2ViewClick.setOnClickListener(null);
    des2ViewClick = null;
    des3ViewClick.setOnClickListener(null);
    des3ViewClick = null;
    saveViewClick.setOnClickListener(null);
    saveViewClick = null;
  }
}
