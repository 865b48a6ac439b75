/*
 * Shows the company's salary schemes as four checkbox rows, of which only one may be checked at a
 * time. getData fetches the list and inflateFormView rebuilds the rows from it. Checking a row
 * unchecks the other three and sends that row's id through update, which reloads the list after
 * success or failure so the checkboxes follow the server. Tapping a row fetches that scheme's
 * detail and opens a pop-up window or a detail page, depending on its type. The form's own save is
 * left empty and its save button hidden, because each check is applied at once.
 */
package com.cloud.sale.activity.set;

import android.view.View;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.window.GongZiSetWindow;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GongZiSetActivity extends BaseFormViewActivity {

    /**
     * Null until getData's first response arrives; it is replaced on each reload.
     */
    ArrayList<GongZiSet> gongZiSets;
    private FormView formView1;
    private FormView formView2;
    private FormView formView3;
    private FormView formView4;

    /**
     * Left empty because changes are sent per row by update(), not through the base form's save.
     */
    @Override
    protected void save(Map<String, String> params) {
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("工资设置");
        // Hidden because there is nothing to submit in a batch.
        formViewSave.setVisibility(View.GONE);
        getData();
    }

    private void getData() {
        // Sent with null parameters; the response's getInfo() supplies the scheme list.
        CompanyApiExecute.getInstance().getSalaryInfo(new NoProgressSubscriber<PageList<GongZiSet>>() {
            @Override
            public void onNext(PageList<GongZiSet> o) {
                gongZiSets = o.getInfo();
                // The rows are rebuilt each time the list arrives, including after every update.
                inflateFormView();
            }

        }, null);
    }

    @Override
    protected void inflateFormView() {
        // Nothing is built until getData has delivered the list.
        if (gongZiSets != null) {
            // Clears the old rows so a reload after an update replaces them instead of adding a
            // second set.
            formViewContent.removeAllViews();
            // 四种工资方案互斥，选中一种时取消其余三种
            final GongZiSet gongZiSet1 = gongZiSets.get(0);
            // Reads indexes 0-3, so the list must hold at least four schemes. Status must be a
            // numeric string, because Integer.parseInt throws on anything else.
            formView1 = new FormView.FormViewBuilder(activity)
                    .title(gongZiSet1.getShowName())
                    .type(FormViewController.FormViewType.checkbox)
                    .value(CoverUtil.coverInt2Boolean2(Integer.parseInt(gongZiSet1.getStatus())))
                    .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                @Override
                public String handleParam(Map<String, String> params) {
                    // Puts only this scheme's id into the parameters that update() collects with
                    // getParams2Map; the null return value is not used here.
                    params.put("id", gongZiSet1.getValue().toString());
                    return null;
                }
            }).checkedChangeListener(new FormViewController.CheckedChangeListener() {
                @Override
                public void checkedChange(boolean isCheck) {
                    // Only checking sends a request. A change to false, including one caused by
                    // the other rows' handlers, is ignored by this guard.
                    if (isCheck) {
                        formView2.setCheckedChange(false);
                        formView3.setCheckedChange(false);
                        formView4.setCheckedChange(false);
                        // The other three rows have already been set to unchecked before the
                        // request is sent.
                        update(formView1);
                    }
                }
            }).create();
            formView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row opens its detail, separately from ticking its checkbox.
                    getGongZiSetDetail(gongZiSet1);
                }
            });
            formViewContent.addView(formView1);

            final GongZiSet gongZiSet2 = gongZiSets.get(1);
            formView2 = new FormView.FormViewBuilder(activity)
                    .title(gongZiSet2.getShowName())
                    .type(FormViewController.FormViewType.checkbox)
                    .value(CoverUtil.coverInt2Boolean2(Integer.parseInt(gongZiSet2.getStatus())))
                    .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                @Override
                public String handleParam(Map<String, String> params) {
                    params.put("id", gongZiSet2.getValue().toString());
                    return null;
                }
            }).checkedChangeListener(new FormViewController.CheckedChangeListener() {
                @Override
                public void checkedChange(boolean isCheck) {
                    if (isCheck) {
                        formView1.setCheckedChange(false);
                        formView3.setCheckedChange(false);
                        formView4.setCheckedChange(false);
                        update(formView2);
                    }
                }
            }).create();
            formView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getGongZiSetDetail(gongZiSet2);
                }
            });
            formViewContent.addView(formView2);

            final GongZiSet gongZiSet3 = gongZiSets.get(2);
            formView3 = new FormView.FormViewBuilder(activity)
                    .title(gongZiSet3.getShowName())
                    .type(FormViewController.FormViewType.checkbox)
                    .value(CoverUtil.coverInt2Boolean2(Integer.parseInt(gongZiSet3.getStatus())))
                    .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                @Override
                public String handleParam(Map<String, String> params) {
                    params.put("id", gongZiSet3.getValue().toString());
                    return null;
                }
            }).checkedChangeListener(new FormViewController.CheckedChangeListener() {
                @Override
                public void checkedChange(boolean isCheck) {
                    if (isCheck) {
                        formView1.setCheckedChange(false);
                        formView2.setCheckedChange(false);
                        formView4.setCheckedChange(false);
                        update(formView3);
                    }
                }
            }).create();
            formView3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getGongZiSetDetail(gongZiSet3);
                }
            });
            formViewContent.addView(formView3);

            final GongZiSet gongZiSet4 = gongZiSets.get(3);
            formView4 = new FormView.FormViewBuilder(activity)
                    .title(gongZiSet4.getShowName())
                    .type(FormViewController.FormViewType.checkbox)
                    .value(CoverUtil.coverInt2Boolean2(Integer.parseInt(gongZiSet4.getStatus())))
                    .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                @Override
                public String handleParam(Map<String, String> params) {
                    params.put("id", gongZiSet4.getValue().toString());
                    return null;
                }
            }).isShowBottomLine(false).checkedChangeListener(new FormViewController.CheckedChangeListener() {
                @Override
                public void checkedChange(boolean isCheck) {
                    if (isCheck) {
                        formView1.setCheckedChange(false);
                        formView2.setCheckedChange(false);
                        formView3.setCheckedChange(false);
                        update(formView4);
                    }
                }
            }).create();
            formView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getGongZiSetDetail(gongZiSet4);
                }
            });
            formViewContent.addView(formView4);
        }
    }

    private void getGongZiSetDetail(GongZiSet gongZiSet1) {
        Map<String, String> map = new HashMap<>();
        map.put("id",gongZiSet1.getValue().toString());
        CompanyApiExecute.getInstance().getSalaryDetail(new NoProgressSubscriber<GongZiSet>() {
            @Override
            public void onNext(GongZiSet o) {
                // Types "1" and "2" open the pop-up window; any other type opens the detail page.
                // getType() must not be null.
                if (o.getType().equals("1") || o.getType().equals("2")) {
                    GongZiSetWindow.show(activity,o);
                } else {
                    ActivityUtils.GongZiSetDetail1Activity(activity, o);
                }
            }
        },map);
    }

    private void update(FormView formView) {
        Map<String, String> params = new HashMap<>();
        // Fills params through the row's handleParam, which leaves just the scheme id.
        formView.getParams2Map(params);
        CompanyApiExecute.getInstance().useSalaryset(new ProgressSubscriber(activity) {
                                                    @Override
                                                    public void onNext(Object o) {
                                                        // Reloads so the rows match the scheme the server
                                                        // now has active.
                                                        getData();
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        super.onError(e);
                                                        // Also reloads on failure, so a switch the server
                                                        // rejected no longer shows as checked.
                                                        getData();
                                                    }
                                                }
                , params);
    }

}
