/*
 * Edits a salary template's turnover ranges and their commission ratios, then saves them.
 * getInsatnce stores the type and the GongZiSet in the arguments, initData reads them back, and
 * initView fills the RangeView, so initView shows nothing until both the view and the template
 * exist. Save turns the RangeView's list into a JSON array of min_money, max_money and ratio,
 * sends it with the template id, and on success posts a SyncSalaryTemplateEvent.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.SalaryTempRangViewData;
import com.cloud.sale.event.SyncSalaryTemplateEvent;
import com.cloud.sale.view.RangeView;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 营业额提成: the commission ratio by turnover range of a salary template. The ranges are edited
 * in a RangeView and sent whole on save, the same way CommodityRangePriceSetActivity sends price
 * ranges: the first range starts at 0 and the last ends at 99999999.
 */
public class OrderMoneyFragment extends BaseV4Fragment {
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.rangeView)
    RangeView rangeView;

    private int type;
    /**
     * The template being edited, taken from the arguments; its id keys the save request.
     */
    GongZiSet gongZiSet;

    /**
     * Values go in the arguments because arguments survive the fragment being recreated, unlike
     * constructor parameters.
     */
    public static OrderMoneyFragment getInsatnce(int type, GongZiSet gongZiSet) {
        OrderMoneyFragment fragment = new OrderMoneyFragment();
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
        // initView can run before binding or before initData, so either missing value makes it
        // return quietly.
        if (rangeView == null || gongZiSet == null) {
            return;
        }
        ArrayList<SalaryTempRangViewData> list = new ArrayList<>();
        // Fewer than three saved ranges are replaced by three defaults: from 0, one to fill in,
        // and up to 99999999.
        if (gongZiSet.getOrders() == null || gongZiSet.getOrders().size() < 3) {
            GongZiSet.SalaryTempOrderMoney first = new GongZiSet.SalaryTempOrderMoney();
            first.setMin_money("0");
            list.add(first);
            list.add(new GongZiSet.SalaryTempOrderMoney());
            GongZiSet.SalaryTempOrderMoney last = new GongZiSet.SalaryTempOrderMoney();
            last.setMax_money("99999999");
            list.add(last);
        } else {
            // Saved ranges are shown as they are, with their own bounds.
            for (GongZiSet.SalaryTempOrderMoney money : gongZiSet.getOrders()) {
                list.add(money);
            }
        }
        rangeView.setList(list);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_salary_template_order_money;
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
                // Closes the host activity, and any unsaved edits are dropped.
                getActivity().finish();
                break;
            case R.id.save:
                // RangeView has already toasted what is missing.
                ArrayList<SalaryTempRangViewData> list = rangeView.getList();
                if (list == null) {
                    return;
                }
                JSONArray jsonArray = new JSONArray();
                // Each range becomes one JSON object, in list order.
                for (int i = 0; i < list.size(); i++) {
                    // The open ends take their bounds from the neighbouring range.
                    String min = i == 0 ? "0" : (i == list.size() - 1 ? list.get(i - 1).getMax() : list.get(i).getMin());
                    // Example with three ranges whose middle one is 100 to 500: i=0 gives 0 to 100
                    // (the middle min), i=1 gives 100 to 500, and i=2 gives 500 (the middle max)
                    // to 99999999. The bounds typed into the first and last ranges themselves are
                    // never read.
                    String max = i == list.size() - 1 ? "99999999" : (i == 0 ? list.get(1).getMin() : list.get(i).getMax());
                    JSONObject o = new JSONObject();
                    try {
                        o.put("min_money", min);
                        o.put("max_money", max);
                        o.put("ratio", list.get(i).getRatio());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(o);
                }
                Map<String, String> maps = new HashMap<>();
                maps.put("salary_id", gongZiSet.getId());
                maps.put("orders", jsonArray.toString());
                CompanyApiExecute.getInstance().updateOrders(new NoProgressSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Tells listeners that the template with this id has changed.
                        EventBus.getDefault().post(new SyncSalaryTemplateEvent(gongZiSet.getId(), true));
                        ToastUtils.showSuccessToast("保存成功");
                    }
                }, maps);
                break;
        }
    }
}
