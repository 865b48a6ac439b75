/*
 * Lets the user set a group of optional selections and returns them to the caller as a new
 * ShaiXuan. initIntent reads a previous ShaiXuan and a mode number from the bundle. initPageView
 * copies that object into the inputs, then shows or hides rows according to the mode. Taps on the
 * staff, sell type, order type and order status rows fetch a list through GlobalDataPresenter and
 * open a picker, which stores the choice in a field and in the row's label. Submit copies only the
 * set or non-empty inputs into a fresh ShaiXuan and finishes with RESULT_OK.
 */
package com.cloud.sale.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.ShaiXuan;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.view.DropEditText;
import com.cloud.sale.window.ChooseWheelPickBeanWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

/**
 * 筛选
 */
public class ShaixuanActivity extends BaseSubActivity {
    public static final int CODE_XSTJ = 1000;
    public static final int CODE_SPCX = 1000;
    @BindView(R.id.shaixuan_customer)
    LinearLayout shaixuanCustomer;
    @BindView(R.id.shaixuan_customer_edit)
    DropEditText shaixuanCustomerEdit;
    @BindView(R.id.shaixuan_staff)
    LinearLayout shaixuanStaff;
    @BindView(R.id.shaixuan_staff_tv)
    TextView shaixuanStaffTv;
    @BindView(R.id.shaixuan_sellType)
    LinearLayout shaixuanSellType;
    @BindView(R.id.shaixuan_sellTypeTv)
    TextView shaixuanSellTypeTv;
    @BindView(R.id.shaixuan_submit)
    TextView shaixuanSubmit;
    @BindView(R.id.shaixuan_time_choosetime)
    ChooseTimeView shaixuanTimeChoosetime;
    /**
     * Holds the selections passed in by the caller. It is null when no "BEAN" extra was given, and
     * in that case every input starts empty.
     */
    private ShaiXuan shaiXuan;
    /**
     * Mode from the "INTEGER" extra, defaulting to 1. Values 2 through 6 each change which rows
     * are visible. Any other value leaves the layout's own visibility unchanged.
     */
    private int type;
    @BindView(R.id.shaixuan_factory)
    LinearLayout shaixuanFactory;
    @BindView(R.id.shaixuan_factory_edit)
    DropEditText shaixuanFactoryEdit;
    @BindView(R.id.shaixuan_customer_edit_byname)
    EditText shaixuanCustomerEditByname;
    @BindView(R.id.shaixuan_customer_byname)
    LinearLayout shaixuanCustomerByname;
    @BindView(R.id.shaixuan_tel)
    LinearLayout shaixuanTel;
    @BindView(R.id.shaixuan_linkman)
    LinearLayout shaixuanLinkman;
    @BindView(R.id.shaixuan_time)
    LinearLayout shaixuanTime;
    @BindView(R.id.shaixuan_tel_edit)
    EditText shaixuanTelEdit;
    @BindView(R.id.shaixuan_linkman_edit)
    EditText shaixuanLinkmanEdit;
    @BindView(R.id.timeName)
    TextView timeName;
    /**
     * staff, sellType, orderType and orderStatus hold the picker or prefilled choices that submit
     * reads. Customer and factory choices are held instead in each DropEditText's chooseResult.
     */
    private Staff staff;
    private WheelPickerBean sellType;
    @BindView(R.id.shaixuan_order_type)
    LinearLayout shaixuanOrderType;
    @BindView(R.id.shaixuan_order_status)
    LinearLayout shaixuanOrderStatus;
    @BindView(R.id.shaixuan_order_type_tv)
    TextView shaixuanOrderTypeTv;
    @BindView(R.id.shaixuan_order_status_tv)
    TextView shaixuanOrderStatusTv;
    private WheelPickerBean orderType, orderStatus;

