/*
 * Connects GongZiSetWindow's annotated fields and click methods to views in its inflated content
 * view, and undoes that in unbind. The constructor looks up each view by id and casts it to the
 * field's type. It gives the start-time and save views debounced click listeners that call
 * onEndTimeViewClicked and onViewClicked. unbind nulls every bound field and detaches those two
 * listeners.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class GongZiSetWindow_ViewBinding implements Unbinder {
  private GongZiSetWindow target;

  /**
   * Start-time view, kept so unbind can remove its click listener.
   */
  private View view7f080221;

  /**
   * Save view, kept so unbind can remove its click listener.
   */
  private View view7f0804cb;

  /**
   * Every lookup is required, so a missing id or a view of the wrong type throws here, during
   * ButterKnife.bind in initWindow.
   */
  public GongZiSetWindow_ViewBinding(final GongZiSetWindow target, View source) {
    this.target = target;

    View view;
    target.gongzisetNameEt = Utils.findRequiredViewAsType(source, R.id.gongziset_name_et, "field 'gongzisetNameEt'", EditText.class);
    target.gongzisetMinmoneyEt = Utils.findRequiredViewAsType(source, R.id.gongziset_minmoney_et, "field 'gongzisetMinmoneyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.gongziset_starttime_et, "field 'gongzisetStarttimeEt' and method 'onEndTimeViewClicked'");
    target.gongzisetStarttimeEt = Utils.castView(view, R.id.gongziset_starttime_et, "field 'gongzisetStarttimeEt'", TextView.class);
    view7f080221 = view;
    // The debouncing listener ignores rapid repeat clicks, so the picker request is not fired many
    // times by one quick burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeViewClicked();
      }
    });
    target.gongzisetPercentEt = Utils.findRequiredViewAsType(source, R.id.gongziset_percent_et, "field 'gongzisetPercentEt'", EditText.class);
    target.gongzisetBuZhuEt = Utils.findRequiredViewAsType(source, R.id.gongziset_buzhu_et, "field 'gongzisetBuZhuEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.special_price_save, "field 'specialPriceSave' and method 'onViewClicked'");
    target.specialPriceSave = Utils.castView(view, R.id.special_price_save, "field 'specialPriceSave'", TextView.class);
    view7f0804cb = view;
    // Same debouncing for the save view, which limits repeated validation and requests from fast
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.gongziset_minmoney_ll = Utils.findRequiredViewAsType(source, R.id.gongziset_minmoney_ll, "field 'gongziset_minmoney_ll'", LinearLayout.class);
    target.gongziset_percent_ll = Utils.findRequiredViewAsType(source, R.id.gongziset_percent_ll, "field 'gongziset_percent_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GongZiSetWindow target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gongzisetNameEt = null;
    target.gongzisetMinmoneyEt = null;
    target.gongzisetStarttimeEt = null;
    target.gongzisetPercentEt = null;
    target.gongzisetBuZhuEt = null;
    target.specialPriceSave = null;
    target.gongziset_minmoney_ll = null;
    target.gongziset_percent_ll = null;

    // Listeners are removed from the kept views so they no longer call into the released window.
    view7f080221.setOnClickListener(null);
    view7f080221 = null;
    view7f0804cb.setOnClickListener(null);
    view7f0804cb = null;
  }
}
