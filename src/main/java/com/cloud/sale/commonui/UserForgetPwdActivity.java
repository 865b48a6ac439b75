/*
 * Password-reset screen where the user types a phone number, requests a verification code, then
 * submits the code with two password entries. Clicks go to UserPresenter. Its getCodeSuccess
 * callback starts a 60-second countdown that disables the code button and shows the seconds left,
 * and its forgetPwdSuccess callback shows a toast and closes the page. The timer is the only state
 * shared between those callbacks and onDestroy, which cancels it.
 */
package com.cloud.sale.commonui;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.presenter.UserPresenter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.DoubleClickUtil;

public class UserForgetPwdActivity extends BaseSubActivity {

    @BindView(R.id.forget_phone)
    EditText forgetPhone;
    @BindView(R.id.forget_code)
    EditText forgetCode;
    @BindView(R.id.forget_getCode)
    Button forgetGetCode;
    @BindView(R.id.forget_pw1)
    EditText forgetPw1;
    @BindView(R.id.forget_pw2)
    EditText forgetPw2;
    @BindView(R.id.forget_btn)
    TextView forgetBtn;
    private TimeCount timeCount;
    private UserPresenter userPresenter;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_user_forgetpwd;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("忘记密码");
        // Built in initPageView so the anonymous UserAction callbacks can reach the bound views
        // and the timeCount field.
        userPresenter = new UserPresenter(new UserPresenter.UserAction() {
            @Override
            public void getCodeSuccess() {
                super.getCodeSuccess();
                // 60 000 ms total with a 1 000 ms interval, so the label changes about once a
                // second until onFinish restores it.
                timeCount = new TimeCount(1000 * 60, 1000);
                timeCount.start();
            }

            @Override
            public void forgetPwdSuccess() {
                super.forgetPwdSuccess();
                toastAndFinifh("密码修改成功!");
            }
        });

    }


    @OnClick({R.id.forget_btn, R.id.forget_getCode})
    public void onViewClicked(View view) {
        // Drops a click that DoubleClickUtil treats as a repeat, on top of the debounce in the
        // bound click listeners.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.forget_btn:
                String phone = forgetPhone.getText().toString();
                String code = forgetCode.getText().toString();
                String pw1 = forgetPw1.getText().toString();
                String pw2 = forgetPw2.getText().toString();
                // No empty check and no pw1/pw2 match check happens in this class; all four
                // strings are passed exactly as typed.
                userPresenter.forgetPwd(phone, code, pw1, pw2);
                break;
            case R.id.forget_getCode:
                String phone1 = forgetPhone.getText().toString();
                userPresenter.getCode(phone1);
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长(ms单位) ,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            forgetGetCode.setEnabled(true);
            forgetGetCode.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            forgetGetCode.setEnabled(false);
            // Integer division truncates, so 45 300 ms left shows 45. Disabling on every tick
            // keeps the button off for the whole countdown.
            forgetGetCode.setText(millisUntilFinished / 1000 + "后重新发送");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from updating the button once the page is gone; the null
        // check covers a page where no code was ever requested successfully.
        if (timeCount != null) {
            timeCount.cancel();
        }
    }
}
