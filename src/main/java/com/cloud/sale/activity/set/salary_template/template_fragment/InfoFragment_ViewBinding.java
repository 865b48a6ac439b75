/*
 * Binds an InfoFragment to its layout. The constructor finds the formview_content container, back
 * and save by id, and wires the two buttons to onClick through debouncing listeners. unbind clears
 * the fields and listeners, and it throws if called twice.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  private View view7f080033;

  private View view7f08046c;

  /**
   * Each find call throws if source lacks the id, so the layout must contain formview_content,
   * back and save.
   */
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    target.formViewContent = Utils.findRequiredViewAsType(source, R.id.formview_content, "field 'formViewContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f080033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view7f08046c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The fragment is taken into a local first so its three fields can be nulled after this.target
    // is cleared.
    InfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.formViewContent = null;
    target.back = null;
    target.save = null;

    // Removing the listeners stops the button views from keeping the fragment reachable through
    // the captured target.
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f08046c.setOnClickListener(null);
    view7f08046c = null;
  }
}
