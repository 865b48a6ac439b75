/*
 * Shows a centered popup that lists the given customers in a vertical RecyclerView. Tapping a row
 * closes the popup and passes that Customer to the callback. The static show builds the window,
 * calls initWindow to create the PopupWindow, and shows it centered over the activity's root view.
 * The activity behind it stays dimmed until the popup is dismissed.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.JinDianAdapter;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.ArrayList;

/**
 * 客户选择窗口
 */

public class JinDianWindow extends BasePopupWindow {
    /*====================================静态方法=====================================*/
    public static void show(BaseActivity activity, ArrayList<Customer> customers, ActionCallBack actionCallBack) {
        // initWindow must run before showAtLocation, because initWindow creates and returns the
        // PopupWindow that is shown here.
        new JinDianWindow(activity, customers, actionCallBack).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    /*====================================数据=====================================*/
    ArrayList<Customer> customers;
    private ActionCallBack callBack;

    /*====================================对外方法=====================================*/
    public JinDianWindow(BaseActivity activity, ArrayList<Customer> customers, ActionCallBack actionCallBack) {
        super(activity);
        this.customers = customers;
        this.callBack = actionCallBack;
    }

    /*====================================初始化=====================================*/
    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_jindian, null);
        RecyclerView customerRv = view.findViewById(R.id.customer_rv);
        customerRv.setLayoutManager(new LinearLayoutManager(activity));
        JinDianAdapter adapter = new JinDianAdapter(activity, customers, R.layout.item_jindian);
        customerRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Customer>() {
            @Override
            public void onItemClick(View view, Customer c) {
                // Dismissing first fires the dismiss listener, which restores the background alpha
                // to 1.0 before the callback receives the tapped customer.
                getWindow().dismiss();
                callBack.success(c);
            }
        });
        // The width is the screen width minus 100dp converted to pixels, so a 1080px screen at
        // density 3 gives 1080 - 300 = 780px. The height wraps the list, and the last argument
        // true makes the window focusable.
        window = new PopupWindow(view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity to 0.7 while the popup is open, and the dismiss listener set below
        // sets it back to 1.0.
        backgroundAlpha(0.7f);
        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);

        return window;
    }
}
