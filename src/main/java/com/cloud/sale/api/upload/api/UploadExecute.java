/*
 * Sends file-upload requests. upload adds the cached session key to the fields, posts them through
 * UploadCall's service and unwraps the HttpResult envelope to an UploadResult. UploadCall then
 * subscribes the caller's Subscriber.
 */
package com.cloud.sale.api.upload.api;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.HttpResultFunc;
import com.cloud.sale.bean.UploadResult;
import com.cloud.sale.util.SharedCacheUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * 文件上传接口请求
 */
public class UploadExecute {

    /**
     * Holder idiom: INSTANCE is created on the first getInstance() call, and JVM class
     * initialization makes that happen only once.
     */
    private static class SingletonHolder {
        private static final UploadExecute INSTANCE = new UploadExecute();
    }

    public static UploadExecute getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void upload(Subscriber subscriber, Map<String, String> paramMap) {
        if (paramMap == null) {
            paramMap = new HashMap<>();
        }
        Observable<UploadResult> observable = UploadCall.getInstance().getApiService().upload(addKeyToMap(paramMap, false)).map(new HttpResultFunc<>());

        UploadCall.getInstance().toSubscribe(observable, subscriber);

    }


    /**
     * Mutates and returns the caller's map. key is added only when the cache holds a non-empty
     * value, and staff_id only when isNeedUserId is true and YunXiaoBaoApplication.user is set.
     */
    public Map<String, String> addKeyToMap(Map paramMap, boolean isNeedUserId) {
        String key = SharedCacheUtil.getString(YunXiaoBaoApplication.application, "key");
        if (!TextUtils.isEmpty(key)) {
            paramMap.put("key", key);
        }

        if (YunXiaoBaoApplication.user != null && isNeedUserId) {
            paramMap.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        }

        return paramMap;
    }
}
