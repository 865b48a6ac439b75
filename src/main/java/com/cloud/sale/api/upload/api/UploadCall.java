package com.cloud.sale.api.upload.api;

import com.cloud.sale.api.ApiManager;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the Retrofit service for UploadService, the file upload script, which is the same for
 * every role.
 */
public class UploadCall {

    private static final String URL = "https://sales-backend.example/YXBSV1/UploadV1.php/";

    private UploadService apiService;
    static UploadCall apiCall;

    private UploadCall() {
        Retrofit retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URL)
                .build();
        apiService = retrofit.create(UploadService.class);
    }

    public static synchronized UploadCall getInstance() {
        if (apiCall == null) {
            apiCall = new UploadCall();
        }
        return apiCall;
    }

    public UploadService getApiService() {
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
