/*
 * Requests the warehouse list from the shared API executor and passes the resulting page to an
 * ApiAction listener. Callers either keep the no-op default listener or supply their own through
 * the constructor, then call getWarehouseList. Results arrive later in the subscriber's onNext,
 * not as a return value.
 */
package com.cloud.sale.presenter;

import android.text.TextUtils;

import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.bean.CompanyCountInfo;
import com.cloud.sale.bean.Warehouse;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

// 公共mvp httpRequest
public class ApiPresenter {

    /**
     * Receives results. Its methods do nothing unless a subclass overrides them, and it must not
     * be null, because onNext calls it directly.
     */
    ApiAction defaultAction=new ApiAction();

    public ApiPresenter() {
    }

    public ApiPresenter(ApiAction action) {
        this.defaultAction = action;
    }

    public static class ApiAction {

        public void loadWarehouseListSuccess(PageList<Warehouse> pl) {
        }

        public void getCountInfoSuccess(CompanyCountInfo info) {
        }

    }


    /**
     * 公共的 仓库数据
     */
    public void getWarehouseList(int type, String staffId) {
        Map<String, String> map = new HashMap<>();
        // A zero type and a blank staff id mean no filter, so their keys are left out: type 0 with
        // staffId null sends an empty map, while type 2 with "7" sends type=2 and staff_id=7.
        if (type != 0) {
            map.put("type", type + "");
        }
        if (!TextUtils.isEmpty(staffId)) {
            map.put("staff_id", staffId);
        }
        ApiExecute.getInstance().getWarehouseList(new
                com.belnovo.baselib.http.subscribers.NoProgressSubscriber<PageList<Warehouse>>(

                ) {
                    @Override
                    public void onNext(PageList<Warehouse> warehousePageList) {
                        defaultAction.loadWarehouseListSuccess(warehousePageList);
                    }
                }, map);

    }


}
