/*
 * Binds UserInfoChangeActivity's edit field and save button by id. Debounced clicks on the button
 * go to the no-argument onViewClicked. The button's view is kept here so unbind can remove its
 * listener. unbind nulls both fields and throws if it is called twice.
 */
package com.cloud.sale.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.baselib.view.ClearableTextView;

public class UserInfoChangeActivity_ViewBinding implements Unbinder {
  private UserInfoChangeActivity target;

  private View userInfoSaveClickView;

  public UserInfoChangeActivity_ViewBinding(UserInfoChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoChangeActivity_ViewBinding(final UserInfoChangeActivity target, View source) {
    this.target = target;

    target.userInfoChangeEt = Utils.findRequiredViewAsType(source, R.id.user_info_change_et, "field 'userInfoChangeEt'", ClearableTextView.class);
    View view;
    // The untyped view is kept for the listener, then cast to TextView for the field; a missing id
    // or a wrong type throws with the given description.
    view = Utils.findRequiredView(source, R.id.userInfo_save, "field 'userInfoSave' and method 'onViewClicked'");
    target.userInfoSave = Utils.castView(view, R.id.userInfo_save, "field 'userInfoSave'", TextView.class);
    userInfoSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userInfoChangeEt = null;
    target.userInfoSave = null;

    // Removing the listener drops its reference to the activity, and nulling the field lets this
    // binding release the view.
    userInfoSaveClickView.setOnClickListener(null);
    userInfoSaveClickView = null;
  }
}
