/*
 * Assigns the fragment's three RecyclerView fields from views found by id in the given source
 * view, and sets them back to null on unbind.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class KeeperManagerFragment_ViewBinding implements Unbinder {
    private KeeperManagerFragment target;

    public KeeperManagerFragment_ViewBinding(KeeperManagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view is not a
        // RecyclerView, so all three ids must exist in the fragment's layout.
        target.businessManager = Utils.findRequiredViewAsType(source, R.id.businessManager, "field 'businessManager'", RecyclerView.class);
        target.checkManager = Utils.findRequiredViewAsType(source, R.id.checkManager, "field 'checkManager'", RecyclerView.class);
        target.warehouseManager = Utils.findRequiredViewAsType(source, R.id.warehouseManager, "field 'warehouseManager'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        KeeperManagerFragment target = this.target;
        // unbind may run only once. The target reference is cleared first, so a second call throws
        // instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.businessManager = null;
        target.checkManager = null;
        target.warehouseManager = null;
    }
}
