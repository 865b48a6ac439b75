/*
 * Connects BindWechatWindow to its inflated layout. ButterKnife.bind constructs it to fill qrCode
 * and to send clicks on the close view to onViewClicked, and unbind reverses both.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class BindWechatWindow_ViewBinding implements Unbinder {
  private BindWechatWindow target;

  private View view2131230974;

  public BindWechatWindow_ViewBinding(final BindWechatWindow target, View source) {
    this.target = target;

    View view;
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.qrCode, "field 'qrCode'", ImageView.class);
    // Both lookups throw if the id is missing from the layout, naming the field or method in the
    // message.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindWechatWindow target = this.target;
    // A second unbind fails, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;

    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
