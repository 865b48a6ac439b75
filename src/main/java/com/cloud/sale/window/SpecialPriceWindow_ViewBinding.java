/*
 * Connects a SpecialPriceWindow to its inflated layout. The constructor looks up each annotated
 * view by id, assigns it to the window's fields, and routes taps on the save button to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing every field and
 * the click listener, and it may run only once.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.DropEditText;

public class SpecialPriceWindow_ViewBinding implements Unbinder {
    private SpecialPriceWindow target;

    /**
     * Kept so unbind can detach the click listener after the target's field has been nulled.
     */
    private View specialPriceSaveView;

    public SpecialPriceWindow_ViewBinding(final SpecialPriceWindow target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is missing or has the wrong
        // view type, so the layout must contain every id.
        target.specialPriceTitle = Utils.findRequiredViewAsType(source, R.id.special_price_title, "field 'specialPriceTitle'", TextView.class);
        target.special_price_name_title = Utils.findRequiredViewAsType(source, R.id.special_price_name_title, "field 'special_price_name_title'", TextView.class);
        target.specialPriceName = Utils.findRequiredViewAsType(source, R.id.special_price_name, "field 'specialPriceName'", DropEditText.class);
        target.specialPriceMoney = Utils.findRequiredViewAsType(source, R.id.special_price_money, "field 'specialPriceMoney'", EditText.class);
        view = Utils.findRequiredView(source, R.id.special_price_save, "field 'specialPriceSave' and method 'onViewClicked'");
        target.specialPriceSave = Utils.castView(view, R.id.special_price_save, "field 'specialPriceSave'", TextView.class);
        specialPriceSaveView = view;
        // The debouncing listener guards against a rapid double tap running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SpecialPriceWindow target = this.target;
        // A second unbind throws instead of passing silently, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.specialPriceTitle = null;
        target.special_price_name_title = null;
        target.specialPriceName = null;
        target.specialPriceMoney = null;
        target.specialPriceSave = null;
        target.recyclerView = null;

        specialPriceSaveView.setOnClickListener(null);
        specialPriceSaveView = null;
    }
}
