/*
 * Popup dialog that adds an entry with a name and a code under a given Commodity. Save checks both
 * fields, sends them with the commodity's value to CommodityApiExecute.addKouWei, and on success
 * posts a DataRefreshEvent and dismisses. The scan button hands off to ActivityUtils.scanCode. The
 * activity keeps the window returned by show and passes the scanned text back through setCode.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAndEditKouWeiWindow extends BasePopupWindow {

    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.commodity_cancel)
    TextView commodityCancel;
    @BindView(R.id.commodity_save)
    TextView commoditySave;
    /**
     * Must be non-null by the time save is pressed, because its value is read into the request.
     */
    private Commodity commodity;

    @OnClick({R.id.commodity_cancel, R.id.commodity_save, R.id.scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_cancel:
                getWindow().dismiss();
                break;
            case R.id.commodity_save:
                // The name is checked before the code, so when both are empty only the name
                // warning appears.
                if (TextUtils.isEmpty(name.getText())) {
                    Toast.makeText(activity, "口味名称不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(code.getText())) {
                    Toast.makeText(activity, "口味编码不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                Map<String, String> params = new HashMap<>();
                params.put("commodity", commodity.getValue().toString());
                params.put("name", name.getText().toString());
                params.put("code", code.getText().toString());
                // The save button is passed to the subscriber along with the activity. Dismissal
                // and refresh happen only in onNext, so a failed request leaves the entered values
                // in place.
                CommodityApiExecute.getInstance().addKouWei(new ProgressSubscriber<Void>(activity, commoditySave) {
                    @Override
                    public void onNext(Void aVoid) {
                        EventBus.getDefault().post(new DataRefreshEvent());
                        getWindow().dismiss();
                    }
                }, params);
                break;
            case R.id.scan:
                // Scanning runs outside this window, and the result arrives later through setCode
                // rather than here.
                ActivityUtils.scanCode(activity);
                break;
        }
    }

    public AddAndEditKouWeiWindow(BaseActivity activity, Commodity commodity) {
        super(activity);
        this.commodity = commodity;
    }

    /**
     * Only valid after initWindow has bound the views, which show does before returning the
     * window.
     */
    public void setCode(String code) {
        this.code.setText(code);
    }

    public static AddAndEditKouWeiWindow show(BaseActivity activity, Commodity commodity) {
        AddAndEditKouWeiWindow window = new AddAndEditKouWeiWindow(activity, commodity);
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
        return window;
    }

    @Override
    protected PopupWindow initWindow() {
        View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.window_kouwei, null);
        ButterKnife.bind(this, popupWindowView);
        // Width is the screen width minus ScreenUtil.dip2px of 100, matching the other centered
        // windows.
        int h = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100);
        window = new PopupWindow(popupWindowView, h, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity while the window shows; the dismiss listener undoes it for cancel,
        // save and outside taps alike.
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
