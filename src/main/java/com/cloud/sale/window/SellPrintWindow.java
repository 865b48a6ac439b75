/*
 * Popup with one text field for the print_last setting of a SellPrint. initWindow prefills the
 * field from the current value, and the save button sends the text to the server. On success the
 * SellPrint is updated in place, a DataRefreshEvent is posted and the popup is closed.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SellPrintWindow extends BasePopupWindow {
    @BindView(R.id.window_editText)
    EditText windowEditText;
    @BindView(R.id.save)
    TextView save;
    /**
     * Shared with the caller and changed in place when a save succeeds.
     */
    private final SellPrint sellPrint;

    public SellPrintWindow(BaseActivity activity, SellPrint sellPrint) {
        super(activity);
        this.sellPrint = sellPrint;
    }

    /**
     * Builds the window through initWindow, then shows it centered on the activity's root view.
     */
    public static void show(BaseActivity activity, SellPrint sellPrint) {
        new SellPrintWindow(activity, sellPrint)
                .initWindow()
                .showAtLocation(activity.getRootView(activity), Gravity.CENTER,
                        0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.window_edittext, null);
        ButterKnife.bind(this, view);
        // With no SellPrint, the field starts empty.
        if (sellPrint != null) {
            windowEditText.setText(sellPrint.getPrint_last());
            // Puts the cursor after the prefilled text, so typing appends to it.
            windowEditText.setSelection(sellPrint.getPrint_last().length());
        }

        // The width is the screen width less 100dp, and the height follows the content.
        window = new PopupWindow(view,
                ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100),
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // The dismiss listener undoes this dimming however the popup closes.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    @OnClick(R.id.save)
    public void onViewClicked() {
        // Only this one key is sent, and the field's text goes as it is, even when empty.
        Map<String, String> map = new HashMap<>();
        map.put("print_last", windowEditText.getText().toString());
        CompanyApiExecute.getInstance().updateSellPrintConfig(new ProgressSubscriber(activity) {
            @Override
            public void onNext(Object o) {
                // Stores the field's text into the shared SellPrint before posting the refresh
                // event, so listeners see the new value.
                sellPrint.setPrint_last(windowEditText.getText().toString());
                EventBus.getDefault().post(new DataRefreshEvent());
                window.dismiss();
            }
        }, map);
    }
}
