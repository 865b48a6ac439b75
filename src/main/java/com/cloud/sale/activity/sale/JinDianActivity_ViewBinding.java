/*
 * Connects JinDianActivity's screen to its layout. Twenty-seven views are looked up and assigned
 * to the activity's fields: text labels, counters, layouts, an ImageView and a SwitchButton.
 * Seventeen clickable views all forward to the single onViewClicked(View), which must branch on
 * the view passed in. Each clicked view is also held in one of this object's own fields so
 * unbind() can remove its listener. Binding needs an inflated layout that contains every listed
 * id. unbind() first clears the twenty-seven activity fields, then removes the seventeen
 * listeners, and may run only once.
 */
package com.cloud.sale.activity.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.kyleduo.switchbutton.SwitchButton;

public class JinDianActivity_ViewBinding implements Unbinder {
  private JinDianActivity target;

  /**
   * Each of these fields keeps the view that received a listener, so unbind() can reach it after
   * the activity's fields are nulled. This includes the two views that have no activity field at
   * all.
   */
  private View chenliefeiyongClickView;
  private View qiankuanBtnClickView;
  private View yufukuanBtnClickView;
  private View qianhuojiaoyiClickView;
  private View huanhuojiaoyiClickView;
  private View lishiqiankuanClickView;
  private View lishijiaoyiClickView;
  private View lidianClickView;
  private View peisongJiaoyiClickView;
  private View kaishijiaoyiClickView;
  private View tuihujiaoyiClickView;
  private View peisongHuanhuoClickView;
  private View daifukuanClickView;
  private View jindiandakaClickView;
  private View qrcodeClickView;
  private View lishiqiankuan1ClickView;
  private View lishijiaoyi1ClickView;

