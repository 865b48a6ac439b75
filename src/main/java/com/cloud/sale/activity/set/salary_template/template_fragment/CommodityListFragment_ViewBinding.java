/*
 * Connects CommodityListFragment to its layout. The constructor looks up each bound view in the
 * source view, assigns it to the fragment's field and wires back and save to the fragment's
 * onClick, while unbind clears the same references.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.kyleduo.switchbutton.SwitchButton;

public class CommodityListFragment_ViewBinding implements Unbinder {
    @SuppressWarnings("UnusedDeclaration")
    private CommodityListFragment target;

    /**
     * Held only so unbind can detach the click listeners from these views.
     */
    private View backClickView;
    private View saveClickView;

    public CommodityListFragment_ViewBinding(final CommodityListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, so a missing view fails at bind time
        // rather than later as a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClickView = view;
        // The debouncing listener drops repeated clicks fired in quick succession before passing
        // the clicked view on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toggleHint = Utils.findRequiredViewAsType(source, R.id.toggleHint, "field 'toggleHint'", TextView.class);
        target.toggle = Utils.findRequiredViewAsType(source, R.id.toggle, "field 'toggle'", SwitchButton.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CommodityListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.save = null;
        target.toggleHint = null;
        target.toggle = null;
        target.content = null;

        // The click views are kept in their own fields because the fragment's back and save fields
        // were nulled just above.
        backClickView.setOnClickListener(null);
        backClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
    }
}
