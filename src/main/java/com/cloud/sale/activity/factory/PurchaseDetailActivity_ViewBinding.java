/*
 * Binds the purchase detail screen's views into the activity's fields and sends clicks on the time
 * chooser and the save button to the activity's onViewClicked. unbind later clears those fields.
 * Each required lookup throws if its id is missing from the source view, so the constructor can
 * only run once the layout is in place. The two clickable views are also kept in their own fields
 * so that unbind can detach their listeners, and unbind may be called only once.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  private PurchaseDetailActivity target;

  private View view7f0800dd;

  private View view7f08046c;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set when this constructor runs.
   */
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    // findRequiredView throws with the quoted description if the id is absent. The found view is
    // then cast for the field and also stored, so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.chooseTime, "field 'chooseTime' and method 'onViewClicked'");
    target.chooseTime = Utils.castView(view, R.id.chooseTime, "field 'chooseTime'", TextView.class);
    view7f0800dd = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.uploadPgotoLl = Utils.findRequiredViewAsType(source, R.id.uploadPgotoLl, "field 'uploadPgotoLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view7f08046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.backupHint = Utils.findRequiredViewAsType(source, R.id.backupHint, "field 'backupHint'", TextView.class);
    // The divider is bound as a plain View, so no cast or type check is made.
    target.chooseTypeDivider = Utils.findRequiredView(source, R.id.chooseType_divider, "field 'chooseTypeDivider'");
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.chooseType, "field 'chooseType'", TextView.class);
    target.chooseTypeLl = Utils.findRequiredViewAsType(source, R.id.chooseType_ll, "field 'chooseTypeLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PurchaseDetailActivity target = this.target;
    // target is nulled by the first call, so a second unbind fails loudly here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;
    target.chooseTime = null;
    target.backupEt = null;
    target.gridview = null;
    target.uploadPgotoLl = null;
    target.save = null;
    target.backupHint = null;
    target.chooseTypeDivider = null;
    target.chooseType = null;
    target.chooseTypeLl = null;

    // Detaching the anonymous listeners stops these views from holding a reference to the activity
    // after unbind.
    view7f0800dd.setOnClickListener(null);
    view7f0800dd = null;
    view7f08046c.setOnClickListener(null);
    view7f08046c = null;
  }
}
