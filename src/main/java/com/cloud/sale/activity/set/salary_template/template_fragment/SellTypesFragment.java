/*
 * Lets the user turn sale-type commission on or off for a salary template and set a ratio for each
 * type. The template arrives in the arguments through getInsatnce and initData. initView sets the
 * switch from the template, and changeView shows or hides the type list, rebuilding it from the
 * template each time the switch turns on. Save always sends the switch state; only when the switch
 * is on does it also send a JSON array of sell_type and ratio for each listed type. It posts a
 * SyncSalaryTemplateEvent on success.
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
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits whether a salary template's commission depends on the sale type (正常销售, 品尝, 试用, 赠品,
 * 兑奖, 返利, 陈列费, types 1 to 7 in GlobalDataPresenter.getSellType's order), and the ratio of each.
 * Like CommodityTypesFragment, the switch and ratios are sent only on save; it shares its layout.
 */
public class SellTypesFragment extends BaseV4Fragment {
    /**
     * Sale types counted from 1, as in GlobalDataPresenter.getSellType.
     */
    private static final int SELL_TYPE_COUNT = 7;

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
     * The template being edited. changeView and save both read it, so initData must set it before
     * initView runs.
     */
    GongZiSet gongZiSet;

    public static SellTypesFragment getInsatnce(int type, GongZiSet gongZiSet) {
        SellTypesFragment fragment = new SellTypesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", type);
        bundle.putSerializable("BEAN", gongZiSet);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void initView() {
        super.initView();
        // Nothing to set up before the views are bound.
        if (toggle == null) {
            return;
        }
        // The switch is set before the listener is attached, so this call does not trigger
        // changeView; the next line calls it once by hand.
        toggle.setChecked(CoverUtil.coverInt2Boolean(gongZiSet.getSell_type()));
        changeView(toggle.isChecked());
        // Later flips redraw the hint and the list.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                changeView(isChecked);
            }
        });
    }

    /**
     * Called on every flip. Turning the switch on always rebuilds the list from gongZiSet, not
     * from what typeList showed before.
     */
    private void changeView(boolean isOpen) {
        if (isOpen) {
            toggleHint.setText("计算销售类型");
            typeList.setVisibility(View.VISIBLE);
            ArrayList<SalaryTempTypeData> list = new ArrayList<>();
            // A template that has not got every type yet starts from all types without ratios.
            if (gongZiSet.getSell_types() == null || gongZiSet.getSell_types().size() < SELL_TYPE_COUNT) {
                // Example: a template with 5 stored types gets seven new entries, sell_type "1" to
                // "7", all without a ratio, and the 5 stored ones are not shown.
                for (int i = 1; i <= SELL_TYPE_COUNT; i++) {
                    GongZiSet.SalaryTempSellType sellType = new GongZiSet.SalaryTempSellType();
                    sellType.setSell_type(i + "");
                    list.add(sellType);
                }
            } else {
                // With seven or more stored types, all are shown as stored, in their stored order.
                for (GongZiSet.SalaryTempSellType sellType : gongZiSet.getSell_types()) {
                    list.add(sellType);
                }
            }
            typeList.setList(list);
        } else {
            toggleHint.setText("不计算销售类型");
            // Hiding keeps typeList's items; save simply leaves them out while the switch is off.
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
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                // Closes the host activity, and unsaved changes are dropped.
                getActivity().finish();
                break;
            case R.id.save:
                Map<String, String> maps = new HashMap<>();
                maps.put("salary_id", gongZiSet.getId());
                // The switch is always sent, so turning it off is saved even though no list goes
                // with it.
                maps.put("sell_type", CoverUtil.coverBoolean2int(toggle.isChecked()) + "");
                if (toggle.isChecked()) {
                    ArrayList<SalaryTempTypeData> list = typeList.getList();
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        JSONObject o = new JSONObject();
                        try {
                            // The cast holds as long as typeList returns the SalaryTempSellType
                            // items that changeView gave it.
                            o.put("sell_type", ((GongZiSet.SalaryTempSellType) list.get(i)).getSell_type());
                            // An empty ratio is sent as "1", as for commodity types.
                            o.put("ratio", TextUtils.isEmpty(list.get(i).getRatio()) ? "1" : list.get(i).getRatio());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // One object per listed type, in list order.
                        jsonArray.put(o);
                    }
                    maps.put("sell_types", jsonArray.toString());
                }
                CompanyApiExecute.getInstance().updateSellType(new NoProgressSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Tells listeners that this template has changed.
                        EventBus.getDefault().post(new SyncSalaryTemplateEvent(gongZiSet.getId(), true));
                        ToastUtils.showSuccessToast("保存成功");
                    }
                }, maps);
                break;
        }
    }
}
