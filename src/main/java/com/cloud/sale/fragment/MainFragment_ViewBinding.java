/*
 * Binds the views of MainFragment's layout into the fragment's fields and sends clicks on seven of
 * them to the fragment's single onViewClicked method. unbind undoes all of this. The constructor
 * looks up each view by resource ID inside the given root view and casts it when the field has a
 * specific type. It also keeps its own reference to every view that gets a listener. unbind may
 * run once after construction: it clears the fragment's fields, then detaches the listeners
 * through those kept references.
 */
package com.cloud.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.baselib.view.CircleIndicator;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private MainFragment target;

  /**
   * This field and the other view fields below each hold a view that received a click listener, so
   * unbind can still reach it after the fragment's own fields are nulled.
   */
  private View view2131231305;

  private View view2131231162;

  private View view2131231417;

  private View view2131230786;

  private View view2131231115;

  private View view2131231114;

  private View view2131230764;

  /**
   * source must be the inflated root holding every listed ID. A missing view, or one of the wrong
   * type, makes the lookup throw with the quoted field description in the message, and the fields
   * assigned before that point stay set.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup, before its cast, storage and listener
    // assignment.
    View view;
    target.mainDate = Utils.findRequiredViewAsType(source, R.id.main_date, "field 'mainDate'", TextView.class);
    target.mainSaleMoney = Utils.findRequiredViewAsType(source, R.id.main_saleMoney, "field 'mainSaleMoney'", TextView.class);
    target.mainCost = Utils.findRequiredViewAsType(source, R.id.main_cost, "field 'mainCost'", TextView.class);
    target.mainProfit = Utils.findRequiredViewAsType(source, R.id.main_profit, "field 'mainProfit'", TextView.class);
    target.mainProfitRate = Utils.findRequiredViewAsType(source, R.id.main_profitRate, "field 'mainProfitRate'", TextView.class);
    // Clickable views are fetched untyped first, so the same View instance can be cast into the
    // field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.main_JYRL, "field 'mainJYRL' and method 'onViewClicked'");
    target.mainJYRL = Utils.castView(view, R.id.main_JYRL, "field 'mainJYRL'", RelativeLayout.class);
    view2131231305 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a posted task
    // re-enables them, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call this same method with the clicked view, so onViewClicked has to
        // tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    target.mainTodayHz = Utils.findRequiredViewAsType(source, R.id.main_todayHz, "field 'mainTodayHz'", TextView.class);
    target.mainRv1 = Utils.findRequiredViewAsType(source, R.id.main_rv1, "field 'mainRv1'", RecyclerView.class);
    target.mainRv2 = Utils.findRequiredViewAsType(source, R.id.main_rv2, "field 'mainRv2'", RecyclerView.class);
    // The ViewPager gets a click listener as well, so it is cast and stored like the layout views.
    view = Utils.findRequiredView(source, R.id.main_viewPager, "field 'mainViewPager' and method 'onViewClicked'");
    target.mainViewPager = Utils.castView(view, R.id.main_viewPager, "field 'mainViewPager'", ViewPager.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.main_viewPagerIndicator, "field 'mainViewPagerIndicator'", CircleIndicator.class);
    target.mainShenheCount = Utils.findRequiredViewAsType(source, R.id.main_shenhe_count, "field 'mainShenheCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_more_shenhe, "field 'mainMoreShenhe' and method 'onViewClicked'");
    target.mainMoreShenhe = Utils.castView(view, R.id.main_more_shenhe, "field 'mainMoreShenhe'", LinearLayout.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainZhipaiCount = Utils.findRequiredViewAsType(source, R.id.main_zhipai_count, "field 'mainZhipaiCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_more_zhipai, "field 'mainMoreZhipai' and method 'onViewClicked'");
    target.mainMoreZhipai = Utils.castView(view, R.id.main_more_zhipai, "field 'mainMoreZhipai'", LinearLayout.class);
    view2131231114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainShoukuanCount = Utils.findRequiredViewAsType(source, R.id.main_shoukuan_count, "field 'mainShoukuanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_more_shoukuan, "field 'mainMoreShoukuan' and method 'onViewClicked'");
    target.mainMoreShoukuan = Utils.castView(view, R.id.main_more_shoukuan, "field 'mainMoreShoukuan'", LinearLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adRl = Utils.findRequiredViewAsType(source, R.id.adRl, "field 'adRl'", RelativeLayout.class);
    // findFactory and jinDianView are plain View fields, so they are assigned without a cast.
    view = Utils.findRequiredView(source, R.id.findFactory, "field 'findFactory' and method 'onViewClicked'");
    target.findFactory = view;
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jinDian, "field 'jinDianView' and method 'onViewClicked'");
    target.jinDianView = view;
    view2131230786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the fragment holding no views once its view hierarchy is gone.
    target.mainDate = null;
    target.mainSaleMoney = null;
    target.mainCost = null;
    target.mainProfit = null;
    target.mainProfitRate = null;
    target.mainJYRL = null;
    target.mainTodayHz = null;
    target.mainRv1 = null;
    target.mainRv2 = null;
    target.mainViewPager = null;
    target.mainViewPagerIndicator = null;
    target.mainShenheCount = null;
    target.mainMoreShenhe = null;
    target.mainZhipaiCount = null;
    target.mainMoreZhipai = null;
    target.mainShoukuanCount = null;
    target.mainMoreShoukuan = null;
    target.adRl = null;
    target.findFactory = null;
    target.jinDianView = null;

    // Listeners are removed through the stored references, because the fragment's own fields were
    // already nulled above.
    view2131231305.setOnClickListener(null);
    view2131231305 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
