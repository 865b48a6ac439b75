/*
 * Binds the six grid fields of a SelectFragment to views in its inflated layout, and clears them
 * again on unbind.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class SelectFragment_ViewBinding implements Unbinder {
    private SelectFragment target;

    public SelectFragment_ViewBinding(SelectFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a view of another type throws, with the
        // quoted field name in the message.
        target.goodsSelect = Utils.findRequiredViewAsType(source, R.id.goodsSelect, "field 'goodsSelect'", RecyclerView.class);
        target.saleSelect = Utils.findRequiredViewAsType(source, R.id.saleSelect, "field 'saleSelect'", RecyclerView.class);
        target.zHSelect = Utils.findRequiredViewAsType(source, R.id.zHSelect, "field 'zHSelect'", RecyclerView.class);
        target.businessSelect = Utils.findRequiredViewAsType(source, R.id.businessSelect, "field 'businessSelect'", RecyclerView.class);
        target.wQSelect = Utils.findRequiredViewAsType(source, R.id.wQSelect, "field 'wQSelect'", RecyclerView.class);
        target.saleCaiGou = Utils.findRequiredViewAsType(source, R.id.saleCaiGou, "field 'saleCaiGou'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectFragment target = this.target;
        // target is nulled first, so a second unbind throws instead of clearing twice; the fields
        // are then set to null so the fragment keeps no views after unbinding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.goodsSelect = null;
        target.saleSelect = null;
        target.zHSelect = null;
        target.businessSelect = null;
        target.wQSelect = null;
        target.saleCaiGou = null;
    }
}
