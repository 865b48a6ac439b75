/*
 * Binds the views of an inflated commodity row layout into the fields of DinghuohuiCommodityViewV2
 * and later releases them, following ButterKnife's Unbinder contract. The constructor looks up
 * each view by resource id under a source view and assigns it straight into the target's fields,
 * and unbind drops those references again. The two calls must come in that order, and unbind may
 * run only once, because a second call finds the stored target already null. No listeners are
 * attached here, so unbinding only nulls fields.
 */
package com.cloud.sale.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.flexbox.FlexboxLayout;

public class DinghuohuiCommodityViewV2_ViewBinding implements Unbinder {
  /**
   * Target whose fields are filled; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  private DinghuohuiCommodityViewV2 target;

  /**
   * Used when the target is itself the root of the view hierarchy, so ids are searched among the
   * target's own children.
   */
  public DinghuohuiCommodityViewV2_ViewBinding(DinghuohuiCommodityViewV2 target) {
    this(target, target);
  }

  /**
   * Each lookup throws IllegalStateException if the id is missing under source or the found view
   * is not of the requested class; the quoted field description is used only in that error
   * message. Because every view is required, a layout lacking any of these ids fails here at
   * construction rather than later through a null field.
   */
  public DinghuohuiCommodityViewV2_ViewBinding(DinghuohuiCommodityViewV2 target, View source) {
    this.target = target;

    // Cast to RoundTextView, so the layout element with this id must be that type or a subclass of
    // it.
    target.commodityTypeTV = Utils.findRequiredViewAsType(source, R.id.commodity_type, "field 'commodityTypeTV'", RoundTextView.class);
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityDelete = Utils.findRequiredViewAsType(source, R.id.commodity_delete, "field 'commodityDelete'", ImageView.class);
    target.commoditySellKouweiName = Utils.findRequiredViewAsType(source, R.id.commodity_sell_kouwei_name, "field 'commoditySellKouweiName'", TextView.class);
    target.commoditySellKouweiLl = Utils.findRequiredViewAsType(source, R.id.commodity_sell_kouwei_ll, "field 'commoditySellKouweiLl'", LinearLayout.class);
    target.priceName = Utils.findRequiredViewAsType(source, R.id.priceName, "field 'priceName'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", EditText.class);
    target.commodityPriceLl = Utils.findRequiredViewAsType(source, R.id.commodity_price_ll, "field 'commodityPriceLl'", LinearLayout.class);
    // Looked up as a plain View with no type check, so any view class in the layout is accepted
    // for this field.
    target.commodityPriceLlLine = Utils.findRequiredView(source, R.id.commodity_price_ll_line, "field 'commodityPriceLlLine'");
    target.countTitle = Utils.findRequiredViewAsType(source, R.id.count_title, "field 'countTitle'", TextView.class);
    target.bigUnitCount = Utils.findRequiredViewAsType(source, R.id.big_unit_count, "field 'bigUnitCount'", EditText.class);
    target.bigUnitName = Utils.findRequiredViewAsType(source, R.id.big_unit_name, "field 'bigUnitName'", TextView.class);
    target.centerUnitCount = Utils.findRequiredViewAsType(source, R.id.center_unit_count, "field 'centerUnitCount'", EditText.class);
    target.centerUnitName = Utils.findRequiredViewAsType(source, R.id.center_unit_name, "field 'centerUnitName'", TextView.class);
    target.littleUnitCount = Utils.findRequiredViewAsType(source, R.id.little_unit_count, "field 'littleUnitCount'", EditText.class);
    target.littleUnitName = Utils.findRequiredViewAsType(source, R.id.little_unit_name, "field 'littleUnitName'", TextView.class);
    target.commodityCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.commodity_create_time_tv, "field 'commodityCreateTimeTv'", TextView.class);
    target.commodityCreateTimeLl = Utils.findRequiredViewAsType(source, R.id.commodity_create_time_ll, "field 'commodityCreateTimeLl'", LinearLayout.class);
    target.commoditySellTypeTitle = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_title, "field 'commoditySellTypeTitle'", TextView.class);
    // The layout must declare a FlexboxLayout, or a subclass, for this id, or the typed lookup
    // throws.
    target.commoditySellTypeFlexbox = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_flexbox, "field 'commoditySellTypeFlexbox'", FlexboxLayout.class);
    target.commoditySellTypeName = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_name, "field 'commoditySellTypeName'", TextView.class);
    target.commoditySellTypeLl = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_ll, "field 'commoditySellTypeLl'", LinearLayout.class);
    target.commodityBackTypeTitle = Utils.findRequiredViewAsType(source, R.id.commodity_back_type_title, "field 'commodityBackTypeTitle'", TextView.class);
    target.commodityBackTypeFlexbox = Utils.findRequiredViewAsType(source, R.id.commodity_back_type_flexbox, "field 'commodityBackTypeFlexbox'", FlexboxLayout.class);
    target.commodityBackTypeName = Utils.findRequiredViewAsType(source, R.id.commodity_back_type_name, "field 'commodityBackTypeName'", TextView.class);
    target.commodityBackTypeLl = Utils.findRequiredViewAsType(source, R.id.commodity_back_type_ll, "field 'commodityBackTypeLl'", LinearLayout.class);
    target.commodityPriceTotal = Utils.findRequiredViewAsType(source, R.id.commodity_price_total, "field 'commodityPriceTotal'", TextView.class);
    target.commodityPriceTotalLl = Utils.findRequiredViewAsType(source, R.id.commodity_price_total_ll, "field 'commodityPriceTotalLl'", LinearLayout.class);
    target.commodityLl = Utils.findRequiredViewAsType(source, R.id.commodity_ll, "field 'commodityLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DinghuohuiCommodityViewV2 target = this.target;
    // Guards against a double unbind: the first call nulls this.target below, so any repeat call
    // ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy is what gets cleared next, while the stored reference is dropped first so the
    // state already reads as unbound.
    this.target = null;

    // After this block the target no longer holds the bound views, and any code in the target that
    // touches these fields afterwards will see null.
    target.commodityTypeTV = null;
    target.commodityName = null;
    target.commodityDelete = null;
    target.commoditySellKouweiName = null;
    target.commoditySellKouweiLl = null;
    target.priceName = null;
    target.commodityPrice = null;
    target.commodityPriceLl = null;
    target.commodityPriceLlLine = null;
    target.countTitle = null;
    target.bigUnitCount = null;
    target.bigUnitName = null;
    target.centerUnitCount = null;
    target.centerUnitName = null;
    target.littleUnitCount = null;
    target.littleUnitName = null;
    target.commodityCreateTimeTv = null;
    target.commodityCreateTimeLl = null;
    target.commoditySellTypeTitle = null;
    target.commoditySellTypeFlexbox = null;
    target.commoditySellTypeName = null;
    target.commoditySellTypeLl = null;
    target.commodityBackTypeTitle = null;
    target.commodityBackTypeFlexbox = null;
    target.commodityBackTypeName = null;
    target.commodityBackTypeLl = null;
    target.commodityPriceTotal = null;
    target.commodityPriceTotalLl = null;
    target.commodityLl = null;
  }
}
