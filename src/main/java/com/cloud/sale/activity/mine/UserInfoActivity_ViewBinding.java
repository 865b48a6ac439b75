package com.cloud.sale.activity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.baselib.view.CircleImageView;

/**
 * Binds UserInfoActivity's views; clicks on 3 of them go to onViewClicked(). unbind() clears the
 * fields and detaches the listeners.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View userinfoHeadLlClickView;
  private View userinfoNameLlClickView;
  private View userinfoPhoneLlClickView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    target.userinfoHead = Utils.findRequiredViewAsType(source, R.id.userinfo_Head, "field 'userinfoHead'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.userinfo_head_ll, "field 'userinfoHeadLl' and method 'onViewClicked'");
    target.userinfoHeadLl = Utils.castView(view, R.id.userinfo_head_ll, "field 'userinfoHeadLl'", LinearLayout.class);
    userinfoHeadLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userinfoName = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'userinfoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_name_ll, "field 'userinfoNameLl' and method 'onViewClicked'");
    target.userinfoNameLl = Utils.castView(view, R.id.userinfo_name_ll, "field 'userinfoNameLl'", LinearLayout.class);
    userinfoNameLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userinfoPhone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'userinfoPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_phone_ll, "field 'userinfoPhoneLl' and method 'onViewClicked'");
    target.userinfoPhoneLl = Utils.castView(view, R.id.userinfo_phone_ll, "field 'userinfoPhoneLl'", LinearLayout.class);
    userinfoPhoneLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoHead = null;
    target.userinfoHeadLl = null;
    target.userinfoName = null;
    target.userinfoNameLl = null;
    target.userinfoPhone = null;
    target.userinfoPhoneLl = null;

    userinfoHeadLlClickView.setOnClickListener(null);
    userinfoHeadLlClickView = null;
    userinfoNameLlClickView.setOnClickListener(null);
    userinfoNameLlClickView = null;
    userinfoPhoneLlClickView.setOnClickListener(null);
    userinfoPhoneLlClickView = null;
  }
}
