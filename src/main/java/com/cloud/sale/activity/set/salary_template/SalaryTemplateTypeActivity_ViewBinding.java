/*
 * Connects the four images of the type screen to its fields and routes their clicks to
 * onViewClicked, then undoes this on unbind. The two-argument constructor finds each required view
 * by id under the given root, casts it into the matching field, and keeps it so its listener can
 * be removed later. The one-argument form uses the activity's decor view as the root. Clicks pass
 * through ButterKnife's debouncing listener before reaching the activity. unbind clears the target
 * reference first and throws if it is called again.
 */
package com.cloud.sale.activity.set.salary_template;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class SalaryTemplateTypeActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SalaryTemplateTypeActivity target;

    /**
     * Clicked views are kept apart from the target's fields, so unbind can detach their listeners
     * after the fields are nulled.
     */
    private View type1ClickView;
    private View type2ClickView;
    private View type3ClickView;
    private View type4ClickView;

    public SalaryTemplateTypeActivity_ViewBinding(SalaryTemplateTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SalaryTemplateTypeActivity_ViewBinding(final SalaryTemplateTypeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with this description if the id is missing from the layout,
        // rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
        target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", ImageView.class);
        type1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
        target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", ImageView.class);
        type2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
        target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", ImageView.class);
        type3ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onViewClicked'");
        target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", ImageView.class);
        type4ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SalaryTemplateTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.type1 = null;
        target.type2 = null;
        target.type3 = null;
        target.type4 = null;

        // Clearing the listeners drops the anonymous click handlers, each of which holds a
        // reference to the activity.
        type1ClickView.setOnClickListener(null);
        type1ClickView = null;
        type2ClickView.setOnClickListener(null);
        type2ClickView = null;
        type3ClickView.setOnClickListener(null);
        type3ClickView = null;
        type4ClickView.setOnClickListener(null);
        type4ClickView = null;
    }
}
