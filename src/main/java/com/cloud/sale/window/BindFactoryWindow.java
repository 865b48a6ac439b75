/*
 * Popup dialog where the user enters a binding code to bind a factory. Save sends the code under
 * the key "code" to FactoryApiExecute.bindFactory. On success it shows a confirmation, dismisses
 * the window and posts a DataRefreshEvent; on error it shows the error message and keeps the
 * dialog open for another try. show returns the window so callers can keep a reference to it.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BindFactoryWindow extends BasePopupWindow {


    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.commodity_cancel)
    TextView commodityCancel;
    @BindView(R.id.commodity_save)
    TextView commoditySave;

    public BindFactoryWindow(BaseActivity activity) {
        super(activity);
    }

    @OnClick({R.id.commodity_cancel, R.id.commodity_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_cancel:
                getWindow().dismiss();
                break;
            case R.id.commodity_save:
                // An empty field is rejected locally, and any non-empty text, including spaces, is
                // sent to the server as typed.
                if (name.getText().length() == 0) {
                    Toast.makeText(activity, "请输入厂商绑定码", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> param = new HashMap<>();
                param.put("code", name.getText().toString());
                // Unlike the other windows, this subscriber gets no view, and it overrides onError
                // to show the failure text itself.
                FactoryApiExecute.getInstance().bindFactory(new NoProgressSubscriber<Void>() {
                    @Override
                    public void onNext(Void data) {
                        // The toast is shown before dismissal, and the refresh event is posted
                        // last, after the window has closed.
                        Toast.makeText(activity, "绑定成功", Toast.LENGTH_SHORT).show();
                        getWindow().dismiss();
                        EventBus.getDefault().post(new DataRefreshEvent());
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The window is not dismissed here, so the typed code stays for a retry.
                        Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }, param);
                break;
        }
    }

    public static BindFactoryWindow show(BaseActivity activity) {
        BindFactoryWindow window = new BindFactoryWindow(activity);
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
        return window;
    }

    @Override
    protected PopupWindow initWindow() {
        View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.window_bind_factory, null);
        ButterKnife.bind(this, popupWindowView);
        // Width is the screen width minus ScreenUtil.dip2px of 100, and height wraps the content.
        int h = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100);
        window = new PopupWindow(popupWindowView, h, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // This dimming is undone by the dismiss listener, whichever path closes the window.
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
}
