/*
 * Shows eight on/off switches for print options whose keys start with day_, and sends every flip
 * to the server immediately. initPageView hides the save button and calls getData, whose
 * getDayPrintConfig callback stores riJiePrint and then calls inflateFormView. Each toggle reads
 * one integer field of riJiePrint through CoverUtil.coverInt2Boolean for its starting state and,
 * on change, converts the new state back with coverBoolean2int and hands that single key to
 * saveConfig. Loading uses NoProgressSubscriber, while saving uses ProgressSubscriber built with
 * the activity.
 */
package com.cloud.sale.activity.set;

import android.view.View;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.RiJiePrint;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.HashMap;
import java.util.Map;

public class RiJiePrintSetactivity extends BaseFormViewActivity {
    @Override
    protected void inflateFormView() {

        // Returns without adding any rows while riJiePrint is null, that is, before getData's
        // callback has stored the server config.
        if(riJiePrint==null){
            return;
        }

        // The starting state comes from the stored int via CoverUtil; a flip calls
        // saveConfig("day_display", coverBoolean2int(isChecked)), and each row below follows the
        // same pattern with its own getter and key.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("陈列费").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_display())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_display",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("赠品").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_give())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_give",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("兑奖").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_award())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_award",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("返利").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_return())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_return",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("品尝").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_taste())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_taste",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("试用").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_try())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_try",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        // The last two rows work exactly like the six above; only the getter and the key sent to
        // saveConfig differ.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("打印商品").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_commodity())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_commodity",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());

        formViewContent.addView(new FormView.FormViewBuilder(activity).title("打印商户").value(CoverUtil.coverInt2Boolean(riJiePrint.getDay_merchant())).type(FormViewController.FormViewType.toggle).checkedChangeListener(new FormViewController.CheckedChangeListener() {
            @Override
            public void checkedChange(boolean isChecked) {
                saveConfig("day_merchant",CoverUtil.coverBoolean2int(isChecked));
            }
        }).create());
    }

    /**
     * Builds a one-entry map so each flip sends only its own key; value.toString() turns the int
     * from coverBoolean2int into text, e.g. if it returns 1 for day_give the request carries
     * {day_give="1"}. value must be non-null or toString throws.
     */
    private void saveConfig(String key,Object value){
        Map<String,String> map=new HashMap<>();
        map.put(key,value.toString());

        // The onNext body is empty, so the server reply is ignored and the toggle keeps the state
        // the user set.
        CompanyApiExecute.getInstance().updateDayPrintConfig(new ProgressSubscriber(activity) {
            @Override
            public void onNext(Object o) {

            }
        },map);

    }


    /**
     * Config loaded by getData; null until the first response arrives, and read by inflateFormView
     * for every toggle's starting state.
     */
    RiJiePrint riJiePrint;
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("日结打印");
        // Each toggle saves itself through saveConfig, so the form-wide save button is hidden and
        // save() below stays empty.
        formViewSave.setVisibility(View.GONE);
        getData();
    }

    private void getData(){
        CompanyApiExecute.getInstance().getDayPrintConfig(new NoProgressSubscriber<RiJiePrint>() {
            @Override
            public void onNext(RiJiePrint riJiePrint) {
                // The field is qualified with the class name because the callback parameter has
                // the same name; an unqualified assignment would leave the field null and
                // inflateFormView would return without drawing anything.
                RiJiePrintSetactivity.this.riJiePrint=riJiePrint;
                inflateFormView();
            }
        },null);
    }

    @Override
    protected void save(Map<String, String> map) {

    }
}
