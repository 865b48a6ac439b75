/*
 * Connects StaffPingTuanActivity's view fields to the views of its layout and sends clicks on its
 * three buttons to onViewClicked. The constructor looks up each view by id and keeps the three
 * clickable views so that unbind can detach their listeners. unbind nulls every field and listener
 * and may be called once.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class StaffPingTuanActivity_ViewBinding implements Unbinder {
  private StaffPingTuanActivity target;
  /**
   * These three fields exist only so unbind can remove the listeners; they hold the startPintuan,
   * payNow and payByOldPrice views, in that order.
   */
  private View view2131231985;
  private View view2131231632;
  private View view2131231629;

  /**
   * Binds against the window's decor view, so any view in the activity's hierarchy can be found.
   */
  public StaffPingTuanActivity_ViewBinding(StaffPingTuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffPingTuanActivity_ViewBinding(final StaffPingTuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted description is used in that error.
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.appLogo, "field 'appLogo'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'tvName1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tvPrice1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tvPrice2, "field 'tvPrice2'", TextView.class);
    target.usersLL = Utils.findRequiredViewAsType(source, R.id.usersLL, "field 'usersLL'", LinearLayout.class);
    target.usersInfo1 = Utils.findRequiredViewAsType(source, R.id.usersInfo1, "field 'usersInfo1'", TextView.class);
    target.usersInfo2 = Utils.findRequiredViewAsType(source, R.id.usersInfo2, "field 'usersInfo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.startPintuan, "field 'startPintuan' and method 'onViewClicked'");
    target.startPintuan = Utils.castView(view, R.id.startPintuan, "field 'startPintuan'", TextView.class);
    view2131231985 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked applies its own
    // DoubleClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payNow, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.payNow, "field 'payNow'", TextView.class);
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payByOldPrice, "field 'payByOldPrice' and method 'onViewClicked'");
    target.payByOldPrice = Utils.castView(view, R.id.payByOldPrice, "field 'payByOldPrice'", TextView.class);
    view2131231629 = view;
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
    StaffPingTuanActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appLogo = null;
    target.tvName = null;
    target.tvName1 = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.usersLL = null;
    target.usersInfo1 = null;
    target.usersInfo2 = null;
    target.startPintuan = null;
    target.payNow = null;
    target.payByOldPrice = null;
    target.webView = null;
    target.rootLL = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    view2131231985.setOnClickListener(null);
    view2131231985 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231629.setOnClickListener(null);
    view2131231629 = null;
  }
}
