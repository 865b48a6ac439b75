/*
 * Connects LiDianActivity's save button, backup_et input, two LinearLayouts and a GridView to its
 * layout, and sends clicks on save to onViewClicked(View). unbind() clears those five fields and
 * removes the single listener. Binding needs an inflated layout holding all five ids, and unbind()
 * may run only once; a second call throws.
 */
package com.cloud.sale.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class LiDianActivity_ViewBinding implements Unbinder {
  private LiDianActivity target;

  private View saveClickView;

  public LiDianActivity_ViewBinding(LiDianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiDianActivity_ViewBinding(final LiDianActivity target, View source) {
    this.target = target;

    View view;
    // save is both a field and a click target. Its view is looked up untyped, kept for unbinding,
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    // Debouncing ignores a click that arrives before the previous debounced click is released, so
    // a fast double tap on save does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
    target.viewBackLl = Utils.findRequiredViewAsType(source, R.id.view_back_ll, "field 'viewBackLl'", LinearLayout.class);
    target.uploadPgotoLl = Utils.findRequiredViewAsType(source, R.id.uploadPgotoLl, "field 'uploadPgotoLl'", LinearLayout.class);
    // The GridView is only stored here; no adapter or listener is set on it.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    LiDianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.backupEt = null;
    target.viewBackLl = null;
    target.uploadPgotoLl = null;
    target.gridview = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
