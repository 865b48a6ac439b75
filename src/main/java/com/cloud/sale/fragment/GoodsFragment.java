/*
 * Shows a paged list of commodities whose behaviour is set by an integer type fixed at creation.
 * The type picks which header rows show, which row layout the adapter uses, which server query
 * getList sends, and what a tap on a row or on a row's sub-view does. Filters (category, brand,
 * search text, time picker, warehouse, customer and the other setters) are read into a fresh
 * parameter map each time getList runs, so they take effect only on the next load. Picks collect
 * in the public commodities list, and most changes to it post ChooseCommodityChangeEvent.
 * checkCheckedStatus rebuilds the row ticks from that list after a page loads, and a scanned code
 * reuses getList with a Runnable that sends the first match through the same tap handlers.
 */
package com.cloud.sale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.adapter.CommodityAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.api.staff.StaffApiExecute;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.bean.Category;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.event.BrandChangeEvent;
import com.cloud.sale.event.CategoryChangeEvent;
import com.cloud.sale.event.ChooseChangeBackCommoditySuccessEvent;
import com.cloud.sale.event.ChooseCommodityChangeEvent;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.GetCommoditySumParamChangeEvent;
import com.cloud.sale.event.GoodsFragmentRefreshEvent;
import com.cloud.sale.event.GotoSellBillPageForHuanHuoEvent;
import com.cloud.sale.event.SellBillHuanCommodityChooseFinishEvent;
import com.cloud.sale.event.VoiceDictationSuccessEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.ParamUtil;
import com.cloud.sale.view.record.DefaultRecordButtonContrller;
import com.cloud.sale.view.record.RecordButtonLayout;
import com.cloud.sale.window.CategaryWindow;
import com.cloud.sale.window.ChooseBrandWindow;
import com.cloud.sale.window.DinghuoCommodityWindow;
import com.cloud.sale.window.DinghuoCommodityWindowV2;
import com.cloud.sale.window.EnterwarehouseWindow;
import com.cloud.sale.window.HuanCommodityWindow;
import com.cloud.sale.window.PandianWindow;
import com.cloud.sale.window.SalaryTemplateCommdityEditWindow;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseListFragment;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class GoodsFragment extends BaseListFragment<Commodity> {


    /**
     * Debounces the search box: each edit removes any pending message 100 and posts a new one a
     * second later, so only the last edit in a quick burst reaches onViewRefresh. Any message this
     * handler receives, whatever its what value, triggers a refresh. onDestroy removes pending
     * 100s so that no refresh runs after the fragment is gone.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            onViewRefresh();
        }
    };

    /**
     * The type goes into a plain field rather than into fragment arguments. Every later branch in
     * this class reads that field.
     */
    public static GoodsFragment getInsatnce(int type) {
        GoodsFragment goodsFragment = new GoodsFragment();
        goodsFragment.type = type;
        return goodsFragment;
    }

    /**
     * Presets the warehouse shown in the warehouse row and sent as warehouse_id by the
     * warehouse-bound queries. initAllMembersView may still replace it with the user's first
     * warehouse for the role-locked types.
     */
    public static GoodsFragment getInsatnce(int type, Warehouse warehouse) {
        GoodsFragment goodsFragment = new GoodsFragment();
        goodsFragment.type = type;
        goodsFragment.warehouse = warehouse;
        return goodsFragment;
    }

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public Warehouse getEnterWarehouse() {
        return enterWarehouse;
    }

    /**
     * For types 16 and 23, changing the warehouse empties the pick list and posts the change
     * event, so picks made against the old warehouse do not carry over. The label is written only
     * when views are bound, and the call always ends with a reload. The argument must be non-null
     * whenever the label view exists, because getName is called on it.
     */
    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
        if (type==16||type==23){
            commodities.clear();
            EventBus.getDefault().post(new ChooseCommodityChangeEvent());
        }
        if (goodsWarehouseName!=null){
            goodsWarehouseName.setText(warehouse.getName());
        }
        onViewRefresh();
    }

    @BindView(R.id.warehouse_title)
    TextView warehouse_title;
    @BindView(R.id.enter_warehouse_ll)
    LinearLayout enter_warehouse_ll;
    @BindView(R.id.enter_warehouse_title)
    TextView enter_warehouse_title;
    @BindView(R.id.enter_warehouse_name)
    TextView enter_warehouse_name;
    @BindView(R.id.goods_warehouse_ll)
    LinearLayout goodsWarehouseLl;
    @BindView(R.id.goods_categary)
    TextView goodsCategary;
    @BindView(R.id.goods_brand)
    TextView goodsBrand;
    /**
     * Set by CategoryChangeEvent and BrandChangeEvent. In getList, getCommonParams and
     * oneKeyReturn, a null value or an id of "1" adds no filter key.
     */
    private Category category;
    private Brand brand;
    @BindView(R.id.goods_editText)
    EditText goodsEditText;
    @BindView(R.id.goods_warehouse_name)
    TextView goodsWarehouseName;
    @BindView(R.id.speak)
    RecordButtonLayout speak;
    @BindView(R.id.voice_recognize)
    TextView voiceRecognize;

    @BindView(R.id.scanCode)
    LinearLayout scanCode;
    @BindView(R.id.chooseTime)
    ChooseTimeView chooseTime;
    /**
     * Picks made in this fragment, read by the host through this public field. An entry may be the
     * row object itself (the spec-view path for types other than 16, 18 and 49) or a new object
     * built by createNewCommodity or returned by a popup. Ticks, duplicate guards and removals use
     * indexOf, contains and remove, so matching a row to its pick rests on Commodity.equals.
     */
    public ArrayList<Commodity> commodities = new ArrayList<>();
    private Warehouse warehouse;
    private Warehouse enterWarehouse;
    /**
     * Mode code chosen by the factory. The default 0 falls into the generic toggle branch of the
     * row click handler and matches no query branch in getList, so nothing is fetched for it.
     */
    private int type = 0;
    private Customer customer;
    private String changeLogId;
    private String templateId;
    /**
     * Secondary mode. For types 2 and 29, 100 selects the inventory-list layout, and values above
     * 100 send type = subType − 100. 105 selects the return layout and makes checkCheckedStatus
     * tick rows by changeCommodoty. 106 picks the change query for types 44 and 45. For type 36 it
     * is sent as type, and the value 2 opens the salary template editor on a tap.
     */
    private int subType;
    private String orderId;
    private Factory factory;
    private GongZiSet gongZiSet;
    /**
     * The item to be taken back in the type 44/45 exchange flow. When it is null, the exchange
     * pairs the tapped row with a copy of itself. isSameTypeInHuan is copied onto each exchange
     * item as isSameType.
     */
    private Commodity huanHuiCommodity;
    private boolean isSameTypeInHuan;


    /**
     * Parameter map of the latest first-page load for types 2 and 29. It is the same map object
     * sent with that request, so readers see exactly the filters and paging of that query.
     */
    private HashMap<String, String> currentGetCommoditySumParam;

    public HashMap<String, String> getCurrentGetCommoditySumParam() {
        return currentGetCommoditySumParam;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragmrnt_goods;
    }

    /**
     * Header setup runs in a fixed order, and later steps override earlier ones. Type 12 shows
     * both warehouse rows with out and in titles, and types 23 and 26 show the warehouse row. For
     * the listed group, a role-locked user gets the first own warehouse and a hidden row;
     * otherwise the row shows, except for types 13 and 11. Types 17, 49 and 44 are then hidden
     * again. So type 49 with a non-locked user is shown in the group step and hidden right after.
     */
    @Override
    protected void initAllMembersView(View rootView, Bundle savedInstanceState) {
        super.initAllMembersView(rootView, savedInstanceState);
        // Gives the voice button its record controller. The voice_recognize click only toggles
        // this button's visibility.
        speak.setRecordButtonListener(new DefaultRecordButtonContrller(getActivity()));
        isVisible = true;
        if (type == 12) {
            goodsWarehouseLl.setVisibility(View.VISIBLE);
            enter_warehouse_ll.setVisibility(View.VISIBLE);
            // The two titles read "transfer-out warehouse" and "transfer-in warehouse"; the out
            // warehouse is the warehouse field and the in warehouse is enterWarehouse.
            warehouse_title.setText("调出仓库");
            enter_warehouse_title.setText("调入仓库");
        }

        if (type == 23 || type == 26) {
            goodsWarehouseLl.setVisibility(View.VISIBLE);
        }


        if (type == 29 || type == 13 || type == 2 || type == 11 || type == 16 || type == 45 || type == 18 || type == 49) {
            // The salesman role checks, or type 18 for a boss or assistant who has at least one
            // warehouse, fix the warehouse to the user's first one, and the picker row stays
            // hidden. The salesman roles reach get(0) with no emptiness check, so they need at
            // least one warehouse.
            if(YunXiaoBaoApplication.isSaleMan_Run()||YunXiaoBaoApplication.isSaleMan_Send()||YunXiaoBaoApplication.isSaleMan_Car() || (type==18&&(YunXiaoBaoApplication.isBoss() || YunXiaoBaoApplication.isAssistant())&&!CollectionsUtil.isEmpty(YunXiaoBaoApplication.getUser_2().getWarehouse()))){
                warehouse=YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
            }else {
                // Without a locked warehouse, types 13 and 11 still keep the row hidden. The other
                // types in the group show it so the user can pick.
                if (type!=13&&type!=11){
                    goodsWarehouseLl.setVisibility(View.VISIBLE);
                }
            }
        }

        // Comes after the role block so that these types end up hidden whatever it did.
        if (type == 17||type==49||type==44){
            goodsWarehouseLl.setVisibility(View.GONE);
        }


        // The scan entry shows only for these types. Scans come back through onScanCodeResult, and
        // doWhenItemClick routes them per type.
        if (type == 16 || type == 18 || type == 28 || type == 22 || type == 45 || type == 27 || type == 19
                || type == 49 || type == 17 || type == 44 || type == 9 || type == 26 || type == 23 || type == 11
                || type == 12 || type == 13 || type == 31 || type == 35 || type == 34 || type == 32 || type == 33
                || type == 42) {
            scanCode.setVisibility(View.VISIBLE);
        }else {
            scanCode.setVisibility(View.GONE);
        }
        // Type 1 lists one factory's goods and offers no category or brand filter. Its query still
        // sends any category or brand already set.
        if (type==1){
            goodsCategary.setVisibility(View.GONE);
            goodsBrand.setVisibility(View.GONE);
        }
        // Type 36 turns off pull-to-refresh and overscroll, so its list reloads only through
        // events and setters that call a refresh.
        if(type == 36){
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableOverScroll(false);
            refreshLayout.setNestedScrollingEnabled(false);
        }

        // Shows a warehouse preset by the factory or forced by the role block above.
        if (warehouse != null) {
            goodsWarehouseName.setText(warehouse.getName());
        }


        goodsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Removing before posting keeps at most one pending refresh. For example, typing three
            // letters within a second queues a single refresh one second after the third letter.
            @Override
            public void afterTextChanged(Editable editable) {
                // 输入停止1秒后再刷新列表
                handler.removeMessages(100);
                handler.sendEmptyMessageDelayed(100,1000);
            }
        });

    }

    /**
     * Chooses the row layout from type, refined by subType for types 2/29 and for 22/44/45/19/28.
     * Types in no list, such as 1, 6 or 7, use item_commodity. The result is read only when the
     * adapter is first built, so a later setSubType does not change the layout.
     */
    private int getItemLayoutId() {
        int layoutId = R.layout.item_commodity;
        if (type == 2 || type == 29) {
            if (subType==100){
                layoutId=R.layout.item_commodity_in_kucunqindan;
            }else {
                layoutId=R.layout.item_commodity_new;
            }
        } else if (type == 42 || type == 52 || type == 11 || type == 34) {
            layoutId = R.layout.item_commodity_new;
        } else if (type == 49 || type == 13 || type == 16 || type == 18 || type == 35) {
            layoutId = R.layout.item_commodity_in_kucunqindan;
        } else if (type == 22 || type == 44 || type == 45 || type == 19 || type == 28) {
            if (subType == 105) {
                layoutId = R.layout.item_commodity_new_tuihuo;
            } else {
                layoutId = R.layout.item_commodity_new;
            }
        } else if (type == 23 || type == 12 || type == 26 || type == 32 || type == 33) {
            layoutId = R.layout.item_commodity_with_2cnt;
        } else if (type == 17 || type == 27) {
            layoutId = R.layout.item_commodity_new_tuihuo;
        }
        return layoutId;
    }

    /**
     * Builds the adapter once and caches it, copying subType only when positive; setSubType
     * forwards later values. It wires two handlers: one for taps on a row's sub-view, and one for
     * whole-row taps. The row handler is not installed for types 2 and 29, so their rows react
     * only to the sub-view listener.
     */
    @Override
    protected BaseRecyeViewAdapter<Commodity> getAdapter() {
        if (null != adapter)
            return adapter;
        adapter = new CommodityAdapter(activity, new ArrayList<Commodity>(), getItemLayoutId(),type);
        if (subType>0){
            ((CommodityAdapter)adapter).setSubType(subType);
        }
        ((CommodityAdapter) adapter).setOnSpeciViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped sub-view carries the row's commodity under tag_obj and a string tag
                // under tag_obj1. The tag is passed to the unit and price handling and to the
                // popup; doWhenItemClick sends "1" for scans.
                final Commodity commodity = (Commodity) v.getTag(R.id.tag_obj);
                String tag = v.getTag(R.id.tag_obj1).toString();
                // These types work on a fresh copy whose units and prices come from the tag. The
                // row is ticked only after the popup returns a valid pick.
                if (type == 16||type==18||type==49) {
                    Commodity commodity1 = commodity.createNewCommodity();
                    commodity1.isCreateBack = false;
                    commodity1.handleUintByCommodity(tag);
                    commodity1.handlePriceByCommodity(tag,commodity);
                    DinghuoCommodityWindowV2.show(activity, commodity1, type,tag, new ActionCallBack<Commodity>() {
                        @Override
                        public void success(Commodity data) {
                            if (type == 16||type==18||type==49) {
                                // countCheck is given the current picks. When it fails, the user
                                // is told that the listed quantity exceeds total stock, and
                                // nothing is added.
                                if (!data.countCheck(commodities)) {
                                    Toast.makeText(activity, data.getName() + "在清单中的数量已超出总库存", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                            // A pick is a duplicate when value, commodity_type and sell_type match
                            // and the taste ids are equal or both null. For example, the same
                            // product twice with no taste and the same types is refused, while a
                            // different sell_type adds a second entry.
                            for (Commodity commodity2 : commodities) {
                                if (commodity2.getValue().equals(data.getValue()) && commodity2.commodity_type.equals(data.commodity_type) && commodity2.getSell_type().equals(data.getSell_type())) {
                                    if (commodity2.getTaste_id() != null && commodity2.getTaste_id().equals(data.getTaste_id()) || commodity2.getTaste_id() == null && data.getTaste_id() == null) {//有taste的通过taste进行判断
                                        ToastUtils.showErrorToast("列表中已经存在同类型或者同口味的商品了");
                                        return;
                                    }
                                }
                            }

                            // The popup's copy is what is stored; the row object only gets the
                            // tick.
                            commodities.add(data);
                            commodity.isChecked = true;
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                        }

                        @Override
                        public void fail() {
                        }
                    });
                } else if (type != 2 && type != 29) {
                    Commodity commodity1 = commodity.createNewCommodity();
                    commodity1.setNear_price(commodity.getNear_price());
                    commodity1.setBreak_price(commodity.getBreak_price());
                    commodity1.setPast_price(commodity.getPast_price());
                    commodity1.setPrice(commodity.getPrice());
                    commodity1.isCreateBack = false;
                    commodity1.handleUintByCommodity(tag);
                    EnterwarehouseWindow.show(activity, commodity1, type,tag, new ActionCallBack<Commodity>() {
                        @Override
                        public void success(Commodity data) {
                            // Here the row itself goes into commodities, once, and each accepted
                            // entry is stored in the row's checkedList, grouping picks per row.
                            // The row is ticked and listed before the duplicate check, so a
                            // refused repeat leaves the row selected through its earlier entries.
                            commodity.isChecked = true;
                            adapter.notifyDataSetChanged();
                            LogUtil.info("商品价格:" + data.getPrice());
                            if (commodity.checkedList == null) {
                                commodity.checkedList = new ArrayList<Commodity>();
                            }
                            if (commodities.indexOf(commodity) == -1) {
                                commodities.add(commodity);
                                EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                            }
                            // Within one row, a repeat of the same value and commodity_type is
                            // refused; a different commodity_type on the same product is kept.
                            for (Commodity commodity2 : commodity.checkedList) {
                                if (commodity2.getValue().equals(data.getValue()) && commodity2.commodity_type.equals(data.commodity_type)) {
                                    ToastUtils.showErrorToast("您已经选择过该商品的这个类型了");
                                    return;
                                }
                            }
                            commodity.checkedList.add(data);
                        }

                        @Override
                        public void fail() {

                        }
                    });
                }
            }
        });

        if (type != 2 && type != 29) {
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<Commodity>() {
                @Override
                public void onItemClick(View v, Commodity commodity) {
                    // Also guards scan-driven calls, since doWhenItemClick enters through this
                    // listener.
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }

                    if (type == 6) {
                        // If SingleCommodityCountActivity is already in the stack, the pick is
                        // returned to it as a result under "BEAN" and this screen finishes.
                        // Otherwise a new one is opened.
                        if (AppMgr.contais("SingleCommodityCountActivity")){
                            Intent intent = new Intent();
                            intent.putExtra("BEAN",commodity);
                            getActivity().setResult(Activity.RESULT_OK,intent);
                            getActivity().finish();
                        }else {
                            ActivityUtils.SingleCommodityCountActivity(activity, commodity);
                        }

                    } else if (type == 7) {//编辑商品
                        // The list row is not passed to the editor; full details are fetched by id
                        // first, and the editor opens only on success. Type 54 does the same with
                        // the staff id added.
                        HashMap<String, String> param = new HashMap<>();
                        param.put("id", commodity.getValue().toString());
                        CommodityApiExecute.getInstance().getCommodityContent(new ProgressSubscriber<Commodity>(activity) {
                            @Override
                            public void onNext(Commodity s) {
                                ActivityUtils.CommodityAdAndEditActivity(activity, s);
                            }
                        }, param);
                    }else if (type == 54) {
                        HashMap<String, String> param = new HashMap<>();
                        param.put("id", commodity.getValue().toString());
                        param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
                        CommodityApiExecute.getInstance().getStaffCommodityContent(new ProgressSubscriber<Commodity>(activity) {
                            @Override
                            public void onNext(Commodity s) {
                                ActivityUtils.CommodityAdAndEditActivity(activity, s);
                            }
                        }, param);
                    } else if (type == 8) {//特价商品
                        ActivityUtils.SpecialPriceActivity(activity, commodity);
                    } else if (type == 51) {
                        ActivityUtils.CommodityShareInfoActivity(activity, commodity);
                    } else if (type == 52) {
                        ActivityUtils.WCCommodityEditActivity(getActivity(), commodity);
                    } else if (type == 11 || type == 34) {
                        // Types 11 and 34 toggle. Unticking removes by equals and posts the
                        // change; ticking adds only what PandianWindow returns, and the tick flips
                        // only on success.
                        if (commodity.isChecked) {
                            commodities.remove(commodity);
                            commodity.isChecked = !commodity.isChecked;
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                        } else {
                            PandianWindow.show(activity, commodity, type, new ActionCallBack<Commodity>() {
                                @Override
                                public void success(Commodity data) {
                                    commodities.add(data);
                                    commodity.isChecked = !commodity.isChecked;
                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                                }

                                @Override
                                public void fail() {

                                }
                            });
                        }
                    } else if (type == 1) {
                        DinghuoCommodityWindowV2.show(activity, commodity, type,"",new ActionCallBack<Commodity>() {
                            @Override
                            public void success(Commodity data) {
                                // Type 1 treats a pick as a duplicate on value and taste alone;
                                // commodity_type and sell_type are not compared.
                                for (Commodity commodity2 : commodities) {
                                    if (commodity2.getValue().equals(data.getValue())) {
                                        if (commodity2.getTaste_id() != null && commodity2.getTaste_id().equals(data.getTaste_id()) || commodity2.getTaste_id() == null && data.getTaste_id() == null) {//有taste的通过taste进行判断
                                            ToastUtils.showErrorToast("列表中已经存在同类型或者同口味的商品了");
                                            return;
                                        }
                                    }
                                }
                                commodities.add(data);
                                commodity.isChecked = true;
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    } else if (type == 9 || type == 31) {
                        // Same toggle as types 11 and 34, but through the warehouse-entry popup
                        // with tag "1".
                        if (commodity.isChecked) {
                            commodities.remove(commodity);
                            commodity.isChecked = !commodity.isChecked;
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                        } else {
                            EnterwarehouseWindow.show(activity, commodity, type,"1", new ActionCallBack<Commodity>() {
                                @Override
                                public void success(Commodity data) {
                                    commodities.add(data);
                                    commodity.isChecked = !commodity.isChecked;
                                    adapter.notifyDataSetChanged();
                                    EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                                }

                                @Override
                                public void fail() {

                                }
                            });
                        }
                    } else if (type == 12 || type == 13 || type == 23 || type == 26 || type == 32 || type == 33
                            || type == 35 || type == 16 || type == 18 || type == 49) {
                        // 这些类型不响应整行点击
                    } else if (type == 15 || type == 14) {

                        DinghuoCommodityWindow.show(activity, commodity, type, new ActionCallBack<Commodity>() {
                            @Override
                            public void success(Commodity data) {
                                // checkSellType is given the current picks; a failed check means
                                // the same sell type is already listed and nothing is added.
                                if (!data.checkSellType(commodities)) {
                                    Toast.makeText(activity, data.getName() + "在清单中已存在相同销售类型", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                commodities.add(data);
                                commodity.isChecked = true;
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    } else if (type == 17 || type == 19 || type == 22 || type == 27 || type == 28) {
                        DinghuoCommodityWindowV2.show(activity, commodity, type,"", new ActionCallBack<Commodity>() {
                            @Override
                            public void success(Commodity data) {
                                for (Commodity commodity2 : commodities) {
                                    // For these types, back_type takes the place of commodity_type
                                    // in the duplicate rule. Taste is matched the same way as
                                    // above.
                                    if (commodity2.getValue().equals(data.getValue()) && commodity2.getBack_type().equals(data.getBack_type()) && commodity2.getSell_type().equals(data.getSell_type())) {
                                        if (commodity2.getTaste_id() != null && commodity2.getTaste_id().equals(data.getTaste_id()) || commodity2.getTaste_id() == null && data.getTaste_id() == null) {//有taste的通过taste进行判断
                                            Toast.makeText(activity, "列表中已经存在同类型或者同口味的商品了", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }
                                }
                                commodity.isChecked = true;
                                adapter.notifyDataSetChanged();
                                // The stored pick is stamped with whole seconds since the epoch,
                                // for example 5432 ms gives "5".
                                data.setProduction_time("" + System.currentTimeMillis() / 1000);
                                commodities.add(data);
                                EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    } else if (type == 42) {
                        // Type 42 uses the V2 popup with tag "1" and the same sell-type check as
                        // types 14 and 15.
                        DinghuoCommodityWindowV2.show(activity, commodity, type,"1", new ActionCallBack<Commodity>() {
                            @Override
                            public void success(Commodity data) {
                                if (!data.checkSellType(commodities)) {
                                    Toast.makeText(activity, data.getName() + "在清单中已存在相同销售类型", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                commodities.add(data);
                                commodity.isChecked = true;
                                adapter.notifyDataSetChanged();
                                EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    } else if (type == 36) {
                        // Type 36 edits instead of picking. subType 2 opens the template editor
                        // for templateId, and any other subType opens range-price setup with the
                        // GongZiSet from setGongziSet.
                        if (subType == 2) {
                            SalaryTemplateCommdityEditWindow.show(activity, templateId, commodity);
                        } else {
                            ActivityUtils.CommodityRangePriceSetActivity(getActivity(), gongZiSet, commodity);
                        }
                    } else if (type == 44 || type == 45) {
                        if (subType == 105) {
                            // In return mode, the tapped row is posted as the chosen return item
                            // and nothing is added here.
                            EventBus.getDefault().post(new ChooseChangeBackCommoditySuccessEvent(commodity));
                        }else {
                            LogUtil.info("换回商品:" + (huanHuiCommodity == null ? "同类换货" : huanHuiCommodity.getName()));
                            LogUtil.info("兑换商品:" + commodity.getName());
                            LogUtil.info("已添加的换货商品列表:" + commodities.toString());
                            // Resets units on the row itself with an empty tag before copying, so
                            // the new item inherits those units.
                            commodity.handleUintByCommodity("");
                            // commodity1 is the item given out. Its changeCommodoty is the item
                            // taken back: a priced copy of the same row when no huanHuiCommodity
                            // was set, or that object otherwise.
                            final Commodity commodity1 = commodity.createNewCommodity();
                            commodity1.handlePriceByCommodity("1", commodity);
                            if (huanHuiCommodity == null) {
                                Commodity commodity2 = commodity.createNewCommodity();
                                commodity2.handlePriceByCommodity("1", commodity);
                                commodity1.changeCommodoty = commodity2;
                            } else {
                                // Prices are re-derived on the shared huanHuiCommodity in place,
                                // so the object passed to setHuanHuiComm is modified.
                                huanHuiCommodity.handlePriceByCommodity("1", huanHuiCommodity);
                                commodity1.changeCommodoty = huanHuiCommodity;
                            }
                            commodity1.changeCommodoty.setProduction_time("" + (System.currentTimeMillis() / 1000));

                            commodity1.isSameType = isSameTypeInHuan;
                            HuanCommodityWindow.show(activity, commodity1, type, new ActionCallBack<Commodity>() {
                                @Override
                                public void success(Commodity data) {
                                    // Type 45 adds the pair and posts the event with the tapped
                                    // row. Type 44 adds it and posts the whole pick list.
                                    if (type == 45) {
                                        commodities.add(data);
                                        EventBus.getDefault().post(new GotoSellBillPageForHuanHuoEvent(commodity));
                                    } else {
                                        LogUtil.info("LCZ-->", commodities.toString());
                                        commodities.add(data);
                                        EventBus.getDefault().post(new SellBillHuanCommodityChooseFinishEvent(commodities));
                                    }

                                }
                                @Override
                                public void fail() {

                                }
                            });
                        }
					}
					else {
                        // Default toggle. Unticking removes by equals; ticking adds a fresh copy
                        // only when an equal entry is not already listed. Either way the tick
                        // flips and the change event is posted.
                        if (commodity.isChecked) {
                            commodities.remove(commodity);
                            commodity.isChecked = !commodity.isChecked;
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                        } else {
                            if (!commodities.contains(commodity)){//包含了就不会进行后面的操作
                                Commodity commodity1=commodity.createNewCommodity();
                                commodities.add(commodity1);
                            }

                            commodity.isChecked = !commodity.isChecked;
                            adapter.notifyDataSetChanged();
                            EventBus.getDefault().post(new ChooseCommodityChangeEvent());
                        }
                    }
                }
            });
        }
        return adapter;
    }

    /**
     * Returns only the category, brand and name filters. It has no paging, warehouse or time
     * values, and it always uses "name" even for type 7. With no filters set the map is empty.
     */
    public HashMap<String, String> getCommonParams() {
        HashMap<String, String> param = new HashMap<>();
        if (category != null && !category.getId().equals("1")) {
            param.put("commodity_type", category.getId());
        }
        if (brand != null && !brand.getId().equals("1")) {
            param.put("brand_id", brand.getId());
        }

        if (!TextUtils.isEmpty(goodsEditText.getText())) {
            param.put("name", goodsEditText.getText().toString());
        }

        return param;
    }

    /**
     * A normal page load, with no little code and no scan callback.
     */
    @Override
    public void getList(int firstRow, int listRows) {

        getList(firstRow, listRows, null, null);
    }

    /**
     * The first match of the latest scan-mode response, or null when it had none. The scan
     * runnable reads it right after it is set.
     */
    private Commodity selectedCommodityWhenScanLittleCode;

    /**
     * Builds the paging and filter map, then sends one query chosen by type. With a runnable,
     * branches that support it store the first match and run the runnable without touching the
     * visible list. Branches for types 1, 2/29, 6/7/8/51, 52, 14/15, 36 and 54 ignore the runnable
     * and load normally. Branches that return early call loadFailer so the refresh state ends.
     */
    public void getList(int firstRow, int listRows, String littleCode, final Runnable runnable) {
        HashMap<String, String> param = new HashMap<>();
        param.put("firstRow", firstRow + "");
        param.put("listRows", listRows + "");
        //加入了小条码查商品
        if (!TextUtils.isEmpty(littleCode)) {
            param.put("little_code", littleCode);
        }

        if (category != null && !category.getId().equals("1")) {
            param.put("commodity_type", category.getId());
        }
        if (brand != null && !brand.getId().equals("1")) {
            param.put("brand_id", brand.getId());
        }

        if (!TextUtils.isEmpty(goodsEditText.getText())) {
            // Type 7 sends the search text as keyword, and every other type sends it as name.
            if (type == 7) {//编辑商品接口
                param.put("keyword", goodsEditText.getText().toString());
            } else {
                param.put("name", goodsEditText.getText().toString());
            }

        }


        // Adds whatever the time picker contributes to the map.
        ParamUtil.handleChooseTimeViewParam(chooseTime, param);
        if (type == 1) {
            // Type 1 reads factory with no null check, so setFactory must be called before the
            // first load.
            param.put("factory", factory.getValue().toString());
            CommodityApiExecute.getInstance().getFactoryCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    // For a boss, each item's price is replaced by its cost before display.
                    if (YunXiaoBaoApplication.isBoss()) {
                        for (Commodity commodity : s.getInfo()) {
                            commodity.setPrice(commodity.getCost());
                        }
                    }

                    refreshAndLoadUtil.loadSuccess(s);
                    checkCheckedStatus();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 2 || type == 29) {
            if (warehouse != null) {
				param.put("warehouse_id", "" + warehouse.getValue().toString());
			}
			// Example: subType 103 sends type "3", while 100 or 0 send no type key.
			if (subType-100>0){
                param.put("type",""+(subType-100));
            }
            WarehouseApiExecute.getInstance().getALLCommodity(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity : s.getInfo()) {
                        commodity.setSell_price();
                    }

                    refreshAndLoadUtil.loadSuccess(s);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 6 || type == 7 || type == 8 || type == 51) {
            param.put("company", YunXiaoBaoApplication.getUser_2().getCompany());
            CommodityApiExecute.getInstance().getList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    refreshAndLoadUtil.loadSuccess(s);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            },param);
        } else if (type == 9) {
            if (warehouse != null) {
                param.put("warehouse_id", "" + warehouse.getValue().toString());
            }
            CommodityApiExecute.getInstance().getIntoLogList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    // The three price fields are blanked for every item in one loop, and
                    // setSell_price() runs on every item in a second loop.
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price("");
                        commodity.setSet_price("");
                        commodity.setLast_price("");
                    }
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                    }

                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 13) {
            if (type == 12 && warehouse == null) {
                refreshAndLoadUtil.loadFailer();
                return;
            }
            // Unlike types that leave the key out, a missing warehouse here is sent as an empty
            // warehouse_id.
            if (warehouse != null) {
                param.put("warehouse_id", warehouse.getValue().toString());
            } else {
                param.put("warehouse_id", "");
            }
            CommodityApiExecute.getInstance().getWarehouseLogCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price("");
                        commodity.setSet_price("");
                        commodity.setLast_price("");
                    }
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                    }
                    ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + s.getSell_min());


                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);

        } else if (type == 12) {
            // Type 12 needs the out warehouse; without it the load fails at once. The in warehouse
            // is optional and goes as second_warehouse.
            if (type == 12 && warehouse == null) {
                refreshAndLoadUtil.loadFailer();
                return;
            }
            if (warehouse != null) {
                param.put("warehouse_id", warehouse.getValue().toString());
            } else {
                param.put("warehouse_id", "");
            }
            if (enterWarehouse != null) {
                param.put("second_warehouse", enterWarehouse.getValue().toString());
            }
            CommodityApiExecute.getInstance().getAllotCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price("");
                        commodity.setSet_price("");
                        commodity.setLast_price("");
                    }
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                    }
                    ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + s.getSell_min());


                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 26) {
            // Type 26 needs a picked warehouse, sent as second_warehouse, while warehouse_id is
            // the user's first warehouse; type 23 uses the reverse order.
            if (warehouse == null) {
                refreshAndLoadUtil.loadFailer();
                return;
            }
            param.put("warehouse_id", YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue().toString());
            param.put("second_warehouse", warehouse.getValue().toString());
            CommodityApiExecute.getInstance().getRetunCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price("");
                        commodity.setSet_price("");
                        commodity.setLast_price("");
                    }
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                    }
                    ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + s.getSell_min());


                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 11) {
            if (warehouse == null) {
                refreshAndLoadUtil.loadFailer();
            }
            // As for type 13, a missing warehouse is sent as an empty warehouse_id.
            if (warehouse != null) {
                param.put("warehouse_id", warehouse.getValue().toString());
            } else {
                param.put("warehouse_id", "");
            }
            CommodityApiExecute.getInstance().getCheckLogCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price("");
                        commodity.setSet_price("");
                        commodity.setLast_price("");
                    }
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                    }
                    ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + s.getSell_min());


                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 52) {
            // Type 52 sends only the common paging, filter and time values.
            CommodityApiExecute.getInstance().getWCList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    refreshAndLoadUtil.loadSuccess(s);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 15 || type == 14) {
            // Types 14 and 15 always send type "1" and the current user's staff id; the customer
            // is optional.
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            param.put("type","1");
            CommodityApiExecute.getInstance().getOrderCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity : s.getInfo()) {
                        commodity.setSell_price();
                    }
                    refreshAndLoadUtil.loadSuccess(s);
                    checkCheckedStatus();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 23) {
            // Type 23 needs a picked warehouse, which goes as warehouse_id, and the user's first
            // warehouse goes as second_warehouse.
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            if (warehouse == null) {
                refreshAndLoadUtil.loadFailer();
                return;
            }
            param.put("warehouse_id", warehouse.getValue().toString());
            param.put("second_warehouse", YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue().toString());
            CommodityApiExecute.getInstance().getNeedCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + s.getSell_min());
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price("");
                        commodity.setSet_price("");
                        commodity.setLast_price("");
                    }
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                    }

                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 16 || type == 49) {
            // Types 16 and 49 need a warehouse, and the load fails without one.
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            if (warehouse == null) {
                refreshAndLoadUtil.loadFailer();
                return;
            }
            param.put("warehouse_id", warehouse.getValue().toString());
            CommodityApiExecute.getInstance().getSellWarehouseCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + s.getSell_min());

                    for (Commodity commodity : s.getInfo()) {
                        commodity.setSell_price();
                    }
                    if (runnable != null) {
                        selectedCommodityWhenScanLittleCode = s.getInfo().size() > 0 ? s.getInfo().get(0) : null;
                        runnable.run();
                    } else {
                        refreshAndLoadUtil.loadSuccess(s);

                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 18) {
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            // Type 18 queries the warehouse field, which holds the user's first warehouse for
            // locked users and the picked one otherwise.
            if (warehouse == null) {
                refreshAndLoadUtil.loadFailer();
                return;
            }
            param.put("warehouse_id", warehouse.getValue().toString());
            CommodityApiExecute.getInstance().getSellWarehouseCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    ILiveLog.d("负库存销售", "type=" + type + "  sell_min=" + s.getSell_min());

                    for (Commodity commodity : s.getInfo()) {
                        commodity.setSell_price();
                    }

                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 19) {
            // Type 19 sends no warehouse, only the optional customer and the staff id.
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            CommodityApiExecute.getInstance().getOweCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                    }

                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 17 || type == 27) {
            // Types 17 and 27 send the warehouse only when one is set.
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            if(warehouse != null) {
                param.put("warehouse_id", "" + warehouse.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            CommodityApiExecute.getInstance().getBackCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity : s.getInfo()) {
                        commodity.setSell_price();
                    }

                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 44 || type == 45) {
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            // subType 106 queries the change list with an optional warehouse. Any other subType
            // queries the change-back list with no warehouse.
            if (subType==106){
                if (warehouse!=null){
                    param.put("warehouse_id",""+warehouse.getValue().toString());
                }
                CommodityApiExecute.getInstance().getChangeCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                    @Override
                    public void onNext(PageList<Commodity> s) {
                        for (Commodity commodity:s.getInfo()){
                            commodity.setSell_price();
                        }
                        if (runnable!=null){
                            selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                            runnable.run();
                        }else {
                            refreshAndLoadUtil.loadSuccess(s);
                            checkCheckedStatus();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshAndLoadUtil.loadFailer();
                    }
                },param);

            }else {
                CommodityApiExecute.getInstance().getChangeBackCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                    @Override
                    public void onNext(PageList<Commodity> s) {
                        for (Commodity commodity:s.getInfo()){
                            commodity.setSell_price();
                        }
                        if (runnable!=null){
                            selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                            runnable.run();
                        }else {
                            refreshAndLoadUtil.loadSuccess(s);
                            checkCheckedStatus();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshAndLoadUtil.loadFailer();
                    }
                },param);
            }
        } else if (type == 28 || type == 22 || type == 42) {
            if (customer != null) {
                param.put("merchant_id", customer.getValue().toString());
            }
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            CommodityApiExecute.getInstance().getRunSellCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity:s.getInfo()){
                        commodity.setSell_price();
                        // Each item's units are reset with an empty tag and false before display.
                        commodity.handleUintByCommodity("",false);
                    }
                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type >= 31 && type <= 35) {
            // Types 31 to 35 read one change log, so setChangeLogId must be called before loading.
            param.put("log_id", changeLogId);
            CommodityApiExecute.getInstance().getLogCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    for (Commodity commodity : s.getInfo()) {
                        commodity.setSell_price();
                    }
                    if (runnable!=null){
                        selectedCommodityWhenScanLittleCode=s.getInfo().size()>0?s.getInfo().get(0):null;
                        runnable.run();
                    }else {
                        refreshAndLoadUtil.loadSuccess(s);
                        checkCheckedStatus();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 36) {
            // Type 36 sends templateId from setTemplateId and subType as type.
            param.put("salary_id", templateId);
            param.put("type", "" + subType);
            CommodityApiExecute.getInstance().getSalaryTemplateCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    refreshAndLoadUtil.loadSuccess(s);
                    checkCheckedStatus();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        } else if (type == 54) {
            param.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
            StaffApiExecute.getInstance().getStaffCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
                @Override
                public void onNext(PageList<Commodity> s) {
                    refreshAndLoadUtil.loadSuccess(s);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    refreshAndLoadUtil.loadFailer();
                }
            }, param);
        }
        // Only first-page loads publish the map, so loading more pages does not re-post. Listeners
        // and getCurrentGetCommoditySumParam see the exact map sent, including firstRow and
        // listRows.
        if (type==2||type==29){
            if (firstRow==0){
                currentGetCommoditySumParam=param;
                EventBus.getDefault().post(new GetCommoditySumParamChangeEvent(param));
            }
        }

    }

    @OnClick({R.id.scanCode, R.id.goods_warehouse_ll, R.id.goods_categary, R.id.goods_brand, R.id.enter_warehouse_ll, R.id.voice_recognize})
    public void onViewClicked(View view) {
        // Drops taps that DoubleClickUtil counts as a double click.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.enter_warehouse_ll://调入仓库
                        GlobalDataPresenter.getInstance().getWarehouseList(0,null, new ActionCallBack<ArrayList<Warehouse>>() {
                    @Override
                    public void success(ArrayList<Warehouse> data) {
                        NormalPickerView<Warehouse> pickerView = new NormalPickerView<Warehouse>(activity, "选择仓库", data);
                        pickerView.setPickerViewListener(new PickerViewListener() {

                            @Override
                            public void onSelected(WheelPickerBean bean) {
                                super.onSelected(bean);
                                // An in warehouse can be chosen only after the out warehouse.
                                if (warehouse == null) {
                                    ToastUtils.showErrorToast("请先选择调出仓库");
                                    return;
                                }
                                Warehouse warehouse1 = (Warehouse) bean;
                                // When the chosen in warehouse has contract 1, the out warehouse
                                // must have type 1, and the user is told it must be a fixed
                                // warehouse. Only type 12 reloads after the in warehouse changes.
                                if (warehouse1.getContract() == 1 && warehouse.getType() != 1){
                                    ToastUtils.showErrorToast("调入仓库为承包仓库时, 调出仓库必须是固定仓");
                                    return;
                                }
                                enter_warehouse_name.setText(bean.getShowName());
                                enterWarehouse = (Warehouse) bean;
                                if (type == 12) {
                                    onViewRefresh();
                                }
                            }
                        });
                        pickerView.showPicker();
                    }

                    @Override
                    public void fail() {

                    }
                });
                break;

            case R.id.goods_categary:
                CategaryWindow.show(activity);
                break;
            case R.id.goods_brand:
                ChooseBrandWindow.show(activity);
                break;
            case R.id.goods_warehouse_ll:
                // Chooses the arguments for the warehouse list request. For example, type 16 gives
                // s = 1 and status = 2, type 29 for a keeper gives s = 1 and status = -1, and type
                // 2 gives s = 0 and status = -1.
                int s = 0;
                    int status = -1;
                    if(type == 29){
                    if(YunXiaoBaoApplication.isKeeper()){
                            s = 1;
                        }
                     }else if(type == 26 || type == 23 || type == 16){
                        s = 1;
                    }
                    if (type == 29 || type == 2 || type==2){
                        status = -1;
                    }else {
                        status = 2;
                    }
                    GlobalDataPresenter.getInstance().getWarehouseList(s,null, status,new ActionCallBack<ArrayList<Warehouse>>() {
                        @Override
                        public void success(ArrayList<Warehouse> data) {
                            NormalPickerView<Warehouse> pickerView = new NormalPickerView<Warehouse>(activity, "选择仓库", data);
                            pickerView.setPickerViewListener(new PickerViewListener() {
                                @Override
                                public void onSelected(WheelPickerBean bean) {
                                    super.onSelected(bean);
                                    // setWarehouse writes the label again, applies the type 16/23
                                    // clearing and reloads the list.
                                    goodsWarehouseName.setText(bean.getShowName());
                                    setWarehouse((Warehouse) bean);
                                }
                            });
                            pickerView.showPicker();
                        }

                        @Override
                        public void fail() {

                        }
                    });

                break;
            case R.id.scanCode:
                ActivityUtils.scanCode(activity);
                break;
            case R.id.voice_recognize:
                // The audio permission check runs first; the runnable then toggles the voice
                // button between shown and hidden.
                BaseActivity.checkAudioPermission(new Runnable() {
                    @Override
                    public void run() {
                        if (speak.getVisibility() == View.VISIBLE) {
                            speak.setVisibility(View.GONE);
                        } else {
                            speak.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
        }
    }

    @Subscribe
    public void onEvent(CategoryChangeEvent event) {
        // Stores the new category and reloads; the filter is read when the next query is built.
        category = event.category;
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(VoiceDictationSuccessEvent event) {
        // The event bus delivers to every subscriber, so results dictated in another activity are
        // ignored.
        if (event.activity != activity) {
            return;
        }

        goodsEditText.setText(event.result);
        // Puts the cursor at the end of the dictated text before the reload.
        goodsEditText.setSelection(event.result.length());
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(BrandChangeEvent event) {
        brand = event.category;
        refreshAndLoadUtil.refresh();
    }

    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // When the changed object is in the current page, only its row is redrawn. When it is
        // absent, or no object is given, the list reloads.
        if (event.getNewValue() != null) {
            int index = adapter.getList().indexOf(event.getNewValue());
            if (index < 0) {
                refreshAndLoadUtil.refresh();
            } else {
                adapter.notifyItemChanged(index);
            }
        } else {
            refreshAndLoadUtil.refresh();
        }

    }

    @Subscribe
    public void onEvent(GoodsFragmentRefreshEvent event) {
        // Swaps the given object into its slot so that the row shows the new instance, not just
        // redrawn old data; otherwise the list reloads as above.
        if (event.newValue != null) {
            int index = adapter.getList().indexOf(event.newValue);
            if (index < 0) {
                refreshAndLoadUtil.refresh();
            } else {
                adapter.getList().remove(index);
                adapter.getList().add(index, (Commodity) event.newValue);
                adapter.notifyItemChanged(index);
            }
        } else {
            refreshAndLoadUtil.refresh();
        }

    }

    /**
     * Like the other setters below, this only stores the value. It takes effect on the next
     * getList, so callers refresh afterwards when needed.
     */
    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setChangeLogId(String changeLogId) {
        this.changeLogId = changeLogId;
    }


    /**
     * 检查用户是否选择, 仅用来改变是否选择的状态
     */
    public void checkCheckedStatus() {
        // With no picks, rows keep whatever isChecked they were loaded with.
        if (CollectionsUtil.isEmpty(commodities)){
            return;
        }
        for (Commodity commodity : adapter.getList()) {

            // In return mode, a row is ticked when any pick's changeCommodoty has the same value.
            // For example, a pick whose returned item has value 7 ticks the row with value 7.
            if (subType==105){
                commodity.isChecked=false;
                for (Commodity commodity1:commodities){
                    if (commodity1.changeCommodoty!=null&&commodity1.changeCommodoty.getValue().equals(commodity.getValue())){
                        commodity.isChecked=true;
                    }
                }
            }else {
                // Otherwise a row is ticked only when an equal entry is in commodities.
                if (commodities.indexOf(commodity) == -1) {
                    commodity.isChecked = false;
                } else {
                    commodity.isChecked = true;
                }
            }

        }
        adapter.notifyDataSetChanged();
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Forwards to an existing adapter, but the row layout chosen at build time stays as it is.
     */
    public void setSubType(int subType) {
        this.subType = subType;
        if (adapter!=null){
            ((CommodityAdapter)adapter).setSubType(subType);
        }
    }

    public int getSubType() {
        return subType;
    }

    public void setHuanHuiComm(Commodity currCommodity) {

        huanHuiCommodity = currCommodity;
    }

    public void setIsSameTypeInHuan(boolean isSame) {

        isSameTypeInHuan = isSame;
    }

    public void setFactory(Factory factory) {

        this.factory = factory;
    }

	public void setGongziSet(GongZiSet data){
		this.gongZiSet = data;
	}

    /**
     * 扫码
     */
    public void onScanCodeResult(String result) {
        // Searches the first page by little code. The runnable runs only in the branches that
        // honour it, and it acts on the first match.
        getList(0, refreshAndLoadUtil.PAGE_COUNT, result, new Runnable() {
            @Override
            public void run() {
                doWhenItemClick(selectedCommodityWhenScanLittleCode);
            }
        });
    }

    /**
     * Routes a scanned match to the same handler a tap would use; a null match means the scan
     * found nothing.
     */
    private void doWhenItemClick(Commodity commodity) {
        if (commodity == null) {
            ToastUtils.showErrorToast("未找到对应小单位条码的商品信息");
            return;
        }
        // These types open their popup as if the sub-view were tapped with tag "1", through a
        // throwaway view carrying the commodity and that tag.
        if (type == 12 || type == 13 || type == 23 || type == 26 || type == 32 || type == 33 || type == 35 || type == 16
                || type == 18 || type == 49) {//扫码直接跳弹框
            View view1=new View(getActivity());
            view1.setTag(R.id.tag_obj,commodity);
            view1.setTag(R.id.tag_obj1,"1");
            ((CommodityAdapter)adapter).speciViewClickListener.onClick(view1);
        } else {
            // Only types 9, 11, 31 and 34 reach this check, because the others in it are handled
            // above. A product already picked, matched by value, is refused before the row handler
            // runs.
            if(type == 9 || type == 26 || type == 23 || type == 11 || type == 13 || type == 31 || type == 35
                    || type == 34 || type == 32 || type == 33){
                for (Commodity commodity1: commodities){
                    if (commodity1.getValue().equals(commodity.getValue())){
                        ToastUtils.showErrorToast("列表中已经存在相同的商品了");
                        return;
                    }
                }
            }
            // The view argument is null; the row handler never reads it.
            adapter.onItemClickListener.onItemClick(null, commodity);
        }
    }

    /**
     * Builds a return bill of everything in stock. A picked warehouse is required, but the query
     * sends the user's first warehouse as warehouse_id with firstRow and listRows both "0". Each
     * product with stock gets one checkedList entry per positive unit bucket, and the list opens
     * in BillActivity with the picked warehouse.
     */
    public void oneKeyReturn() {
        if (warehouse==null){
            ToastUtils.showErrorToast("请先选择要退货的仓库");
            return;
        }
        HashMap<String, String> param = new HashMap<>();
        if (category != null && !category.getId().equals("1")) {
            param.put("commodity_type", category.getId());
        }
        if (brand != null && !brand.getId().equals("1")) {
            param.put("brand_id", brand.getId());
        }

        if (!TextUtils.isEmpty(goodsEditText.getText())) {
            param.put("name", goodsEditText.getText().toString());
        }
        param.put("firstRow","0");
        param.put("listRows","0");
        param.put("warehouse_id",YunXiaoBaoApplication.getUser_2().getWarehouse().get(0).getValue().toString());

        CommodityApiExecute.getInstance().getRetunCommodityList(new NoProgressSubscriber<PageList<Commodity>>() {
            @Override
            public void onNext(PageList<Commodity> s) {
                for (Commodity commodity:s.getInfo()){
                    commodity.setSell_price("");
                    commodity.setSet_price("");
                    commodity.setLast_price("");
                }
                for (Commodity commodity:s.getInfo()){
                    commodity.setSell_price();

                    ILiveLog.d("LCZ",commodity.getName()+","+commodity.getPrice()+","+commodity.getSell_price());
                }
                ArrayList<Commodity> oneKeyReturnCommodityList=new ArrayList<>();
                for (Commodity commodity:s.getInfo()){
                    // A product is skipped only when all four unit counts are zero or below.
                    if (commodity.getUnits().getNormal_units()<=0&&commodity.getUnits().getNear_units()<=0&&commodity.getUnits().getPast_units()<=0&&commodity.getUnits().getBreak_units()<=0){
                        //没有库存的商品跳过
                    }else {
                        // Reusing and clearing checkedList keeps repeated runs from stacking
                        // entries on objects that already have one.
                        if (commodity.checkedList == null) {
                            commodity.checkedList = new ArrayList<Commodity>();
                        }else {
                            commodity.checkedList.clear();
                        }
                        // Buckets map to commodity_type "1" normal, "2" near, "3" past and "4"
                        // break, each with its own price pair. For example, 5 normal and 2 past
                        // units give two entries, of types "1" and "3".
                        if (commodity.getUnits().getNormal_units()>0){
                            Commodity cb=commodity.createNewCommodity();
                            cb.setPrice(commodity.getPrice());
                            cb.setSell_price(commodity.getSell_price());
                            cb.handleUintByCommodity("1",true);
                            cb.handleUintByCommodity("1");
                            cb.commodity_type = "1";
                            commodity.checkedList.add(cb);
                        }
                        if (commodity.getUnits().getNear_units()>0){
                            Commodity cb=commodity.createNewCommodity();
                            cb.setPrice(commodity.getNear_price());
                            cb.setSell_price(commodity.getNear_sell_price());
                            cb.handleUintByCommodity("2",true);
                            cb.handleUintByCommodity("2");
                            cb.commodity_type = "2";
                            commodity.checkedList.add(cb);
                        }
                        if (commodity.getUnits().getPast_units()>0){
                            Commodity cb=commodity.createNewCommodity();
                            cb.setPrice(commodity.getPast_price());
                            cb.setSell_price(commodity.getPast_sell_price());
                            cb.handleUintByCommodity("3",true);
                            cb.handleUintByCommodity("3");
                            cb.commodity_type = "3";
                            commodity.checkedList.add(cb);
                        }
                        if (commodity.getUnits().getBreak_units()>0){
                            Commodity cb=commodity.createNewCommodity();
                            cb.setPrice(commodity.getBreak_price());
                            cb.setSell_price(commodity.getBreak_sell_price());
                            cb.handleUintByCommodity("4",true);
                            cb.handleUintByCommodity("4");
                            cb.commodity_type = "4";
                            commodity.checkedList.add(cb);
                        }

                        oneKeyReturnCommodityList.add(commodity);
                    }
                }
                // Receives only the products that passed the stock filter, each with its
                // per-bucket entries.
                ActivityUtils.BillActivity(activity,type, oneKeyReturnCommodityList,warehouse);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed one-key return also ends the list's refresh state through loadFailer.
                refreshAndLoadUtil.loadFailer();
            }
        }, param);
    }

    @Override
    public void onDestroy() {
        // Drops a pending search refresh so that the handler does not reload after destruction.
        handler.removeMessages(100);
        super.onDestroy();
    }
}
