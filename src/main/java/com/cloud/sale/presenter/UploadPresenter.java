/*
 * Uploads one local file or a list of files through UploadUtil and forwards the outcome to an
 * UploadAction, whose methods do nothing unless overridden. The single path wraps one path in one
 * UploadItem. The list path first turns paths into items, then reports success or failure once for
 * the whole list. The action receives the same item objects that were passed to UploadUtil.
 */
package com.cloud.sale.presenter;

import android.text.TextUtils;

import com.cloud.sale.util.UploadUtil;

import java.util.ArrayList;

//统一上传功能
public class UploadPresenter  {
    UploadAction defaultUploadAction=new UploadAction();


    public UploadPresenter() {
        super();
    }
    public UploadPresenter(UploadAction defaultUploadAction) {
        super();
        this.defaultUploadAction = defaultUploadAction;
    }

    public void upload(String localPath, String type){
        // Declared final so the anonymous callback can hand back this same item after UploadUtil
        // has worked on it.
        final UploadUtil.UploadItem uploadItem = new UploadUtil.UploadItem();
        uploadItem. localPath=localPath ;
        UploadUtil.upload(uploadItem  , type, new UploadUtil.UploadCallBack() {
            @Override
            public void uploadSuccess() {
                defaultUploadAction.uploadSuccess(uploadItem);
            }
            @Override
            public void uploadFailer() {
                defaultUploadAction.uploadFail(uploadItem);
            }
        });
    }
    /**
     * A list that is empty, or holds only empty paths, still calls uploadList, just with no items.
     */
    public void upload(ArrayList<String> localPaths, String type){
        final ArrayList<UploadUtil.UploadItem> items = initUploadItmes(localPaths);
        UploadUtil.uploadList(items,  type, new UploadUtil.UploadCallBack() {
            @Override
            public void uploadSuccess() {
                defaultUploadAction.uploadSuccess(items);
            }
            @Override
            public void uploadFailer() {
                defaultUploadAction.uploadFail(items);
            }
        });
    }

    //解析
    private  ArrayList<UploadUtil.UploadItem> initUploadItmes(ArrayList<String> localPaths) {
        // Null or empty paths are skipped, so three paths with an empty one in the middle give two
        // items. A path starting with "http" also has url set to the same text, while other paths
        // leave url unset.
        ArrayList<UploadUtil.UploadItem> items= new ArrayList<>();
        for(String localPath:localPaths){
            if(TextUtils.isEmpty(localPath))
                continue;
            UploadUtil.UploadItem uploadItem= new UploadUtil.UploadItem();
            uploadItem.localPath=localPath;
            if(localPath.startsWith("http")){
                uploadItem.url=localPath;
            }
            items.add(uploadItem);
        }
        return items;
    }

    /**
     * Every method is a no-op, so a subclass overrides only the single or list variants it needs.
     */
    public static class UploadAction {
        public void uploadSuccess(UploadUtil.UploadItem uploadItem) {
        }
        public void uploadSuccess(  ArrayList<UploadUtil.UploadItem> items) {
        }
        public void uploadFail(UploadUtil.UploadItem uploadItem) {
        }
        public void uploadFail(  ArrayList<UploadUtil.UploadItem> items) {
        }
    }


}
