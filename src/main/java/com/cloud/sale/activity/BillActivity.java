/*
 * Shows the list of chosen goods for one stock operation, lets the user edit counts, and then
 * prints the list or sends it to the server. The int in type picks the operation: 1 places an
 * order with a factory, 9 and 10 put goods into a warehouse, 11 records a stock count, 12 moves
 * goods between two warehouses, 13 reports damaged goods, 23 to 25 request goods, and 26 returns
 * goods. initIntent reads the extras, and initPageView builds one of three row layouts from them.
 * onViewClicked copies the edited counts back into the Commodity beans, checks them, and fills
 * submitList. It then sends that list either to a PrintUtil method or to the submit method for the
 * current type.
 */
package com.cloud.sale.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.MainActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.api.warehouse.WarehouseApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.bean.Order;
import com.cloud.sale.bean.SellPrint;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.btprint.PrintUtil;
import com.cloud.sale.event.SellBillCommodityRemoveEvent;
import com.cloud.sale.util.ViewUtils;
import com.cloud.sale.view.ActionButton;
import com.cloud.sale.view.DinghuohuiCommodityViewV2;
import com.cloud.sale.view.RoundTextView;
import com.google.gson.Gson;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 下单汇总
public class BillActivity extends BaseSubActivity {


    public static final int XIADAN = 1;// 下单
    public static final int RUKU = 2; // 入库
    @BindView(R.id.view_back_ll)
    LinearLayout viewBackLl;
    @BindView(R.id.bill)
    LinearLayout bill;
    @BindView(R.id.backup_et)
    EditText backupEt;

    @BindView(R.id.bill_print)
    ActionButton billPrint;

    @BindView(R.id.bill_submit)
    ActionButton billSubmit;
    /**
     * Rows shown on screen, read from the "LIST" extra. Delete buttons and onEvent remove entries
     * from this same list, so a submit only sees goods that are still listed.
     */
    public ArrayList<Commodity> commodities;
    /**
     * Set only when type is 1. For every other type it stays null and wareouse is set instead.
     */
    Factory factory;
    /**
     * Operation code, default 1. Nearly every branch in this class compares it against literal
     * values, so a new code must be added to initPageView, onViewClicked and the print and submit
     * dispatch.
     */
    public int type;
    /**
     * The warehouse the operation works on. It is the source for transfer, count, damage and
     * request, and the target for put-away and return. It is null when type is 1.
     */
    private Warehouse wareouse;
    /**
     * Target warehouse of a transfer; filled only when type is 12.
     */
    private Warehouse wareouse1;
    /**
     * Filled from "BEAN1" only when type is 10. orderEnterWarehouse sends its id, and yaoHuoSubmit
     * sends it if it is non-null.
     */
    private Order order;
    @BindView(R.id.factory_name)
    TextView factory_name;
    @BindView(R.id.price_totla)
    TextView price_totla;
    @BindView(R.id.priceTotalll)
    LinearLayout priceTotalll;

    // 调拨汇总
    @BindView(R.id.kucundiaopo_name1)
    TextView kucundiaopoName1;
    @BindView(R.id.kucundiaopo_name2)
    TextView kucundiaopoName2;
    @BindView(R.id.kucundiaopo_ll)
    LinearLayout kucundiaopoLl;


    /**
     * Maps commodity_type + value + "big"/"center"/"little" to the count editor for that unit, for
     * example "1" + "88" + "big" gives "188big". onViewClicked reads counts through these keys.
     * Two rows with the same type and value share a key, so the editor built later replaces the
     * earlier one.
     */
    Map<String, EditText> map = new HashMap<>();
    /**
     * Production-date label of each row, keyed by the commodity id. It is filled only for types 9
     * and 10, so the date dialog can update the right label.
     */
    Map<String, TextView> maptv = new HashMap<>();

