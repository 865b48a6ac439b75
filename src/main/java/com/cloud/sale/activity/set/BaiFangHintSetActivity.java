package com.cloud.sale.activity.set;

import android.text.TextUtils;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.BaiFangHintSet;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.Map;

/**
 * Visit reminder settings: whether customers not visited for a while are flagged, and after how
 * many days. Both are read from and saved to the company config.
 */
public class BaiFangHintSetActivity extends BaseFormViewActivity {

    BaiFangHintSet baiFangHintSet;

    @Override
    protected void inflateFormView() {
        // Drawn once the config has arrived.
        if (baiFangHintSet == null) {
            return;
        }
        formViewContent.removeAllViews();
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("拜访提醒")
                .type(FormViewController.FormViewType.toggle)
                .value(CoverUtil.coverInt2Boolean(baiFangHintSet.getRemind()))
                .field("remind", baiFangHintSet.getRemind())
                .create());
        // The picker's value is the bare number of days; the row shows it with "天".
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("未拜访天数")
                .isRequire(true)
                .type(FormViewController.FormViewType.select)
                .value(TextUtils.isEmpty(baiFangHintSet.getRemind_day()) ? null : baiFangHintSet.getRemind_day() + "天")
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        GlobalDataPresenter.getInstance().getDays(30, callBack);
                    }
                })
                .field("remind_day", baiFangHintSet.getRemind_day())
                .create());
    }

    @Override
    protected void save(Map<String, String> map) {
        CompanyApiExecute.getInstance().updateRemindConfig(new ProgressSubscriber(activity, formViewSave) {
            @Override
            public void onNext(Object o) {
                toastAndFinifh("保存成功");
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("拜访提醒");
        CompanyApiExecute.getInstance().getRemindConfig(new NoProgressSubscriber<BaiFangHintSet>() {
            @Override
            public void onNext(BaiFangHintSet set) {
                // A company that never saved a reminder gets an empty config to fill in.
                baiFangHintSet = set != null ? set : new BaiFangHintSet();
                inflateFormView();
            }
        }, null);
    }
}
