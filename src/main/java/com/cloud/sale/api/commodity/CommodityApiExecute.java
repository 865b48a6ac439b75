/*
 * Wraps each commodity endpoint in a method that takes a subscriber and a parameter map and starts
 * the request. Every wrapper follows one path: a null map becomes an empty one, addKeyToMap adds
 * the cached key, the matching call on the service from CommodityApiCall is mapped through
 * HttpResultFunc, and toSubscribe runs it. The class is a stateless singleton held by a lazy
 * holder class. All the state it relies on lives in SharedCacheUtil, YunXiaoBaoApplication and the
 * current CommodityApiCall instance.
 */
package com.cloud.sale.api.commodity;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.util.SharedCacheUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CommodityApiExecute {

    /**
     * The holder class is loaded only on the first call, which gives a lazy, once-only instance
     * without explicit locking.
     */
    public static CommodityApiExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final CommodityApiExecute INSTANCE = new CommodityApiExecute();
    }

    /**
     * A null map is swapped for a new empty HashMap, so addKeyToMap always has a map to put into.
     * A non-null map is changed in place, so the caller's map keeps the added key afterwards.
     */
    public void getTypeList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        // The service call only builds the Observable; no network work happens on this line.
        Observable observable = CommodityApiCall.getInstance().getApiService().getTypeList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        // toSubscribe reads no instance fields, so looking the instance up a second time here does
        // not change which server gets the request.
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Nothing is sent until toSubscribe subscribes, and Retrofit's RxJava adapter starts one HTTP
     * call per subscription.
     */
    public void getKouWeiList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getKouWeiList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The request goes to the base URL of the current CommodityApiCall instance, so the same call
     * reaches the Boss, Keeper or Sell endpoint depending on the last config run.
     */
    public void getBrandList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getBrandList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Any exception from the network call or from HttpResultFunc is routed by RxJava to the
     * subscriber's onError, which runs on the main thread just as onNext does.
     */
    public void typeCanDelete(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().typeCanDelete(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Raw Observable and Subscriber types skip the compile-time check that the subscriber's
     * element type matches the response, so a mismatch only shows at runtime.
     */
    public void typeDelete(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().typeDelete(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * If the caller's map already holds a "key" entry and a non-empty key is cached, the cached
     * key replaces the caller's entry.
     */
    public void addType(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().addType(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Unsubscribing the passed subscriber cancels the underlying Retrofit call, and that
     * unsubscription runs on the IO scheduler.
     */
    public void updateType(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateType(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The method returns at once. The subscriber's callbacks run later on the main thread, so they
     * may update views directly.
     */
    public void getFactoryCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getFactoryCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Parameters pass through addKeyToMap unchanged apart from the key, so the caller supplies
     * every field the endpoint expects.
     */
    public void getOrderCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getOrderCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The map is sent as given plus the key; no paging or default fields are added here.
     */
    public void getOweCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getOweCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Calling this before any CommodityApiCall exists makes getInstance build one from the URL
     * cached under "hostCache" by an earlier config.
     */
    public void getBackCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getBackCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Delegates to the service method of the same name. The path and HTTP method are set by
     * CommodityApiService, not here.
     */
    public void getSibnCodeCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getSibnCodeCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * An empty map is still sent with the key when one is cached. With no cached key and null
     * params, the request carries no fields at all.
     */
    public void getChangeBackCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getChangeBackCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Each call creates a new Observable, so repeating this method sends a new request rather than
     * replaying an earlier result.
     */
    public void getChangeCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getChangeCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The user id is never added here because addId is false, so any id the endpoint needs has to
     * be put in params by the caller.
     */
    public void getWarehouseOrderCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getWarehouseOrderCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The work runs on Schedulers.io, so calling this from the main thread does not block it.
     */
    public void getSellWarehouseCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getSellWarehouseCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The map is read when the request is built on the IO thread, so it should not be changed
     * after this method returns.
     */
    public void getRunSellCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getRunSellCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Follows the same flow as the named list wrappers; only the service method differs.
     */
    public void getList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Results pass through HttpResultFunc before reaching onNext, so the subscriber sees
     * HttpResultFunc's output type rather than the raw response body.
     */
    public void getIntoLogList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getIntoLogList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * If SharedCacheUtil returns null for "key", TextUtils.isEmpty treats it as empty and no key
     * is added.
     */
    public void getShelfList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getShelfList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * A failure is not retried here. A retry needs a new call with a fresh subscriber, because
     * RxJava unsubscribes the old one after onError.
     */
    public void getWarehouseLogCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getWarehouseLogCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Requests from several wrappers can run at once. Each has its own Observable, and they share
     * only the OkHttp client from ApiManager.getClient.
     */
    public void getAllotCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getAllotCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The key is read from SharedCacheUtil on every call, so a newly cached key applies to the
     * next request without rebuilding anything.
     */
    public void getNeedCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getNeedCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Passing the same map to two wrappers sends the key in both, because addKeyToMap leaves the
     * key in the map.
     */
    public void getRetunCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getRetunCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The Observable is built before subscription, so the getInstance lookup here happens on the
     * calling thread, not on the IO thread.
     */
    public void getCommodityCheck(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getCommodityCheck(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Write requests use the same pipeline as reads. Whether the server applied the change is
     * known only from what reaches onNext or onError.
     */
    public void addCommodityCheckInfo(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().addCommodityCheckInfo(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * No local validation is done. Missing or malformed fields are sent as they are, and any
     * rejection arrives through the subscriber.
     */
    public void updateCommodityCheckInfo(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateCommodityCheckInfo(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The user's role decided the base URL when config last ran, so switching roles without
     * calling config again keeps the old endpoint.
     */
    public void getCheckLogCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getCheckLogCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Returns nothing; the list reaches the caller only through the subscriber passed in.
     */
    public void getWCList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getWCList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Any identifier this content lookup needs comes only from params, since addId is false.
     */
    public void getWCContent(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getWCContent(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The figures are whatever the server computes; this method does no arithmetic on them before
     * onNext.
     */
    public void getProfit(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getProfit(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    public void getCommodityContent(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getCommodityContent(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Differs from getCommodityContent only in the service method. Which staff member is meant
     * must be in params, because no id is added.
     */
    public void getStaffCommodityContent(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getStaffCommodityContent(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Nothing is cached locally, so each call asks the server again.
     */
    public void getShareContent(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getShareContent(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The update is sent once. If the subscriber unsubscribes before the response, the call is
     * cancelled and the outcome is not delivered.
     */
    public void updateShareInfo(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateShareInfo(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Delivery on AndroidSchedulers.mainThread means onNext waits behind any work already queued
     * on the main looper.
     */
    public void updateWCInfo(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateWCInfo(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The whole edit is whatever params holds; fields the caller leaves out are simply not sent.
     */
    public void updateCommodity(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateCommodity(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * No check runs before the delete is sent, so any pre-check of the typeCanDelete kind is up to
     * the caller.
     */
    public void delCommodity(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().delCommodity(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Inserting twice with the same map sends two requests; nothing here prevents duplicates.
     */
    public void insertCommodity(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().insertCommodity(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Paging or filter fields for this list come only from params.
     */
    public void getSpecialPriceList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getSpecialPriceList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The Observable is not shared or replayed between subscribers, so logs are fetched fresh on
     * every call.
     */
    public void getLogCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getLogCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Goes through the commodity service, so it uses the commodity base URL chosen by config.
     */
    public void getSalaryTemplateCommodityList(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getSalaryTemplateCommodityList(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The name and id pairs come back through HttpResultFunc like every other call; no local
     * lookup table is built here.
     */
    public void getNameIDs(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().getNameIDs(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Insert, update and delete of special prices share this flow. They differ only in the service
     * method and in the fields the caller puts in params.
     */
    public void insertSpecialPrice(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().insertSpecialPrice(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The server picks the record from the fields in params; no id is attached because addId is
     * false.
     */
    public void updateSpecialPrice(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateSpecialPrice(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * A failed delete reaches onError. The caller's map still carries the key afterwards, so
     * reusing the map resends the same key.
     */
    public void delSpecialPrice(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().delSpecialPrice(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Adding, updating and deleting KouWei entries follow the same flow as the type methods above.
     */
    public void addKouWei(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().addKouWei(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * An update may be sent while an earlier one is still running, and the order in which their
     * responses arrive is not fixed.
     */
    public void updateKouWei(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateKouWei(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Unsubscribing before completion cancels the HTTP call, but the server may already have
     * applied the delete.
     */
    public void delKouWei(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().delKouWei(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Like every other wrapper, this one passes false to addKeyToMap.
     */
    public void updateWarehouseInfo(Subscriber subscriber, Map<String, String> params) {
        if (params == null) {
            params = new HashMap<>();
        }
        Observable observable = CommodityApiCall.getInstance().getApiService().updateWarehouseInfo(addKeyToMap(params,false))
                .map(new HttpResultFunc<>());
        CommodityApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Puts the cached key into the given map and returns that same map, not a copy. It also adds
     * the user's id, but only when addId is true and a user exists; every caller in this class
     * passes false, so that branch is never reached from here. Example: with "k1" cached and
     * {page=1} passed, the map becomes {page=1, key=k1}.
     */
    public Map<String, String> addKeyToMap(Map map, boolean addId) {
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        // An empty or missing cached key leaves the map without a fresh "key" value rather than
        // sending an empty one, and any "key" entry the caller put in is kept.
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }

        // The user check comes first, so getUser_2 is never called when no user is set.
        if(YunXiaoBaoApplication.user != null && addId) {
            map.put("id", YunXiaoBaoApplication.getUser_2().getId());
        }
        // Returning the input map lets each wrapper pass the result straight into the service
        // call.
        return map;
    }
}
