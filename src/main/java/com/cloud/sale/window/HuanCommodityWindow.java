/*
 * Shows a centered popup that hosts a HuanCommodityViewV2 for one commodity and returns the edited
 * commodity through a callback. show sets the callback, type and commodity before calling
 * initWindow, which passes the commodity and type into the embedded view, so that order is
 * required. Save asks the embedded view for its result. When the result is not null, save calls
 * the callback and closes the popup; cancel just closes it.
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
import com.cloud.sale.view.HuanCommodityViewV2;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ScreenUtil;

public class HuanCommodityWindow extends BasePopupWindow {
    @BindView(R.id.commodity_save)
    TextView commoditySave;
    private HuanCommodityViewV2 dinghuohuiCommodityView;
    private Commodity commodity;
    private ActionCallBack actionCallBack;
    /**
     * Passed to HuanCommodityViewV2 after a fixed 1; the window itself never reads it otherwise.
     */
    private int type;


    public HuanCommodityWindow(BaseActivity activity) {
        super(activity);
    }

    public static void show(BaseActivity activity,Commodity commodity,int type, ActionCallBack actionCallBack){
        HuanCommodityWindow window = new HuanCommodityWindow(activity);
        window.actionCallBack = actionCallBack;
        window.type = type;
        window.commodity = commodity;
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_dinghuo_commodityv2, null);
        contentView.findViewById(R.id.window_root).setBackgroundResource(R.drawable.tv_white_corner10);
        ButterKnife.bind(this, contentView);
        LinearLayout commodityView = contentView.findViewById(R.id.commodity_ll);
        // Keeps the embedded view in a field because save reads its result later.
        commodityView.addView(dinghuohuiCommodityView=new HuanCommodityViewV2(activity,commodity,1,type));
        // Width is the screen width less 50dp, e.g. 1080 − 150 = 930px at 3x density.
        window = new PopupWindow(contentView,
                ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 50),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Alpha is 0.8 while shown and is restored to 1 by the dismiss listener.
        backgroundAlpha(0.8f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    @OnClick({R.id.commodity_cancel, R.id.commodity_save})
    public void onViewClicked(View view) {
        // Taps that DoubleClickUtil flags as repeats are ignored for both buttons.
        if (DoubleClickUtil.isDoubleClick())return;
        switch (view.getId()) {
            case R.id.commodity_cancel:
                getWindow().dismiss();
                break;
            case R.id.commodity_save:
                Commodity commodity = dinghuohuiCommodityView.handleCommodity();
                // A null result keeps the popup open. Without a callback, a non-null result just
                // closes it.
                if (commodity==null){
                    return;
                }else {
                    if (actionCallBack!=null)actionCallBack.success(commodity);
                    window.dismiss();
                }
                break;
        }
    }

}
