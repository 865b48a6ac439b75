/*
 * Shows one purchase factory with a paged list of its purchase records, buttons to edit the
 * factory, add a purchase or record a use, and a delete action in the title bar. The factory
 * arrives under "BEAN" in initIntent and must not be null, because getList, delete and the refresh
 * handler all read its value. The adapter keeps its own reference to the factory, which is
 * replaced whenever a FactoryUpdateSuccessEvent or DataRefreshEvent arrives, so changes made on
 * other screens show up here. Tapping a row opens PurchaseDetailActivity in mode 0 with that
 * purchase. The add and use buttons open it with no purchase, in modes 1 and 2.
 */
package com.cloud.sale.activity.factory;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.PurchaseAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Purchase;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.FactoryUpdateSuccessEvent;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PurchaseFactoryDetail extends BaseListActivity<Purchase> {

    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.btn_use)
    TextView btnUse;

    Factory factory;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        factory = (Factory) savedInstanceState.getSerializable("BEAN");
        return super.initIntent(savedInstanceState);
    }

    @Override
    public BaseRecyeViewAdapter<Purchase> getAdapter() {
        // The adapter is created once and reused. Its header layout and initial factory are set
        // only at creation, so later factory changes must go through setFactory.
        if (adapter == null) {
            adapter = new PurchaseAdapter(activity, new ArrayList<Purchase>(), R.layout.item_purchase);
            adapter.setHeaderViewResId(R.layout.header_by_formview);
            ((PurchaseAdapter) adapter).setFactory(factory);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Purchase>() {
                @Override
                public void onItemClick(View view, Purchase purchase) {
                    ActivityUtils.PurchaseDetailActivity(activity, purchase, factory, 0);
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int pageSize, int offset) {
        Map<String, String> params = new HashMap<>();
        // Paging values are sent as decimal strings; for example, pageSize 10 and offset 20 become
        // listRows=10 and firstRow=20. The factory value limits the list to this factory's
        // purchases.
        params.put("listRows", ((Integer) pageSize).toString());
        params.put("firstRow", ((Integer) offset).toString());
        params.put("factory", factory.getValue().toString());
        FactoryApiExecute.getInstance().getPurchaseList(new NoProgressSubscriber<PageList<Purchase>>() {
            @Override
            public void onNext(PageList<Purchase> list) {
                refreshAndLoadUtil.loadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                // super runs first so the subscriber's default error handling still happens before
                // the loader is told the load failed.
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, params);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("费用详细");
        addRightButton(ViewUtil.makeRightButton(activity, "删除", R.mipmap.ic_delete_bai, R.color.white,
                R.drawable.tv_red_corner20, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm dialog is stored in a field so the delete callback, which
                        // runs after the server replies, can dismiss it.
                        dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "删除数据后无法恢复，请确认是否删除？",
                                "确定", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("id", factory.getValue().toString());
                                        // Only a successful delete dismisses the dialog, asks
                                        // listening lists to refresh and closes this screen. On
                                        // failure the dialog stays open.
                                        FactoryApiExecute.getInstance().deletePurchaseFactory(new NoProgressSubscriber<Void>(v) {
                                            @Override
                                            public void onNext(Void aVoid) {
                                                dialog.dismiss();
                                                EventBus.getDefault().post(new DataRefreshEvent()); //刷新列表
                                                toastAndFinifh("删除成功");
                                            }
                                        }, map);
                                    }
                                }, null);
                    }
                }));
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_factory_purchase_list;
    }

    private Dialog dialog;

    @OnClick({R.id.btn_edit, R.id.btn_add, R.id.btn_use})
    public void onViewClicked(View view) {
        // Any id other than these three is ignored.
        switch (view.getId()) {
            case R.id.btn_edit:
                ActivityUtils.PurchaseFactoryAddAndEditActivity(activity, factory);
                break;
            case R.id.btn_add:
                ActivityUtils.PurchaseDetailActivity(activity, null, factory, 1);
                break;
            case R.id.btn_use:
                ActivityUtils.PurchaseDetailActivity(activity, null, factory, 2);
                break;
        }
    }

    @Subscribe
    public void onEvent(FactoryUpdateSuccessEvent event) {
        // Takes the copy rebuilt by the edit screen, so the adapter shows the edited name and
        // contact details without a refetch.
        factory = event.newFactory;
        ((PurchaseAdapter) adapter).setFactory(factory);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Reloads the purchase list and, at the same time, refetches this factory by id. The
        // adapter then gets the server's current copy of the factory rather than the one passed
        // in.
        refreshAndLoadUtil.refresh();
        Map<String, String> map = new HashMap<>();
        map.put("id", factory.getValue().toString());
        FactoryApiExecute.getInstance().getPurchaseFactoryContent(new NoProgressSubscriber<Factory>() {
            @Override
            public void onNext(Factory factory1) {
                factory = factory1;
                ((PurchaseAdapter) adapter).setFactory(factory);
            }
        }, map);
    }
}
