/*
 * Wires UserForgetPwdActivity's fields to views found under a root view, and routes clicks on the
 * get-code button and the submit button to onViewClicked. unbind reverses this by clearing the
 * fields and detaching both listeners, and it may run only once per binding.
 */
package com.cloud.sale.commonui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class UserForgetPwdActivity_ViewBinding implements Unbinder {
  private UserForgetPwdActivity target;

  private View forgetGetCodeView;

  private View forgetBtnView;

  public UserForgetPwdActivity_ViewBinding(UserForgetPwdActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so the layout must
    // already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public UserForgetPwdActivity_ViewBinding(final UserForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.forgetPhone = Utils.findRequiredViewAsType(source, R.id.forget_phone, "field 'forgetPhone'", EditText.class);
    target.forgetCode = Utils.findRequiredViewAsType(source, R.id.forget_code, "field 'forgetCode'", EditText.class);
    // The lookup and the cast are split so the same View can be kept in forgetGetCodeView, which
    // lets unbind remove its listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.forget_getCode, "field 'forgetGetCode' and method 'onViewClicked'");
    target.forgetGetCode = Utils.castView(view, R.id.forget_getCode, "field 'forgetGetCode'", Button.class);
    forgetGetCodeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs its own
    // double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.forgetPw1 = Utils.findRequiredViewAsType(source, R.id.forget_pw1, "field 'forgetPw1'", EditText.class);
    target.forgetPw2 = Utils.findRequiredViewAsType(source, R.id.forget_pw2, "field 'forgetPw2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_btn, "field 'forgetBtn' and method 'onViewClicked'");
    target.forgetBtn = Utils.castView(view, R.id.forget_btn, "field 'forgetBtn'", TextView.class);
    forgetBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserForgetPwdActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPhone = null;
    target.forgetCode = null;
    target.forgetGetCode = null;
    target.forgetPw1 = null;
    target.forgetPw2 = null;
    target.forgetBtn = null;

    forgetGetCodeView.setOnClickListener(null);
    forgetGetCodeView = null;
    forgetBtnView.setOnClickListener(null);
    forgetBtnView = null;
  }
}
