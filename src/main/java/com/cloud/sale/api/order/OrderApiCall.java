/*
 * Keeps one shared Retrofit client for OrderApiService whose base URL depends on the signed-in
 * role. config picks the role's URL, replaces the shared instance and saves the URL under
 * "hostCache". getInstance reuses that instance or, when none exists yet, builds one from the
 * cached URL. toSubscribe runs a request on IO threads and delivers results on the Android main
 * thread.
 */
package com.cloud.sale.api.order;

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

public class OrderApiCall {

    private Retrofit retrofit;
    private OrderApiService apiService;
    /**
     * Swapped out by config, so any caller still holding an older OrderApiCall keeps using the
     * previous base URL.
     */
    static OrderApiCall apiCall;
    private String mUrl;

    private OrderApiCall(String url){
        mUrl = url;
        // Every URL passed in ends with '/', which Retrofit requires so that endpoint paths are
        // appended after the .php/ segment.
        retrofit = new Retrofit.Builder()
                .client(ApiManager.getClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(url)
                .build();

        apiService = retrofit.create(OrderApiService.class);
    }

    public String getCurretUrl(){
        return mUrl;
    }

    public static OrderApiCall getInstance(){
        if(apiCall == null){
            // Retrofit throws on a null or malformed base URL, so this depends on config having
            // stored hostCache earlier.
            apiCall = new OrderApiCall(SharedCacheUtil.getString(YunXiaoBaoApplication.application,"hostCache"));
        }
        return apiCall;
    }

    public static void config(){
        // Boss and assistant both get the Boss URL, and a keeper gets the Keeper URL. Any other
        // role gets the Sell URL only when a user is set; otherwise neither the instance nor the
        // cache changes.
        if(!YunXiaoBaoApplication.isBoss()&&!YunXiaoBaoApplication.isAssistant()){
            if(YunXiaoBaoApplication.isKeeper()){
                apiCall = new OrderApiCall("https://api.sales-host.example/YXBSV1/KeeperV1.php/");
                SharedCacheUtil.setValue(YunXiaoBaoApplication.application,"hostCache","https://api.sales-host.example/YXBSV1/KeeperV1.php/");
            }else {
                if(YunXiaoBaoApplication.user != null){
                    apiCall = new OrderApiCall("https://api.sales-host.example/YXBSV1/SellV1.php/");
                    SharedCacheUtil.setValue(YunXiaoBaoApplication.application,"hostCache","https://api.sales-host.example/YXBSV1/SellV1.php/");
                }
            }
        }else {
            apiCall = new OrderApiCall("https://api.sales-host.example/YXBSV1/BossV1.php/");
            SharedCacheUtil.setValue(YunXiaoBaoApplication.application,"hostCache","https://api.sales-host.example/YXBSV1/BossV1.php/");
        }
    }

    public OrderApiService getApiService(){
        return apiService;
    }

    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s){
        // unsubscribeOn keeps cancellation on IO threads too, and observeOn lets subscribers
        // update views directly.
        o.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);
    }
}
