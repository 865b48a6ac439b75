/*
 * Binds an activity's listLL container and finish text view from its layout, and sends debounced
 * clicks on finish to the activity's no-argument onViewClicked. unbind nulls both fields, removes
 * the listener and may run only once.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class AddAndEditKouweiActivity_ViewBinding implements Unbinder {
  private AddAndEditKouweiActivity target;

  /**
   * Kept so that unbind can remove the click listener after target.finish has been nulled.
   */
  private View finishView;

  public AddAndEditKouweiActivity_ViewBinding(AddAndEditKouweiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAndEditKouweiActivity_ViewBinding(final AddAndEditKouweiActivity target, View source) {
    this.target = target;

    target.listLL = Utils.findRequiredViewAsType(source, R.id.listLL, "field 'listLL'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onViewClicked'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is dropped because the handler takes no arguments, and finish is the
        // only view wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddAndEditKouweiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listLL = null;
    target.finish = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
