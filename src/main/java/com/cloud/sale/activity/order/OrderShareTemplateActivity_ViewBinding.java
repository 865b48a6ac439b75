/*
 * Binds the views of an order share template into the fields of an OrderShareTemplateActivity and
 * wires a single share view to its onViewClicked handler. The constructor looks up each required
 * view by id under a root view, casts it to the field type and stores it on the target. Only the
 * share view is also kept here, because it has no field on the target and its listener must be
 * removed later. unbind clears every target field and that listener, and may run only once.
 */
package com.cloud.sale.activity.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.TableText;

/**
 * Each instance binds one activity instance and cannot be bound again after unbind.
 */
public class OrderShareTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind sets it to null before clearing the fields.
   */
  private OrderShareTemplateActivity target;

  /**
   * The only reference to the share view, which is bound for its click alone and has no field on
   * the target.
   */
  private View shareView;

  /**
   * Searches from the window's decor view, so the content layout must already be attached or the
   * required lookups fail.
   */
  public OrderShareTemplateActivity_ViewBinding(OrderShareTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderShareTemplateActivity_ViewBinding(final OrderShareTemplateActivity target, View source) {
    // Each required lookup below throws an IllegalStateException quoting its description when the
    // id is missing or the view has another class, so renaming or retyping any of these ids in the
    // layout breaks the screen when it is created.
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Header fields of the template: title, merchant name and phone, order creation time, order
    // number and share time.
    target.tableTitle = Utils.findRequiredViewAsType(source, R.id.tableTitle, "field 'tableTitle'", TextView.class);
    target.tableMerName = Utils.findRequiredViewAsType(source, R.id.tableMerName, "field 'tableMerName'", TextView.class);
    target.tableMerTel = Utils.findRequiredViewAsType(source, R.id.tableMerTel, "field 'tableMerTel'", TextView.class);
    target.tableCreateOrderTime = Utils.findRequiredViewAsType(source, R.id.tableCreateOrderTime, "field 'tableCreateOrderTime'", TextView.class);
    target.tableOrderNum = Utils.findRequiredViewAsType(source, R.id.tableOrderNum, "field 'tableOrderNum'", TextView.class);
    target.tableOrderShareTime = Utils.findRequiredViewAsType(source, R.id.tableOrderShareTime, "field 'tableOrderShareTime'", TextView.class);
    // The sell section has its container, two title cells of the TableText type, a list container
    // for rows and a total count cell. The tuihuo and huanhuo sections below follow the same
    // five-part shape.
    target.tableSell = Utils.findRequiredViewAsType(source, R.id.tableSell, "field 'tableSell'", LinearLayout.class);
    target.tableSellShelfTimeTitle = Utils.findRequiredViewAsType(source, R.id.tableSellShelfTimeTitle, "field 'tableSellShelfTimeTitle'", TableText.class);
    target.tableSellCreateTimeTitle = Utils.findRequiredViewAsType(source, R.id.tableSellCreateTimeTitle, "field 'tableSellCreateTimeTitle'", TableText.class);
    // Item lists are bound as LinearLayout, not RecyclerView, so rows have to be added to them as
    // child views.
    target.sellCommdityList = Utils.findRequiredViewAsType(source, R.id.sellCommdityList, "field 'sellCommdityList'", LinearLayout.class);
    target.sellCommdityAllCnt = Utils.findRequiredViewAsType(source, R.id.sellCommdityAllCnt, "field 'sellCommdityAllCnt'", TableText.class);
    target.tableTuihuo = Utils.findRequiredViewAsType(source, R.id.tableTuihuo, "field 'tableTuihuo'", LinearLayout.class);
    target.tableTuihuoShelfTimeTitle = Utils.findRequiredViewAsType(source, R.id.tableTuihuoShelfTimeTitle, "field 'tableTuihuoShelfTimeTitle'", TableText.class);
    target.tableTuihuoCreateTimeTitle = Utils.findRequiredViewAsType(source, R.id.tableTuihuoCreateTimeTitle, "field 'tableTuihuoCreateTimeTitle'", TableText.class);
    target.tuihuoCommdityList = Utils.findRequiredViewAsType(source, R.id.tuihuoCommdityList, "field 'tuihuoCommdityList'", LinearLayout.class);
    target.tuihuoCommdityAllCnt = Utils.findRequiredViewAsType(source, R.id.tuihuoCommdityAllCnt, "field 'tuihuoCommdityAllCnt'", TableText.class);
    target.tableHuanhuo = Utils.findRequiredViewAsType(source, R.id.tableHuanhuo, "field 'tableHuanhuo'", LinearLayout.class);
    target.tableHuanhuoShelfTimeTitle = Utils.findRequiredViewAsType(source, R.id.tableHuanhuoShelfTimeTitle, "field 'tableHuanhuoShelfTimeTitle'", TableText.class);
    target.tableHuanhuoCreateTimeTitle = Utils.findRequiredViewAsType(source, R.id.tableHuanhuoCreateTimeTitle, "field 'tableHuanhuoCreateTimeTitle'", TableText.class);
    target.huanhuoCommdityList = Utils.findRequiredViewAsType(source, R.id.huanhuoCommdityList, "field 'huanhuoCommdityList'", LinearLayout.class);
    target.huanhuoCommdityAllCnt = Utils.findRequiredViewAsType(source, R.id.huanhuoCommdityAllCnt, "field 'huanhuoCommdityAllCnt'", TableText.class);
    // Totals and payment cells are TableText, while the person and company lines after them are
    // plain TextView.
    target.allPrice = Utils.findRequiredViewAsType(source, R.id.allPrice, "field 'allPrice'", TableText.class);
    target.payInfo = Utils.findRequiredViewAsType(source, R.id.payInfo, "field 'payInfo'", TableText.class);
    target.runMan = Utils.findRequiredViewAsType(source, R.id.runMan, "field 'runMan'", TextView.class);
    target.sendMan = Utils.findRequiredViewAsType(source, R.id.sendMan, "field 'sendMan'", TextView.class);
    target.sendTel = Utils.findRequiredViewAsType(source, R.id.sendTel, "field 'sendTel'", TextView.class);
    target.gongsidianhua = Utils.findRequiredViewAsType(source, R.id.gongsidianhua, "field 'gongsidianhua'", TextView.class);
    target.yingyezhizhao = Utils.findRequiredViewAsType(source, R.id.yingyezhizhao, "field 'yingyezhizhao'", TextView.class);
    target.xukezheng = Utils.findRequiredViewAsType(source, R.id.xukezheng, "field 'xukezheng'", TextView.class);
    target.piaowei = Utils.findRequiredViewAsType(source, R.id.piaowei, "field 'piaowei'", TextView.class);
    // Three groups of three column-name cells, one cell per section in the order sell, back,
    // change, covering price, code and unit.
    target.sellPriceName = Utils.findRequiredViewAsType(source, R.id.sellPriceName, "field 'sellPriceName'", TableText.class);
    target.backPriceName = Utils.findRequiredViewAsType(source, R.id.backPriceName, "field 'backPriceName'", TableText.class);
    target.changePriceName = Utils.findRequiredViewAsType(source, R.id.changePriceName, "field 'changePriceName'", TableText.class);
    target.codeSellName = Utils.findRequiredViewAsType(source, R.id.codeSellName, "field 'codeSellName'", TableText.class);
    target.codeBackName = Utils.findRequiredViewAsType(source, R.id.codeBackName, "field 'codeBackName'", TableText.class);
    target.codeChangeName = Utils.findRequiredViewAsType(source, R.id.codeChangeName, "field 'codeChangeName'", TableText.class);
    target.sellUnitName = Utils.findRequiredViewAsType(source, R.id.sellUnitName, "field 'sellUnitName'", TableText.class);
    target.backUnitName = Utils.findRequiredViewAsType(source, R.id.backUnitName, "field 'backUnitName'", TableText.class);
    target.changeUnitName = Utils.findRequiredViewAsType(source, R.id.changeUnitName, "field 'changeUnitName'", TableText.class);
    target.beizhu = Utils.findRequiredViewAsType(source, R.id.beizhu, "field 'beizhu'", TextView.class);
    // The piaowei and beizhu containers are bound separately from the text views they hold.
    target.piaoweiLL = Utils.findRequiredViewAsType(source, R.id.piaoweiLL, "field 'piaoweiLL'", LinearLayout.class);
    target.beizhuLL = Utils.findRequiredViewAsType(source, R.id.beizhuLL, "field 'beizhuLL'", LinearLayout.class);
    // The description names only the method because this view is not stored on the target.
    View view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    shareView = view;
    // This listener shares one enabled flag with every other DebouncingOnClickListener, so rapid
    // repeat taps on share are dropped until the first click has been posted back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderShareTemplateActivity target = this.target;
    // A second call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity holds no views after unbinding.
    target.scrollView = null;
    target.tableTitle = null;
    target.tableMerName = null;
    target.tableMerTel = null;
    target.tableCreateOrderTime = null;
    target.tableOrderNum = null;
    target.tableOrderShareTime = null;
    target.tableSell = null;
    target.tableSellShelfTimeTitle = null;
    target.tableSellCreateTimeTitle = null;
    target.sellCommdityList = null;
    target.sellCommdityAllCnt = null;
    target.tableTuihuo = null;
    target.tableTuihuoShelfTimeTitle = null;
    target.tableTuihuoCreateTimeTitle = null;
    target.tuihuoCommdityList = null;
    target.tuihuoCommdityAllCnt = null;
    target.tableHuanhuo = null;
    target.tableHuanhuoShelfTimeTitle = null;
    target.tableHuanhuoCreateTimeTitle = null;
    target.huanhuoCommdityList = null;
    target.huanhuoCommdityAllCnt = null;
    target.allPrice = null;
    target.payInfo = null;
    target.runMan = null;
    target.sendMan = null;
    target.sendTel = null;
    target.gongsidianhua = null;
    target.yingyezhizhao = null;
    target.xukezheng = null;
    target.piaowei = null;
    target.sellPriceName = null;
    target.backPriceName = null;
    target.changePriceName = null;
    target.codeSellName = null;
    target.codeBackName = null;
    target.codeChangeName = null;
    target.sellUnitName = null;
    target.backUnitName = null;
    target.changeUnitName = null;
    target.beizhu = null;
    target.piaoweiLL = null;
    target.beizhuLL = null;

    // Detaching the listener releases the anonymous class, which keeps a reference to the
    // activity, from the share view.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
