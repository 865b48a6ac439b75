/*
 * Shows a bottom-anchored, single-list brand picker. The brand list is requested while initWindow
 * builds the view, and a "全部品牌" row with id "1" is put at its head. A tap marks the row, posts a
 * BrandChangeEvent carrying it and closes the window. The instance is cached per activity in a
 * static field shared by show, destory and the dismiss listener.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cloud.sale.R;
import com.cloud.sale.adapter.ChooseBrandAdapter;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.event.BrandChangeEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.view.ListWithTitle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChooseBrandWindow extends BasePopupWindow {
    private ListWithTitle recyclerView1;
    private ChooseBrandAdapter adapter1;
    /**
     * Cached brand window for the current activity; replaced by show, cleared by destory and by
     * the dismiss listener.
     */
    private static ChooseBrandWindow categaryWindow;
    private ChooseBrandWindow(BaseActivity activity){
        super(activity);
    }
    public static void show(BaseActivity activity){
        // A new instance is built when nothing is cached or the cached one was built for another
        // activity.
        if(categaryWindow==null||categaryWindow.activity!=activity){
            categaryWindow=new ChooseBrandWindow(activity);
        }
        categaryWindow.getWindow().showAtLocation(activity.getRootView(activity), Gravity.BOTTOM, 0, 0);  //设置layout在PopupWindow中显示的位置
    }
    /**
     * Dismisses the cached window only when it is showing, but clears the reference regardless, so
     * the next show rebuilds it and requests brands again.
     */
    public static void destory(){
        if(categaryWindow!=null&&categaryWindow.window.isShowing()){
            categaryWindow.window.dismiss();
        }
        categaryWindow=null;
    }

    @Override
    protected PopupWindow initWindow() {
        View rootView=LayoutInflater.from(activity).inflate(R.layout.window_choose_brand,null);
        recyclerView1=rootView.findViewById(R.id.brand_rv1);
        recyclerView1.refreshLayout.setEnableRefresh(false);
        recyclerView1.refreshLayout.setEnableLoadmore(false);
        recyclerView1.refreshLayout.setEnableOverScroll(false);
         // Rows reuse the category item layout.
         adapter1=new ChooseBrandAdapter(activity,new ArrayList<>(),R.layout.item_category);
        adapter1.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Brand>() {
            @Override
            public void onItemClick(View v,final Brand data) {
                // Radio-style selection: every brand's flag is cleared, the tapped one is set and
                // the list is redrawn before the event is posted.
                for(Brand category:adapter1.getList()){
                    category.isChecked=false;
                }
                data.isChecked=true;
                adapter1.notifyDataSetChanged();
                EventBus.getDefault().post(new BrandChangeEvent(data));
                getWindow().dismiss();
            }
        });
        recyclerView1.recyclerViewWithRefresh.setAdapter(adapter1);
        recyclerView1.recyclerViewWithRefresh.setLayoutManager(new LinearLayoutManager(activity));



        // Fetched once per instance. Only onNext is handled, so after a failed request the list
        // stays empty until the window is dismissed and shown again.
        ApiExecute.getInstance().getBrandList(new NoProgressSubscriber<PageList<Brand>>() {
            @Override
            public void onNext(PageList<Brand> obj) {
                // Choosing this leading row posts a BrandChangeEvent for a Brand with id "1" and
                // the name "全部品牌", not for a real brand from the reply.
                Brand category=new Brand();
                category.setId("1");
                category.setName("全部品牌");
                obj.getInfo().add(0,category);
                adapter1.setList(obj.getInfo());
            }
        }, null);


        // Full width; the height leaves out the status bar and 45dp, the same sizing the category
        // picker uses.
        window = new PopupWindow(rootView, ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity)-ScreenUtil.getStatusHeight(activity)-ScreenUtil.dip2px(activity,45),true);
        window.setOutsideTouchable(true); //设置是否允许在外点击使其消失
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable()); //设置一下背景
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Clears the cache only when no brands arrived and this is still the cached
                // instance, so a loaded list and its checked row are reused on the next show.
                if(adapter1.getList().size()==0&&categaryWindow==ChooseBrandWindow.this){
                    categaryWindow=null;
                }
            }
        });

        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
}
