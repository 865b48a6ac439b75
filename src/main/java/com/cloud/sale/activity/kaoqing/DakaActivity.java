/*
 * Clock-in and clock-out screen: it reads the punch type and an attendance address from the launch
 * extras, marks that address on the map and centres on it, and on a tap sends the user's current
 * location to the server. On success it saves today's status locally, starts or stops location
 * tracing, posts a DakaSuccessEvent with the type, and then shows a toast and closes every screen
 * except MainActivity.
 */
package com.cloud.sale.activity.kaoqing;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.cloud.sale.BaseMapActivity;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.bean.KaoQingAddress;
import com.cloud.sale.event.DakaSuccessEvent;
import com.cloud.sale.util.GDTraceManager;
import com.cloud.sale.util.SharedCacheUtil;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DakaActivity extends BaseMapActivity {

    private int type;//1上班 2下班
    KaoQingAddress kaoQingAddress;
    @BindView(R.id.daka)
    TextView daka;

    @Override
    protected boolean initIntent(Bundle extras) {
        // The type defaults to 1 (clock in) when the "INTEGER" extra is absent. Every check below
        // treats any other value as clock out.
        type = extras.getInt("INTEGER", 1);
        kaoQingAddress = (KaoQingAddress) extras.getSerializable("BEAN");

        return super.initIntent(extras);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setTitle(type == 1 ? "打卡上班" : "打卡下班");
        daka.setText(type == 1 ? "打卡上班" : "打卡下班");
        // The address stores its coordinates as strings. parseDouble throws if either one is
        // missing or not numeric, and kaoQingAddress must be non-null here.
        LatLng latLng = new LatLng(Double.parseDouble(kaoQingAddress.getLatitude()), Double.parseDouble(kaoQingAddress.getLongitude()));
        addPointMark(latLng);
        animPoint2Center(latLng);
    }

    @OnClick(R.id.daka)
    public void onViewClicked() {

        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }

        // currentLoc is the inherited location fix. Until one arrives the punch is refused, so no
        // request goes out without coordinates.
        if (currentLoc == null) {
            ToastUtils.showErrorToast("未获取到当前位置");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("type", type + "");
        params.put("address_id", kaoQingAddress.getId());
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("latitude", "" + currentLoc.getLatitude());
        params.put("longitude", "" + currentLoc.getLongitude());

        StaffApiExecute.getInstance().daka(new ProgressSubscriber(activity) {
            @Override
            public void onNext(Object o) {
                // Clock in saves status 1 and starts tracing for the logged-in user's id. Clock
                // out saves status 2 and stops tracing.
                if (type == 1) {
                    SharedCacheUtil.saveTodayDakaStatus(DakaActivity.this.activity, 1);
                    GDTraceManager.getInstance(DakaActivity.this.activity.getApplication()).start(YunXiaoBaoApplication.user.getId());
                } else {
                    SharedCacheUtil.saveTodayDakaStatus(DakaActivity.this.activity, 2);
                    GDTraceManager.getInstance(DakaActivity.this.activity.getApplication()).stop();
                }
                EventBus.getDefault().post(new DakaSuccessEvent((type)));
                toastAndFinifh("打卡成功", new Runnable() {
                    @Override
                    public void run() {
                        // This runs after the toast and finish, so the back stack collapses to
                        // MainActivity.
                        AppMgr.killActivitiesExcept(MainActivity.class);
                    }
                });
            }
        }, params);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_daka;
    }
}
