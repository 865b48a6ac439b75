/*
 * Shows a centered popup for a unit record. The title switches between add and edit wording
 * depending on whether a Unit was passed, and edit mode prefills the name. Saving requires a
 * non-empty name. When no Unit was passed, it then sends the current user's company and the name
 * through insertUnit, posts a DataRefreshEvent and closes on success.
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
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Unit;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UnitWindow extends BasePopupWindow {

    @BindView(R.id.unit_title)
    TextView unitTitle;
    @BindView(R.id.unit_name)
    EditText unitName;
    @BindView(R.id.unit_save)
    TextView unitSave;
    /**
     * Null selects add mode; otherwise its name seeds the text field.
     */
    private Unit unit;

    public UnitWindow(BaseActivity activity, Unit unit) {
        super(activity);
        this.unit = unit;
    }

    public static void show(BaseActivity activity, Unit unit) {
        new UnitWindow(activity, unit).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_unit, null);
        ButterKnife.bind(this, contentView);
        if (unit == null) {
            unitTitle.setText("新增计量单位");
        } else {
            unitTitle.setText("编辑计量单位");
            unitName.setText(unit.getName());
        }
        // Screen width minus 100dp, content height, and focusable so the name field can take
        // input.
        window = new PopupWindow(contentView, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Set to 0.7 while the popup shows and back to 1 in the dismiss listener, so every way of
        // closing undoes it.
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

    @OnClick(R.id.unit_save)
    public void onViewClicked() {
        // The empty-name check runs before the mode check, so it applies in both modes;
        // whitespace-only text passes because TextUtils.isEmpty only tests for zero length.
        if (TextUtils.isEmpty(unitName.getText().toString())) {
            Toast.makeText(activity, "单位名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the add branch sends a request; the company comes from the user object returned by
        // the application's getUser_2.
        if (unit == null) {
            Map<String, String> map = new HashMap<>();
            map.put("company", YunXiaoBaoApplication.getUser_2().getCompany());
            map.put("name", unitName.getText().toString());

            CompanyApiExecute.getInstance().insertUnit(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    // Dismissal follows only a successful onNext, after the refresh event has been
                    // posted.
                    EventBus.getDefault().post(new DataRefreshEvent());
                    window.dismiss();
                }
            }, map);
        }
    }
}
