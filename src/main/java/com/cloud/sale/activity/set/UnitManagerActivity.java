/*
 * Lists units in a four-column grid, fifty per page, with a search box and an add button in the
 * toolbar. The base list class calls getList with an offset and a count. getList sends these with
 * the user's company, plus the typed name when the box is not empty, and reports the page or the
 * failure to refreshAndLoadUtil. Each change to the text restarts a 500 ms delay before a refresh,
 * and any DataRefreshEvent refreshes as well.
 */
package com.cloud.sale.activity.set;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.UnitAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Unit;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.UnitWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * 单位管理页面.
 */
public class UnitManagerActivity extends BaseListActivity<Unit>{
    @Override
    public BaseRecyeViewAdapter<Unit> getAdapter() {
        adapter = new UnitAdapter(activity,new ArrayList<Unit>(),R.layout.item_unit);
        return adapter;
    }
    /**
     * 重写此方法获取列表数据.
     */
    @Override
    public void getList(int offset, int count) {
        Map<String,String> map = new HashMap<>();
        // The offset and page size are sent as the string fields firstRow and listRows.
        map.put("firstRow",""+offset);
        map.put("listRows",""+count);
        map.put("company", YunXiaoBaoApplication.getUser_2().getCompany());
        // editText is only created in initPageView, so an earlier call sends no name filter; an
        // empty box also sends none and lists all units for the company.
        if(editText!=null&&!TextUtils.isEmpty(editText.getText())){
            map.put("name",""+editText.getText().toString());
        }
        CompanyApiExecute.getInstance().getUnitList(new NoProgressSubscriber<PageList<Unit>>() {
            @Override
            public void onNext(PageList<Unit> UnitPageList) {
                refreshAndLoadUtil.loadSuccess(UnitPageList);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        },map);
    }
    /**
     * 如果需要同一个界面不同的条目样式,重新此方法返回不同的布局管理器.
     *
     */
    @Override
    protected RecyclerView.LayoutManager newLayoutManager() {
        return new GridLayoutManager(activity,4);
    }
    @Override
    protected void initPageView() {
        super.initPageView();
        TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview,null);
        textView.setText("新增");
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackgroundResource(R.drawable.tv_green_corner5);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DoubleClickUtil.isDoubleClick())return;
                UnitWindow.show(activity,null);
            }
        });
        addRightButton(textView);
        editText =(android.widget.EditText) LayoutInflater.from(activity).inflate(R.layout.toolbar_edittext,null);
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
                // Removing the pending message first restarts the wait on each change; e.g. three
                // characters typed 200 ms apart give one refresh, 500 ms after the last one.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100,500);
            }
        });
    }
    /**
     * 获取分页的大小.
     */
    @Override
    protected int getPageCount() {
        return 50;
    }
    private EditText editText;
    /**
     * Every message refreshes the list whatever its what value; message 100 is the only one posted
     * here.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshAndLoadUtil.refresh();
        }
    };
    @Subscribe
    public void onEvent(DataRefreshEvent dataRefreshEvent){
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending search refresh so that it cannot run after the screen is destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
