/*
 * Lists cost types with an optional keyword filter and lets the user open, add or delete them.
 * getList pages through getCostTypeList with firstRow, listRows and the toolbar text as name,
 * handing results or failure to refreshAndLoadUtil. Tapping a row opens the cost type window for
 * that row, the toolbar button opens it with null, and a long press asks for confirmation before
 * calling delCostType and removing the row locally on success. Text edits are debounced through a
 * handler, and a DataRefreshEvent reloads the list.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.FeiYongTypeAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.FeiYongType;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.CostTypeWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class FeiYongTypeActivity extends BaseListActivity<FeiYongType> {

    @Override
    public BaseRecyeViewAdapter<FeiYongType> getAdapter() {
        adapter = new FeiYongTypeAdapter(activity, new ArrayList<FeiYongType>(), R.layout.item_cost_type);
        ((FeiYongTypeAdapter) adapter).setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<FeiYongType>() {
            @Override
            public void onItemClick(View v,FeiYongType data) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }

                // The tapped item is handed to the window; the toolbar button passes null in the
                // same position.
                CostTypeWindow.show(activity,data);

            }
        });

        ((FeiYongTypeAdapter) adapter).setOnItemLongClickListener(new BaseRecyeViewAdapter.OnItemLongClickListener<FeiYongType>() {
            @Override
            public void onItemLongClick(View v, final FeiYongType data) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // The dialog is kept in a field because the confirm listener must dismiss it; that
                // listener runs only after the user taps, by which time the field holds the
                // returned dialog. The cancel listener slot gets null.
                dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "是否删除" + data.getName(), "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        Map<String, String> map = new HashMap<>();
                        // The id sent to the server is taken from getValue() of the row being
                        // deleted.
                        map.put("id", data.getValue().toString());
                        // Only success is handled: the row is removed from the adapter instead of
                        // reloading the page, and with no onError override a failed delete leaves
                        // the row in place.
                        CompanyApiExecute.getInstance().delCostType(new NoProgressSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                adapter.remove(data);
                                adapter.notifyDataSetChanged();
                            }
                        }, map);
                    }
                }, null);
            }
        });

        return adapter;
    }


    private EditText editText;
    private Dialog dialog;

    @Override
    public void getList(int page, int rows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", page + "");
        map.put("listRows", rows + "");
        // As on the customer type screen, name is sent only when the box holds text, so clearing
        // it lists every cost type.
        if (editText != null && !TextUtils.isEmpty(editText.getText())) {
            map.put("name", editText.getText().toString() + "");
        }
        CompanyApiExecute.getInstance().getCostTypeList(new NoProgressSubscriber<PageList<FeiYongType>>() {
            @Override
            public void onNext(PageList<FeiYongType> data) {
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        view.setText("新增");
        view.setTextColor(getResources().getColor(R.color.white));
        view.setBackgroundResource(R.drawable.tv_green_corner5);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CostTypeWindow.show(activity,null);
            }
        });

        addRightButton(view);
        editText = (EditText) LayoutInflater.from(activity).inflate(R.layout.toolbar_edittext, null);
        editText.setHint("请输入关键字搜索");
        setMiddleView(editText);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke cancels the pending message 100 and reposts it 500 ms out, so a
                // burst of typing produces one refresh.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 500);
            }
        });
    }

    /**
     * Every message it handles triggers refresh; the text watcher is the only sender.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected int getPageCount() {
        return 100;
    }

    @Override
    protected void onDestroy() {
        // Removes the pending search so no refresh fires after the screen is gone.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
