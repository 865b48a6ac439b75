/*
 * Sends warehouse requests. Every request method follows the same path: a null field map becomes
 * an empty HashMap, and addKeyToMap adds the session key from the shared cache. The same-named
 * method on WarehouseApiCall's current service then builds the Retrofit call, and HttpResultFunc
 * unwraps the HttpResult envelope. WarehouseApiCall.toSubscribe starts the request on the io
 * scheduler and delivers callbacks on the main thread. Each method returns at once, and results
 * and errors reach only the Subscriber. The cached key and the WarehouseApiCall instance are the
 * only shared state, and both are read afresh on every call.
 */
package com.cloud.sale.api.warehouse;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.util.SharedCacheUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 仓库相关接口请求
 */
public class WarehouseApiExecute {

    /**
     * Holder idiom: the single instance is built on the first getInstance() call. The class has no
     * fields, so sharing it across threads carries no state between requests.
     */
    private static class SingletonHolder {
        private static final WarehouseApiExecute INSTANCE = new WarehouseApiExecute();
    }


    public static WarehouseApiExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Takes a raw Subscriber, so the compiler does not check it against what HttpResultFunc emits.
     * A Subscriber typed for the wrong payload fails with ClassCastException in onNext.
     */
    public void getCommoditySum(Subscriber subscriber, Map<String, String> paramMap) {
        // Replacing null gives addKeyToMap a map it can put into, and gives Retrofit a non-null
        // @FieldMap. An unmodifiable map from the caller would instead fail at put whenever a key
        // is cached.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        // The service comes from whichever WarehouseApiCall config() last installed, because
        // getInstance() is read on each call and never stored here.
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getCommoditySum(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        // Subscribing sends the request immediately. The method returns before any response, and
        // unsubscribing the Subscriber cancels the Retrofit call.
        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * The caller's map is changed in place: after this returns it also holds the key entry, so a
     * reused map sends the latest cached key again.
     */
    public void getCarRepairList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getCarRepairList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * If the caller's map already has a key entry, a non-empty cached key overwrites it. With an
     * empty cache, the caller's own value is sent.
     */
    public void getRepairList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getRepairList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * Passing false keeps the user's id out of the fields, so any id the request needs must
     * already be in paramMap.
     */
    public void addCarRepair(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addCarRepair(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * Network errors reach subscriber.onError on the main thread, because observeOn in toSubscribe
     * also applies to error and completion events.
     */
    public void getList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * Each call starts its own request. Two calls in a row run in parallel on the io scheduler,
     * and their results may arrive in either order.
     */
    public void getOrdersList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getOrdersList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Null values inside paramMap are not filtered here, and they make Retrofit fail the request
     * when it is built.
     */
    public void getWarehouseCountList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getWarehouseCountList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * Callers should not change paramMap after this returns, because Retrofit reads the field map
     * when it builds the request on the io thread.
     */
    public void getCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The key is read from the shared cache on the calling thread each time, so a key saved just
     * before this call is already sent.
     */
    public void getALLCommodity(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getALLCommodity(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * Results arrive on the main thread, so the Subscriber can update views directly without
     * posting.
     */
    public void getOrdersCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getOrdersCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The caller supplies every field except key, which addKeyToMap adds from the shared cache.
     */
    public void getCarDetail(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getCarDetail(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * No retry is set up here. A failed request ends at onError and must be sent again by the
     * caller.
     */
    public void updateCarDetail(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                updateCarDetail(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * With no cached key and a null paramMap, the request goes out with no fields at all.
     */
    public void addCarDetail(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addCarDetail(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * A Retrofit call emits at most one response, so the Subscriber gets at most one onNext before
     * completion.
     */
    public void deleteCarDetail(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                deleteCarDetail(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * The method neither waits for nor returns the outcome. The Subscriber is the only way to
     * learn whether the post succeeded.
     */
    public void addWarehouseLog(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addWarehouseLog(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * The request and its unsubscription both run on the io scheduler, so no network work happens
     * on the calling thread even when called from the UI.
     */
    public void addWarehouseOrderLog(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addWarehouseOrderLog(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void getWarehouseLogContent(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getWarehouseLogContent(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void getIntoCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getIntoCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * A request already subscribed keeps the service it was built from. If config() switches host
     * meanwhile, only later calls use the new one.
     */
    public void getLogCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getLogCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getCheckLogCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                getCheckLogCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void countCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                countCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void addCheck(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addCheck(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void addWarehouse(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addWarehouse(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void diaobo(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                diaobo(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void needCommodity(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                needCommodity(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void addRetun(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addRetun(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    public void needOrderCommodity(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                needOrderCommodity(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void addBreak(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addBreak(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }







    /**
     * Like every request method here, this relies on WarehouseApiCall.getInstance() returning a
     * built client, whose host comes from config() or the cached hostCache value.
     */
    public void addLogCommodityInfo(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = WarehouseApiCall.getInstance().getApiService().
                addLogCommodityInfo(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        WarehouseApiCall.getInstance().toSubscribe(observable, subscriber);
    }




    /**
     * Mutates and returns the same map. The raw Map parameter lets any value type be put, and key
     * is read from the shared cache on every call. id is added only when isNeedUserId is true and
     * YunXiaoBaoApplication.user is non-null. This class writes id where UploadExecute writes
     * staff_id.
     */
    public Map<String, String> addKeyToMap(Map paramMap, boolean isNeedUserId) {
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        if (!TextUtils.isEmpty(key)) {
            paramMap.put("key", key);
        }

        if (YunXiaoBaoApplication.user != null && isNeedUserId) {
            paramMap.put("id", YunXiaoBaoApplication.getUser_2().getId());
        }

        return paramMap;
    }
}
