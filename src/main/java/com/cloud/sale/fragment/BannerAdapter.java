/*
 * Feeds a ViewPager with one inflated page per entry of the list it was given, loading that
 * entry's image and wiring a tap handler. Each page view serves as its own key, so
 * instantiateItem, isViewFromObject and destroyItem must keep working as a set.
 */
package com.cloud.sale.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.bean.AdConfig;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;

/**
 * Pages of the salesman home banner, one per ad image. A tap opens the image's url, when it has
 * one, in the web page screen.
 */
public class BannerAdapter extends PagerAdapter {
    /**
     * This is the caller's list itself, not a copy; if it changes, the pager must be told through
     * notifyDataSetChanged.
     */
    private ArrayList<AdConfig.AdImg> mData;

    public BannerAdapter(ArrayList<AdConfig.AdImg> data) {
        this.mData = data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated without attaching and then added below, because instantiateItem must add the
        // page to the container itself.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_iv);
        final AdConfig.AdImg adImg = mData.get(position);
        BitmapUtil.loadBitmap(container.getContext(), adImg.getImg(), imageView, R.mipmap.load_default, true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty url makes the tap do nothing.
                if (!TextUtils.isEmpty(adImg.getUrl())) {
                    ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), "", adImg.getUrl());
                }
            }
        });

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, matching the view that instantiateItem returned as the key.
        return view == object;
    }
}
