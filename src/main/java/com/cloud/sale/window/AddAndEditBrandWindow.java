/*
 * Popup dialog for creating a brand or renaming an existing one. show builds the window through
 * initWindow and centers it on the activity's root view. A null Brand means create mode; a
 * non-null one pre-fills the name and turns saving into an update keyed by the brand's value. A
 * successful save posts a DataRefreshEvent so listeners reload, then dismisses the window.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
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
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddAndEditBrandWindow extends BasePopupWindow {
    @BindView(R.id.brand_name)
    EditText brandName;
    /**
     * Null for a new brand; otherwise the brand being edited, whose value is sent as the id.
     */
    private Brand brand;
    @BindView(R.id.brand_save)
    TextView brandSave;


    public AddAndEditBrandWindow(BaseActivity activity, Brand brand) {
        super(activity);
        this.brand = brand;
    }

    public static void show(BaseActivity activity, Brand brand) {
        new AddAndEditBrandWindow(activity, brand).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View popupWindowView = LayoutInflater.from(activity).inflate(R.layout.window_brand, null);
        // Binding must come before brandName is read below, because the bound fields are null
        // until ButterKnife fills them.
        ButterKnife.bind(this, popupWindowView);
        if (brand != null) {
            brandName.setText(brand.getName());
        }
        // Width is the screen width minus ScreenUtil.dip2px of 100; for example, a 1080 px screen
        // where that value is 300 px gives a 780 px window.
        int h = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100);
        window = new PopupWindow(popupWindowView, h, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // The activity is dimmed while the popup shows, and the dismiss listener restores full
        // opacity however the window closes, whether by an outside touch or a save.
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

    @OnClick(R.id.brand_save)
    public void onViewClicked() {
        if (TextUtils.isEmpty(brandName.getText().toString())) {
            Toast.makeText(activity, "品牌名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // If the request fails, onNext is not called, so the window stays open with the typed
        // name.
        if (brand == null) {
            Map<String, String> params = new HashMap<>();
            params.put("name", brandName.getText().toString());
            CompanyApiExecute.getInstance().insertBrand(new NoProgressSubscriber(brandSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    window.dismiss();
                }
            }, params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("name", brandName.getText().toString());
            params.put("id", brand.getValue().toString());
            CompanyApiExecute.getInstance().updateBrand(new NoProgressSubscriber(brandSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    window.dismiss();
                }
            }, params);
        }

    }
}
