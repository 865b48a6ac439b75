/*
 * Searches a customer or factory list as the user types and offers the matches for selection. Each
 * edit cancels the pending search and then schedules a new one 500 ms later on the handler, unless
 * the text is empty or equals the current selection's display name, so only the last of a burst of
 * keystrokes triggers a query. The handler picks the list by dateType and can prepend an "all"
 * entry with id "0". It then either hands the list to callBack or opens a ChooseCustomerWindow,
 * whose choice is stored in chooseResult and written back into the field. setDateType must be
 * called first, because with the default of 0 neither list is queried.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.window.ChooseCustomerWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;

public class DropEditText extends AppCompatEditText {
    /**
     * Values for dateType, choosing which list the delayed search loads.
     */
    public static final int CUSTOMER = 1, FACTORY = 2;
    /**
     * Last picked entry; its display name is compared with the text to tell a programmatic setText
     * apart from typing.
     */
    public WheelPickerBean chooseResult;
    SelectDropItemListener selectDropItemListener;

    /**
     * When true, a placeholder entry with id "0" is put at index 0 of every result list, for
     * factories as well as customers.
     */
    private boolean needAllCustomer = true;
    private int dateType;
    private ActionCallBack<ArrayList<WheelPickerBean>> callBack;
    /**
     * Value for showType; it shares the number 1 with CUSTOMER but is compared only against
     * showType. Any other showType, including the default 0, shows the popup window.
     */
    public static final int RecycleView = 1;
    private int showType;

    public void setNeedAllCustomer(boolean needAllCustomer) {
        this.needAllCustomer = needAllCustomer;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public DropEditText(Context context) {
        super(context);
        init();
    }

    public DropEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DropEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Bound to the looper of the thread that constructs the view, normally the UI thread, so
     * searches and the popup start there; message 100 is the only one sent.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dateType == CUSTOMER) {
                // Queries with the text as it stands when the delayed message fires, not the text
                // that scheduled it.
                GlobalDataPresenter.getInstance().getMerchantList(getText().toString(), new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> data) {
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        // Inserted after the null check, so it also lands in an empty result; as a
                        // result the list is non-empty whenever needAllCustomer is true, and the
                        // no-result toast below can only show when it is false.
                        if (needAllCustomer) {
                            Customer customer = new Customer();
                            customer.setId("0");
                            customer.setName("全部客户");
                            data.add(0, customer);
                        }
                        if (CollectionsUtil.isEmpty(data)) {
                            Toast.makeText(getContext(), "没有关于\"" + getText().toString() + "\"的结果", Toast.LENGTH_SHORT).show();
                        } else {
                            // In list mode the result goes only to callBack; chooseResult is not
                            // set and no text is written.
                            if (showType == RecycleView) {
                                if (callBack != null)
                                    callBack.success(data);
                            } else {
                                ChooseCustomerWindow.show((BaseActivity) AppMgr.getTopActivity(), DropEditText.this, data, new ChooseCustomerWindow.ChooseDataCallBack() {
                                    @Override
                                    public void choose(WheelPickerBean customer) {
                                        // Stored before setText so the text watcher sees the
                                        // matching name and starts no further search for it.
                                        chooseResult = customer;
                                        if (selectDropItemListener != null)
                                            selectDropItemListener.itemSelected(chooseResult);
                                        setText(chooseResult.getShowName());
                                        // Places the caret after the inserted name.
                                        setSelection(chooseResult.getShowName().length());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void fail() {

                    }
                });
            } else if (dateType == FACTORY) {
                // Same flow as the customer branch, with the factory list and its own placeholder.
                GlobalDataPresenter.getInstance().getFactoryList(getText().toString(), new ActionCallBack<ArrayList<WheelPickerBean>>() {
                    @Override
                    public void success(ArrayList<WheelPickerBean> data) {
                        if (data == null) {
                            data = new ArrayList<>();
                        }
                        if (needAllCustomer) {
                            Factory customer = new Factory();
                            customer.setId("0");
                            customer.setName("全部厂商");
                            data.add(0, customer);
                        }
                        if (CollectionsUtil.isEmpty(data)) {
                            Toast.makeText(getContext(), "没有关于\"" + getText().toString() + "\"的结果", Toast.LENGTH_SHORT).show();
                        } else {
                            if (showType == RecycleView) {
                                if (callBack != null)
                                    callBack.success(data);
                            } else {
                                ChooseCustomerWindow.show((BaseActivity) AppMgr.getTopActivity(), DropEditText.this, data, new ChooseCustomerWindow.ChooseDataCallBack() {
                                    @Override
                                    public void choose(WheelPickerBean customer) {
                                        chooseResult = customer;
                                        if (selectDropItemListener != null)
                                            selectDropItemListener.itemSelected(chooseResult);
                                        setText(chooseResult.getShowName());
                                        setSelection(chooseResult.getShowName().length());
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        }
    };

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancels any search still waiting, so typing "a", "ab", "abc" less than 500 ms
                // apart sends one query, for "abc", 500 ms after the last key.
                handler.removeMessages(100);
                // Skips scheduling when the text equals the chosen entry's name, as happens right
                // after the window writes it back.
                if (DropEditText.this.chooseResult != null && DropEditText.this.chooseResult.getShowName().equals(s.toString())) {
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    handler.sendEmptyMessageDelayed(100, 500);
                }

            }
        });
    }

    public void setSelectDropItemListener(SelectDropItemListener selectDropItemListener) {
        this.selectDropItemListener = selectDropItemListener;
    }

    public interface SelectDropItemListener {
        void itemSelected(WheelPickerBean result);
    }

    public void setCallBack(ActionCallBack<ArrayList<WheelPickerBean>> callBack) {
        this.callBack = callBack;
    }

    /**
     * Presetting a result means that a later setText of the same name starts no search, because
     * the check in afterTextChanged matches it.
     */
    public void setChooseResult(WheelPickerBean chooseResult) {
        this.chooseResult = chooseResult;
    }
}
