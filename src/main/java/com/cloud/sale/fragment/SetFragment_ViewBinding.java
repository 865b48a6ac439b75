/*
 * Binds the four settings grids of a SetFragment to views in its layout, and clears them on
 * unbind.
 */
package com.cloud.sale.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class SetFragment_ViewBinding implements Unbinder {
    private SetFragment target;

    public SetFragment_ViewBinding(SetFragment target, View source) {
        this.target = target;

        // These lookups are required, so a missing id or a wrong view type throws with the field
        // name in the message.
        target.baseSet = Utils.findRequiredViewAsType(source, R.id.baseSet, "field 'baseSet'", RecyclerView.class);
        target.goodsSet = Utils.findRequiredViewAsType(source, R.id.goodsSet, "field 'goodsSet'", RecyclerView.class);
        target.moneySet = Utils.findRequiredViewAsType(source, R.id.moneySet, "field 'moneySet'", RecyclerView.class);
        target.customerSet = Utils.findRequiredViewAsType(source, R.id.customerSet, "field 'customerSet'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SetFragment target = this.target;
        // Nulling target first makes a repeat unbind throw; the fields are then cleared so the
        // fragment holds no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.baseSet = null;
        target.goodsSet = null;
        target.moneySet = null;
        target.customerSet = null;
    }
}
