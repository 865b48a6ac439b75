/*
 * Edits the commission price ranges of one commodity within a salary template. initIntent pulls
 * the template and commodity beans from the bundle, and initPageView shows the commodity and fills
 * the RangeView with either its stored ranges or three blank defaults. Save turns the rows into a
 * JSON array sent with commodity_price 1. On success the same rows are written back into the
 * commodity, a GoodsFragmentRefreshEvent carries it to listeners, and the screen closes.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.SalaryTempRangViewData;
import com.cloud.sale.event.GoodsFragmentRefreshEvent;
import com.cloud.sale.view.RangeView;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//商品提成价格区间设置
public class CommodityRangePriceSetActivity extends BaseSubActivity
{
    @BindView(R.id.commodity_iv)
    CircleImageView commodityIv;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_count)
    TextView commodityCount;
    @BindView(R.id.commodity_status)
    TextView commodityStatus;
    @BindView(R.id.commodity_value)
    TextView commodityValue;
    @BindView(R.id.rangeView)
    RangeView rangeView;
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.bottom_line)
    View bottom_line;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // initPageView dereferences commodity, so both keys must be present in this bundle before
        // the page is built.
        gongZiSet = (GongZiSet) savedInstanceState.getSerializable("BEAN");
        commodity = (Commodity) savedInstanceState.getSerializable("BEAN1");
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("工资设置");
        BitmapUtil.loadBitmap(activity, commodity.getImg(), commodityIv);
        // A non-empty taste is appended in parentheses; for example, name Cola with taste Lemon
        // shows as Cola(Lemon).
        commodityName.setText(commodity.getName() + (TextUtils.isEmpty(commodity.getTaste_name()) ? "" : "(" + commodity.getTaste_name() + ")"));
        commodityCount.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the status view's space in the row, while bottom_line below is removed
        // from layout entirely with GONE.
        commodityStatus.setVisibility(View.INVISIBLE);
        commodityValue.setVisibility(View.VISIBLE);

        commodityCount.setText(commodity.getSize());
        bottom_line.setVisibility(View.GONE);
        RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell, commodity.getPrice())), commodityValue);


        if (commodity.getPrices().isEmpty() || commodity.getPrices().size() < 3)//后端返回的区间少于3个时，使用默认的三个区间
        {
            ArrayList<SalaryTempRangViewData> list = new ArrayList<>();
            // Defaults: the first row starts at 0 and the last ends at 99999999. The middle row
            // and the inner edges stay blank for the user to fill.
            GongZiSet.SalaryTempCommodityMoney money = new GongZiSet.SalaryTempCommodityMoney();
            money.setMin_money("0");
            list.add(money);
            list.add(new GongZiSet.SalaryTempCommodityMoney());
            GongZiSet.SalaryTempCommodityMoney money1 = new GongZiSet.SalaryTempCommodityMoney();
            money1.setMax_money("99999999");
            list.add(money1);
            rangeView.setList(list);
        } else//使用后端返回的区间
        {
            ArrayList<SalaryTempRangViewData> list = new ArrayList<>();
            for (GongZiSet.SalaryTempCommodityMoney money : commodity.getPrices())
            {
                list.add(money);
            }
            rangeView.setList(list);
        }
    }

    Commodity commodity;
    GongZiSet gongZiSet;


    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Save needs at least two rows, since the first row reads list.get(1) and the last
                // reads list.get(size - 2).
                final ArrayList<SalaryTempRangViewData> list = rangeView.getList();
                if (list == null) {
                    return;
                }
                JSONArray jsonArray = new JSONArray();

                // The first row's own minimum is not sent: it always goes out as 0 up to the next
                // row's minimum. With a middle row of 10 to 20, the payload becomes 0 to 10, then
                // 10 to 20 from the loop, then 20 to 99999999.
                SalaryTempRangViewData data = list.get(0);
                JSONObject o = new JSONObject();
                try {
                    o.put("commodity", commodity.getValue().toString());
                    o.put("min_price", 0 + "");
                    o.put("max_price", list.get(1).getMin());
                    o.put("money", data.getRatio());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(o);

                // Middle rows, indices 1 to size - 2, send their own bounds; with three rows this
                // loop runs once.
                for (int i = 1; i < list.size() - 1; i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("commodity", commodity.getValue().toString());//商品code
                        jsonObject.put("min_price", list.get(i).getMin());
                        jsonObject.put("max_price", list.get(i).getMax());
                        jsonObject.put("money", list.get(i).getRatio());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }

                SalaryTempRangViewData data1 = list.get(list.size() - 1);
                JSONObject o1 = new JSONObject();
                try {
                    o1.put("commodity", commodity.getValue().toString());
                    // The last row starts where the second-to-last ends and is capped at 99999999,
                    // so its own stored bounds are not sent.
                    o1.put("min_price", list.get(list.size() - 2).getMax());
                    o1.put("max_price", 99999999 + "");
                    o1.put("money", data1.getRatio());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray.put(o1);

                Map<String, String> maps = new HashMap<>();
                maps.put("salary_id", gongZiSet.getId());
                maps.put("commodity_price", "1");//1 按区间 2固定值  展示在价格区间设置页，即设置为区间价格
                maps.put("commoditys", jsonArray.toString());
                CompanyApiExecute.getInstance().updateCommoditys(new NoProgressSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        // Casting back to SalaryTempCommodityMoney assumes rangeView returns the
                        // same bean type it was given in initPageView.
                        ArrayList<GongZiSet.SalaryTempCommodityMoney> tempList=new ArrayList<>();
                        for (SalaryTempRangViewData data1 : list) {
                            tempList.add((GongZiSet.SalaryTempCommodityMoney) data1);
                        }
                        //第一个区间的最大值取第二个区间的最小值，最后一个区间的最小值取倒数第二个区间的最大值
                        tempList.get(0).setMax_price(tempList.get(1).getMin_price());
                        tempList.get(tempList.size()-1).setMin_price(tempList.get(tempList.size()-2).getMax_price());
                        commodity.setPrices(tempList);
                        // The updated commodity travels inside the event, so listeners receive the
                        // saved ranges directly from it.
                        EventBus.getDefault().post(new GoodsFragmentRefreshEvent(commodity));
                        toastAndFinifh("保存成功");
                    }
                }, maps);
                break;
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_commodity_range_price_set;
    }
}
