/*
 * Builds the order-related backend requests. Each public method takes a subscriber and a parameter
 * map, stamps the cached key into the map, and asks the OrderApiCall service for the matching
 * endpoint. It then maps the reply through HttpResultFunc and hands the pipeline with the
 * subscriber to OrderApiCall.toSubscribe. The class holds no state of its own; it shares only the
 * OrderApiCall singleton and the application's cached key and user. Methods return nothing, so
 * results and failures reach the caller only through the subscriber. Every call passes false to
 * addKeyToMap, so none of these requests carries the user id.
 */
package com.cloud.sale.api.order;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.util.SharedCacheUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 订单相关接口请求
 */
public class OrderApiExecute {

    /**
     * Holder idiom: the instance is created lazily on the first getInstance call, and class
     * loading makes that creation thread-safe.
     */
    private static class SingletonHolder {
        /**
         * The class has no fields, so the single instance carries nothing from one request to the
         * next.
         */
        private static final OrderApiExecute INSTANCE = new OrderApiExecute();
    }

    public static OrderApiExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Every method in this class has this shape: a null paramMap becomes an empty map, the cached
     * key is added, and the call goes to the role's script that OrderApiCall.config last chose.
     */
    public void addOrder(Subscriber subscriber, Map<String, String> paramMap) {
        // A null map is replaced so addKeyToMap has something to write into. A map the caller
        // passes in is modified in place and still holds the key after the call.
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        // The service call only builds the request. HttpResultFunc is applied to the HttpResult it
        // emits, so a result code other than 1 becomes an ApiException that reaches the
        // subscriber's onError.
        Observable observable = OrderApiCall.getInstance().getApiService().
                addOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        // The raw Subscriber type leaves the payload type unchecked by the compiler, so the
        // subscriber must expect what the service method returns.
        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * This follows the same steps as addOrder, against the service's upPayOrders endpoint.
     */
    public void upPayOrders(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        // If the caller's map already has a key entry, addKeyToMap overwrites it with the cached
        // key, or leaves it alone when no key is cached.
        Observable observable = OrderApiCall.getInstance().getApiService().
                upPayOrders(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * The same map may go to several of these methods; the key is simply put again, so the map
     * ends up with one key entry.
     */
    public void addCommodity(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                addCommodity(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * With an immutable map such as Collections.emptyMap(), addKeyToMap's put throws
     * UnsupportedOperationException when a key is cached, before any request is built. Pass null
     * or a mutable map instead.
     */
    public void deleteCommodity(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                deleteCommodity(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Unsubscribing the subscriber, for example when its screen closes, cancels the Retrofit call
     * made through the RxJava adapter.
     */
    public void updateCommodity(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                updateCommodity(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * A null map still sends the request, carrying only the cached key if there is one.
     */
    public void getCommodityListByCommodityId(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getCommodityListByCommodityId(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Exceptions thrown while mapping the reply, including ApiException, are routed by RxJava's
     * map to subscriber.onError rather than thrown here.
     */
    public void getSum(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getSum(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * RxJava 1 unsubscribes a Subscriber once its request ends, so each call needs a new one; a
     * reused subscriber receives nothing.
     */
    public void getList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Only the service method differs from getList; the key handling and reply unwrapping are the
     * same.
     */
    public void getPayList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getPayList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getSendList; with no key in the cache, the request goes out without any key entry.
     */
    public void getSendList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getSendList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getSellList; the caller's map is modified, and afterwards it holds the key entry.
     */
    public void getSellList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getSellList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getOweList; the subscriber gets the output of HttpResultFunc, not the raw HttpResult
     * wrapper.
     */
    public void getOweList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getOweList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getContent; the Retrofit Observable is cold, so nothing is sent until toSubscribe subscribes
     * the subscriber.
     */
    public void getContent(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getContent(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getRunOrderContent is its own endpoint, separate from getContent; the two share only the
     * request plumbing here.
     */
    public void getRunOrderContent(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getRunOrderContent(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * checkOrderStatus and checkeOrderSattus below call two separate service methods, so pick by
     * the service declaration, not by the similar names.
     */
    public void checkOrderStatus(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                checkOrderStatus(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * This forwards to the service's checkeOrderSattus, not to checkOrderStatus.
     */
    public void checkeOrderSattus(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                checkeOrderSattus(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * delOrderAccount goes through the same path as the reads; nothing here asks for confirmation
     * or handles it differently.
     */
    public void delOrderAccount(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                delOrderAccount(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * To send an id with getAccountContent, the caller must put it in the map, because addKeyToMap
     * is told not to.
     */
    public void getAccountContent(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getAccountContent(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getCountInfo; no parameter is checked here, so an empty or null map is sent as is, plus the
     * key.
     */
    public void getCountInfo(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getCountInfo(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * addOrderAll is a separate endpoint from addOrder; both send whatever the map holds plus the
     * key.
     */
    public void addOrderAll(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                addOrderAll(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * addOweOrder; because this method returns nothing, a failed request shows up only as onError
     * on the subscriber.
     */
    public void addOweOrder(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                addOweOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * addRunOrder follows the same path as addOrder; only the service method that builds the
     * request changes.
     */
    public void addRunOrder(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                addRunOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * addSendOrder; the key is read from SharedCacheUtil on every call, so a newly saved key is
     * used by the next call.
     */
    public void addSendOrder(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                addSendOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * addReturnOrder; no retry is done here, so a network failure goes straight to onError.
     */
    public void addReturnOrder(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                addReturnOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * addTelOrder; the payload type is whatever the service method declares, and it is passed on
     * unchecked.
     */
    public void addTelOrder(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                addTelOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * assignOrders and assignOrder below are separate service methods; the map format each expects
     * is not fixed here.
     */
    public void assignOrders(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                assignOrders(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * assignOrder is a different endpoint from assignOrders, so swapping the two names sends the
     * map to the other endpoint.
     */
    public void assignOrder(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                assignOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getPayCommoditys; getInstance is called twice, once for the service and once for
     * toSubscribe.
     */
    public void getPayCommoditys(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getPayCommoditys(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * paySendOrders is separate from payOrders and upPayOrders; each of the three calls its own
     * service method.
     */
    public void paySendOrders(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                paySendOrders(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getSendCommoditys; when the caller passes null, the key goes into a new HashMap, so the
     * caller never sees it.
     */
    public void getSendCommoditys(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getSendCommoditys(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getSellCommodityList; the key is put only when SharedCacheUtil returns a non-empty string.
     */
    public void getSellCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getSellCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getChangeCommodityList uses the same unwrapping and subscription as the other list calls
     * here.
     */
    public void getChangeCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getChangeCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getOweCommoditys; the caller's entries are sent as given, with only the key added beside
     * them.
     */
    public void getOweCommoditys(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getOweCommoditys(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getNeedCommditys is named as the service declares it; the method name here must match that
     * declaration.
     */
    public void getNeedCommditys(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getNeedCommditys(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getCaigouOrder; getCaigouOrderCommodityList below is a separate call on the same service.
     */
    public void getCaigouOrder(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getCaigouOrder(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getCaigouOrderCommodityList; nothing links it to a prior getCaigouOrder, so the caller
     * supplies every parameter it needs.
     */
    public void getCaigouOrderCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getCaigouOrderCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * payOrders; the subscriber is the only place a success or an ApiException arrives.
     */
    public void payOrders(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                payOrders(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getOrderCommodityList; getOrderCommoditySellList near the end is a different service method.
     */
    public void getOrderCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getOrderCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * setTransport; the map is sent as is, and no field is validated before the request.
     */
    public void setTransport(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                setTransport(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getSetList; the key entry always comes from the cache at call time, never from a stored
     * field.
     */
    public void getSetList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getSetList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getSellContent; like getContent, but through the service's getSellContent method.
     */
    public void getSellContent(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getSellContent(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * discard; a non-1 result code from the backend reaches the subscriber as an ApiException, as
     * for every other call here.
     */
    public void discard(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                discard(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getMerchantCommodityList; getStaffCommodityList below differs only in the service method it
     * calls.
     */
    public void getMerchantCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getMerchantCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getStaffCommodityList; the caller's map gains the key entry as a side effect.
     */
    public void getStaffCommodityList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getStaffCommodityList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getMerchantSellCommodityInfo; a null map sends only the cached key.
     */
    public void getMerchantSellCommodityInfo(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getMerchantSellCommodityInfo(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getStaffSellList; this is a separate endpoint from getSellList above.
     */
    public void getStaffSellList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getStaffSellList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * getOrderCommoditySellList; this is the last request method, and all of them share
     * addKeyToMap below.
     */
    public void getOrderCommoditySellList(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable observable = OrderApiCall.getInstance().getApiService().
                getOrderCommoditySellList(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        OrderApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * Writes into the caller's map. The key is skipped when none is cached; the user id goes in
     * under id only when asked for and a user is set.
     */
    public Map<String, String> addKeyToMap(Map paramMap, boolean isNeedUserId) {
        // The key is read on every call rather than held in a field, so a key saved or cleared
        // later affects the next request.
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        // TextUtils.isEmpty treats null and empty alike, so with no key any key entry the caller
        // set stays. For example, {page=1} with cached key k1 becomes {page=1, key=k1}.
        if (!TextUtils.isEmpty(key)) {
            paramMap.put("key", key);
        }

        // The id is added only when the user field is non-null and isNeedUserId is true, so with
        // false this branch never runs.
        if (YunXiaoBaoApplication.user != null && isNeedUserId) {
            paramMap.put("id", YunXiaoBaoApplication.getUser_2().getId());
        }

        // The same map object comes back, not a copy, so the caller's map and the request
        // parameters are one object.
        return paramMap;
    }
}
