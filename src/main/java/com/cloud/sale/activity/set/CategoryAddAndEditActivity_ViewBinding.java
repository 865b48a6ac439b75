/*
 * Binds the category form: a name input, a container for sub-entries and two text buttons, add and
 * save. Both buttons go to the same onViewClicked with the clicked view, so the handler branches
 * on which one fired. Both constructors require every id to exist in the layout. unbind nulls the
 * four fields and detaches both listeners, throwing on a second call.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class CategoryAddAndEditActivity_ViewBinding implements Unbinder {
  private CategoryAddAndEditActivity target;

  private View categorySubAddView;

  private View categorySaveView;

  public CategoryAddAndEditActivity_ViewBinding(CategoryAddAndEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CategoryAddAndEditActivity_ViewBinding(final CategoryAddAndEditActivity target, View source) {
    this.target = target;

    // This is a required lookup, so it throws if category_name is missing or is not an EditText.
    target.categoryName = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'categoryName'", EditText.class);
    target.categorySubContent = Utils.findRequiredViewAsType(source, R.id.category_sub_content, "field 'categorySubContent'", LinearLayout.class);
    View view;
    // The same local variable is reused for each clickable view, and the value saved in the holder
    // field below is what unbind later detaches.
    view = Utils.findRequiredView(source, R.id.category_sub_add, "field 'categorySubAdd' and method 'onViewClicked'");
    target.categorySubAdd = Utils.castView(view, R.id.category_sub_add, "field 'categorySubAdd'", TextView.class);
    categorySubAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_save, "field 'categorySave' and method 'onViewClicked'");
    target.categorySave = Utils.castView(view, R.id.category_save, "field 'categorySave'", TextView.class);
    categorySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CategoryAddAndEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here the binding is spent, so a second unbind is rejected by the null check.
    this.target = null;

    target.categoryName = null;
    target.categorySubContent = null;
    target.categorySubAdd = null;
    target.categorySave = null;

    categorySubAddView.setOnClickListener(null);
    categorySubAddView = null;
    categorySaveView.setOnClickListener(null);
    categorySaveView = null;
  }
}
