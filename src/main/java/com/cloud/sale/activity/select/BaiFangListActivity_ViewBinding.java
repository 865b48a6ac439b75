/*
 * Connects BaiFangListActivity's annotated fields and its click handler to the views in its
 * layout, in the form ButterKnife expects of a binding class. The constructor looks up each view
 * by id, assigns it to the matching field, and sends clicks on the staff and customer rows to
 * onViewClicked. unbind clears those fields and listeners, and it can succeed only once.
 */
package com.cloud.sale.activity.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

public class BaiFangListActivity_ViewBinding implements Unbinder {
  private BaiFangListActivity target;

  private View chooseStaffLlView;
  private View chooseCustomerLlView;

  public BaiFangListActivity_ViewBinding(BaiFangListActivity target) {
    // The one-argument form searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BaiFangListActivity_ViewBinding(final BaiFangListActivity target, View source) {
    this.target = target;

    View view;
    target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'", QueryTimeView.class);
    target.chooseStaffName = Utils.findRequiredViewAsType(source, R.id.choose_staff_name, "field 'chooseStaffName'", TextView.class);
    // If the view is missing, ButterKnife's required-view lookup throws. The text passed here
    // names the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.choose_staff_ll, "field 'chooseStaffLl' and method 'onViewClicked'");
    target.chooseStaffLl = Utils.castView(view, R.id.choose_staff_ll, "field 'chooseStaffLl'", LinearLayout.class);
    // The row view is kept so that unbind can later remove the click listener set on the next
    // line.
    chooseStaffLlView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession before
    // passing a click on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chooseCustomerName = Utils.findRequiredViewAsType(source, R.id.choose_customer_name, "field 'chooseCustomerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_customer_ll, "field 'chooseCustomerLl' and method 'onViewClicked'");
    target.chooseCustomerLl = Utils.castView(view, R.id.choose_customer_ll, "field 'chooseCustomerLl'", LinearLayout.class);
    chooseCustomerLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
  }

  @Override
  public void unbind() {
    BaiFangListActivity target = this.target;
    // A second call finds target already null and throws, rather than clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.queryTime = null;
    target.chooseStaffName = null;
    target.chooseStaffLl = null;
    target.chooseCustomerName = null;
    target.chooseCustomerLl = null;
    target.chooseTime = null;

    // The listeners are removed so the row views no longer call into the activity after unbinding.
    chooseStaffLlView.setOnClickListener(null);
    chooseStaffLlView = null;
    chooseCustomerLlView.setOnClickListener(null);
    chooseCustomerLlView = null;
  }
}
