/*
 * Binds the views of an order detail screen into the fields of an OrderDetailActivity and routes
 * six of them to its onViewClicked handler. The constructor looks up every view by resource id
 * under a root view, casts it to the field's type and stores it on the target. The six clickable
 * views are also kept in this object so their listeners can be removed later. unbind undoes both
 * steps and may run only once, after which the target's view fields are null.
 */
package com.cloud.sale.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.ActionButton;
import com.belnovo.customview.FormCardView;

/**
 * One instance serves one activity instance and cannot be used again after unbind.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind, so a null here marks the bindings as already released.
   */
  private OrderDetailActivity target;

  /**
   * Each of these six fields keeps the raw view that received a click listener, apart from the
   * typed field on the target, so unbind can still detach the listener after the target's fields
   * are nulled.
   */
  private View orderDetailZuofeiView;

  private View orderDetailDayinView;

  private View orderDetailZhipaiView;

  private View orderDetailAddView;

  private View orderDetailShareView;

  private View orderDetailChuliView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup below is required: Utils throws an IllegalStateException naming the field from
   * the quoted description if the id is absent or the view has another class, so a layout change
   * that drops or retypes one of these ids breaks binding when the screen is created.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    target.orderDetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderDetail'", FormCardView.class);
    View view;
    // Clickable views are found once as a plain View and then cast for the typed field, so the
    // same object backs both the field and the stored listener reference.
    view = Utils.findRequiredView(source, R.id.order_detail_zuofei, "field 'orderDetailZuofei' and method 'onViewClicked'");
    target.orderDetailZuofei = Utils.castView(view, R.id.order_detail_zuofei, "field 'orderDetailZuofei'", ActionButton.class);
    orderDetailZuofeiView = view;
    // DebouncingOnClickListener shares one enabled flag across all such listeners, so a second
    // click that arrives before the first has been posted back is ignored, even on a different
    // button of this screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_dayin, "field 'orderDetailDayin' and method 'onViewClicked'");
    target.orderDetailDayin = Utils.castView(view, R.id.order_detail_dayin, "field 'orderDetailDayin'", ActionButton.class);
    orderDetailDayinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_zhipai, "field 'orderDetailZhipai' and method 'onViewClicked'");
    target.orderDetailZhipai = Utils.castView(view, R.id.order_detail_zhipai, "field 'orderDetailZhipai'", ActionButton.class);
    orderDetailZhipaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name here uses underscores, and the description string matches it so error
    // messages name the real field.
    view = Utils.findRequiredView(source, R.id.order_detail_add, "field 'order_detail_add' and method 'onViewClicked'");
    target.order_detail_add = Utils.castView(view, R.id.order_detail_add, "field 'order_detail_add'", ActionButton.class);
    orderDetailAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_share, "field 'order_detail_share' and method 'onViewClicked'");
    target.order_detail_share = Utils.castView(view, R.id.order_detail_share, "field 'order_detail_share'", ActionButton.class);
    orderDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Unlike the five buttons above, this view is cast to TextView; all six share onViewClicked,
    // which has to tell them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.order_detail_chuli, "field 'orderDetailChuli' and method 'onViewClicked'");
    target.orderDetailChuli = Utils.castView(view, R.id.order_detail_chuli, "field 'orderDetailChuli'", TextView.class);
    orderDetailChuliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields get no listeners and only need to exist in the layout with the stated
    // types.
    target.orderDetailActionLl = Utils.findRequiredViewAsType(source, R.id.order_detail_action_ll, "field 'orderDetailActionLl'", LinearLayout.class);
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", TextView.class);
    target.toolbarBack = Utils.findRequiredViewAsType(source, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    target.leftLLMore = Utils.findRequiredViewAsType(source, R.id.leftLL_more, "field 'leftLLMore'", LinearLayout.class);
    target.rjskSkje = Utils.findRequiredViewAsType(source, R.id.rjsk_skje, "field 'rjskSkje'", TextView.class);
    target.rjskYhje = Utils.findRequiredViewAsType(source, R.id.rjsk_yhje, "field 'rjskYhje'", TextView.class);
    target.rjsk_zhekou = Utils.findRequiredViewAsType(source, R.id.rjsk_zhekou, "field 'rjsk_zhekou'", TextView.class);
    target.rjskSkjeWeixin = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_weixin, "field 'rjskSkjeWeixin'", TextView.class);
    target.rjskSkjeZhifubao = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_zhifubao, "field 'rjskSkjeZhifubao'", TextView.class);
    target.rjskSkjeXianjin = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_xianjin, "field 'rjskSkjeXianjin'", TextView.class);
    target.rjskSkjeQiankuan = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_qiankuan, "field 'rjskSkjeQiankuan'", TextView.class);
    target.rjskSkjeDikouyufu = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_dikouyufu, "field 'rjskSkjeDikouyufu'", TextView.class);
    target.rjskSkjeYinhangka = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_yinhangka, "field 'rjskSkjeYinhangka'", TextView.class);
    target.listWithTitleTitle = Utils.findRequiredViewAsType(source, R.id.listWithTitleTitle, "field 'listWithTitleTitle'", TextView.class);
    target.huanhuoListTitle = Utils.findRequiredViewAsType(source, R.id.huanhuoListTitle, "field 'huanhuoListTitle'", TextView.class);
    target.huanhuoList = Utils.findRequiredViewAsType(source, R.id.huanhuoList, "field 'huanhuoList'", RecyclerView.class);
    target.tuihuoListTitle = Utils.findRequiredViewAsType(source, R.id.tuihuoListTitle, "field 'tuihuoListTitle'", TextView.class);
    target.tuihuoList = Utils.findRequiredViewAsType(source, R.id.tuihuoList, "field 'tuihuoList'", RecyclerView.class);
    target.payInfoLayout = Utils.findRequiredViewAsType(source, R.id.payInfoLayout, "field 'payInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind throws here instead of failing later on the already-nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor placed on the target.
    target.orderDetail = null;
    target.orderDetailZuofei = null;
    target.orderDetailDayin = null;
    target.orderDetailZhipai = null;
    target.order_detail_add = null;
    target.order_detail_share = null;
    target.orderDetailChuli = null;
    target.orderDetailActionLl = null;
    target.backupEt = null;
    target.toolbarBack = null;
    target.leftLLMore = null;
    target.rjskSkje = null;
    target.rjskYhje = null;
    target.rjsk_zhekou = null;
    target.rjskSkjeWeixin = null;
    target.rjskSkjeZhifubao = null;
    target.rjskSkjeXianjin = null;
    target.rjskSkjeQiankuan = null;
    target.rjskSkjeDikouyufu = null;
    target.rjskSkjeYinhangka = null;
    target.listWithTitleTitle = null;
    target.huanhuoListTitle = null;
    target.huanhuoList = null;
    target.tuihuoListTitle = null;
    target.tuihuoList = null;
    target.payInfoLayout = null;

    // Removing each listener releases the anonymous listener, which holds the target activity,
    // from its view.
    orderDetailZuofeiView.setOnClickListener(null);
    orderDetailZuofeiView = null;
    orderDetailDayinView.setOnClickListener(null);
    orderDetailDayinView = null;
    orderDetailZhipaiView.setOnClickListener(null);
    orderDetailZhipaiView = null;
    orderDetailAddView.setOnClickListener(null);
    orderDetailAddView = null;
    orderDetailShareView.setOnClickListener(null);
    orderDetailShareView = null;
    orderDetailChuliView.setOnClickListener(null);
    orderDetailChuliView = null;
  }
}
