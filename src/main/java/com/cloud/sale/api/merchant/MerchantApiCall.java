/*
 * Builds the Retrofit client for the merchant requests and keeps one shared instance whose base
 * URL depends on the user's role. config() picks the URL, replaces the shared instance and saves
 * the URL under "hostCache". getInstance() reuses the instance, or rebuilds it from that saved URL
 * when none exists yet in this process. toSubscribe() runs a request off the main thread and
 * delivers its results on the main thread.
 */
package com.cloud.sale.api.merchant;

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

public class MerchantApiCall {

    private String mUrl;

    private Retrofit retrofit;

    private MerchantApiService apiService;

    private static final int DEFAULT_TIMEOUT = 8;

    /**
     * Shared instance; config() overwrites it and getInstance() creates it only while it is still
     * null.
     */
    static MerchantApiCall apiCall;

    private MerchantApiCall(String url) {
        this.mUrl = url;
        retrofit = new Retrofit.Builder().client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())//使用Gson对传回的数据进行解析
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()) //使用RxJava适配器将请求包装为Observable
                .baseUrl(url)
                .build();
        apiService = retrofit.create(MerchantApiService.class);

    }

    public String getCurretUrl() {
        return mUrl;
    }

    public static MerchantApiCall getInstance() {
        if (apiCall == null) {
            // Reuses the URL config() last saved, so the role's endpoint carries over a restart
            // before config() runs again.
            String url = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "hostCache");
            apiCall = new MerchantApiCall(url);
        }

        return apiCall;
    }

    /**
     * Checks run in order, so boss or assistant wins over keeper; with no role matched and no
     * user, the instance and cache stay unchanged.
     */
    public static void config() {
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            apiCall = new MerchantApiCall("https://server.example/v1/BossV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://server.example/v1/BossV1.php/");
        } else if (YunXiaoBaoApplication.isKeeper()) {
            apiCall = new MerchantApiCall("https://server.example/v1/KeeperV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://server.example/v1/KeeperV1.php/");
        } else {
            if (YunXiaoBaoApplication.user != null) {
                apiCall = new MerchantApiCall("https://server.example/v1/SellV1.php/");
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://server.example/v1/SellV1.php/");
            }
        }
    }

    public MerchantApiService getApiService() {
        return apiService;
    }

    /**
     * The call runs on IO threads, and the subscriber's callbacks run on the Android main thread
     * so they can touch views.
     */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
