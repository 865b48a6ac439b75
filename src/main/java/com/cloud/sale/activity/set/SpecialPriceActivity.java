/*
 * Lists the special prices of one commodity passed in under "BEAN", paging through
 * getSpecialPriceList. Tapping a row opens SpecialPriceWindow with that row and the commodity, and
 * the toolbar add button opens it with null in place of a row. A long press asks for confirmation,
 * deletes by id and refreshes on success. A DataRefreshEvent also triggers a refresh.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.adapter.SpecialPriceAdater;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.SpecialPrice;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.util.DialogHelper1;
import com.cloud.sale.window.SpecialPriceWindow;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class SpecialPriceActivity extends BaseListActivity<SpecialPrice>{
    Commodity commodity;
    private Dialog dialog;
    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // Without a commodity this returns false before super.initIntent, since getList and both
        // window calls use it.
        commodity= (Commodity) savedInstanceState.getSerializable("BEAN");
        if (commodity==null){
            return false;
        }
        return super.initIntent(savedInstanceState);
    }

    @Override
    public BaseRecyeViewAdapter<SpecialPrice> getAdapter() {
        // Starts with an empty list; rows arrive through refreshAndLoadUtil.loadSuccess in
        // getList.
        adapter=new SpecialPriceAdater(activity,new ArrayList(),R.layout.item_tv3);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<SpecialPrice>() {
            @Override
            public void onItemClick(View view, SpecialPrice data) {
                // 防止双击
                if (DoubleClickUtil.isDoubleClick()){
                    return;
                }
                SpecialPriceWindow.show(activity,data,commodity);
            }
        });
        adapter.setOnItemLongClickListener(new BaseRecyeViewAdapter.OnItemLongClickListener<SpecialPrice>() {
            @Override
            public void onItemLongClick(View view, final SpecialPrice data) {
                // The dialog is kept in a field so the delete handler can dismiss it before
                // sending the request.
                dialog=DialogHelper1.showConfirmDialog(activity,"确定删除?", null, "删除", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        Map map=new HashMap();
                        map.put("id",data.getId());
                        CommodityApiExecute.getInstance().delSpecialPrice(new NoProgressSubscriber() {
                            @Override
                            public void onNext(Object o) {
                                // The list is refreshed only on success; a failed delete leaves it
                                // unchanged.
                                refreshAndLoadUtil.refresh();
                            }
                        },map);
                    }
                },null);
            }
        });
        return adapter;
    }

    @Override
    public void getList(int curPage, int lastId) {
        Map map=new HashMap<>();
        // curPage is sent as firstRow and lastId as listRows, both as strings, with the
        // commodity's value under "commodity".
        map.put("firstRow",curPage+"");
        map.put("listRows",lastId+"");
        map.put("commodity",""+commodity.getValue());
        CommodityApiExecute.getInstance().getSpecialPriceList(new NoProgressSubscriber<PageList<SpecialPrice>>() {
            @Override
            public void onNext(PageList<SpecialPrice> o) {
                refreshAndLoadUtil.loadSuccess(o);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the default error handling, the failure is still reported to
                // refreshAndLoadUtil.
                refreshAndLoadUtil.loadFailer();
            }
        },map);
    }
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("特殊售价");
        TextView tv= (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview,null);
        tv.setText("新增");
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.tv_green_corner5);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防止双击
                if (DoubleClickUtil.isDoubleClick()){
                    return;
                }
                SpecialPriceWindow.show(activity,null,commodity);
            }
        });
        addRightButton(tv);
        // Three column headers shown above the list rows.
        setListTitle("客户", "分类", "价格");
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event){
        refreshAndLoadUtil.refresh();
    }
}
