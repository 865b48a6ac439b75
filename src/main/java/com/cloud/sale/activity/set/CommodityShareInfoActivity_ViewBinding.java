/*
 * Connects CommodityShareInfoActivity's layout to its fields with Butter Knife. Clicks on image,
 * formview_save, formview_share, des1, des2 and des3 are routed to the activity's
 * onViewClicked(View), each through a DebouncingOnClickListener. The constructor looks up each
 * view by id. unbind nulls the activity's fields and detaches every click listener, after which
 * the binding cannot be used again.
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

/**
 * Binds CommodityShareInfoActivity's views; clicks on 6 of them go to onViewClicked(). unbind()
 * clears the fields and detaches the listeners.
 */
public class CommodityShareInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind throws instead of clearing twice.
   */
  private CommodityShareInfoActivity target;

  /**
   * The clickable views are kept apart from the activity's fields, so unbind can detach listeners
   * after those fields are nulled; des1 to des3 have no single field of their own.
   */
  private View imageClickView;
  private View formviewSaveClickView;
  private View formviewShareClickView;
  private View des1ClickView;
  private View des2ClickView;
  private View des3ClickView;

  public CommodityShareInfoActivity_ViewBinding(CommodityShareInfoActivity target) {
    // With no source view the activity's decor view is searched, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityShareInfoActivity_ViewBinding(final CommodityShareInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent from the layout, so
    // dropping one of these ids breaks binding at startup.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six views share one method, which tells them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // The three description images go into one list in des1, des2, des3 order; listFilteringNull
    // leaves out null entries.
    target.dess = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.des1, "field 'dess'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.des2, "field 'dess'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.des3, "field 'dess'", ImageView.class));
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.formview_save, "field 'formviewSave' and method 'onViewClicked'");
    target.formviewSave = Utils.castView(view, R.id.formview_save, "field 'formviewSave'", TextView.class);
    formviewSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.formview_share, "field 'formviewShare' and method 'onViewClicked'");
    target.formviewShare = Utils.castView(view, R.id.formview_share, "field 'formviewShare'", TextView.class);
    formviewShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // des1 to des3 are looked up again here to attach their click listeners, since dess holds them
    // only as a list.
    view = Utils.findRequiredView(source, R.id.des1, "method 'onViewClicked'");
    des1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des2, "method 'onViewClicked'");
    des2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des3, "method 'onViewClicked'");
    des3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityShareInfoActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.dess = null;
    target.editText = null;
    target.formviewSave = null;
    target.formviewShare = null;

    // Removing the listeners drops the views' references back to the activity.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    formviewSaveClickView.setOnClickListener(null);
    formviewSaveClickView = null;
    formviewShareClickView.setOnClickListener(null);
    formviewShareClickView = null;
    des1ClickView.setOnClickListener(null);
    des1ClickView = null;
    des2ClickView.setOnClickListener(null);
    des2ClickView = null;
    des3ClickView.setOnClickListener(null);
    des3ClickView = null;
  }
}
