/*
 * Connects a PandianWindow to its inflated layout. The constructor looks up each required view by
 * resource ID, casts it and stores it in the matching target field, then wires two clickable views
 * to the target's onViewClicked. The layout holds four parallel groups (Normal, Near, Past,
 * Break), each with a switch, three count editors paired with unit-name labels (big, center,
 * little) and a flex layout, plus shared name, price and unit labels. unbind reverses all of this
 * and may run only once; a second call throws. The target's fields stay null until the constructor
 * has finished.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.flexbox.FlexboxLayout;
import com.belnovo.baselib.view.ShSwitchView;

public class PandianWindow_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the target's fields; unbind sets it to null, and that is how a
     * repeated unbind is detected.
     */
    private PandianWindow target;

    /**
     * Kept apart from target.commodityCancel so unbind can still detach the click listener after
     * the target's field has been nulled.
     */
    private View viewCommodityCancel;

    /**
     * Same role as viewCommodityCancel, for the save view.
     */
    private View viewCommoditySave;

    public PandianWindow_ViewBinding(final PandianWindow target, View source) {
        this.target = target;

        // Reused for both clickable views, since each one needs its raw View for the listener and
        // the stored reference as well as the cast field.
        View view;
        // Each lookup throws IllegalStateException naming the field if the ID is absent from
        // source or the view has the wrong type. A layout change that drops or retypes any of
        // these views therefore fails here, not later with a null.
        target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
        target.priceName = Utils.findRequiredViewAsType(source, R.id.priceName, "field 'priceName'", TextView.class);
        target.priceValue = Utils.findRequiredViewAsType(source, R.id.priceValue, "field 'priceValue'", TextView.class);
        target.unitName = Utils.findRequiredViewAsType(source, R.id.unitName, "field 'unitName'", TextView.class);
        target.switchNormal = Utils.findRequiredViewAsType(source, R.id.switch_normal, "field 'switchNormal'", ShSwitchView.class);
        target.bigUnitCountNormal = Utils.findRequiredViewAsType(source, R.id.big_unit_count_normal, "field 'bigUnitCountNormal'", EditText.class);
        target.bigUnitNameNormal = Utils.findRequiredViewAsType(source, R.id.big_unit_name_normal, "field 'bigUnitNameNormal'", TextView.class);
        target.centerUnitCountNormal = Utils.findRequiredViewAsType(source, R.id.center_unit_count_normal, "field 'centerUnitCountNormal'", EditText.class);
        target.centerUnitNameNormal = Utils.findRequiredViewAsType(source, R.id.center_unit_name_normal, "field 'centerUnitNameNormal'", TextView.class);
        target.littleUnitCountNormal = Utils.findRequiredViewAsType(source, R.id.little_unit_count_normal, "field 'littleUnitCountNormal'", EditText.class);
        target.littleUnitNameNormal = Utils.findRequiredViewAsType(source, R.id.little_unit_name_normal, "field 'littleUnitNameNormal'", TextView.class);
        target.flexNormal = Utils.findRequiredViewAsType(source, R.id.flex_normal, "field 'flexNormal'", FlexboxLayout.class);
        target.switchNear = Utils.findRequiredViewAsType(source, R.id.switch_near, "field 'switchNear'", ShSwitchView.class);
        target.bigUnitCountNear = Utils.findRequiredViewAsType(source, R.id.big_unit_count_near, "field 'bigUnitCountNear'", EditText.class);
        target.bigUnitNameNear = Utils.findRequiredViewAsType(source, R.id.big_unit_name_near, "field 'bigUnitNameNear'", TextView.class);
        target.centerUnitCountNear = Utils.findRequiredViewAsType(source, R.id.center_unit_count_near, "field 'centerUnitCountNear'", EditText.class);
        target.centerUnitNameNear = Utils.findRequiredViewAsType(source, R.id.center_unit_name_near, "field 'centerUnitNameNear'", TextView.class);
        target.littleUnitCountNear = Utils.findRequiredViewAsType(source, R.id.little_unit_count_near, "field 'littleUnitCountNear'", EditText.class);
        target.littleUnitNameNear = Utils.findRequiredViewAsType(source, R.id.little_unit_name_near, "field 'littleUnitNameNear'", TextView.class);
        target.flexNear = Utils.findRequiredViewAsType(source, R.id.flex_near, "field 'flexNear'", FlexboxLayout.class);
        target.switchPast = Utils.findRequiredViewAsType(source, R.id.switch_past, "field 'switchPast'", ShSwitchView.class);
        target.bigUnitCountPast = Utils.findRequiredViewAsType(source, R.id.big_unit_count_past, "field 'bigUnitCountPast'", EditText.class);
        target.bigUnitNamePast = Utils.findRequiredViewAsType(source, R.id.big_unit_name_past, "field 'bigUnitNamePast'", TextView.class);
        target.centerUnitCountPast = Utils.findRequiredViewAsType(source, R.id.center_unit_count_past, "field 'centerUnitCountPast'", EditText.class);
        target.centerUnitNamePast = Utils.findRequiredViewAsType(source, R.id.center_unit_name_past, "field 'centerUnitNamePast'", TextView.class);
        target.littleUnitCountPast = Utils.findRequiredViewAsType(source, R.id.little_unit_count_past, "field 'littleUnitCountPast'", EditText.class);
        target.littleUnitNamePast = Utils.findRequiredViewAsType(source, R.id.little_unit_name_past, "field 'littleUnitNamePast'", TextView.class);
        target.flexPast = Utils.findRequiredViewAsType(source, R.id.flex_past, "field 'flexPast'", FlexboxLayout.class);
        // The Break group mirrors Normal, Near and Past field for field, with eight views per
        // group. Adding a group means adding eight lookups here and eight nulls in unbind.
        target.switchBreak = Utils.findRequiredViewAsType(source, R.id.switch_break, "field 'switchBreak'", ShSwitchView.class);
        target.bigUnitCountBreak = Utils.findRequiredViewAsType(source, R.id.big_unit_count_break, "field 'bigUnitCountBreak'", EditText.class);
        target.bigUnitNameBreak = Utils.findRequiredViewAsType(source, R.id.big_unit_name_break, "field 'bigUnitNameBreak'", TextView.class);
        target.centerUnitCountBreak = Utils.findRequiredViewAsType(source, R.id.center_unit_count_break, "field 'centerUnitCountBreak'", EditText.class);
        target.centerUnitNameBreak = Utils.findRequiredViewAsType(source, R.id.center_unit_name_break, "field 'centerUnitNameBreak'", TextView.class);
        target.littleUnitCountBreak = Utils.findRequiredViewAsType(source, R.id.little_unit_count_break, "field 'littleUnitCountBreak'", EditText.class);
        target.littleUnitNameBreak = Utils.findRequiredViewAsType(source, R.id.little_unit_name_break, "field 'littleUnitNameBreak'", TextView.class);
        target.flexBreak = Utils.findRequiredViewAsType(source, R.id.flex_break, "field 'flexBreak'", FlexboxLayout.class);
        // The description names both the field and the method, so a missing view reports both
        // uses. Lookup and cast are split so the untyped view can also receive the listener.
        view = Utils.findRequiredView(source, R.id.commodity_cancel, "field 'commodityCancel' and method 'onViewClicked'");
        target.commodityCancel = Utils.castView(view, R.id.commodity_cancel, "field 'commodityCancel'", TextView.class);
        viewCommodityCancel = view;
        // The debouncing listener drops a click that arrives too soon after one already handled,
        // so a double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same method, so the target must tell cancel from save by
                // v's ID.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commodity_save, "field 'commoditySave' and method 'onViewClicked'");
        target.commoditySave = Utils.castView(view, R.id.commodity_save, "field 'commoditySave'", TextView.class);
        viewCommoditySave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PandianWindow target = this.target;
        // Bindings are single-use: after one unbind the stored target is null, so a second call
        // lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above trips on a repeat call even if a later
        // step here throws.
        this.target = null;

        // Every view reference is dropped, so the target no longer holds the layout and any later
        // access by it fails on null instead of touching detached views.
        target.commodityName = null;
        target.priceName = null;
        target.priceValue = null;
        target.unitName = null;
        target.switchNormal = null;
        target.bigUnitCountNormal = null;
        target.bigUnitNameNormal = null;
        target.centerUnitCountNormal = null;
        target.centerUnitNameNormal = null;
        target.littleUnitCountNormal = null;
        target.littleUnitNameNormal = null;
        target.flexNormal = null;
        target.switchNear = null;
        target.bigUnitCountNear = null;
        target.bigUnitNameNear = null;
        target.centerUnitCountNear = null;
        target.centerUnitNameNear = null;
        target.littleUnitCountNear = null;
        target.littleUnitNameNear = null;
        target.flexNear = null;
        target.switchPast = null;
        target.bigUnitCountPast = null;
        target.bigUnitNamePast = null;
        target.centerUnitCountPast = null;
        target.centerUnitNamePast = null;
        target.littleUnitCountPast = null;
        target.littleUnitNamePast = null;
        target.flexPast = null;
        target.switchBreak = null;
        target.bigUnitCountBreak = null;
        target.bigUnitNameBreak = null;
        target.centerUnitCountBreak = null;
        target.centerUnitNameBreak = null;
        target.littleUnitCountBreak = null;
        target.littleUnitNameBreak = null;
        target.flexBreak = null;
        target.commodityCancel = null;
        target.commoditySave = null;

        // The anonymous listeners capture target, so they are removed from the stored views as
        // well. Leaving them would keep the window reachable from those views.
        viewCommodityCancel.setOnClickListener(null);
        viewCommodityCancel = null;
        viewCommoditySave.setOnClickListener(null);
        viewCommoditySave = null;
    }
}
