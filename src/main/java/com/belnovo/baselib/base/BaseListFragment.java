/*
 * Fragment version of the list screen: a paged list with pull-to-refresh, load-more, column header
 * rows and an optional bottom summary strip. initAllMembersView wires the inherited
 * recyclerViewWithRefresh and refreshLayout to the adapter from getAdapter and builds a
 * RefreshAndLoadUtil with this fragment as its callback, but loads nothing. The first page is
 * requested from lazyLoad, only once the fragment is prepared, visible and not yet loaded. The
 * refresh and load-more hooks forward to the util, and the bottom strip is filled by the
 * addBottomContent methods and emptied by clearBottomView.
 */
package com.belnovo.baselib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnovo.baselib.R;

public abstract class BaseListFragment<T> extends BaseV4Fragment implements RefreshAndLoadUtil.RefreshAndLoadUtilCallBack{
    private boolean enableRefresh = true;
    /**
     * Container for the bottom summary rows. It is null when the content view has no R.id.bottom,
     * and then the bottom helpers do nothing.
     */
    private LinearLayout bottom;
    public BaseRecyeViewAdapter<T> adapter;
    public RefreshAndLoadUtil<T> refreshAndLoadUtil;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initAllMembersView(View contentView, Bundle savedInstanceState) {
        // recyclerViewWithRefresh and refreshLayout come from the base fragment and must already
        // be bound when this runs.
        recyclerViewWithRefresh.setLayoutManager(newLayoutManager());
        adapter = getAdapter();
        recyclerViewWithRefresh.setAdapter(adapter);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
        // The util is created here, so onViewRefresh and onViewLoadMore must not run before
        // initAllMembersView.
        refreshAndLoadUtil = new RefreshAndLoadUtil<T>(adapter, refreshLayout, this);
        // Set before any refresh so that every request uses the overridden page size.
        refreshAndLoadUtil.PAGE_COUNT = getPageCount();
        bottom = (LinearLayout) contentView.findViewById(R.id.bottom);
    }

    protected int getPageCount(){
        return 10;
    };
    protected RecyclerView.LayoutManager newLayoutManager(){
        return new LinearLayoutManager(activity);
    }
    protected abstract BaseRecyeViewAdapter<T> getAdapter();

    @Override
    protected void lazyLoad() {
        // Loads only when the view is prepared, the fragment is visible and no load has happened
        // yet; in any other case the first load waits for a later lazyLoad call.
        if (!isPrepared || !isVisible || mHasLoadedOnce) {
            return;
        }
        onViewRefresh();
    }

