/*
 * Binds the five view fields of DingHuoHuiSubmitActivity to their layout ids and clears them again
 * on unbind.
 */
package com.cloud.sale.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class DingHuoHuiSubmitActivity_ViewBinding implements Unbinder {
    private DingHuoHuiSubmitActivity target;

    public DingHuoHuiSubmitActivity_ViewBinding(DingHuoHuiSubmitActivity target) {
        // With no explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public DingHuoHuiSubmitActivity_ViewBinding(DingHuoHuiSubmitActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and the error names
        // the field.
        target.comodityLl = Utils.findRequiredViewAsType(source, R.id.comodity_ll, "field 'comodityLl'", LinearLayout.class);
        target.comodityLlRoot = Utils.findRequiredViewAsType(source, R.id.comodity_ll_root, "field 'comodityLlRoot'", LinearLayout.class);
        target.comodityZengHuoLl = Utils.findRequiredViewAsType(source, R.id.comodity_zenghuo_ll, "field 'comodityZengHuoLl'", LinearLayout.class);
        target.comodityZengHuoLlRoot = Utils.findRequiredViewAsType(source, R.id.comodity_zenghuo_ll_root, "field 'comodityZengHuoLlRoot'", LinearLayout.class);
        target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
    }

    @Override
    public void unbind() {
        DingHuoHuiSubmitActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the activity no longer holds its views.
        target.comodityLl = null;
        target.comodityLlRoot = null;
        target.comodityZengHuoLl = null;
        target.comodityZengHuoLlRoot = null;
        target.backupEt = null;
    }
}
