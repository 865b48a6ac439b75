/*
 * Uploads images as base64 through UploadExecute and records the returned URL on each UploadItem.
 * uploadList starts one upload for each item that has no URL yet, and checks under LOCK after each
 * success whether every item now has one. Items that already have a URL are skipped, so the list
 * can be uploaded again after a partial failure.
 */
package com.cloud.sale.util;

import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.upload.api.UploadExecute;
import com.cloud.sale.bean.UploadResult;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.FileUtils;
import com.belnovo.baselib.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 图片上传
 */

public class UploadUtil {
     /**
      * A String literal used as the monitor for the completion check in uploadList.
      */
     public static  final String LOCK = "LOCK";


    /**
     * localBackPath is filled on the first getBase64 call and reused after that; url stays empty
     * until that item's upload succeeds.
     */
    public static class UploadItem {

        public String localPath;//本地路径

        public String localBackPath;//缓存的路径

        public String url; // 上传成功后的图片地址
    }

 public  interface UploadCallBack {
        void uploadSuccess();

        void uploadFailer();
    }

    /**
     * Values sent as the model field of the upload request.
     */
    public static final String Staff = "Staff";
    public static final String Company = "Company";
    public static final String Merchant = "Merchant";
    public static final String Commodity = "Commodity";



    /**
     * Adds the base64 image, the model, a fixed image type and the current user's id to the
     * request body; the result reaches callBack asynchronously.
     */
    public static void upload(final UploadItem uploadItem,final String  model,final UploadCallBack callBack){
        HashMap<String, String> body = new HashMap<>();
        body.put("base64", getBase64(uploadItem));
        body.put("model",model);
        body.put("type","image");

        body.put("user_id", YunXiaoBaoApplication.getUser_2().getId());
        UploadExecute.getInstance().upload(new NoProgressSubscriber<UploadResult>() {
            @Override
            public void onNext(UploadResult uploadResult) {

                LogUtil.info("上传成功:"+uploadResult);
                // url is set before the callback runs, so the completion check in uploadList sees
                // this item as done.
                uploadItem.url = uploadResult.getUrl();
                callBack.uploadSuccess();
            }


            @Override
            public void onError(Throwable e) {
                LogUtil.info("上传失败:"+e.toString());
                // Runs the base subscriber's error handling before telling the caller about the
                // failure.
                super.onError(e);
                callBack.uploadFailer();
            }
        },body);
    }


    /**
     * Success is reported when a success callback finds every item with a non-empty url; each
     * failed upload calls uploadFailer on its own, so one batch can report more than one failure.
     */
    public static void uploadList(final ArrayList<UploadItem> uploadItems,final String  model,final UploadCallBack activityCallBack){
        final boolean[] flag = {false};
        for (final UploadItem uploadItem:uploadItems) {
            LogUtil.info("开始上传:"+uploadItem.localPath);
            if (TextUtils.isEmpty(uploadItem.url)) {
                flag[0] = true;
                upload(uploadItem, model, new UploadCallBack() {
                    @Override
                    public void uploadSuccess() {

                        synchronized (LOCK) {
                            boolean localAllUpLoadSuccess = true;
                            for (UploadItem uploadItem : uploadItems) {
                                LogUtil.info("上传检测是否所有都已上传完成:" + uploadItem.url);
                                if (TextUtils.isEmpty(uploadItem.url)) {
                                    localAllUpLoadSuccess = false;
                                }
                            }
                            if (localAllUpLoadSuccess) {
                                activityCallBack.uploadSuccess();
                            }

                        }


                    }

                    @Override
                    public void uploadFailer() {


                        activityCallBack.uploadFailer();
                    }
                });
            }

        }
        // True when the list is empty or every item already had a URL: success is reported at once
        // without any request.
        if(!flag[0]){//没有可以上传的
            activityCallBack.uploadSuccess();
        }
    }

    /**
     * Writes the backup image on the first call and reuses that path later, so a retried item is
     * not processed again.
     */
    public static String getBase64(UploadItem uploadItem){
        if (uploadItem.localBackPath==null) {
            uploadItem.localBackPath = FileUtils.saveUploadBitmapBackPath(uploadItem.localPath);
        }
        return BitmapUtil.getBase64(uploadItem.localBackPath);
    }

}
