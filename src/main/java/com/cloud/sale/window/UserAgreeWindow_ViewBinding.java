/*
 * Connects UserAgreeWindow to its inflated layout. The constructor looks up each view by id and
 * assigns it to the window's field, throwing if a view is missing or has the wrong type. Clicks on
 * four of those views are routed to the window's onClick. unbind reverses this: it clears the
 * fields and the listeners and drops the target, and a second call throws.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class UserAgreeWindow_ViewBinding implements Unbinder {
  private UserAgreeWindow target;

  /**
   * These views are kept so unbind can remove their listeners after the window's own fields are
   * cleared.
   */
  private View resgisterUserXieyiView;
  private View resgisterYinsiXieyiView;
  private View commoditySaveView;
  private View commodityCancelView;

  public UserAgreeWindow_ViewBinding(final UserAgreeWindow target, View source) {
    this.target = target;

    // commodityName is only looked up; it gets no click handler.
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.resgister_user_xieyi, "field 'resgisterUserXieyi' and method 'onClick'");
    target.resgisterUserXieyi = Utils.castView(view, R.id.resgister_user_xieyi, "field 'resgisterUserXieyi'", TextView.class);
    resgisterUserXieyiView = view;
    // The debouncing listener drops a click that arrives before the previous one's reset has run,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resgister_yinsi_xieyi, "field 'resgisterYinsiXieyi' and method 'onClick'");
    target.resgisterYinsiXieyi = Utils.castView(view, R.id.resgister_yinsi_xieyi, "field 'resgisterYinsiXieyi'", TextView.class);
    resgisterYinsiXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_save, "field 'commoditySave' and method 'onClick'");
    target.commoditySave = Utils.castView(view, R.id.commodity_save, "field 'commoditySave'", TextView.class);
    commoditySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commodity_cancel, "field 'commodityCancel' and method 'onClick'");
    target.commodityCancel = Utils.castView(view, R.id.commodity_cancel, "field 'commodityCancel'", TextView.class);
    commodityCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAgreeWindow target = this.target;
    // A null target means unbind already ran; a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commodityName = null;
    target.resgisterUserXieyi = null;
    target.resgisterYinsiXieyi = null;
    target.commoditySave = null;
    target.commodityCancel = null;

    // Removing the listeners stops the views from calling back into a window that has been
    // released.
    resgisterUserXieyiView.setOnClickListener(null);
    resgisterUserXieyiView = null;
    resgisterYinsiXieyiView.setOnClickListener(null);
    resgisterYinsiXieyiView = null;
    commoditySaveView.setOnClickListener(null);
    commoditySaveView = null;
    commodityCancelView.setOnClickListener(null);
    commodityCancelView = null;
  }
}
