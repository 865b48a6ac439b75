/*
 * Lets the user decide whether a salary template counts commodity sale types and, if so, set a
 * ratio for each type. The template bean arrives through the fragment arguments, and initData
 * unpacks it before initView uses it to set the switch. The switch only toggles the
 * SalaryTempTypeView locally, and nothing reaches the server until save sends commodity_type plus,
 * when enabled, the rows as JSON. A successful save broadcasts a SyncSalaryTemplateEvent flagged
 * true.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.SalaryTempTypeData;
import com.cloud.sale.event.SyncSalaryTemplateEvent;
import com.cloud.sale.view.SalaryTempTypeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommodityTypesFragment extends BaseV4Fragment
{
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.toggle)
    SwitchButton toggle;
    @BindView(R.id.toggleHint)
    TextView toggleHint;
    @BindView(R.id.typeList)
    SalaryTempTypeView typeList;

    private int type;

    /**
     * Same argument layout as CommodityListFragment: the int goes under "INTEGER" and the bean
     * under "BEAN".
     */
    public static CommodityTypesFragment getInsatnce(int type, GongZiSet gongZiSet)
    {
        CommodityTypesFragment fragment = new CommodityTypesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", type);
        bundle.putSerializable("BEAN", gongZiSet);
        fragment.setArguments(bundle);
        return fragment;
    }

    GongZiSet gongZiSet;

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState)
    {
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // While the switch is not yet bound, the call does nothing and returns before touching
        // gongZiSet.
        if (toggle == null) {
            return;
        }
        toggle.setChecked(CoverUtil.coverInt2Boolean(gongZiSet.getCommodity_type()));
        changeView(toggle.isChecked());
        // Unlike the commodity list switch, this one asks for no confirmation and sends nothing;
        // the choice is stored only by the save button.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeView(isChecked);
            }
        });
    }

    private void changeView(boolean isOpen) {
        if (isOpen) {
            toggleHint.setText("计算商品销售类型");
            typeList.setVisibility(View.VISIBLE);
            // Each switch-on hands typeList a fresh list built from gongZiSet rather than the rows
            // currently on screen.
            if (gongZiSet.getCommodity_types().isEmpty() || gongZiSet.getCommodity_types().size() < 4)//如果少于4条 创建个默认list初始化进去
            {
                ArrayList<SalaryTempTypeData> list = new ArrayList<>();
                // Defaults are four rows with commodity_type "1" through "4" and no ratio; save
                // later sends each blank ratio as "1".
                for (int i = 1; i < 5; i++) {
                    GongZiSet.SalaryTempCommodityType commodityType = new GongZiSet.SalaryTempCommodityType();
                    commodityType.setCommodity_type(i + "");
                    list.add(commodityType);
                }
                typeList.setList(list);
            } else//如果>=类型数 用后台返回的list
            {
                ArrayList<SalaryTempTypeData> list = new ArrayList<>();
                for (GongZiSet.SalaryTempCommodityType type : gongZiSet.getCommodity_types()) {
                    list.add(type);
                }
                typeList.setList(list);
            }
        } else {
            toggleHint.setText("不计算商品销售类型");
            // Hiding the list leaves its rows in place; save simply omits them while the switch is
            // off.
            typeList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_salary_template_commodity_type;
    }

    @Override
    protected void initData() {
        super.initData();
        gongZiSet = (GongZiSet) getArguments().getSerializable("BEAN");
        type = getArguments().getInt("INTEGER");
    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        // Rapid repeat taps are ignored so one save does not send twice.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.save:
                Map<String, String> maps = new HashMap<>();
                maps.put("salary_id", gongZiSet.getId());
                // commodity_type is always sent, as the switch's int form; the commodity_types
                // array is added only when the switch is on.
                maps.put("commodity_type", CoverUtil.coverBoolean2int(toggle.isChecked()) + "");
                if (toggle.isChecked()) {
                    ArrayList<SalaryTempTypeData> list = typeList.getList();
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject o = new JSONObject();
                        try {
                            // The cast assumes every row is a SalaryTempCommodityType, as the
                            // lists built in changeView are. A row of type 2 with a blank ratio
                            // goes out as {"commodity_type":"2","ratio":"1"}.
                            o.put("commodity_type", ((GongZiSet.SalaryTempCommodityType) list.get(i)).getCommodity_type());
                            if (TextUtils.isEmpty(list.get(i).getRatio())) {
                                o.put("ratio", "1");
                            } else {
                                o.put("ratio", list.get(i).getRatio());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(o);
                    }
                    maps.put("commodity_types", jsonArray.toString());
                }

                CompanyApiExecute.getInstance().updateCommodityType(new NoProgressSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The template id goes with a true flag in the sync event, and the
                        // fragment stays open after the success toast.
                        EventBus.getDefault().post(new SyncSalaryTemplateEvent(gongZiSet.getId(), true));
                        ToastUtils.showSuccessToast("保存成功");
                    }
                }, maps);
                break;
        }
    }

}
