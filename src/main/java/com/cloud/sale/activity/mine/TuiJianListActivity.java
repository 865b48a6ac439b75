/*
 * Shows a paged list of TuiJianUser rows for one company id, together with two totals taken from
 * each response. The id comes from the intent's "STRING" extra. When that extra is absent, the
 * logged-in user's company is used. Tapping a row then opens another instance of this screen with
 * that row's id. On a screen opened that way, rows get no click handler, so drilling in stops
 * after one level.
 */
package com.cloud.sale.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.TuiJianUserAdapter;
import com.cloud.sale.api.api.ApiExecute;
import com.cloud.sale.bean.TuiJianUser;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TuiJianListActivity extends BaseListActivity<TuiJianUser> {
    @BindView(R.id.num1)
    TextView num1;
    @BindView(R.id.num2)
    TextView num2;
    String comId;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_tuijian_list;
    }
    @Override
    protected boolean initIntent(Bundle intent) {
        // May be null; null marks the top-level screen and decides both the id sent in getList and
        // whether rows react to taps.
        comId=intent.getString("STRING");
        return super.initIntent(intent);
    }
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("推荐终端明细");
    }

    @Override
    public BaseRecyeViewAdapter<TuiJianUser> getAdapter() {
        adapter = new TuiJianUserAdapter(activity, new ArrayList<>(), R.layout.item_tuijianuser);
        if(comId==null){
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<TuiJianUser>() {
                @Override
                public void onItemClick(View v, TuiJianUser model) {
                    // Ignores the second of two quick taps so only one child screen is started.
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    // The row's id becomes the child screen's "STRING" extra, so the child's comId
                    // is non-null and its rows are not clickable.
                    ActivityUtils.TuiJianListActivity(activity, model.getId());
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int listRows, int firstRow) {
        Map<String, String> map = new HashMap<>();
        // The base class supplies both paging values; they are sent to the API as decimal strings.
        map.put("listRows", "" + listRows);
        map.put("firstRow", "" + firstRow);
        if(comId==null){
            map.put("id", YunXiaoBaoApplication.getUser_2().getCompany());
        }else{
            map.put("id", comId);
        }
        ApiExecute.getInstance().getRecommendList(new NoProgressSubscriber<PageList<TuiJianUser>>() {
            @Override
            public void onNext(PageList<TuiJianUser> list) {
                // Both totals are overwritten by every page response, so the most recently loaded
                // page sets what is displayed.
                num1.setText(list.getSum()+"");
                num2.setText(list.getActivation()+"");
                refreshAndLoadUtil.loadSuccess(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Tells the paging helper the load failed, after the base subscriber's own error
                // handling has run.
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }

    @Override
    public void showEmptyView() {
        loadEmpty(true, listWithTitle, 0, R.mipmap.no_content);
    }
}
