package com.cloud.sale.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.record.RecordButtonLayout;

/**
 * Binds CustomerManagerActivity's views; clicks on 3 of them go to onViewClicked(). unbind() clears
 * the fields and detaches the listeners.
 */
public class CustomerManagerActivity_ViewBinding implements Unbinder {
  private CustomerManagerActivity target;

  private View customerCategaryClickView;
  private View voiceRecognizeClickView;
  private View customerShaixuanClickView;

  public CustomerManagerActivity_ViewBinding(CustomerManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerManagerActivity_ViewBinding(final CustomerManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.customer_categary, "field 'customerCategary' and method 'onViewClicked'");
    target.customerCategary = Utils.castView(view, R.id.customer_categary, "field 'customerCategary'", TextView.class);
    customerCategaryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.customerNameEditText = Utils.findRequiredViewAsType(source, R.id.customer_name_editText, "field 'customerNameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.voice_recognize, "field 'voiceRecognize' and method 'onViewClicked'");
    target.voiceRecognize = Utils.castView(view, R.id.voice_recognize, "field 'voiceRecognize'", TextView.class);
    voiceRecognizeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", RecordButtonLayout.class);
    view = Utils.findRequiredView(source, R.id.customer_shaixuan, "method 'onViewClicked'");
    customerShaixuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerCategary = null;
    target.customerNameEditText = null;
    target.voiceRecognize = null;
    target.speak = null;

    customerCategaryClickView.setOnClickListener(null);
    customerCategaryClickView = null;
    voiceRecognizeClickView.setOnClickListener(null);
    voiceRecognizeClickView = null;
    customerShaixuanClickView.setOnClickListener(null);
    customerShaixuanClickView = null;
  }
}
