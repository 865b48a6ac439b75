/*
 * Shows a bottom-anchored, two-level category picker. The first list holds the children of id "1"
 * with a "全部分类" row put at its head. Tapping a row either posts a CategoryChangeEvent and closes
 * the window, or loads that row's children into the second list. One instance per activity is kept
 * in a static field that show, destory and the dismiss listener all share. Selection is kept in
 * the isChecked flag of the Category objects each adapter holds.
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
import com.cloud.sale.event.CategoryChangeEvent;
import com.cloud.sale.presenter.CommodityTypePresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.view.ListWithTitle;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CategaryWindow extends BasePopupWindow {
    private ListWithTitle recyclerView1;
    private ListWithTitle recyclerView2;
    private CategoryAdapter adapter1;
    private CategoryAdapter adapter2;
    /**
     * One presenter serves both the top-level request in initWindow and every second-level request
     * made from a tap.
     */
    private CommodityTypePresenter commodityTypePresenter=new CommodityTypePresenter();
    /**
     * Cached instance, tied to one activity at a time; read and replaced by show, cleared by
     * destory and by the dismiss listener.
     */
    private static CategaryWindow categaryWindow;
    private CategaryWindow(BaseActivity activity){
        super(activity);
    }
    public static void show(BaseActivity activity){
        // Later calls from the same activity reuse this instance until destory clears it or it is
        // dismissed before its top-level list has loaded.
        if(categaryWindow==null||categaryWindow.activity!=activity){
            // A fresh instance is built when nothing is cached or the cached one belongs to a
            // different activity, so a window never outlives its activity's reuse.
            categaryWindow=new CategaryWindow(activity);
        }
        categaryWindow.getWindow().showAtLocation(activity.getRootView(activity), Gravity.BOTTOM, 0, 0);  //设置layout在PopupWindow中显示的位置
    }
    /**
     * Closes the cached window only if it is showing, but clears the static reference in every
     * case, so the next show builds a new instance.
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
        // The column header reuses the row layout, so the title lines up with the entries beneath
        // it.
        View title= LayoutInflater.from(activity).inflate(R.layout.item_category,null);
        ((TextView)title.findViewById(R.id.category_name)).setText("一级分类");
        recyclerView1.listTitle.addView(title);

        // Refresh, load-more and over-scroll are all off because each list is filled once through
        // setList, not paged.
        recyclerView1.refreshLayout.setEnableRefresh(false);
        recyclerView1.refreshLayout.setEnableLoadmore(false);
        recyclerView1.refreshLayout.setEnableOverScroll(false);
         adapter1=new CategoryAdapter(activity,new ArrayList<>(),R.layout.item_category);
        adapter1.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Category>() {
            @Override
            public void onItemClick(View v,final Category data) {
                // Radio-style selection: every flag in the list is cleared before the tapped row
                // is marked, then the whole list is redrawn.
                for(Category category:adapter1.getList()){
                    category.isChecked=false;
                }
                data.isChecked=true;
                adapter1.notifyDataSetChanged();
                // "1" is the id of the "全部分类" row prepended at the top, the same id whose children
                // fill this list, so picking it ends the choice without a second-level request.
                if(data.getId().equals("1")){
                    recyclerView2.setVisibility(View.GONE);
                    EventBus.getDefault().post(new CategoryChangeEvent(data));
                    getWindow().dismiss();
                }else {
                    // Hidden until this parent's children arrive, so it shows no other parent's entries.
                    recyclerView2.setVisibility(View.GONE);
                    commodityTypePresenter.getList(data.getId(), new ActionCallBack<PageList<Category>>() {
                        @Override
                        public void success(PageList<Category> obj) {
                            // No children means the tapped parent is itself the final choice, so
                            // the event carries the parent and the window closes.
                            if(obj.getInfo().size()==0){
                                recyclerView2.setVisibility(View.GONE);
                                EventBus.getDefault().post(new CategoryChangeEvent(data));
                                getWindow().dismiss();
                            }else {
                                // The prepended row copies the parent's id, so choosing it selects
                                // the whole parent; e.g. parent "7" with children A and B gives
                                // [全部分类(7), A, B].
                                Category category=new Category();
                                category.setId(data.getId());
                                category.setName("全部分类");
                                obj.getInfo().add(0,category);
                                recyclerView2.setVisibility(View.VISIBLE);
                                adapter2.setList(obj.getInfo());
                            }
                        }
                        // On failure the second list stays hidden.
                        @Override
                        public void fail() {

                        }
                    });
                }
            }
        });
        recyclerView1.recyclerViewWithRefresh.setAdapter(adapter1);
        recyclerView1.recyclerViewWithRefresh.setLayoutManager(new LinearLayoutManager(activity));

        // The second list stays hidden until a parent with children is tapped.
        recyclerView2=   rootView.findViewById(R.id.categary_rv2);
        recyclerView2.setVisibility(View.GONE);
        View title2= LayoutInflater.from(activity).inflate(R.layout.item_category,null);
        ((TextView)title2.findViewById(R.id.category_name)).setText("二级分类");
        recyclerView2.listTitle.addView(title2);

        recyclerView2.refreshLayout.setEnableRefresh(false);
        recyclerView2.refreshLayout.setEnableLoadmore(false);
        recyclerView2.refreshLayout.setEnableOverScroll(false);
        adapter2=new CategoryAdapter(activity,new ArrayList<>(),R.layout.item_category);
        // Any tap in the second list is final: mark it, post the event, close.
        adapter2.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Category>() {
            @Override
            public void onItemClick(View v,final Category data) {
                for(Category category:adapter2.getList()){
                    category.isChecked=false;
                }
                data.isChecked=true;
                adapter2.notifyDataSetChanged();
                EventBus.getDefault().post(new CategoryChangeEvent(data));
                getWindow().dismiss();
            }
        });
        recyclerView2.recyclerViewWithRefresh.setAdapter(adapter2);
        recyclerView2.recyclerViewWithRefresh.setLayoutManager(new LinearLayoutManager(activity));




        // The top-level load prepends a row with id "1", so the first entry takes the no-request
        // branch above. If this fails, adapter1 stays empty, which the dismiss listener checks.
        commodityTypePresenter.getList("1", new ActionCallBack<PageList<Category>>() {
            @Override
            public void success(PageList<Category> obj) {
                Category category=new Category();
                category.setId("1");
                category.setName("全部分类");
                obj.getInfo().add(0,category);
                adapter1.setList(obj.getInfo());
            }

            @Override
            public void fail() {

            }
        });
        // Full screen width; the height is the screen minus the status bar minus 45dp. For
        // example, a 1920 px screen, a 60 px status bar and 45dp at density 3 (135 px) give 1725
        // px.
        window = new PopupWindow(rootView, ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity)-ScreenUtil.getStatusHeight(activity)-ScreenUtil.dip2px(activity,45),true);
        window.setOutsideTouchable(true); //设置是否允许在外点击使其消失
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable()); //设置一下背景
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The instance is dropped only when the top list never loaded and it is still the
                // cached one, so the next show starts over. A loaded instance survives dismissal
                // and keeps its checked rows.
                if(adapter1.getList().size()==0&&categaryWindow==CategaryWindow.this){
                    categaryWindow=null;
                }
            }
        });

        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
}
