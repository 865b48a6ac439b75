/*
 * Shows a drop-down list of WheelPickerBean items under a host view and reports the tapped item
 * through ChooseDataCallBack. One instance is kept in a static field and rebuilt only when the
 * calling activity changes. Each show call swaps in the host view, the list and the callback
 * before showing. initWindow builds the RecyclerView, the adapter and the PopupWindow. The
 * adapter's click handler calls whatever callback is current and then closes the window.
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
import com.cloud.sale.adapter.DropEditTextAdapter;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

public class ChooseCustomerWindow extends BasePopupWindow {
    /**
     * Single shared instance; show compares its activity field with the caller's to decide whether
     * to build a new one.
     */
    private static ChooseCustomerWindow chooseCustomerWindow;
    private DropEditTextAdapter adapter;

    /**
     * Read when an item is clicked, not captured when the listener is made, so the callback from
     * the latest show call gets the selection; it may be null.
     */
    ChooseDataCallBack chooseDataCallBack;

    private View hostView;

    private ChooseCustomerWindow(BaseActivity activity) {
        super(activity);

    }

    /**
     * A call creates the instance when none exists or when its activity differs from the one the
     * instance was built with. Later calls from that activity reuse it and just swap the host,
     * list and callback.
     */
    public static void show(BaseActivity activity, View hostView, ArrayList<WheelPickerBean> lis, ChooseDataCallBack chooseDataCallBack) {
        if (chooseCustomerWindow == null || chooseCustomerWindow.activity != activity)
            chooseCustomerWindow = new ChooseCustomerWindow(activity);
        chooseCustomerWindow.hostView = hostView;
        PopupWindow window = chooseCustomerWindow.getWindow();
        // The adapter is assigned in initWindow, so setList depends on the window having been
        // built by this point.
        chooseCustomerWindow.adapter.setList(lis);
        chooseCustomerWindow.chooseDataCallBack = chooseDataCallBack;
        // Anchored below hostView with zero x and y offsets and horizontal-center gravity.
        window.showAsDropDown(hostView, 0, 0, Gravity.CENTER_HORIZONTAL);

    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_choose, null);
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DropEditTextAdapter(activity, new ArrayList<>(), R.layout.item_choose_customer_inwindow);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<WheelPickerBean>() {
            @Override
            public void onItemClick(View v, WheelPickerBean wheelPickerBean) {
                // With a null callback the click only closes the window and reports nothing.
                if (chooseDataCallBack != null) {
                    chooseDataCallBack.choose(wheelPickerBean);
                }
                // The callback runs first and the window closes after it.
                window.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        // Width is hostView's measured width, read once when the window is built, so a reused
        // instance keeps that width; hostView must already be set here, and an unmeasured host
        // gives 0.
        window = new PopupWindow(view, hostView.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);  //设置窗口之外可触摸
        window.setFocusable(true);  //获取焦点
        window.setBackgroundDrawable(new BitmapDrawable());  //设置popWindow弹出窗体的背景
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {   //弹出框消失时的监听
            public void onDismiss() {
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    /**
     * Replaces the callback that item clicks report to, the same field show sets.
     */
    public void setChooseDataCallBack(ChooseDataCallBack chooseDataCallBack) {
        this.chooseDataCallBack = chooseDataCallBack;
    }

    public interface ChooseDataCallBack {
        void choose(WheelPickerBean wheelPickerBean);
    }
}
