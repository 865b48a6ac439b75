/*
 * Looks up FunctionsSecondActivity's list view in a view tree and stores it in the activity's
 * field. unbind() sets the field back to null and may run only once.
 */
package com.cloud.sale.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds FunctionsSecondActivity's views. unbind() clears the fields.
 */
public class FunctionsSecondActivity_ViewBinding implements Unbinder {
  private FunctionsSecondActivity target;

  public FunctionsSecondActivity_ViewBinding(FunctionsSecondActivity target) {
    // Searches the window's decor view, so the layout must be inflated before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public FunctionsSecondActivity_ViewBinding(FunctionsSecondActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FunctionsSecondActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind() fails at the check above.
    this.target = null;

    target.recyclerView = null;
  }
}
