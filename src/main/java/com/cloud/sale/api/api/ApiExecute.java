/*
 * Offers one method per backend query, and each follows the same steps. It turns a null parameter
 * map into an empty one, adds the stored session key through addKeyToMap, and calls the matching
 * ApiService endpoint. It then unwraps the response with HttpResultFunc and passes the chain to
 * ApiCall.toSubscribe. Callers get the bare payload on the main thread, or an ApiException in
 * onError for any non-success code. The request starts only when toSubscribe subscribes. Because
 * each call reads ApiCall.getInstance afresh, it reaches whichever backend config last selected.
 */
package com.cloud.sale.api.api;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.bean.Bank;
import com.cloud.sale.bean.Banner;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.HomeInfo;
import com.cloud.sale.bean.MineInfo;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.bean.TuiJianInfo;
import com.cloud.sale.bean.TuiJianUser;
import com.cloud.sale.bean.VipPrice;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.util.SharedCacheUtil;
import com.belnovo.baselib.base.PageList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Function: api业务
 */
public class ApiExecute {

    /**
     * Class initialisation of the holder creates exactly one instance, on the first call, without
     * explicit locking.
     */
    public static ApiExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ApiExecute INSTANCE = new ApiExecute();
    }



    /**
     * 获取我的信息
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getMineInfo(Subscriber subscriber, Map<String, String> params) {
        // A null map is replaced rather than rejected; a non-null map is changed in place, so the
        // key is written into the caller's own map.
        if (params == null) {
            params = new HashMap<>();
        }
        // Gson parses the payload into the type declared by ApiService, and the raw Observable and
        // Subscriber leave that unchecked, so the subscriber must expect MineInfo.
        Observable observable = ApiCall.getInstance().getApiService().getMineInfo(addKeyToMap(params, false)).map(new HttpResultFunc<MineInfo>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取首页信息
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getHomeInfo(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = ApiCall.getInstance().getApiService().getHomeInfo(addKeyToMap(params, false)).map(new HttpResultFunc<HomeInfo>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取用户推荐信息
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getRecommendInfo(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // The request targets the current user's company, and any id the caller passed is
        // overwritten.
        params.put("id", YunXiaoBaoApplication.getUser_2().getCompany());
        Observable observable = ApiCall.getInstance().getApiService().getRecommendInfo(addKeyToMap(params, false)).map(new HttpResultFunc<TuiJianInfo>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取用户推荐列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getRecommendList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // The payload is a PageList, so HttpResultFunc also updates the global show_price,
        // sell_min and contract values from this response.
        Observable observable = ApiCall.getInstance().getApiService().getRecommendList(addKeyToMap(params, false)).map(new HttpResultFunc<PageList<TuiJianUser>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取品牌列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getBrandList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = ApiCall.getInstance().getApiService().getBrandList(addKeyToMap(params, false)).map(new HttpResultFunc<PageList<Brand>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取Banner
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getBanner(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Banner and bank type results arrive as plain ArrayLists, not PageLists, so they leave
        // those global values untouched.
        Observable observable = ApiCall.getInstance().getApiService().getBanner(addKeyToMap(params, false)).map(new HttpResultFunc<ArrayList<Banner>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取银行类型
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getBanktype(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = ApiCall.getInstance().getApiService().getBanktype(addKeyToMap(params, false)).map(new HttpResultFunc<ArrayList<Bank>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取仓库列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getWarehouseList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Apart from the key, every field sent is whatever the caller placed in the map.
        Observable observable = ApiCall.getInstance().getApiService().getWarehouseList(addKeyToMap(params,false)).map(new HttpResultFunc<PageList<Warehouse>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取工厂列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getFactoryList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = ApiCall.getInstance().getApiService().getFactoryList(addKeyToMap(params,false)).map(new HttpResultFunc<PageList<Factory>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取员工列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getStaffList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = ApiCall.getInstance().getApiService().getStaffList(addKeyToMap(params,false)).map(new HttpResultFunc<PageList<Staff>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 获取客户列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getMerchantList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = ApiCall.getInstance().getApiService().getMerchantList(addKeyToMap(params,false)).map(new HttpResultFunc<PageList<Customer>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 获取首页客户列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getHomeMerchantList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Returns the same Customer page type as getMerchantList; only the endpoint differs.
        Observable observable = ApiCall.getInstance().getApiService().getHomeMerchantList(addKeyToMap(params,false)).map(new HttpResultFunc<PageList<Customer>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 获取vip价格列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getVipPrice(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = ApiCall.getInstance().getApiService().getVipPrice(addKeyToMap(params,false)).map(new HttpResultFunc<PageList<VipPrice>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }
    /**
     * 获取分享价格列表
     *
     * @param subscriber
     * @param params     查询条件
     */
    public void getSharePrice(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Share prices reuse the VipPrice bean, so both lists are parsed into the same fields.
        Observable observable = ApiCall.getInstance().getApiService().getSharePrice(addKeyToMap(params,false)).map(new HttpResultFunc<PageList<VipPrice>>());
        ApiCall.getInstance().toSubscribe(observable, subscriber);
    }
    
    /**
     * 添加固定的key参数
     *
     * @param params
     * @param isAddStaffId 是否添加staff_id
     * @return
     */
    public Map<String, String> addKeyToMap(Map params,boolean isAddStaffId) {
        // The session key is read from the shared cache on every call, so a key stored after login
        // is used by the next request.
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        // A missing or empty key is left out rather than sent as an empty field.
        if (!TextUtils.isEmpty(key)) {
            params.put("key", key);
        }
        // staff_id is added only when a user is logged in and the caller asks for it; every caller
        // in this class passes false, so none of these requests send it.
        if(YunXiaoBaoApplication.user!=null&& isAddStaffId)
            params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        return params;

    }
}