    /**
     * Calls refreshLayout directly, so it must only be used after the content view is bound.
     */
    protected void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
        refreshLayout.setEnableRefresh(enableRefresh);
    }

    @Override
    protected void onViewRefresh() {
        super.onViewRefresh();
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected void onViewLoadMore() {
        super.onViewLoadMore();
        refreshAndLoadUtil.loadMore();
    }


    @Override
    public void showEmptyView() {
        // Here the empty placeholder is shown over listWithTitle, where the activity uses
        // refreshLayout.
        loadEmpty(true,listWithTitle,0,R.mipmap.no_content);
    }

    @Override
    public void hideEmptyView() {
        loadEmpty(false);
    }

    protected void setListTitle(String textColumn1,String textColumn2) {
        // The color is a resource ID, and the overload below resolves it.
        setListTitle(textColumn1,textColumn2, R.layout.item_tv2,R.color.text_666);
    }

    /**
     * Inflates layoutID, which must contain tv2_1, tv2_2 and a line view inside a LinearLayout,
     * and appends the row to the title area; repeated calls stack rows.
     */
    protected void setListTitle(String textColumn1,String textColumn2,int layoutID,int textColor) {
        View view = LayoutInflater.from(activity).inflate(layoutID,null);
        TextView tv2_1 = view.findViewById(R.id.tv2_1);
        tv2_1.setTextColor(getResources().getColor(textColor));
        tv2_1.setText(textColumn1);
        TextView tv2_2 = view.findViewById(R.id.tv2_2);
        tv2_2.setTextColor(getResources().getColor(textColor));
        tv2_2.setText(textColumn2);
        View line = view.findViewById(R.id.line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = 0;
        listWithTitle.listTitle.addView(view);
    }

    protected void setListTitle(String textColumn1,String textColumn2,String textColumn3) {
        setListTitle(textColumn1,textColumn2,textColumn3, R.layout.item_tv3);
    }

    /**
     * All three columns use text_666. layoutID must provide tv3_1, tv3_2, tv3_3 and line.
     */
    protected void setListTitle(String textColumn1,String textColumn2,String textColumn3,int layoutID) {
        View view = LayoutInflater.from(activity).inflate(layoutID,null);
        TextView tv4_1 = (TextView)view.findViewById(R.id.tv3_1);
        tv4_1.setTextColor(getResources().getColor(R.color.text_666));
        tv4_1.setText(textColumn1);
        TextView tv4_2 = (TextView)view.findViewById(R.id.tv3_2);
        tv4_2.setTextColor(getResources().getColor(R.color.text_666));
        tv4_2.setText(textColumn2);
        TextView tv4_3 = (TextView)view.findViewById(R.id.tv3_3);
        tv4_3.setTextColor(getResources().getColor(R.color.text_666));
        tv4_3.setText(textColumn3);
        View line = view.findViewById(R.id.line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = 0;
        listWithTitle.listTitle.addView(view);
    }

    /**
     * Four-column header that always uses item_tv4 and the text_333 color.
     */
    protected void setListTitle(String textColumn1,String textColumn2,String textColumn3,String textColumn4) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tv4,null);
        TextView tv4_1 = (TextView)view.findViewById(R.id.tv4_1);
        tv4_1.setTextColor(getResources().getColor(R.color.text_333));
        tv4_1.setText(textColumn1);
        TextView tv4_2 = (TextView)view.findViewById(R.id.tv4_2);
        tv4_2.setTextColor(getResources().getColor(R.color.text_333));
        tv4_2.setText(textColumn2);
        TextView tv4_3 = (TextView)view.findViewById(R.id.tv4_3);
        tv4_3.setTextColor(getResources().getColor(R.color.text_333));
        tv4_3.setText(textColumn3);
        TextView tv4_4 = (TextView)view.findViewById(R.id.tv4_4);
        tv4_4.setTextColor(getResources().getColor(R.color.text_333));
        tv4_4.setText(textColumn4);
        View line = view.findViewById(R.id.line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) line.getLayoutParams();
        layoutParams.leftMargin = 0;
        listWithTitle.listTitle.addView(view);
    }

    /**
     * Appends a label and value row to the bottom strip, makes the strip visible and returns the
     * value TextView for the caller to fill. For example, title "Total" shows "Total: " and the
     * caller sets the returned view's text. Returns null when there is no bottom container.
     */
    public TextView addBottomContent(String title,int colorID) {
        if (bottom == null) {
            return null;
        }
        bottom.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_bottom_tv2,null);
        TextView tv = (TextView)view.findViewById(R.id.tv1);
        tv.setText(title + ": ");
        TextView tv2 = (TextView)view.findViewById(R.id.tv2);
        // colorID is a color resource ID, resolved here.
        tv2.setTextColor(getResources().getColor(colorID));
        bottom.addView(view);
        return tv2;

    }

    /**
     * Same steps as addBottomContent, but inflates view_bottom_inright_tv2 instead.
     */
    public TextView addBottomContentInRight(String title,int colorID) {
        if (bottom == null) {
            return null;
        }
        bottom.setVisibility(View.VISIBLE);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_bottom_inright_tv2,null);
        TextView tv = (TextView)view.findViewById(R.id.tv1);
        tv.setText(title + ": ");
        TextView tv2 = (TextView)view.findViewById(R.id.tv2);
        tv2.setTextColor(getResources().getColor(colorID));
        bottom.addView(view);
        return tv2;

    }

    /**
     * Removes every bottom row and hides the strip; the next add call makes it visible again.
     */
    public void clearBottomView(){
        if (bottom == null){
            return ;
        }
        bottom.removeAllViews();
        bottom.setVisibility(View.GONE);
    }
}
