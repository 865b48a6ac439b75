/*
 * Wires a fragment's layout into its fields: it looks up five views by id under a given root,
 * casts them, and routes clicks on two of them to the fragment's onClick. unbind undoes this.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.SalaryTempTypeView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binds SellTypesFragment's views; clicks on 2 of them go to onClick(). ButterKnife.bind(target,
 * view) calls the (target, View) constructor. unbind() clears the fields and detaches the
 * listeners.
 */
public class SellTypesFragment_ViewBinding implements Unbinder {
  private SellTypesFragment target;

  /**
   * These are kept only so unbind can detach the listeners, because by then the fragment's own
   * fields are already null.
   */
  private View backClickView;
  private View saveClickView;

  public SellTypesFragment_ViewBinding(final SellTypesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string only
    // names the field in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    backClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so onClick does not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchButton.class);
    target.toggleHint = Utils.findRequiredViewAsType(source, R.id.toggleHint, "field 'toggleHint'", TextView.class);
    target.typeList = Utils.findRequiredViewAsType(source, R.id.typeList, "field 'typeList'", SalaryTempTypeView.class);
  }

  @Override
  public void unbind() {
    SellTypesFragment target = this.target;
    // A second unbind throws here rather than silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.save = null;
    target.toggle = null;
    target.toggleHint = null;
    target.typeList = null;

    // Listeners are removed through the saved views, since target.back and target.save were set to
    // null just above.
    backClickView.setOnClickListener(null);
    backClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
