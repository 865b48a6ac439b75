/*
 * Edits a single field, the user's name or phone number. The intent's "INTEGER" extra picks the
 * field through EDIT_USERNAME or EDIT_PHONE, and the "STRING" extra prefills it. Saving a
 * non-empty value posts a UserInfoChangeEvent carrying that type and text, then closes the screen;
 * the screen that opened it performs the actual update.
 */
package com.cloud.sale.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.event.UserInfoChangeEvent;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.view.ClearableTextView;

import org.greenrobot.eventbus.EventBus;

public class UserInfoChangeActivity extends BaseSubActivity {
    public static final int EDIT_USERNAME = 1;
    public static final int EDIT_PHONE = 2;

    private int type;
    private TextView saveView;
    private String content;

    @BindView(R.id.user_info_change_et)
    ClearableTextView userInfoChangeEt;
    @BindView(R.id.userInfo_save)
    TextView userInfoSave;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_userinfo_change;
    }

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Defaults to 0, which matches neither constant, so the title and hint stay unset while
        // saving still posts type 0.
        type = bundle.getInt("INTEGER", 0);
        content = bundle.getString("STRING");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        if (type == EDIT_USERNAME) {
            setTitle("修改姓名");
            userInfoChangeEt.mEditText.setHint("输入您的用户名");
            // Input types 1 and 2 are InputType.TYPE_CLASS_TEXT and TYPE_CLASS_NUMBER, so the
            // phone field gets a numeric keyboard.
            userInfoChangeEt.mEditText.setInputType(1);
        } else if (type == EDIT_PHONE) {
            setTitle("修改手机号");
            userInfoChangeEt.mEditText.setHint("输入您的手机号");
            userInfoChangeEt.mEditText.setInputType(2);
        }
        if (!TextUtils.isEmpty(content)) {
            userInfoChangeEt.mEditText.setText(content);
        }
    }

    @OnClick(R.id.userInfo_save)
    public void onViewClicked() {
        // Empty input shows an error toast and keeps the screen open without posting anything.
        if(TextUtils.isEmpty(userInfoChangeEt.getText().toString())){
            ToastUtils.showErrorToast("不能为空");
            return;
        }
        EventBus.getDefault().post(new UserInfoChangeEvent(type,userInfoChangeEt.getText()));
        finish();
    }
}
