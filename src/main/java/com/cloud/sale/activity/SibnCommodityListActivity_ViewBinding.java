/*
 * Binds SibnCommodityListActivity's add button and empty layout by id, and sends debounced
 * add-button clicks to onViewClicked. unbind may run only once; it nulls both fields and removes
 * the listener.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class SibnCommodityListActivity_ViewBinding implements Unbinder {
    private SibnCommodityListActivity target;

    private View view2131230753;

    public SibnCommodityListActivity_ViewBinding(SibnCommodityListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SibnCommodityListActivity_ViewBinding(final SibnCommodityListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", TextView.class);
        // The add button is kept here so unbind can detach the listener from the same view.
        view2131230753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.emptyLL = Utils.findRequiredViewAsType(source, R.id.emptyLL, "field 'emptyLL'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SibnCommodityListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addBtn = null;
        target.emptyLL = null;

        view2131230753.setOnClickListener(null);
        view2131230753 = null;
    }
}
