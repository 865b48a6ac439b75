/*
 * Registration screen where the user enters an account, requests a verification code, types two
 * passwords and submits. A get-code request goes straight to UserPresenter. A submit first
 * requires the agreement image to be ticked through isChecked. The presenter's getCodeSuccess
 * callback starts a 60-second countdown on the get-code label, and onDestroy cancels that timer.
 */
package com.cloud.sale.commonui;

import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.presenter.UserPresenter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;

public class UserRegisterActivity extends BaseSubActivity {

    @BindView(R.id.resgister_username)
    EditText resgisterUsername;
    @BindView(R.id.resgister_code)
    EditText resgisterCode;
    @BindView(R.id.resgister_getCode)
    TextView resgisterGetCode;
    @BindView(R.id.resgister_password)
    EditText resgisterPassword;
    @BindView(R.id.resgister_password1)
    EditText resgisterPassword1;
    @BindView(R.id.resgister_bn)
    TextView resgisterBn;
    @BindView(R.id.resgister_user_xieyi)
    TextView resgister_user_xieyi;
    @BindView(R.id.resgister_yinsi_xieyi)
    TextView resgister_yinsi_xieyi;
    @BindView(R.id.register_user_ratioBtn)
    ImageView registerRatioBtn;
    private UserPresenter userPrenter;
    private TimeCount timeCount;
    /**
     * Toggled by taps on registerRatioBtn; a false value blocks only the submit click, not the
     * code request.
     */
    boolean isChecked = false;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_user_resgister;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("注册账号");
        // Only getCodeSuccess is overridden, so this page reacts to no other presenter result.
        userPrenter = new UserPresenter(new UserPresenter.UserAction() {
            @Override
            public void getCodeSuccess() {
                super.getCodeSuccess();
                // 60 000 ms with 1 000 ms ticks, the same countdown as the forgot-password page.
                timeCount = new TimeCount(1000 * 60, 1000);
                timeCount.start();
            }
        });
        // OR-ing UNDERLINE_TEXT_FLAG into the current flags underlines the agreement and privacy
        // labels without dropping the other paint flags.
        resgister_user_xieyi.getPaint().setFlags(resgister_user_xieyi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线

        resgister_yinsi_xieyi.getPaint().setFlags(resgister_yinsi_xieyi.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
    }

    @OnClick({R.id.register_user_ratioBtn, R.id.resgister_user_xieyi, R.id.resgister_yinsi_xieyi, R.id.resgister_getCode, R.id.resgister_bn})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The code request sends the account field as typed and skips the agreement check.
            case R.id.resgister_getCode:
                String username = resgisterUsername.getText().toString();
                userPrenter.getCode(username);
                break;
            case R.id.resgister_bn:

                if (!isChecked) {
                    ToastUtils.showErrorToast("请先阅读并同意用户协议");
                    return;
                }
                String username1 = resgisterUsername.getText().toString();
                String code = resgisterCode.getText().toString();
                String pw = resgisterPassword.getText().toString();
                String pw1 = resgisterPassword1.getText().toString();
                // The argument order differs from the order the fields are read above: account,
                // first password, code, the literal true, then the second password.
                userPrenter.register(username1, pw, code, true, pw1);
                break;
            case R.id.register_user_ratioBtn:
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from touching resgisterGetCode after the page is destroyed;
        // timeCount is null if no code was ever sent successfully.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长(ms单位) ,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            resgisterGetCode.setEnabled(true);
            resgisterGetCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            resgisterGetCode.setEnabled(false);
            // Truncating division means 12 700 ms left displays 12. setEnabled(false) on each tick
            // keeps the label unclickable until onFinish.
            resgisterGetCode.setText(millisUntilFinished / 1000 + "后重新发送");
        }
    }
}
