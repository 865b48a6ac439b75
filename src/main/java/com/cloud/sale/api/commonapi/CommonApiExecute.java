/*
 * Sends the common account, key, region and ad requests through the Retrofit service held by
 * CommonApiCall, then hands each call to CommonApiCall.toSubscribe. Each call has the same shape:
 * replace a null parameter map with an empty one, optionally merge the cached key and user id into
 * it, unwrap the HttpResult with HttpResultFunc, and subscribe the caller's subscriber. getKey and
 * getAdConfig add both key and user_id. getAppVersion, userLogOut, getAreaList, getGaoDe and
 * addAdsNum add only the key. login, register, getCode and setPasswd send the caller's map
 * unchanged.
 */
package com.cloud.sale.api.commonapi;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.util.SharedCacheUtil;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public class CommonApiExecute {

    public static CommonApiExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The JVM loads this holder class the first time getInstance touches it, so INSTANCE is
     * created lazily and only once without explicit locking.
     */
    private static class SingletonHolder {
        private static final CommonApiExecute INSTANCE = new CommonApiExecute();
    }

    /**
     * 获取服务器key
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void getKey(Subscriber subscriber, Map<String, String> map) {
        // A null map becomes an empty HashMap so the later put calls in addKeyToMap have a map to
        // write into.
        if (map == null) {
            map = new HashMap<>();
        }
        // Passing true means user_id is added too, but only when a user is logged in.
        Observable observable = CommonApiCall.getInstance().getApiService().getKey(addKeyToMap(map, true))
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 登录
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void login(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        // The map goes out as given, with no cached key or user_id added; the caller must supply
        // every field this endpoint needs.
        Observable observable = CommonApiCall.getInstance().getApiService().login(map)
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }

    /**
     * 注册
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void register(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().register(map)
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取验证码
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void getCode(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().getCode(map)
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable,subscriber);
    }


    /**
     * 设置密码
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void setPasswd(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().setPasswd(map)
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取app版本
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void getAppVersion(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().getAppVersion(addKeyToMap(map, false))
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 登出
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void userLogOut(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().userLogOut(addKeyToMap(map, false))
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取全部城市
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void getAreaList(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().getAreaList(addKeyToMap(map, false))
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取高德地址
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void getGaoDe(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().getGaoDe(addKeyToMap(map, false))
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 获取广告配置
     *
     * @param subscriber subscriber
     * @param map        参数
     */
    public void getAdConfig(Subscriber subscriber, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        Observable observable = CommonApiCall.getInstance().getApiService().getAdConfig(addKeyToMap(map, true))
                .map(new HttpResultFunc<>());
        CommonApiCall.getInstance().toSubscribe(observable, subscriber);
    }


    /**
     * 加入缓存的服务器key，addUserId 为 true 且已登录时同时加入 user_id
     */
    public Map<String, String> addKeyToMap(Map map, boolean addUserId) {
        // Reads the key cached under "key". When it is null or empty, no key field is added at all
        // rather than an empty one.
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        if (!TextUtils.isEmpty(key)) {
            map.put("key", key);
        }
        // Tests the user field for null but reads the id through getUser_2(); user_id is added
        // only when both this check and the flag pass.
        if (YunXiaoBaoApplication.user != null && addUserId) {
            map.put("user_id", YunXiaoBaoApplication.getUser_2().getId());
        }
        // Returns the same map it received, so the caller's own map now also holds the added
        // entries.
        return map;
    }


    /**
     * Reports an ad count and ignores the result. Both numbers are sent as strings, so num 1 and
     * adsId 3 become is_ad "1" and type "3".
     */
    public void addAdsNum(int num, int adsId) {
        Map<String, String> map = new HashMap<>();
        map.put("is_ad", num + "");
        map.put("type", adsId + "");
        // user_id is added here whenever getUser_2() is non-null, which is why addKeyToMap is
        // called with false below.
        if (YunXiaoBaoApplication.getUser_2() != null) {
            map.put("user_id", YunXiaoBaoApplication.getUser_2().getId());
        }
        Observable observable = CommonApiCall.getInstance().getApiService().addAdsNum(addKeyToMap(map, false))
                .map(new HttpResultFunc<>());
        // The subscriber has empty onError and onNext bodies, so a failed report is dropped
        // without retry or notice to the user.
        CommonApiCall.getInstance().toSubscribe(observable, new NoProgressSubscriber<Void>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }
}
