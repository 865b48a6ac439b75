/*
 * Shows a paged list of staff inside an inset, rounded card with a three-column header, and opens
 * the staff share screen for the tapped row. The base list class calls getList with a start row
 * and a page size, which is 30 here. The response goes back through refreshAndLoadUtil, which
 * fills the adapter that getAdapter builds once.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.LinearLayout;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.ChooseStaffAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Staff;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChooseStaffActivity extends BaseListActivity<Staff> {
    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        // The adapter is built only on the first call and the same instance is returned
        // afterwards, so the click listener is attached once.
        if (adapter == null) {
            adapter = new ChooseStaffAdapter(activity, new ArrayList<Staff>(), R.layout.item_choose_staff);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Staff>() {
                @Override
                public void onItemClick(View view, final Staff staff) {
                    // A tap that DoubleClickUtil reports as a double click is dropped, so one
                    // gesture cannot open the share screen twice.
                    if (DoubleClickUtil.isDoubleClick()) return;
                    ActivityUtils.StaffShareActivity(activity,staff);
                }
            });
        }
        return adapter;
    }


    @Override
    protected int getPageCount() {
        // Page size that the base list passes as count to getList.
        return 30;
    }

    @Override
    public void getList(int start, int count) {
        Map<String, String> map = new HashMap<>();
        // Paging values are sent as strings: the start row offset and the number of rows to
        // return.
        map.put("firstRow", start + "");
        map.put("listRows", count + "");
        map.put("type", "24");
        CompanyApiExecute.getInstance().getStaffList(new NoProgressSubscriber<PageList<Staff>>() {
            @Override
            public void onNext(PageList<Staff> data) {
                // Success and failure are both reported to refreshAndLoadUtil, so the list can
                // leave its loading state either way.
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
        setTitle("员工列表");
        // The margins are 12dp on each side, converted to pixels; the casts require the list's
        // parent to be a LinearLayout.
        listWithTitle.setBackgroundResource(R.drawable.tv_white_corner10);
        ((LinearLayout.LayoutParams) (listWithTitle.getLayoutParams())).leftMargin = ScreenUtil.dip2px(activity, 12);
        ((LinearLayout.LayoutParams) (listWithTitle.getLayoutParams())).rightMargin = ScreenUtil.dip2px(activity, 12);
        ((LinearLayout.LayoutParams) (listWithTitle.getLayoutParams())).topMargin = ScreenUtil.dip2px(activity, 12);
        ((LinearLayout.LayoutParams) (listWithTitle.getLayoutParams())).bottomMargin = ScreenUtil.dip2px(activity, 12);
        setListTitle("姓名", "类型", "联系电话", R.layout.item_tv3_red, getResources().getColor(R.color.white));
    }


}
