/*
 * Lists BaiFangPath records page by page. An int passed in under the "INTEGER" key sets the mode,
 * which decides whether a tapped record is opened for editing or chosen for the logged-in user.
 * initIntent stores that mode before the adapter, the list query and the toolbar read it. Mode 1
 * shows an add button and opens the editor with a freshly fetched record; other modes send a
 * choose request and close the screen. getList asks for one slice of rows per call and passes the
 * page, or the failure, to refreshAndLoadUtil.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.BaiFangPathAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.BaiFangPath;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class BaiFangPathListActivity extends BaseListActivity<BaiFangPath> {

    /**
     * Mode read from the bundle, 1 when the key is absent. Mode 1 edits and adds paths, and any
     * other value chooses one; only the value 2 adds staff_id to the list query.
     */
    int type;
    @Override
    protected boolean initIntent(Bundle bundle) {
        type = bundle.getInt("INTEGER",1);
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<BaiFangPath> getAdapter() {
        adapter = new BaiFangPathAdapter(activity,new ArrayList<BaiFangPath>(),R.layout.item_baifangpath);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<BaiFangPath>() {
            @Override
            public void onItemClick(View view, BaiFangPath baiFangPath) {
                // A tap that DoubleClickUtil reports as a double click is dropped, so neither the
                // detail request nor the choose request is sent twice.
                if(DoubleClickUtil.isDoubleClick()){
                    return;
                }
                if(type==1){
                    // The tapped row is not handed to the editor as it is: its id is sent to
                    // getBaiFangPathDetail, and the editor opens with the record that request
                    // returns.
                    Map<String,String> map=new HashMap<>();
                    map.put("id",baiFangPath.getId());
                    CompanyApiExecute.getInstance().getBaiFangPathDetail(new ProgressSubscriber<BaiFangPath>(activity) {
                        @Override
                        public void onNext(BaiFangPath baiFangPath) {
                            ActivityUtils.BaiFangPathAddAndEditActivity(activity,baiFangPath);
                        }
                    },map);
                }else{
                    // Every mode other than 1 ends up here. The tapped path's id and the current
                    // user's id go out as path_id and staff_id, and on success a toast is shown
                    // and the screen closes.
                    Map<String,String> map=new HashMap<>();
                    map.put("path_id",baiFangPath.getId());
                    map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                    CompanyApiExecute.getInstance().choosePath(new ProgressSubscriber(activity) {
                        @Override
                        public void onNext(Object o) {
                            toastAndFinifh("选择成功");
                        }
                    },map);
                }
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // The row range arrives as ints and is sent as strings; for example, a listRows of 30
        // becomes "30".
        Map<String,String> map=new HashMap<>();
        map.put("firstRow",firstRow+"");
        map.put("listRows",listRows+"");
        // Only mode 2 narrows the list to the current user's staff id. Mode 1, and any other
        // value, requests without it.
        if(type==2){
            map.put("staff_id", YunXiaoBaoApplication.getUser_2().getId()+"");
        }
        CompanyApiExecute.getInstance().getBaiFangPathList(
                new NoProgressSubscriber<PageList<BaiFangPath>>() {
                    @Override
                    public void onNext(PageList<BaiFangPath> result) {
                            refreshAndLoadUtil.loadSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the failure is reported to
                        // refreshAndLoadUtil, which loadSuccess would otherwise have received.
                        super.onError(e);
                            refreshAndLoadUtil.loadFailer();
                    }
                },map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();

        setTitle("拜访路线");
        // The add button exists only in mode 1. It opens the editor with null instead of a record.
        if(type==1) {
            TextView rightTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview,null);
            rightTextView.setText("新增");
            rightTextView.setTextColor(getResources().getColor(R.color.white));
            rightTextView.setBackgroundResource(R.drawable.tv_green_corner5);
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(DoubleClickUtil.isDoubleClick()){
                        return;
                    }
                    ActivityUtils.BaiFangPathAddAndEditActivity(activity,null);
                }
            });
            addRightButton(rightTextView);
        }
    }

    @Override
    protected int getPageCount() {
        // Returns 30 for this list, against 50 in the brand and car lists.
        return 30;
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Each DataRefreshEvent delivered here reloads the list through
        // refreshAndLoadUtil.refresh().
        refreshAndLoadUtil.refresh();
    }
}
