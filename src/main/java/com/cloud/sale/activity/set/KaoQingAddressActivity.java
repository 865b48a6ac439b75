/*
 * Lists attendance locations and routes a tap according to the integer mode held in type.
 * initIntent reads that mode from a nested "BUNDLE" bundle when present, otherwise from the
 * top-level extras, defaulting to -1. In mode 3 the list is for managing locations: taps open the
 * edit screen and a toolbar button opens it empty. In other modes the current position is sent
 * with the list request and a tap opens the clock-in screen with the mode, while -1 first makes
 * the user pick clock-in or clock-out, which sets type to 1 or 2.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.KaoQingAddressAdapter;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.KaoQingAddress;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.ChooseTypeWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class KaoQingAddressActivity extends BaseListActivity<KaoQingAddress> {

    int type;//如果type=3表示时要编辑或者修改考勤的地址

    @Override
    protected boolean initIntent(Bundle bundle) {
        // Callers may wrap the extras in a nested bundle under "BUNDLE"; either way the key
        // "INTEGER" supplies the mode and a missing value leaves -1.
        if(bundle.getBundle("BUNDLE")!=null){
            type=bundle.getBundle("BUNDLE").getInt("INTEGER",-1);
        }else {
            type = bundle.getInt("INTEGER", -1);
        }
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<KaoQingAddress> getAdapter() {
        adapter = new KaoQingAddressAdapter(activity, new ArrayList<KaoQingAddress>(), R.layout.item_kaoqing_address);
        ((KaoQingAddressAdapter) adapter).setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<KaoQingAddress>() {
            @Override
            public void onItemClick(View v, KaoQingAddress data) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (type==3){
                   ActivityUtils.KaoQingAddressAddAndEditActivity(activity,data);
                }else if (type==-1){
                    showChooseType();
                } else{
                   ActivityUtils.DakaActivity(activity,data,type);
                }
            }
        });

        return adapter;
    }

    @Override
    public void getList(int page, int rows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", page + "");
        map.put("listRows", rows + "");
        // Coordinates are sent only outside mode 3 and only when the application has a location,
        // so the management list is requested without a position.
        if (type!=3&& YunXiaoBaoApplication.currentLoc!=null){
            map.put("latitude",YunXiaoBaoApplication.currentLoc.latitude+"");
            map.put("longitude",YunXiaoBaoApplication.currentLoc.longitude+"");
        }
        CompanyApiExecute.getInstance().getKaoQingAddressList(new NoProgressSubscriber<PageList<KaoQingAddress>>() {
            @Override
            public void onNext(PageList<KaoQingAddress> data) {
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("考勤点");
        // Keepers are asked to choose clock-in or clock-out as soon as the page opens, whatever
        // mode the intent supplied.
        if (YunXiaoBaoApplication.isKeeper()){
            showChooseType();
        }
        if (type==3) {
            TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
            view.setText("新增");
            view.setTextColor(getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.tv_green_corner5);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isDoubleClick())
                        return;
                    ActivityUtils.KaoQingAddressAddAndEditActivity(activity, null);
                }
            });

            addRightButton(view);
        }
    }

    private void showChooseType(){
        final ArrayList<ChooseType> chooseTypes=new ArrayList<>();
        // The third argument is the value copied into type on selection: 1 for the first option, 2
        // for the second.
        chooseTypes.add(new ChooseType(0,"打卡上班",1));
        chooseTypes.add(new ChooseType(0,"打卡下班",2));
        // The picker is shown from a Handler post 500 ms later rather than during page setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ChooseTypeWindow.show((BaseSubActivity)activity, chooseTypes, new ActionCallBack<ChooseType>() {
                    @Override
                    public void success(ChooseType data) {
                        // Only type changes; the list is not reloaded, so the choice takes effect
                        // on the next tap. fail leaves type as it was.
                        type=data.getTypeValue();
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        },500);
    }


    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        refreshAndLoadUtil.refresh();
    }

    @Override
    protected int getPageCount() {
        return 50;
    }
}
