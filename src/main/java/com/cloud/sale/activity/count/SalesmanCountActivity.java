/*
 * Lists staff members with their sales figures, filtered by three inputs: the checked query-time
 * option, the chooseTime date range and a type picked from three tab views. getList turns those
 * inputs into one parameter map and requests the page. When pageno is 0 it also fetches the totals
 * shown in the bottom bar. A change to any of the three inputs calls refreshAndLoadUtil.refresh.
 * The boss role decides the item layout, the column titles and whether the bottom bar shows profit
 * or sales. Clicking a row opens a per-staff detail screen and passes the same filters.
 */
package com.cloud.sale.activity.count;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.StaffCountAdapter;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SalesmanCountActivity extends BaseListActivity<Staff> {

    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_pd)
    TextView tvPd;
    @BindView(R.id.tv_sh)
    TextView tvSh;
    @BindView(R.id.queryTime)
    QueryTimeView queryTime;

    /**
     * Only one of allProfit and allPrice is ever created, chosen by isBoss in initPageView, so the
     * other stays null. Any code that writes to them must make the same isBoss check.
     */
    private TextView allProfit;
    private TextView allPrice;
    /**
     * Sent as the "type" parameter. It starts at "4" and is then replaced by the tag of whichever
     * tab view was last clicked.
     */
    private String currentType = "4";


    @Override
    public BaseRecyeViewAdapter<Staff> getAdapter() {
        // The boss gets the three-column item layout, matching the three titles set in
        // initPageView. Others get two columns.
        adapter = new StaffCountAdapter(activity, new ArrayList<Staff>(),
                YunXiaoBaoApplication.isBoss() ? R.layout.item_tv3 : R.layout.item_tv2);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Staff>() {
            @Override
            public void onItemClick(View view, Staff item) {
                if (DoubleClickUtil.isDoubleClick()) return;
                HashMap<String, String> map = new HashMap<>();
                // When the checked option has no tag, time_type is left out and only the
                // chooseTime parameters, if any, filter the request.
                if (queryTime.getCheckedView().getTag() != null) {
                    map.put("time_type", queryTime.getCheckedView().getTag().toString());
                }
                // The map is built the same way as in getList, without paging keys, so the detail
                // screen uses the filters the user sees in this list.
                ParamUtil.handleChooseTimeViewParam(chooseTime, map);
                map.put("type", currentType);
                ActivityUtils.StaffCountOrderListActivity(activity, item, map);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int pageno, int pagesize) {
        Map<String, String> map = new HashMap<>();
        // pageno and pagesize are sent unchanged as firstRow and listRows. Any conversion between
        // a page number and a row offset is left to the paging helper and the server.
        map.put("firstRow", pageno + "");
        map.put("listRows", pagesize + "");
        if (queryTime.getCheckedView().getTag() != null) {
            map.put("time_type", queryTime.getCheckedView().getTag().toString());
        }
        ParamUtil.handleChooseTimeViewParam(chooseTime, map);
        map.put("type", currentType);

        StaffApiExecute.getInstance().countSellInfo(new NoProgressSubscriber<PageList<Staff>>() {
            @Override
            public void onNext(PageList<Staff> staffPageList) {
                refreshAndLoadUtil.loadSuccess(staffPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reporting the failure lets refreshAndLoadUtil end its loading state instead of
                // waiting for a page.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);

        // Totals are requested only for the first page, so loading more pages does not refetch
        // them. The map sent still carries firstRow and listRows.
        if (pageno == 0) {
            StaffApiExecute.getInstance().getCountInfo(new NoProgressSubscriber<CountInfo>() {
                @Override
                public void onNext(CountInfo countInfo) {
                    // This branch must match the one in initPageView, because the TextView for the
                    // other role was never created.
                    if (YunXiaoBaoApplication.isBoss()) {
                        allProfit.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getProfit()));
                    } else {
                        allPrice.setText("¥ " + StringFormatUtil.formatDouble(countInfo.getAll_price()));
                    }
                }
            }, map);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("业务员");
        // The column titles must agree with the item layout chosen in getAdapter: three columns
        // for the boss and two otherwise.
        if (YunXiaoBaoApplication.isBoss()) {
            setListTitle("姓名", "销售额", "利润");
        } else {
            setListTitle("姓名", "销售额");
        }
        if (YunXiaoBaoApplication.isBoss()) {
            allProfit = addBottomContent("总利润", R.color.green);
        } else {
            allPrice = addBottomContent("销售额", R.color.red);
        }
        queryTime.setOnSelectedChangeListener(new QueryTimeView.OnSelectedChangeListener() {
            @Override
            public void change(String title) {
                refreshAndLoadUtil.refresh();
            }
        });

        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
    }

    @OnClick({R.id.tv_cx, R.id.tv_pd, R.id.tv_sh})
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isDoubleClick()) return;
        switch (view.getId()) {
            case R.id.tv_cx:
                // Each tab view must carry a tag in the layout, because getTag().toString() is
                // called without a null check. Each case marks the clicked tab and greys the other
                // two, then refreshes the list with the new type.
                currentType = view.getTag().toString();
                tvCx.setTextColor(getResources().getColor(R.color.text_333));
                tvPd.setTextColor(getResources().getColor(R.color.text_999));
                tvSh.setTextColor(getResources().getColor(R.color.text_999));
                tvCx.setBackgroundResource(R.drawable.tv_primary_corner5);
                tvPd.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                tvSh.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                refreshAndLoadUtil.refresh();
                break;
            case R.id.tv_pd:
                currentType = view.getTag().toString();
                tvCx.setTextColor(getResources().getColor(R.color.text_999));
                tvPd.setTextColor(getResources().getColor(R.color.text_333));
                tvSh.setTextColor(getResources().getColor(R.color.text_999));
                tvCx.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                tvPd.setBackgroundResource(R.drawable.tv_primary_corner5);
                tvSh.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                refreshAndLoadUtil.refresh();
                break;
            case R.id.tv_sh:
                currentType = view.getTag().toString();
                tvCx.setTextColor(getResources().getColor(R.color.text_999));
                tvPd.setTextColor(getResources().getColor(R.color.text_999));
                tvSh.setTextColor(getResources().getColor(R.color.text_333));
                tvCx.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                tvPd.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                tvSh.setBackgroundResource(R.drawable.tv_primary_corner5);
                refreshAndLoadUtil.refresh();
                break;
        }
    }

    /**
     * Read by getList and by the item click handler to add the date-range parameters.
     */
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_staff_count;
    }

}
