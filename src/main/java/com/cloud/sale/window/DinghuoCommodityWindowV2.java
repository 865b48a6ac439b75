/*
 * Centered modal popup that wraps a DinghuohuiCommodityViewV2 for one commodity and returns the
 * edited commodity, tagged with the caller's commodityType, through an ActionCallBack. show must
 * fill in actionCallBack, type and commodityType before initWindow. initWindow reads type for the
 * root background and passes both type and commodityType into the inner view. Save and cancel
 * share a double-click guard. Save dismisses only after a non-null result has been reported, and
 * cancel dismisses without calling back.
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
import com.cloud.sale.view.DinghuohuiCommodityViewV2;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ScreenUtil;

public class DinghuoCommodityWindowV2 extends BasePopupWindow {

    private Commodity commodity;
    private ActionCallBack actionCallBack;

    @BindView(R.id.commodity_save)
    TextView commoditySave;

    private DinghuohuiCommodityViewV2 dinghuohuiCommodityView;
    private int type;
    /**
     * Passed to the inner view at build time and written again onto the saved commodity.
     */
    private String commodityType;

    public DinghuoCommodityWindowV2(BaseActivity activity, Commodity commodity) {
        super(activity);
        this.commodity = commodity;
    }

    public static void show(BaseActivity activity, Commodity commodity, int type, String commodityType,ActionCallBack actionCallBack) {
        DinghuoCommodityWindowV2 window = new DinghuoCommodityWindowV2(activity, commodity);
        window.actionCallBack = actionCallBack;
        window.type = type;
        window.commodityType = commodityType;
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_dinghuo_commodityv2, null);
        // The listed type codes, including 1, 17 and 49, get the tv_white_corner10 background;
        // other codes keep the layout default.
        if (type == 16 || type == 17 ||type == 18 || type == 19
                || type == 22 || type == 27 ||
                type == 28 || type == 14
                || type == 15||type == 42||type == 43||type == 49||type == 1) {
            view.findViewById(R.id.window_root).setBackgroundResource(R.drawable.tv_white_corner10);
        }
        ButterKnife.bind(this, view);


        LinearLayout commodity_ll = view.findViewById(R.id.commodity_ll);
        commodity_ll.addView(dinghuohuiCommodityView = new DinghuohuiCommodityViewV2(activity, commodity, 1, this.type,commodityType));

        // Width is the screen width minus dip2px(activity, 50), height wraps the content, and the
        // window is focusable.
        window = new PopupWindow(
                view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 50),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // 设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());


        // Background alpha drops to 0.8 as soon as the window is built, before show positions it,
        // and only the dismiss listener brings it back to 1.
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

    @OnClick({R.id.commodity_save, R.id.commodity_cancel})
    public void onViewClicked(View view) {
        // Clicks that DoubleClickUtil.isDoubleClick flags are dropped before either button is
        // handled.
        if(DoubleClickUtil.isDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.commodity_save:
                Commodity c = dinghuohuiCommodityView.handleCommodity();
                // A null from handleCommodity leaves the window open with no callback.
                if (c == null) {
                    return;
                }
                // commodity_type is overwritten with the window's commodityType after the inner
                // view builds the result, so the callback sees the caller's value.
                c.commodity_type = commodityType;

                if (actionCallBack != null) {
                    actionCallBack.success(c);
                }
                window.dismiss();
                break;
            case R.id.commodity_cancel:
                // Cancel closes through getWindow() and never calls actionCallBack.
                getWindow().dismiss();
                break;

        }
    }
}
