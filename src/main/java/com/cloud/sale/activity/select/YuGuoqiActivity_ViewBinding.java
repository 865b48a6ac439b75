/*
 * Binds YuGuoqiActivity's warehouse label, warehouse row, time chooser and list view from its
 * layout, and forwards clicks on the warehouse row to the activity's no-argument onViewClicked().
 * unbind() may be called only once; it clears the four fields and detaches the row's listener.
 */
package com.cloud.sale.activity.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.baselib.view.ListWithTitle;
import com.belnovo.choosetime.ChooseTimeView;

public class YuGuoqiActivity_ViewBinding implements Unbinder {
  private YuGuoqiActivity target;

  private View chooseWarehouseLlClick;

  public YuGuoqiActivity_ViewBinding(YuGuoqiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuGuoqiActivity_ViewBinding(final YuGuoqiActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of a different type.
    target.chooseWarehouseName = Utils.findRequiredViewAsType(source, R.id.choose_warehouse_name, "field 'chooseWarehouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_warehouse_ll, "field 'chooseWarehouseLl' and method 'onViewClicked'");
    target.chooseWarehouseLl = Utils.castView(view, R.id.choose_warehouse_ll, "field 'chooseWarehouseLl'", LinearLayout.class);
    chooseWarehouseLlClick = view;
    // The listener drops the clicked view because the handler takes no argument. It is removed in
    // unbind() because it keeps a reference to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
    target.listWithTitle = Utils.findRequiredViewAsType(source, R.id.listWithTitle, "field 'listWithTitle'", ListWithTitle.class);
  }

  @Override
  public void unbind() {
    YuGuoqiActivity target = this.target;
    // A repeated unbind() throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseWarehouseName = null;
    target.chooseWarehouseLl = null;
    target.chooseTime = null;
    target.listWithTitle = null;

    chooseWarehouseLlClick.setOnClickListener(null);
    chooseWarehouseLlClick = null;
  }
}
