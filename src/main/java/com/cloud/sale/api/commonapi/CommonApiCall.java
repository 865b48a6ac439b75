package com.cloud.sale.api.commonapi;

import com.cloud.sale.api.ApiManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the Retrofit service for CommonApiService. Its calls (key, login, register, version,
 * areas, ads) come before any role is known, so unlike the role clients it has one fixed script.
 */
public class CommonApiCall {

    private static final String URL = "https://sales-backend.example/YXBSV1/CommonV1.php/";

    private CommonApiService apiService;
    static CommonApiCall apiCall;

    private CommonApiCall() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URL)
                .build();
        apiService = retrofit.create(CommonApiService.class);
    }

    public static synchronized CommonApiCall getInstance() {
        if (apiCall == null) {
            apiCall = new CommonApiCall();
        }
        return apiCall;
    }

    public CommonApiService getApiService() {
        return apiService;
    }

    /**
     * The request runs on the IO pool and its result reaches the subscriber on the main thread.
     */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
