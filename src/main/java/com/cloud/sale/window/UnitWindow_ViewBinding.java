/*
 * Binds UnitWindow's title, name field and save button from the inflated layout, and routes save
 * taps through a debouncing listener to onViewClicked. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class UnitWindow_ViewBinding implements Unbinder {
    private UnitWindow target;

    /**
     * Held so unbind can remove the click listener after the target's field is cleared.
     */
    private View unitSaveView;

    public UnitWindow_ViewBinding(final UnitWindow target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws at bind time, with the field name in the message.
        target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
        target.unitName = Utils.findRequiredViewAsType(source, R.id.unit_name, "field 'unitName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.unit_save, "field 'unitSave' and method 'onViewClicked'");
        target.unitSave = Utils.castView(view, R.id.unit_save, "field 'unitSave'", TextView.class);
        unitSaveView = view;
        // Debouncing keeps a rapid double tap from running the save handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        UnitWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.unitTitle = null;
        target.unitName = null;
        target.unitSave = null;

        unitSaveView.setOnClickListener(null);
        unitSaveView = null;
    }
}
