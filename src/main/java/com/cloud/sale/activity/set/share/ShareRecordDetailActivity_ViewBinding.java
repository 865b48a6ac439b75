/*
 * Binds the close ImageView of ShareRecordDetailActivity and routes its taps to onClick. The
 * constructor finds the view and unbind releases it, and after unbind the instance cannot be
 * reused.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ShareRecordDetailActivity_ViewBinding implements Unbinder {
  private ShareRecordDetailActivity target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been nulled.
   */
  private View view2131230974;

  public ShareRecordDetailActivity_ViewBinding(ShareRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareRecordDetailActivity_ViewBinding(final ShareRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131230974 = view;
    // The debouncing listener drops rapid repeat taps, so one burst sends a single close request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ShareRecordDetailActivity target = this.target;
    // A second call fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close = null;

    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
