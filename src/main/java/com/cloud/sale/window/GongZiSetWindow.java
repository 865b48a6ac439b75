/*
 * Shows a centered popup form for a salary template, filled from the given GongZiSet when it has
 * an id, and sends the form to the company API on save. show builds the window through initWindow,
 * which inflates the layout, binds the views with ButterKnife and hides rows by the template's
 * type. The start-time field opens a day picker. The save button validates the fields, builds a
 * string map, and calls addSalaryTemplate when there is no id or updateSalary when there is one.
 * On a successful reply it posts a DataRefreshEvent and dismisses the window.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GongZiSetWindow extends BasePopupWindow {
    @BindView(R.id.gongziset_name_et)
    EditText gongzisetNameEt;
    @BindView(R.id.gongziset_minmoney_et)
    EditText gongzisetMinmoneyEt;
    @BindView(R.id.gongziset_percent_et)
    EditText gongzisetPercentEt;
    @BindView(R.id.gongziset_buzhu_et)
    EditText gongzisetBuZhuEt;
    @BindView(R.id.special_price_save)
    TextView specialPriceSave;
    /**
     * Template being edited. Its type decides which rows show and which checks run at save, and an
     * empty id means a new template.
     */
    GongZiSet gongZiSet;
    @BindView(R.id.gongziset_minmoney_ll)
    LinearLayout gongziset_minmoney_ll;
    @BindView(R.id.gongziset_percent_ll)
    LinearLayout gongziset_percent_ll;
    @BindView(R.id.gongziset_starttime_et)
    TextView gongzisetStarttimeEt;

    /**
     * Only stores the template. No views exist until initWindow runs, so show must call it before
     * anything touches the bound fields.
     */
    public GongZiSetWindow(BaseActivity activity, GongZiSet gongZiSet) {
        super(activity);
        this.gongZiSet = gongZiSet;
    }

    public static void show(BaseActivity activity, GongZiSet gongZiSet){
        GongZiSetWindow window = new GongZiSetWindow(activity,gongZiSet);
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_gongziset, null);
        ButterKnife.bind(this, contentView);
        // Type "1" hides the minimum-money row and type "3" hides the percent row, while any other
        // type keeps both. Hidden fields can still hold loaded text, and that text is still sent
        // at save when not empty.
        if (gongZiSet.getType().equals("1")) gongziset_minmoney_ll.setVisibility(View.GONE);
        if (gongZiSet.getType().equals("3")) gongziset_percent_ll.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(gongZiSet.getId())){
            gongzisetNameEt.setText(gongZiSet.getName());
            gongzisetMinmoneyEt.setText(gongZiSet.getBase());
            // Moves the cursor after the loaded base value so typing appends to it.
            gongzisetMinmoneyEt.setSelection(gongZiSet.getBase().length());
            gongzisetStarttimeEt.setText(gongZiSet.getStar_time());
            gongzisetBuZhuEt.setText(gongZiSet.getHelp());
            gongzisetPercentEt.setText(gongZiSet.getRatio());
        }
        // Width is the screen width less 60dp, and height follows the content. For example, 1080px
        // at 3x density gives 1080 − 180 = 900px.
        window = new PopupWindow(contentView,
                ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 60),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow可点击，可获取焦点
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Background alpha is set to 0.7 while shown, and the dismiss listener below sets it back
        // to 1, so the two calls must stay paired.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    @OnClick(R.id.gongziset_starttime_et)
    public void onEndTimeViewClicked() {
        // The day list comes from GlobalDataPresenter, and on failure nothing happens, so the
        // field keeps its value. The chosen item's show name becomes the field text, which save
        // later parses as an integer.
        GlobalDataPresenter.getInstance().getDays(new ActionCallBack<ArrayList<WheelPickerBean>>() {
            @Override
            public void success(ArrayList<WheelPickerBean> wheelPickerBeans) {
                NormalPickerView pickerView = new NormalPickerView(activity, "选择开始时间", wheelPickerBeans);
                pickerView.setPickerViewListener(new PickerViewListener<WheelPickerBean<String>>() {
                    @Override
                    public void onSelected(WheelPickerBean<String> item) {
                        super.onSelected(item);
                        gongzisetStarttimeEt.setText(item.getShowName());
                    }
                });
                pickerView.showPicker();
            }

            @Override
            public void fail() {

            }
        });
    }


    @OnClick(R.id.special_price_save)
    public void onViewClicked() {
        // Checks run in order and stop at the first failure with a toast, so one problem is
        // reported per tap. Only type "2" requires the minimum money.
        if (gongZiSet.getType().equals("2") && TextUtils.isEmpty(gongzisetMinmoneyEt.getText())) {
            Toast.makeText(activity, "底薪不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(gongzisetNameEt.getText())) {
            Toast.makeText(activity, "模板名称不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(gongzisetStarttimeEt.getText())){
            Toast.makeText(activity, "截止时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The accepted range is 1 to 31 inclusive: 0 or 32 is rejected, while 15 passes and is
        // sent as "15".
        int startTime = Integer.parseInt(gongzisetStarttimeEt.getText().toString());
        if (startTime<=0||startTime>31){
            Toast.makeText(activity, "截止时间可选择范围为1~31", Toast.LENGTH_SHORT).show();
            return;
        }
        // Types "2" and "4" require a percent that parses as a double, so "12.5" passes and "12%"
        // is rejected. Other types skip the check but still send any text entered.
        if (gongZiSet.getType().equals("2") || gongZiSet.getType().equals("4")) {
            if (TextUtils.isEmpty(gongzisetPercentEt.getText())) {
                Toast.makeText(activity, "营业额提成不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else {
                try {
                    Double.parseDouble(gongzisetPercentEt.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, "营业额提成格式不正确", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                    return;
                }
            }
        }
        // The allowance may be empty, in which case it is sent as "0". A value that converts below
        // zero, such as "-5", is rejected.
        if (CoverUtil.coverString2Double(gongzisetBuZhuEt.getText().toString())<0&&!TextUtils.isEmpty(gongzisetBuZhuEt.getText())){
            Toast.makeText(activity, "请输入正确的补助金额", Toast.LENGTH_SHORT).show();
            return;
        }
        // The optional keys base and ratio are left out when their fields are empty, so the
        // request carries no key rather than an empty string.
        Map<String,String> map = new HashMap<>();
        map.put("type",gongZiSet.getType());
        map.put("name",gongzisetNameEt.getText().toString());
        if (!TextUtils.isEmpty(gongzisetMinmoneyEt.getText()))map.put("base",gongzisetMinmoneyEt.getText().toString());
        map.put("star_time",startTime+"");
        map.put("help",TextUtils.isEmpty(gongzisetBuZhuEt.getText())?"0":gongzisetBuZhuEt.getText().toString());
        if (!TextUtils.isEmpty(gongzisetPercentEt.getText()))map.put("ratio",gongzisetPercentEt.getText().toString());
        // No id means a new template. Otherwise the update request also carries id, taken from the
        // template's value rather than from its id field.
        if (TextUtils.isEmpty(gongZiSet.getId())){
            // Only onNext is handled here, so the toast, the refresh event and the dismiss happen
            // only on success, and the form stays open after a failed request.
            CompanyApiExecute.getInstance().addSalaryTemplate(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    ToastUtils.showSuccessToast("设置成功");
                    EventBus.getDefault().post(new DataRefreshEvent());
                    window.dismiss();
                }

            }, map);
        }else {
            map.put("id",gongZiSet.getValue().toString());
            CompanyApiExecute.getInstance().updateSalary(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    ToastUtils.showSuccessToast("设置成功");
                    EventBus.getDefault().post(new DataRefreshEvent());
                    window.dismiss();
                }
            }, map);
        }

    }
}