    /**
     * Reads the extras before the views are built. "INTEGER" holds the type, "LIST" the
     * commodities and "BEAN" the factory or warehouse. The extra keys beyond these depend on the
     * type.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        type = bundle.getInt("INTEGER", 1);
        commodities = (ArrayList<Commodity>) bundle.getSerializable(
                "LIST");
        // "BEAN" is a Factory only for type 1. Every other type casts it to Warehouse, so the
        // caller must pass the matching class.
        if(type == 1) {
            factory = (Factory) bundle.getSerializable("BEAN");
        } else {
            wareouse = (Warehouse) bundle.getSerializable("BEAN");
        }
        // Second extras for particular types: an Order for 10, a comma-free string of order ids
        // for 24 and 25 (sent as order_id), and the target warehouse for 12.
        if(type == 10) {
            order = (Order) bundle.getSerializable("BEAN1");
        } else if(type == 24 || type == 25) {
            orderIds = bundle.getString("STRING");
        } else if(type == 12) {
            wareouse1 = (Warehouse) bundle.getSerializable("BEAN1");
        }
        return super.initIntent(bundle);
    }


    private String orderIds;

    /**
     * Sets the title and the optional header blocks for the type, then builds the rows. The build
     * must run after the bound views exist, which the call to super provides.
     */
    @Override
    protected void initPageView() {
        super.initPageView();

        // Factory orders hide the print button and show a running price total. Stock types use the
        // warehouse name as the title.
        if(type == 1) {
            setTitle("清单");
            factory_name.setVisibility(View.VISIBLE);
            factory_name.setText(factory.getName());
            billPrint.setVisibility(View.GONE);
            priceTotalll.setVisibility(View.VISIBLE);

        } else if(type == 9) {
            setTitle(wareouse.getName());
        } else if(type == 10) {
            setTitle(wareouse.getName());
        } else if(type == 11) {
            setTitle(wareouse.getName());
        } else if(type == 12) {
            setTitle("调拨商品清单");
            // The transfer header shows source and target warehouse names side by side, so both
            // wareouse and wareouse1 must be non-null here.
            kucundiaopoLl.setVisibility(View.VISIBLE);
            kucundiaopoName1.setText(wareouse.getName());
            kucundiaopoName2.setText(wareouse1.getName());
        } else if(type == 13) {
            setTitle(wareouse.getName());
        } else if(type == 23 || type == 24 || type == 25) {
            setTitle(wareouse.getName());
            // Print is offered only for request and return types. Whether the button shows depends
            // on the company print settings, which may load later.
            showPrintBtn();

        } else if(type == 26) {
            setTitle(wareouse.getName());
            showPrintBtn();
        }

        // map is cleared before the rows are built because the row builders only add keys.
        gson = new Gson();
        map.clear();
        // Types 9 and 10 use the one-row-per-commodity layout with a production date. Type 1 uses
        // the factory order view. All other types use the grouped layout from the checkedList of
        // each commodity.
        if(type == 9 || type == 10) {
            inflateCommoditierOld();
        } else if(type == 1) {
            inflateFactoryCommodities();
            calcTotalPrice();
        } else {
            inflateCommoditier600();
        }
    }

    /**
     * Uses the print settings cached in the static sellPrintConfig when they exist. Otherwise it
     * fetches them once, caches them for later screens, and applies them when they arrive. Until
     * then the button keeps its layout visibility.
     */
    private void showPrintBtn() {
        if(YunXiaoBaoApplication.sellPrintConfig != null) {
            showPrintBtnImpl();
        } else {
            CompanyApiExecute.getInstance().getSellPrintConfig(new NoProgressSubscriber<SellPrint>() {
                @Override
                public void onNext(SellPrint sellPrint) {
                    YunXiaoBaoApplication.sellPrintConfig = sellPrint;
                    showPrintBtnImpl();
                }
            }, null);
        }
    }

    /**
     * A flag of "1" shows the print button. Requests read need_print and returns read back_print.
     * Any other value, including "0", hides it. A null flag would throw, because equals is called
     * on it.
     */
    private void showPrintBtnImpl() {
        if(type == 23 || type == 24 || type == 25) {
            billPrint.setVisibility(YunXiaoBaoApplication.sellPrintConfig.getNeed_print()
                    .equals("1") ? View.VISIBLE : View.GONE);
        } else if(type == 26) {
            billPrint.setVisibility(YunXiaoBaoApplication.sellPrintConfig.getBack_print()
                    .equals("1") ? View.VISIBLE : View.GONE);
        }
    }

    private Gson gson;


    /**
     * Each commodity gets a DinghuohuiCommodityViewV2 with 4dp vertical margins. Each view reports
     * price edits back so the total at the top stays current.
     */
    private void inflateFactoryCommodities() {
        for(
                int i = 0; i < commodities.size(); i++) {
            {
                Commodity bean = commodities.get(i);
                // The 2 and type are passed through to the view's constructor unchanged. Its
                // behaviour for them is defined in that class.
                DinghuohuiCommodityViewV2 view = new DinghuohuiCommodityViewV2(activity, bean, 2, type, bean.commodity_type);
                view.registerPriceChangeEvent(new DinghuohuiCommodityViewV2.PriceChangeEvent() {
                    @Override
                    public void priceChange(double price) {
                        calcTotalPrice();
                    }
                });
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.topMargin = ScreenUtil.dip2px(activity, 4);
                params.bottomMargin = ScreenUtil.dip2px(activity, 4);
                bill.addView(view, params);
            }
        }
    }

    /**
     * Adds up the tag string of every row in bill, parsed with CoverUtil. For example, tags "12.5"
     * and "7.5" give "¥ 20.00" if formatDouble keeps two decimals. It only works when every child
     * of bill carries a tag, as the type 1 rows do. With an empty commodities list the total stays
     * 0.
     */
    private void calcTotalPrice() {
        double price = 0.0;
        if(!CollectionsUtil.isEmpty(commodities)) {
            for(int i = 0; i < bill.getChildCount(); i++) {
                View child = bill.getChildAt(i);
                String priceStr = child.getTag().toString();
                price += CoverUtil.coverString2Double(priceStr);
            }
        }
        price_totla.setText("¥ " + StringFormatUtil.formatDouble(price));
    }

