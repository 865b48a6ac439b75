/*
 * Hosts a goods list for one salary template and a switch choosing between range-based and
 * fixed-price commission for commodities. The template bean and an int travel through the fragment
 * arguments; initData unpacks them, and initAllMembersView needs the bean in place to configure
 * the embedded GoodsFragment and the switch. Flipping the switch asks for confirmation, then sends
 * the new commodity_price to the server and broadcasts a sync event on success. changeView keeps
 * the hint text and the goods list sub type in step with the switch.
 */
package com.cloud.sale.activity.set.salary_template.template_fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.event.SyncSalaryTemplateEvent;
import com.cloud.sale.fragment.GoodsFragment;
import com.cloud.sale.util.DialogHelper1;
import com.kyleduo.switchbutton.SwitchButton;
import com.belnovo.baselib.base.BaseV4Fragment;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CommodityListFragment extends BaseV4Fragment
{
    @BindView(R.id.back)
    TextView back;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.toggle)
    SwitchButton toggle;
    @BindView(R.id.toggleHint)
    TextView toggleHint;
    @BindView(R.id.content)
    LinearLayout content;

    private int type;

    /**
     * Packs the int and the template bean into the arguments bundle under "INTEGER" and "BEAN",
     * the keys initData reads back.
     */
    public static CommodityListFragment getInsatnce(int type, GongZiSet gongZiSet)
    {
        CommodityListFragment fragment = new CommodityListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("INTEGER", type);
        bundle.putSerializable("BEAN", gongZiSet);
        fragment.setArguments(bundle);
        return fragment;
    }

    private GoodsFragment goodsFragment;
    GongZiSet gongZiSet;

    @Override
    protected void initAllMembersView(View view, Bundle savedInstanceState)
    {
        goodsFragment = GoodsFragment.getInsatnce(36);
        // The sub type taken from commodity_price here is overwritten with 1 or 2 by the
        // changeView call below.
        goodsFragment.setSubType(gongZiSet.getCommodity_price());
        goodsFragment.setTemplateId(gongZiSet.getId());//设置模板id
        goodsFragment.setGongziSet(gongZiSet);
        toggle.setChecked(CoverUtil.coverInt2Boolean(gongZiSet.getCommodity_price()));
        changeView(toggle.isChecked());
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            // Kept in the listener so each dialog button can dismiss the dialog it belongs to.
            Dialog dialog;

            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Setting the switch back on cancel re-enters this method; comparing against the
                // stored commodity_price is what lets that reverted state pass without opening a
                // second dialog.
                if (gongZiSet.getCommodity_price() != CoverUtil.coverBoolean2int(isChecked))//如果切换了提成计算方案 就清除原来的单品提成
                {
                    dialog = DialogHelper1.showConfirmDialog(getActivity(), "提示", "请确认是否切换提成计算方案，如果切换以前的单品提成将清空，请慎重操作！", "确认", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // The view switches right away, but gongZiSet.commodity_price changes
                            // only once the server call reports success.
                            changeView(isChecked);

                            Map<String, String> maps = new HashMap<>();
                            maps.put("salary_id", gongZiSet.getId());
                            maps.put("commodity_price", CoverUtil.coverBoolean2int(isChecked) + "");
                            CompanyApiExecute.getInstance().updateCommoditys(new ProgressSubscriber<Void>(activity) {
                                @Override
                                public void onNext(Void result) {
                                    gongZiSet.setCommodity_price(CoverUtil.coverBoolean2int(isChecked));//是否开启商品价格
                                    EventBus.getDefault().post(new SyncSalaryTemplateEvent(gongZiSet.getId()));
                                }
                            }, maps);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            toggle.setChecked(!isChecked);
                        }
                    });
                }
            }
        });
        // The goods list is added after changeView has already run, so isAdded was still false
        // there and that first call only set the sub type without a refresh.
        getChildFragmentManager().beginTransaction().add(R.id.content, goodsFragment).show(goodsFragment).commitAllowingStateLoss();
    }

    /**
     * Maps the switch to the list's sub type: on gives 1 (price ranges) and off gives 2 (fixed
     * price). The list reloads only once it is attached.
     */
    private void changeView(boolean isOpen) {
        if (isOpen) {
            toggleHint.setText("按售价区间计算");
            goodsFragment.setSubType(1);
            if (goodsFragment.isAdded()) {
                goodsFragment.refreshAndLoadUtil.refresh();
            }
        } else {
            toggleHint.setText("固定售价");
            goodsFragment.setSubType(2);
            if (goodsFragment.isAdded()) {
                goodsFragment.refreshAndLoadUtil.refresh();
            }
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_salary_template_commodity_list;
    }

    @Override
    protected void initData() {
        super.initData();
        gongZiSet = (GongZiSet) getArguments().getSerializable("BEAN");
        type = getArguments().getInt("INTEGER");
    }

    @OnClick({R.id.back, R.id.save})
    public void onClick(View view) {
        // Both buttons only close the host activity; switch changes are sent as they happen, so
        // save has nothing left to submit.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
            case R.id.save:
                getActivity().finish();
                break;
        }
    }

}
