/*
 * Shows five image buttons, and each opens the commodity chooser. The button's tag, read as an
 * integer, is the only thing that changes between the five choices.
 */
package com.cloud.sale.activity.manager;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.CoverUtil;

public class KuCunQingdanActivity extends BaseSubActivity {
    @BindView(R.id.type1)
    ImageView type1;
    @BindView(R.id.type2)
    ImageView type2;
    @BindView(R.id.type3)
    ImageView type3;
    @BindView(R.id.type4)
    ImageView type4;
    @BindView(R.id.type5)
    ImageView type5;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_kucun_qingdan;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("商品查询");
    }


    /**
     * Every listed id falls into the same case. The fixed 29 is passed to ChooseCommodityActivity
     * unchanged, and the second value comes from parsing the tapped view's tag string, so each
     * button's layout tag must hold a number.
     */
    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4, R.id.type5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
            case R.id.type2:
            case R.id.type3:
            case R.id.type4:
            case R.id.type5:
                ActivityUtils.ChooseCommodityActivity(activity, 29,
                        CoverUtil.coverString2Int(view.getTag().toString()));
                break;
        }
    }
}
