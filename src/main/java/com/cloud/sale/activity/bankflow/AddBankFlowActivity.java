/*
 * Builds a form for recording one bank transaction and submits it. The form has five fields: bank,
 * card number, amount, date and an income/expense type. Each FormView is tagged with a field key,
 * and save receives a map of values and passes it unchanged to CompanyApiExecute.insertBankFlow.
 * On success the screen posts a DataRefreshEvent, so the bank-flow lists reload, then shows a
 * toast and closes.
 */
package com.cloud.sale.activity.bankflow;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddBankFlowActivity extends BaseFormViewActivity {


    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("记一笔");
    }


    @Override
    protected void inflateFormView() {
        // Bank options are not built here but fetched through GlobalDataPresenter, which answers
        // the picker's ActionCallBack when the list is available.
        FormView bank = new FormView.FormViewBuilder(activity)
                .title("银行")
                .type(FormViewController.FormViewType.select)
                .field("bank", null)
                .value("请选择银行")
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack back) {
                        GlobalDataPresenter.getInstance().getBanktype(back);
                    }
                })
                .isShowBottomLine(true, 0, 0)
                .create();
        formViewContent.addView(bank);

        // Card number uses numeric input and amount uses money input, so what the user types is
        // limited by the FormView input type rather than checked in save.
        FormView bankCode = new FormView.FormViewBuilder(activity)
                .title("银行卡号")
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.num)
                .placeHolder("请输入银行卡号")
                .field("bank_code", null)
                .isShowBottomLine(true, 0, 0)
                .create();
        formViewContent.addView(bankCode);

        FormView money = new FormView.FormViewBuilder(activity)
                .title("金额")
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入金额")
                .field("money", null)
                .isShowBottomLine(true, 0, 0)
                .create();
        formViewContent.addView(money);
        // Despite the variable name, this is the transaction date, stored under use_time and
        // picked as year-month-day.
        FormView startTime = new FormView.FormViewBuilder(activity)
                .title("时间")
                .type(FormViewController.FormViewType.select_time_ymd)
                .field("use_time", null)
                .value("请选择时间")
                .isShowBottomLine(true, 0, 0)
                .create();
        formViewContent.addView(startTime);
        FormView type = new FormView.FormViewBuilder(activity)
                .title("类型")
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack back) {
                        // The type choices are built locally and returned synchronously. "收入"
                        // carries value "1" and "支出" carries "2", the same type codes that
                        // BankFlowActivity gives its income and expense tabs.
                        ArrayList<WheelPickerBean> list = new ArrayList<>();
                        list.add(new WheelPickerBean() {
                            @Override
                            public String getShowName() {
                                return "收入";
                            }

                            @Override
                            public Object getValue() {
                                return "1";
                            }
                        });
                        list.add(new WheelPickerBean() {
                            @Override
                            public String getShowName() {
                                return "支出";
                            }

                            @Override
                            public Object getValue() {
                                return "2";
                            }
                        });
                        back.success(list);
                    }
                })
                .field("type", null)
                .value("请选择类型")
                .isShowBottomLine(true, 0, 0)
                .create();
        formViewContent.addView(type);
    }

    @Override
    protected void save(Map<String, String> map) {
        // formViewSave is handed to the ProgressSubscriber together with the activity, so the
        // request's progress is tied to the save control.
        CompanyApiExecute.getInstance().insertBankFlow(new ProgressSubscriber(activity, formViewSave) {
            @Override
            public void onNext(Object o) {
                // The event is posted before finishing, so any BankFlowFragment receiving
                // DataRefreshEvent refreshes its list and the new record appears when the user
                // returns.
                EventBus.getDefault().post(new DataRefreshEvent());
                toastAndFinifh("添加成功");
            }
        }, map);
    }
}
