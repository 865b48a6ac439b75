/*
 * Connects MineFragment to its layout. The constructor looks up each view by id in the inflated
 * source, casts it to the field's type and stores it on the fragment. For clickable rows it also
 * attaches a listener that forwards to onViewClicked. Each clickable view is kept in a private
 * field here so that unbind can detach its listener later. unbind clears the fragment's fields and
 * those listeners once, and a second call throws.
 */
package com.cloud.sale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.baselib.view.CircleImageView;

/**
 * One instance binds one fragment to one view tree. The target reference also records whether the
 * binding is still live.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeat call is detected.
   */
  private MineFragment target;

  /**
   * Only clickable views are held here, in the order unbind releases them. Display-only views need
   * no entry because they carry no listener.
   */
  private View mineVideoView;
  private View mineUserHeadIvView;
  private View mineSpjcView;
  private View mineWzjcView;
  private View mineGmdyjView;
  private View mineZdkfView;
  private View mineWxkfView;
  private View mineHhrView;
  private View mineGywmView;
  private View mineDqbbView;
  private View mineHfczView;
  private View mineUseGuideView;
  private View mineLogoutView;
  private View mineZxzhView;
  private View mineYjqkView;

  /**
   * Any id missing from source makes findRequiredView throw, and the description string names the
   * field and method in the error message. The layout and the fragment must therefore stay in
   * step.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mine_video, "field 'mineVideo' and method 'onViewClicked'");
    // castView fails with the field description if the found view is not a TextView.
    target.mineVideo = Utils.castView(view, R.id.mine_video, "field 'mineVideo'", TextView.class);
    mineVideoView = view;
    // Each row gets its own debouncing listener. ButterKnife's debouncer lets one click through
    // and ignores others until the next frame, before onViewClicked applies its own double-click
    // check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_userHeadIv, "field 'mineUserHeadIv' and method 'onViewClicked'");
    target.mineUserHeadIv = Utils.castView(view, R.id.mine_userHeadIv, "field 'mineUserHeadIv'", CircleImageView.class);
    mineUserHeadIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and typed in one call and get no listener.
    target.mineCompany = Utils.findRequiredViewAsType(source, R.id.mine_company, "field 'mineCompany'", TextView.class);
    target.mineUserName = Utils.findRequiredViewAsType(source, R.id.mine_userName, "field 'mineUserName'", TextView.class);
    target.mineType = Utils.findRequiredViewAsType(source, R.id.mine_type, "field 'mineType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_spjc, "field 'mineSpjc' and method 'onViewClicked'");
    target.mineSpjc = Utils.castView(view, R.id.mine_spjc, "field 'mineSpjc'", LinearLayout.class);
    mineSpjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wzjc, "field 'mineWzjc' and method 'onViewClicked'");
    target.mineWzjc = Utils.castView(view, R.id.mine_wzjc, "field 'mineWzjc'", LinearLayout.class);
    mineWzjcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineGmdyjText = Utils.findRequiredViewAsType(source, R.id.mine_gmdyj_text, "field 'mineGmdyjText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_gmdyj, "field 'mineGmdyj' and method 'onViewClicked'");
    target.mineGmdyj = Utils.castView(view, R.id.mine_gmdyj, "field 'mineGmdyj'", LinearLayout.class);
    mineGmdyjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_zdkf, "field 'mineZdkf' and method 'onViewClicked'");
    target.mineZdkf = Utils.castView(view, R.id.mine_zdkf, "field 'mineZdkf'", LinearLayout.class);
    mineZdkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wxkf, "field 'mineWxkf' and method 'onViewClicked'");
    target.mineWxkf = Utils.castView(view, R.id.mine_wxkf, "field 'mineWxkf'", LinearLayout.class);
    mineWxkfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_hhr, "field 'mineHhr' and method 'onViewClicked'");
    target.mineHhr = Utils.castView(view, R.id.mine_hhr, "field 'mineHhr'", LinearLayout.class);
    mineHhrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_gywm, "field 'mineGywm' and method 'onViewClicked'");
    target.mineGywm = Utils.castView(view, R.id.mine_gywm, "field 'mineGywm'", LinearLayout.class);
    mineGywmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint view and the dividers are declared as plain View on the fragment, so they are
    // assigned without a cast.
    target.mineDqbbHint = Utils.findRequiredView(source, R.id.mine_dqbb_hint, "field 'mineDqbbHint'");
    view = Utils.findRequiredView(source, R.id.mine_dqbb, "field 'mineDqbb' and method 'onViewClicked'");
    target.mineDqbb = Utils.castView(view, R.id.mine_dqbb, "field 'mineDqbb'", LinearLayout.class);
    mineDqbbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.onlyBoss = Utils.findRequiredViewAsType(source, R.id.onlyBoss, "field 'onlyBoss'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_hfcz, "field 'mineHfcz' and method 'onViewClicked'");
    target.mineHfcz = Utils.castView(view, R.id.mine_hfcz, "field 'mineHfcz'", LinearLayout.class);
    mineHfczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine_hfcz_line = Utils.findRequiredView(source, R.id.mine_hfcz_line, "field 'mine_hfcz_line'");
    view = Utils.findRequiredView(source, R.id.mine_useGuide, "field 'mine_useGuide' and method 'onViewClicked'");
    // mine_useGuide is declared as View, so the found view is assigned directly without castView.
    target.mine_useGuide = view;
    mineUseGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.line_mine_useGuide = Utils.findRequiredView(source, R.id.line_mine_useGuide, "field 'line_mine_useGuide'");
    view = Utils.findRequiredView(source, R.id.mine_logout, "field 'mineLogout' and method 'onViewClicked'");
    target.mineLogout = Utils.castView(view, R.id.mine_logout, "field 'mineLogout'", TextView.class);
    mineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mine_hhr_line = Utils.findRequiredView(source, R.id.mine_hhr_line, "field 'mine_hhr_line'");
    // mine_zxzh and mine_yjqk have no field on the fragment. They are looked up only to receive
    // clicks, which onViewClicked tells apart by id.
    view = Utils.findRequiredView(source, R.id.mine_zxzh, "method 'onViewClicked'");
    mineZxzhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing mine_yjqk still fails binding even though no field depends on it, because the
    // lookup is required.
    view = Utils.findRequiredView(source, R.id.mine_yjqk, "method 'onViewClicked'");
    mineYjqkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeat
    // call fails the check below instead of running again.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are set to null so it no longer holds views from the released tree.
    target.mineVideo = null;
    target.mineUserHeadIv = null;
    target.mineCompany = null;
    target.mineUserName = null;
    target.mineType = null;
    target.mineSpjc = null;
    target.mineWzjc = null;
    target.mineGmdyjText = null;
    target.mineGmdyj = null;
    target.mineZdkf = null;
    target.mineWxkf = null;
    target.mineHhr = null;
    target.mineGywm = null;
    target.mineDqbbHint = null;
    target.mineDqbb = null;
    target.onlyBoss = null;
    target.mineHfcz = null;
    target.mine_hfcz_line = null;
    target.mine_useGuide = null;
    target.line_mine_useGuide = null;
    target.mineLogout = null;
    target.mine_hhr_line = null;

    // Each stored view has its listener removed before the reference is dropped, so none of them
    // can still call onViewClicked.
    mineVideoView.setOnClickListener(null);
    mineVideoView = null;
    mineUserHeadIvView.setOnClickListener(null);
    mineUserHeadIvView = null;
    mineSpjcView.setOnClickListener(null);
    mineSpjcView = null;
    mineWzjcView.setOnClickListener(null);
    mineWzjcView = null;
    mineGmdyjView.setOnClickListener(null);
    mineGmdyjView = null;
    mineZdkfView.setOnClickListener(null);
    mineZdkfView = null;
    mineWxkfView.setOnClickListener(null);
    mineWxkfView = null;
    mineHhrView.setOnClickListener(null);
    mineHhrView = null;
    mineGywmView.setOnClickListener(null);
    mineGywmView = null;
    mineDqbbView.setOnClickListener(null);
    mineDqbbView = null;
    mineHfczView.setOnClickListener(null);
    mineHfczView = null;
    mineUseGuideView.setOnClickListener(null);
    mineUseGuideView = null;
    mineLogoutView.setOnClickListener(null);
    mineLogoutView = null;
    mineZxzhView.setOnClickListener(null);
    mineZxzhView = null;
    mineYjqkView.setOnClickListener(null);
    mineYjqkView = null;
  }
}
