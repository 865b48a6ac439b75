/*
 * Creates, writes and publishes JPEG files. Except for the gallery path on Android Q and above,
 * every file goes under Global.IMAGE_GLOBAL_PATH, which imageDir creates on demand. Write failures
 * are logged and turned into null or fallback return values rather than thrown.
 */
package com.belnovo.baselib.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.belnovo.baselib.Global;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片文件工具，文件都放在 Global.IMAGE_GLOBAL_PATH 下
 */
public class FileUtils {

    /**
     * Called before each new file so the directory exists even if it was deleted while the app was
     * running.
     */
    private static File imageDir() {
        File dir = new File(Global.IMAGE_GLOBAL_PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 拍照用的新文件路径（以毫秒时间命名，文件还不存在）
     */
    public static String getCacheFilePath() {
        // Two calls in the same millisecond produce the same path.
        return new File(imageDir(), System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * 把字节写入 file（覆盖原内容）
     */
    public static void saveBitmap(File file, byte[] bytes) {
        // IOException is only printed, so the caller cannot tell a failed write from a successful
        // one.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(bytes);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 以 name.jpg 保存图片（同名覆盖），返回文件；保存失败返回 null
     */
    public static File saveBitmap(String name, Bitmap bitmap) {
        // Returns null only when opening, writing or flushing throws IOException.
        File file = new File(imageDir(), name + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 keeps full JPEG quality; the result of compress is not checked.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 上传前先把原图复制一份压缩过的备份，之后只读备份，原图不动；返回备份路径，失败时返回原路径
     */
    public static String saveUploadBitmapBackPath(String localPath) {
        // If the image cannot be decoded, no backup is made and the original path is returned.
        Bitmap bitmap = BitmapUtil.getBitmapByPath(localPath);
        if (bitmap == null) {
            return localPath;
        }
        File file = new File(imageDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        BitmapUtil.compressBitmap(file, bitmap, BitmapUtil.UPLOAD_LIMIT);
        // Existence of the backup file decides success, so any failure inside compressBitmap leads
        // back to the original path.
        return file.exists() ? file.getAbsolutePath() : localPath;
    }

    /**
     * 保存图片到系统相册
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        // From Android Q the image is inserted through MediaStore into the shared Pictures folder;
        // if insert gives no Uri, the method returns without saving.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) return;
            OutputStream os = null;
            try {
                os = context.getContentResolver().openOutputStream(uri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // Removing ".jpg" from the name leaves the timestamp, and saveBitmap then adds the
            // extension back.
            File file = saveBitmap(fileName.replace(".jpg", ""), bitmap);
            if (file != null) {
                // 通知相册扫描新文件
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            }
        }
    }
}
