/*
 * Wires GuangKaoListActivity's category label, search box and list container from a root view,
 * which defaults to the window's decor view. Clicks on the category label go to onViewClicked
 * through a DebouncingOnClickListener. unbind undoes this by nulling the fields, detaching the
 * click listener and dropping the stored view.
 */
package com.cloud.sale.activity.guangkao;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.baselib.view.ListWithTitle;

public class GuangKaoListActivity_ViewBinding implements Unbinder {
  private GuangKaoListActivity target;

  /**
   * Kept so that unbind can remove the click listener attached here.
   */
  private View goodsCategaryView;

  public GuangKaoListActivity_ViewBinding(GuangKaoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuangKaoListActivity_ViewBinding(final GuangKaoListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goods_categary, "field 'goodsCategary' and method 'onViewClicked'");
    // The view found once serves as both the field and the click source, and castView checks that
    // it is a TextView.
    target.goodsCategary = Utils.castView(view, R.id.goods_categary, "field 'goodsCategary'", TextView.class);
    goodsCategaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.goodsEditText = Utils.findRequiredViewAsType(source, R.id.goods_editText, "field 'goodsEditText'", EditText.class);
    target.listWithTitle = Utils.findRequiredViewAsType(source, R.id.listWithTitle, "field 'listWithTitle'", ListWithTitle.class);
  }

  @Override
  public void unbind() {
    GuangKaoListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsCategary = null;
    target.goodsEditText = null;
    target.listWithTitle = null;

    // Removing the listener drops its reference to the activity, which it captured as target.
    goodsCategaryView.setOnClickListener(null);
    goodsCategaryView = null;
  }
}
