/*
 * Binds each view field of a HuanCommodityViewV2 to its widget in a layout, then releases those
 * references again. The constructor looks up every id under the source view, using ButterKnife's
 * required lookups, which throw IllegalStateException when an id is missing or the view has the
 * wrong type. So the layout must contain every listed id before binding can succeed. Each field is
 * bound from two parallel sets of ids: a base set and a "_change" set. The base set holds the
 * name, price, flavour row and unit counts, and the "_change" set mirrors it. unbind sets every
 * field to null and may succeed only once per binding.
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

public class HuanCommodityViewV2_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind runs. Once it is null, the binding counts as cleared, and
   * any further unbind call throws.
   */
  private HuanCommodityViewV2 target;

  /**
   * Uses the target itself as the root to search, which suits a view that has already inflated its
   * own layout.
   */
  public HuanCommodityViewV2_ViewBinding(HuanCommodityViewV2 target) {
    this(target, target);
  }

  /**
   * Searches for ids under source and stores the results on target. Each string argument only
   * names the field in the exception thrown when a lookup fails.
   */
  public HuanCommodityViewV2_ViewBinding(HuanCommodityViewV2 target, View source) {
    this.target = target;

    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    // The plain findRequiredView call returns an uncast View, which matches fields that need only
    // View methods, such as this divider.
    target.commodity_name_divider = Utils.findRequiredView(source, R.id.commodity_name_divider, "field 'commodity_name_divider'");
    target.commodityNameChange = Utils.findRequiredViewAsType(source, R.id.commodity_name_change, "field 'commodityNameChange'", TextView.class);
    target.commodityDelete = Utils.findRequiredViewAsType(source, R.id.commodity_delete, "field 'commodityDelete'", ImageView.class);
    // The price label, input and row come next, followed by their "_change" twins; each pair of
    // fields shares an id stem and differs only in the suffix.
    target.priceName = Utils.findRequiredViewAsType(source, R.id.priceName, "field 'priceName'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", EditText.class);
    target.commodityPriceLl = Utils.findRequiredViewAsType(source, R.id.commodity_price_ll, "field 'commodityPriceLl'", LinearLayout.class);
    target.priceNameChange = Utils.findRequiredViewAsType(source, R.id.priceName_change, "field 'priceNameChange'", TextView.class);
    target.commodityPriceChange = Utils.findRequiredViewAsType(source, R.id.commodity_price_change, "field 'commodityPriceChange'", EditText.class);
    target.commodityPriceLlChange = Utils.findRequiredViewAsType(source, R.id.commodity_price_ll_change, "field 'commodityPriceLlChange'", LinearLayout.class);
    target.commoditySellKouweiName = Utils.findRequiredViewAsType(source, R.id.commodity_sell_kouwei_name, "field 'commoditySellKouweiName'", TextView.class);
    target.commoditySellKouweiLl = Utils.findRequiredViewAsType(source, R.id.commodity_sell_kouwei_ll, "field 'commoditySellKouweiLl'", LinearLayout.class);
    target.commoditySellKouweiNameChange = Utils.findRequiredViewAsType(source, R.id.commodity_sell_kouwei_name_change, "field 'commoditySellKouweiNameChange'", TextView.class);
    target.commoditySellKouweiLlChange = Utils.findRequiredViewAsType(source, R.id.commodity_sell_kouwei_ll_change, "field 'commoditySellKouweiLlChange'", LinearLayout.class);
    target.countTitle = Utils.findRequiredViewAsType(source, R.id.count_title, "field 'countTitle'", TextView.class);
    // The count area holds three unit tiers: big, center and little. Each tier has an EditText for
    // the quantity and a TextView for the unit name, and countLL is their container.
    target.bigUnitCount = Utils.findRequiredViewAsType(source, R.id.big_unit_count, "field 'bigUnitCount'", EditText.class);
    target.bigUnitName = Utils.findRequiredViewAsType(source, R.id.big_unit_name, "field 'bigUnitName'", TextView.class);
    target.centerUnitCount = Utils.findRequiredViewAsType(source, R.id.center_unit_count, "field 'centerUnitCount'", EditText.class);
    target.centerUnitName = Utils.findRequiredViewAsType(source, R.id.center_unit_name, "field 'centerUnitName'", TextView.class);
    target.littleUnitCount = Utils.findRequiredViewAsType(source, R.id.little_unit_count, "field 'littleUnitCount'", EditText.class);
    target.littleUnitName = Utils.findRequiredViewAsType(source, R.id.little_unit_name, "field 'littleUnitName'", TextView.class);
    target.countLL = Utils.findRequiredViewAsType(source, R.id.count_LL, "field 'countLL'", LinearLayout.class);
    // This second block of unit fields mirrors the first one exactly, on the "_change" ids, and
    // countLLChange is its container.
    target.bigUnitCountChange = Utils.findRequiredViewAsType(source, R.id.big_unit_count_change, "field 'bigUnitCountChange'", EditText.class);
    target.bigUnitNameChange = Utils.findRequiredViewAsType(source, R.id.big_unit_name_change, "field 'bigUnitNameChange'", TextView.class);
    target.centerUnitCountChange = Utils.findRequiredViewAsType(source, R.id.center_unit_count_change, "field 'centerUnitCountChange'", EditText.class);
    target.centerUnitNameChange = Utils.findRequiredViewAsType(source, R.id.center_unit_name_change, "field 'centerUnitNameChange'", TextView.class);
    target.littleUnitCountChange = Utils.findRequiredViewAsType(source, R.id.little_unit_count_change, "field 'littleUnitCountChange'", EditText.class);
    target.littleUnitNameChange = Utils.findRequiredViewAsType(source, R.id.little_unit_name_change, "field 'littleUnitNameChange'", TextView.class);
    target.countLLChange = Utils.findRequiredViewAsType(source, R.id.count_LL_change, "field 'countLLChange'", LinearLayout.class);
    target.commodityCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.commodity_create_time_tv, "field 'commodityCreateTimeTv'", TextView.class);
    target.commodityCreateTimeLl = Utils.findRequiredViewAsType(source, R.id.commodity_create_time_ll, "field 'commodityCreateTimeLl'", LinearLayout.class);
    target.commoditySellTypeTitle = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_title, "field 'commoditySellTypeTitle'", TextView.class);
    // The field's type must be FlexboxLayout from the Google flexbox library, or the checked cast
    // in this lookup fails.
    target.commoditySellTypeFlexbox = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_flexbox, "field 'commoditySellTypeFlexbox'", FlexboxLayout.class);
    target.commoditySellTypeName = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_name, "field 'commoditySellTypeName'", TextView.class);
    target.commoditySellTypeLl = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_ll, "field 'commoditySellTypeLl'", LinearLayout.class);
    target.commodityPriceTotal = Utils.findRequiredViewAsType(source, R.id.commodity_price_total, "field 'commodityPriceTotal'", TextView.class);
    target.commodityPriceTotalLl = Utils.findRequiredViewAsType(source, R.id.commodity_price_total_ll, "field 'commodityPriceTotalLl'", LinearLayout.class);
    target.commodityLl = Utils.findRequiredViewAsType(source, R.id.commodity_ll, "field 'commodityLl'", LinearLayout.class);
    // This is the second field bound without a cast, so it is declared as a plain View.
    target.commoditySellKouweiLine = Utils.findRequiredView(source, R.id.commodity_sell_kouwei_line, "field 'commoditySellKouweiLine'");
  }

  /**
   * Releases the references to every view so the target no longer holds the layout's widgets after
   * teardown.
   */
  @Override
  public void unbind() {
    // The field is copied into a local first, so this.target can be cleared before the view fields
    // are.
    HuanCommodityViewV2 target = this.target;
    // A second call finds target already null and fails here, before it can touch any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the same order they were bound. Any field added to the constructor
    // needs a matching line here, or its view stays referenced.
    target.commodityName = null;
    target.commodity_name_divider = null;
    target.commodityNameChange = null;
    target.commodityDelete = null;
    target.priceName = null;
    target.commodityPrice = null;
    target.commodityPriceLl = null;
    target.priceNameChange = null;
    target.commodityPriceChange = null;
    target.commodityPriceLlChange = null;
    target.commoditySellKouweiName = null;
    target.commoditySellKouweiLl = null;
    target.commoditySellKouweiNameChange = null;
    target.commoditySellKouweiLlChange = null;
    target.countTitle = null;
    target.bigUnitCount = null;
    target.bigUnitName = null;
    target.centerUnitCount = null;
    target.centerUnitName = null;
    target.littleUnitCount = null;
    target.littleUnitName = null;
    target.countLL = null;
    target.bigUnitCountChange = null;
    target.bigUnitNameChange = null;
    target.centerUnitCountChange = null;
    target.centerUnitNameChange = null;
    target.littleUnitCountChange = null;
    target.littleUnitNameChange = null;
    target.countLLChange = null;
    target.commodityCreateTimeTv = null;
    target.commodityCreateTimeLl = null;
    target.commoditySellTypeTitle = null;
    target.commoditySellTypeFlexbox = null;
    target.commoditySellTypeName = null;
    target.commoditySellTypeLl = null;
    target.commodityPriceTotal = null;
    target.commodityPriceTotalLl = null;
    target.commodityLl = null;
    target.commoditySellKouweiLine = null;
  }
}
