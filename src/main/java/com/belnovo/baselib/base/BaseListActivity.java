/*
 * Base screen that shows a paged list inside a ListWithTitle view, with pull-to-refresh and
 * load-more. initPageView finds the list and the refresh layout, installs the layout manager and
 * the adapter from getAdapter, and hands both to a RefreshAndLoadUtil. The activity itself is
 * passed as the util's callback, so the util can show or hide the empty placeholder. Pull gestures
 * on the refresh layout go to onViewRefresh and onViewLoadMore, which forward to the util's
 * refresh and loadMore. Subclasses supply the adapter and may override the page size and the
 * layout manager, and the setListTitle overloads add column header rows above the list.
 */
package com.belnovo.baselib.base;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belnovo.baselib.R;
import com.belnovo.baselib.view.ListWithTitle;

public abstract class BaseListActivity<T> extends BaseSubActivity implements RefreshAndLoadUtil.RefreshAndLoadUtilCallBack {
    protected TwinklingRefreshLayout refreshLayout;
    protected RecyclerView recyclerViewWithRefresh;
    protected ListWithTitle listWithTitle;
    private boolean enableRefresh = true;
    public BaseRecyeViewAdapter<T> adapter;
    public RefreshAndLoadUtil<T> refreshAndLoadUtil;

    @Override
    public void showEmptyView() {
        // Reached through the RefreshAndLoadUtil callback; the no_content placeholder is shown
        // against refreshLayout.
        loadEmpty(true,refreshLayout,1,R.mipmap.no_content);
    }

    @Override
    public void hideEmptyView() {
        loadEmpty(false);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // Must run first: it assigns recyclerViewWithRefresh and refreshLayout from ListWithTitle,
        // and the lines below dereference both.
        initRefreshLayout();
        recyclerViewWithRefresh.setLayoutManager(newLayoutManager());
        adapter = getAdapter();
        recyclerViewWithRefresh.setAdapter(adapter);
        // initRefreshLayout switched load-more off, and it is turned back on only after the
        // adapter is attached.
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        // The util gets the same adapter instance that is attached to the list, so the pages it
        // loads show up in this list.
        refreshAndLoadUtil = new RefreshAndLoadUtil<T>(adapter, refreshLayout, this);
        // The page size is set before the first refresh so the initial request already uses it;
        // getPageCount defaults to 10.
        refreshAndLoadUtil.PAGE_COUNT = getPageCount();
        // Starts the first page load as soon as the screen is built, without waiting for a pull
        // gesture.
        refreshAndLoadUtil.refresh();

    }

