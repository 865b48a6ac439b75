/*
 * Binds a CommodityTypesFragment to its inflated layout. The constructor finds five views by id,
 * stores them in the fragment's fields, and sends clicks on back and save to the fragment's
 * onClick. unbind undoes all of this. The two clickable views are also kept here so that unbind
 * can detach their listeners.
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

public class CommodityTypesFragment_ViewBinding implements Unbinder {
  private CommodityTypesFragment target;

  private View view7f080033;

  private View view7f08046c;

  /**
   * findRequiredView throws when source has no view with the id, and the message names the field.
   * So the layout must contain back, save, toggleHint, toggle and typeList before binding.
   */
  public CommodityTypesFragment_ViewBinding(final CommodityTypesFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
    view7f080033 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
    // finished dispatching, so a fast double tap reaches onClick once.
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
    target.toggleHint = Utils.findRequiredViewAsType(source, R.id.toggleHint, "field 'toggleHint'", TextView.class);
    target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchButton.class);
    target.typeList = Utils.findRequiredViewAsType(source, R.id.typeList, "field 'typeList'", SalaryTempTypeView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before being nulled so its fields can still be cleared. The null
    // check makes a second unbind throw instead of touching views that are already released.
    CommodityTypesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.save = null;
    target.toggleHint = null;
    target.toggle = null;
    target.typeList = null;

    // The listeners are removed so these views stop holding listeners that capture the fragment.
    view7f080033.setOnClickListener(null);
    view7f080033 = null;
    view7f08046c.setOnClickListener(null);
    view7f08046c = null;
  }
}
