/*
 * Lists the commodities matching a code passed in through the intent and, on a tap, turns the
 * chosen commodity into input for the add/edit screen. initIntent stores the code. getList pages
 * through the matching commodities and switches between the list and an empty state that has an
 * add button. The item listener converts the commodity's three unit names into ids through a
 * server lookup, then opens the editor and finishes this screen.
 */
package com.cloud.sale.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.activity.set.CommodityAdAndEditActivity;
import com.cloud.sale.adapter.SIBNCommodityAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Unit;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SibnCommodityListActivity extends BaseListActivity<Commodity> {

    /**
     * Code read from the intent under the "STRING" key. It filters the list request and is passed
     * to the add screen.
     */
    String little_code;

    @BindView(R.id.addBtn)
    TextView addBtn;
    @BindView(R.id.emptyLL)
    LinearLayout emptyLL;

    @Override
    protected boolean initIntent(Bundle bundle) {
        little_code = bundle.getString("STRING");
        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        // The adapter and its click listener are built on the first call only; later calls return
        // the same instance.
        if (adapter == null) {
            adapter = new SIBNCommodityAdapter(activity, new ArrayList<>(), R.layout.item_commodity);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
                @Override
                public void onItemClick(View v, Commodity data) {
                    // Joins the big, centre and little unit names with commas and puts -1 in place
                    // of an empty name, so the server always gets three positions. Names box,
                    // empty and piece give "box,-1,piece".
                    String names = (TextUtils.isEmpty(data.getBig_name()) ? "-1" : data.getBig_name()) + "," +
                            (TextUtils.isEmpty(data.getCentre_name()) ? "-1" : data.getCentre_name()) + "," +
                            ((TextUtils.isEmpty(data.getLittle_name()) ? "-1" : data.getLittle_name()));
                    Map<String, String> parmes = new HashMap<>();
                    parmes.put("names", names);
                    CommodityApiExecute.getInstance().getNameIDs(new NoProgressSubscriber<Unit>() {
                        @Override
                        public void onNext(Unit unit) {
                            // The reply's id is split back into the same three positions, each
                            // guarded by length. A reply of "12,-1,7" sets big unit 12, clears the
                            // centre unit and name, and sets little unit 7.
                            String[] ids = unit.getId().split(",");
                            if (ids.length >= 1) {
                                data.setBig_unit(ids[0]);
                            }
                            if (ids.length >= 2) {
                                if (ids[1].equals("-1")) {
                                    data.setCentre_unit(null);
                                    data.setCentre_name(null);
                                } else {
                                    data.setCentre_unit(ids[1]);
                                }
                            }
                            if (ids.length >= 3) {
                                data.setLittle_unit(ids[2]);
                            }
                            // The id and commodity fields are cleared before the data goes to the
                            // editor. Any open editor is closed first so only the new one remains,
                            // and this list finishes afterwards.
                            data.setId(null);
                            data.setCommodity(null);
                            AppMgr.killActivities(CommodityAdAndEditActivity.class);
                            ActivityUtils.CommodityAdAndEditActivity(activity, data);
                            finish();
                        }
                    }, parmes);
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int start, int end) {
        // start and end are sent as firstRow and listRows, alongside the code.
        Map<String, String> parmes = new HashMap<>();
        parmes.put("firstRow", start + "");
        parmes.put("listRows", end + "");
        parmes.put("little_code", little_code);
        CommodityApiExecute.getInstance().getSibnCodeCommodityList(new ProgressSubscriber<PageList<Commodity>>(activity) {
            @Override
            public void onNext(PageList<Commodity> data) {
                // A total of zero hides the list and shows the empty layout with its add button;
                // any other total does the reverse. The page goes to loadSuccess in both cases.
                if (data.getSum() == 0) {
                    listWithTitle.setVisibility(View.GONE);
                    addBtn.setVisibility(View.VISIBLE);
                    emptyLL.setVisibility(View.VISIBLE);
                } else {
                    listWithTitle.setVisibility(View.VISIBLE);
                    emptyLL.setVisibility(View.GONE);
                    addBtn.setVisibility(View.GONE);
                }
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the base error handling runs, the paging helper is told that the request
                // failed.
                refreshAndLoadUtil.loadFailer();
            }

        }, parmes);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_sibn_comodity_list;
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("详情");
    }

    @OnClick(R.id.addBtn)
    public void onViewClicked(View view) {
        // The add button opens the editor with only the code, whereas an item tap passes a full
        // commodity.
        ActivityUtils.CommodityAdAndEditActivity(activity, little_code);
    }
}
