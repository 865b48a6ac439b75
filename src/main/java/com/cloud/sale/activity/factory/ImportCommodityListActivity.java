/*
 * Lists one manufacturer's commodities page by page, filtered by a name typed into a search box,
 * and lets the user open a commodity's details or tick every loaded row at once. Paging comes from
 * BaseListActivity: it calls getList with a page size and a start offset, and results or failures
 * are reported back through refreshAndLoadUtil. Typing restarts a one-second timer on handler, so
 * the list refreshes only after the user pauses. onDestroy cancels any refresh still pending.
 */
package com.cloud.sale.activity.factory;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.adapter.FactoryCommodityAdapter;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Factory;
import com.belnovo.baselib.base.BaseListActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/*****
 * 从商品库导入商品界面
 */
public class ImportCommodityListActivity extends BaseListActivity<Commodity> {
    Factory factory;
    @BindView(R.id.choose_all)
    ImageView chooseAll;
    @BindView(R.id.goods_editText)
    EditText goodsEditText;

    /**
     * Import modes passed to the adapter. TYPE_REPLACE is used when the intent carries no
     * "INTEGER" extra.
     */
    public static final int TYPE_REPLACE = 1;
    public static final int TYPE_NOT_REPLACE = 2;
    private int importType;
    /**
     * Mirrors the select-all icon and is copied into the isChecked of every loaded commodity.
     */
    boolean isChooseAll = false;
    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        factory = (Factory) getIntent().getSerializableExtra("BEAN");
        importType = getIntent().getIntExtra("INTEGER",TYPE_REPLACE);
        return super.initIntent(savedInstanceState);
    }

    @Override
    public BaseRecyeViewAdapter<Commodity> getAdapter() {
        // Built once and cached in the base class's adapter field; later calls return the same
        // instance.
        if (adapter == null) {
            adapter = new FactoryCommodityAdapter(activity, new ArrayList<Commodity>(), R.layout.item_facotry_commodity);
            ((FactoryCommodityAdapter)adapter).setImportType(importType);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
                @Override
                public void onItemClick(View view, final Commodity data) {
                    HashMap<String, String> map = new HashMap<>();
                    // Tapping a row first fetches the full commodity by its id, and only then
                    // opens the detail screen with the server's copy.
                    map.put("id", data.getValue().toString());
                    FactoryApiExecute.getInstance().getFactoryCommodityContent(new ProgressSubscriber<Commodity>(activity, view) {
                        @Override
                        public void onNext(Commodity data) {
                            ActivityUtils.CommodityDetailActivity(activity, data);
                        }
                    }, map);
                }
            });
        }
        return adapter;
    }

    @Override
    public void getList(int pagecount, int index) {
        Map<String, String> map = new HashMap<>();
        map.put("listRows", pagecount + "");
        // listRows is the page size and firstRow the start offset that the base class passes in.
        map.put("firstRow", index + "");
        // The name filter is sent only when the search box has text, so an empty box lists all of
        // this manufacturer's commodities.
        if(!TextUtils.isEmpty(goodsEditText.getText())){
            map.put("name",goodsEditText.getText().toString());
        }
        map.put("factory",factory.getValue()+"");
        FactoryApiExecute.getInstance().getFactoryCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> data) {
                refreshAndLoadUtil.loadSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshAndLoadUtil.loadFailer();
            }
        }, map);
    }
    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("商品新增");
        goodsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the pending message before posting a new one makes this a debounce.
                // Typing "abc" quickly gives a single refresh, one second after the last key.
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100,1000);
            }
        });
    }
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message triggers a list refresh; only message 100 is ever sent.
            refreshAndLoadUtil.refresh();
        }
    };

    @Override
    protected int initPageLayoutID() {
        return R.layout.activty_factory_import_commodity_list;
    }


    @OnClick(R.id.choose_all)
    public void onViewClicked() {
        // The icon's tag holds its state: "2" means not selected, so a click moves it to "1"
        // (selected), and the next click moves it back. The tag must already be set before the
        // first click.
        if(chooseAll.getTag().equals("2")){
            isChooseAll = true;
            chooseAll.setTag("1");
            chooseAll.setImageResource(R.mipmap.ic_xuanze_orange);
        }else {
            isChooseAll = false;
            chooseAll.setTag("2");
            chooseAll.setImageResource(R.mipmap.ic_weixuanze);
        }

        // Only rows already loaded are changed; pages loaded afterwards keep their own isChecked
        // values.
        for(Commodity d:adapter.getList()){
            d.isChecked = isChooseAll;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(100);
        super.onDestroy();
    }
}
