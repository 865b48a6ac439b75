/*
 * Binds FeiYongAddAndEditActivity's remark box, two layout containers and photo grid to views
 * found by id, and releases them on unbind. By default the lookup starts from the window's decor
 * view. Each lookup fails if its id is missing or the view has another type, so the layout must
 * contain all four ids. unbind clears target before the fields, and a repeated call throws
 * IllegalStateException.
 */
package com.cloud.sale.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class FeiYongAddAndEditActivity_ViewBinding implements Unbinder {
  private FeiYongAddAndEditActivity target;

  public FeiYongAddAndEditActivity_ViewBinding(FeiYongAddAndEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeiYongAddAndEditActivity_ViewBinding(FeiYongAddAndEditActivity target, View source) {
    this.target = target;

    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
    target.viewBackLl = Utils.findRequiredViewAsType(source, R.id.view_back_ll, "field 'viewBackLl'", LinearLayout.class);
    target.uploadPgotoLl = Utils.findRequiredViewAsType(source, R.id.uploadPgotoLl, "field 'uploadPgotoLl'", LinearLayout.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the fields be cleared after this.target is set to
    // null.
    FeiYongAddAndEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backupEt = null;
    target.viewBackLl = null;
    target.uploadPgotoLl = null;
    target.gridview = null;
  }
}
