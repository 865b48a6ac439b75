package com.cloud.sale.window;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds StaffSalaryTemplateChooseWindow's views; clicks on 4 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class StaffSalaryTemplateChooseWindow_ViewBinding implements Unbinder {
  private StaffSalaryTemplateChooseWindow target;

  private View chooseTypeClickView;
  private View chooseTemplateClickView;
  private View cancelClickView;
  private View enterClickView;

  public StaffSalaryTemplateChooseWindow_ViewBinding(final StaffSalaryTemplateChooseWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chooseType, "field 'chooseType' and method 'onViewClicked'");
    target.chooseType = Utils.castView(view, R.id.chooseType, "field 'chooseType'", TextView.class);
    chooseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chooseTemplate, "field 'chooseTemplate' and method 'onViewClicked'");
    target.chooseTemplate = Utils.castView(view, R.id.chooseTemplate, "field 'chooseTemplate'", TextView.class);
    chooseTemplateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'onViewClicked'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", TextView.class);
    enterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StaffSalaryTemplateChooseWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseType = null;
    target.chooseTemplate = null;
    target.cancel = null;
    target.enter = null;

    chooseTypeClickView.setOnClickListener(null);
    chooseTypeClickView = null;
    chooseTemplateClickView.setOnClickListener(null);
    chooseTemplateClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    enterClickView.setOnClickListener(null);
    enterClickView = null;
  }
}
