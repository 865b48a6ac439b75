/*
 * Popup that edits one commodity's amount within a salary setting. show builds and centers it, and
 * initWindow fills the fields from the Commodity and opens the keyboard on the money field. The
 * enter button sends the new amount to the server, and cancel closes the popup with no request.
 * The Commodity is updated, a GoodsFragmentRefreshEvent is posted with it and the popup is closed
 * only in the success callback.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.event.GoodsFragmentRefreshEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.KeyBoardUtil;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryTemplateCommdityEditWindow extends BasePopupWindow {
    @BindView(R.id.commdity_name)
    TextView commdityName;
    @BindView(R.id.commdity_unit)
    TextView commdityUnit;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.enter)
    TextView enter;
    /**
     * Sent unchanged as salary_id with every save.
     */
    String gongZiSetId;
    /**
     * Shared with the caller: the same object is changed in place on success and carried by the
     * refresh event.
     */
    private Commodity commodity;

    public SalaryTemplateCommdityEditWindow(BaseActivity activity, String gongZiSetId, Commodity commodity) {
        super(activity);
        this.gongZiSetId = gongZiSetId;
        this.commodity = commodity;
    }

    /**
     * initWindow must run before showAtLocation, because it creates the PopupWindow that is
     * returned and shown.
     */
    public static void show(BaseActivity activity, String gongZiSetId, Commodity commodity) {
        new SalaryTemplateCommdityEditWindow(activity, gongZiSetId, commodity)
                .initWindow()
                .showAtLocation(activity.getRootView(activity), Gravity.CENTER,
                        0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater
                .from(activity)
                .inflate(R.layout.window_salary_template_edit_commdity, null);
        ButterKnife.bind(this, view);
        money.setText(commodity.getMoney());
        commdityName.setText(commodity.getName());
        // The label is "1", then the big unit name, then a fixed suffix. For example, a big unit
        // name "X" gives "1X" followed by the suffix.
        commdityUnit.setText("1" + commodity.getBig_name() + "提成金额: ");
        KeyBoardUtil.openKeybord(money, activity);
        // The width is the screen width less 120dp; if 120dp converts to 360px on a 1080px-wide
        // screen, the popup is 720px wide. The true flag makes it focusable, so the money field
        // can take input.
        window = new PopupWindow(view,
                ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 120),
                WindowManager.LayoutParams.WRAP_CONTENT,
                true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity while the popup is open. The dismiss listener restores full opacity
        // however the popup closes, including by an outside touch.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    @OnClick({R.id.cancel, R.id.enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                window.dismiss();
                break;
            case R.id.enter:
                Map<String, String> map2 = new HashMap<>();
                map2.put("salary_id", gongZiSetId);
                // A fixed value, sent with every save from this window.
                map2.put("commodity_price", "2");

                JSONObject aJson = new JSONObject();
                // A JSONException is only logged; the array is still sent, possibly with an
                // incomplete object.
                try {
                    aJson.put("commodity", commodity.getValue());
                    aJson.put("money", money.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONArray jsonArr = new JSONArray();
                jsonArr.put(aJson);
                // The server receives a one-element array string such as
                // [{"commodity":...,"money":"3.5"}].
                map2.put("commoditys", jsonArr.toString());

                CompanyApiExecute.getInstance().updateCommoditys(new ProgressSubscriber<Void>(activity) {
                    @Override
                    public void onNext(Void aVoid) {
                        // Re-reads the field when the response arrives, so it stores what the
                        // field holds at that moment, which may differ from the value sent.
                        commodity.setMoney(money.getText().toString());
                        EventBus.getDefault().post(new GoodsFragmentRefreshEvent(commodity));
                        window.dismiss();
                    }
                }, map2);
                break;
        }
    }
}
