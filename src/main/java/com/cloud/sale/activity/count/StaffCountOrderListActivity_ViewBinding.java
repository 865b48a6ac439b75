/*
 * Binds the staffDetail form card by id from the decor view or a given root, and nulls it on
 * unbind. A second unbind throws because the stored target is already cleared.
 */
package com.cloud.sale.activity.count;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.customview.FormCardView;

public class StaffCountOrderListActivity_ViewBinding implements Unbinder {
  private StaffCountOrderListActivity target;

  public StaffCountOrderListActivity_ViewBinding(StaffCountOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StaffCountOrderListActivity_ViewBinding(StaffCountOrderListActivity target, View source) {
    this.target = target;

    // Throws with the quoted field name if the layout has no staff_detail view of type
    // FormCardView.
    target.staffDetail = Utils.findRequiredViewAsType(source, R.id.staff_detail, "field 'staffDetail'", FormCardView.class);
  }

  @Override
  public void unbind() {
    StaffCountOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staffDetail = null;
  }
}
