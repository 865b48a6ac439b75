/*
 * Binds a commodity editing screen: it stores the scroll view and tab layout in the activity and
 * attaches debounced click listeners to three form views that are not stored as fields. Each
 * clickable view calls its own no-argument handler: share calls onViewClicked, kouwei calls
 * onViewClicked1 and check calls onViewClicked2, so no handler needs to branch on the view. unbind
 * clears the two fields and removes the three listeners.
 */
package com.cloud.sale.activity.set;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.material.tabs.TabLayout;

public class CommodityAdAndEditActivity_ViewBinding implements Unbinder {
  private CommodityAdAndEditActivity target;

  /**
   * The three clickable views have no activity field, so these holders are the only references
   * unbind can use to detach them.
   */
  private View shareView;

  private View kouweiView;

  private View checkView;

  public CommodityAdAndEditActivity_ViewBinding(CommodityAdAndEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommodityAdAndEditActivity_ViewBinding(final CommodityAdAndEditActivity target,
      View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.formview_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    // A missing formview_kouwei id throws at bind time with a message naming onViewClicked1.
    view = Utils.findRequiredView(source, R.id.formview_kouwei, "method 'onViewClicked1'");
    kouweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked1();
      }
    });
    view = Utils.findRequiredView(source, R.id.formview_check, "method 'onViewClicked2'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked2();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityAdAndEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tabLayout = null;

    shareView.setOnClickListener(null);
    shareView = null;
    kouweiView.setOnClickListener(null);
    kouweiView = null;
    checkView.setOnClickListener(null);
    checkView = null;
  }
}
