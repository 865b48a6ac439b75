/*
 * Popup for changing one commodity's date. It shows the current production time and lets the user
 * pick a new date through ShowChooseTimeDailog. On save it sends the commodity id, with the picked
 * value as shelf_time, through CommodityApiExecute.updateWarehouseInfo. The picked value is held
 * in lastTime between the picker callback and the save click. When the request delivers a result,
 * the window closes, the local commodity's shelf time is updated and a DataRefreshEvent is posted
 * on the default EventBus.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EditCommodityProdcttimeWindow extends BasePopupWindow {
    @BindView(R.id.edit_commodity_time1)
    TextView editCommodityTime1;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.edit_commodity_time)
    TextView editCommodityTime;

    private Commodity commodity;
    /**
     * Raw string from the date dialog. It stays null until the user picks a date, which the save
     * branch checks.
     */
    private String lastTime;

    public EditCommodityProdcttimeWindow(BaseActivity activity, Commodity commodity) {
        super(activity);
        this.commodity = commodity;
    }

    public static void show(BaseActivity activity, Commodity commodity) {
        // Builds and shows in one step and takes no callback; results travel only through the
        // update request and the posted event.
        new EditCommodityProdcttimeWindow(activity, commodity).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater
                .from(activity).inflate(R.layout.window_edit_commodity_producttime, null);
        ButterKnife.bind(this, view);

        // The existing production time is shown in editCommodityTime, while the new choice appears
        // in editCommodityTime1.
        editCommodityTime.setText(DateUtil.formatDate(commodity.getProduction_time()));


        // Width is the screen width minus dip2px(activity, 100).
        window = new PopupWindow(
                view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // 设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());


        backgroundAlpha(0.7f);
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

    @OnClick({R.id.edit_commodity_time1, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_commodity_time1:
                ShowChooseTimeDailog.DateWightDialog(activity, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String str) {
                        // lastTime keeps the unformatted string because that exact value is sent
                        // to the server and parsed on success; only the label gets the formatted
                        // form.
                        lastTime = str;
                        editCommodityTime1.setText(DateUtil.formatDate(str));
                    }
                });
                break;

            case R.id.save:
                // Saving before any pick shows a toast and sends nothing.
                if (lastTime == null) {
                    Toast.makeText(activity, "请先选择生产日期", Toast.LENGTH_SHORT).show();
                    return;
                }


                HashMap<String, String> data = new HashMap<>();
                data.put("id", commodity.getValue().toString());
                data.put("shelf_time", lastTime);
                CommodityApiExecute.getInstance().updateWarehouseInfo(new ProgressSubscriber(activity) {
                    @Override
                    public void onNext(Object o) {
                        // Runs only when the subscriber receives a result. The window is dismissed
                        // first, then lastTime is parsed with Long.parseLong, so it must be a
                        // numeric string.
                        window.dismiss();
                        commodity.setShelf_time(Long.parseLong(lastTime));
                        EventBus.getDefault().post(new DataRefreshEvent());
                    }
                }, data);
                break;
        }
    }
}
