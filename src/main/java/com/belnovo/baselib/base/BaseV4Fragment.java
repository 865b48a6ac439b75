/*
 * Base fragment that inflates its layout, binds ButterKnife views, wires an optional
 * pull-to-refresh list, registers on the default EventBus and then calls lazyLoad. lazyLoad runs
 * once when the view is made and again on each setUserVisibleHint(true), which may come before
 * onCreateView. isPrepared turns true only after setup, so implementations can check it before
 * touching views. Subclasses supply the layout id, initAllMembersView and lazyLoad. They may also
 * override the empty-state hooks, which loadEmpty reads each time it shows the shared empty view.
 */
package com.belnovo.baselib.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.belnovo.baselib.R;
import com.belnovo.baselib.view.ListWithTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseV4Fragment extends Fragment {
    private Unbinder unbinder;
    protected BaseActivity activity;
    private View loadEmptyView;
    protected ListWithTitle listWithTitle;
    /**
     * 标志位，标志已经初始化完成
     */
    protected boolean isPrepared;
    public RecyclerView recyclerViewWithRefresh;
    public TwinklingRefreshLayout refreshLayout;
    /**
     * 是否已被加载过.
     */
    protected boolean mHasLoadedOnce;
    /**
     * 是否对用户可见
     */
    public boolean isVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getUserVisibleHint returns the value just passed to super, so isVisible mirrors
        // isVisibleToUser.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    };

    protected void onVisible() {
        lazyLoad();
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), null);
        // activity is set only here, so hasPermission and loadEmpty need the view to exist first.
        // The cast requires the host to be a BaseActivity.
        activity = (BaseActivity) getActivity();
        unbinder = ButterKnife.bind(this, view);
        // initData runs before the refresh list and initAllMembersView, so data prepared there is
        // ready when the views are filled.
        initData();
        initRefreshLayout(view);
        initAllMembersView(view, savedInstanceState);
        // EventBus rejects a registered object that has no @Subscribe method, and onEvent below
        // gives every subclass one. This registration pairs with unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Set just before lazyLoad so that call sees the fragment as ready.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * 懒加载的onCreateView
     */
    public void initView() {
    }

    protected abstract void lazyLoad();

    /**
     * 暂停loading
     */
    protected void onInvisible() {
    }

    private void initRefreshLayout(View view) {
        listWithTitle = view.findViewById(R.id.listWithTitle);
        // Layouts without a listWithTitle view skip refresh setup, which leaves
        // recyclerViewWithRefresh and refreshLayout null.
        if (null == listWithTitle) {
            return;
        }
        recyclerViewWithRefresh = listWithTitle.recyclerViewWithRefresh;
        refreshLayout = listWithTitle.refreshLayout;
        // Load-more starts off, so onViewLoadMore fires only after a subclass enables it on
        // refreshLayout.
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

    //只有在TwinklingRefreshLayout中才会调用以下方法
    protected void onViewLoadMore() {
    }

    //只有在TwinklingRefreshLayout中才会调用以下方法

    protected void onViewRefresh() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract int getContentViewId();


    protected abstract void initAllMembersView(View view, Bundle savedInstanceState);

    /**
     * Empty subscriber; subclasses override it to react to posted BaseEvent objects.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
    }

    //加载空布局
    public void loadEmpty(boolean isLoadEmpty) {
        // When showing with no container, the empty view is never attached and only its texts are
        // updated.
        loadEmpty(isLoadEmpty, null, 0);
    }

    public void loadEmpty(boolean isLoadEmpty, ViewGroup viewGroup, int index) {
        loadEmpty(isLoadEmpty, viewGroup, index, 0);
    }

    public void loadEmpty(boolean isLoadEmpty, ViewGroup viewGroup, int index, @DrawableRes int retImg) {
        loadEmpty(isLoadEmpty, viewGroup, index, retImg, 1f);
    }

    public void loadEmpty(boolean isLoadEmpty, ViewGroup viewGroup, int index, @DrawableRes int retImg, float alpha) {
        if (isLoadEmpty) {
            // One empty view is inflated lazily and reused across calls.
            if (loadEmptyView == null) {
                loadEmptyView = LayoutInflater.from(activity).inflate(R.layout.cs_load_empty, null);

            }
            // Alpha, texts and the custom view are refreshed on every show, even when the view is
            // already attached.
            loadEmptyView.setAlpha(alpha);
            TextView tv = loadEmptyView.findViewById(R.id.cs_nocontent_hint);
            tv.setText(getEmptyHint());

            TextView tv2 = loadEmptyView.findViewById(R.id.cs_nocontent_hint2);
            // The default null hides the second hint line.
            if (TextUtils.isEmpty(getEmptyHint2())) {
                tv2.setVisibility(View.GONE);
            } else {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(getEmptyHint2());
            }
            LinearLayout csNoContentCustom = loadEmptyView.findViewById(R.id.cs_nocontent_custom);
            View emptyCustomView = getEmptyCustomView();
            if (emptyCustomView == null) {
                // Both branches clear the holder first, so a custom view returned again by
                // getEmptyCustomView is not added twice.
                csNoContentCustom.removeAllViews();
                csNoContentCustom.setVisibility(View.GONE);
            } else {
                csNoContentCustom.removeAllViews();
                csNoContentCustom.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                csNoContentCustom.addView(emptyCustomView, clp);
            }


            // Once attached, the image and position from the first attach stay, and retImg and
            // index are ignored until the view is hidden.
            if (loadEmptyView.getParent() != null) {
                return;
            }
            if (retImg != 0) {
                ((ImageView) loadEmptyView.findViewById(R.id.cs_nocontent_iv)).setBackgroundResource(retImg);
            }
            if (viewGroup != null) {
                // Example: loadEmpty(true, container, 0) inserts the view first in container and
                // fills it through the MATCH_PARENT layoutParams.
                viewGroup.addView(loadEmptyView, index, layoutParams);

            } else {
                if (loadEmptyView != null && loadEmptyView.getParent() != null && viewGroup != null) {
                    viewGroup.removeView(loadEmptyView);
                }
            }
        } else {
            // Hiding detaches the view from whatever parent it had, so the next show can attach it
            // anywhere.
            if (loadEmptyView != null && loadEmptyView.getParent() != null) {
                ((ViewGroup) loadEmptyView.getParent()).removeView(loadEmptyView);
            }
        }
    }

    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    protected String getEmptyHint() {
        return "暂无内容";
    }

    protected String getEmptyHint2() {
        return null;
    }

    protected View getEmptyCustomView() {
        return null;
    }

    /**
     * 检查权限
     */
    protected boolean hasPermission(String permission) {
        // Uses activity, so it gives a valid answer only after onCreateView.
        return ActivityCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reruns initData so the fragment can pick up new arguments.
     */
    public void onRefreshArguments() {
        initData();
    }
}
