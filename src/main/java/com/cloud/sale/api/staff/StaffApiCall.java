/*
 * Holds a single shared Retrofit client and StaffApiService in a static field, bound to one base
 * URL. getInstance builds that instance lazily from the URL cached under "hostCache". config
 * replaces both the instance and the cached URL according to the current user's role. Code that
 * keeps a StaffApiService from before a config call still talks to the old URL. toSubscribe runs
 * requests on the io scheduler and delivers results on the Android main thread.
 */
package com.cloud.sale.api.staff;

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

public class StaffApiCall {
	private Retrofit retrofit;
	private StaffApiService apiService;
    /**
     * Shared by getInstance and config. config overwrites it directly, so it has no single owner.
     */
    static StaffApiCall apiCall;
    private String mUrl;

    private StaffApiCall(String url) {
        this.mUrl = url;

		// Uses the shared OkHttp client from ApiManager, Gson for response bodies and the RxJava
		// adapter so service methods return Observables.
		retrofit = new Retrofit.Builder()
	            .client(ApiManager.getClient())
	            .addConverterFactory(GsonConverterFactory.create())
	            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
	            .baseUrl(url)
	            .build();
	    apiService = retrofit.create(StaffApiService.class);
	}

    public String getCurretUrl(){
        return mUrl;
    }

    /**
     * 使用缓存的接口地址创建实例
     * @return
     */
    public static StaffApiCall getInstance(){
        // Builds the instance only on the first call. After that it returns the same object until
        // config assigns a new one, even if the "hostCache" value has changed in the meantime.
        if (apiCall==null){
            apiCall = new StaffApiCall(
                    SharedCacheUtil.getString(YunXiaoBaoApplication.application,"hostCache"));
        }
        return apiCall;
    }

    /**
     * 按用户角色切换接口地址并缓存
     */
    public static void config(){
       // Checks are ordered: boss or assistant first, then keeper, then any logged-in user. If no
       // branch matches, both the instance and the cache stay as they were.
       if(YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant()){
           apiCall = new StaffApiCall("https://api.sale.example/YXBSV1/BossV1.php/");
           SharedCacheUtil.setValue(YunXiaoBaoApplication.application,
                   "hostCache","https://api.sale.example/YXBSV1/BossV1.php/");
       }else if(YunXiaoBaoApplication.isKeeper()){
           apiCall = new StaffApiCall("https://api.sale.example/YXBSV1/KeeperV1.php/");
           SharedCacheUtil.setValue(YunXiaoBaoApplication.application,
                   "hostCache","https://api.sale.example/YXBSV1/KeeperV1.php/");
       }else if(YunXiaoBaoApplication.user!=null){
           apiCall = new StaffApiCall("https://api.sale.example/YXBSV1/SellV1.php/");
           SharedCacheUtil.setValue(YunXiaoBaoApplication.application,
                   "hostCache","https://api.sale.example/YXBSV1/SellV1.php/");
       }
    }

    public StaffApiService getApiService() {
        return apiService;
    }

    /**
     * Subscribing starts the request. Work and unsubscription run on io threads, and s receives
     * its callbacks on the main thread, so it may touch views.
     */
    public <T> void toSubscribe(Observable<T> o, Subscriber<T> s) {
        o.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s);

    }
}