    protected int getPageCount(){
        return 10;
    };
    /**
     * Called once in initPageView, before the adapter is set; override it to use a different
     * manager.
     */
    protected RecyclerView.LayoutManager newLayoutManager(){
        return new LinearLayoutManager(activity);
    }
    /**
     * Called once per initPageView; the returned adapter is stored in the adapter field and shared
     * with refreshAndLoadUtil.
     */
    public abstract BaseRecyeViewAdapter<T> getAdapter();

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_baselist;
    }

    /**
     * Takes the list views from the ListWithTitle widget and routes its pull and load-more
     * gestures into onViewRefresh and onViewLoadMore. If the layout has no listWithTitle view, it
     * returns without assigning anything.
     */
    private void initRefreshLayout() {
        listWithTitle = findViewById(R.id.listWithTitle);
        if (listWithTitle == null){
            return;
        }
        recyclerViewWithRefresh = listWithTitle.recyclerViewWithRefresh;
        refreshLayout = listWithTitle.refreshLayout;
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                onViewRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                onViewLoadMore();
            }
        });
    }


    @Override
    protected void onViewRefresh() {
        super.onViewRefresh();
        // Reloads from the first page; the base class hook runs first.
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected void onViewLoadMore() {
        super.onViewLoadMore();
        // Appends the next page through the util.
        refreshAndLoadUtil.loadMore();
    }

    /**
     * Adds one four-column header row from item_tv4 in text_333. Nothing is removed first, so each
     * call stacks another row.
     */
    protected void setListTitle(String welfareBatchNo,String settlementDate,String claimBank,String reconciliationType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tv4,null);
        TextView tv4_1 = (TextView)view.findViewById(R.id.tv4_1);
        tv4_1.setTextColor(getResources().getColor(R.color.text_333));
        tv4_1.setText(welfareBatchNo);
        TextView tv4_2 = (TextView)view.findViewById(R.id.tv4_2);
        tv4_2.setTextColor(getResources().getColor(R.color.text_333));
        tv4_2.setText(settlementDate);
        TextView tv4_3 = (TextView)view.findViewById(R.id.tv4_3);
        tv4_3.setTextColor(getResources().getColor(R.color.text_333));
        tv4_3.setText(claimBank);
        TextView tv4_4 = (TextView)view.findViewById(R.id.tv4_4);
        tv4_4.setTextColor(getResources().getColor(R.color.text_333));
        tv4_4.setText(reconciliationType);
        View line = view.findViewById(R.id.line);
        // Sets the divider's left margin to zero so it starts at the left edge; the cast requires
        // the divider's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = 0;
        listWithTitle.listTitle.addView(view);
    }

    protected void setListTitle(String percent,String persionNum,String contribution) {
        // The layout ID lands in the textColor slot of the four-argument overload, which then
        // picks item_tv3 and text_666 itself.
        setListTitle(percent,persionNum,contribution, R.layout.item_tv3);
    }

    protected void setListTitle(String percent,String persionNum,String contribution,int textColor) {
        // Passes item_tv3 and the already resolved text_666 color on to the five-argument
        // overload.
        setListTitle(percent,persionNum,contribution, R.layout.item_tv3,getResources().getColor(R.color.text_666));
    }

    /**
     * Here textColor is a resolved color value handed straight to setTextColor, not a resource ID.
     * layoutID must contain tv3_1, tv3_2, tv3_3 and line.
     */
    protected void setListTitle(String percent,String persionNum,String contribution,int layoutID,int textColor) {
        View view = LayoutInflater.from(activity).inflate(layoutID,null);
        TextView tv4_1 = (TextView)view.findViewById(R.id.tv3_1);
        tv4_1.setTextColor(textColor);
        tv4_1.setText(percent);
        TextView tv4_2 = (TextView)view.findViewById(R.id.tv3_2);
        tv4_2.setTextColor(textColor);
        tv4_2.setText(persionNum);
        TextView tv4_3 = (TextView)view.findViewById(R.id.tv3_3);
        tv4_3.setTextColor(textColor);
        tv4_3.setText(contribution);
        View line = view.findViewById(R.id.line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = 0;
        listWithTitle.listTitle.addView(view);
    }

    protected void setListTitle(String percent,String persionNum) {
        // The color is passed as a resource ID, which the overload below resolves.
        setListTitle(percent,persionNum, R.layout.item_tv2,R.color.text_666);
    }

    /**
     * Unlike the three-column overload, textColor here is a color resource ID resolved through
     * getResources().getColor. layoutID must contain tv2_1, tv2_2 and line.
     */
    protected void setListTitle(String percent,String persionNum,int layoutID,int textColor) {
        View view = LayoutInflater.from(activity).inflate(layoutID,null);
        TextView tv2_1 = (TextView)view.findViewById(R.id.tv2_1);
        tv2_1.setTextColor(getResources().getColor(textColor));
        tv2_1.setText(percent);
        TextView tv2_2 = (TextView)view.findViewById(R.id.tv2_2);
        tv2_2.setTextColor(getResources().getColor(textColor));
        tv2_2.setText(persionNum);
        View line = view.findViewById(R.id.line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = 0;
        listWithTitle.listTitle.addView(view);
    }
}
