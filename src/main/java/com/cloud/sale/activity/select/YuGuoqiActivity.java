/*
 * Lists commodities page by page from CommodityApiExecute.getShelfList, and opens a window to edit
 * a commodity's production date when its row is tapped. Each query combines the paging window from
 * the base list class, whatever the chooseTime view adds, and an optional warehouse chosen from a
 * wheel picker. Changing the date, picking a warehouse or receiving a DataRefreshEvent each call
 * refreshAndLoadUtil.refresh(), which reloads through getList. Both results and failures are
 * reported back to refreshAndLoadUtil.
 */
package com.cloud.sale.activity.select;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.YuGuoqiAdapter;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.ParamUtil;
import com.cloud.sale.window.EditCommodityProdcttimeWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.view.ListWithTitle;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class YuGuoqiActivity extends BaseListActivity<Commodity> {
    @BindView(R.id.choose_warehouse_name)
    TextView chooseWarehouseName;
    @BindView(R.id.choose_warehouse_ll)
    LinearLayout chooseWarehouseLl;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    @BindView(R.id.listWithTitle)
    ListWithTitle listWithTitle;
    /**
     * This is null until the user picks a warehouse, and while it is null getList sends no
     * warehouse parameter.
     */
    private Warehouse outWarehouseObj;


    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        // The adapter starts with an empty list and is also stored in the inherited adapter field
        // before it is returned.
        adapter = new YuGuoqiAdapter(activity,new ArrayList<>(),R.layout.item_yuguoqi);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
            @Override
            public void onItemClick(View view, Commodity commodity) {
                // Rapid repeated taps are ignored, so the edit window does not open twice for one
                // commodity.
                if (DoubleClickUtil.isDoubleClick()) return;
                EditCommodityProdcttimeWindow.show(activity,commodity);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // Every value is sent as a string; for example, firstRow 20 and listRows 10 become "20"
        // and "10".
        Map<String,String> map=new HashMap<>();
        map.put("firstRow",firstRow+"");
        map.put("listRows",listRows+"");
        ParamUtil.handleChooseTimeViewParam(chooseTime,map);
        if(outWarehouseObj!=null){map.put("warehouse",outWarehouseObj.getValue().toString());}

        // On success the whole page goes to loadSuccess. On error the base subscriber's handling
        // runs first, then loadFailer.
        CommodityApiExecute.getInstance().getShelfList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> list) {
                refreshAndLoadUtil.loadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        },map);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_yuguoqi;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("修改生产日期");
        // Any date change reloads the list using the newly chosen range.
        chooseTime.setDateChangeListener(new ChooseTimeView.DateChangeListener() {
            @Override
            public void dateChange() {
                refreshAndLoadUtil.refresh();
            }
        });
    }

    @OnClick(R.id.choose_warehouse_ll)
    public void onViewClicked() {
        if (DoubleClickUtil.isDoubleClick()) return;
        // Warehouses are fetched again on every click. Because fail() does nothing, a failed fetch
        // leaves the current selection and label unchanged.
        GlobalDataPresenter.getInstance().getWarehouseList(0, null, new ActionCallBack<ArrayList<WheelPickerBean>>() {
            @Override
            public void success(ArrayList<WheelPickerBean> list) {
                NormalPickerView pickerView=new NormalPickerView(activity,"选择仓库",list);
                pickerView.setPickerViewListener(new PickerViewListener() {
                    @Override
                    public void onSelected(WheelPickerBean selectItem) {
                        super.onSelected(selectItem);
                        chooseWarehouseName.setText(selectItem.getShowName());
                        // The cast assumes the picker's items are Warehouse instances. The
                        // selection is stored before refresh() so that the reload's getList sees
                        // it.
                        outWarehouseObj=(Warehouse)selectItem;
                        refreshAndLoadUtil.refresh();
                    }
                });
                pickerView.showPicker();
            }

            @Override
            public void fail() {
            }
        });
    }
    /**
     * Any DataRefreshEvent delivered by EventBus reloads the list, whatever the event contains.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event){
        refreshAndLoadUtil.refresh();
    }
}
