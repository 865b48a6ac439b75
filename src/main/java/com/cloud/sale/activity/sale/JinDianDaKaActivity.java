package com.cloud.sale.activity.sale;

import android.os.Bundle;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;

import java.util.Map;

/**
 * 进店打卡: shop photos taken on entering, sent with the visit's check_id. It is the leave form
 * (LiDianActivity, whose binding it shares) with photos always asked for and no remark. Opened on
 * entering with the customer under "BEAN1" it goes on to the shop page; opened from the shop page
 * it just closes.
 */
public class JinDianDaKaActivity extends LiDianActivity {

    Customer customer;

    @Override
    protected boolean initIntent(Bundle bundle) {
        customer = (Customer) bundle.getSerializable("BEAN1");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("进店打卡");
        save.setText("打卡");
    }

    @Override
    protected void initForm() {
        needPhoto = true;
        needRemark = false;
        super.initForm();
    }

    @Override
    protected void submit(Map<String, String> map) {
        MerchantApiExecute.getInstance().loginMerchantImg(new ProgressSubscriber<Object>(activity, save) {
            @Override
            public void onNext(Object o) {
                if (customer != null) {
                    ActivityUtils.JinDianActivity(activity, customer, jinDian);
                    finish();
                } else {
                    toastAndFinifh("打卡成功");
                }
            }
        }, map);
    }
}
