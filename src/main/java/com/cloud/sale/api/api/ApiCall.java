/*
 * Holds one Retrofit-backed ApiService whose base URL depends on the logged-in role, and runs
 * request observables off the main thread. getInstance lazily builds the client from the URL last
 * saved under hostCache. config replaces the shared instance and saves the new URL, so it must run
 * after the role is known and before any request that needs that role's backend.
 */
package com.cloud.sale.api.api;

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

/**
 * Functional description: 网络请求封装类
 */
public class ApiCall {

    private Retrofit retrofit;
    private ApiService apiService;
    private String mUrl;
    static ApiCall apiCall;
    private static final int DEFAULT_TIMEOUT = 8;

    private ApiCall(String mUrl) {
        this.mUrl = mUrl;
        // Retrofit requires a base URL ending in a slash, and the relative API paths are resolved
        // after it.
        retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(mUrl)
                .build();


        apiService = retrofit.create(ApiService.class);
    }

    public String getCurretUrl() {
        return mUrl;
    }

    public static ApiCall getInstance() {
        if(apiCall==null){
            apiCall=new ApiCall(SharedCacheUtil.getString(YunXiaoBaoApplication.application, "hostCache"));
        }
        return apiCall;
    }

    /**
     * Boss and assistant share one backend, keepers use another, and any other logged-in user gets
     * the sell backend; with no user, the instance and the cached host stay unchanged.
     */
    public static void config(){
        if(YunXiaoBaoApplication.isBoss()||YunXiaoBaoApplication.isAssistant()){
            apiCall = new ApiCall("https://sales-backend.example/YXBSV1/BossV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://sales-backend.example/YXBSV1/BossV1.php/");
        }else if(YunXiaoBaoApplication.isKeeper()){
            apiCall = new ApiCall("https://sales-backend.example/YXBSV1/KeeperV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://sales-backend.example/YXBSV1/KeeperV1.php/");
        }else if(YunXiaoBaoApplication.user!=null) {
            apiCall = new ApiCall("https://sales-backend.example/YXBSV1/SellV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://sales-backend.example/YXBSV1/SellV1.php/");
        }
    }

    /**
     * 获取api服务store
     */
    public ApiService getApiService() {
        return apiService;
    }



    /**
     * 用于网络请求
     *
     * @param o
     * @param s
     * @param <T>
     */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        // Network work and unsubscription run on the IO scheduler, while results reach the
        // subscriber on the Android main thread, so its callbacks may update views.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }

}
