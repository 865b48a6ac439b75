/*
 * Connects JiFenFragment's annotated fields and its onViewClicked handler to views found in an
 * inflated layout. The constructor looks up each required view, casts it and assigns it to the
 * fragment. For the six clickable views it also attaches a debouncing listener that forwards the
 * click to onViewClicked, and keeps a reference to each view so unbind can detach the listener.
 * unbind clears the fragment's view fields and those listeners, and may only run once per binding.
 */
package com.cloud.sale.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class JiFenFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; the first unbind sets it to null.
   */
  private JiFenFragment target;

  /**
   * Views that received click listeners, kept only so unbind can remove those listeners.
   */
  private View tuijianWeixinView;
  private View tuijianPenyouquanView;
  private View tuijianNumView;
  private View finishDayMissionView;
  private View tvMineJifenJiluView;
  private View tvJihuoStaffView;

  public JiFenFragment_ViewBinding(final JiFenFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method from the description string
    // when the id is missing from the layout. castView fails the same way if the view is not a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.tuijian_weixin, "field 'tuijianWeixin' and method 'onViewClicked'");
    target.tuijianWeixin = Utils.castView(view, R.id.tuijian_weixin, "field 'tuijianWeixin'", LinearLayout.class);
    tuijianWeixinView = view;
    // DebouncingOnClickListener forwards the click to doClick. All six listeners call the same
    // onViewClicked, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuijian_penyouquan, "field 'tuijianPenyouquan' and method 'onViewClicked'");
    target.tuijianPenyouquan = Utils.castView(view, R.id.tuijian_penyouquan, "field 'tuijianPenyouquan'", LinearLayout.class);
    tuijianPenyouquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step and need no listener reference.
    target.tuijianContent = Utils.findRequiredViewAsType(source, R.id.tuijian_content, "field 'tuijianContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tuijian_num, "field 'tuijianNum' and method 'onViewClicked'");
    target.tuijianNum = Utils.castView(view, R.id.tuijian_num, "field 'tuijianNum'", TextView.class);
    tuijianNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_mine_jifen_value = Utils.findRequiredViewAsType(source, R.id.tv_mine_jifen_value, "field 'tv_mine_jifen_value'", TextView.class);
    target.tv_day_mission_finish_cnt = Utils.findRequiredViewAsType(source, R.id.tv_day_mission_finish_cnt, "field 'tv_day_mission_finish_cnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_day_mission, "field 'finish_day_mission' and method 'onViewClicked'");
    target.finish_day_mission = Utils.castView(view, R.id.finish_day_mission, "field 'finish_day_mission'", TextView.class);
    finishDayMissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_jifen_jilu, "field 'tv_mine_jifen_jilu' and method 'onViewClicked'");
    target.tv_mine_jifen_jilu = Utils.castView(view, R.id.tv_mine_jifen_jilu, "field 'tv_mine_jifen_jilu'", TextView.class);
    tvMineJifenJiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.luck_mission_list = Utils.findRequiredViewAsType(source, R.id.luck_mission_list, "field 'luck_mission_list'", RecyclerView.class);
    target.day_mission_list = Utils.findRequiredViewAsType(source, R.id.day_mission_list, "field 'day_mission_list'", RecyclerView.class);
    // tv_jihuo_staff is bound only for its click, so no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.tv_jihuo_staff, "method 'onViewClicked'");
    tvJihuoStaffView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tuijianWeixin = null;
    target.tuijianPenyouquan = null;
    target.tuijianContent = null;
    target.tuijianNum = null;
    target.tv_mine_jifen_value = null;
    target.tv_day_mission_finish_cnt = null;
    target.finish_day_mission = null;
    target.tv_mine_jifen_jilu = null;
    target.luck_mission_list = null;
    target.day_mission_list = null;

    // Each listener is detached before the reference is dropped, so the views no longer forward
    // clicks to this fragment.
    tuijianWeixinView.setOnClickListener(null);
    tuijianWeixinView = null;
    tuijianPenyouquanView.setOnClickListener(null);
    tuijianPenyouquanView = null;
    tuijianNumView.setOnClickListener(null);
    tuijianNumView = null;
    finishDayMissionView.setOnClickListener(null);
    finishDayMissionView = null;
    tvMineJifenJiluView.setOnClickListener(null);
    tvMineJifenJiluView = null;
    tvJihuoStaffView.setOnClickListener(null);
    tvJihuoStaffView = null;
  }
}
