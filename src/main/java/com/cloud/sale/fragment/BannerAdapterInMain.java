/*
 * Pages through a list of Banner images: each page inflates item_banner and loads the banner's app
 * image into it, and tapping any page opens the same gift-list web page, whatever its position.
 */
package com.cloud.sale.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.bean.Banner;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;

public class BannerAdapterInMain extends PagerAdapter {
    private ArrayList<Banner> mData;
    ArrayList<View> views = new ArrayList<>();

    public BannerAdapterInMain(ArrayList<Banner> data) {
        this.mData =data;
    }

    @Override
    public int getCount() {
        // The page count follows the list size; the list reference is held, so after the list
        // changes, notifyDataSetChanged must be called on this adapter.
        return mData.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The view is inflated without attaching and then added explicitly below; the returned
        // view serves as the page's key, matched by identity in isViewFromObject.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_iv);
        BitmapUtil.loadBitmap(container.getContext(), mData.get(position).getApp_img(),  imageView, R.mipmap.load_default,true);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.WebViewActivity(AppMgr.getTopActivity(),"","boss/web_boss/store/gift-list/gift-list-index.html?closeView=1");
            }
        });

        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;

        // Removes exactly the view that instantiateItem returned for this page.
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }



}
