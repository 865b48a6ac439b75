/*
 * Binds seven RoundImageView widgets, type1 through type7, from a ShangPinHuiZongChaXunActivity
 * layout into the activity's fields, and routes a click on any of them to the activity's single
 * onViewClicked(View) handler. Binding has to run after the activity's content view is set,
 * because every lookup is required and fails if an id is absent or has the wrong type. Each
 * clicked view is also kept in a field of this class so unbind() can detach its listener later.
 * unbind() reverses all of this exactly once, nulling both the activity's fields and the kept
 * views.
 */
package com.cloud.sale.activity.select;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.round.RoundImageView;

/**
 * Implements ButterKnife's Unbinder so the owner can release the bindings, and holds the activity
 * only until unbind() clears it.
 */
public class ShangPinHuiZongChaXunActivity_ViewBinding implements Unbinder {
  private ShangPinHuiZongChaXunActivity target;

  /**
   * Each typeNClick field keeps the exact view that got a listener, so unbind() can remove that
   * listener without looking the view up again.
   */
  private View type1Click;
  private View type2Click;
  private View type3Click;
  private View type4Click;
  private View type5Click;
  private View type6Click;
  private View type7Click;

  public ShangPinHuiZongChaXunActivity_ViewBinding(ShangPinHuiZongChaXunActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ShangPinHuiZongChaXunActivity_ViewBinding(final ShangPinHuiZongChaXunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if R.id.type1 is missing, and castView throws
    // if the view is not a RoundImageView, so a layout mismatch fails at bind time rather than on
    // first use.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", RoundImageView.class);
    type1Click = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread. It passes the clicked view on, so onViewClicked can tell the seven buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", RoundImageView.class);
    type2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", RoundImageView.class);
    type3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onViewClicked'");
    target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", RoundImageView.class);
    type4Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type5, "field 'type5' and method 'onViewClicked'");
    target.type5 = Utils.castView(view, R.id.type5, "field 'type5'", RoundImageView.class);
    type5Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type6, "field 'type6' and method 'onViewClicked'");
    target.type6 = Utils.castView(view, R.id.type6, "field 'type6'", RoundImageView.class);
    type6Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type7, "field 'type7' and method 'onViewClicked'");
    target.type7 = Utils.castView(view, R.id.type7, "field 'type7'", RoundImageView.class);
    type7Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShangPinHuiZongChaXunActivity target = this.target;
    // A second unbind() throws instead of passing silently, so a double teardown is visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;
    target.type7 = null;

    // The listeners must be removed because each anonymous listener captures the final target,
    // which would otherwise stay reachable from the views.
    type1Click.setOnClickListener(null);
    type1Click = null;
    type2Click.setOnClickListener(null);
    type2Click = null;
    type3Click.setOnClickListener(null);
    type3Click = null;
    type4Click.setOnClickListener(null);
    type4Click = null;
    type5Click.setOnClickListener(null);
    type5Click = null;
    type6Click.setOnClickListener(null);
    type6Click = null;
    type7Click.setOnClickListener(null);
    type7Click = null;
  }
}
