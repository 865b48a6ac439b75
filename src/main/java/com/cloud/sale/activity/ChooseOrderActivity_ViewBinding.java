/*
 * Looks up the four views ChooseOrderActivity uses and stores them in its fields, and routes
 * clicks on enter, goods_warehouse_name and chooseAll to its onViewClicked; unbind undoes both.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ChooseOrderActivity_ViewBinding implements Unbinder {
  private ChooseOrderActivity target;

  /**
   * Views whose click listeners are set here, kept so unbind can detach those listeners.
   */
  private View enterClick;

  private View warehouseNameClick;

  private View chooseAllClick;

  public ChooseOrderActivity_ViewBinding(ChooseOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseOrderActivity_ViewBinding(final ChooseOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    enterClick = view;
    // ButterKnife's debouncing listener filters repeated clicks before forwarding the view to
    // onViewClicked, which then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_warehouse_name, "field 'goods_warehouse_name' and method 'onViewClicked'");
    target.goods_warehouse_name = Utils.castView(view, R.id.goods_warehouse_name, "field 'goods_warehouse_name'", TextView.class);
    warehouseNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseAll, "field 'chooseAll' and method 'onViewClicked'");
    target.chooseAll = Utils.castView(view, R.id.chooseAll, "field 'chooseAll'", ImageView.class);
    chooseAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // goods_editText is bound as a field only, with no listener set on it.
    target.goods_editText = Utils.findRequiredViewAsType(source, R.id.goods_editText, "field 'goods_editText'", EditText.class);
  }

  @Override
  public void unbind() {
    ChooseOrderActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enter = null;
    target.goods_warehouse_name = null;
    target.chooseAll = null;
    target.goods_editText = null;

    // Removes the listeners, which call back into the activity, so the views no longer reach it
    // after unbind.
    enterClick.setOnClickListener(null);
    enterClick = null;
    warehouseNameClick.setOnClickListener(null);
    warehouseNameClick = null;
    chooseAllClick.setOnClickListener(null);
    chooseAllClick = null;
  }
}
