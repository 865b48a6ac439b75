/*
 * Connects GoodsFragment to its inflated layout. The constructor finds each view by id and casts
 * it into the fragment's field, and for six of them it also installs a click listener that
 * forwards to target.onViewClicked and keeps that view in a private field. unbind reverses this:
 * it nulls the fragment's thirteen view fields, detaches the six listeners, drops the kept
 * references, and throws if called twice. Every lookup is required, so a missing id or a view of
 * another type fails with IllegalStateException during construction.
 */
package com.cloud.sale.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.record.RecordButtonLayout;
import com.belnovo.choosetime.ChooseTimeView;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  /**
   * Each of these six fields holds one clickable view so that unbind can remove its listener from
   * that same instance.
   */
  private View view2131297167;

  private View view2131297145;

  private View view2131297949;

  private View view2131297642;

  private View view2131297097;

  private View view2131297644;

  /**
   * target is final because the anonymous click listeners capture it.
   */
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    // view is reused for each clickable view: findRequiredView fetches it once, and castView types
    // it, so the same instance is stored in the fragment, kept privately, and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.goods_categary, "field 'goodsCategary' and method 'onViewClicked'");
    target.goodsCategary = Utils.castView(view, R.id.goods_categary, "field 'goodsCategary'", TextView.class);
    view2131297167 = view;
    // A DebouncingOnClickListener folds rapid repeated taps into a single doClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views route to the same onViewClicked, which has to tell them apart by
        // the view passed in.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_brand, "field 'goodsBrand' and method 'onViewClicked'");
    target.goodsBrand = Utils.castView(view, R.id.goods_brand, "field 'goodsBrand'", TextView.class);
    view2131297145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_recognize, "field 'voiceRecognize' and method 'onViewClicked'");
    target.voiceRecognize = Utils.castView(view, R.id.voice_recognize, "field 'voiceRecognize'", TextView.class);
    view2131297949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanCode, "field 'scanCode' and method 'onViewClicked'");
    target.scanCode = Utils.castView(view, R.id.scanCode, "field 'scanCode'", LinearLayout.class);
    view2131297642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound without listeners, so only their fields are set and cleared.
    target.goodsEditText = Utils.findRequiredViewAsType(source, R.id.goods_editText, "field 'goodsEditText'", EditText.class);
    target.goodsWarehouseName = Utils.findRequiredViewAsType(source, R.id.goods_warehouse_name, "field 'goodsWarehouseName'", TextView.class);
    target.warehouse_title = Utils.findRequiredViewAsType(source, R.id.warehouse_title, "field 'warehouse_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_warehouse_ll, "field 'goodsWarehouseLl' and method 'onViewClicked'");
    target.goodsWarehouseLl = Utils.castView(view, R.id.goods_warehouse_ll, "field 'goodsWarehouseLl'", LinearLayout.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.enter_warehouse_name = Utils.findRequiredViewAsType(source, R.id.enter_warehouse_name, "field 'enter_warehouse_name'", TextView.class);
    target.enter_warehouse_title = Utils.findRequiredViewAsType(source, R.id.enter_warehouse_title, "field 'enter_warehouse_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.enter_warehouse_ll, "field 'enter_warehouse_ll' and method 'onViewClicked'");
    target.enter_warehouse_ll = Utils.castView(view, R.id.enter_warehouse_ll, "field 'enter_warehouse_ll'", LinearLayout.class);
    view2131297644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chooseTime and speak are custom view types; the type check in findRequiredViewAsType fails
    // if the layout uses a different class for these ids.
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
    target.speak = Utils.findRequiredViewAsType(source, R.id.speak, "field 'speak'", RecordButtonLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the fragment no longer holds views from a destroyed layout.
    target.goodsCategary = null;
    target.goodsBrand = null;
    target.voiceRecognize = null;
    target.scanCode = null;
    target.goodsEditText = null;
    target.goodsWarehouseName = null;
    target.warehouse_title = null;
    target.goodsWarehouseLl = null;
    target.enter_warehouse_name = null;
    target.enter_warehouse_title = null;
    target.enter_warehouse_ll = null;
    target.chooseTime = null;
    target.speak = null;

    // Listeners are detached through the privately kept references, because the fragment's own
    // fields were already nulled above; those references are then dropped too.
    view2131297167.setOnClickListener(null);
    view2131297167 = null;
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
    view2131297949.setOnClickListener(null);
    view2131297949 = null;
    view2131297642.setOnClickListener(null);
    view2131297642 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297644.setOnClickListener(null);
    view2131297644 = null;
  }
}