    @Override
    protected boolean initIntent(Bundle bundle) {
        // getSerializable yields null when the key is absent, which is why initPageView checks
        // shaiXuan before prefilling.
        shaiXuan = (ShaiXuan) bundle.getSerializable("BEAN");
        type = bundle.getInt("INTEGER", 1);
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("筛选");
        // The two DropEditText inputs get different data types, 1 and 2. The prefill below then
        // writes the customer and factory objects into their chooseResult.
        shaixuanCustomerEdit.setDateType(1);
        shaixuanFactoryEdit.setDateType(2);
        // Each prefill sets both the visible text and the value that submit reads. Submitting
        // without changes therefore returns the same selections that came in.
        if (shaiXuan != null) {
            if (shaiXuan.getCustomer() != null) {
                shaixuanCustomerEdit.chooseResult = shaiXuan.getCustomer();
                shaixuanCustomerEdit.setText(shaiXuan.getCustomer().getShowName());
            }
            if (shaiXuan.getStaff() != null) {
                staff = shaiXuan.getStaff();
                shaixuanStaffTv.setText(staff.getShowName());
            }
            if (shaiXuan.getFactory() != null) {
                shaixuanFactoryEdit.chooseResult = shaiXuan.getFactory();
                shaixuanFactoryEdit.setText(shaiXuan.getFactory().getShowName());
            }
            if (shaiXuan.getSellType() != null) {
                sellType = shaiXuan.getSellType();
                shaixuanSellTypeTv.setText(sellType.getShowName());
            }
            // The times go into the ChooseTimeView. Submit reads them back from it through
            // getStartDateSenond and getEndDateSenond, not from shaiXuan.
            if (shaiXuan.getBegin_time() != null) {
                shaixuanTimeChoosetime.setstartDate(shaiXuan.getBegin_time());
            }
            if (shaiXuan.getEnd_time() != null) {
                shaixuanTimeChoosetime.setendDate(shaiXuan.getEnd_time());
            }
            if (shaiXuan.getName() != null) {
                shaixuanCustomerEditByname.setText(shaiXuan.getName());
            }
            if (shaiXuan.getTel() != null) {
                shaixuanTelEdit.setText(shaiXuan.getTel());
            }
            if (shaiXuan.getLinkman() != null) {
                shaixuanLinkmanEdit.setText(shaiXuan.getLinkman());
            }
            if (shaiXuan.getOrderType() != null) {
                orderType = shaiXuan.getOrderType();
                shaixuanOrderTypeTv.setText(shaiXuan.getOrderType().getShowName());
            }
            if (shaiXuan.getOrderStatus() != null) {
                orderStatus = shaiXuan.getOrderStatus();
                shaixuanOrderStatusTv.setText(shaiXuan.getOrderStatus().getShowName());
            }
        }
        // Only visibility changes here. Submit still reads every input, so a value prefilled into
        // a row that is now hidden is sent back. For example, a customer passed in with mode 3 is
        // returned even though the customer row is gone.
        if (type == 2) {
            shaixuanSellType.setVisibility(View.GONE);
            timeName.setText("下单时间");
        } else if (type == 3) {
            shaixuanSellType.setVisibility(View.GONE);
            shaixuanCustomer.setVisibility(View.GONE);
            timeName.setText("添加时间");
            // The staff row stays visible in mode 3 when the global setting's staff_mer is 1, or
            // when the user is a boss or an assistant. In every other case it is hidden.
            if (YunXiaoBaoApplication.getXiaosouSet().getStaff_mer() != 1 && !YunXiaoBaoApplication.isBoss() && !(YunXiaoBaoApplication.isAssistant())) {
                shaixuanStaff.setVisibility(View.GONE);
            } else {
                shaixuanStaff.setVisibility(View.VISIBLE);
            }
        } else if (type == 4) {
            // Mode 4 hides the customer, time, staff and sell type rows and shows the name, tel
            // and linkman text rows instead.
            shaixuanSellType.setVisibility(View.GONE);
            shaixuanCustomer.setVisibility(View.GONE);
            shaixuanTime.setVisibility(View.GONE);
            shaixuanSellType.setVisibility(View.GONE);
            shaixuanStaff.setVisibility(View.GONE);
            shaixuanCustomerByname.setVisibility(View.VISIBLE);
            shaixuanTel.setVisibility(View.VISIBLE);
            shaixuanLinkman.setVisibility(View.VISIBLE);
        } else if (type == 5) {
            // Mode 5 shows the factory row in place of the customer, staff and sell type rows.
            shaixuanSellType.setVisibility(View.GONE);
            shaixuanCustomer.setVisibility(View.GONE);
            shaixuanStaff.setVisibility(View.GONE);
            shaixuanFactory.setVisibility(View.VISIBLE);
        } else if (type == 6) {
            // Mode 6 adds the order type and order status rows. The customer and staff rows keep
            // whatever visibility the layout gives them.
            shaixuanSellType.setVisibility(View.GONE);
            shaixuanFactory.setVisibility(View.GONE);
            shaixuanOrderType.setVisibility(View.VISIBLE);
            shaixuanOrderStatus.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_shaixuan;
    }

    @OnClick({R.id.shaixuan_submit, R.id.shaixuan_staff, R.id.shaixuan_sellType, R.id.shaixuan_order_status
            , R.id.shaixuan_order_type})
    public void onViewClicked(View view) {
        // DoubleClickUtil covers all five clickable rows. A click it judges to be a double click
        // is dropped before any branch runs.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.shaixuan_submit:
                // A fresh object is built instead of editing the incoming one. A text or time
                // input that the user has emptied is therefore left unset rather than keeping its
                // old value.
                ShaiXuan shaixuan = new ShaiXuan();
                if (shaixuanCustomerEdit.chooseResult != null) {
                    shaixuan.setCustomer(shaixuanCustomerEdit.chooseResult);
                }
                if (shaixuanFactoryEdit.chooseResult != null) {
                    shaixuan.setFactory(shaixuanFactoryEdit.chooseResult);
                }
                if (staff != null) {
                    shaixuan.setStaff(staff);
                }
                if (sellType != null) {
                    shaixuan.setSellType(sellType);
                }
                // The start and end times are copied only when the ChooseTimeView reports
                // non-empty strings. A missing bound stays null in the result.
                if (!TextUtils.isEmpty(shaixuanTimeChoosetime.getStartDateSenond())) {
                    shaixuan.setBegin_time(shaixuanTimeChoosetime.getStartDateSenond());
                }
                if (!TextUtils.isEmpty(shaixuanTimeChoosetime.getEndDateSenond())) {
                    shaixuan.setEnd_time(shaixuanTimeChoosetime.getEndDateSenond());
                }
                // TextUtils.isEmpty treats null and zero-length text alike, so an empty EditText
                // adds nothing. Whitespace-only text is still non-empty and gets sent as typed.
                if (!TextUtils.isEmpty(shaixuanCustomerEditByname.getText())) {
                    shaixuan.setName(shaixuanCustomerEditByname.getText().toString());
                }
                if (!TextUtils.isEmpty(shaixuanTelEdit.getText())) {
                    shaixuan.setTel(shaixuanTelEdit.getText().toString());
                }
                if (!TextUtils.isEmpty(shaixuanLinkmanEdit.getText())) {
                    shaixuan.setLinkman(shaixuanLinkmanEdit.getText().toString());
                }
                if (orderType != null) {
                    shaixuan.setOrderType(orderType);
                }
                if (orderStatus != null) {
                    shaixuan.setOrderStatus(orderStatus);
                }
                // The result goes back under the same "BEAN" key that initIntent reads. A caller
                // can pass the returned object straight back in to restore these inputs.
                Intent intent = new Intent();
                intent.putExtra("BEAN", shaixuan);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.shaixuan_order_status:
                // Each picker branch builds its picker only inside success, after
                // GlobalDataPresenter delivers the list. On fail no picker opens and the current
                // selection stays as it was.
                GlobalDataPresenter.getInstance().getOrderStatus(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> data) {
                        NormalPickerView pickerView = new NormalPickerView(activity, "选择订单状态", data);
                        pickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean bean) {
                                super.onSelected(bean);
                                shaixuanOrderStatusTv.setText(bean.getShowName());
                                // The field is updated together with the label, so submit sends
                                // exactly what the row shows.
                                orderStatus = bean;
                            }
                        });
                        pickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.shaixuan_order_type:
                // This branch follows the same pattern as order status, but for order types. The
                // chosen bean replaces orderType and the text of shaixuanOrderTypeTv.
                GlobalDataPresenter.getInstance().getOrderTypes(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> data) {
                        NormalPickerView pickerView = new NormalPickerView(activity, "选择订单类型", data);
                        pickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean bean) {
                                super.onSelected(bean);
                                shaixuanOrderTypeTv.setText(bean.getShowName());
                                orderType = bean;
                            }
                        });
                        pickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.shaixuan_staff:
                GlobalDataPresenter.getInstance().getStaffList(new ActionCallBack<ArrayList<Staff>>() {
                    @Override
                    public void success(final ArrayList<Staff> data) {
                        // The list is passed as the picker's data. The selection below comes back
                        // typed as WheelPickerBean.
                        NormalPickerView pickerView = new NormalPickerView(activity, "选择业务员", data);
                        pickerView.setPickerViewListener(new PickerViewListener() {
                            @Override
                            public void onSelected(WheelPickerBean bean) {
                                super.onSelected(bean);
                                shaixuanStaffTv.setText(bean.getShowName());
                                // This cast relies on the picker returning one of the Staff
                                // objects it was built from.
                                staff = (Staff) bean;
                            }
                        });
                        pickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            case R.id.shaixuan_sellType:
                GlobalDataPresenter.getInstance().getSellType(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> data) {
                        // Sell type uses ChooseWheelPickBeanWindow rather than NormalPickerView.
                        // The inner success parameter data shadows the outer list and is the
                        // single chosen bean.
                        ChooseWheelPickBeanWindow.show(activity, data, new ActionCallBack<WheelPickerBean>() {
                            @Override
                            public void success(WheelPickerBean data) {
                                shaixuanSellTypeTv.setText(data.getShowName());
                                sellType = data;
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;
            default:
                break;
        }
    }

}
