/*
 * Holds one process-wide Retrofit client for the company API, whose base URL depends on the
 * logged-in role. config() picks one of three fixed base URLs from the role flags, replaces the
 * shared instance and persists that URL under "hostCache". getInstance() builds from the cached
 * value only when no instance exists yet, so the role's URL is reused after a process restart.
 * Callers take getApiService() to build an Observable and pass it to toSubscribe, which runs the
 * request on the io scheduler and delivers results on the Android main thread.
 */
package com.cloud.sale.api.company;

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

public class CompanyApiCall {
    private static final int DEFAULT_TIMEOUT = 8;
    /**
     * Shared instance; config() replaces it rather than changing it, so a caller still holding an
     * older reference keeps that instance's base URL.
     */
    static CompanyApiCall apiCall;
    private CompanyApiService apiService;
    private Retrofit retrofit;
    private String mUrl;

    private CompanyApiCall(String url) {
        mUrl = url;
        retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();
        apiService = retrofit.create(CompanyApiService.class);
    }
    public String getCurretUrl(){
        return mUrl;
    }

    /**
     * Reads back the URL that config() last stored, so the role choice survives without running
     * config() again.
     */
    static public CompanyApiCall getInstance() {
        if (apiCall == null) {
            apiCall = new CompanyApiCall(SharedCacheUtil.getString(YunXiaoBaoApplication.application, "hostCache"));
        }
        return apiCall;
    }

    /**
     * Checks run in order, so the boss or assistant flag wins over keeper, and keeper wins over a
     * plain user; boss and assistant share one URL. With no matching role and a null user, neither
     * the instance nor the cache changes.
     */
    public static void config() {
        if (YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()) {
            apiCall = new CompanyApiCall("https://www.server.example/YXBSV1/BossV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.server.example/YXBSV1/BossV1.php/");
        } else if (YunXiaoBaoApplication.isKeeper()) {
            apiCall = new CompanyApiCall("https://www.server.example/YXBSV1/KeeperV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.server.example/YXBSV1/KeeperV1.php/");
        } else if (YunXiaoBaoApplication.user != null) {
            apiCall = new CompanyApiCall("https://www.server.example/YXBSV1/SellV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application, "hostCache", "https://www.server.example/YXBSV1/SellV1.php/");
        }
    }

    public CompanyApiService getApiService() {
        return apiService;
    }

    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
