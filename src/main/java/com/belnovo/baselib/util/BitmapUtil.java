/*
 * Image helpers in two groups. Glide-based loaders put a URL or local path into an ImageView with
 * a default error image. Remote paths become full URLs through getUrl, which adds the static host
 * prefix and picks a "_S" variant unless the original is asked for. Bitmap helpers downsample on
 * decode, re-encode JPEG at falling quality to fit a byte limit, scale, center-crop to an aspect
 * ratio, and Base64-encode files as data URIs. getBitmapByUrl wraps a Glide load in an Observable.
 */
package com.belnovo.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belnovo.baselib.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import rx.Observable;
import rx.Subscriber;

/**
 * @desc 图片工具类
 */
public class BitmapUtil {

    /**
     * 加载默认图片
     */
    public static void loadBitmap(Context context, String url, ImageView iv) {
        loadBitmap(context, url, iv, R.mipmap.load_default, false);
    }

    /**
     * 加载本地路径图片
     */
    public static void loadLocalBitmap(Context context, String url, ImageView iv) {
        // Passes the path straight to Glide without getUrl, so no host prefix or "_S" variant is
        // applied.
        Glide.with(context).load(url).error(R.mipmap.load_default).into(iv);
    }

    /**
     * 加载默认图片
     */
    public static void loadBitmap(Context context, String url, ImageView iv, boolean isOriginal) {
        loadBitmap(context, url, iv, R.mipmap.load_default, isOriginal);
    }

    /**
     * 加载图片
     *
     * @param isOriginal 是否是原图
     */
    public static void loadBitmap(Context context, String url, ImageView iv, int def, boolean isOriginal) {
        LogUtil.info("加载图片：" + getUrl(url, isOriginal));
        Glide.with(context).load(getUrl(url, isOriginal)).error(def).into(iv);
    }

    /**
     * 获取图片路径
     *
     * @param isOriginal 是否是原图,true 的话不压缩
     */
    public static String getUrl(String url, boolean isOriginal) {
        if (url == null) {
            return "";
        }
        // Anything starting with "http" is taken as a full URL and returned unchanged, without
        // host.
        if (url.startsWith("http")) {
            return url;
        } else {
            if (isOriginal) {
                return host + url;
            }
            String[] str = url.split("\\.");
            // The "_S" variant is added only when the path has exactly one dot. For example,
            // "img/a.png" becomes host + "img/a_S.png", while "img/a.b.png" and "img/a_S.png" only
            // get host in front.
            if (str.length == 2 && !str[0].endsWith("_S")) {
                return host + str[0] + "_S." + str[1];
            }
            return host + url;
        }
    }

    /**
     * 加载本地图片
     */
    public static void loadLocalBitmapByWidthAndHeight(Context context, String url, ImageView iv, int width, int height) {
        // override asks Glide to size the loaded image to width by height pixels instead of the
        // view's size.
        Glide.with(context).load(url).override(width, height).error(R.mipmap.load_default).into(iv);
    }

    /************************** 图片处理 **********************************/

    /**
     * 根据输出图片的长、宽来压缩图片
     */
    public static final float DISPLAY_WIDTH = 1024;//输出图片的宽
    /**
     * Size units that getBitmapByPath uses to decide how many times to downsample on each axis.
     */
    public static final float DISPLAY_HEIGHT = 1024f;//输出图片的高

    /**
     * 使用1M作为限制值
     */
    public static final int UPLOAD_LIMIT = 1024 * 1024;

