/*
 * Binds the views of a commodity row layout into DinghuohuiCommodityView and wires its delete
 * button, following ButterKnife's Unbinder contract. The constructor resolves each view by id
 * under a source view and assigns it into the target. It also attaches a click listener to the
 * delete icon that forwards to target.onViewClicked, and it keeps its own reference to that icon.
 * unbind nulls every field, then detaches that listener through the kept reference, and may run
 * only once.
 */
package com.cloud.sale.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.flexbox.FlexboxLayout;

public class DinghuohuiCommodityView_ViewBinding implements Unbinder {
  private DinghuohuiCommodityView target;

  /**
   * Own reference to the delete icon, kept apart from target.commodityDelete so that unbind can
   * still remove the click listener after the target's field has been nulled.
   */
  private View commodityDeleteView;

  public DinghuohuiCommodityView_ViewBinding(DinghuohuiCommodityView target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous click listener captures it. Every lookup is required: a
   * missing id or a wrong view class throws IllegalStateException at construction.
   */
  public DinghuohuiCommodityView_ViewBinding(final DinghuohuiCommodityView target, View source) {
    this.target = target;

    View view;
    target.commodityLlTitle = Utils.findRequiredViewAsType(source, R.id.commodity_ll_title, "field 'commodityLlTitle'", TextView.class);
    target.priceName = Utils.findRequiredViewAsType(source, R.id.priceName, "field 'priceName'", TextView.class);
    target.commodityLlTitleLine = Utils.findRequiredView(source, R.id.commodity_ll_title_line, "field 'commodityLlTitleLine'");
    target.commoditySellTypeFlexbox = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_flexbox, "field 'commoditySellTypeFlexbox'", FlexboxLayout.class);
    target.commoditySellTypeLl = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_ll, "field 'commoditySellTypeLl'", LinearLayout.class);
    target.commoditySellTypeTitle = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_title, "field 'commoditySellTypeTitle'", TextView.class);
    target.commoditySellTypeLlName = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_ll_name, "field 'commoditySellTypeLlName'", TextView.class);
    target.commoditySellTypeLlPage = Utils.findRequiredViewAsType(source, R.id.commodity_sell_type_ll_page, "field 'commoditySellTypeLlPage'", LinearLayout.class);
    target.commoditySellDividerSelltype = Utils.findRequiredView(source, R.id.commodity_sell_divider_selltype, "field 'commoditySellDividerSelltype'");
    target.commoditySellDivider = Utils.findRequiredView(source, R.id.commodity_sell_divider, "field 'commoditySellDivider'");
    // Fetched once without a type so the same instance serves both the typed field and the
    // listener; the description names the method as well, for the error text.
    view = Utils.findRequiredView(source, R.id.commodity_delete, "field 'commodityDelete' and method 'onViewClicked'");
    target.commodityDelete = Utils.castView(view, R.id.commodity_delete, "field 'commodityDelete'", ImageView.class);
    commodityDeleteView = view;
    // DebouncingOnClickListener ignores clicks that arrive before a runnable it posts on the
    // view's queue has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Delete handling lives in the target; this binding only forwards the click.
        target.onViewClicked();
      }
    });
    target.commodityName = Utils.findRequiredViewAsType(source, R.id.commodity_name, "field 'commodityName'", TextView.class);
    target.commodityPrice = Utils.findRequiredViewAsType(source, R.id.commodity_price, "field 'commodityPrice'", EditText.class);
    target.bigUnitCount = Utils.findRequiredViewAsType(source, R.id.big_unit_count, "field 'bigUnitCount'", EditText.class);
    target.bigUnitName = Utils.findRequiredViewAsType(source, R.id.big_unit_name, "field 'bigUnitName'", TextView.class);
    target.centerUnitCount = Utils.findRequiredViewAsType(source, R.id.center_unit_count, "field 'centerUnitCount'", EditText.class);
    target.centerUnitName = Utils.findRequiredViewAsType(source, R.id.center_unit_name, "field 'centerUnitName'", TextView.class);
    target.littleUnitCount = Utils.findRequiredViewAsType(source, R.id.little_unit_count, "field 'littleUnitCount'", EditText.class);
    target.littleUnitName = Utils.findRequiredViewAsType(source, R.id.little_unit_name, "field 'littleUnitName'", TextView.class);
    target.commodityPriceTotal = Utils.findRequiredViewAsType(source, R.id.commodity_price_total, "field 'commodityPriceTotal'", TextView.class);
    target.commodityLl = Utils.findRequiredViewAsType(source, R.id.commodity_ll, "field 'commodityLl'", LinearLayout.class);
    target.commodityPriceLl = Utils.findRequiredViewAsType(source, R.id.commodity_price_ll, "field 'commodityPriceLl'", LinearLayout.class);
    target.commodityPriceLlLine = Utils.findRequiredView(source, R.id.commodity_price_ll_line, "field 'commodityPriceLlLine'");
    target.commodityPriceTotalLl = Utils.findRequiredViewAsType(source, R.id.commodity_price_total_ll, "field 'commodityPriceTotalLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DinghuohuiCommodityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a second unbind fails on the check above.
    this.target = null;

    target.commodityLlTitle = null;
    target.priceName = null;
    target.commodityLlTitleLine = null;
    target.commoditySellTypeFlexbox = null;
    target.commoditySellTypeLl = null;
    target.commoditySellTypeTitle = null;
    target.commoditySellTypeLlName = null;
    target.commoditySellTypeLlPage = null;
    target.commoditySellDividerSelltype = null;
    target.commoditySellDivider = null;
    target.commodityDelete = null;
    target.commodityName = null;
    target.commodityPrice = null;
    target.bigUnitCount = null;
    target.bigUnitName = null;
    target.centerUnitCount = null;
    target.centerUnitName = null;
    target.littleUnitCount = null;
    target.littleUnitName = null;
    target.commodityPriceTotal = null;
    target.commodityLl = null;
    target.commodityPriceLl = null;
    target.commodityPriceLlLine = null;
    target.commodityPriceTotalLl = null;

    // Uses the reference saved in the constructor; removing the listener means the captured target
    // can no longer be reached through the icon after unbinding.
    commodityDeleteView.setOnClickListener(null);
    commodityDeleteView = null;
  }
}
