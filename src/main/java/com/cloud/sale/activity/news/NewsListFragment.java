/*
 * Shows one category of news as a paged list. Each instance carries a type id, fetches pages with
 * it from CompanyApiExecute.getNewList, and hands the results to refreshAndLoadUtil. Ad rows take
 * a layout chosen by ad class and plain rows one chosen by image count. A tap opens the item's URL
 * in a web view. Each refresh captures a start time that its later pages send back as get_time.
 */
package com.cloud.sale.activity.news;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.NewsAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.News;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsListFragment extends BaseListFragment<News> {

    /**
     * Category id sent as the "type" request parameter.
     */
    private String type;

    private static int mode;

    /**
     * Sets the field and also puts type into the arguments bundle. A fragment rebuilt by the
     * system keeps its arguments but not its fields, and getList then restores type from the
     * bundle.
     */
    public static NewsListFragment getInstance(String type) {
        NewsListFragment newSubFragment = new NewsListFragment();
        mode++;
        newSubFragment.type = type;
        Bundle args = new Bundle();
        args.putString("type", type);
        newSubFragment.setArguments(args);
        return newSubFragment;
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);
        // Runs after the base setup, then paints the list background white.
        recyclerViewWithRefresh.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each lazy load of this page starts a refresh through refreshAndLoadUtil.
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected BaseRecyeViewAdapter<News> getAdapter() {
        // Created once and reused. The constructor layout id is 0 because each row's layout comes
        // from the view-type callback below.
        if (adapter == null) {
            adapter = new NewsAdapter(activity, new ArrayList<News>(), 0);
            adapter.setMultitypeCallBack(new BaseRecyeViewAdapter.MultitypeCallBack() {
                @Override
                public int getContentItemType(int i) {
                    // Ad rows win over image counts: a NativeExpressADView gives 14 and a
                    // TTNativeExpressAd gives 15. Otherwise 0 images give 10, 1 gives 11, 2 gives
                    // 12, and 3 or more give 13, so five images map to 13.
                    if (adapter.getList().get(i).getAd() != null) {
                        if (adapter.getList().get(i).getAd() instanceof NativeExpressADView) {
                            return 14;
                        } else if (adapter.getList().get(i).getAd() instanceof TTNativeExpressAd) {
                            return 15;
                        }
                    }
                    // Unknown ad types fall back to the image-count layouts
                    if (adapter.getList().get(i).getImgsList() == null || adapter.getList().get(i).getImgsList().size() == 0) {
                        return 10;
                    } else {
                        if (adapter.getList().get(i).getImgsList().size() == 1) {
                            return 11;
                        } else if (adapter.getList().get(i).getImgsList().size() == 2) {
                            return 12;
                        } else if (adapter.getList().get(i).getImgsList().size() >= 3) {
                            return 13;
                        }
                    }
                    return 0;
                }

                @Override
                public BaseRecyeViewViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
                    // Types 14 and 15 share one ad layout, and any type outside 10..15 falls back
                    // to item_news.
                    if (viewType == 10) {
                        return BaseRecyeViewViewHolder.get(activity, viewGroup, R.layout.item_news_img_0);
                    } else if (viewType == 11) {
                        return BaseRecyeViewViewHolder.get(activity, viewGroup, R.layout.item_news_img_1);
                    } else if (viewType == 12) {
                        return BaseRecyeViewViewHolder.get(activity, viewGroup, R.layout.item_news_img_2);
                    } else if (viewType == 13) {
                        return BaseRecyeViewViewHolder.get(activity, viewGroup, R.layout.item_news_img_3);
                    } else if (viewType == 14 || viewType == 15) {
                        return BaseRecyeViewViewHolder.get(activity, viewGroup, R.layout.item_news_ad);
                    } else {
                        return BaseRecyeViewViewHolder.get(activity, viewGroup, R.layout.item_news);
                    }
                }

                @Override
                public int getContentLayoutId(int i) {
                    // Returns 0, the same layout id given to the constructor, since layouts are
                    // picked per type in getViewHolder.
                    return 0;
                }
            });
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<News>() {
                @Override
                public void onItemClick(View view, News news) {
                    // A tap that DoubleClickUtil flags as a double click is dropped, so a quick
                    // double tap opens one page, not two.
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    ActivityUtils.WebViewActivity(activity, "", news.getUrl());
                }
            });
        }
        return adapter;
    }

    /**
     * Set when the first page is requested and reused for later pages, so all pages of one refresh
     * carry the same get_time.
     */
    private long startTime;

    @Override// skip: first row offset, limit: rows per page
    public void getList(int skip, int limit) {
        if (skip == 0) {
            startTime = System.currentTimeMillis();
        }
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + skip);
        map.put("listRows", "" + limit);
        // Restores type from the arguments when the field is unset.
        if (type == null && getArguments() != null) {
            type = getArguments().getString("type");
        }
        map.put("type", type);
        // Sent in whole seconds, so a startTime of 12345 ms goes out as "12". If a later page
        // comes before any skip of 0, startTime is still 0 and "0" is sent.
        map.put("get_time", "" + startTime / 1000);
        CompanyApiExecute.getInstance().getNewList(new NoProgressSubscriber<PageList<News>>() {
            @Override
            public void onNext(PageList<News> newsPageList) {
                // Hands the whole page to refreshAndLoadUtil.
                refreshAndLoadUtil.loadSuccess(newsPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after the base subscriber's own error handling and reports the failure to
                // refreshAndLoadUtil.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }
}
