/*
 * Edits whether one salary template computes pay by customer type. When the switch is on, the
 * types for that template are fetched from the server and shown with editable ratios. initData
 * reads the template and type from the arguments that getInsatnce packed, and initView relies on
 * gongZiSet having been read by then. initView seeds the switch from the template's merchant_type
 * and reruns changeView on every toggle. Save sends the switch state and, when it is on, the rows
 * that have a ratio. On success it broadcasts SyncSalaryTemplateEvent.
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
import com.belnovo.baselib.base.PageList;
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

public class CustomerTypesFragment extends BaseV4Fragment {
    GongZiSet gongZiSet;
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
     * Stores type under "INTEGER" and the template under "BEAN"; initData reads them back with the
     * same keys. Arguments set this way are kept by the framework when the fragment is recreated.
     */
    public static CustomerTypesFragment getInsatnce(int type, GongZiSet gongZiSet) {
        CustomerTypesFragment fragment = new CustomerTypesFragment();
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
        // A null toggle means the views are not bound yet. Returning here keeps the code below
        // from touching them.
        if (toggle == null)
            return;
        // setChecked runs before the listener is attached, so it fires nothing. changeView is
        // therefore called once by hand to match the initial state.
        toggle.setChecked(CoverUtil.coverInt2Boolean(gongZiSet.getMerchant_type()));
        changeView(toggle.isChecked());
        toggle.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                changeView(isChecked);
            }
        });

    }

    /**
     * Turning the switch on issues a new getMerchantType request each time and hands the response
     * to typeList. Turning it off only hides the list and does not clear it.
     */
    private void changeView(boolean isChecked) {
        if (isChecked) {
            toggleHint.setText("以客户类型计算");
            typeList.setVisibility(View.VISIBLE);
            Map<String, String> param = new HashMap<>();
            param.put("salary_id", gongZiSet.getId());
            CompanyApiExecute.getInstance().getMerchantType(new NoProgressSubscriber<PageList<GongZiSet.SalaryTempCustomerType>>() {
                @Override
                public void onNext(PageList<GongZiSet.SalaryTempCustomerType> pageList) {
                    ArrayList<SalaryTempTypeData> list = new ArrayList<>();
                    // The response entries are copied into a list of the base type
                    // SalaryTempTypeData, because setList takes that type.
                    for (GongZiSet.SalaryTempCustomerType type : pageList.getInfo()) {
                        list.add(type);
                    }
                    typeList.setList(list);
                }
            }, param);
        } else {
            toggleHint.setText("不以客户类型计算");
            typeList.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initData() {
        super.initData();
        gongZiSet = (GongZiSet) getArguments().getSerializable("BEAN");
        type = getArguments().getInt("INTEGER");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_salary_template_customer_type;
    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }

        // isDoubleClick adds a second guard against repeated taps, on top of the binding's
        // debouncing listener.
        switch (view.getId()) {
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.save:
                Map<String, String> param = new HashMap<>();
                param.put("salary_id", gongZiSet.getId());
                param.put("merchant_type", CoverUtil.coverBoolean2int(toggle.isChecked()) + "");
                // With the switch off, merchant_types is left out entirely and only merchant_type
                // is sent.
                if (toggle.isChecked()) {
                    ArrayList<SalaryTempTypeData> list = typeList.getList();
                    JSONArray jsonArray = new JSONArray();
                    // Rows with an empty ratio are skipped. For example, ratios "5", "" and "3"
                    // give a two-element array holding the first and third types. The cast assumes
                    // every entry is a SalaryTempCustomerType, as changeView puts there.
                    for (int i = 0; i < list.size(); i++) {
                        if (TextUtils.isEmpty(list.get(i).getRatio())) {
                            continue;
                        }
                        JSONObject object = new JSONObject();
                        try {
                            object.put("merchant_type", ((GongZiSet.SalaryTempCustomerType) list.get(i)).getMerchant_type());
                            object.put("ratio", list.get(i).getRatio());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(object);
                    }
                    param.put("merchant_types", jsonArray.toString());
                }
                CompanyApiExecute.getInstance().updateMerchantType(new NoProgressSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // The event carries the template id and true so that other screens
                        // listening for it can refresh that template.
                        EventBus.getDefault().post(new SyncSalaryTemplateEvent(gongZiSet.getId(), true));
                        ToastUtils.showSuccessToast("保存成功");

                    }
                }, param);
                break;
            default:
                break;
        }

    }
}
