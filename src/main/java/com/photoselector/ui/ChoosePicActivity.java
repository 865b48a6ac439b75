/*
 * Base activity for getting images. A bottom popup offers taking a photo or picking from the
 * gallery, and subclasses receive the resulting file paths through chooseFinish. Camera captures
 * go to the file at cacheFilePath, gallery picks come back from PhotoSelectorActivity as
 * PhotoModel lists, and the crop helpers write to cropUri and report through cropFinish.
 * onActivityResult dispatches on the request-code constants, so the target fields are set before
 * each activity starts; they are saved and restored across recreation. The gotoChoose flag tells
 * the popup's dismiss listener whether the user left for another screen or just closed it.
 */
package com.photoselector.ui;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.belnovo.baselib.Global;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.FileUtils;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.UriUtils;
import com.photoselector.R;
import com.photoselector.model.PhotoModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public abstract class ChoosePicActivity extends BaseSubActivity {
    /**
     * A new popup is built on each showUploadPhotoDialog call; the button handlers dismiss
     * whichever instance is current.
     */
    private PopupWindow photo_add_dialog;
    private File file;
    /**
     * TAKE_PICTURE, CHOOSE_PHOTO and CROP_CHOOSE are the request codes that onActivityResult
     * switches on.
     */
    public static final int TAKE_PICTURE = 1;
    public static final int CHOOSE_PHOTO = 2;
    public static final int DELETE_PHOTO = 3;
    public static final int CROP_CHOOSE = 4;

    /**
     * Set to true just before the popup is dismissed for the camera or the gallery; while it is
     * true, the dismiss listener skips choosePicWindowDismiss, which resets it to false.
     */
    protected boolean gotoChoose = false;
    protected Object currentCheckedTag;

    /**
     * -1 means no limit was set, in which case the gallery picker gets 20; 0 makes
     * showUploadPhotoDialog return without showing anything.
     */
    private int maxCount = -1;

    /**
     * Target file of the current camera capture; onActivityResult reads it for TAKE_PICTURE, so it
     * is saved with the instance state.
     */
    private String cacheFilePath;

    public void setCurrentCheckedTag(Object currentCheckedTag) {
        this.currentCheckedTag = currentCheckedTag;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Skips the popup and goes straight to the camera, setting gotoChoose as the popup buttons do.
     */
    public void takePic() {
        gotoChoose = true;
        photo();
    }

    public void showUploadPhotoDialog() {
        showUploadPhotoDialog(true);
    }

    /**
     * When needChoosePicture is false, the choose button and the divider are hidden, leaving take
     * and cancel, and the take button gets the photo_cancel_selector background.
     */
    public void showUploadPhotoDialog(boolean needChoosePicture) {
        if (maxCount == 0) return;//如果最大选择图片数量为0直接退出
        gotoChoose = false;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.layout_upload_photo_dialog, null);

        Button takePic = contentView.findViewById(R.id.take_pic);
        Button cancelPic = contentView.findViewById(R.id.cancel_pic);
        Button choosePic = contentView.findViewById(R.id.choose_pic);
        View line = contentView.findViewById(R.id.dividerLine);

        if (!needChoosePicture) {
            line.setVisibility(View.GONE);
            choosePic.setVisibility(View.GONE);
            takePic.setBackgroundResource(R.drawable.photo_cancel_selector);
        }

        cancelPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photo_add_dialog.dismiss();
            }
        });
        choosePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gallery picker opens only when the permission check runs this Runnable;
                // gotoChoose is set before the dismiss so that the listener treats this as
                // leaving, not closing.
                BaseActivity.checkCameraPermission(new Runnable() {//检查权限
                    @Override
                    public void run() {
                        gotoChoose = true;
                        //跳去选择图片
                        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
                        // Passes the selection limit, 20 while maxCount is still -1; for example,
                        // setMaxCount(5) passes 5.
                        intent.putExtra("key_max", maxCount == -1 ? 20 : maxCount);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivityForResult(intent, CHOOSE_PHOTO);
                        photo_add_dialog.dismiss();
                    }
                });
            }
        });
        takePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must be set before the dismiss() below, because dismissing runs the listener
                // that checks it.
                gotoChoose = true;
                //跳去拍照
                photo();
                photo_add_dialog.dismiss();
            }
        });
        // The popup is full screen width and content height, and it is focusable; the window
        // behind it is dimmed to 0.7 alpha while it shows.
        photo_add_dialog = new PopupWindow(contentView,
                ScreenUtil.getScreenWidth(activity), WindowManager.LayoutParams.WRAP_CONTENT, true);
        photo_add_dialog.setOutsideTouchable(true);
        photo_add_dialog.setFocusable(true);
        photo_add_dialog.setBackgroundDrawable(new BitmapDrawable());
        backgroundAlpha(0.7f);
        photo_add_dialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Only a plain close reaches choosePicWindowDismiss; the window alpha is restored
                // in both cases.
                if (!gotoChoose)
                    choosePicWindowDismiss(); //这里先判断是否跳转了其他页面了
                backgroundAlpha(1f);
            }
        });
        photo_add_dialog.setAnimationStyle(R.style.Animation_Bottom_Dialog);
        photo_add_dialog.showAtLocation(getRootView(activity), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets the host window alpha: 0.7 dims it while the popup is open, and 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Hook run when the popup closes without leaving the screen, or when a result is not OK; the
     * base version clears gotoChoose so that the next popup starts from false.
     */
    protected void choosePicWindowDismiss() {
        //选择图片弹窗关闭时调用 可以做一些UI恢复操作
        gotoChoose = false;
    }

    /**
     * 拍照
     */
    public void photo() {
        // The camera is launched inside the permission callback; any failure while building the
        // intent or starting the camera shows the no_open_camera toast instead.
        checkCameraPermission(new Runnable() {//检查权限
            @Override
            public void run() {
                try {
                    Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // A new cache path is taken for each capture; the camera writes the full image
                    // there through a FileProvider content URI passed as EXTRA_OUTPUT, and
                    // onActivityResult reads the same path.
                    cacheFilePath = FileUtils.getCacheFilePath();
                    File file = new File(cacheFilePath);
                    Uri uri = FileProvider.getUriForFile(activity, "com.cloud.sale.fileprovider", file);
                    openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    openCameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 1表示高质量
                    startActivityForResult(openCameraIntent, TAKE_PICTURE);
                } catch (Exception e) {
                    ToastUtils.showErrorToast(R.string.no_open_camera);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The activity may be recreated while the camera or crop screen is in front, so the
        // pending output targets are saved here and restored in onCreate.
        outState.putString("cacheFilePath", cacheFilePath);
        outState.putParcelable("cropUri", cropUri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cacheFilePath = savedInstanceState.getString("cacheFilePath");
            cropUri = savedInstanceState.getParcelable("cropUri");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result, whatever the request code, only goes to
        // choosePicWindowDismiss.
        if (resultCode != RESULT_OK) {
            choosePicWindowDismiss(); //图片选择 关闭任务执行
            return;
        }

        ArrayList<String> zoomUrlList = new ArrayList<>();
        switch (requestCode) {
            case CROP_CHOOSE:
                // The crop screen wrote into cropUri, which UriUtils turns back into a file path
                // for cropFinish.
                String url = UriUtils.getPath(activity, cropUri);
                cropFinish(url);
                break;
            case CHOOSE_PHOTO:
                //如果是从图库里面获取图片
                if (data != null && data.getExtras() != null) {
                    // The picker returns its selection as a serializable PhotoModel list under
                    // photos; an empty or missing list returns without calling chooseFinish or
                    // choosePicWindowDismiss.
                    ArrayList<PhotoModel> photos = (ArrayList<PhotoModel>) data.getExtras().getSerializable("photos");
                    if (photos == null || photos.isEmpty()) {
                        //没有选中任何图片
                        LogUtil.d("no_choose_photo", "no_choose_photo");
                        return;
                    }
                    zoomUrlList = createPath(photos);
                    chooseFinish(zoomUrlList);
                }
                break;
            case TAKE_PICTURE:
                //如果是拍照获取图片
                File file = new File(cacheFilePath);
                // Logs the size in KB by integer division, e.g. 2,560,000 bytes logs 2500; the
                // capture then yields a one-element list.
                LogUtil.info("拍照:图片大小:" + (file.length() / 1024));
                zoomUrlList.add(cacheFilePath);
                chooseFinish(zoomUrlList);
                break;
        }
    }

    /**
     * Keeps the picker's order and takes each model's original path.
     */
    private ArrayList<String> createPath(ArrayList<PhotoModel> photos) {
        ArrayList<String> pathList = new ArrayList<>();
        for (PhotoModel model : photos) {
            pathList.add(model.getOriginalPath());
        }
        return pathList;
    }

    //多图预览与删除
    public void previewAndDeletePicture(ArrayList<String> urls, int currentPosition, BasePhotoPreviewActivity.OnItemDeleteListener onItemDeleteListener) {
        // Always opens the preview with deletion enabled; otherwise it works like the overload
        // below.
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        for (String url : urls) {
            // Empty URLs are skipped, and "_S." is replaced by "." in each URL, e.g. a_S.jpg
            // becomes a.jpg, before the model is marked checked.
            if (TextUtils.isEmpty(url)) continue;
            PhotoModel model = new PhotoModel();
            model.setChecked(true);
            model.setOriginalPath(url.replace("_S.", "."));
            photoModels.add(model);
        }

        PhotoPreviewActivity.gotoPhotoPreviewActivity(activity, photoModels, currentPosition, true, onItemDeleteListener);
    }

    /**
     * Same conversion as above, with isDeleteAble deciding whether the preview allows deletion.
     */
    public void previewAndDeletePicture(ArrayList<String> urls, int currentPosition, boolean isDeleteAble, BasePhotoPreviewActivity.OnItemDeleteListener onItemDeleteListener) {
        ArrayList<PhotoModel> photoModels = new ArrayList<>();
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) continue;
            PhotoModel model = new PhotoModel();
            model.setChecked(true);
            model.setOriginalPath(url.replace("_S.", "."));
            photoModels.add(model);
        }
        PhotoPreviewActivity.gotoPhotoPreviewActivity(activity, photoModels, currentPosition, isDeleteAble, onItemDeleteListener);
    }

    /**
     * Crop output target, created by createCoverUri at each crop start, read back for CROP_CHOOSE
     * and saved with the instance state.
     */
    private Uri cropUri;

    public void startPhotoZoom(String selectPath) {
        File file = new File(selectPath);
        // The source file is shared through the FileProvider authority, and the read grant below
        // lets the crop app open it.
        Uri sourceUri = FileProvider.getUriForFile(activity, "com.cloud.sale.fileprovider", file);
        cropUri = createCoverUri();
        //获取屏幕宽度
        int wm = ScreenUtil.getScreenWidth(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        //com.android.camera.action.CROP这个action是用来裁剪图片用的
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        //这两项为裁剪框的比例，按需设置，1：1为正方形
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);
        //图片输出大小 宽度为屏幕宽度，高度按3：2比例计算
        intent.putExtra("outputX", wm);
        // With a screen width of 1080 this is 720, keeping the 3:2 ratio.
        intent.putExtra("outputY", wm * 2 / 3);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //return-data为true时，会直接返回bitmap数据，但是大图裁剪时会出现崩溃的情况
        intent.putExtra("return-data", false);
        // The crop app writes its result to cropUri; on Android Q and later, the URI is also put
        // in the clip data with a write grant so that the app may write to the MediaStore entry.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Started on activity with CROP_CHOOSE, which onActivityResult handles by calling
        // cropFinish.
        activity.startActivityForResult(intent, CROP_CHOOSE);
    }

    //指定生成1:1截图
    public void startPhotoZoomSquare(String selectPath) {
        Log.d("ChoosePic", "startPhotoZoomSquare: " + selectPath);

        // Same flow as startPhotoZoom, but with a fixed 1:1 box and a 720 by 720 output that does
        // not depend on the screen width.
        File file = new File(selectPath);
        Uri sourceUri = FileProvider.getUriForFile(activity, "com.cloud.sale.fileprovider", file);
        Log.d("ChoosePic", "startPhotoZoomSquare: " + sourceUri);
        cropUri = createCoverUri();
        Intent intent = new Intent("com.android.camera.action.CROP");
        //com.android.camera.action.CROP这个action是用来裁剪图片用的
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        //这两项为裁剪框的比例，按需设置，1：1为正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //图片输出大小
        intent.putExtra("outputX", 720);
        intent.putExtra("outputY", 720);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        //return-data为true时，会直接返回bitmap数据，但是大图裁剪时会出现崩溃的情况
        intent.putExtra("return-data", false);
        intent.putExtra("circleCrop", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, cropUri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, CROP_CHOOSE);
    }

    /**
     * On Android Q and later, inserts a JPEG entry under DCIM in the external images collection,
     * named by the current time in milliseconds, and returns its content URI, which is null if the
     * insert fails.
     */
    private Uri createCoverUri() {
        final String IMAGE_TYPE = "image/jpeg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    System.currentTimeMillis());
            contentValues.put(
                    MediaStore.Files.FileColumns.MIME_TYPE, IMAGE_TYPE);
            contentValues.put(
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    System.currentTimeMillis() / 1000);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(
                        MediaStore.Files.FileColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM);
            }
            ContentResolver resolver = getContentResolver();
            return resolver
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        }
        // Earlier versions get an empty file named by the current milliseconds plus .jpg in
        // IMAGE_GLOBAL_PATH, replacing any file of that name, returned as a file URI; a creation
        // failure is only printed.
        String path = System.currentTimeMillis() + ".jpg";
        File dir = new File(Global.IMAGE_GLOBAL_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(Global.IMAGE_GLOBAL_PATH, path);
        try {
            if (file.exists())
                file.delete();
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return Uri.fromFile(file);
    }

    /**
     * Empty hook that receives the cropped image path; subclasses that crop override it.
     */
    protected void cropFinish(String currentPath) {

    }

    //图片选择完成
    public abstract void chooseFinish(ArrayList<String> urlList);

    /**
     * Lists only the camera permission for the base activity's permission handling.
     */
    @Override
    public String[] requestPermissions() {
        return new String[]{Manifest.permission.CAMERA};
    }
}
