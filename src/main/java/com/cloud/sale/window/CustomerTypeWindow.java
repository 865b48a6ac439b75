/*
 * Popup form for adding or editing a customer category, with a parent id for new entries. With a
 * null Category it sends the name plus the user's company, the parent id and the staff id.
 * Otherwise it sends the name with the existing id and the staff id. On a result the window closes
 * and posts a CustomerTypeAddAndEditEvent with the returned Category and the pid field. A cancel
 * button only dismisses.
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
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Category;
import com.cloud.sale.event.CustomerTypeAddAndEditEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CustomerTypeWindow extends BasePopupWindow {
    @BindView(R.id.cost_type_title)
    TextView costTypeTitle;
    @BindView(R.id.cost_type_title1)
    TextView costTypeTitle1;
    @BindView(R.id.cost_type_et)
    EditText costTypeEt;
    @BindView(R.id.special_price_save)
    TextView specialPriceSave;

    /**
     * Null means add mode; otherwise it supplies the id and starting name.
     */
    private Category category;
    /**
     * Parent id for a new entry; null or empty is sent as "1".
     */
    private String pid;

    public CustomerTypeWindow(BaseActivity activity, Category feiYongType,String pid) {
        super(activity);
        this.category = feiYongType;
        this.pid = pid;

    }

    public static void show(BaseActivity activity, Category feiYongType, String pid) {

        new CustomerTypeWindow(activity, feiYongType,pid).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);

    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_customer_type, null);
        ButterKnife.bind(this, view);
        costTypeTitle.setText(category == null ? "新增分类" : "编辑分类");
        if (category != null) {
            costTypeEt.setText(category.getName());
            // Cursor goes after the prefilled name; getName must not be null when editing.
            costTypeEt.setSelection(category.getName().length());
        }
        // The label is set here for both modes.
        costTypeTitle1.setText("客户分类名称");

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
        // Only the length is checked, so whitespace-only names are accepted.
        if (TextUtils.isEmpty(costTypeEt.getText())) {
            Toast.makeText(activity, "名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("name", costTypeEt.getText().toString());
        if (category == null) {
            map.put("company", YunXiaoBaoApplication.getUser_2().getCompany());
            // Example: pid null or "" sends "1"; pid "12" sends "12".
            map.put("pid", TextUtils.isEmpty(pid)?"1":pid);
            map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());

            MerchantApiExecute.getInstance().addType(new NoProgressSubscriber<Category>() {
                @Override
                public void onNext(Category category) {
                    window.dismiss();
                    // The event gets the pid field as passed to show, so it may be null or empty
                    // even when "1" was sent.
                    EventBus.getDefault().post(new CustomerTypeAddAndEditEvent(category,pid));
                }

            }, map);
        } else {
            // Edit sends id and staff_id but neither company nor pid.
            map.put("id", category.getId());
            map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            MerchantApiExecute.getInstance().updateType(new NoProgressSubscriber<Category>() {
                @Override
                public void onNext(Category category) {
                    window.dismiss();
                    EventBus.getDefault().post(new CustomerTypeAddAndEditEvent(category,pid));
                }
            }, map);
        }
    }
    @OnClick(R.id.special_price_cancel)
    public void cancel() {
        // Dismissing runs the listener that resets the background alpha to 1.0.
        getWindow().dismiss();
    }
}