    /**
     * Builds one card per commodity with a sub-row for each entry in its checkedList. Each sub-row
     * has up to three unit editors (big, center, little) and a delete button. The editors are
     * registered in map so onViewClicked can read them later.
     */
    private void inflateCommoditier600() {
        for(
                int j = 0; j < commodities.size(); j++) {
            final Commodity commodity = commodities.get(j);

            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_commodity_bill_new, null);

            TextView commodity_name = (TextView) itemView.findViewById(R.id.commodity_name);
            commodity_name.setText(commodity.getName());

            LinearLayout commoditys_ll = (LinearLayout) itemView.findViewById(R.id.commoditys_ll);
            // checkedList holds the actual variants to submit. A commodity with an empty list gets
            // a card with no sub-rows.
            for(
                    final Commodity checkbean : commodity.checkedList) {

                View view = LayoutInflater.from(activity).inflate(R.layout.item_commodity_bill_new_sub, null);

                ImageView commodity_delete = (ImageView) view.findViewById(R.id.commodity_delete);

                EditText commodity_unit_big_et = (EditText) view.findViewById(R.id.commodity_unit_big_et);
                TextView commodity_unit_big_tv = (TextView) view.findViewById(R.id.commodity_unit_big_tv);
                EditText commodity_unit_center_et = (EditText) view.findViewById(R.id.commodity_unit_center_et);
                final TextView commodity_unit_center_tv = (TextView) view.findViewById(R.id.commodity_unit_center_tv);
                final EditText commodity_unit_little_et = (EditText) view.findViewById(R.id.commodity_unit_little_et);
                TextView commodity_unit_little_tv = (TextView) view.findViewById(R.id.commodity_unit_little_tv);
                TextView commodity_count_title = (TextView) view.findViewById(R.id.commodity_count_title);
                RoundTextView commodity_type = (RoundTextView) view.findViewById(R.id.commodity_type);

                // Only the label differs by type. Count shows "调整为" (adjust to) and damage shows
                // "报损数量" (damaged quantity). Every other type keeps the label from the layout.
                if(type == 11) {
                    commodity_count_title.setText("调整为: ");
                } else if(type == 13) {
                    commodity_count_title.setText("报损数量: ");
                }

                LogUtil.info(checkbean.commodity_type);
                ViewUtils.setCommodityTypeTV(activity, commodity_type, checkbean.commodity_type, "商品", true);

                // The click handler gets all its state from view tags rather than captured locals.
                // Tag 1 is the sub-row, 2 is the variant, 3 the sub-row container and 4 the parent
                // commodity.
                commodity_delete.setTag(R.id.tag_1, view);
                commodity_delete.setTag(R.id.tag_2, checkbean);
                commodity_delete.setTag(R.id.tag_3, commoditys_ll);
                commodity_delete.setTag(R.id.tag_4, commodity);
                commodity_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Commodity tag4 = (Commodity) v.getTag(R.id.tag_4);
                        LinearLayout parent = (LinearLayout) v.getTag(R.id.tag_3);
                        View view = (View) v.getTag(R.id.tag_1);
                        // The sub-row's position in its container is used as the index into
                        // checkedList. This relies on the container holding only these sub-rows,
                        // added in checkedList order, and removed in step with the list.
                        int index = parent.indexOfChild(view);
                        parent.removeView(view);
                        Commodity tag2 = (Commodity) v.getTag(R.id.tag_2);
                        // Drops the editors of the removed row so onViewClicked no longer reads
                        // them. A remaining row with the same key also loses its entry, and keeps
                        // the counts it already has.
                        map.remove(tag2.commodity_type + tag2.getValue() + "big");
                        map.remove(tag2.commodity_type + tag2.getValue() + "center");
                        map.remove(tag2.commodity_type + tag2.getValue() + "little");
                        tag4.checkedList.remove(index);
                        // Once the last variant is gone, the whole card is removed: the
                        // container's parent view is taken to be the card. The commodity is also
                        // removed, so submit sees an empty list and shows its "no goods" toast.
                        if(CollectionsUtil.isEmpty(tag4.checkedList)) {
                            bill.removeView((View) parent.getParent());
                            commodities.remove(tag4);
                        }
                    }
                });

                if(!TextUtils.isEmpty(checkbean.getBig_name())) {
                    commodity_unit_big_tv.setText(checkbean.getBig_name());
                    // Every type this builder handles is in this list, so the editors start with
                    // the bean's current unit counts. Any other type would start with the layout's
                    // text.
                    if(9 == type || type == 10 || type == 11 || type == 12 || type == 13 || type == 23 || type == 24 || type == 25 || type == 26 || type == 1) {
                        commodity_unit_big_et.setText(checkbean.getBig_unit());
                    }
                    // Only units that have a name are registered. A missing unit hides its editor
                    // and has no key, so submit keeps whatever value the bean already holds for
                    // it.
                    map.put(checkbean.commodity_type + checkbean.getValue() + "big", commodity_unit_big_et);
                } else {
                    commodity_unit_big_tv.setVisibility(View.GONE);
                    commodity_unit_big_et.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(checkbean.getCentre_name())) {
                    commodity_unit_center_tv.setText(checkbean.getCentre_name());
                    if(9 == type || type == 10 || type == 11 || type == 12 || type == 13 || type == 23 || type == 24 || type == 25 || type == 26 || type == 1) {
                        commodity_unit_center_et.setText(checkbean.getCentre_unit());
                    }
                    map.put(checkbean.commodity_type + checkbean.getValue() + "center", commodity_unit_center_et);
                } else {
                    commodity_unit_center_tv.setVisibility(View.GONE);
                    commodity_unit_center_et.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(checkbean.getLittle_name())) {
                    commodity_unit_little_tv.setText(checkbean.getLittle_name());
                    if(9 == type || type == 10 || type == 11 || type == 12 || type == 13 || type == 23 || type == 24 || type == 25 || type == 26 || type == 1) {
                        commodity_unit_little_et.setText(checkbean.getLittle_unit());
                    }
                    map.put(checkbean.commodity_type + checkbean.getValue() + "little", commodity_unit_little_et);
                } else {
                    commodity_unit_little_tv.setVisibility(View.GONE);
                    commodity_unit_little_et.setVisibility(View.GONE);
                }

                commoditys_ll.addView(view);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.topMargin = ScreenUtil.dip2px(activity, 4);
            params.bottomMargin = ScreenUtil.dip2px(activity, 4);
            bill.addView(itemView, params);

        }
    }

    /**
     * Builds one flat row per commodity with the three unit editors and a production-date line.
     * Deleting a row removes the view and the commodity, but leaves its map keys. This is harmless
     * because submit walks commodities, not map.
     */
    private void inflateCommoditierOld() {
        for(

                int i = 0; i < commodities.size(); i++)

        {
            final Commodity checkbean = commodities.get(i);
            View view = LayoutInflater.from(activity).inflate(R.layout.item_commodity_bill, null);
            TextView commodity_name = (TextView) view.findViewById(R.id.commodity_name);
            ImageView commodity_delete = (ImageView) view.findViewById(R.id.commodity_delete);

            EditText commodity_unit_big_et = (EditText) view.findViewById(R.id.commodity_unit_big_et);
            TextView commodity_unit_big_tv = (TextView) view.findViewById(R.id.commodity_unit_big_tv);
            EditText commodity_unit_center_et = (EditText) view.findViewById(R.id.commodity_unit_center_et);
            TextView commodity_unit_center_tv = (TextView) view.findViewById(R.id.commodity_unit_center_tv);
            EditText commodity_unit_little_et = (EditText) view.findViewById(R.id.commodity_unit_little_et);
            TextView commodity_unit_little_tv = (TextView) view.findViewById(R.id.commodity_unit_little_tv);
            View commodity_line = (View) view.findViewById(R.id.commodity_line);
            LinearLayout commodity_shengchanriqi_ll = (LinearLayout) view.findViewById(R.id.commodity_shengchanriqi_ll);
            TextView commodity_shengchanriqi_tv = (TextView) view.findViewById(R.id.commodity_shengchanriqi_tv);
            TextView commodity_count_title = (TextView) view.findViewById(R.id.commodity_count_title);
            if(type == 11) {
                commodity_count_title.setText("调整为: ");
            }
            commodity_name.setText(checkbean.getName());
            commodity_delete.setTag(R.id.tag_1, view);
            commodity_delete.setTag(R.id.tag_2, checkbean);
            commodity_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = (View) v.getTag(R.id.tag_1);
                    // Removal goes by the bean object stored in tag 2, so the list entry and the
                    // row leave together.
                    bill.removeView(view);
                    commodities.remove(v.getTag(R.id.tag_2));
                }
            });
            if(!TextUtils.isEmpty(checkbean.getBig_name())) {
                commodity_unit_big_tv.setText(checkbean.getBig_name());
                if(9 == type || type == 10 || type == 11 || type == 12 || type == 13 || type == 23 || type == 24 || type == 25 || type == 26 || type == 1) {
                    commodity_unit_big_et.setText(checkbean.getBig_unit());
                }
                map.put(checkbean.commodity_type + checkbean.getValue() + "big", commodity_unit_big_et);
            } else {
                commodity_unit_big_tv.setVisibility(View.GONE);
                commodity_unit_big_et.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(checkbean.getCentre_name())) {
                commodity_unit_center_tv.setText(checkbean.getCentre_name());
                if(9 == type || type == 10 || type == 11 || type == 12 || type == 13 || type == 23 || type == 24 || type == 25 || type == 26 || type == 1) {
                    commodity_unit_center_et.setText(checkbean.getCentre_unit());
                }
                map.put(checkbean.commodity_type + checkbean.getValue() + "center", commodity_unit_center_et);
            } else {
                commodity_unit_center_tv.setVisibility(View.GONE);
                commodity_unit_center_et.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(checkbean.getLittle_name())) {
                commodity_unit_little_tv.setText(checkbean.getLittle_name());
                if(9 == type || type == 10 || type == 11 || type == 12 || type == 13 || type == 23 || type == 24 || type == 25 || type == 26 || type == 1) {
                    commodity_unit_little_et.setText(checkbean.getLittle_unit());
                }
                map.put(checkbean.commodity_type + checkbean.getValue() + "little", commodity_unit_little_et);
            } else {
                commodity_unit_little_tv.setVisibility(View.GONE);
                commodity_unit_little_et.setVisibility(View.GONE);
            }
            if(type == XIADAN) {
                commodity_line.setVisibility(View.GONE);
                commodity_shengchanriqi_ll.setVisibility(View.GONE);
            } else if(type == 9 || type == 10) {
                // For put-away types the date line is clickable. The bean travels in a tag so the
                // listener updates the right commodity.
                commodity_shengchanriqi_ll.setTag(R.id.tag_obj, checkbean);
                commodity_shengchanriqi_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Commodity bean = (Commodity) view.getTag(R.id.tag_obj);
                        // The picked date is written into the bean's production_time, which gson
                        // sends on submit. The label is found through maptv by commodity id, so it
                        // shows the date in yyyyMMdd form.
                        ShowChooseTimeDailog.DateWightDialog(activity, new ShowChooseTimeDailog.DialogResultStr() {
                            @Override
                            public void result(String result) {
                                bean.setProduction_time(result);
                                maptv.get(bean.getCommodity()).setText(DateUtil.formatDateByFormat(result, DateUtil.sdf_yyyyMMdd));
                            }
                        });
                    }
                });
                // The label is registered before the first date is shown. Two rows with the same
                // commodity id would make the dialog of either row update the later label.
                maptv.put(checkbean.getCommodity(), commodity_shengchanriqi_tv);
                commodity_shengchanriqi_tv.setText(DateUtil.formatDateByFormat(checkbean.getProduction_time(), DateUtil.sdf_yyyyMMdd));
            } else if(type == 11 || type == 12 || type == 23 || type == 24 || type == 25 || type == 26) {
                commodity_line.setVisibility(View.GONE);
                commodity_shengchanriqi_ll.setVisibility(View.GONE);
            }
            bill.addView(view);
        }

    }

    /**
     * Submit and print share all checks and the building of submitList. They differ only at the
     * end: print hands the list to a PrintUtil method and returns, submit calls the API method for
     * the type.
     */
    @OnClick({R.id.bill_submit, R.id.bill_print})
    public void onViewClicked(View view) {
        // Ignores a rapid second tap, so one click cannot start two requests or two print jobs.
        if(DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bill_submit:
            case R.id.bill_print:
                if(commodities.isEmpty()) {
                    ToastUtils.showErrorToast("您还没有选择商品");
                    return;
                }
                // A fresh list on every click. The success callbacks of the submit methods read
                // this field later, so it holds the beans from the latest click.
                submitList = new ArrayList<>();
                // Factory rows build their own beans. A null from handleCommodity stops the whole
                // action with nothing sent.
                if(type == 1) {
                    for(int i = 0; i < bill.getChildCount(); i++) {
                        DinghuohuiCommodityViewV2 child = (DinghuohuiCommodityViewV2) bill.getChildAt(i);
                        Commodity bean = child.handleCommodity();
                        if(bean == null) {
                            return;
                        }
                        submitList.add(bean);
                    }
                } else {
                    // A commodity without variants is itself the row. Otherwise each variant in
                    // checkedList is read, checked and added on its own, and the parent bean is
                    // not sent.
                    for(Commodity preCommodity : commodities) {
                        if(CollectionsUtil.isEmpty(preCommodity.checkedList)) {
                            // Copies editor text into the bean's unit fields. Beans are changed as
                            // the loop goes, so an early return still leaves the earlier beans
                            // holding the edited counts.
                            if(map.get(preCommodity.commodity_type + preCommodity.getValue() + "big") != null) {
                                preCommodity.setBig_unit(map.get(preCommodity.commodity_type + preCommodity.getValue() + "big").getText().toString());
                            }
                            if(map.get(preCommodity.commodity_type + preCommodity.getValue() + "center") != null) {
                                preCommodity.setCentre_unit(map.get(preCommodity.commodity_type + preCommodity.getValue() + "center").getText().toString());
                            }
                            if(map.get(preCommodity.commodity_type + preCommodity.getValue() + "little") != null) {
                                preCommodity.setLittle_unit(map.get(preCommodity.commodity_type + preCommodity.getValue() + "little").getText().toString());
                            }

                            // For transfer, damage, request and return, countCheck must pass
                            // before anything is sent. On failure the toast says the count cannot
                            // be larger than the stock.
                            if(type == 12 || type == 23 || type == 24 || type == 26 || type == 13 || type == 25) {
                                if(!preCommodity.countCheck()) {
                                    ILiveLog.e("BillActivity 单个商品检测数量--->数量错误:", preCommodity.toString());
                                    ToastUtils.showErrorToast(preCommodity.getName() + "的数量不能大与库存数量");
                                    return;
                                }
                            }
                            // Rejects a line whose three counts all parse to 0, for example
                            // "0","0","0", while "2","0","0" passes. Stock count (11) is exempt,
                            // so a zero count can be recorded.
                            if(CoverUtil.coverString2Int(preCommodity.getBig_unit()) == 0
                                    && CoverUtil.coverString2Int(preCommodity.getCentre_unit()) == 0
                                    && CoverUtil.coverString2Int(preCommodity.getLittle_unit()) == 0
                                    && type != 11) {
                                ToastUtils.showErrorToast(preCommodity.getName() + "的数量不能为0哦!");
                                return;
                            }
                            LogUtil.info("商品价格 111:" + preCommodity.getPrice());
                            submitList.add(preCommodity);
                        } else {
                            // Same copy, stock check and zero check as above, applied to each
                            // variant.
                            for(Commodity preCommodity2 : preCommodity.checkedList) {
                                if(map.get(preCommodity2.commodity_type + preCommodity2.getValue() + "big") != null) {
                                    preCommodity2.setBig_unit(map.get(preCommodity2.commodity_type + preCommodity2.getValue() + "big").getText().toString());
                                }
                                if(map.get(preCommodity2.commodity_type + preCommodity2.getValue() + "center") != null) {
                                    preCommodity2.setCentre_unit(map.get(preCommodity2.commodity_type + preCommodity2.getValue() + "center").getText().toString());
                                }
                                if(map.get(preCommodity2.commodity_type + preCommodity2.getValue() + "little") != null) {
                                    preCommodity2.setLittle_unit(map.get(preCommodity2.commodity_type + preCommodity2.getValue() + "little").getText().toString());
                                }
                                if(type == 12 || type == 23 || type == 24 || type == 26 || type == 13 || type == 25) {
                                    if(!preCommodity2.countCheck()) {
                                        ILiveLog.e("BillActivity 单个商品检测数量--->数量错误:", preCommodity2.toString());
                                        ToastUtils.showErrorToast(preCommodity2.getName() + "的数量不能大与库存数量");
                                        return;
                                    }
                                }
                                if(CoverUtil.coverString2Int(preCommodity2.getBig_unit()) == 0
                                        && CoverUtil.coverString2Int(preCommodity2.getCentre_unit()) == 0
                                        && CoverUtil.coverString2Int(preCommodity2.getLittle_unit()) == 0
                                        && type != 11) {
                                    ToastUtils.showErrorToast(preCommodity2.getName() + "的数量不能为0哦!");
                                    return;
                                }
                                LogUtil.info("商品价格:" + preCommodity2.getPrice());
                                submitList.add(preCommodity2);
                            }
                        }
                    }
                }
                // changePriceByXiaoSouSet converts the price to the big unit. isSet2BigPrice keeps
                // it from running twice on the same bean, which matters because print and submit,
                // or a repeated submit, reuse these beans.
                for(Commodity commodity : submitList) {
                    if(!commodity.isSet2BigPrice) {
                        // 修改成大单位价格
                        commodity.changePriceByXiaoSouSet();
                        commodity.isSet2BigPrice = true;
                    }
                }
                // Print goes by type to the matching PrintUtil layout, passing the warehouses, the
                // lines and the remark text. Nothing is sent to the server on this path.
                if(view.getId() == R.id.bill_print) {
                    if(type == 11) {
                        PrintUtil.pandianPrint(wareouse, submitList, backupEt.getText().toString());
                    } else if(type == 23 || type == 24 || type == 25) {
                        // For requests, the second warehouse is the first warehouse of
                        // getUser_2(). For returns, the first warehouse of
                        // YunXiaoBaoApplication.user is passed first.
                        Warehouse myWarehouse = YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
                        PrintUtil.yaoHuoPrint(wareouse, myWarehouse, submitList, backupEt.getText().toString(), type);
                    } else if(type == 26) {
                        PrintUtil.tuiHuoPrint((Warehouse) YunXiaoBaoApplication.user.getWarehouse().get(0), wareouse, submitList, backupEt.getText().toString());
                    } else if(type == 10 || type == 9) {
                        PrintUtil.rukuPrint(wareouse, submitList, backupEt.getText().toString());
                    } else if(type == 13) {
                        PrintUtil.baosunPrint(wareouse, submitList, backupEt.getText().toString());
                    } else if(type == 12) {
                        PrintUtil.diaoboPrint(wareouse, wareouse1, submitList, backupEt.getText().toString());
                    }
                    return;
                }
                // Each type maps to exactly one submit method. A type not listed here does nothing
                // after the checks.
                if(type == 1) {
                    createFactoryOrder();
                } else if(type == 9) {
                    commodityEnterWarehouse();
                } else if(type == 10) {
                    orderEnterWarehouse();
                } else if(type == 11) {
                    warehouseCount();
                } else if(type == 12) {
                    diaoboSubmit();
                } else if(type == 13) {
                    huowuBaoSunSubmit();
                } else if(type == 23 || type == 24 || type == 25) {
                    yaoHuoSubmit();
                } else if(type == 26) {
                    tuiHuoSubmit();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Return: goods go from the user's first warehouse (come_id) into wareouse (into_id). The
     * lines come from getBaoSunJSon, and the remark is added only when it is non-empty.
     */
    private void tuiHuoSubmit() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("into_id", wareouse.getValue().toString());
        Warehouse myWarehouse = YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
        params.put("come_id", myWarehouse.getValue().toString());
        params.put("commodity", getBaoSunJSon(submitList));
        if(!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }
        WarehouseApiExecute.getInstance().addRetun(new ProgressSubscriber(activity, billSubmit) {
            @Override
            public void onNext(Object o) {
                // If the print button is shown, success shows a toast, finishes and opens the main
                // screen. Otherwise it opens BillPrintActivity with the same warehouses, lines,
                // remark and type.
                if(billPrint.getVisibility() == View.VISIBLE) {
                    toastAndFinifh("退货申请已提交", new Runnable() {
                        @Override
                        public void run() {
                            ActivityUtils.MainActivity(activity);
                        }
                    });
                } else {
                    ActivityUtils.BillPrintActivity(activity, (Warehouse) YunXiaoBaoApplication.user.getWarehouse().get(0), wareouse,
                            submitList, backupEt.getText().toString(), type);
                }
            }
        }, params);
    }

    /**
     * Request: goods come from wareouse (come_id) into the user's first warehouse (into_id), the
     * reverse of a return. Type 23 is a plain request. Types 24 and 25 are tied to orders and use
     * a different endpoint.
     */
    private void yaoHuoSubmit() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("come_id", wareouse.getValue().toString());
        Warehouse myWarehouse = YunXiaoBaoApplication.getUser_2().getWarehouse().get(0);
        params.put("into_id", myWarehouse.getValue().toString());
        params.put("commodity", getBaoSunJSon(submitList));
        if(!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }
        if(type == 23) {
            WarehouseApiExecute.getInstance().needCommodity(new ProgressSubscriber(activity, billSubmit) {
                @Override
                public void onNext(Object o) {
                    if(billPrint.getVisibility() == View.VISIBLE) {
                        toastAndFinifh("要货申请已提交", new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.MainActivity(activity);
                            }
                        });

                    } else {
                        ActivityUtils.BillPrintActivity(activity, wareouse,
                                YunXiaoBaoApplication.getUser_2().getWarehouse().get(0),
                                submitList, backupEt.getText().toString(), type);
                    }
                }
            }, params);

        } else if(type == 24 || type == 25) {
            // orderIds is put after order, so when both are present the id string replaces the
            // order's id under the same key.
            if(order != null) {
                params.put("order_id", order.getId());
            }
            if(!TextUtils.isEmpty(orderIds)) {
                params.put("order_id", orderIds);
            }
            // 24 sends log_type "601" and 25 sends "602". The value is chosen only from these two
            // types.
            params.put("log_type", type == 24 ? "601" : "602");
            WarehouseApiExecute.getInstance().needOrderCommodity(new ProgressSubscriber(activity, billSubmit) {
                @Override
                public void onNext(Object o) {
                    if(billPrint.getVisibility() == View.VISIBLE) {
                        toastAndFinifh("要货申请已提交", new Runnable() {
                            @Override
                            public void run() {
                                ActivityUtils.MainActivity(activity);
                            }
                        });

                    } else {
                        ActivityUtils.BillPrintActivity(activity, wareouse,
                                YunXiaoBaoApplication.getUser_2().getWarehouse().get(0),
                                submitList, backupEt.getText().toString(), type);
                    }
                }
            }, params);
        }
    }

    /**
     * Damage report from wareouse. Unlike the other submit methods, the remark is always sent,
     * even as an empty string.
     */
    private void huowuBaoSunSubmit() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("come_id", wareouse.getValue().toString());
        params.put("commodity", getBaoSunJSon(submitList));
        params.put("remark", backupEt.getText().toString());
        WarehouseApiExecute.getInstance().addBreak(new ProgressSubscriber(activity, billSubmit) {
            @Override
            public void onNext(Object o) {
                toastAndFinifh("报损申请已提交", new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.MainActivity(activity);
                    }
                });
            }
        }, params);
    }

    /**
     * Serialises each line as an object with commodity id, the three unit counts as strings, and
     * the commodity type. Count, transfer, damage, request and return submits all use it. A
     * JSONException leaves a partly filled object, which is still added to the array.
     */
    private String getBaoSunJSon(ArrayList<Commodity> beans) {
        JSONArray array = new JSONArray();
        for(Commodity bean : beans) {
            JSONObject json = new JSONObject();
            try {
                json.put("commodity", bean.getValue().toString());
                json.put("big_unit", bean.getBig_unit());
                json.put("centre_unit", bean.getCentre_unit());
                json.put("little_unit", bean.getLittle_unit());
                json.put("type", bean.commodity_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        return array.toString();
    }

    /**
     * Transfer from wareouse (come_id) to wareouse1 (into_id). Success shows a toast and returns
     * to the main screen.
     */
    private void diaoboSubmit() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("come_id", wareouse.getValue().toString());
        params.put("into_id", wareouse1.getValue().toString());
        params.put("commodity", getBaoSunJSon(submitList));
        if(!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }
        WarehouseApiExecute.getInstance().diaobo(new ProgressSubscriber(activity, billSubmit) {
            @Override
            public void onNext(Object o) {
                toastAndFinifh("调拨申请已提交", new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.MainActivity(activity);
                    }
                });
            }
        }, params);
    }

    /**
     * Stock count for wareouse. Lines may hold zero counts, since the zero check skips type 11.
     */
    private void warehouseCount() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("come_id", wareouse.getValue().toString());
        params.put("commodity", getBaoSunJSon(submitList));
        if(!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }
        WarehouseApiExecute.getInstance().addCheck(new ProgressSubscriber(activity, billSubmit) {
            @Override
            public void onNext(Object o) {
                toastAndFinifh("盘点记录已提交", new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.MainActivity(activity);
                    }
                });
            }
        }, params);
    }

    /**
     * Put-away against an order. Unlike the JSON builders, gson serialises the full beans,
     * including production_time and price, and order_id comes from the order passed in for type
     * 10.
     */
    private void orderEnterWarehouse() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("into_id", wareouse.getValue().toString());
        params.put("order_id", order.getId());
        params.put("commodity", gson.toJson(submitList));
        if(!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }
        WarehouseApiExecute.getInstance().addWarehouseOrderLog(new ProgressSubscriber(activity, billSubmit) {
            @Override
            public void onNext(Object o) {
                toastAndFinifh("添加成功", new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.MainActivity(activity);
                    }
                });
            }
        }, params);
    }


    /**
     * Put-away without an order. It uses the same gson serialisation as orderEnterWarehouse, with
     * only the target warehouse.
     */
    private void commodityEnterWarehouse() {
        Map<String, String> params = new HashMap<>();
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("into_id", wareouse.getValue().toString());
        params.put("commodity", gson.toJson(submitList));
        if(!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }
        WarehouseApiExecute.getInstance().addWarehouseLog(new ProgressSubscriber(activity, billSubmit) {
            @Override
            public void onNext(Object o) {
                toastAndFinifh("添加成功", new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.MainActivity(activity);
                    }
                });
            }
        }, params);
    }


    /**
     * Factory order: factory id, staff id, lines with taste id, and an optional remark.
     */
    private void createFactoryOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("factory", factory.getValue().toString());
        params.put("staff_id", YunXiaoBaoApplication.getUser_2().getId());
        params.put("commodity", getSellListjson(submitList));
        if(!TextUtils.isEmpty(backupEt.getText())) {
            params.put("remark", backupEt.getText().toString());
        }
        FactoryApiExecute.getInstance().addOrder(new ProgressSubscriber(activity, billSubmit) {
            @Override
            public void onNext(Object payResult) {
                ToastUtils.showSuccessToast("下单成功");
                {
                    // Waits 2000 ms so the success toast can be read, then closes every activity
                    // except MainActivity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            AppMgr.killActivitiesExcept(MainActivity.class);
                        }
                    }, 2000);
                }
            }
        }, params);
    }

    /**
     * Like getBaoSunJSon, but sends taste_id instead of type. A null taste id is sent as "" so the
     * key is always present.
     */
    private String getSellListjson(ArrayList<Commodity> checkedlist) {
        JSONArray array = new JSONArray();
        for(Commodity commodity : checkedlist) {
            JSONObject json = new JSONObject();
            try {
                json.put("commodity", commodity.getValue().toString());
                json.put("big_unit", commodity.getBig_unit());
                json.put("centre_unit", commodity.getCentre_unit());
                json.put("little_unit", commodity.getLittle_unit());
                json.put("taste_id", commodity.getTaste_id() == null ? "" : commodity.getTaste_id());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        return array.toString();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_bill;
    }

    /**
     * Built in onViewClicked and read by the print and submit paths of that same click.
     */
    private ArrayList<Commodity> submitList;

    /**
     * Handles a removal posted from a commodity view elsewhere. The first entry with the same
     * value and the same taste is dropped from commodities, and the total is then summed again
     * from the rows left in bill.
     */
    @Subscribe
    public void onEvent(SellBillCommodityRemoveEvent event) {
        if(event.commodity != null) {

            Commodity findCommodity = null;
            // Matches on both id and taste, so other tastes of the same commodity stay listed.
            // Only the first match is removed.
            for(Commodity preCommodity : commodities) {
                if(event.commodity.getValue().equals(preCommodity.getValue())) {
                    if(event.commodity.isSameTaste(preCommodity)) {
                        findCommodity = preCommodity;
                        break;
                    }
                }
            }
            if(findCommodity != null) {
                commodities.remove(findCommodity);
            }
            calcTotalPrice();
        }
    }

}
