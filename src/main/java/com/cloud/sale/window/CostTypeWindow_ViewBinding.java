/*
 * Connects CostTypeWindow's annotated fields and its save click to views in the inflated layout,
 * and undoes both in unbind.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class CostTypeWindow_ViewBinding implements Unbinder {
    private CostTypeWindow target;

    private View specialPriceSaveView;

    public CostTypeWindow_ViewBinding(CostTypeWindow target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so the
        // layout must contain all three ids.
        target.costTypeTitle = Utils.findRequiredViewAsType(source, R.id.cost_type_title, "field 'costTypeTitle'", TextView.class);
        target.costTypeEt = Utils.findRequiredViewAsType(source, R.id.cost_type_et, "field 'costTypeEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.special_price_save, "field 'specialPriceSave' and method 'onViewClicked'");
        target.specialPriceSave = Utils.castView(view, R.id.special_price_save, "field 'specialPriceSave'", TextView.class);
        // Kept so unbind can remove the click listener after the window's field is cleared.
        specialPriceSaveView = view;
        // DebouncingOnClickListener drops taps that follow too closely, which limits duplicate
        // save requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CostTypeWindow target = this.target;
        // Target is cleared right after this check, so a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.costTypeTitle = null;
        target.costTypeEt = null;
        target.specialPriceSave = null;

        specialPriceSaveView.setOnClickListener(null);
        specialPriceSaveView = null;
    }
}
