/*
 * Salary template detail screen that pairs an editable form of the template's fields with the same
 * filtered commodity list. The form rows built in addFormView share one textWatcher, and every
 * edit or picker choice restarts a one-second saveHandler timer. When that timer fires,
 * handleFormView gathers every FormView's parameters and save sends them to updateSalary with the
 * template id. The search box has its own one-second delay through handler, which posts a
 * KeyWolrdChangeEvent carrying the current text; onEvent(KeyWolrdChangeEvent) stores the keyword
 * and refreshes. Paging runs through RefreshAndLoadUtil2, fed by swipe-to-refresh and by a scroll
 * listener that calls loadMore, and getList reports each result back into it. The category and
 * brand buttons open picker windows, and CategoryChangeEvent and BrandChangeEvent update those
 * filters.
 */
package com.cloud.sale.activity.set;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.CommodityAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.event.BrandChangeEvent;
import com.cloud.sale.event.CategoryChangeEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.KeyWolrdChangeEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.view.behavior.GongziSetDetailBehavior;
import com.cloud.sale.window.CategaryWindow;
import com.cloud.sale.window.ChooseBrandWindow;
import com.cloud.sale.window.SalaryTemplateCommdityEditWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.base.RefreshAndLoadUtil2;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.StatusBarUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.view.OnRecyclerLoadMoreScrollListener;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 工资模板商品列表 2
 */

public class GongZiSetDetail2Activity extends BaseSubActivity implements SwipeRefreshLayout.OnRefreshListener, RefreshAndLoadUtil2.RefreshAndLoadUtilCallBack {

    GongZiSet gongZiSet;
    private Category category;
    private Brand brand;
    private String keyWorld;
    /**
     * Held with its concrete type; initRefreshLayout stores the value returned by getAdapter here.
     */
    private CommodityAdapter adapter;
    /**
     * Assigned near the end of initRefreshLayout; getList and the event handlers call it, so they
     * depend on initPageView having finished.
     */
    private RefreshAndLoadUtil2<Commodity> refreshAndLoadUtil;
    /**
     * Attached as the CoordinatorLayout behavior of the swipe-refresh view in initPageView.
     */
    private GongziSetDetailBehavior gongZiSetBehabior;
    @BindView(R.id.formview_content)
    LinearLayout formviewContent;

