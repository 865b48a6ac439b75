/*
 * Fetches company summary counts for a given type and passes the result to a CompanyAction
 * listener. That listener defaults to a no-op instance or is supplied through the constructor.
 */
package com.cloud.sale.presenter;

import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.CompanyCountInfo;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

// 公共mvp httpRequest
public class CompanyPresenter {

    CompanyAction defaultAction=new CompanyAction();

    public CompanyPresenter() {
    }

    public CompanyPresenter(CompanyAction action) {
        this.defaultAction = action;
    }

    public static class CompanyAction {

        public void getCountInfoSuccess(CompanyCountInfo info){

        }

    }


    /**
     * 公共的 获取概况数据
     */
    public void getCountInfo(int type) {
        Map<String, String> map = new HashMap<>();

        // The type is always sent, even when it is 0, which goes out as "0".
        map.put("type", type + "");

        CompanyApiExecute.getInstance().getCountInfo(new
                com.belnovo.baselib.http.subscribers.NoProgressSubscriber<CompanyCountInfo>(

                ) {
                    @Override
                    public void onNext(CompanyCountInfo companyCountInfo) {
                        // Only the success path reaches the listener, and nothing here reports a
                        // failed request.
                        defaultAction.getCountInfoSuccess(companyCountInfo);
                    }
                }, map);

    }

}
