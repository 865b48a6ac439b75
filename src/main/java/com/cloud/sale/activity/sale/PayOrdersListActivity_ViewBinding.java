/*
 * Connects PayOrdersListActivity to its layout. The constructor looks up each view by id, stores
 * it in the activity's fields, and routes clicks on the staff, start-date and end-date rows to
 * onViewClicked through DebouncingOnClickListener. unbind reverses this by nulling the fields and
 * detaching the three listeners, and it can succeed only once per binding.
 */
package com.cloud.sale.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class PayOrdersListActivity_ViewBinding implements Unbinder {
  private PayOrdersListActivity target;

  private View view2131230959;

  private View view2131230962;

  private View view2131230956;

  public PayOrdersListActivity_ViewBinding(PayOrdersListActivity target) {
    // With only the activity given, its window decor view is the root searched for ids, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayOrdersListActivity_ViewBinding(PayOrdersListActivity target, View source) {
    this.target = target;

    target.customerNameEditText = Utils.findRequiredViewAsType(source, R.id.customer_name_editText, "field 'customerNameEditText'", EditText.class);
    target.chooseStaffName = Utils.findRequiredViewAsType(source, R.id.choose_staff_name, "field 'chooseStaffName'", TextView.class);
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.choose_staff_ll, "field 'chooseStaffLl' and method 'onViewClicked'");
    target.chooseStaffLl = Utils.castView(view, R.id.choose_staff_ll, "field 'chooseStaffLl'", LinearLayout.class);
    // The clickable row is also kept in view2131230959 so unbind can remove its listener later;
    // the other two rows follow the same pattern.
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseStartTime = Utils.findRequiredViewAsType(source, R.id.choose_start_time, "field 'chooseStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_start_time_ll, "field 'chooseStartTimeLl' and method 'onViewClicked'");
    target.chooseStartTimeLl = Utils.castView(view, R.id.choose_start_time_ll, "field 'chooseStartTimeLl'", LinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chooseEndTime = Utils.findRequiredViewAsType(source, R.id.choose_end_time, "field 'chooseEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_end_time_ll, "field 'chooseEndTimeLl' and method 'onViewClicked'");
    target.chooseEndTimeLl = Utils.castView(view, R.id.choose_end_time_ll, "field 'chooseEndTimeLl'", LinearLayout.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLL = Utils.findRequiredViewAsType(source, R.id.searchLL, "field 'searchLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayOrdersListActivity target = this.target;
    // A second call finds target already null and throws, so bindings are cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerNameEditText = null;
    target.chooseStaffName = null;
    target.chooseStaffLl = null;
    target.chooseStartTime = null;
    target.chooseStartTimeLl = null;
    target.chooseEndTime = null;
    target.chooseEndTimeLl = null;
    target.searchLL = null;

    // Listeners are detached before the references are dropped, so the rows no longer call back
    // into the activity.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
