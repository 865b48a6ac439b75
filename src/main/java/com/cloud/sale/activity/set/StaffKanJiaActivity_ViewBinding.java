/*
 * Connects StaffKanJiaActivity to its layout. The constructor finds each bound view in a root view
 * and writes it into the activity's fields, throwing if an id is missing or the view has the wrong
 * type. Taps on startKanjia, payNow and payByOldPrice go through debouncing listeners to
 * onViewClicked. unbind reverses all of this once, and a second call throws.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds StaffKanJiaActivity's views; clicks on 3 of them go to onViewClicked(). unbind() clears the
 * fields and detaches the listeners.
 */
public class StaffKanJiaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private StaffKanJiaActivity target;

  /**
   * These views are kept only so that unbind can remove their click listeners.
   */
  private View startKanjiaClickView;
  private View payNowClickView;
  private View payByOldPriceClickView;

  public StaffKanJiaActivity_ViewBinding(StaffKanJiaActivity target) {
    // Uses the window's decor view as the root, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StaffKanJiaActivity_ViewBinding(final StaffKanJiaActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent from the layout or the
    // view has another type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.usersInfo1 = Utils.findRequiredViewAsType(source, R.id.usersInfo1, "field 'usersInfo1'", TextView.class);
    target.usersInfo2 = Utils.findRequiredViewAsType(source, R.id.usersInfo2, "field 'usersInfo2'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the click listener; the description string names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.startKanjia, "field 'startKanjia' and method 'onViewClicked'");
    target.startKanjia = Utils.castView(view, R.id.startKanjia, "field 'startKanjia'", TextView.class);
    startKanjiaClickView = view;
    // The debouncing listener drops rapid repeat taps, and onViewClicked adds its own
    // DoubleClickUtil check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payNow, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.payNow, "field 'payNow'", TextView.class);
    payNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payByOldPrice, "field 'payByOldPrice' and method 'onViewClicked'");
    target.payByOldPrice = Utils.castView(view, R.id.payByOldPrice, "field 'payByOldPrice'", TextView.class);
    payByOldPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TextView.class);
    target.rootLL = Utils.findRequiredViewAsType(source, R.id.rootLL, "field 'rootLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaffKanJiaActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.usersInfo1 = null;
    target.usersInfo2 = null;
    target.recyclerView = null;
    target.startKanjia = null;
    target.payNow = null;
    target.payByOldPrice = null;
    target.webView = null;
    target.rootLL = null;

    // Removing the listeners drops their references to the activity.
    startKanjiaClickView.setOnClickListener(null);
    startKanjiaClickView = null;
    payNowClickView.setOnClickListener(null);
    payNowClickView = null;
    payByOldPriceClickView.setOnClickListener(null);
    payByOldPriceClickView = null;
  }
}
