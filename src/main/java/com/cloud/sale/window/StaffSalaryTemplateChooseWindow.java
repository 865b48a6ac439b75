/*
 * Shows a centered popup where the user picks a type, then a template of that type, and assigns
 * the template to one staff member. Each picker list is loaded on demand through
 * GlobalDataPresenter and shown as a NormalPickerView. The selected type code and GongZiSet are
 * kept in fields, and these gate the later steps. Confirming sends staff_id and salary_id through
 * updateStaffSalaryTemplate, posts a DataRefreshEvent carrying the chosen GongZiSet, and closes
 * the popup. The required order is type, then template, then confirm; a step whose prerequisite is
 * missing shows a toast instead.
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
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StaffSalaryTemplateChooseWindow extends BasePopupWindow {

    @BindView(R.id.chooseType)
    TextView chooseType;
    @BindView(R.id.chooseTemplate)
    TextView chooseTemplate;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.enter)
    TextView enter;
    /**
     * -1 means no type has been chosen yet; the template button refuses to load until a pick in
     * the type picker replaces it.
     */
    int choosedType = -1;
    /**
     * Set only when the picked entry is a GongZiSet; confirm refuses while it is null.
     */
    GongZiSet choosedGongziSet;
    private Staff staff;

    public StaffSalaryTemplateChooseWindow(BaseActivity activity, Staff staff) {
        super(activity);
        this.staff = staff;
    }

    public static void show(BaseActivity activity, Staff staff) {
        new StaffSalaryTemplateChooseWindow(activity, staff).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_staff_choose_salary_template, null);
        ButterKnife.bind(this, contentView);
        // Same sizing as the other popups: screen width less 100dp, content height, focusable.
        window = new PopupWindow(contentView, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        // Set to 0.7 while the popup shows; the dismiss listener sets it back to 1, so cancel,
        // confirm and outside taps all undo it.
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

    @OnClick({R.id.cancel, R.id.enter, R.id.chooseTemplate, R.id.chooseType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                window.dismiss();
                break;
            case R.id.enter:
                // Confirm requires a template; a chosen type alone is not enough.
                if (choosedGongziSet == null) {
                    Toast.makeText(activity, "请先选择工资模板", Toast.LENGTH_SHORT).show();
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("staff_id", staff.getValue().toString());
                map.put("salary_id", choosedGongziSet.getValue().toString());
                // Unlike the NoProgressSubscriber used in the other popups here, this subscriber
                // is given the activity.
                CompanyApiExecute.getInstance().updateStaffSalaryTemplate(new ProgressSubscriber<Void>(activity) {
                    @Override
                    public void onNext(Void aVoid) {
                        // The event carries the chosen template object, whereas the other popups
                        // in these files post an empty event.
                        EventBus.getDefault().post(new DataRefreshEvent(choosedGongziSet));
                        window.dismiss();
                    }
                }, map);
                break;
            case R.id.chooseTemplate:
                // Templates are fetched for the chosen type code, so the type must be picked
                // first.
                if (choosedType == -1) {
                    Toast.makeText(activity, "请先选择类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                GlobalDataPresenter.getInstance().getSalaryTemplate(choosedType, new ActionCallBack<ArrayList<GongZiSet>>() {
                    @Override
                    public void success(ArrayList<GongZiSet> result) {
                        NormalPickerView selectDateView = new NormalPickerView(activity, "选择工资模板", result);
                        selectDateView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean result) {
                                super.onSelected(result);
                                // The label is updated before the type check, so a picked entry
                                // that is not a GongZiSet changes the text while choosedGongziSet
                                // keeps its earlier value.
                                chooseTemplate.setText(result.getShowName());
                                if (result instanceof GongZiSet) {
                                    choosedGongziSet = (GongZiSet) result;
                                }
                            }
                        });
                        selectDateView.showPicker();
                    }

                    @Override
                    public void fail() {
                        Toast.makeText(activity, "获取工资模板列表失败", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.chooseType:
                GlobalDataPresenter.getInstance().getSalarytype(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> result) {
                        NormalPickerView selectDateView = new NormalPickerView(activity, "选择工资模板类型", result);
                        selectDateView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean result) {
                                super.onSelected(result);
                                chooseType.setText(result.getShowName());
                                // The picked value is converted to an int with CoverUtil; choosing
                                // a new type leaves any template already chosen in place.
                                choosedType = CoverUtil.coverString2Int(result.getValue().toString());
                            }
                        });
                        selectDateView.showPicker();
                    }

                    // A failed type load shows nothing, whereas a failed template load shows a
                    // toast.
                    @Override
                    public void fail() {

                    }
                });
                break;
        }
    }
}
