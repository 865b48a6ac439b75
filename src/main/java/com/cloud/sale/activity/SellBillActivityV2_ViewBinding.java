/*
 * Looks up each required view under a root view by resource ID, stores it in the matching field of
 * SellBillActivityV2, and attaches click listeners to dayin, addCommodity and billSubmit. All
 * three listeners forward to the activity's single onViewClicked, which has to tell them apart by
 * view ID. The three clickable views are also kept in this object so that unbind can detach their
 * listeners. unbind clears every field that the constructor set, and it may run only once per
 * binding.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.ActionButton;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.baselib.view.ShSwitchView;

public class SellBillActivityV2_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private SellBillActivityV2 target;

  /**
   * The clickable views are held here apart from the activity's typed fields. That way unbind can
   * still remove their listeners after it has nulled those fields.
   */
  private View dayinView;
  private View addCommodityView;
  private View billSubmitView;

  /**
   * The window's decor view is the search root, so the activity's layout must already be in the
   * window, or the required lookups below fail.
   */
  public SellBillActivityV2_ViewBinding(SellBillActivityV2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the ID is missing or the view has the
   * wrong class, and the message uses the field description string. A layout edit that drops or
   * retypes one of these views therefore fails here, at bind time.
   */
  public SellBillActivityV2_ViewBinding(final SellBillActivityV2 target, View source) {
    this.target = target;

    // This local is reused for each clickable view. The view is first fetched untyped, so the same
    // reference can get a listener and be saved for unbind.
    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.sellBillCommodity = Utils.findRequiredViewAsType(source, R.id.sell_bill_commodity, "field 'sellBillCommodity'", LinearLayout.class);
    target.backBillCommodity = Utils.findRequiredViewAsType(source, R.id.back_bill_commodity, "field 'backBillCommodity'", LinearLayout.class);
    target.backBillLl = Utils.findRequiredViewAsType(source, R.id.back_bill_ll, "field 'backBillLl'", LinearLayout.class);
    target.backBillSheqian = Utils.findRequiredViewAsType(source, R.id.back_bill_sheqian, "field 'backBillSheqian'", ShSwitchView.class);
    target.huanBillCommodity = Utils.findRequiredViewAsType(source, R.id.huan_bill_commodity, "field 'huanBillCommodity'", LinearLayout.class);
    target.huanBillLl = Utils.findRequiredViewAsType(source, R.id.huan_bill_ll, "field 'huanBillLl'", LinearLayout.class);
    target.huanBillSame = Utils.findRequiredViewAsType(source, R.id.huan_bill_same, "field 'huanBillSame'", ShSwitchView.class);
    target.priceTotla = Utils.findRequiredViewAsType(source, R.id.price_totla, "field 'priceTotla'", TextView.class);
    target.viewBackLl = Utils.findRequiredViewAsType(source, R.id.view_back_ll, "field 'viewBackLl'", LinearLayout.class);
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.dayin, "field 'dayin' and method 'onViewClicked'");
    // The cast requires the layout's dayin element to be an ActionButton. addCommodity and
    // billSubmit below have the same requirement.
    target.dayin = Utils.castView(view, R.id.dayin, "field 'dayin'", ActionButton.class);
    dayinView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous click has
    // been released on the main thread. Only the first click reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_commodity, "field 'addCommodity' and method 'onViewClicked'");
    target.addCommodity = Utils.castView(view, R.id.add_commodity, "field 'addCommodity'", ActionButton.class);
    addCommodityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_submit, "field 'billSubmit' and method 'onViewClicked'");
    target.billSubmit = Utils.castView(view, R.id.bill_submit, "field 'billSubmit'", ActionButton.class);
    billSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything else. A second unbind call then
    // throws IllegalStateException instead of clearing twice.
    SellBillActivityV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.sellBillCommodity = null;
    target.backBillCommodity = null;
    target.backBillLl = null;
    target.backBillSheqian = null;
    target.huanBillCommodity = null;
    target.huanBillLl = null;
    target.huanBillSame = null;
    target.priceTotla = null;
    target.viewBackLl = null;
    target.backupEt = null;
    target.dayin = null;
    target.addCommodity = null;
    target.billSubmit = null;

    // Each listener captures the activity. Removing the listeners stops the views from holding a
    // reference to it after unbind.
    dayinView.setOnClickListener(null);
    dayinView = null;
    addCommodityView.setOnClickListener(null);
    addCommodityView = null;
    billSubmitView.setOnClickListener(null);
    billSubmitView = null;
  }
}
