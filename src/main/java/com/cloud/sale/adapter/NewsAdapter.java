/*
 * Binds News items into recycler rows in one of two forms. An item carrying an ad object gets that
 * ad's view placed into the adRoot container and rendered, with the container ratio chosen by
 * which of the two ad SDK types the object is. Any other item gets its title, source, a read count
 * and its images filled into the news card.
 */
package com.cloud.sale.adapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.cloud.sale.R;
import com.cloud.sale.bean.News;
import com.cloud.sale.view.RatioRelativeLayout;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CollectionsUtil;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;

public class NewsAdapter extends BaseRecyeViewAdapter<News> {

    public NewsAdapter(BaseActivity activity, ArrayList<News> dataList, int resItem) {
        super(activity, dataList, resItem);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, News item, int position) {

        if (item.getAd() != null) {
            RatioRelativeLayout adRoot = (RatioRelativeLayout) viewHolder.getView(R.id.adRoot);
            // Holders are reused across positions, so a previous ad view is cleared first;
            // otherwise the new ad view would be added beside the old one.
            adRoot.removeAllViews();
            if (item.getAd() instanceof NativeExpressADView) {
                NativeExpressADView nativeExpressADView = (NativeExpressADView) item.getAd();
                // Each SDK branch sets its own ratio (0.76 here, 0.32 for the other), so the slot
                // size follows the ad type; an ad of neither type leaves adRoot empty.
                adRoot.setRatio(0.76f);
                adRoot.addView(nativeExpressADView);
                nativeExpressADView.render();
            } else if (item.getAd() instanceof TTNativeExpressAd) {
                TTNativeExpressAd ttNativeExpressAd = (TTNativeExpressAd) item.getAd();
                adRoot.setRatio(0.32f);
                adRoot.addView(ttNativeExpressAd.getExpressAdView());
                ttNativeExpressAd.render();
            }
        } else {
            viewHolder.getTextView(R.id.news_title).setText(item.getTitle());
            viewHolder.getTextView(R.id.news_source).setText(item.getSource());
            // Counts above 10000 are divided by 10000 and suffixed with 万; the test is strict, so
            // exactly 10000 prints unscaled as 10000人已读.
            viewHolder.getTextView(R.id.news_count).setText((item.getHot_value()> 10000 ? item.getHot_value() / 10000 + "万": item.getHot_value()) + "人已读");
            if (!CollectionsUtil.isEmpty(item.getImgsList())) {
                // Only lists of one, two or three URLs are loaded, each into its own image view in
                // order; a list of four or more loads nothing.
                if (item.getImgsList().size() == 1) {
                    BitmapUtil.loadBitmap(activity, item.getImgsList().get(0), viewHolder.getImageView(R.id.news_image));
                } else if (item.getImgsList().size() == 2) {
                    BitmapUtil.loadBitmap(activity, item.getImgsList().get(0), viewHolder.getImageView(R.id.news_image));
                    BitmapUtil.loadBitmap(activity, item.getImgsList().get(1), viewHolder.getImageView(R.id.news_image1));
                } else if (item.getImgsList().size() == 3) {
                    BitmapUtil.loadBitmap(activity, item.getImgsList().get(0), viewHolder.getImageView(R.id.news_image));
                    BitmapUtil.loadBitmap(activity, item.getImgsList().get(1), viewHolder.getImageView(R.id.news_image1));
                    BitmapUtil.loadBitmap(activity, item.getImgsList().get(2), viewHolder.getImageView(R.id.news_image2));
                }
            }
        }
    }
}
