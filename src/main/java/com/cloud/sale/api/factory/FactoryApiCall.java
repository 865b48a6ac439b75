/*
 * Builds and holds the Retrofit client whose base URL depends on the signed-in role, and schedules
 * RxJava calls made through it. config picks one of three role-specific base URLs, replaces the
 * shared instance and saves the URL under "hostCache", which getInstance reads when no instance
 * exists yet. Callers take the service proxy from getApiService and pass the resulting Observable
 * to toSubscribe.
 */
package com.cloud.sale.api.factory;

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

public class FactoryApiCall {

    private FactoryApiService apiService;
    private Retrofit retrofit;

    public String getCurretUrl() {
        return mUrl;
    }

    private String mUrl;

    /**
     * The base URL is fixed into Retrofit here, so switching hosts means building a new instance.
     */
    private FactoryApiCall(String url) {

        this.mUrl = url;
        retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();
        apiService = retrofit.create(FactoryApiService.class);
    }

    static FactoryApiCall apiCall;

    /*
    获取单例
     */
    public static FactoryApiCall getInstance() {
        if (apiCall == null) {
            apiCall = new FactoryApiCall(SharedCacheUtil.getString(YunXiaoBaoApplication.application, "hostCache"));
        }
        return apiCall;
    }

    /*
    配置
     */
    public static void config() {
        // Checks run in this order, so a boss who is also a keeper gets the boss URL; if nothing
        // matches, the current instance and cache stay as they were.
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            apiCall = new FactoryApiCall("https://www.sale-server.example/YXBSV1/BossV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.sale-server.example/YXBSV1/BossV1.php/");
        } else if (YunXiaoBaoApplication.isKeeper()) {
            apiCall = new FactoryApiCall("https://www.sale-server.example/YXBSV1/KeeperV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.sale-server.example/YXBSV1/KeeperV1.php/");
        } else if (YunXiaoBaoApplication.user != null) {
            apiCall = new FactoryApiCall("https://www.sale-server.example/YXBSV1/SellV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.sale-server.example/YXBSV1/SellV1.php/");
        }

    }


    /*
       请求访问入口
     */

    public FactoryApiService getApiService() {
        return apiService;
    }

    /*
   调用
    */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Request and teardown run on io threads, and observeOn delivers onNext and onError on the
        // main thread so subscribers can update views.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

    // 超时时间
    private static final int DEFAULT_TIMEOUT = 8;


}
