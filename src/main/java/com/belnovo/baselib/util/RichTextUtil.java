/*
 * Renders an HTML string into a TextView and loads each image through Glide. For every img tag,
 * the getter at once returns a LevelListDrawable showing the default placeholder at level 2. When
 * the bitmap arrives, it is added as level 1 and the bounds are resized so the width fits within
 * the screen width minus 100 pixels. The TextView's text is then set again so the layout picks up
 * the new size.
 */
package com.belnovo.baselib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belnovo.baselib.R;

/**
 * 富文本工具
 */

public class RichTextUtil {
    public static void setText(CharSequence source, TextView tv)
    {
        // Html.fromHtml calls getDrawable once per img tag while parsing; null means no custom tag
        // handler.
        Spanned spanned = Html.fromHtml(source.toString(), new GlideImageGetter(tv,tv.getContext()), null);
        tv.setText(spanned, TextView.BufferType.SPANNABLE);
    }

    /**
     * Keeps the target TextView so the async Glide callback can refresh its text after a load.
     */
    static class GlideImageGetter implements Html.ImageGetter {
        Context context;
        TextView container;

        public GlideImageGetter(TextView textView, Context context) {
            this.context = context;
            this.container = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            final LevelListDrawable drawable = new LevelListDrawable();
            Drawable empty = context.getResources().getDrawable(R.mipmap.load_default);
            // The placeholder sits at level 2 until the loaded bitmap is added at level 1; the
            // caller keeps this same drawable instance, so switching levels later changes what the
            // text shows.
            drawable.addLevel(2, 2, empty);
            drawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
            drawable.setLevel(2);

            Glide.with(context)
                    .load(source)
                    .asBitmap()
                    .placeholder(R.mipmap.load_default)
                    .fitCenter()
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (bitmap != null) {
                                BitmapDrawable bmp = new BitmapDrawable(bitmap);
                                drawable.addLevel(1, 1, bmp);
                                drawable.setBounds(0, 0, getBitmapWidth(bitmap), getBitmapHeight(bitmap));
                                drawable.setLevel(1);
                                CharSequence t = container.getText();
                                // Setting the same text again makes the TextView re-measure its
                                // spans, so the new image bounds take effect.
                                container.setText(t);

                            }
                        }
                    });


            return drawable;
        }

        /**
         * Caps width at screen width minus 100. Example: on a 1080-pixel screen, a 1200-wide
         * bitmap is drawn 980 wide, and a 600-wide one keeps 600.
         */
        public int getBitmapWidth(Bitmap bitmap) {
            int width;
            int maxWidth = ScreenUtil.getScreenWidth(context) - 100;
            if (bitmap.getWidth() > maxWidth) {
                width = maxWidth;
            } else {
                width = bitmap.getWidth();
            }
            return width;
        }

        public int getBitmapHeight(Bitmap bitmap) {
            int height;
            int maxWidth = ScreenUtil.getScreenWidth(context) - 100;
            if (bitmap.getWidth() > maxWidth) {
                // Height follows the same ratio as the width cap: 1200×900 on a 1080 screen gives
                // 980*900/1200 = 735, with integer division truncating.
                height = maxWidth * bitmap.getHeight() / bitmap.getWidth();
            } else {
                height = bitmap.getHeight();
            }
            return height;
        }
    }

}
