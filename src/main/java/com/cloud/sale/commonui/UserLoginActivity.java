/*
 * Login screen that prefills the account and password saved in SharedCacheUtil, lets the user
 * toggle password visibility, and requires the agreement image to be ticked before logging in. The
 * isChecked flag, flipped by taps on registerRatioBtn, is the first gate on the login click. After
 * it passes, empty-account and empty-password checks run before UserPresenter.login. Other taps
 * open the forgot-password page, the register page, or a web page for the user agreement or the
 * privacy policy.
 */
package com.cloud.sale.commonui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.presenter.UserPresenter;
import com.cloud.sale.util.SharedCacheUtil;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;

public class UserLoginActivity extends BaseSubActivity {

    @BindView(R.id.login_userName)
    EditText loginUserName;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.forget_pw)
    TextView forgetPw;
    @BindView(R.id.login_bn)
    TextView loginBn;

    private UserPresenter userPresenter;
    @BindView(R.id.resgister_eye)
    CheckBox resgisterEye;
    @BindView(R.id.register_bn)
    TextView registerBn;
    @BindView(R.id.register_user_ratioBtn)
    ImageView registerRatioBtn;
    @BindView(R.id.resgister_user_xieyi)
    TextView resgister_user_xieyi;
    @BindView(R.id.resgister_yinsi_xieyi)
    TextView resgister_yinsi_xieyi;
    /**
     * Starts false, so every new page needs a tap on the agreement image before login is allowed.
     */
    boolean isChecked = false;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_user_login;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // Both values are read from the application context under the keys userName and password;
        // the saved password ends up in the variable named account.
        String userName = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "userName");
        String account = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "password");
        // Built with no UserAction, unlike the register and forgot-password pages.
        userPresenter = new UserPresenter();
        resgisterEye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The listener only changes how the text is drawn; the field's content is
                // unchanged, so login reads the same string either way.
                if (b) {
                    //当CheckBox被选中，实现TextView用于显示文本
                    //CheckBox用于文本显示密码可见设置。 当CheckBox未被选中的时候，隐藏
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //这个是文本隐藏的设置
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // The password is filled only when a saved user name exists; with an empty name both
        // fields stay blank.
        if (!TextUtils.isEmpty(userName)) {
            loginUserName.setText(userName);
            loginUserName.setSelection(userName.length());//将光标移至文字末尾
            password.setText(account);
            password.setSelection(account.length());//将光标移至文字末尾
        }
        // The underline flag is added to the existing flag set.
        resgister_user_xieyi.getPaint().setFlags(resgister_user_xieyi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        resgister_yinsi_xieyi.getPaint().setFlags(resgister_yinsi_xieyi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }


    @OnClick({R.id.register_user_ratioBtn, R.id.resgister_user_xieyi, R.id.resgister_yinsi_xieyi, R.id.forget_pw, R.id.login_bn, R.id.register_bn})
    public void onViewClicked(View view) {
        // Drops a click that DoubleClickUtil treats as a repeat before any branch runs.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.forget_pw:
                ActivityUtils.UserForgetPwdActivity(activity);
                break;
            case R.id.login_bn:
                // Checked before the fields are read, so nothing is validated or sent until the
                // agreement is accepted.
                if (!isChecked) {
                    ToastUtils.showErrorToast("请先阅读并同意用户协议");
                    return;
                }
                String userName = loginUserName.getText().toString();
                String pwd = password.getText().toString();
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showErrorToast("账号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showErrorToast("密码不能为空");
                    return;
                }
                // Reached only when the agreement is ticked and both fields are non-empty. The
                // text is not trimmed, so an account made of spaces, such as "  ", passes
                // TextUtils.isEmpty.
                userPresenter.login(userName, pwd, activity,null);
                break;
            case R.id.register_bn:
                ActivityUtils.UserRegisterActivity(activity);
                break;
            case R.id.register_user_ratioBtn:
                // Each tap flips the flag and swaps the image between the pressed and normal
                // checkbox drawables, so the image tracks isChecked.
                isChecked = !isChecked;
                registerRatioBtn.setImageResource(isChecked ? R.drawable.ic_checkbox_pressed_white : R.drawable.ic_checkbox_normal);
                break;
            case R.id.resgister_user_xieyi:
                ActivityUtils.WebViewActivity(activity, "用户协议", "http://www.vendor.example/app/agreement.html");
                break;
            case R.id.resgister_yinsi_xieyi:
                ActivityUtils.WebViewActivity(activity, "隐私政策", "http://www.vendor.example/app/privacy.html");
                break;
        }
    }
}
