/*
 * Shows a bottom-anchored, two-level customer-type picker on the same layout as the category
 * picker. The first list comes from GlobalDataPresenter.getMerchantTypeList with a "全部分类" row of
 * id "0" put at its head. Tapping a type either posts a CustomerTypeChangeEvent and closes the
 * window, or loads that type's subtypes into the second list. One instance per activity is kept in
 * a static field shared by show, destory and the dismiss listener. Selection lives in the
 * isChecked flag of each list's Category objects.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cloud.sale.R;
import com.cloud.sale.adapter.CategoryAdapter;
import com.cloud.sale.bean.Category;
import com.cloud.sale.event.CustomerTypeChangeEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.view.ListWithTitle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ChooseCustomerTypeWindow extends BasePopupWindow {
    private ListWithTitle recyclerView1;
    private ListWithTitle recyclerView2;
    private CategoryAdapter adapter1;
    private CategoryAdapter adapter2;
    /**
     * Cached picker for the current activity; replaced by show, cleared by destory and by the
     * dismiss listener.
     */
    private static ChooseCustomerTypeWindow categaryWindow;
    private ChooseCustomerTypeWindow(BaseActivity activity){
        super(activity);
    }
    public static void show(BaseActivity activity){
        // Later calls from the same activity reuse this instance until destory clears it or it is
        // dismissed before its top-level list has loaded.
        if(categaryWindow==null||categaryWindow.activity!=activity){
            categaryWindow=new ChooseCustomerTypeWindow(activity);
        }
        categaryWindow.getWindow().showAtLocation(activity.getRootView(activity), Gravity.BOTTOM, 0, 0);  //设置layout在PopupWindow中显示的位置
    }
    /**
     * Dismisses the cached window only if it is showing, then clears the reference in any case, so
     * the next show builds a fresh picker.
     */
    public static void destory(){
        if(categaryWindow!=null&&categaryWindow.window.isShowing()){
            categaryWindow.window.dismiss();
        }
        categaryWindow=null;
    }
    @Override
    protected PopupWindow initWindow() {
        View rootView=LayoutInflater.from(activity).inflate(R.layout.window_categary,null);
        recyclerView1=rootView.findViewById(R.id.categary_rv1);
        View title= LayoutInflater.from(activity).inflate(R.layout.item_category,null);
        ((TextView)title.findViewById(R.id.category_name)).setText("一级分类");
        recyclerView1.listTitle.addView(title);

        recyclerView1.refreshLayout.setEnableRefresh(false);
        recyclerView1.refreshLayout.setEnableLoadmore(false);
        recyclerView1.refreshLayout.setEnableOverScroll(false);
         adapter1=new CategoryAdapter(activity,new ArrayList<>(),R.layout.item_category);
        adapter1.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Category>() {
            @Override
            public void onItemClick(View v,final Category data) {
                // Radio-style selection across the first list: every flag is cleared, the tapped
                // type is marked and the list is redrawn.
                for(Category category:adapter1.getList()){
                    category.isChecked=false;
                }
                data.isChecked=true;
                adapter1.notifyDataSetChanged();
                // "0" is the id of the prepended "全部分类" top row; picking it finishes the choice
                // with no subtype request.
                if(data.getId().equals("0")){
                    recyclerView2.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CustomerTypeChangeEvent(data));
                    getWindow().dismiss();
                }else {

                    // Here the second list is not hidden before the request, so a previous
                    // parent's subtypes stay visible until this reply or failure replaces them.
                    GlobalDataPresenter.getInstance().getMerchantTypeList(new ActionCallBack<ArrayList<Category>>() {
                        @Override
                        public void success(ArrayList<Category> obj) {
                            // An empty subtype list makes the tapped type the final choice, and
                            // the event carries it.
                            if(obj.size()==0){
                                recyclerView2.setVisibility(View.GONE);
                                EventBus.getDefault().post(new CustomerTypeChangeEvent(data));
                                getWindow().dismiss();
                            }else {
                                // The prepended row takes the parent's id, so choosing it selects
                                // the whole parent; e.g. parent "3" with subtypes X and Y gives
                                // [全部分类(3), X, Y].
                                Category category=new Category();
                                category.setId(data.getId());
                                category.setName("全部分类");
                                obj.add(0,category);
                                recyclerView2.setVisibility(View.VISIBLE);
                                adapter2.setList(obj);
                            }
                        }
                        @Override
                        public void fail() {
                            // Hiding on failure keeps an earlier parent's subtypes from showing
                            // under the newly tapped type.
                            recyclerView2.setVisibility(View.GONE);
                        }
                    },data.getId());
                }
            }
        });
        recyclerView1.recyclerViewWithRefresh.setAdapter(adapter1);
        recyclerView1.recyclerViewWithRefresh.setLayoutManager(new LinearLayoutManager(activity));

        // Kept hidden until a type with subtypes is tapped.
        recyclerView2=   rootView.findViewById(R.id.categary_rv2);
        recyclerView2.setVisibility(View.GONE);
        View title2= LayoutInflater.from(activity).inflate(R.layout.item_category,null);
        ((TextView)title2.findViewById(R.id.category_name)).setText("二级分类");
        recyclerView2.listTitle.addView(title2);

        recyclerView2.refreshLayout.setEnableRefresh(false);
        recyclerView2.refreshLayout.setEnableLoadmore(false);
        recyclerView2.refreshLayout.setEnableOverScroll(false);
        adapter2=new CategoryAdapter(activity,new ArrayList<>(),R.layout.item_category);
        // Any subtype tap is final: mark it, post CustomerTypeChangeEvent, close.
        adapter2.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Category>() {
            @Override
            public void onItemClick(View v,final Category data) {
                for(Category category:adapter2.getList()){
                    category.isChecked=false;
                }
                data.isChecked=true;
                adapter2.notifyDataSetChanged();
                EventBus.getDefault().post(new CustomerTypeChangeEvent(data));
                getWindow().dismiss();
            }
        });
        recyclerView2.recyclerViewWithRefresh.setAdapter(adapter2);
        recyclerView2.recyclerViewWithRefresh.setLayoutManager(new LinearLayoutManager(activity));




        // The top-level request uses the overload without a parent id. The "0" row put first
        // routes the first entry to the no-request branch. If this fails, adapter1 stays empty,
        // which the dismiss listener tests.
        GlobalDataPresenter.getInstance().getMerchantTypeList(new ActionCallBack<ArrayList<Category>>() {
            @Override
            public void success(ArrayList<Category> obj) {
                Category category=new Category();
                category.setId("0");
                category.setName("全部分类");
                obj.add(0,category);
                adapter1.setList(obj);
            }

            @Override
            public void fail() {

            }
        });
        // Full screen width; the height is the screen less the status bar and 45dp.
        window = new PopupWindow(rootView, ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity)-ScreenUtil.getStatusHeight(activity)-ScreenUtil.dip2px(activity,45),true);
        window.setOutsideTouchable(true); //设置是否允许在外点击使其消失
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable()); //设置一下背景
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Forgets the instance only when the top list never loaded and it is still the
                // cached one, so the next show retries. A loaded picker keeps its checked rows
                // across dismissals.
                if(adapter1.getList().size()==0&&categaryWindow==ChooseCustomerTypeWindow.this){
                    categaryWindow=null;
                }
            }
        });

        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
}
