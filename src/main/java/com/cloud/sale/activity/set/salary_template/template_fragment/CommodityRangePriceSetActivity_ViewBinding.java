/*
 * Connects CommodityRangePriceSetActivity to its layout. Each annotated field is filled from the
 * source view, back and save forward their clicks to the activity's onClick, and unbind nulls
 * every field and removes both listeners.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.RangeView;
import com.belnovo.baselib.view.CircleImageView;

public class CommodityRangePriceSetActivity_ViewBinding implements Unbinder {
    @SuppressWarnings("UnusedDeclaration")
    private CommodityRangePriceSetActivity target;

    /**
     * Remembered apart from the target's fields so unbind can still reach these views after
     * nulling them.
     */
    private View backClickView;
    private View saveClickView;

    /**
     * For an activity, the window's decor view serves as the root searched for bound views.
     */
    public CommodityRangePriceSetActivity_ViewBinding(CommodityRangePriceSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityRangePriceSetActivity_ViewBinding(final CommodityRangePriceSetActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with a message naming the field if the id is missing or the view has
        // a different type.
        target.commodityIv = Utils.findRequiredViewAsType(source, R.id.commodity_iv, "field 'commodityIv'", CircleImageView.class);
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
        target.commodityCount = Utils.findRequiredViewAsType(source, R.id.commodity_count, "field 'commodityCount'", TextView.class);
        target.commodityStatus = Utils.findRequiredViewAsType(source, R.id.commodity_status, "field 'commodityStatus'", TextView.class);
        target.commodityValue = Utils.findRequiredViewAsType(source, R.id.commodity_value, "field 'commodityValue'", TextView.class);
        target.rangeView = Utils.findRequiredViewAsType(source, R.id.rangeView, "field 'rangeView'", RangeView.class);
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backClickView = view;
        // Clicks pass through a debouncing listener that ignores ones fired in quick succession,
        // then reach onClick with the clicked view.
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
        // bottom_line is bound as a plain View, so no type cast is checked for it.
        target.bottom_line = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottom_line'");
    }

    @Override
    public void unbind() {
        CommodityRangePriceSetActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commodityIv = null;
        target.commodityName = null;
        target.commodityCount = null;
        target.commodityStatus = null;
        target.commodityValue = null;
        target.rangeView = null;
        target.back = null;
        target.save = null;
        target.bottom_line = null;

        // Listeners are removed through the saved click views because target.back and target.save
        // were already nulled above.
        backClickView.setOnClickListener(null);
        backClickView = null;
        saveClickView.setOnClickListener(null);
        saveClickView = null;
    }
}
