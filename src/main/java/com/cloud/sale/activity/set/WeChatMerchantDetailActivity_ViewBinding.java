/*
 * Binds an activity's add text view and forwards debounced clicks on it to the activity's
 * no-argument onViewClicked. unbind nulls the field, removes the listener and throws if the
 * binding was already cleared.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class WeChatMerchantDetailActivity_ViewBinding implements Unbinder {
  private WeChatMerchantDetailActivity target;

  private View addView;

  public WeChatMerchantDetailActivity_ViewBinding(WeChatMerchantDetailActivity target) {
    // The lookup root is the window's decor view, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatMerchantDetailActivity_ViewBinding(final WeChatMerchantDetailActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeChatMerchantDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;

    // Uses the held view because target.add was nulled just above.
    addView.setOnClickListener(null);
    addView = null;
  }
}
