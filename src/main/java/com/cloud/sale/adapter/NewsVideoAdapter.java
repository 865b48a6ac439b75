/*
 * Binds NewsVideo items into recycler rows: title, source, a read count and one cover image loaded
 * from the item's image URL.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.NewsVideo;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;

public class NewsVideoAdapter extends BaseRecyeViewAdapter<NewsVideo> {

    public NewsVideoAdapter(BaseActivity activity, ArrayList<NewsVideo> dataList, int resItem) {
        super(activity, dataList, resItem);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, NewsVideo item, int position) {
        viewHolder.getTextView(R.id.news_title).setText(item.getTitle());
        viewHolder.getTextView(R.id.news_source).setText(item.getSource());
        // Same count rule as the news list: values above 10000 are shown in units of 万, so 10000
        // itself stays unscaled.
        viewHolder.getTextView(R.id.news_count).setText((item.getHot_value() > 10000 ? item.getHot_value() / 10000 + "万" : item.getHot_value()) + "人已读");
        BitmapUtil.loadBitmap(activity, item.getImg(), viewHolder.getImageView(R.id.news_image));
    }
}
