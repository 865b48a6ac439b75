/*
 * Connects the three buttons of PurchaseFactoryDetail to its fields and sends all their clicks to
 * the one onViewClicked, which is handed the clicked view to tell them apart. The views are also
 * kept here, so that unbind can detach their listeners. The binding has to be made after the
 * layout is set, because each lookup fails when its id is absent.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds PurchaseFactoryDetail's views; clicks on 3 of them go to onViewClicked(). unbind() clears
 * the fields and detaches the listeners.
 */
public class PurchaseFactoryDetail_ViewBinding implements Unbinder {
  private PurchaseFactoryDetail target;

  private View btnEditClickView;
  private View btnAddClickView;
  private View btnUseClickView;

  public PurchaseFactoryDetail_ViewBinding(PurchaseFactoryDetail target) {
    // The decor view holds the whole window, so the ids are looked up across the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseFactoryDetail_ViewBinding(final PurchaseFactoryDetail target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming this field and method when the layout has no
    // btn_edit.
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    // Fails when the view is not a TextView.
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
    btnEditClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    btnAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_use, "field 'btnUse' and method 'onViewClicked'");
    target.btnUse = Utils.castView(view, R.id.btn_use, "field 'btnUse'", TextView.class);
    btnUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseFactoryDetail target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnEdit = null;
    target.btnAdd = null;
    target.btnUse = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    btnEditClickView.setOnClickListener(null);
    btnEditClickView = null;
    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
    btnUseClickView.setOnClickListener(null);
    btnUseClickView = null;
  }
}
