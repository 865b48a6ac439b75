/*
 * Shows a centered list of WheelPickerBean items and hands the tapped one to an ActionCallBack. It
 * uses the window_choosetype and item_choosetype layouts with its own adapter. Each show call
 * creates a new instance and builds it through initWindow. That step also sets the background
 * alpha to 0.7, and the dismiss listener resets it to 1.0. A click closes the window first and
 * then calls success with the item.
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
import com.cloud.sale.adapter.ChooseWheelPickerBeanAdapter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

public class ChooseWheelPickBeanWindow extends BasePopupWindow {
    ArrayList<WheelPickerBean> chooseTypes;

    private ActionCallBack callBack;


    public static void show(BaseActivity activity, ArrayList<WheelPickerBean> chooseTypes, ActionCallBack callBack) {
        // A new window per call, so the list and callback are fixed for that instance and nothing
        // carries over between calls.
        ChooseWheelPickBeanWindow chooseTypeWindow = new ChooseWheelPickBeanWindow(activity, chooseTypes, callBack);
        PopupWindow window = chooseTypeWindow.initWindow();
        window.showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);

    }


    public ChooseWheelPickBeanWindow(BaseActivity activity, ArrayList<WheelPickerBean> chooseTypes, ActionCallBack callBack) {
        super(activity);
        this.chooseTypes = chooseTypes;
        this.callBack = callBack;
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_choosetype, null);
        RecyclerView choosetype_rv = view.findViewById(R.id.choosetype_rv);
        choosetype_rv.setLayoutManager(new LinearLayoutManager(activity));
        ChooseWheelPickerBeanAdapter chooseTypeAdapter = new ChooseWheelPickerBeanAdapter(activity, chooseTypes, R.layout.item_choosetype);
        choosetype_rv.setAdapter(chooseTypeAdapter);
        chooseTypeAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<WheelPickerBean>() {
            @Override
            public void onItemClick(View v, WheelPickerBean wheelPickerBean) {
                getWindow().dismiss();
                // No null check on callBack; callers of show must pass one.
                callBack.success(wheelPickerBean);
            }
        });
        // Screen width minus 100dp: for example 1080px minus 300px gives 780px when 100dp converts
        // to 300px; height follows the list content.
        window = new PopupWindow(view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);  //设置窗口之外可触摸
        window.setFocusable(true);  //获取焦点
        window.setBackgroundDrawable(new BitmapDrawable());  //设置popWindow弹出窗体的背景
        // Applied once at build time; restoring it depends entirely on the dismiss listener, which
        // covers outside touches as well as item clicks.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {   //弹出框消失时的监听
            public void onDismiss() {
                backgroundAlpha((float) 1.0);   //恢复亮度
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
}
