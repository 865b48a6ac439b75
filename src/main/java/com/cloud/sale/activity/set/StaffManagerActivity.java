/*
 * Lists staff of one type page by page and opens the editor for a row or for a new entry.
 * initIntent reads the type, which later sets the title and is sent with each page request. The
 * base list class calls getList with a row offset and a row count, and learns of each page or
 * failure through refreshAndLoadUtil. A DataRefreshEvent from the editor makes the list refresh.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.StaffAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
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
 * Paged list of one staff type (2 assistant, 4 car sales, 5 run orders, 6 delivery, 7 shop
 * clerk), opened from the staff settings menu with the type under "INTEGER" in "BUNDLE". Rows and
 * "新增" open StaffAddAndEditActivity with the same type.
 */
public class StaffManagerActivity extends BaseListActivity<Staff> {

    /**
     * Stays 0 when the extras hold no "BUNDLE"; the title is then "人员设置" and requests send type
     * "0".
     */
    int type;

    @Override
    protected boolean initIntent(Bundle bundle) {
        if (bundle.getBundle("BUNDLE") != null) {
            // The outer bundle is the one the base class passes in; the nested bundle holds the
            // staff type.
            type = bundle.getBundle("BUNDLE").getInt("INTEGER");
        }
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        // The adapter is stored in the inherited field as well as returned.
        adapter = new StaffAdapter(activity, new ArrayList<Staff>(), R.layout.item_staff);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Staff>() {
            @Override
            public void onItemClick(View view, Staff staff) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Opens edit mode: the tapped staff and the list's type go to the editor.
                ActivityUtils.StaffAddAndEditActivity(activity, staff, type);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        // For example, firstRow 20 and listRows 10 are sent as the strings "20" and "10", together
        // with the type.
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        map.put("type", type + "");
        StaffApiExecute.getInstance().getStaffList(new NoProgressSubscriber<PageList<Staff>>() {
            @Override
            public void onNext(PageList<Staff> pageList) {
                refreshAndLoadUtil.loadSuccess(pageList);
            }

            @Override
            public void onError(Throwable e) {
                // The base error handling runs first, then the paging helper is told the load
                // failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle(getTypeStr(type));
        // Inflated with no parent; addRightButton places it in the toolbar.
        TextView rightTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        rightTextView.setText("新增");
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setBackgroundResource(R.drawable.tv_green_corner5);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // A null staff opens the editor in add mode for this type.
                ActivityUtils.StaffAddAndEditActivity(activity, null, type);
            }
        });
        addRightButton(rightTextView);
    }

    /**
     * Types without a case, such as 1 or 3, get the generic title.
     */
    private String getTypeStr(int type) {
        switch (type) {
            case 2:
                return "助理设置";
            case 4:
                return "车销业务员";
            case 5:
                return "跑单业务员";
            case 6:
                return "配送业务员";
            case 7:
                return "营业员";
        }
        return "人员设置";
    }

    /**
     * The editor posts this after an add, update or delete; the list reloads from the first row.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }
}
