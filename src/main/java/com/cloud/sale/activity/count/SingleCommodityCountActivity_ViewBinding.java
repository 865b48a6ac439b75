/*
 * Extends the parent TabLayoutActivity binding with the chooseTime view and the bottom1 container.
 * The super constructor binds the inherited fields first. unbind clears this class's two fields
 * and then lets the parent clear its own.
 */
package com.cloud.sale.activity.count;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.TabLayoutActivity_ViewBinding;
import com.belnovo.choosetime.ChooseTimeView;

public class SingleCommodityCountActivity_ViewBinding extends TabLayoutActivity_ViewBinding {
  private SingleCommodityCountActivity target;

  public SingleCommodityCountActivity_ViewBinding(SingleCommodityCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleCommodityCountActivity_ViewBinding(SingleCommodityCountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
    target.bottom1 = Utils.findRequiredViewAsType(source, R.id.bottom1, "field 'bottom1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SingleCommodityCountActivity target = this.target;
    // Checked before super.unbind, so a repeated call throws here before either level is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTime = null;
    target.bottom1 = null;

    super.unbind();
  }
}
