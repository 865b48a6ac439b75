/*
 * Looks up the image and the three text views of GuangKaoDetailActivity by id and stores them in
 * its fields. No click handlers are bound, so unbind only nulls the fields and forgets the target.
 */
package com.cloud.sale.activity.guangkao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds GuangKaoDetailActivity's views. unbind() clears the fields.
 */
public class GuangKaoDetailActivity_ViewBinding implements Unbinder {
  private GuangKaoDetailActivity target;

  public GuangKaoDetailActivity_ViewBinding(GuangKaoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuangKaoDetailActivity_ViewBinding(GuangKaoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
  }

  @Override
  public void unbind() {
    GuangKaoDetailActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.content = null;
    target.companyName = null;
  }
}
