/*
 * Loads one paged list of customer balances, chosen by type 1 (prepayment), 2 (debt) or 3 (order
 * money). getList builds one query map holding the paging values, an optional name filter and a
 * type tag. It calls the API for that type and passes the page to refreshAndLoadUtil; on the first
 * page it also fetches the sum shown in the bottom total view. Tapping a row either opens a
 * prepayment list (type 1) or shows a choice of two operations whose value picks the next screen.
 * The list reloads on a DataRefreshEvent and whenever the activity sets a new customer name.
 */
package com.cloud.sale.activity.wanglaizhang;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.WanglaizhangAdapter;
import com.cloud.sale.api.merchant.MerchantApiExecute;
import com.cloud.sale.bean.ChooseType;
import com.cloud.sale.bean.CountInfo;
import com.cloud.sale.bean.Wanglaizhang;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.ChooseTypeWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class WanglaizhangFragment extends BaseListFragment<Wanglaizhang> {
    private TextView all;

    /**
     * Type must be 1, 2 or 3; any other value makes getList send no request and makes row clicks
     * do nothing.
     */
    public static WanglaizhangFragment getInsatnce(int type) {
        WanglaizhangFragment fragment = new WanglaizhangFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getPageCount() {
        // Number of rows requested per page.
        return 20;
    }

    @Override
    protected BaseRecyeViewAdapter<Wanglaizhang> getAdapter() {
        // The adapter is kept in the inherited field, which WanglaizhangActivity reads to print
        // the loaded rows.
        adapter = new WanglaizhangAdapter(activity, new ArrayList<Wanglaizhang>(), R.layout.item_wanglaizhang,type);
        adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Wanglaizhang>() {
            @Override
            public void onItemClick(View view, Wanglaizhang data) {
                // Ignores a repeat tap that arrives too quickly, so the same screen is not opened
                // twice.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (type == 1 || type == 2 || type == 3) {
                    // Type 1 goes straight to the prepayment list, so the choice window is built
                    // only for types 2 and 3 on this path.
                    if (type == 1) {
                        ActivityUtils.BrandYuFuKuanListActivity(getActivity(), data);
                        return;
                    }

                    // Built once per fragment and reused on later clicks.
                    if (chooseTypes == null) {
                        chooseTypes = initChooseTypes();
                    }
                    ChooseTypeWindow.show((BaseSubActivity) activity, chooseTypes, new ActionCallBack<ChooseType>() {
                        @Override
                        public void success(ChooseType item) {
                            // The value comes from initChooseTypes: 3 (add debt) and 6 (use order
                            // money) open the add screen, 4 (recover debt) opens debt selection,
                            // and 5 (add order money) falls through to the pay screen.
                            if (item.getTypeValue() == 3 || item.getTypeValue() == 6) {
                                ActivityUtils.AddWanglaizhangActivity(activity, data, item, null);
                            } else if (item.getTypeValue() == 4) {
                                ActivityUtils.ChooseQianKuanActivity(activity, data, item);
                            } else {
                                ActivityUtils.WanglaizhangPayActivity(activity, data, item);
                            }

                        }

                        @Override
                        public void fail() {

                        }
                    });
                }
            }
        });
        isVisible =true;
        return adapter;
    }
    private int type;
    private String currentCustomerNameSearch;
    ArrayList<ChooseType> chooseTypes;

    /**
     * Values 1 to 6 are unique across all types, and the click handler branches on them, so
     * changing a value also changes which screen opens.
     */
    private ArrayList<ChooseType> initChooseTypes() {
        ArrayList<ChooseType> re = new ArrayList<>();
        if (type == 1) {
            re.add(new ChooseType(R.mipmap.ic_czyfk, "充值预付款", 1));
            re.add(new ChooseType(R.mipmap.ic_jsyfk, "减少预付款", 2));
        } else if (type == 2) {
            re.add(new ChooseType(R.mipmap.ic_zjqk, "增加欠款", 3));
            re.add(new ChooseType(R.mipmap.ic_jsqk, "回收欠款", 4));
        } else if (type == 3) {
            re.add(new ChooseType(R.mipmap.ic_zjqk, "增加订货款", 5));
            re.add(new ChooseType(R.mipmap.ic_shiyongdinghuokuan, "使用订货款", 6));
        }
        return re;
    }

    @Override
    public void getList(int firstRow, int listRows) {
        // The same map is passed to getSum below, so the total uses the same name filter and type
        // tag as the list.
        Map<String, String> map = new HashMap<>();
        map.put("firstRow", firstRow + "");
        map.put("listRows", listRows + "");
        // A null or empty name sends no filter, so all customers are listed.
        if (!TextUtils.isEmpty(currentCustomerNameSearch)) {
            map.put("name", currentCustomerNameSearch);
        }

        if (type == 1) {
            map.put("type", "money");
            MerchantApiExecute.getInstance().getMoneyList(new NoProgressSubscriber<PageList<Wanglaizhang>>() {
                @Override
                public void onNext(PageList<Wanglaizhang> listPager) {
                    refreshAndLoadUtil.loadSuccess(listPager);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, map);
        } else if (type == 2) {
            map.put("type", "debt");
            MerchantApiExecute.getInstance().getDebtList(new NoProgressSubscriber<PageList<Wanglaizhang>>() {
                @Override
                public void onNext(PageList<Wanglaizhang> listPager) {
                    refreshAndLoadUtil.loadSuccess(listPager);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, map);
        } else if (type == 3) {
            map.put("type", "order_money");
            MerchantApiExecute.getInstance().getOrderList(new NoProgressSubscriber<PageList<Wanglaizhang>>() {
                @Override
                public void onNext(PageList<Wanglaizhang> listPager) {
                    refreshAndLoadUtil.loadSuccess(listPager);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, map);
        }
        // Only a request for the first page (a refresh or a new search) refetches the total;
        // loading later pages leaves it unchanged.
        if (firstRow ==0){
            MerchantApiExecute.getInstance().getSum(new NoProgressSubscriber<CountInfo>() {
                @Override
                public void onNext(CountInfo countInfo) {
                    // Writes into the view created in initAllMembersView, so the first getList
                    // must run after that view exists.
                    all.setText("¥ "+StringFormatUtil.formatDouble(countInfo.getSum()));
                }
            },map);
        }
    }

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState) {
        super.initAllMembersView(view, savedInstanceState);
        // Adds the red total row at the bottom and keeps its text view for the sum callback.
        all = addBottomContent("合计", R.color.red);
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // Any DataRefreshEvent reloads this list through refreshAndLoadUtil.
        refreshAndLoadUtil.refresh();
    }

    /**
     * Called for every tab, including tabs whose view may not exist yet; the name is stored first
     * so it is used when that list loads for the first time.
     */
    public void setCustomerName(String name) {
        currentCustomerNameSearch = name;
        // If refreshAndLoadUtil is still null, the fragment is not set up yet, so no reload is
        // started.
        if (refreshAndLoadUtil!=null) {
            refreshAndLoadUtil.refresh();
        }
    }
}
