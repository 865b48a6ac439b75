/*
 * Connects CustomerTypeWindow's four annotated fields and its save and cancel clicks to views in
 * the inflated layout. unbind clears the fields and both listeners, and it may run only once.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class CustomerTypeWindow_ViewBinding implements Unbinder {
    private CustomerTypeWindow target;

    private View specialPriceSaveView;
    private View specialPriceCancelView;

    public CustomerTypeWindow_ViewBinding(CustomerTypeWindow target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or has the wrong view type, so the layout must
        // hold all these ids.
        target.costTypeTitle = Utils.findRequiredViewAsType(source, R.id.cost_type_title, "field 'costTypeTitle'", TextView.class);
        target.costTypeTitle1 = Utils.findRequiredViewAsType(source, R.id.cost_type_title1, "field 'costTypeTitle1'", TextView.class);
        target.costTypeEt = Utils.findRequiredViewAsType(source, R.id.cost_type_et, "field 'costTypeEt'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.special_price_save, "field 'specialPriceSave' and method 'onViewClicked'");
        target.specialPriceSave = Utils.castView(view, R.id.special_price_save, "field 'specialPriceSave'", TextView.class);
        // Stored so unbind can detach the listener after the window's field is nulled.
        specialPriceSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Cancel has a click method but no field, so this reference is the only hold on its view.
        view = Utils.findRequiredView(source, R.id.special_price_cancel, "method 'cancel'");
        specialPriceCancelView = view;
        // Debounced like save, so rapid taps invoke cancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind() {
        CustomerTypeWindow target = this.target;
        // This check throws on a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.costTypeTitle = null;
        target.costTypeTitle1 = null;
        target.costTypeEt = null;
        target.specialPriceSave = null;

        // Removing the listeners stops the views from calling into the window after unbind.
        specialPriceSaveView.setOnClickListener(null);
        specialPriceSaveView = null;
        specialPriceCancelView.setOnClickListener(null);
        specialPriceCancelView = null;
    }
}
