/*
 * Shows a settings form with three time rows and a location row, loaded from the server through
 * CompanyApiExecute and saved one field at a time. initPageView hides the save button and starts
 * getKaoQingSet, whose onNext stores the result in kaoQingSet and calls inflateFormView to build
 * the rows from it. Each time row opens a time dialog, writes the chosen string into its own text
 * view, and sends only that key through updateInfo, which is why the inherited save method stays
 * empty.
 */
package com.cloud.sale.activity.set;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.KaoQingSet;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.HashMap;
import java.util.Map;

public class KaoQingSetActivity extends BaseFormViewActivity {

    @Override
    protected void inflateFormView() {
        // Returns without building rows while kaoQingSet is still null, which is the case until
        // getKaoQingSet's onNext has stored a result.
        if(kaoQingSet == null){
            return;
        }
        // Clearing first means any rebuild replaces the rows instead of appending a second set
        // below the first.
        formViewContent.removeAllViews();
        final FormView upTimeView = new FormView.FormViewBuilder(activity).title("上班时间").value(kaoQingSet.getUp_time()).create();
        upTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowChooseTimeDailog.TimeWightDialog(activity, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String s) {
                        LogUtil.info(s);
                        // The row text is updated locally as soon as the dialog returns, without
                        // waiting for the server reply from updateInfo.
                        upTimeView.formviewText.setText(s);
                        Map<String,String> map = new HashMap<>();
                        map.put("up_time",s);
                        // Sends a one-entry map, e.g. a picked string s on this row sends
                        // {up_time=s}; the other two times are not resent.
                        updateInfo(map);
                    }
                });
            }
        });
        formViewContent.addView(upTimeView);

        final FormView downTimeView = new FormView.FormViewBuilder(activity).title("下班时间").value(kaoQingSet.getDown_time()).create();
        downTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowChooseTimeDailog.TimeWightDialog(activity, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String s) {
                        LogUtil.info(s);
                        downTimeView.formviewText.setText(s);
                        Map<String,String> map = new HashMap<>();
                        map.put("down_time",s);
                        updateInfo(map);
                    }
                });
            }
        });
        formViewContent.addView(downTimeView);

        final FormView sellTimeView = new FormView.FormViewBuilder(activity).title("最晚销售时间").value(kaoQingSet.getSell_time()).create();
        sellTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowChooseTimeDailog.TimeWightDialog(activity, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String s) {
                        LogUtil.info(s);
                        sellTimeView.formviewText.setText(s);
                        Map<String,String> map = new HashMap<>();
                        map.put("sell_time",s);
                        updateInfo(map);
                    }
                });
            }
        });
        formViewContent.addView(sellTimeView);
        //点击选择考勤点
        FormView kaoQingPointView = new FormView.FormViewBuilder(activity).title("考勤点").value("").type(FormViewController.FormViewType.select).formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
            @Override
            public void getData(ActionCallBack actionCallBack) {
                // Tapping this row opens another screen through ActivityUtils instead of filling a
                // picker list; actionCallBack is never called here.
                ActivityUtils.KaoQingAddressActivity(activity,3);
            }
        }).create();
        formViewContent.addView(kaoQingPointView);

    }

    private  void  updateInfo(Map<String,String> map){
        // The empty onNext discards the reply, so the form keeps the text the dialog callback
        // already set.
        CompanyApiExecute.getInstance().updateKaoQingSet(new NoProgressSubscriber() {
            @Override
            public void onNext(Object o) {

            }
        },map);
    }

    /**
     * Config returned by getKaoQingSet; null until the first fetch completes, and read by
     * inflateFormView for the initial row values.
     */
    KaoQingSet kaoQingSet;
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("考勤设置");
        // Rows save themselves on change, so the shared save button is hidden and save() below has
        // nothing to do.
        formViewSave.setVisibility(View.GONE);

        CompanyApiExecute.getInstance().getKaoQingSet(new NoProgressSubscriber<KaoQingSet>() {
            @Override
            public void onNext(KaoQingSet setInfo) {
                kaoQingSet = setInfo;
                inflateFormView();
            }
        },null);
    }

    @Override
    protected void save(Map<String, String> map) {

    }
}
