/*
 * Butter Knife binding for KaoQingDetailActivity: it finds the date chooser and the form card by
 * id, assigns them to the activity's fields, and clears those fields again on unbind.
 */
package com.cloud.sale.activity.kaoqing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.FormCardView;

public class KaoQingDetailActivity_ViewBinding implements Unbinder {
  private KaoQingDetailActivity target;

  public KaoQingDetailActivity_ViewBinding(KaoQingDetailActivity target) {
    // This constructor binds against the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public KaoQingDetailActivity_ViewBinding(KaoQingDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
    target.kaoqingDetail = Utils.findRequiredViewAsType(source, R.id.kaoqing_detail, "field 'kaoqingDetail'", FormCardView.class);
  }

  @Override
  public void unbind() {
    KaoQingDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseTime = null;
    target.kaoqingDetail = null;
  }
}
