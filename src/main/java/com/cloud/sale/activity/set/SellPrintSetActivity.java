/*
 * Shows the sales print settings: ten on/off switches, a print_last text row, a printer size
 * choice and a Bluetooth printer chooser. getData loads the config with getSellPrintConfig, stores
 * it in sellPrint and calls inflateFormView, which clears and rebuilds every row from that object;
 * getData runs from initPageView and again for each DataRefreshEvent that onEvent receives. Every
 * change is sent at once through saveConfig as a one-key map. onStop fetches the config again into
 * the static YunXiaoBaoApplication.sellPrintConfig, so that shared field holds the server's copy
 * after the user leaves the screen.
 */
package com.cloud.sale.activity.set;

import android.view.View;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.window.SellPrintWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.bluetool.BlueToothManager;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SellPrintSetActivity extends BaseFormViewActivity {

    /**
     * Config from the most recent getData response; null until the first one arrives, and replaced
     * on every refresh event.
     */
    SellPrint sellPrint;
    @Override
    protected void inflateFormView() {
        // Skips building while sellPrint is null, i.e. before getData's callback has run at least
        // once.
        if(sellPrint == null){
            return;
        }
        // Needed because onEvent can rebuild the form again; without clearing, each refresh would
        // append a duplicate set of rows.
        formViewContent.removeAllViews();
        // Each toggle maps its stored int to a starting state with coverInt2Boolean and, on
        // change, sends its own key with coverBoolean2int(isChecked); all ten toggle rows follow
        // this pattern.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("公章").value(CoverUtil.coverInt2Boolean(sellPrint.getPrint_chapter())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("print_chapter",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("生产日期").value(CoverUtil.coverInt2Boolean(sellPrint.getPrint_create())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("print_create",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("保质期").value(CoverUtil.coverInt2Boolean(sellPrint.getPrint_shelf())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("print_shelf",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("条形码").value(CoverUtil.coverInt2Boolean(sellPrint.getPrint_code())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("print_code",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("食品流通许可证").value(CoverUtil.coverInt2Boolean(sellPrint.getPrint_license())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("print_license",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("营业执照").value(CoverUtil.coverInt2Boolean(sellPrint.getPrint_business())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("print_business",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("要货大单位统计").value(CoverUtil.coverInt2Boolean(sellPrint.getNeed_unit())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("need_unit",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("退货申请前打印").value(CoverUtil.coverInt2Boolean(sellPrint.getBack_print())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("back_print",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("要货申请前打印").value(CoverUtil.coverInt2Boolean(sellPrint.getNeed_print())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("need_print",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("付款前打印").value(CoverUtil.coverInt2Boolean(sellPrint.getSell_print_set())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("sell_print_set",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        // When print_last is null the row shows a prompt instead of the text. Tapping opens
        // SellPrintWindow with the current sellPrint; this row has no selected listener and never
        // calls saveConfig itself.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("票尾").value(sellPrint.getPrint_last() == null ? "点击设置票尾" : sellPrint.getPrint_last()).type(FormViewController.FormViewType.select).formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
            @Override
            public void getData(ActionCallBack actionCallBack) {
                SellPrintWindow.show(activity,sellPrint);
            }
        }).create());

        // The literal-first equals also copes with null: print_set "1" shows the 80 label, while
        // "0", any other string or null shows the 58 label.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("打印机设置").value("1".equals(sellPrint.getPrint_set()) ? "80打印机" : "58打印机").type(FormViewController.FormViewType.select).formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
            @Override
            public void getData(ActionCallBack actionCallBack) {
                // Picker choices come from GlobalDataPresenter through actionCallBack; the
                // listener below saves the chosen bean's value as print_set.
                GlobalDataPresenter.getInstance().getPrintDevicesType(actionCallBack);
            }
        }).formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
            @Override
            public boolean selected(WheelPickerBean wheelPickerBean) {
                saveConfig("print_set",wheelPickerBean.getValue());
                return true;
            }
        }).create());

        // The row value is a fixed prompt rather than the connected printer's name. Tapping starts
        // BlueToothManager with the application context, and both connect callbacks are empty, so
        // nothing on the form changes after a connection attempt.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("打印机选择").value("选择打印机").type(FormViewController.FormViewType.select).formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
            @Override
            public void getData(ActionCallBack actionCallBack) {
                BlueToothManager.getInstance(YunXiaoBaoApplication.application).start(new BlueToothManager.BluetoothConnectCallBack() {
                    @Override
                    public void connectSuccess() {

                    }

                    @Override
                    public void connectFail()  {

                    }
                },true);
            }
        }).create());
    }

    /**
     * Sends one key per call, converting the value with toString, e.g. a picker value for
     * print_set or the int from coverBoolean2int. formViewSave is passed to ProgressSubscriber
     * along with the activity, and the empty onNext discards the reply.
     */
    private void saveConfig(String key,Object value){
        Map<String,String> map=new HashMap<>();
        map.put(key,value.toString());

        CompanyApiExecute.getInstance().updateSellPrintConfig(new ProgressSubscriber(activity,formViewSave) {
            @Override
            public void onNext(Object o) {

            }
        },map);

    }

    @Override
    protected void onStop() {
        super.onStop();
        //刷新全局的打印配置
        CompanyApiExecute.getInstance().getSellPrintConfig(new NoProgressSubscriber<SellPrint>() {
            @Override
            public void onNext(SellPrint sellPrintConfig) {
                YunXiaoBaoApplication.sellPrintConfig = sellPrintConfig;
            }

            // An empty onError leaves the previous YunXiaoBaoApplication.sellPrintConfig in place
            // when the refresh fails.
            @Override
            public void onError(Throwable e) {

            }
        },null);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("打印设置");
        // Each row saves itself immediately, so the shared save button is hidden and save() below
        // is left empty.
        formViewSave.setVisibility(View.GONE);
        getData();
    }
    private void getData(){
        CompanyApiExecute.getInstance().getSellPrintConfig(new NoProgressSubscriber<SellPrint>() {
            @Override
            public void onNext(SellPrint sellPrint) {
                // Qualified because the parameter shadows the field; without it the field would
                // stay null and inflateFormView would return early.
                SellPrintSetActivity.this.sellPrint = sellPrint;
                inflateFormView();
            }
        },null);
    }

    /**
     * Each delivered DataRefreshEvent refetches the config, and inflateFormView replaces the rows
     * with the new values.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        getData();
    }
    @Override
    protected void save(Map<String, String> map) {

    }
}
