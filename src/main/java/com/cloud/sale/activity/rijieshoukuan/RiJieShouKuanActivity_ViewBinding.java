/*
 * Connects the views of a RiJieShouKuanActivity layout to that activity's fields, sends clicks on
 * a fixed set of those views to the activity's one onViewClicked(View) method, and undoes both on
 * unbind. The constructor looks up each view by resource ID under a source view, casts it to the
 * type of the activity field, and sets a click listener on the clickable ones. It also keeps its
 * own reference to each clickable view so the listener can be removed later. Every listener calls
 * the same method, so the activity must tell clicks apart by the View argument it receives. unbind
 * may run only once, and afterwards the activity's bound fields are null.
 */
package com.cloud.sale.activity.rijieshoukuan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.material.tabs.TabLayout;
import com.belnovo.choosetime.ChooseTimeView;

/**
 * Implements Unbinder so the caller can hold this object and call unbind when the activity's views
 * are being released; no method other than the constructors and unbind is exposed.
 */
public class RiJieShouKuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it stays set until unbind, and null is what marks the binding as
   * cleared, which is how a second unbind call is detected.
   */
  private RiJieShouKuanActivity target;

  /**
   * The View fields below hold every view that gets a click listener, separately from the
   * activity's own fields, because unbind clears the activity's fields first and still needs these
   * to detach the listeners; the _ll rows and more_clxj have no activity field at all, so these
   * are their only references here.
   */
  private View chooseTypeLlInTab2View;

  private View chengbaoCheckedAllView;

  private View chooseStaffLlView;

  private View chooseTypeLlView;

  private View rjskDayinView;

  private View moreSkjeView;

  private View moreSqkzeView;

  private View moreSyfkzeView;

  private View moreYmskView;

  private View rjskSkView;

  private View rjskSkjeWeixinLlView;

  private View rjskSkjeZhifubaoLlView;

  private View rjskSkjeXianjinLlView;

  private View rjskSkjeQiankuanLlView;

  private View rjskSkjeDikouyufuLlView;

  private View rjskSkjeYinhangkaLlView;

  private View rjskSqkzeWeixinLlView;

  private View rjskSqkzeZhifubaoLlView;

  private View rjskSqkzeXinjinLlView;

  private View rjskSqkzeYinhangkaLlView;

  private View rjskSyfkzeWeixinLlView;

  private View rjskSyfkzeZhifubaoLlView;

  private View rjskSyfkzeXianjinLlView;

  private View rjskSyfkzeYinhangkaLlView;

  private View moreClxjView;

  /**
   * Uses the window's decor view as the lookup root, so every ID is searched across the whole
   * activity window; the activity's content must already be set, or the required lookups will not
   * find the IDs and will throw.
   */
  public RiJieShouKuanActivity_ViewBinding(RiJieShouKuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target before any lookup so unbind can later check and clear it; lookups run one
   * after another, and if a required ID is missing the lookup throws with the quoted description,
   * leaving the fields assigned before it already set on the activity.
   */
  public RiJieShouKuanActivity_ViewBinding(final RiJieShouKuanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw View is needed three times, to cast into the
    // activity field, to keep for unbind and to attach the listener.
    View view;
    // findRequiredViewAsType both finds and casts in one call; the quoted string is used only in
    // the error message when the ID is absent or the view is not of the expected class.
    target.staffTypeTab = Utils.findRequiredViewAsType(source, R.id.staffTypeTab, "field 'staffTypeTab'", TabLayout.class);
    target.tab1LL = Utils.findRequiredViewAsType(source, R.id.tab1LL, "field 'tab1LL'", LinearLayout.class);
    target.tab1TotalMoneyLL = Utils.findRequiredViewAsType(source, R.id.tab1TotalMoneyLL, "field 'tab1TotalMoneyLL'", LinearLayout.class);
    target.tab2Ll = Utils.findRequiredViewAsType(source, R.id.tab2Ll, "field 'tab2Ll'", LinearLayout.class);
    target.tab2TotalMoneyLL = Utils.findRequiredViewAsType(source, R.id.tab2TotalMoneyLL, "field 'tab2TotalMoneyLL'", LinearLayout.class);
    // Found and cast in two steps, unlike the plain fields, because the uncast View is also kept
    // and given a listener; the description names both the field and onViewClicked so an error
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.choose_type_ll_inTab2, "field 'choose_type_ll_inTab2' and method 'onViewClicked'");
    target.choose_type_ll_inTab2 = Utils.castView(view, R.id.choose_type_ll_inTab2, "field 'choose_type_ll_inTab2'", LinearLayout.class);
    chooseTypeLlInTab2View = view;
    // DebouncingOnClickListener suppresses a click that arrives before the library re-enables
    // clicks on the main thread, so a rapid double tap on any of these views produces one
    // onViewClicked call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.choose_type_name_inTab2 = Utils.findRequiredViewAsType(source, R.id.choose_type_name_inTab2, "field 'choose_type_name_inTab2'", TextView.class);
    target.chengbao_hinttext = Utils.findRequiredViewAsType(source, R.id.chengbao_hinttext, "field 'chengbao_hinttext'", TextView.class);
    target.rjsk_ysjze2 = Utils.findRequiredViewAsType(source, R.id.rjsk_ysjze2, "field 'rjsk_ysjze2'", TextView.class);
    // chengbao_checkedAll is bound as an ImageView, not a layout, and is also clickable, so the
    // cast here must match that view's class in the layout or it throws.
    view = Utils.findRequiredView(source, R.id.chengbao_checkedAll, "field 'chengbao_checkedAll' and method 'onViewClicked'");
    target.chengbao_checkedAll = Utils.castView(view, R.id.chengbao_checkedAll, "field 'chengbao_checkedAll'", ImageView.class);
    chengbaoCheckedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups up to the next click binding only assign fields; these views have no
    // listener and need no reference kept for unbind.
    target.chengbaoContent = Utils.findRequiredViewAsType(source, R.id.chengbaoContent, "field 'chengbaoContent'", FrameLayout.class);
    target.chooseStaffName = Utils.findRequiredViewAsType(source, R.id.choose_staff_name, "field 'chooseStaffName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_staff_ll, "field 'chooseStaffLl' and method 'onViewClicked'");
    target.chooseStaffLl = Utils.castView(view, R.id.choose_staff_ll, "field 'chooseStaffLl'", LinearLayout.class);
    chooseStaffLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.choose_ll_show_in_boss = Utils.findRequiredViewAsType(source, R.id.choose_ll_show_in_boss, "field 'choose_ll_show_in_boss'", LinearLayout.class);
    target.chooseTypeName = Utils.findRequiredViewAsType(source, R.id.choose_type_name, "field 'chooseTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_type_ll, "field 'chooseTypeLl' and method 'onViewClicked'");
    target.chooseTypeLl = Utils.castView(view, R.id.choose_type_ll, "field 'chooseTypeLl'", LinearLayout.class);
    chooseTypeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two separate ChooseTimeView instances are bound, chooseTime and chengBaoChooseTime, from
    // distinct IDs; each field is independent of the other.
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
    target.chengBaoChooseTime = Utils.findRequiredViewAsType(source, R.id.chengBaoChooseTime, "field 'chengBaoChooseTime'", ChooseTimeView.class);
    target.rjskXsje = Utils.findRequiredViewAsType(source, R.id.rjsk_xsje, "field 'rjskXsje'", TextView.class);
    target.rjskTkje = Utils.findRequiredViewAsType(source, R.id.rjsk_tkje, "field 'rjskTkje'", TextView.class);
    target.rjskPdje = Utils.findRequiredViewAsType(source, R.id.rjsk_pdje, "field 'rjskPdje'", TextView.class);
    target.rjskSkje = Utils.findRequiredViewAsType(source, R.id.rjsk_skje, "field 'rjskSkje'", TextView.class);
    // Each of these TextViews has a matching clickable _ll row bound further down; the row gets
    // the listener while the TextView only holds the field.
    target.rjskSkjeWeixin = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_weixin, "field 'rjskSkjeWeixin'", TextView.class);
    target.rjskSkjeZhifubao = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_zhifubao, "field 'rjskSkjeZhifubao'", TextView.class);
    target.rjskSkjeXianjin = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_xianjin, "field 'rjskSkjeXianjin'", TextView.class);
    target.rjskSkjeQiankuan = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_qiankuan, "field 'rjskSkjeQiankuan'", TextView.class);
    target.rjskSkjeDikouyufu = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_dikouyufu, "field 'rjskSkjeDikouyufu'", TextView.class);
    target.rjskSkjeYinhangka = Utils.findRequiredViewAsType(source, R.id.rjsk_skje_yinhangka, "field 'rjskSkjeYinhangka'", TextView.class);
    target.rjskYhje = Utils.findRequiredViewAsType(source, R.id.rjsk_yhje, "field 'rjskYhje'", TextView.class);
    target.rjskSqkze = Utils.findRequiredViewAsType(source, R.id.rjsk_sqkze, "field 'rjskSqkze'", TextView.class);
    target.rjskSqkzeWeixin = Utils.findRequiredViewAsType(source, R.id.rjsk_sqkze_weixin, "field 'rjskSqkzeWeixin'", TextView.class);
    target.rjskSqkzeZhifubao = Utils.findRequiredViewAsType(source, R.id.rjsk_sqkze_zhifubao, "field 'rjskSqkzeZhifubao'", TextView.class);
    target.rjskSqkzeXinjin = Utils.findRequiredViewAsType(source, R.id.rjsk_sqkze_xinjin, "field 'rjskSqkzeXinjin'", TextView.class);
    target.rjskSqkzeYinhangka = Utils.findRequiredViewAsType(source, R.id.rjsk_sqkze_yinhangka, "field 'rjskSqkzeYinhangka'", TextView.class);
    target.rjskSyfkze = Utils.findRequiredViewAsType(source, R.id.rjsk_syfkze, "field 'rjskSyfkze'", TextView.class);
    target.rjskSyfkzeWeixin = Utils.findRequiredViewAsType(source, R.id.rjsk_syfkze_weixin, "field 'rjskSyfkzeWeixin'", TextView.class);
    target.rjskSyfkzeZhifubao = Utils.findRequiredViewAsType(source, R.id.rjsk_syfkze_zhifubao, "field 'rjskSyfkzeZhifubao'", TextView.class);
    target.rjskSyfkzeXianjin = Utils.findRequiredViewAsType(source, R.id.rjsk_syfkze_xianjin, "field 'rjskSyfkzeXianjin'", TextView.class);
    target.rjskSyfkzeYinhangka = Utils.findRequiredViewAsType(source, R.id.rjsk_syfkze_yinhangka, "field 'rjskSyfkzeYinhangka'", TextView.class);
    target.rjskYsjze = Utils.findRequiredViewAsType(source, R.id.rjsk_ysjze, "field 'rjskYsjze'", TextView.class);
    target.rjsk_yhqsy = Utils.findRequiredViewAsType(source, R.id.rjsk_yhqsy, "field 'rjsk_yhqsy'", TextView.class);
    // rjsk_dayin is a LinearLayout that is both an activity field and a click source.
    view = Utils.findRequiredView(source, R.id.rjsk_dayin, "field 'rjskDayin' and method 'onViewClicked'");
    target.rjskDayin = Utils.castView(view, R.id.rjsk_dayin, "field 'rjskDayin'", LinearLayout.class);
    rjskDayinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The more_* views are TextViews kept as activity fields and also made clickable, so their
    // listener references are stored alongside the field assignment.
    view = Utils.findRequiredView(source, R.id.more_skje, "field 'moreSkje' and method 'onViewClicked'");
    target.moreSkje = Utils.castView(view, R.id.more_skje, "field 'moreSkje'", TextView.class);
    moreSkjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rjsk_sqth falls between two click bindings but is field-only, so it gets no stored reference
    // or listener.
    target.rjskSqth = Utils.findRequiredViewAsType(source, R.id.rjsk_sqth, "field 'rjskSqth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_sqkze, "field 'moreSqkze' and method 'onViewClicked'");
    target.moreSqkze = Utils.castView(view, R.id.more_sqkze, "field 'moreSqkze'", TextView.class);
    moreSqkzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_syfkze, "field 'moreSyfkze' and method 'onViewClicked'");
    target.moreSyfkze = Utils.castView(view, R.id.more_syfkze, "field 'moreSyfkze'", TextView.class);
    moreSyfkzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rjskYmsk = Utils.findRequiredViewAsType(source, R.id.rjsk_ymsk, "field 'rjskYmsk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_ymsk, "field 'moreYmsk' and method 'onViewClicked'");
    target.moreYmsk = Utils.castView(view, R.id.more_ymsk, "field 'moreYmsk'", TextView.class);
    moreYmskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rjsk_clxj is bound as a field only; the clickable more_clxj near the end has no field, so
    // the two are reachable in different ways.
    target.rjsk_clxj = Utils.findRequiredViewAsType(source, R.id.rjsk_clxj, "field 'rjsk_clxj'", TextView.class);
    // Field name, ID and description all use the same snake-case rjsk_sk name, while its stored
    // reference follows the camel-case pattern of the others.
    view = Utils.findRequiredView(source, R.id.rjsk_sk, "field 'rjsk_sk' and method 'onViewClicked'");
    target.rjsk_sk = Utils.castView(view, R.id.rjsk_sk, "field 'rjsk_sk'", LinearLayout.class);
    rjskSkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to the end, views get a listener only: the description mentions just the method,
    // no activity field is assigned, and the stored reference is the only handle kept on them.
    view = Utils.findRequiredView(source, R.id.rjsk_skje_weixin_ll, "method 'onViewClicked'");
    rjskSkjeWeixinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_skje_zhifubao_ll, "method 'onViewClicked'");
    rjskSkjeZhifubaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_skje_xianjin_ll, "method 'onViewClicked'");
    rjskSkjeXianjinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_skje_qiankuan_ll, "method 'onViewClicked'");
    rjskSkjeQiankuanLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_skje_dikouyufu_ll, "method 'onViewClicked'");
    rjskSkjeDikouyufuLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_skje_yinhangka_ll, "method 'onViewClicked'");
    rjskSkjeYinhangkaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the sqkze rows; note the ID and field spell xinjin here, while the skje and
    // syfkze rows use xianjin, and the IDs must match the layout exactly as written.
    view = Utils.findRequiredView(source, R.id.rjsk_sqkze_weixin_ll, "method 'onViewClicked'");
    rjskSqkzeWeixinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_sqkze_zhifubao_ll, "method 'onViewClicked'");
    rjskSqkzeZhifubaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_sqkze_xinjin_ll, "method 'onViewClicked'");
    rjskSqkzeXinjinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_sqkze_yinhangka_ll, "method 'onViewClicked'");
    rjskSqkzeYinhangkaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same pattern for the syfkze rows, each one routed to the shared onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.rjsk_syfkze_weixin_ll, "method 'onViewClicked'");
    rjskSyfkzeWeixinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_syfkze_zhifubao_ll, "method 'onViewClicked'");
    rjskSyfkzeZhifubaoLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_syfkze_xianjin_ll, "method 'onViewClicked'");
    rjskSyfkzeXianjinLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rjsk_syfkze_yinhangka_ll, "method 'onViewClicked'");
    rjskSyfkzeYinhangkaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // more_clxj is the last click binding; the activity can reach this view only through the View
    // passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.more_clxj, "method 'onViewClicked'");
    moreClxjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears everything the constructor set; it requires a completed constructor, since every stored
   * view is dereferenced without a null check.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled right away while the local is still used to
    // clear the activity's fields below.
    RiJieShouKuanActivity target = this.target;
    // A second unbind call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling before any other step makes the one-shot check hold even if a later step throws.
    this.target = null;

    // After these assignments any activity code that reads these fields gets null, so it must not
    // touch them once unbind has run.
    target.staffTypeTab = null;
    target.tab1LL = null;
    target.tab1TotalMoneyLL = null;
    target.tab2Ll = null;
    target.tab2TotalMoneyLL = null;
    target.choose_type_ll_inTab2 = null;
    target.choose_type_name_inTab2 = null;
    target.chengbao_hinttext = null;
    target.rjsk_ysjze2 = null;
    target.chengbao_checkedAll = null;
    target.chengbaoContent = null;
    target.chooseStaffName = null;
    target.chooseStaffLl = null;
    target.choose_ll_show_in_boss = null;
    target.chooseTypeName = null;
    target.chooseTypeLl = null;
    target.chooseTime = null;
    target.chengBaoChooseTime = null;
    target.rjskXsje = null;
    target.rjskTkje = null;
    target.rjskPdje = null;
    target.rjskSkje = null;
    target.rjskSkjeWeixin = null;
    target.rjskSkjeZhifubao = null;
    target.rjskSkjeXianjin = null;
    target.rjskSkjeQiankuan = null;
    target.rjskSkjeDikouyufu = null;
    target.rjskSkjeYinhangka = null;
    target.rjskYhje = null;
    target.rjskSqkze = null;
    target.rjskSqkzeWeixin = null;
    target.rjskSqkzeZhifubao = null;
    target.rjskSqkzeXinjin = null;
    target.rjskSqkzeYinhangka = null;
    target.rjskSyfkze = null;
    target.rjskSyfkzeWeixin = null;
    target.rjskSyfkzeZhifubao = null;
    target.rjskSyfkzeXianjin = null;
    target.rjskSyfkzeYinhangka = null;
    target.rjskYsjze = null;
    target.rjsk_yhqsy = null;
    target.rjskDayin = null;
    target.moreSkje = null;
    target.rjskSqth = null;
    target.moreSqkze = null;
    target.moreSyfkze = null;
    target.rjskYmsk = null;
    target.moreYmsk = null;
    target.rjsk_clxj = null;
    target.rjsk_sk = null;

    // Each listener captures the activity, so detaching it removes the path from the view back to
    // the activity; the stored reference is then dropped so this object holds no views either.
    chooseTypeLlInTab2View.setOnClickListener(null);
    chooseTypeLlInTab2View = null;
    chengbaoCheckedAllView.setOnClickListener(null);
    chengbaoCheckedAllView = null;
    chooseStaffLlView.setOnClickListener(null);
    chooseStaffLlView = null;
    chooseTypeLlView.setOnClickListener(null);
    chooseTypeLlView = null;
    rjskDayinView.setOnClickListener(null);
    rjskDayinView = null;
    moreSkjeView.setOnClickListener(null);
    moreSkjeView = null;
    moreSqkzeView.setOnClickListener(null);
    moreSqkzeView = null;
    moreSyfkzeView.setOnClickListener(null);
    moreSyfkzeView = null;
    moreYmskView.setOnClickListener(null);
    moreYmskView = null;
    rjskSkView.setOnClickListener(null);
    rjskSkView = null;
    // The listener-only rows are detached the same way; without the stored references kept in the
    // constructor there would be no way to reach them here.
    rjskSkjeWeixinLlView.setOnClickListener(null);
    rjskSkjeWeixinLlView = null;
    rjskSkjeZhifubaoLlView.setOnClickListener(null);
    rjskSkjeZhifubaoLlView = null;
    rjskSkjeXianjinLlView.setOnClickListener(null);
    rjskSkjeXianjinLlView = null;
    rjskSkjeQiankuanLlView.setOnClickListener(null);
    rjskSkjeQiankuanLlView = null;
    rjskSkjeDikouyufuLlView.setOnClickListener(null);
    rjskSkjeDikouyufuLlView = null;
    rjskSkjeYinhangkaLlView.setOnClickListener(null);
    rjskSkjeYinhangkaLlView = null;
    rjskSqkzeWeixinLlView.setOnClickListener(null);
    rjskSqkzeWeixinLlView = null;
    rjskSqkzeZhifubaoLlView.setOnClickListener(null);
    rjskSqkzeZhifubaoLlView = null;
    rjskSqkzeXinjinLlView.setOnClickListener(null);
    rjskSqkzeXinjinLlView = null;
    rjskSqkzeYinhangkaLlView.setOnClickListener(null);
    rjskSqkzeYinhangkaLlView = null;
    rjskSyfkzeWeixinLlView.setOnClickListener(null);
    rjskSyfkzeWeixinLlView = null;
    rjskSyfkzeZhifubaoLlView.setOnClickListener(null);
    rjskSyfkzeZhifubaoLlView = null;
    rjskSyfkzeXianjinLlView.setOnClickListener(null);
    rjskSyfkzeXianjinLlView = null;
    rjskSyfkzeYinhangkaLlView.setOnClickListener(null);
    rjskSyfkzeYinhangkaLlView = null;
    // More_clxj is detached last, matching the order in which the constructor attached listeners.
    moreClxjView.setOnClickListener(null);
    moreClxjView = null;
  }
}
