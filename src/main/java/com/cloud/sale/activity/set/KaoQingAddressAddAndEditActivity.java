/*
 * Creates or edits one attendance location on a map screen. initIntent reads an optional
 * KaoQingAddress under "BEAN"; its presence switches onCreate to edit mode, which fills the
 * address box, parses the stored latitude and longitude into currentLatLng, marks and centres that
 * point and adds a delete button. Save checks the address and coordinates, then calls add or
 * update. Both delete and save post a DataRefreshEvent before finishing, so list screens
 * subscribed to it reload.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.cloud.sale.BaseMapActivity;
import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.KaoQingAddress;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class KaoQingAddressAddAndEditActivity extends BaseMapActivity {

    @BindView(R.id.formview_save)
    TextView save;
    @BindView(R.id.address)
    EditText address;
    private Dialog dialog;
    private Marker curremtOverlay;
    private LatLng currentLatLng;

    KaoQingAddress kaoQingAddress;//如果有就是编辑，没有就是新增

    @Override
    protected boolean initIntent(Bundle bundle) {
        kaoQingAddress= (KaoQingAddress) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    /**
     * Only a new location asks the base map to centre itself; edit mode centres on the stored
     * point in onCreate instead.
     */
    @Override
    protected boolean needAnim2center() {
        return kaoQingAddress==null;
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_kaoqingaddress_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(kaoQingAddress==null){
            setTitle("新增考勤点");
        }else{
            setTitle("考勤点详情");
            address.setText(kaoQingAddress.getAddress());
            // Stored coordinates are strings; if either fails to parse the exception is printed
            // and currentLatLng stays null, so a later save without the correction flag is
            // rejected.
            try {
                currentLatLng=new com.amap.api.maps.model.LatLng(Double.parseDouble(kaoQingAddress.getLatitude()),Double.parseDouble(kaoQingAddress.getLongitude()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            curremtOverlay=addPointMark(currentLatLng);
            animPoint2Center(currentLatLng);



            TextView view = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
            view.setText("删除");
            view.setTextColor(getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.tv_red_corner5);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(DoubleClickUtil.isDoubleClick())
                        return;

                    // The dialog is held in a field so its own confirm listener can dismiss it
                    // before deleting by the location's id.
                    dialog= DiaogHelper.showConfirmDialog(activity, "温馨提示", "是否删除该考勤点", "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            Map<String,String> map=new HashMap<>();
                            map.put("id",kaoQingAddress.getId());
                            CompanyApiExecute.getInstance().deleteKaoQingAddress(new ProgressSubscriber(activity){
                                @Override
                                public void onNext(Object data) {
                                    // The refresh event goes out before finishing so the list
                                    // screen reloads without the deleted location.
                                    EventBus.getDefault().post(new DataRefreshEvent());
                                    toastAndFinifh("删除成功");
                                }
                            },map);

                        }
                    },null);
                }
            });

            addRightButton(view);
        }

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(DoubleClickUtil.isDoubleClick())
                    return;

                // An empty address stops the save with an error toast before any coordinates are
                // checked.
                if(TextUtils.isEmpty(address.getText())){
                    ToastUtils.showErrorToast("请输入详细地址");
                    return;
                }

                Map<String,String> map=new HashMap<>();
                // When jiaoZhengClicked is set, coordinates come from currentLoc; otherwise they
                // come from currentLatLng, which is only set from a stored location, so a new
                // location saved without the flag is rejected with a toast asking the user to tap
                // the correction control first.
                if(jiaoZhengClicked){
                    map.put("longitude",currentLoc.getLongitude()+"");
                    map.put("latitude",currentLoc.getLatitude()+"");
                }else{
                    if(currentLatLng==null){
                        ToastUtils.showErrorToast("请点击校正获取经纬度信息");
                        return;
                    }
                    map.put("longitude",currentLatLng.longitude+"");
                    map.put("latitude",currentLatLng.latitude+"");
                }
                map.put("address",address.getText().toString());

                // Without a bean the map goes to addKaoQingAddress; otherwise the same map plus
                // the bean's id goes to updateKaoQingAddress. The save view is passed to each
                // subscriber along with the activity.
                if(kaoQingAddress==null) {
                    CompanyApiExecute.getInstance().addKaoQingAddress(new ProgressSubscriber(activity, view) {
                        @Override
                        public void onNext(Object data) {
                            EventBus.getDefault().post(new DataRefreshEvent());
                            toastAndFinifh("添加成功");
                        }
                    }, map);
                }else{
                    map.put("id",kaoQingAddress.getId());
                    CompanyApiExecute.getInstance().updateKaoQingAddress(new ProgressSubscriber(activity, view) {
                        @Override
                        public void onNext(Object data) {
                            EventBus.getDefault().post(new DataRefreshEvent());
                            toastAndFinifh("修改成功");
                        }
                    }, map);
                }
            }
        });
    }
}
