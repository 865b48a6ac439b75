/*
 * Lets the user pick one of four salary template modes and opens the template list for the chosen
 * mode.
 */
package com.cloud.sale.activity.set.salary_template;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.util.CoverUtil;

public class SalaryTemplateTypeActivity extends BaseSubActivity {


    @BindView(R.id.type1)
    ImageView type1;
    @BindView(R.id.type2)
    ImageView type2;
    @BindView(R.id.type3)
    ImageView type3;
    @BindView(R.id.type4)
    ImageView type4;

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("工资模板");
    }

    @OnClick({R.id.type1, R.id.type2, R.id.type3, R.id.type4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.type1:
            case R.id.type2:
            case R.id.type3:
            case R.id.type4:
                // The mode number comes from each image's tag in the layout, converted to an int,
                // so all four cases share one call. Changing a tag in the layout changes the mode
                // that is sent.
                ActivityUtils.SalaryTemplateListActivity(activity, CoverUtil.coverString2Int(view.getTag().toString()));
                break;
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_salary_template_type;
    }
}
