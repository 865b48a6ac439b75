/*
 * Binds UserRegisterActivity's nine view fields from a root view and attaches a debouncing click
 * listener to each of its five clickable views. All five listeners route to onViewClicked, which
 * tells them apart by view id. Each clickable view is also kept in a private field so unbind can
 * detach its listener after the activity's fields are cleared. A binding is single-use: unbind
 * clears target first and throws if called again.
 */
package com.cloud.sale.commonui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class UserRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private UserRegisterActivity target;

  private View resgisterGetCodeView;

  private View resgisterBnView;

  private View resgisterUserXieyiView;

  private View resgisterYinsiXieyiView;

  private View registerRatioBtnView;

  public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
    // Uses the activity's decor view as the lookup root, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  public UserRegisterActivity_ViewBinding(final UserRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time, using the quoted field description, if the id is
    // missing or the view has another type.
    target.resgisterUsername = Utils.findRequiredViewAsType(source, R.id.resgister_username, "field 'resgisterUsername'", EditText.class);
    target.resgisterCode = Utils.findRequiredViewAsType(source, R.id.resgister_code, "field 'resgisterCode'", EditText.class);
    // For clickable views the lookup and the cast are split, so the same View can be stored for
    // unbind and also given the listener.
    view = Utils.findRequiredView(source, R.id.resgister_getCode, "field 'resgisterGetCode' and method 'onViewClicked'");
    target.resgisterGetCode = Utils.castView(view, R.id.resgister_getCode, "field 'resgisterGetCode'", TextView.class);
    resgisterGetCodeView = view;
    // Each listener forwards the clicked view, so onViewClicked separates the five views by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.resgisterPassword = Utils.findRequiredViewAsType(source, R.id.resgister_password, "field 'resgisterPassword'", EditText.class);
    target.resgisterPassword1 = Utils.findRequiredViewAsType(source, R.id.resgister_password1, "field 'resgisterPassword1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.resgister_bn, "field 'resgisterBn' and method 'onViewClicked'");
    target.resgisterBn = Utils.castView(view, R.id.resgister_bn, "field 'resgisterBn'", TextView.class);
    resgisterBnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resgister_user_xieyi, "field 'resgister_user_xieyi' and method 'onViewClicked'");
    target.resgister_user_xieyi = Utils.castView(view, R.id.resgister_user_xieyi, "field 'resgister_user_xieyi'", TextView.class);
    resgisterUserXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.resgister_yinsi_xieyi, "field 'resgister_yinsi_xieyi' and method 'onViewClicked'");
    target.resgister_yinsi_xieyi = Utils.castView(view, R.id.resgister_yinsi_xieyi, "field 'resgister_yinsi_xieyi'", TextView.class);
    resgisterYinsiXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement toggle is bound as an ImageView, which matches the setImageResource calls the
    // activity makes on it.
    view = Utils.findRequiredView(source, R.id.register_user_ratioBtn, "field 'registerRatioBtn' and method 'onViewClicked'");
    target.registerRatioBtn = Utils.castView(view, R.id.register_user_ratioBtn, "field 'registerRatioBtn'", ImageView.class);
    registerRatioBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserRegisterActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set back to null, so activity code that runs after unbind sees null
    // views.
    target.resgisterUsername = null;
    target.resgisterCode = null;
    target.resgisterGetCode = null;
    target.resgisterPassword = null;
    target.resgisterPassword1 = null;
    target.resgisterBn = null;
    target.resgister_user_xieyi = null;
    target.resgister_yinsi_xieyi = null;
    target.registerRatioBtn = null;

    // Removing each listener stops a late click from reaching onViewClicked on an unbound
    // activity.
    resgisterGetCodeView.setOnClickListener(null);
    resgisterGetCodeView = null;
    resgisterBnView.setOnClickListener(null);
    resgisterBnView = null;
    resgisterUserXieyiView.setOnClickListener(null);
    resgisterUserXieyiView = null;
    resgisterYinsiXieyiView.setOnClickListener(null);
    resgisterYinsiXieyiView = null;
    registerRatioBtnView.setOnClickListener(null);
    registerRatioBtnView = null;
  }
}
