/*
 * Connects ImportCommodityListActivity's chooseAll and goodsEditText fields to the choose_all and
 * goods_editText views, and routes choose_all clicks to onViewClicked. The one-argument
 * constructor looks the views up under the window's decor view. unbind clears both fields and the
 * click listener, so the views no longer reach the activity.
 */
package com.cloud.sale.activity.factory;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ImportCommodityListActivity_ViewBinding implements Unbinder {
  private ImportCommodityListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view.
   */
  private View view7f0800e3;

  public ImportCommodityListActivity_ViewBinding(ImportCommodityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImportCommodityListActivity_ViewBinding(final ImportCommodityListActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.choose_all, "field 'chooseAll' and method 'onViewClicked'");
    target.chooseAll = Utils.castView(view, R.id.choose_all, "field 'chooseAll'", ImageView.class);
    view7f0800e3 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before it calls onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.goodsEditText = Utils.findRequiredViewAsType(source, R.id.goods_editText, "field 'goodsEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ImportCommodityListActivity target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseAll = null;
    target.goodsEditText = null;

    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
