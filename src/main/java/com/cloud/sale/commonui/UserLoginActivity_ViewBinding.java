/*
 * Connects the login screen's layout to its activity. Each lookup finds a view by id in the source
 * tree, casts it to the field's type and stores it in the activity, and each of the clickable
 * views also gets a debounced listener. They all share the activity's one handler, which receives
 * the clicked View and has to tell the sources apart itself. The binding must be built before the
 * activity reads those fields, and unbind() may run only once.
 */
package com.cloud.sale.commonui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds UserLoginActivity's views; clicks on 6 of them go to onViewClicked(). unbind() clears the
 * fields and detaches the listeners.
 */
public class UserLoginActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind() can clear the activity's fields. unbind() sets it to null, which also marks
   * the binding as spent.
   */
  private UserLoginActivity target;

  /**
   * Each clickable view is kept here as well as in the activity, so its listener can still be
   * removed after the activity's fields are nulled.
   */
  private View forgetPwClickView;
  private View loginBnClickView;
  private View registerBnClickView;
  private View registerUserRatioBtnClickView;
  private View resgisterUserXieyiClickView;
  private View resgisterYinsiXieyiClickView;

  /**
   * Uses the window's decor view as the root, so each id only has to exist somewhere in the
   * activity's content.
   */
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time when the id is absent or the view is of another
    // class. The text argument names the field in that error.
    target.loginUserName = Utils.findRequiredViewAsType(source, R.id.login_userName, "field 'loginUserName'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    View view;
    // A clickable view is looked up once as a plain View and then cast for the field, so the
    // listener and the field refer to the same object.
    view = Utils.findRequiredView(source, R.id.forget_pw, "field 'forgetPw' and method 'onViewClicked'");
    target.forgetPw = Utils.castView(view, R.id.forget_pw, "field 'forgetPw'", TextView.class);
    forgetPwClickView = view;
    // The debounced listener passes the clicked view p0 on unchanged to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bn, "field 'loginBn' and method 'onViewClicked'");
    target.loginBn = Utils.castView(view, R.id.login_bn, "field 'loginBn'", TextView.class);
    loginBnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The eye toggle gets no listener here, so any reaction to it must be wired in the activity.
    target.resgisterEye = Utils.findRequiredViewAsType(source, R.id.resgister_eye, "field 'resgisterEye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_bn, "field 'registerBn' and method 'onViewClicked'");
    target.registerBn = Utils.castView(view, R.id.register_bn, "field 'registerBn'", TextView.class);
    registerBnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_user_ratioBtn, "field 'registerRatioBtn' and method 'onViewClicked'");
    target.registerRatioBtn = Utils.castView(view, R.id.register_user_ratioBtn, "field 'registerRatioBtn'", ImageView.class);
    registerUserRatioBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resgister_user_xieyi, "field 'resgister_user_xieyi' and method 'onViewClicked'");
    target.resgister_user_xieyi = Utils.castView(view, R.id.resgister_user_xieyi, "field 'resgister_user_xieyi'", TextView.class);
    resgisterUserXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resgister_yinsi_xieyi, "field 'resgister_yinsi_xieyi' and method 'onViewClicked'");
    target.resgister_yinsi_xieyi = Utils.castView(view, R.id.resgister_yinsi_xieyi, "field 'resgister_yinsi_xieyi'", TextView.class);
    resgisterYinsiXieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserLoginActivity target = this.target;
    // A second unbind() call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields; touching them afterwards gives a NullPointerException.
    target.loginUserName = null;
    target.password = null;
    target.forgetPw = null;
    target.loginBn = null;
    target.resgisterEye = null;
    target.registerBn = null;
    target.registerRatioBtn = null;
    target.resgister_user_xieyi = null;
    target.resgister_yinsi_xieyi = null;

    // Removing each listener also drops the reference to the activity that the anonymous listener
    // captured.
    forgetPwClickView.setOnClickListener(null);
    forgetPwClickView = null;
    loginBnClickView.setOnClickListener(null);
    loginBnClickView = null;
    registerBnClickView.setOnClickListener(null);
    registerBnClickView = null;
    registerUserRatioBtnClickView.setOnClickListener(null);
    registerUserRatioBtnClickView = null;
    resgisterUserXieyiClickView.setOnClickListener(null);
    resgisterUserXieyiClickView = null;
    resgisterYinsiXieyiClickView.setOnClickListener(null);
    resgisterYinsiXieyiClickView = null;
  }
}
