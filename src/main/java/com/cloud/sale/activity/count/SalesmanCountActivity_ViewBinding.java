/*
 * Fills SalesmanCountActivity's fields from a view tree: three clickable text views and two time
 * views. Taps on the three text views go through one debounced handler, onViewClicked(View), which
 * gets the tapped view so it can tell them apart by id. Each clickable view is also kept
 * privately, so unbind() can null the activity's fields and then detach the three listeners.
 */
package com.cloud.sale.activity.count;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

/**
 * Binds SalesmanCountActivity's views; clicks on 3 of them go to onViewClicked(). unbind() clears
 * the fields and detaches the listeners.
 */
public class SalesmanCountActivity_ViewBinding implements Unbinder {
  private SalesmanCountActivity target;

  /**
   * Same objects as tvCx, tvPd and tvSh, kept so unbind() can still reach them after the target's
   * fields are cleared.
   */
  private View tvCxClickView;
  private View tvPdClickView;
  private View tvShClickView;

  public SalesmanCountActivity_ViewBinding(SalesmanCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesmanCountActivity_ViewBinding(final SalesmanCountActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if tv_cx is missing. castView then checks that it is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_cx, "field 'tvCx' and method 'onViewClicked'");
    target.tvCx = Utils.castView(view, R.id.tv_cx, "field 'tvCx'", TextView.class);
    tvCxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the passed view is the only way it knows
        // which one was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pd, "field 'tvPd' and method 'onViewClicked'");
    target.tvPd = Utils.castView(view, R.id.tv_pd, "field 'tvPd'", TextView.class);
    tvPdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sh, "field 'tvSh' and method 'onViewClicked'");
    target.tvSh = Utils.castView(view, R.id.tv_sh, "field 'tvSh'", TextView.class);
    tvShClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The time views have no binding listener. Any callbacks they use are set up by the activity
    // itself.
    target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'", QueryTimeView.class);
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
  }

  @Override
  public void unbind() {
    SalesmanCountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() throws at the check above.
    this.target = null;

    target.tvCx = null;
    target.tvPd = null;
    target.tvSh = null;
    target.queryTime = null;
    target.chooseTime = null;

    // Detaching the listeners drops their captured reference to the activity.
    tvCxClickView.setOnClickListener(null);
    tvCxClickView = null;
    tvPdClickView.setOnClickListener(null);
    tvPdClickView = null;
    tvShClickView.setOnClickListener(null);
    tvShClickView = null;
  }
}
