/*
 * Shows a paged list of collection records of one kind, filtered by staff, time range and extra
 * filters, and prints the rows loaded so far. initIntent reads the kind, staff, time range, total
 * amount and extra filters from the launching bundle. getAdapter picks one of two adapters by
 * kind. getList turns those fields into request parameters on every page load and hands the result
 * or failure to refreshAndLoadUtil. initIntent must run before getAdapter and getList, since both
 * read type.
 */
package com.cloud.sale.activity.rijieshoukuan;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.RijieShouKuanRecord1Adapter;
import com.cloud.sale.adapter.RijieShouKuanRecordAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.RiJieShouKuanRecord;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.util.ParamUtil;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class RijiShouKuanRecordListActivity extends BaseListActivity<RiJieShouKuanRecord> {

    @BindView(R.id.rjsk_ysjze)
    TextView rjskYsjze;
    @BindView(R.id.rjsk_dayin)
    LinearLayout rjskDayin;
    /**
     * These four codes name the record kinds; type holds one of them, is sent with each list
     * request and picks the adapter and the print title.
     */
    public final static int RJSK_QIANKUAN = 987;//欠款收款记录
    public final static int RJSK_YUFUKUAN = 988;//预付款收款记录
    public final static int RJSK_DINGDAN = 986;//收款记录
    public final static int RJSK_DINGDAN_YUN = 989;//收款记录 云收款

    /**
     * 0 means no kind was passed, which initIntent rejects.
     */
    int type = 0;


    String begin_time;
    String end_time;
    Staff staff;
    private String allMoney;
    /**
     * Extra filter key/value pairs that are merged into every list request and also passed to
     * printing.
     */
    private HashMap<String, String> othersMap;

    @Override
    protected boolean initIntent(Bundle bundle) {
        type = bundle.getInt("INTEGER");
        // Returns early without reading the other extras or calling the base initIntent.
        if (type == 0) {
            return false;
        }
        staff = (Staff) bundle.getSerializable("BEAN");
        begin_time = bundle.getString("STRING1");
        end_time = bundle.getString("STRING2");
        allMoney = bundle.getString("STRING3");
        othersMap = (HashMap<String, String>) bundle.getSerializable("MAP");

        return super.initIntent(bundle);
    }

    @Override
    public BaseRecyeViewAdapter<RiJieShouKuanRecord> getAdapter() {
        // The adapter is built once and reused afterwards, so type must already be set when this
        // is first called.
        if (adapter == null) {
            // The two order kinds (986 and 989) use the plain record layout; the debt and
            // prepayment kinds use the record1 layout, which is also given the type.
            if (type == RJSK_DINGDAN || type == RJSK_DINGDAN_YUN) {
                adapter = new RijieShouKuanRecordAdapter(activity, new ArrayList<RiJieShouKuanRecord>(), R.layout.item_rijieshoukuan_record);
            } else {
                adapter = new RijieShouKuanRecord1Adapter(activity, new ArrayList<RiJieShouKuanRecord>(), R.layout.item_rijieshoukuan_record1, type);
            }

        }
        return adapter;
    }


    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("收款列表");
        // allMoney is shown as passed, so a missing STRING3 extra shows "¥null".
        rjskYsjze.setText("¥" + allMoney);
    }

    @Override
    public void getList(int firstRow, int listRows) {
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", "" + firstRow);
        map.put("listRows", "" + listRows);
        if (staff != null) {
            map.put("staff_id", staff.getValue().toString());
        }

        ParamUtil.handleChooseTimeViewParam(begin_time, end_time, map);
        // Merged last, so an entry here replaces any paging, staff_id or time key already in the
        // map.
        if (othersMap != null) {//合并选择器，账户等筛选条件
            for (String key : othersMap.keySet()) {
                map.put(key, othersMap.get(key));
            }
        }
        MerchantApiExecute.getInstance().getRijiShouKuanRecordList(new ProgressSubscriber<PageList<RiJieShouKuanRecord>>(activity) {
            @Override
            public void onNext(PageList<RiJieShouKuanRecord> riJieShouKuanPageList) {


                refreshAndLoadUtil.loadSuccess(riJieShouKuanPageList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map,type);
    }


    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_rijieshoukuan_record_list;
    }

    @OnClick(R.id.rjsk_dayin)
    public void onViewClicked() {
        // Prints adapter.getList(), so only the pages loaded so far are included.
        if (type == RJSK_DINGDAN) {
            PrintUtil.printRijieDetail(adapter.getList(), "日结收款", staff, begin_time, end_time, allMoney, othersMap);

        } else if(type == RJSK_DINGDAN_YUN) {
            PrintUtil.printRijieDetail(adapter.getList(), "日结云收款", staff, begin_time, end_time, allMoney, othersMap);


        } else {
            // Any type that is not QIANKUAN, including YUFUKUAN, gets the prepayment title.
            PrintUtil.printRijieDetail(adapter.getList(), type == RJSK_QIANKUAN ? "日结收欠款" : "日结收预付款", staff, begin_time, end_time, allMoney, othersMap);
        }
    }
}