    /**
     * Only created for templates of type "4"; handleParam reads it when the form is collected.
     */
    private EditText percentEt;
    @BindView(R.id.goods_categary)
    TextView goodsCategary;
    @BindView(R.id.goods_brand)
    TextView goodsBrand;
    @BindView(R.id.goods_editText)
    EditText goodsEditText;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @Override
    protected boolean initIntent(Bundle bundle) {
        gongZiSet = (GongZiSet) bundle.getSerializable("BEAN");
        if (gongZiSet == null) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        StatusBarUtil.setStatusBarColor(activity, R.color.white);
        StatusBarUtil.setContentShowInStatusBar(activity, true);
        setTitle("详情");
        gongZiSetBehabior = new GongziSetDetailBehavior();
        // The cast needs swipeRefresh's direct parent to be a CoordinatorLayout, or it throws
        // ClassCastException.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) findViewById(R.id.swipeRefresh)
                .getLayoutParams();
        layoutParams.setBehavior(gongZiSetBehabior);
        // textWatcher and saveHandler are instance fields, so they already exist when the form
        // rows are built here.
        addFormView(formviewContent);

        goodsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Removing the pending message before posting a new one means only the last edit
                // within a second fires; typing at 0 ms and 400 ms posts a single event at 1400
                // ms.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100, 1000);

            }
        });

        // Runs last; its refresh() call at the end starts the first page load.
        initRefreshLayout();

    }
    protected void initRefreshLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The cast holds because getAdapter only creates a CommodityAdapter, and the call stores
        // that same instance in the field.
        adapter = (CommodityAdapter) getAdapter();
        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(activity, R.color.primary));
        swipeRefresh.setDistanceToTriggerSync(300);// 手指滑动下拉多少像素后触发下拉刷新
        swipeRefresh.setProgressBackgroundColorSchemeColor(Color.WHITE); // 设置下拉刷新框背景色
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new OnRecyclerLoadMoreScrollListener((LinearLayoutManager) recyclerView.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                LogUtil.d("OnRecyclerLoadMoreScrollListener", "onLoadMore");
                // Scrolling near the end asks refreshAndLoadUtil for the next page, which arrives
                // through getList.
                refreshAndLoadUtil.loadMore();
            }
        });
        // This activity is the callback, so RefreshAndLoadUtil2 serves its page requests through
        // getList and its empty-state calls through the methods below.
        refreshAndLoadUtil = new RefreshAndLoadUtil2<>(activity, adapter, swipeRefresh,
                this);
        refreshAndLoadUtil.refresh();
    }
    /**
     * formView视图添加
     */
    private void addFormView(LinearLayout formViewContent) {

        // Each row carries a field key and an initial value, and handleFormView later asks each
        // one to write its key into the save parameters.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("名称")
                .isRequire(true)
                .isShowRequire(false)
                .value(gongZiSet.getName())
                .type(FormViewController.FormViewType.editText)
                .textWatcher(textWatcher)
                .field("name", gongZiSet.getName())
                .create());

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("底薪")
                .value(gongZiSet.getBase())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .textWatcher(textWatcher)
                .field("base", gongZiSet.getBase())
                .create());

        // A select row whose choices come from GlobalDataPresenter.getDays; picking one restarts
        // the same save timer that text edits use.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("截止时间")
                .value(gongZiSet.getStar_time())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack actionCallBack) {
                        GlobalDataPresenter.getInstance().getDays(actionCallBack);
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    @Override
                    public boolean selected(WheelPickerBean data) {
                        saveHandler.removeMessages(100);
                        saveHandler.sendEmptyMessageDelayed(100, 1000);
                        return true;
                    }
                })
                .field("star_time", gongZiSet.getStar_time())
                .create());

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("每天补助")
                .value(gongZiSet.getHelp())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .textWatcher(textWatcher)
                .field("help", gongZiSet.getHelp())
                .create());

        // Only type "4" templates get the percentage row; getType must not be null or equals
        // throws.
        if (gongZiSet.getType().equals("4")) {
            // Inflated with no parent so that FormView can host it as a custom view.
            View percentView = LayoutInflater.from(activity).inflate(R.layout.view_percent, null);
            percentEt = (EditText) percentView.findViewById(R.id.percent_et);
            percentEt.setText(gongZiSet.getRatio());
            percentEt.addTextChangedListener(textWatcher);
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("营业额提成百分比")
                    .value(gongZiSet.getStar_time())
                    .type(FormViewController.FormViewType.custom)
                    .customerView(percentView)
                    .isShowBottomLine(false)
                    .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                        @Override
                        public String handleParam(Map<String, String> params) {
                            // An empty percentage returns an error message, which makes
                            // handleFormView show it and abandon the save; otherwise ratio is put
                            // into the map and null signals success.
                            if (TextUtils.isEmpty(percentEt.getText())) {
                                return "提成百分比不能为空";
                            }
                            params.put("ratio", percentEt.getText().toString());
                            return null;
                        }
                    })
                    .field("ratio", gongZiSet.getStar_time())
                    .create());
        }
    }


    /**
     * 获取表单数据
     */
    protected Map<String, String> handleFormView() {
        // Casts every child of formviewContent to FormView, so only FormViews may be added to it.
        if (formviewContent != null) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < formviewContent.getChildCount(); i++) {
                FormView formView = (FormView) formviewContent.getChildAt(i);
                String customerError = formView.getParams2Map(params);
                // Stops at the first row that reports an error and returns null, which makes save
                // send nothing.
                if (customerError != null) {
                    ToastUtils.showErrorToast(customerError);
                    return null;
                }
            }
            return params;
        }
        return null;
    }

    /**
     * 保存
     */
    protected void save(Map<String, String> params) {
        // A null map from a failed form check skips the request; the id is added here because the
        // form rows do not supply it.
        if (params != null) {
            params.put("id", gongZiSet.getId());
            CompanyApiExecute.getInstance().updateSalary(new ProgressSubscriber(activity) {
                @Override
                public void onNext(Object o) {

                }
            }, params);
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_gongziset_detail2;
    }

    /**
     * Lazily created on the first call, matching the list setup used by the template commodity
     * list.
     */
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        if (adapter == null) {
            adapter = new CommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_commodity, 36);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
                @Override
                public void onItemClick(View view, Commodity commodity) {
                    // Ignores rapid repeated taps so the edit window opens only once per tap.
                    if (!DoubleClickUtil.isDoubleClick()) {
                        SalaryTemplateCommdityEditWindow.show(activity, gongZiSet.getId(), commodity);
                    }
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int page, int pageSize) {
        // Built the same way as the template commodity list: paging fields, optional filters, then
        // salary_id.
        Map<String, String> params = new HashMap<>();
        params.put("firstRow", "" + page);
        params.put("listRows", "" + pageSize);

        // A category or brand whose id is "1" adds no filter parameter.
        if (category != null && !category.getId().equals("1")) {
            params.put("commodity_type", category.getId());
        }

        if (brand != null && !brand.getId().equals("1")) {
            params.put("brand_id", brand.getId());
        }

        // A null or empty keyword leaves name out of the request.
        if (!TextUtils.isEmpty(keyWorld)) {
            params.put("name", keyWorld);
        }

        params.put("salary_id", gongZiSet.getId());

        CommodityApiExecute.getInstance().getSalaryTemplateCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> commodityPageList) {
                // refreshAndLoadUtil owns the list state, so both outcomes are reported back to
                // it.
                refreshAndLoadUtil.loadSuccess(commodityPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    /**
     * Left empty, so RefreshAndLoadUtil2 shows no separate empty view on this screen.
     */
    @Override
    public void showEmptyView() {

    }

    @Override
    public void hideEmptyView() {

    }

    /**
     * Each filter handler stores the new value and then reloads, so getList reads the filter that
     * was just set.
     */
    @Subscribe
    public void onEvent(CategoryChangeEvent event) {
        category = event.category;
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(BrandChangeEvent event) {
        brand = event.category;
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(KeyWolrdChangeEvent event) {
        keyWorld = event.keyWorld;
        refreshAndLoadUtil.refresh();
    }

    /**
     * 数据更改消息
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        if (event.getNewValue() != null) {
            // indexOf matches using Commodity's equals; a row that is found is redrawn in place,
            // and anything else reloads the list.
            int position = adapter.getList().indexOf(event.getNewValue());
            if (position < 0) {
                //未找到
                refreshAndLoadUtil.refresh();
            } else {
                adapter.notifyItemChanged(position);
            }
        } else {
            refreshAndLoadUtil.refresh();
        }

    }

    @OnClick({R.id.goods_categary, R.id.goods_brand})
    public void onViewClicked(View view) {
        // Category and brand buttons open their picker windows; the resulting change events land
        // in the onEvent handlers above.
        switch (view.getId()) {
            case R.id.goods_categary:
                CategaryWindow.show(activity);
                break;
            case R.id.goods_brand:
                ChooseBrandWindow.show(activity);
                break;
        }
    }

    @Override
    public void onRefresh() {
        refreshAndLoadUtil.refresh();
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the constructing thread; it
     * ignores msg.what and posts whatever text the search box holds when it fires.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            EventBus.getDefault().post(new KeyWolrdChangeEvent(goodsEditText.getText().toString()));
        }
    };


    /**
     * Shared by the name, base, help and percentage inputs, so an edit to any of them schedules a
     * save.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            saveHandler.removeMessages(100);
            saveHandler.sendEmptyMessageDelayed(100, 1000);
        }
    };
    /**
     * On each delayed message, collects the form and saves it; a failed check inside
     * handleFormView yields null, so save sends nothing.
     */
    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            save(handleFormView());
        }
    };

    @Override
    protected void onDestroy() {
        // Drops any pending keyword message so it cannot read goodsEditText after the screen is
        // destroyed.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