  /**
   * Uses the decor view as the search root, so views anywhere in the activity's layout are found.
   */
  public JinDianActivity_ViewBinding(JinDianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first missing id or wrong view type throws
   * IllegalStateException with the quoted field name, and binding stops with the earlier fields
   * already assigned.
   */
  public JinDianActivity_ViewBinding(final JinDianActivity target, View source) {
    this.target = target;

    View view;
    target.customerName = Utils.findRequiredViewAsType(source, R.id.customer_name, "field 'customerName'", TextView.class);
    // For a view that is both a field and a click target, the untyped view is fetched first. That
    // same object is then cast for the field and kept uncast for listener removal.
    view = Utils.findRequiredView(source, R.id.chenliefeiyong, "field 'chenliefeiyong' and method 'onViewClicked'");
    target.chenliefeiyong = Utils.castView(view, R.id.chenliefeiyong, "field 'chenliefeiyong'", TextView.class);
    chenliefeiyongClickView = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click is
    // released on the main thread, which guards against duplicate handling from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing v is the only way the shared handler can tell which of the seventeen views was
        // tapped.
        target.onViewClicked(v);
      }
    });
    target.qiankuanTv = Utils.findRequiredViewAsType(source, R.id.qiankuan_tv, "field 'qiankuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiankuan_btn, "field 'qiankuanBtn' and method 'onViewClicked'");
    target.qiankuanBtn = Utils.castView(view, R.id.qiankuan_btn, "field 'qiankuanBtn'", TextView.class);
    qiankuanBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yufukuanTv = Utils.findRequiredViewAsType(source, R.id.yufukuan_tv, "field 'yufukuanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yufukuan_btn, "field 'yufukuanBtn' and method 'onViewClicked'");
    target.yufukuanBtn = Utils.castView(view, R.id.yufukuan_btn, "field 'yufukuanBtn'", TextView.class);
    yufukuanBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qianhuojiaoyi, "field 'qianhuojiaoyi' and method 'onViewClicked'");
    target.qianhuojiaoyi = Utils.castView(view, R.id.qianhuojiaoyi, "field 'qianhuojiaoyi'", TextView.class);
    qianhuojiaoyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.huanhuojiaoyi, "field 'huanhuojiaoyi' and method 'onViewClicked'");
    // The cast target here is RelativeLayout, so the huanhuojiaoyi element in the layout must be a
    // RelativeLayout or a subclass. Otherwise castView throws.
    target.huanhuojiaoyi = Utils.castView(view, R.id.huanhuojiaoyi, "field 'huanhuojiaoyi'", RelativeLayout.class);
    huanhuojiaoyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.huanhuojiaoyi_count = Utils.findRequiredViewAsType(source, R.id.huanhuojiaoyi_count, "field 'huanhuojiaoyi_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lishiqiankuan, "field 'lishiqiankuan' and method 'onViewClicked'");
    target.lishiqiankuan = Utils.castView(view, R.id.lishiqiankuan, "field 'lishiqiankuan'", TextView.class);
    lishiqiankuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lishijiaoyi, "field 'lishijiaoyi' and method 'onViewClicked'");
    target.lishijiaoyi = Utils.castView(view, R.id.lishijiaoyi, "field 'lishijiaoyi'", TextView.class);
    lishijiaoyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lidian, "field 'lidian' and method 'onViewClicked'");
    // Like huanhuojiaoyi, lidian is cast to a layout type rather than a TextView. The whole row
    // acts as the click target.
    target.lidian = Utils.castView(view, R.id.lidian, "field 'lidian'", LinearLayout.class);
    lidianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.peisong_jiaoyi, "field 'peisongJiaoyi' and method 'onViewClicked'");
    target.peisongJiaoyi = Utils.castView(view, R.id.peisong_jiaoyi, "field 'peisongJiaoyi'", TextView.class);
    peisongJiaoyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaishijiaoyi, "field 'kaishijiaoyi' and method 'onViewClicked'");
    target.kaishijiaoyi = Utils.castView(view, R.id.kaishijiaoyi, "field 'kaishijiaoyi'", TextView.class);
    kaishijiaoyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuihujiaoyi, "field 'tuihujiaoyi' and method 'onViewClicked'");
    target.tuihujiaoyi = Utils.castView(view, R.id.tuihujiaoyi, "field 'tuihujiaoyi'", TextView.class);
    tuihujiaoyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quoted names are only used in the exception message if the lookup or cast fails. They do
    // not have to match this object's field name, peisongHuanhuoClickView.
    view = Utils.findRequiredView(source, R.id.peisong_huanhuo, "field 'peisong_huanhuo' and method 'onViewClicked'");
    target.peisong_huanhuo = Utils.castView(view, R.id.peisong_huanhuo, "field 'peisong_huanhuo'", TextView.class);
    peisongHuanhuoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chexiaojiaoyiLL = Utils.findRequiredViewAsType(source, R.id.chexiaojiaoyiLL, "field 'chexiaojiaoyiLL'", LinearLayout.class);
    target.lishiLL = Utils.findRequiredViewAsType(source, R.id.lishiLL, "field 'lishiLL'", LinearLayout.class);
    target.lishiLL1 = Utils.findRequiredViewAsType(source, R.id.lishiLL1, "field 'lishiLL1'", LinearLayout.class);
    // daifukuan is another LinearLayout click target. Its count label, daifukuan_count, is bound
    // separately just below and has no listener.
    view = Utils.findRequiredView(source, R.id.daifukuan, "field 'daifukuan' and method 'onViewClicked'");
    target.daifukuan = Utils.castView(view, R.id.daifukuan, "field 'daifukuan'", LinearLayout.class);
    daifukuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.daifukuan_count = Utils.findRequiredViewAsType(source, R.id.daifukuan_count, "field 'daifukuan_count'", TextView.class);
    target.bind_status = Utils.findRequiredViewAsType(source, R.id.bind_status, "field 'bind_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jindiandaka, "field 'jindiandaka' and method 'onViewClicked'");
    target.jindiandaka = Utils.castView(view, R.id.jindiandaka, "field 'jindiandaka'", TextView.class);
    jindiandakaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.price_hint = Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'price_hint'", TextView.class);
    // SwitchButton comes from the com.kyleduo library. It is only stored in a field; this class
    // attaches no listener to it.
    target.price_toggle = Utils.findRequiredViewAsType(source, R.id.price_toggle, "field 'price_toggle'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onViewClicked'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.chenlie_count = Utils.findRequiredViewAsType(source, R.id.chenlie_count, "field 'chenlie_count'", TextView.class);
    // lishiqiankuan1 and lishijiaoyi1 are bound for clicks only and have no activity field. That
    // is why the description names just the method, and why unbind() clears only their listeners.
    view = Utils.findRequiredView(source, R.id.lishiqiankuan1, "method 'onViewClicked'");
    lishiqiankuan1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lishijiaoyi1, "method 'onViewClicked'");
    lishijiaoyi1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * The target is copied to a local variable and this.target is nulled before anything else. A
   * repeated call then fails the null check instead of working on stale fields.
   */
  @Override
  public void unbind() {
    JinDianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are nulled, activity code that still uses one of them gets a
    // NullPointerException.
    target.customerName = null;
    target.chenliefeiyong = null;
    target.qiankuanTv = null;
    target.qiankuanBtn = null;
    target.yufukuanTv = null;
    target.yufukuanBtn = null;
    target.qianhuojiaoyi = null;
    target.huanhuojiaoyi = null;
    target.huanhuojiaoyi_count = null;
    target.lishiqiankuan = null;
    target.lishijiaoyi = null;
    target.lidian = null;
    target.peisongJiaoyi = null;
    target.kaishijiaoyi = null;
    target.tuihujiaoyi = null;
    target.peisong_huanhuo = null;
    target.chexiaojiaoyiLL = null;
    target.lishiLL = null;
    target.lishiLL1 = null;
    target.daifukuan = null;
    target.daifukuan_count = null;
    target.bind_status = null;
    target.jindiandaka = null;
    target.price_hint = null;
    target.price_toggle = null;
    target.qrcode = null;
    target.chenlie_count = null;

    // Listeners are removed through this object's own fields, because the matching activity fields
    // have just been nulled.
    chenliefeiyongClickView.setOnClickListener(null);
    chenliefeiyongClickView = null;
    qiankuanBtnClickView.setOnClickListener(null);
    qiankuanBtnClickView = null;
    yufukuanBtnClickView.setOnClickListener(null);
    yufukuanBtnClickView = null;
    qianhuojiaoyiClickView.setOnClickListener(null);
    qianhuojiaoyiClickView = null;
    huanhuojiaoyiClickView.setOnClickListener(null);
    huanhuojiaoyiClickView = null;
    lishiqiankuanClickView.setOnClickListener(null);
    lishiqiankuanClickView = null;
    lishijiaoyiClickView.setOnClickListener(null);
    lishijiaoyiClickView = null;
    lidianClickView.setOnClickListener(null);
    lidianClickView = null;
    peisongJiaoyiClickView.setOnClickListener(null);
    peisongJiaoyiClickView = null;
    kaishijiaoyiClickView.setOnClickListener(null);
    kaishijiaoyiClickView = null;
    tuihujiaoyiClickView.setOnClickListener(null);
    tuihujiaoyiClickView = null;
    peisongHuanhuoClickView.setOnClickListener(null);
    peisongHuanhuoClickView = null;
    daifukuanClickView.setOnClickListener(null);
    daifukuanClickView = null;
    jindiandakaClickView.setOnClickListener(null);
    jindiandakaClickView = null;
    qrcodeClickView.setOnClickListener(null);
    qrcodeClickView = null;
    // These two views can be reached only through their click-view fields, since the activity
    // never held them.
    lishiqiankuan1ClickView.setOnClickListener(null);
    lishiqiankuan1ClickView = null;
    lishijiaoyi1ClickView.setOnClickListener(null);
    lishijiaoyi1ClickView = null;
  }
}
