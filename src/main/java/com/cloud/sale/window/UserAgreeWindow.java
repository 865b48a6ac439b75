/*
 * Shows a centred pop-up asking the user to accept the user agreement and privacy policy, and dims
 * the activity behind it. The two link labels open pages in a web view activity. Accepting stores
 * is_user_agree as true in the shared cache, posts a UserAgreeEvent on the default EventBus and
 * dismisses the window. Declining exits the app. show must go through initWindow, which inflates
 * the layout and binds the views and click handlers before the window is displayed.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.event.UserAgreeEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.SharedCacheBaseUtil;

import org.greenrobot.eventbus.EventBus;

public class UserAgreeWindow extends BasePopupWindow{


    @BindView(R.id.resgister_user_xieyi)
     TextView resgisterUserXieyi;
    @BindView(R.id.resgister_yinsi_xieyi)
     TextView resgisterYinsiXieyi;
    @BindView(R.id.commodity_save)
     TextView commoditySave;
    @BindView(R.id.commodity_cancel)
     TextView commodityCancel;
    @BindView(R.id.commodity_name)
    TextView commodityName;

    public UserAgreeWindow(BaseActivity activity) {
        super(activity);
    }

    /**
     * Builds the pop-up and shows it centred on the activity's root view; the window is returned
     * so the caller can dismiss it later.
     */
    public static UserAgreeWindow show(BaseActivity mActivity) {
        UserAgreeWindow window = new UserAgreeWindow(mActivity);
        window.initWindow().showAtLocation(mActivity.getRootView(mActivity), Gravity.CENTER, 0, 0);
        return window;
    }

    @Override
    protected PopupWindow initWindow() {
        View v = LayoutInflater.from(activity).inflate(R.layout.window_user_agree, null);
        // Binding fills the annotated fields and routes the four listed ids to onClick; it must
        // happen before the window is shown.
        ButterKnife.bind(this, v);
        // The width is the screen width minus 100 dp as converted by dip2px. For example, if that
        // conversion gives 300 on a 1080-pixel screen, the width is 780, and the height wraps the
        // content.
        window = new PopupWindow(v, ScreenUtil.getScreenWidth(activity)-ScreenUtil.dip2px(activity, 100),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Outside touches do not close the window, and focus is turned off, overriding the
        // constructor's focusable flag.
        window.setOutsideTouchable(false);
        window.setFocusable(false);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to 0.7 while the pop-up is open; the dismiss listener restores full
        // opacity.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    @OnClick({R.id.resgister_user_xieyi, R.id.resgister_yinsi_xieyi, R.id.commodity_save, R.id.commodity_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.resgister_user_xieyi:
                ActivityUtils.WebViewActivity(activity, "用户协议","http://www.app-site.example/legal/agreement.html");
                break;
            case R.id.resgister_yinsi_xieyi:
                ActivityUtils.WebViewActivity(activity, "隐私政策","http://www.app-site.example/legal/privacy.html");
                break;
            case R.id.commodity_save:
                // The flag is stored before the event is posted, so subscribers that read the
                // cache already see the acceptance.
                SharedCacheBaseUtil.setValue(activity,"is_user_agree",true);
                EventBus.getDefault().post(new UserAgreeEvent());
                window.dismiss();
                break;
            case R.id.commodity_cancel:
                // Declining closes the app instead of only the pop-up.
                AppMgr.exit(activity);
                break;
        }
    }
}
