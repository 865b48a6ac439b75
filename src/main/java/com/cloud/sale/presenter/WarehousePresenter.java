/*
 * Loads warehouse data (stock value totals, the warehouse list and a paged per-warehouse value
 * list) through WarehouseApiExecute. The first two results go to a WarehouseAction, and the paged
 * list goes to a caller-supplied RefreshAndLoadUtil. The default action does nothing, so a screen
 * passes its own subclass to receive results. Only the paged request handles errors itself.
 */
package com.cloud.sale.presenter;

import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.CompanyCountInfo;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.bean.WarehouseValue;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.base.RefreshAndLoadUtil;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

public class WarehousePresenter {
    WarehouseAction defaultAction = new WarehouseAction();

    public WarehousePresenter() {
    }

    public WarehousePresenter(WarehouseAction warehouseAction) {
        defaultAction = warehouseAction;
    }

    /**
     * A null query is replaced with a new map. Otherwise the caller's map is changed in place:
     * cost and price are set to "1", overwriting any values already there.
     */
    public void getCommoditySum(HashMap<String, String> query) {
        if (query == null) {
            query = new HashMap<>();
        }

        query.put("cost","1");
        query.put("price","1");

        WarehouseApiExecute warehouseApiExecute = WarehouseApiExecute.getInstance();
        warehouseApiExecute.getCommoditySum(new NoProgressSubscriber<WarehouseValue>() {
            @Override
            public void onNext(WarehouseValue warehouseValue) {
                defaultAction.loadWarehouseValueSuccess(warehouseValue);
            }
        },query);
    }

    /**
     * Type 0 sends no type filter; any other value is sent as text, for example type 2 becomes
     * "type"="2".
     */
    public void getList(int type) {
        Map<String,String> query = new HashMap<>();
        if(type!=0){
            query.put("type",type+"");
        }
        WarehouseApiExecute warehouseApiExecute = WarehouseApiExecute.getInstance();
        warehouseApiExecute.getList(new NoProgressSubscriber<PageList<Warehouse>>() {
            @Override
            public void onNext(PageList<Warehouse> warehousePageList) {
                defaultAction.loadListSuccess(warehousePageList);
            }
        }, query);
    }

    /**
     * Sends the offset and page size as firstRow and listRows; for example (20, 10) asks for 10
     * rows starting at row 20. The util must be non-null, since both success and failure call it.
     */
    public void getWarehouseCountList(int firstRow, int limit, final RefreshAndLoadUtil refreshAndLoadUtil) {
        Map<String,String> query = new HashMap<>();
        query.put("firstRow",firstRow+"");
        query.put("listRows",limit+"");
        WarehouseApiExecute warehouseApiExecute = WarehouseApiExecute.getInstance();
        warehouseApiExecute.getWarehouseCountList(new NoProgressSubscriber<PageList<WarehouseValue>>() {
            @Override
            public void onNext(PageList<WarehouseValue> warehouseValuePageList) {
                refreshAndLoadUtil.loadSuccess(warehouseValuePageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Called after the base error handling so the util can end its refresh or load
                // state.
                refreshAndLoadUtil.loadFailer();
            }
        }, query);
    }

    /**
     * No-op hooks for subclasses; getCountInfoSuccess and loadWarehouseCountList are never invoked
     * by this presenter.
     */
    public static class WarehouseAction{
        public void loadWarehouseValueSuccess(WarehouseValue warehouseValue) {

        }

        public void getCountInfoSuccess(CompanyCountInfo companyCountInfo) {

        }

        public void loadListSuccess(PageList<Warehouse> warehousePageList) {

        }

        public void loadWarehouseCountList(PageList<WarehouseValue> warehouseValuePageList) {

        }
    }
}