    /**
     * 获取一个合适大小的bitmap
     * 压缩图片（bitmap）到指定大小
     */
    public static Bitmap getBitmapByPath(String picturePath) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        //只读取原始图片的宽高
        BitmapFactory.decodeFile(picturePath, options);
        //水平分割的份数
        int widthTimes = (int) Math.ceil(options.outWidth / DISPLAY_WIDTH);
        //垂直分割的份数
        int heightTimes = (int) Math.ceil(options.outHeight / DISPLAY_HEIGHT);
        //把原始图片按照以上份数分割，相当于对原始图片进行等比例缩放
        if (widthTimes > 1 && heightTimes > 1) {
            // Sampling happens only when both sides exceed 1024, using the larger factor.
            // 3000x2000 gives ceil(2.93)=3 and ceil(1.95)=2, so inSampleSize is 3. 3000x800 gives
            // a height factor of 1 and decodes at full size.
            if (widthTimes > heightTimes) {
                options.inSampleSize = widthTimes;
            } else {
                options.inSampleSize = heightTimes;
            }
        }
        //以下代码操作原始图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(picturePath, options);
    }


    /**
     * 质量压缩到指定大小并保存到文件
     */
    public static void compressBitmap(File file, Bitmap image, int limitSize) {
        //创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        LogUtil.info("压缩图片:原图大小:" + file.length() / 1024);

        //设置位图的压缩格式，质量为90%，并放入字节数组输出流中
        image.compress(Bitmap.CompressFormat.JPEG, 90, baos);

        //将字节数组输出流转化为字节数组byte[]
        byte[] imageByte = baos.toByteArray();

        LogUtil.info("原始大小" + imageByte.length / 1024);
        //压缩
        int options = 100;
        // Retries lower quality by 10 each pass (90, 80, … 10) until the JPEG fits limitSize; if
        // quality 10 is still too large, that output is kept. For example, if 90 gives 1.4 MB and
        // 70 gives 0.9 MB against UPLOAD_LIMIT, the loop encodes at 90, 80 and 70 and saves the 70
        // result.
        while (baos.toByteArray().length > limitSize) {
            LogUtil.info("压缩一次");
            //每次都减少10
            options -= 10;
            if (options <= 0) {
                break;
            }
            //清空baos
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        LogUtil.info("压缩后大小:" + baos.toByteArray().length / 1024);
        FileUtils.saveBitmap(file, baos.toByteArray());
    }


    /**
     * 质量压缩到指定大小
     */
    public static Bitmap compressBitmap(Bitmap image, int limitSize) {
        //创建一个字节数组输出流
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //设置位图的压缩格式，质量为100%，并放入字节数组输出流中
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //将字节数组输出流转化为字节数组byte[]
        byte[] imageByte = baos.toByteArray();
        LogUtil.info("原始大小" + imageByte.length / 1024);
        //压缩
        int options = 100;
        while (baos.toByteArray().length > limitSize) {
            LogUtil.info("压缩一次");
            //每次都减少10
            options -= 10;
            if (options <= 0) {
                break;
            }
            //清空baos
            baos.reset();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        LogUtil.info("压缩后大小:" + baos.toByteArray().length / 1024);
        //把压缩后的数据解码成图片
        Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
        // The result is decoded from the fitted JPEG, so limitSize bounds the encoded bytes, not
        // the decoded bitmap's memory, which keeps the original dimensions.
        return bitmap;

    }


    /**
     * 获取Base64编码的照片
     */
    public static String getBase64(String imageName) {
        String photo = "";
        File file = new File(imageName);
        try {
            FileInputStream fin = new FileInputStream(file);
            // The whole file is read into one array sized from its length.
            byte[] bytes = new byte[(int) file.length()];
            fin.read(bytes);
            fin.close();
            // The data URI type follows the file extension, with jpeg for anything else, and
            // Base64.DEFAULT wraps the output with line breaks. Any exception, such as a missing
            // file, returns an empty string.
            if (imageName.endsWith(".jpg")) {
                photo = "data:image/jpg;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
            } else if (imageName.endsWith(".png")) {
                photo = "data:image/png;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
            } else if (imageName.endsWith(".jpeg")) {
                photo = "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
            } else {
                photo = "data:image/jpeg;base64," + Base64.encodeToString(bytes, Base64.DEFAULT);
            }
            LogUtil.info("Base64---->" + photo);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return photo;
    }


    /**
     * 调整bitmap大小,宽高不一致的情况下，做不拉伸缩放
     */
    public static Bitmap setImgSize(Bitmap bitmap, int newWidth, int newHeight) {
        //获得图片的宽高.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //设置想要的大小
        int newWidth1 = newWidth;
        //计算压缩的比率
        Matrix matrix = new Matrix();

        //如果图片宽高都小于等于控件宽高，就不做处理
        if (width <= newWidth && height <= newHeight) {
            // Images that already fit are copied at scale 1 and never enlarged.
            matrix.postScale(1, 1);
        } else {
            //否则宽高都按较小的比率缩放
            float scaleW = (float) newWidth1 / width;
            float scaleH = (float) newHeight / height;
            // Both axes use the smaller ratio so the aspect ratio is kept. 2000x1000 into 500x500
            // gives 0.25 and 0.5, both become 0.25, and the result is 500x250.
            scaleW = scaleW < scaleH ? scaleW : scaleH;
            scaleH = scaleW < scaleH ? scaleW : scaleH;
            matrix.postScale(scaleW, scaleH);
        }
        //获得新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }


    /**
     * 按照最大最小缩放比例放大或裁剪bitmap
     */
    public static Bitmap getRecommendedBitmap(Bitmap bitmap, int oldWidth, int oldHeight) {
        if (bitmap == null || oldWidth == 0 || oldHeight == 0) {
            return bitmap;
        }
        double w = bitmap.getWidth();
        double h = bitmap.getHeight();
        double oWidth = oldWidth, oHeight = oldHeight;
        //期望宽高比
        double rate = oWidth * 1.0 / oHeight;
        //实际宽高比
        double iRate = w * 1.0 / h;
        //如果相差不大就直接返回，不做任何操作
        if (Math.abs(iRate - rate) <= 0.2) {
            // Ratios within 0.2 of each other, such as 1.6 against 1.5, return the bitmap
            // untouched.
            return bitmap;
        }

        //原图宽需要多少才和期望图相等
        int cutw = (int) (h * rate);

        // Crops only and never scales. A 1000x500 bitmap (ratio 2.0) for a 400x400 target (1.0)
        // gives cutw 500 and keeps x 250 to 750. A 500x1000 bitmap gives cutw 1000, which is too
        // wide, so cutH 500 is kept from y 250.
        if (bitmap.getWidth() >= cutw) {
            //剪切原图的宽
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - cutw) / 2, 0, cutw, bitmap.getHeight());

        } else {
            //图片太窄 剪切高
            int cutH = (int) (w / rate);
            //居中剪切, y轴起点为 (bitmap.getHeight() - cutH) / 2
            bitmap = Bitmap.createBitmap(bitmap, 0, (bitmap.getHeight() - cutH) / 2, bitmap.getWidth(), cutH);
        }
        return bitmap;
    }


    /**
     * 根据 url 获取 bitmap 对象
     *
     * @param url 网络资源地址
     */
    public static Observable<Bitmap> getBitmapByUrl(final Activity activity, final String url) {
        // Emits one bitmap followed by onCompleted, or one error, so a ProgressSubscriber here
        // clears its indicator in both cases.
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(final Subscriber<? super Bitmap> subscriber) {
                // getUrl with isOriginal true adds host but never the "_S" variant, and each
                // subscription starts a new Glide load.
                Glide.with(activity)
                        .load(BitmapUtil.getUrl(url, true))
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                                  @Override
                                  public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                      if (resource == null) {
                                          subscriber.onError(new Throwable("图片加载失败"));
                                      } else {
                                          subscriber.onNext(resource);
                                          subscriber.onCompleted();
                                      }
                                  }

                                  @Override
                                  public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                      super.onLoadFailed(e, errorDrawable);
                                      // The Glide exception is dropped; subscribers only see this
                                      // fixed message, which has no "&&" part.
                                      subscriber.onError(new Throwable("图片加载失败"));
                                  }
                              }
                        );
            }
        });
    }

    /**
     * 这个是前缀
     */
    public static String host = "";
}
