/*
 * Connects a TuiJianActivity to its layout. The constructor looks up each required view by id and
 * stores it in the activity's fields. It also attaches debounced click listeners that send clicks
 * on three of those views to the activity's onViewClicked. Those three clickable views are also
 * kept here so unbind can remove their listeners. After unbind the activity's view fields are
 * null, and a second unbind throws.
 */
package com.cloud.sale.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class TuiJianActivity_ViewBinding implements Unbinder {
  private TuiJianActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the activity's own field for it is
   * cleared separately.
   */
  private View tuijianNumClickView;
  private View tuijianWeixinClickView;
  private View tuijianPenyouquanClickView;

  public TuiJianActivity_ViewBinding(TuiJianActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TuiJianActivity_ViewBinding(final TuiJianActivity target, View source) {
    this.target = target;

    target.toolbarRoot = Utils.findRequiredViewAsType(source, R.id.toolbar_root, "field 'toolbarRoot'", LinearLayout.class);
    target.tuijianMoney = Utils.findRequiredViewAsType(source, R.id.tuijian_money, "field 'tuijianMoney'", TextView.class);
    View view;
    // The lookup and cast are done in two steps because the untyped view is also needed for the
    // listener; the description string goes into the exception if the id is missing or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.tuijian_num, "field 'tuijianNum' and method 'onViewClicked'");
    target.tuijianNum = Utils.castView(view, R.id.tuijian_num, "field 'tuijianNum'", TextView.class);
    tuijianNumClickView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once; the clicked view is passed on so the activity
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tuijianTitle = Utils.findRequiredViewAsType(source, R.id.tuijian_title, "field 'tuijianTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuijian_weixin, "field 'tuijianWeixin' and method 'onViewClicked'");
    target.tuijianWeixin = Utils.castView(view, R.id.tuijian_weixin, "field 'tuijianWeixin'", LinearLayout.class);
    tuijianWeixinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian_penyouquan, "field 'tuijianPenyouquan' and method 'onViewClicked'");
    target.tuijianPenyouquan = Utils.castView(view, R.id.tuijian_penyouquan, "field 'tuijianPenyouquan'", LinearLayout.class);
    tuijianPenyouquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tuijianContent = Utils.findRequiredViewAsType(source, R.id.tuijian_content, "field 'tuijianContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TuiJianActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarRoot = null;
    target.tuijianMoney = null;
    target.tuijianNum = null;
    target.tuijianTitle = null;
    target.tuijianWeixin = null;
    target.tuijianPenyouquan = null;
    target.tuijianContent = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    tuijianNumClickView.setOnClickListener(null);
    tuijianNumClickView = null;
    tuijianWeixinClickView.setOnClickListener(null);
    tuijianWeixinClickView = null;
    tuijianPenyouquanClickView.setOnClickListener(null);
    tuijianPenyouquanClickView = null;
  }
}
