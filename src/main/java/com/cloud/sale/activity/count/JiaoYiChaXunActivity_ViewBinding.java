/*
 * Fills JiaoYiChaXunActivity's query-form fields from a view tree: the start-time and end-time
 * rows, the staff and category rows, their label texts, a tab strip with its divider, and a
 * customer-name box. The four clickable rows share one debounced handler, onViewClicked(View),
 * which receives the tapped row so the activity can tell the rows apart by id. Each row's view is
 * also kept in a private field, so unbind() can clear the activity's fields first and still detach
 * all four listeners afterwards.
 */
package com.cloud.sale.activity.count;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds JiaoYiChaXunActivity's views; clicks on 4 of them go to onViewClicked(). unbind() clears
 * the fields and detaches the listeners.
 */
public class JiaoYiChaXunActivity_ViewBinding implements Unbinder {
  private JiaoYiChaXunActivity target;

  /**
   * These four fields point to the same objects as the activity's row fields. They exist so the
   * listeners can be removed after those fields are nulled.
   */
  private View chooseStartTimeLlClickView;
  private View chooseEndTimeLlClickView;
  private View chooseStaffLlClickView;
  private View chooseCategoryLlClickView;

  public JiaoYiChaXunActivity_ViewBinding(JiaoYiChaXunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listeners below capture it.
   */
  public JiaoYiChaXunActivity_ViewBinding(final JiaoYiChaXunActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is missing. castView then throws if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.choose_start_time_ll, "field 'chooseStartTimeLl' and method 'onViewClicked'");
    target.chooseStartTimeLl = Utils.castView(view, R.id.choose_start_time_ll, "field 'chooseStartTimeLl'", LinearLayout.class);
    chooseStartTimeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped row, so onViewClicked can choose between the start-time, end-time,
        // staff and category actions by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_end_time_ll, "field 'chooseEndTimeLl' and method 'onViewClicked'");
    target.chooseEndTimeLl = Utils.castView(view, R.id.choose_end_time_ll, "field 'chooseEndTimeLl'", LinearLayout.class);
    chooseEndTimeLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Labels with no click handler. They are only looked up, and the lookup throws if one is
    // missing or is not a TextView.
    target.chooseStartTime = Utils.findRequiredViewAsType(source, R.id.choose_start_time, "field 'chooseStartTime'", TextView.class);
    target.chooseEndTime = Utils.findRequiredViewAsType(source, R.id.choose_end_time, "field 'chooseEndTime'", TextView.class);
    target.chooseStaffName = Utils.findRequiredViewAsType(source, R.id.choose_staff_name, "field 'chooseStaffName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_staff_ll, "field 'chooseStaffLl' and method 'onViewClicked'");
    target.chooseStaffLl = Utils.castView(view, R.id.choose_staff_ll, "field 'chooseStaffLl'", LinearLayout.class);
    chooseStaffLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taken as a plain View, so any view type at that id passes the type check.
    target.tabDivider = Utils.findRequiredViewAsType(source, R.id.tabDivider, "field 'tabDivider'", View.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.chooseCategoryName = Utils.findRequiredViewAsType(source, R.id.choose_category_name, "field 'chooseCategoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_category_ll, "field 'chooseCategoryLl' and method 'onViewClicked'");
    target.chooseCategoryLl = Utils.castView(view, R.id.choose_category_ll, "field 'chooseCategoryLl'", LinearLayout.class);
    chooseCategoryLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only. No listener is attached, so text changes are left to the activity.
    target.customerNameEditText = Utils.findRequiredViewAsType(source, R.id.customer_name_editText, "field 'customerNameEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    JiaoYiChaXunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before any field is cleared, so a repeated unbind() throws at the check above.
    this.target = null;

    target.chooseStartTimeLl = null;
    target.chooseEndTimeLl = null;
    target.chooseStartTime = null;
    target.chooseEndTime = null;
    target.chooseStaffName = null;
    target.chooseStaffLl = null;
    target.tabDivider = null;
    target.tabLayout = null;
    target.chooseCategoryName = null;
    target.chooseCategoryLl = null;
    target.customerNameEditText = null;

    // Each listener is removed through its kept view, because the matching activity field was
    // nulled above.
    chooseStartTimeLlClickView.setOnClickListener(null);
    chooseStartTimeLlClickView = null;
    chooseEndTimeLlClickView.setOnClickListener(null);
    chooseEndTimeLlClickView = null;
    chooseStaffLlClickView.setOnClickListener(null);
    chooseStaffLlClickView = null;
    chooseCategoryLlClickView.setOnClickListener(null);
    chooseCategoryLlClickView = null;
  }
}
