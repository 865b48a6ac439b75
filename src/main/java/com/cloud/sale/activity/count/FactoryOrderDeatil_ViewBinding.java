/*
 * Binds the factory_detail view into FactoryOrderDeatil.factoryDetail and clears it on unbind. The
 * one-argument constructor uses the window's decor view as the root to search.
 */
package com.cloud.sale.activity.count;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.customview.FormCardView;

public class FactoryOrderDeatil_ViewBinding implements Unbinder {
  private FactoryOrderDeatil target;

  @UiThread
  public FactoryOrderDeatil_ViewBinding(FactoryOrderDeatil target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FactoryOrderDeatil_ViewBinding(FactoryOrderDeatil target, View source) {
    this.target = target;

    target.factoryDetail = Utils.findRequiredViewAsType(source, R.id.factory_detail, "field 'factoryDetail'", FormCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FactoryOrderDeatil target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factoryDetail = null;
  }
}
