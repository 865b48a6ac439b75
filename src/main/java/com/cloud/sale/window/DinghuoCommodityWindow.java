/*
 * Shows a centered modal popup that hosts a DinghuohuiCommodityView for one commodity and hands
 * the edited result back through an ActionCallBack. Callers go through show, which fills in the
 * callback and type before initWindow runs, because initWindow reads type to pick the root
 * background and to build the inner view. Saving asks the inner view for a result, reports it and
 * dismisses. Dismissal restores the background alpha that initWindow lowered.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.view.DinghuohuiCommodityView;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.ScreenUtil;

public class DinghuoCommodityWindow extends BasePopupWindow {

    private Commodity commodity;
    private ActionCallBack actionCallBack;

    @BindView(R.id.commodity_save)
    TextView commoditySave;

    private DinghuohuiCommodityView dinghuohuiCommodityView;
    /**
     * initWindow reads this, so it must be set before that call; the static show method does so.
     */
    private int type;

    public DinghuoCommodityWindow(BaseActivity activity, Commodity commodity) {
        super(activity);
        this.commodity = commodity;
    }

    public static void show(BaseActivity activity, Commodity commodity, int type, ActionCallBack actionCallBack) {
        DinghuoCommodityWindow window = new DinghuoCommodityWindow(activity, commodity);
        window.actionCallBack = actionCallBack;
        window.type = type;
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_dinghuo_commodity, null);
        // Only the listed type codes swap the root background; any other value keeps the layout's
        // own background.
        if (type == 16 || type == 18 || type == 19 || type == 22 || type == 27 || type == 28 || type == 14 || type == 15
                || type == 42 || type == 43) {
            view.findViewById(R.id.window_root).setBackgroundResource(R.drawable.tv_white_corner5);
        }
        ButterKnife.bind(this, view);


        LinearLayout commodity_ll = view.findViewById(R.id.commodity_ll);
        // The inner view is built with a fixed 1 and the current type. It is kept in a field
        // because the save handler calls its handleCommodity.
        commodity_ll.addView(dinghuohuiCommodityView = new DinghuohuiCommodityView(activity, commodity, 1, this.type));

        // Width is the screen width minus dip2px(activity, 50): a 1080 px screen where dip2px
        // returns 150 gives 930 px. Height wraps the content, and the final true makes the window
        // focusable.
        window = new PopupWindow(
                view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 50),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // 设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        window.setFocusable(true);
        // A non-null background drawable is what lets a PopupWindow dismiss on outside touches on
        // older Android releases.
        window.setBackgroundDrawable(new BitmapDrawable());


        backgroundAlpha(0.8f);
        // 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);


            }
        });


        window.setAnimationStyle(R.style.AnimWindowCenter);

        return window;
    }

    @OnClick({R.id.commodity_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_save:
                Commodity c = dinghuohuiCommodityView.handleCommodity();
                // A null result keeps the window open and skips the callback.
                if (c == null) {
                    return;
                }

                if (actionCallBack != null) {
                    actionCallBack.success(c);
                }
                // Dismiss runs after the callback, and its listener resets the alpha to 1.
                window.dismiss();
                break;
        }
    }
}
