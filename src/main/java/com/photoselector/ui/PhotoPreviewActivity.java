package com.photoselector.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.photoselector.model.PhotoModel;

import java.util.ArrayList;

/**
 * 多图预览与删除的入口。删除监听不能放进 Intent，由静态字段交给新打开的预览页。
 */
public class PhotoPreviewActivity extends BasePhotoPreviewActivity {

    private static OnItemDeleteListener pendingDeleteListener;

    public static void gotoPhotoPreviewActivity(Activity activity, ArrayList<PhotoModel> photoModels, int position,
                                                boolean isDeleteAble, OnItemDeleteListener onItemDeleteListener) {
        pendingDeleteListener = onItemDeleteListener;
        Intent intent = new Intent(activity, PhotoPreviewActivity.class);
        intent.putExtra(KEY_PHOTOS, photoModels);
        intent.putExtra(KEY_POSITION, position);
        intent.putExtra(KEY_DELETE_ABLE, isDeleteAble);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 重建时沿用上一个实例的删除监听
        onItemDeleteListener = savedInstanceState == null ? pendingDeleteListener
                : (OnItemDeleteListener) getLastNonConfigurationInstance();
        pendingDeleteListener = null;
        super.onCreate(savedInstanceState);
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return onItemDeleteListener;
    }
}
