/*
 * Popup form for adding or editing the name of a cost type. A null FeiYongType means add;
 * otherwise the field is prefilled with the existing name. ButterKnife binds the views and the
 * save click. Save rejects an empty name, builds a request map and calls addCostType or
 * updateCostType. On a result the window closes and a DataRefreshEvent is posted on the default
 * EventBus.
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
import com.cloud.sale.bean.FeiYongType;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CostTypeWindow extends BasePopupWindow {
    @BindView(R.id.cost_type_title)
    TextView costTypeTitle;
    @BindView(R.id.cost_type_et)
    EditText costTypeEt;
    @BindView(R.id.special_price_save)
    TextView specialPriceSave;

    /**
     * Null selects add mode; non-null selects edit mode and supplies the id and the starting name.
     */
    private FeiYongType feiYongType;

    public CostTypeWindow(BaseActivity activity, FeiYongType feiYongType) {
        super(activity);
        this.feiYongType = feiYongType;

    }

    public static void show(BaseActivity activity, FeiYongType feiYongType) {

        // Built through initWindow and centered on the activity's root view; no reference is kept,
        // so the window is reached only through its own callbacks.
        new CostTypeWindow(activity, feiYongType).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);

    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_cost_type, null);
        // Must run before the lines below, which use the bound fields.
        ButterKnife.bind(this, view);
        costTypeTitle.setText(feiYongType == null ? "新增" : "编辑");
        if (feiYongType != null) {
            costTypeEt.setText(feiYongType.getName());
            // Puts the cursor after the prefilled name; getName must not be null in edit mode.
            costTypeEt.setSelection(feiYongType.getName().length());
        }

        window = new PopupWindow(view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);  //设置窗口之外可触摸
        window.setFocusable(true);  //获取焦点
        window.setBackgroundDrawable(new BitmapDrawable());  //设置popWindow弹出窗体的背景
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {   //弹出框消失时的监听
            public void onDismiss() {
                backgroundAlpha(1.0f);   //恢复亮度
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    @OnClick(R.id.special_price_save)
    public void onViewClicked() {
        // isEmpty checks only the length, so a name made of spaces passes and is sent.
        if (TextUtils.isEmpty(costTypeEt.getText())) {
            Toast.makeText(activity, "费用名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", costTypeEt.getText().toString());
        // Add sends only name; edit adds the existing id under "id".
        if (feiYongType == null) {

            CompanyApiExecute.getInstance().addCostType(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    // Only onNext closes the window, so it stays open until the request yields a
                    // result.
                    window.dismiss();
                    EventBus.getDefault().post(new DataRefreshEvent());
                }
            }, map);
        } else {
            map.put("id", feiYongType.getId());
            CompanyApiExecute.getInstance().updateCostType(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    window.dismiss();
                    EventBus.getDefault().post(new DataRefreshEvent());
                }
            }, map);
        }
    }
}
