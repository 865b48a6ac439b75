/*
 * Both views must exist under source, or the constructor throws; after unbind the window's two
 * fields are null again.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds SellPrintWindow's views; clicks on 1 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class SellPrintWindow_ViewBinding implements Unbinder {
  private SellPrintWindow target;

  /**
   * Kept apart from target.save so unbind can still detach the listener after that field has been
   * nulled.
   */
  private View saveClickView;

  public SellPrintWindow_ViewBinding(final SellPrintWindow target, View source) {
    this.target = target;

    target.windowEditText = Utils.findRequiredViewAsType(source, R.id.window_editText, "field 'windowEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    // The debouncing listener drops clicks that follow in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SellPrintWindow target = this.target;
    // target doubles as the bound flag: it is nulled before the fields, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.windowEditText = null;
    target.save = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
