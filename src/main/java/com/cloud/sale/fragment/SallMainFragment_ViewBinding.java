/*
 * Attaches the home screen's views to the fragment. For each id it finds the view in the given
 * root, casts it to the field's declared class and stores it. For the clickable views it also sets
 * a debounced listener that passes the clicked view to the fragment's one handler. Twenty fragment
 * fields are filled, while the two title views take clicks but fill no field. The binding must
 * exist before the fragment reads those fields, and unbind() undoes it once.
 */
package com.cloud.sale.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.amap.api.maps.TextureMapView;
import com.cloud.sale.view.RatioRelativeLayout;
import com.cloud.sale.view.RoundShadowLayout;

/**
 * Binds SallMainFragment's views; clicks on 13 of them go to onViewClicked().
 * ButterKnife.bind(target, view) calls the (target, View) constructor. unbind() clears the fields
 * and detaches the listeners.
 */
public class SallMainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings are already gone.
   */
  private SallMainFragment target;

  /**
   * One reference per clickable view, kept so unbind() can remove every listener, including those
   * of the two title views that have no field in the fragment.
   */
  private View baifangCountClickView;
  private View jiaozhengClickView;
  private View tianjiakehuClickView;
  private View xuanzeluxianClickView;
  private View baifangrenwuClickView;
  private View jiaoyiCountClickView;
  private View peisongrenwuClickView;
  private View rankLlClickView;
  private View jindianClickView;
  private View dakaShangbanClickView;
  private View dakaXiabanClickView;
  private View baifangTitleClickView;
  private View jiaoyiTitleClickView;

  /**
   * source is the root to search. Every id below must exist in it; if a lookup fails, the
   * exception ends the constructor there and the views bound before it stay assigned.
   */
  public SallMainFragment_ViewBinding(final SallMainFragment target, View source) {
    this.target = target;

    View view;
    // The same local view is reused for each clickable lookup, and its value is copied into a
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.baifang_count, "field 'baifangCount' and method 'onViewClicked'");
    target.baifangCount = Utils.castView(view, R.id.baifang_count, "field 'baifangCount'", TextView.class);
    baifangCountClickView = view;
    // Each listener captures the fragment and forwards the clicked view. The shared handler must
    // tell the sources apart, and they include TextView, ImageView and LinearLayout instances.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaozheng, "field 'jiaozheng' and method 'onViewClicked'");
    // Cast to ImageView, unlike the text views around it, so the handler cannot treat every source
    // as a TextView.
    target.jiaozheng = Utils.castView(view, R.id.jiaozheng, "field 'jiaozheng'", ImageView.class);
    jiaozhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The map view is only bound here; nothing in this class drives it.
    target.baseMapview = Utils.findRequiredViewAsType(source, R.id.base_mapview, "field 'baseMapview'", TextureMapView.class);
    // The banner pager and its two wrappers are plain fields with no click handling.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.adRoot = Utils.findRequiredViewAsType(source, R.id.adRoot, "field 'adRoot'", RatioRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tianjiakehu, "field 'tianjiakehu' and method 'onViewClicked'");
    target.tianjiakehu = Utils.castView(view, R.id.tianjiakehu, "field 'tianjiakehu'", TextView.class);
    tianjiakehuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xuanzeluxian, "field 'xuanzeluxian' and method 'onViewClicked'");
    target.xuanzeluxian = Utils.castView(view, R.id.xuanzeluxian, "field 'xuanzeluxian'", TextView.class);
    xuanzeluxianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.baifangrenwu, "field 'baifangrenwu' and method 'onViewClicked'");
    target.baifangrenwu = Utils.castView(view, R.id.baifangrenwu, "field 'baifangrenwu'", TextView.class);
    baifangrenwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiaoyi_count, "field 'jiaoyiCount' and method 'onViewClicked'");
    target.jiaoyiCount = Utils.castView(view, R.id.jiaoyi_count, "field 'jiaoyiCount'", TextView.class);
    jiaoyiCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count text is bound separately from the clickable peisongrenwu view below and gets no
    // listener.
    target.peisongrenwuCount = Utils.findRequiredViewAsType(source, R.id.peisongrenwu_count, "field 'peisongrenwuCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.peisongrenwu, "field 'peisongrenwu' and method 'onViewClicked'");
    target.peisongrenwu = Utils.castView(view, R.id.peisongrenwu, "field 'peisongrenwu'", TextView.class);
    peisongrenwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands on its own, so the order of lookups does not change the result unless one
    // of them fails.
    target.peisongrenwuLL = Utils.findRequiredViewAsType(source, R.id.peisongrenwuLL, "field 'peisongrenwuLL'", RelativeLayout.class);
    // rankIv and rankTv take no clicks here; only rankLl is wired to the handler.
    target.rankIv = Utils.findRequiredViewAsType(source, R.id.rankIv, "field 'rankIv'", ImageView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rankTv, "field 'rankTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rankLl, "field 'rankLl' and method 'onViewClicked'");
    // Cast to LinearLayout, so the layout must declare this id on a LinearLayout or a subclass, or
    // binding throws.
    target.rankLl = Utils.castView(view, R.id.rankLl, "field 'rankLl'", LinearLayout.class);
    rankLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.adRootRound = Utils.findRequiredViewAsType(source, R.id.adRootRound, "field 'adRootRound'", RoundShadowLayout.class);
    view = Utils.findRequiredView(source, R.id.jindian, "field 'jindian' and method 'onViewClicked'");
    target.jindian = Utils.castView(view, R.id.jindian, "field 'jindian'", LinearLayout.class);
    jindianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right1 is bound only, with no listener.
    target.right1 = Utils.findRequiredViewAsType(source, R.id.right1, "field 'right1'", LinearLayout.class);
    // dakaShangban and dakaXiaban each get their own listener but share the one handler with the
    // rest.
    view = Utils.findRequiredView(source, R.id.daka_shangban, "field 'dakaShangban' and method 'onViewClicked'");
    target.dakaShangban = Utils.castView(view, R.id.daka_shangban, "field 'dakaShangban'", TextView.class);
    dakaShangbanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.daka_xiaban, "field 'dakaXiaban' and method 'onViewClicked'");
    target.dakaXiaban = Utils.castView(view, R.id.daka_xiaban, "field 'dakaXiaban'", TextView.class);
    dakaXiabanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a listener is set. The message names just the method, and the view is kept only in this
    // binding, so the fragment cannot reach it as a field.
    view = Utils.findRequiredView(source, R.id.baifang_title, "method 'onViewClicked'");
    baifangTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same as the title above: the listener is set, but no fragment field is filled.
    view = Utils.findRequiredView(source, R.id.jiaoyi_title, "method 'onViewClicked'");
    jiaoyiTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SallMainFragment target = this.target;
    // The check comes before any clearing, so a repeat call throws here instead of failing later
    // on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fragment fields are nulled, including those without listeners, so the fragment
    // keeps no view references.
    target.baifangCount = null;
    target.jiaozheng = null;
    target.baseMapview = null;
    target.viewPager = null;
    target.adRoot = null;
    target.tianjiakehu = null;
    target.xuanzeluxian = null;
    target.baifangrenwu = null;
    target.jiaoyiCount = null;
    target.peisongrenwuCount = null;
    target.peisongrenwu = null;
    target.peisongrenwuLL = null;
    target.rankIv = null;
    target.rankTv = null;
    target.rankLl = null;
    target.adRootRound = null;
    target.jindian = null;
    target.right1 = null;
    target.dakaShangban = null;
    target.dakaXiaban = null;

    // Listeners are removed, and the references dropped, in the same order they were set.
    baifangCountClickView.setOnClickListener(null);
    baifangCountClickView = null;
    jiaozhengClickView.setOnClickListener(null);
    jiaozhengClickView = null;
    tianjiakehuClickView.setOnClickListener(null);
    tianjiakehuClickView = null;
    xuanzeluxianClickView.setOnClickListener(null);
    xuanzeluxianClickView = null;
    baifangrenwuClickView.setOnClickListener(null);
    baifangrenwuClickView = null;
    jiaoyiCountClickView.setOnClickListener(null);
    jiaoyiCountClickView = null;
    peisongrenwuClickView.setOnClickListener(null);
    peisongrenwuClickView = null;
    rankLlClickView.setOnClickListener(null);
    rankLlClickView = null;
    jindianClickView.setOnClickListener(null);
    jindianClickView = null;
    dakaShangbanClickView.setOnClickListener(null);
    dakaShangbanClickView = null;
    dakaXiabanClickView.setOnClickListener(null);
    dakaXiabanClickView = null;
    // The title views are cleared only here, because the fragment never held them.
    baifangTitleClickView.setOnClickListener(null);
    baifangTitleClickView = null;
    jiaoyiTitleClickView.setOnClickListener(null);
    jiaoyiTitleClickView = null;
  }
}
