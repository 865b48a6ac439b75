/*
 * Owns one Retrofit client for warehouse requests and the base URL it was built on. getInstance
 * lazily builds it from the host saved under hostCache. config replaces it with a host picked by
 * the user's role and saves that host, so a later cold start reuses it. toSubscribe moves a
 * request off the main thread and brings its results back to it.
 */
package com.cloud.sale.api.warehouse;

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

public class WarehouseApiCall {
    static WarehouseApiCall apiCall;
    private WarehouseApiService apiService;
    private Retrofit retrofit;
    private String mUrl;

    /**
     * Retrofit needs the base URL to end in a slash, as every host in config does. The HTTP client
     * comes from ApiManager.
     */
    private WarehouseApiCall(String url) {
        this.mUrl = url;
        retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();
        apiService = retrofit.create(WarehouseApiService.class);
    }

    public String getCurretUrl() {
        return mUrl;
    }

    /**
     * Until config() runs in this process, the host cached by an earlier run is used as is.
     * config() replaces this instance once the role is known.
     */
    public static WarehouseApiCall getInstance() {
        if (apiCall == null) {
            apiCall = new WarehouseApiCall(SharedCacheUtil.getString(YunXiaoBaoApplication.application, "hostCache"));
        }
        return apiCall;
    }

    /**
     * Boss and assistant share one host. If no role matches and no user is set, both the instance
     * and the cache stay as they were.
     */
    public static void config() {
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            apiCall = new WarehouseApiCall("https://www.sales-host.example/YXBSV1/BossV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.sales-host.example/YXBSV1/BossV1.php/");
        } else if (YunXiaoBaoApplication.isKeeper()) {
            apiCall = new WarehouseApiCall("https://www.sales-host.example/YXBSV1/KeeperV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.sales-host.example/YXBSV1/KeeperV1.php/");
        } else {
            if (YunXiaoBaoApplication.user != null) {
                apiCall = new WarehouseApiCall("https://www.sales-host.example/YXBSV1/SellV1.php/");
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.sales-host.example/YXBSV1/SellV1.php/");
            }
        }
    }

    public WarehouseApiService getApiService() {
        return apiService;
    }

    /**
     * Subscribing here starts the request at once. onNext, onError and completion all arrive on
     * the main thread.
     */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
