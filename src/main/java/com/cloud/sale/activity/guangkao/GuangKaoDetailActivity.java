/*
 * Shows one GuangKao item. The object passed in the bundle under "BEAN" supplies the id, the full
 * record is then requested by that id, and its title, content, company and image fill the bound
 * views. initPageView reads guangKao.getId(), so it relies on initIntent having stored a non-null
 * bean.
 */
package com.cloud.sale.activity.guangkao;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GuangKao;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.HashMap;
import java.util.Map;

public class GuangKaoDetailActivity extends BaseSubActivity {

    GuangKao guangKao;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.company_name)
    TextView companyName;

    @Override
    protected boolean initIntent(Bundle bundle) {
        guangKao = (GuangKao) bundle.getSerializable("BEAN");
        // When the bundle holds no bean under "BEAN", this returns false without asking the base
        // class.
        if (guangKao == null) {
            return false;
        }
        return super.initIntent(bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_guangkao_detail;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
        Map<String, String> map = new HashMap<>();
        map.put("id", guangKao.getId());
        CompanyApiExecute.getInstance().getGunagGaoDetail(new NoProgressSubscriber<GuangKao>() {
            @Override
            public void onNext(GuangKao guangKao) {
                // The fetched record replaces the one from the bundle, so later reads of the field
                // see the server copy.
                GuangKaoDetailActivity.this.guangKao = guangKao;
                title.setText(guangKao.getTitle());
                content.setText(guangKao.getContent());
                companyName.setText(guangKao.getCompany());
                BitmapUtil.loadBitmap(activity,guangKao.getImg(),img);
            }
        }, map);
    }
}
