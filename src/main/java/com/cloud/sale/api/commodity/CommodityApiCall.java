/*
 * Builds the Retrofit client for the commodity endpoints and keeps one shared instance in a static
 * field. getInstance lazily creates that instance from the base URL stored under "hostCache".
 * config picks a URL by user role, replaces the instance and stores that URL, so later lazy starts
 * reuse it. toSubscribe runs a request on the IO scheduler and delivers the results on the Android
 * main thread.
 */
package com.cloud.sale.api.commodity;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.ApiManager;
import com.cloud.sale.util.SharedCacheUtil;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommodityApiCall {

    private static final int DEFAULT_TIMEOUT = 8;
    private Retrofit retrofit;
    private CommodityApiService apiService;
    private String mUrl;
    static CommodityApiCall apiCall;

    /**
     * Each instance owns its own Retrofit and service proxy bound to one base URL, so changing
     * servers means building a new instance rather than editing this one.
     */
    private CommodityApiCall(String url) {
        this.mUrl = url;
        retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())//数据转换器
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();
        apiService = retrofit.create(CommodityApiService.class);
    }

    public String getCurretUrl() {
        return mUrl;
    }

    /**
     * Returns whichever instance config last installed; only when none exists does it read the
     * cached host, so calls made before config use the URL stored by an earlier config.
     */
    public static CommodityApiCall getInstance() {
        if (apiCall == null) {
            apiCall = new CommodityApiCall(SharedCacheUtil.getString(YunXiaoBaoApplication.application, "hostCache"));
        }
        return apiCall;
    }

    // Picks the server endpoint for the current user's role and caches it
    public static void config() {
        // Boss and assistant share one endpoint. Each URL ends in a slash, which Retrofit requires
        // of a base URL.
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            apiCall = new CommodityApiCall("https://www.shop-server.example/YXBSV1/BossV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.shop-server.example/YXBSV1/BossV1.php/");
        } else if(YunXiaoBaoApplication.isKeeper()){
            apiCall = new CommodityApiCall("https://www.shop-server.example/YXBSV1/KeeperV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.shop-server.example/YXBSV1/KeeperV1.php/");
        }else {
            // With no user and no matching role, neither the instance nor the cache is touched.
            if(YunXiaoBaoApplication.user != null) {
                apiCall = new CommodityApiCall("https://www.shop-server.example/YXBSV1/SellV1.php/");
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.shop-server.example/YXBSV1/SellV1.php/");
            }
        }
    }

    public CommodityApiService getApiService() {
        return apiService;
    }

    /**
     * Subscribing here starts the request on an IO thread, and the subscriber's callbacks arrive
     * on the main thread.
     */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
