/*
 * Shows a full-width popup at the bottom with two category lists. The first level is loaded for
 * parent id "1", and the second level is loaded for whichever first-level entry is tapped. Each
 * list starts with a synthetic all-categories entry. Choosing a first-level entry with no
 * children, the first-level synthetic entry, or any second-level entry posts a
 * GuangKaoCategoryChangeEvent and dismisses. One instance lives in a static field and is reused
 * per activity, and the dismiss listener drops it while the first-level list is still empty so the
 * next show starts fresh.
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
import com.cloud.sale.adapter.GuangkaoCategoryAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GuangKaoType;
import com.cloud.sale.event.GuangKaoCategoryChangeEvent;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.view.ListWithTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GuangKaoCategaryWindow extends BasePopupWindow {

    /**
     * First-level adapter. If its list is still empty on dismiss, the shared instance is cleared.
     */
    private GuangkaoCategoryAdapter adapter1;
    private GuangkaoCategoryAdapter adapter2;
    private ListWithTitle recyclerView1;
    private ListWithTitle recyclerView2;
    /**
     * A single shared instance. Later calls to show from the same activity reuse it, along with
     * its loaded lists and checked state. A call from another activity builds a new instance.
     */
    private static GuangKaoCategaryWindow categaryWindow;

    private GuangKaoCategaryWindow(BaseActivity activity) {
        super(activity);
    }


    public static void show(BaseActivity activity){
        // This is a reference check, so a different activity, even one of the same class, gets a
        // fresh window bound to it.
        if (categaryWindow==null || categaryWindow.activity != activity){
            categaryWindow = new GuangKaoCategaryWindow(activity);
        }
        categaryWindow.getWindow().showAtLocation(activity.getRootView(activity), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_categary, null);
        //设置一级分类目录
        recyclerView1 = contentView.findViewById(R.id.categary_rv1);
        View itemTitle = LayoutInflater.from(activity).inflate(R.layout.item_category, null);
        TextView tvTitle = itemTitle.findViewById(R.id.category_name);
        tvTitle.setText("一级分类");
        recyclerView1.listTitle.addView(itemTitle);
        recyclerView1.refreshLayout.setEnableRefresh(false);
        recyclerView1.refreshLayout.setEnableLoadmore(false);
        recyclerView1.refreshLayout.setEnableOverScroll(false);
        adapter1 = new GuangkaoCategoryAdapter(activity,new ArrayList<>(),R.layout.item_category);
        adapter1.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<GuangKaoType>() {
            @Override
            public void onItemClick(View itemView, GuangKaoType data) {
                // Single choice: every entry is unchecked before the tapped one is checked, then
                // the whole list redraws.
                for (GuangKaoType type:adapter1.getList()){
                    type.isChecked = false;
                }
                data.isChecked = true;
                adapter1.notifyDataSetChanged();
                // Id "1" matches the synthetic entry added when the first level loads. That entry
                // is chosen at once, with no request for children.
                if (data.getId().equals("1")){
                    recyclerView2.setVisibility(View.GONE);
                    EventBus.getDefault().post(new GuangKaoCategoryChangeEvent(data));
                    getWindow().dismiss();
                    return;
                }
                // Hidden until this item's children arrive, so it shows no other item's entries.
                recyclerView2.setVisibility(View.GONE);
                Map<String,String> map = new HashMap<>();
                // Children are requested with the tapped entry's id as pid.
                map.put("pid",data.getId());
                CompanyApiExecute.getInstance().getGunagGaoTypeList(new NoProgressSubscriber<PageList<GuangKaoType>>() {
                    @Override
                    public void onNext(PageList<GuangKaoType> type) {
                        // With no children, the tapped first-level entry itself is the selection.
                        // Otherwise a synthetic entry carrying the parent's id is put first, so
                        // choosing it selects the parent through the second-level handler.
                        if (type.getInfo().size()==0){
                            recyclerView2.setVisibility(View.GONE);
                            EventBus.getDefault().post(new GuangKaoCategoryChangeEvent(data));
                            getWindow().dismiss();
                        }else {
                            GuangKaoType type1 = new GuangKaoType();
                            type1.setId(data.getId());
                            type1.setTitle("全部分类");
                            type.getInfo().add(0,type1);
                            recyclerView2.setVisibility(View.VISIBLE);
                            adapter2.setList(type.getInfo());
                        }
                    }
                }, map);
            }
        });
        recyclerView1.recyclerViewWithRefresh.setAdapter(adapter1);
        recyclerView1.recyclerViewWithRefresh.setLayoutManager(new LinearLayoutManager(activity));
        //设置二级分类目录
        recyclerView2 = contentView.findViewById(R.id.categary_rv2);
        recyclerView2.setVisibility(View.GONE);
        View itemTitle2 = LayoutInflater.from(activity).inflate(R.layout.item_category, null);
        TextView tvTitle2 = itemTitle2.findViewById(R.id.category_name);
        tvTitle2.setText("二级分类");
        recyclerView2.listTitle.addView(itemTitle2);
        recyclerView2.refreshLayout.setEnableRefresh(false);
        recyclerView2.refreshLayout.setEnableLoadmore(false);
        recyclerView2.refreshLayout.setEnableOverScroll(false);
        adapter2 = new GuangkaoCategoryAdapter(activity,new ArrayList<>(),R.layout.item_category);
        adapter2.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<GuangKaoType>() {
            @Override
            public void onItemClick(View itemView, GuangKaoType data) {
                // Any second-level tap ends the selection. The synthetic entry posts an object
                // with only the parent's id and the all-categories title set.
                for (GuangKaoType type:adapter2.getList()){
                    type.isChecked = false;
                }
                data.isChecked = true;
                adapter2.notifyDataSetChanged();
                EventBus.getDefault().post(new GuangKaoCategoryChangeEvent(data));
                getWindow().dismiss();
            }
        });

        recyclerView2.recyclerViewWithRefresh.setAdapter(adapter2);
        recyclerView2.recyclerViewWithRefresh.setLayoutManager(new LinearLayoutManager(activity));

        // The top level is requested once, when the window is built, and pid "1" is also the id
        // given to the synthetic entry prepended on arrival. If no reply arrives, adapter1 stays
        // empty and the dismiss listener discards this instance.
        Map<String,String> map = new HashMap<>();
        map.put("pid","1");
        CompanyApiExecute.getInstance().getGunagGaoTypeList(new NoProgressSubscriber<PageList<GuangKaoType>>() {
            @Override
            public void onNext(PageList<GuangKaoType> type) {
                GuangKaoType type1 = new GuangKaoType();
                type1.setId("1");
                type1.setTitle("全部分类");
                type.getInfo().add(0,type1);
                adapter1.setList(type.getInfo());
            }
        }, map);
        // Height is the screen less the status bar and 45dp, so the window leaves a strip at the
        // top uncovered. For example, 1920 − 72 − 135 = 1713px at 3x density.
        window = new PopupWindow(contentView,
                ScreenUtil.getScreenWidth(activity),
                ScreenUtil.getScreenHeight(activity) - ScreenUtil.getStatusHeight(activity) - ScreenUtil.dip2px(activity, 45), true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // The identity check stops a replaced window's dismiss from clearing the newer
                // shared instance.
                if (adapter1.getList().size()==0&&categaryWindow==GuangKaoCategaryWindow.this){
                    categaryWindow = null;
                }
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }
}
