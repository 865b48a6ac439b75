/*
 * Shows a centered list of ChooseType entries over the activity and passes the tapped one to an
 * ActionCallBack. Each show call makes a fresh instance and calls initWindow directly. initWindow
 * builds the list and sizes the window, and it also lowers the background alpha, which the dismiss
 * listener restores. An item click closes the window before reporting the choice.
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
import com.cloud.sale.adapter.ChooseTypeAdapter;
import com.cloud.sale.bean.ChooseType;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.ArrayList;

public class ChooseTypeWindow extends BasePopupWindow {
    ArrayList<ChooseType> chooseTypes;

    private ActionCallBack callBack;


    public static void show(BaseSubActivity activity, ArrayList<ChooseType> chooseTypes, ActionCallBack callBack) {
        // Nothing is cached; each call gets its own instance holding its own list and callback.
        ChooseTypeWindow chooseTypeWindow = new ChooseTypeWindow(activity, chooseTypes, callBack);
        PopupWindow window = chooseTypeWindow.initWindow();
        // Centered on the activity's root view with no offset.
        window.showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);

    }


    public ChooseTypeWindow(BaseActivity activity, ArrayList<ChooseType> chooseTypes, ActionCallBack callBack) {
        super(activity);
        this.chooseTypes = chooseTypes;
        this.callBack = callBack;
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_choosetype, null);
        RecyclerView choosetype_rv = view.findViewById(R.id.choosetype_rv);
        choosetype_rv.setLayoutManager(new LinearLayoutManager(activity));
        ChooseTypeAdapter chooseTypeAdapter = new ChooseTypeAdapter(activity, chooseTypes, R.layout.item_choosetype);
        choosetype_rv.setAdapter(chooseTypeAdapter);
        chooseTypeAdapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<ChooseType>() {
            @Override
            public void onItemClick(View v, ChooseType chooseType) {
                getWindow().dismiss();
                // callBack is used without a null check, so show must be given a non-null one.
                callBack.success(chooseType);
            }
        });
        // Width is the screen width less 100dp: if dip2px gives 300px for 100dp, a 1080px screen
        // yields a 780px window; height wraps the list.
        window = new PopupWindow(view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);  //设置窗口之外可触摸
        window.setFocusable(true);  //获取焦点
        window.setBackgroundDrawable(new BitmapDrawable());  //设置popWindow弹出窗体的背景
        // Set as the window is built, before it is shown; only the dismiss listener below puts it
        // back to 1.0, so every way of closing, outside touches included, restores it.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {   //弹出框消失时的监听
            public void onDismiss() {
                backgroundAlpha((float)1.0);   //恢复亮度
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
}
