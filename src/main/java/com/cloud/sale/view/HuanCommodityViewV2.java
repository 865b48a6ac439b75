/*
 * Builds one editable exchange row that pairs a commodity with its changeCommodoty counterpart.
 * Each side has unit-count fields, a unit price and a taste picker, and the row shows the price
 * difference between the two sides. The constructors set commodity, mode, type and isSameType.
 * init then inflates the layout chosen by mode, binds the fields and fills them through
 * inflateView, handleUnit and handleUnitChange. Text watchers on the count and price fields call
 * clacPrice, which stores the difference as the view tag and reports it to a registered
 * PriceChangeEvent. handleCommodity later copies the inputs back into the shared Commodity objects
 * and checks prices and counts when asked.
 */
package com.cloud.sale.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CommodityKouWei;
import com.cloud.sale.bean.SellType;
import com.cloud.sale.event.SellBillHuanCommodityRemoveEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.google.android.flexbox.FlexboxLayout;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述:商品选项
 */

public class HuanCommodityViewV2 extends LinearLayout {

    /**
     * Fields without the change suffix edit commodity itself, and the matching fields ending in
     * Change edit commodity.changeCommodoty. ButterKnife binds all of them in init, and they are
     * null until then.
     */
    @BindView(R.id.big_unit_count)
    EditText bigUnitCount;
    @BindView(R.id.big_unit_name)
    TextView bigUnitName;
    @BindView(R.id.center_unit_count)
    EditText centerUnitCount;
    @BindView(R.id.center_unit_name)
    TextView centerUnitName;
    @BindView(R.id.little_unit_count)
    EditText littleUnitCount;
    @BindView(R.id.little_unit_name)
    TextView littleUnitName;
    @BindView(R.id.priceName)
    TextView priceName;
    @BindView(R.id.commodity_price)
    EditText commodityPrice;
    @BindView(R.id.commodity_name_divider)
    View commodity_name_divider;

    @BindView(R.id.commodity_name_change)
    TextView commodityNameChange;
    @BindView(R.id.big_unit_count_change)
    EditText bigUnitCountChange;
    @BindView(R.id.big_unit_name_change)
    TextView bigUnitNameChange;
    @BindView(R.id.center_unit_count_change)
    EditText centerUnitCountChange;
    @BindView(R.id.center_unit_name_change)
    TextView centerUnitNameChange;
    @BindView(R.id.little_unit_count_change)
    EditText littleUnitCountChange;
    @BindView(R.id.little_unit_name_change)
    TextView littleUnitNameChange;
    @BindView(R.id.priceName_change)
    TextView priceNameChange;
    @BindView(R.id.commodity_price_change)
    EditText commodityPriceChange;
    @BindView(R.id.commodity_price_total)
    TextView commodityPriceTotal;
    @BindView(R.id.commodity_delete)
    ImageView commodityDelete;
    @BindView(R.id.commodity_price_ll)
    LinearLayout commodityPriceLl;
    @BindView(R.id.commodity_price_ll_change)
    LinearLayout commodityPriceLlChange;

    @BindView(R.id.commodity_price_total_ll)
    LinearLayout commodityPriceTotalLl;

    @BindView(R.id.commodity_sell_kouwei_name)
    TextView commoditySellKouweiName;

    @BindView(R.id.commodity_sell_kouwei_name_change)
    TextView commoditySellKouweiNameChange;
    @BindView(R.id.commodity_sell_kouwei_ll)
    LinearLayout commoditySellKouweiLl;//口味
    @BindView(R.id.commodity_sell_kouwei_line)
    View commoditySellKouweiLine;
    @BindView(R.id.commodity_sell_kouwei_ll_change)
    LinearLayout commoditySellKouweiLlChange;

    @BindView(R.id.count_LL)
    LinearLayout countLL;

    @BindView(R.id.count_LL_change)
    LinearLayout countLLChange;

    @BindView(R.id.count_title)
    TextView countTitle;
    @BindView(R.id.commodity_sell_type_name)
    TextView commoditySellTypeName;

    @BindView(R.id.commodity_sell_type_title)
    TextView commoditySellTypeTitle;
    @BindView(R.id.commodity_sell_type_flexbox)
    FlexboxLayout commoditySellTypeFlexbox;
    @BindView(R.id.commodity_sell_type_ll)
    LinearLayout commoditySellTypeLl;
    @BindView(R.id.commodity_create_time_tv)
    TextView commodityCreateTimeTv;
    @BindView(R.id.commodity_create_time_ll)
    LinearLayout commodityCreateTimeLl;
    @BindView(R.id.commodity_ll)
    LinearLayout commodityLl;
    @BindView(R.id.commodity_name)
    TextView commodityName;

    int mode = 1;// 1 加入商品时模式 2 已存回购单情况下的模式
    /**
     * Only compared against 43, which prefills the stored unit counts in handleUnit and
     * handleUnitChange. It is also passed along in the removal event posted by the delete button.
     */
    int type = 15;

    /**
     * Layout-inflation constructor. init runs with the field defaults here: mode 1, type 15 and
     * isSameType false.
     */
    public HuanCommodityViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HuanCommodityViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HuanCommodityViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Held by reference, not copied. handleCommodity writes the edited values straight into this
     * object and its changeCommodoty, and getCommodity returns this same reference.
     */
    private Commodity commodity;
    /**
     * When true, the row hides the price and count sections and the name divider, clacPrice always
     * yields 0, and handleCommodity writes the change-side counts onto both commodities.
     */
    private boolean isSameType;

    /**
     * The fields are assigned before init because init picks the layout, the visibility rules and
     * the prefill from mode, type and isSameType. Here isSameType is taken from the commodity.
     */
    public HuanCommodityViewV2(Context context, Commodity commodity, int mode, int type) {
        super(context);
        this.commodity = commodity;
        this.isSameType = commodity.isSameType;
        this.mode = mode;
        this.type = type;
        init();
    }

    /**
     * Same as the constructor above, but the caller's isSameType overrides commodity.isSameType.
     */
    public HuanCommodityViewV2(Context context, Commodity commodity, int mode, int type, boolean isSameType) {
        super(context);
        this.commodity = commodity;
        this.isSameType = isSameType;
        this.mode = mode;
        this.type = type;
        init();
    }


    private void init() {
        // The layout is inflated without a parent, so its root layout params are dropped. It is
        // added below with MATCH_PARENT width and WRAP_CONTENT height instead.
        View view = LayoutInflater.from(getContext()).inflate(mode == 1 ? R.layout.view_huan_commodity : R.layout.view_huan_commodity_page, null);
        // Must run before inflateView, which touches every bound field.
        ButterKnife.bind(this, view);
        inflateView();
        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        addView(view, layoutParams);
    }

    /**
     * Sets visibility and listeners per mode, then fills names and prices. After that it attaches
     * the price watchers, runs the unit setup for both sides and finishes with one clacPrice.
     */
    private void inflateView() {
        if (mode == 1) {
            // 加入商品时
            commodityDelete.setVisibility(GONE);
            commodityCreateTimeLl.setVisibility(View.GONE);
            // Fetches the sell types asynchronously. The chips appear, and sell_type is
            // normalised, only when the callback succeeds.
            setSellType();
            if(isSameType){
                commodity_name_divider.setVisibility(GONE);
                commodityNameChange.setVisibility(GONE);
                commodityPriceLl.setVisibility(View.GONE);
                commodityPriceLlChange.setVisibility(View.GONE);
                countLL.setVisibility(GONE);
                commoditySellKouweiLine.setVisibility(GONE);
            }

            commoditySellKouweiLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CollectionsUtil.isEmpty(commodity.getTaste())) {
                        Toast.makeText(getContext(), "该商品没有配置口味信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A default entry with empty id and code is placed first so the user can clear
                    // a taste choice. handleCommodity treats an empty checkTaseteId as no taste.
                    CommodityKouWei defaultK = new CommodityKouWei();
                    defaultK.setId("");
                    defaultK.setName("默认");
                    defaultK.setCode("");

                    List<CommodityKouWei> list = new ArrayList<>();
                    list.add(defaultK);
                    list.addAll(commodity.getTaste());
                    NormalPickerView<CommodityKouWei> normalPickerView = new NormalPickerView<>((Activity) getContext(), "选择口味信息", list);
                    normalPickerView.setPickerViewListener(new PickerViewListener() {
                        @Override
                        public void onSelected(WheelPickerBean bean) {
                            super.onSelected(bean);
                            // Kept in fields rather than written to commodity at once.
                            // handleCommodity applies them, and only in mode 1.
                            checkTaseteId = bean.getValue().toString();
                            checkTaseteName = bean.getShowName();
                            checkTaseteCode = ((CommodityKouWei) bean).getCode();
                            commoditySellKouweiName.setText(bean.getShowName());
                        }
                    });
                    normalPickerView.showPicker();
                }
            });


            commoditySellKouweiLlChange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the picker above for changeCommodoty's tastes and stores the pick in
                    // the change_ fields.
                    if (CollectionsUtil.isEmpty(commodity.changeCommodoty.getTaste())) {
                        Toast.makeText(getContext(), "该商品没有配置口味信息", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    CommodityKouWei defaultK = new CommodityKouWei();
                    defaultK.setId("");
                    defaultK.setName("默认");
                    defaultK.setCode("");

                    List<CommodityKouWei> list = new ArrayList<>();
                    list.add(defaultK);
                    list.addAll(commodity.changeCommodoty.getTaste());
                    NormalPickerView<CommodityKouWei> normalPickerView = new NormalPickerView<>((Activity) getContext(), "选择口味信息", list);
                    normalPickerView.setPickerViewListener(new PickerViewListener() {
                        @Override
                        public void onSelected(WheelPickerBean bean) {
                            super.onSelected(bean);
                            change_checkTaseteId = bean.getValue().toString();
                            change_checkTaseteName = bean.getShowName();
                            change_checkTaseteCode = ((CommodityKouWei) bean).getCode();
                            commoditySellKouweiNameChange.setText(bean.getShowName());
                        }
                    });
                    normalPickerView.showPicker();
                }
            });

        } else if (mode == 2) {
            // 已存回购单情况下
            if(isSameType){
                commodityPriceLl.setVisibility(View.GONE);
                commodityPriceLlChange.setVisibility(View.GONE);
                countLL.setVisibility(GONE);
            }

            // Saved bills show the stored sell type as fixed text instead of selectable chips, and
            // taste cannot be changed in this mode.
            commoditySellKouweiLl.setVisibility(View.GONE);
            commoditySellKouweiLlChange.setVisibility(View.GONE);
            commoditySellTypeFlexbox.setVisibility(View.GONE);
            commoditySellTypeName.setVisibility(View.VISIBLE);
            commoditySellTypeName.setText(commodity.getSell_type());
            commodityCreateTimeLl.setVisibility(View.VISIBLE);
            commodityCreateTimeLl.setVisibility(View.VISIBLE);
            commodityCreateTimeLl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowChooseTimeDailog.DateWightDialog(getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                        @Override
                        public void result(String resultStr) {
                            // The label is formatted with DateUtil.sdf1, while the raw picked
                            // string is what gets stored in changeCommodoty's production_time.
                            commodityCreateTimeTv.setText(DateUtil.formatDateByFormat(resultStr,
                                    DateUtil.sdf1));
                            commodity.changeCommodoty.setProduction_time(
                                    resultStr);
                        }
                    });
                }
            });

            // Shows the stored production time when the row is built, formatted the same way as a
            // fresh pick.
            commodityCreateTimeTv.setText(DateUtil.formatDateByFormat(commodity.changeCommodoty.getProduction_time(),
                    DateUtil.sdf1));

            commodityDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ViewGroup) getParent()).removeView(HuanCommodityViewV2.this);
                    EventBus.getDefault().post(new SellBillHuanCommodityRemoveEvent(commodity, type));
                }
            });
        }

        // For example, name Cola with taste name Lemon shows Cola(Lemon). An empty taste name adds
        // no suffix.
        String suffix = !TextUtils.isEmpty(commodity.getTaste_name()) ? "(" + commodity.getTaste_name() + ")" : "";
        commodityName.setText(commodity.getName() + suffix);


        String suffixCommodityChange = !TextUtils.isEmpty(commodity.changeCommodoty.getTaste_name()) ? "(" + commodity.changeCommodoty.getTaste_name() + ")" : "";
        commodityNameChange.setText(commodity.changeCommodoty.getName() + suffixCommodityChange);

        // isBigPrice decides whether the entered price is per big unit or per little unit.
        // getTotalPrice and getTotalPriceChange branch on the same switch.
        if (YunXiaoBaoApplication.isBigPrice()) {
            priceName.setText("大单位换货商品售价");
            priceNameChange.setText("大单位换回商品售价");
        } else {
            priceName.setText("小单位换货商品售价");
            priceNameChange.setText("小单位换回商品售价");
        }


        // handle  set_price 和 last_price
        if (!TextUtils.isEmpty(commodity.getSell_price())) {
            // Fallback order: a non-empty sell_price wins even if it is zero, then set_price if it
            // converts to a nonzero price, then last_price the same way, and price otherwise. For
            // example, an empty sell_price, set_price "0" and last_price "3.5" fills 3.5.
            commodityPrice.setText(commodity.getSell_price());
        } else if (CoverUtil.coverPrice(commodity.getSet_price()) != 0) {
            commodityPrice.setText(commodity.getSet_price());
        } else if (CoverUtil.coverPrice(commodity.getLast_price()) != 0) {
            commodityPrice.setText(commodity.getLast_price());
        } else {
            commodityPrice.setText(commodity.getPrice());
        }


        // Same fallback chain, applied to changeCommodoty for the second price field.
        if (!TextUtils.isEmpty(commodity.changeCommodoty.getSell_price())) {
            commodityPriceChange.setText(commodity.changeCommodoty.getSell_price());
        } else if (CoverUtil.coverPrice(commodity.changeCommodoty.getSet_price()) != 0) {
            commodityPriceChange.setText(commodity.changeCommodoty.getSet_price());
        } else if (CoverUtil.coverPrice(commodity.changeCommodoty.getLast_price()) != 0) {
            commodityPriceChange.setText(commodity.changeCommodoty.getLast_price());
        } else {
            commodityPriceChange.setText(commodity.changeCommodoty.getPrice());
        }

        // Attached only after the initial setText calls, so filling the fields neither runs the
        // price checks nor recalculates. Both check flags stay true until the user edits a price.
        commodityPrice.addTextChangedListener(new PriceTextWatcher());
        commodityPriceChange.addTextChangedListener(new PriceTextWatcherChange());

        handleUnit();
        handleUnitChange();
        // This explicit recalculation covers the prefilled counts and prices, which the
        // late-attached watchers never saw.
        clacPrice();

    }

    /**
     * Same rules as handleUnit, applied to changeCommodoty's unit names and counts and to the
     * change-side fields.
     */
    private void handleUnitChange() {
        if (TextUtils.isEmpty(commodity.changeCommodoty.getBig_name())) {
            bigUnitCountChange.setVisibility(GONE);
            bigUnitNameChange.setVisibility(GONE);
        } else {
            if (mode == 2) {
                bigUnitCountChange.setText(commodity.changeCommodoty.getBig_unit());
            }
            if (mode == 1) {
                bigUnitCountChange.requestFocus();
            }


            if (type == 43) {
                bigUnitCountChange.setText(commodity.changeCommodoty.getBig_unit());
            }

            bigUnitCountChange.addTextChangedListener(new MyTextWatcher(bigUnitCountChange));
            bigUnitNameChange.setText(commodity.changeCommodoty.getBig_name());
        }
        if (TextUtils.isEmpty(commodity.changeCommodoty.getCentre_name())) {
            centerUnitCountChange.setVisibility(GONE);
            centerUnitNameChange.setVisibility(GONE);
        } else {
            if (mode == 2) {
                centerUnitCountChange.setText(commodity.changeCommodoty.getCentre_unit());
            }

            if (type == 43) {
                centerUnitCountChange.setText(commodity.changeCommodoty.getCentre_unit());
            }

            centerUnitCountChange.addTextChangedListener(new MyTextWatcher(centerUnitCountChange));
            centerUnitNameChange.setText(commodity.changeCommodoty.getCentre_name());
            if (TextUtils.isEmpty(commodity.changeCommodoty.getBig_name()) && mode == 1) {
                centerUnitCountChange.requestFocus();
            }
        }
        if (TextUtils.isEmpty(commodity.changeCommodoty.getLittle_name())) {
            littleUnitCountChange.setVisibility(GONE);
            littleUnitNameChange.setVisibility(GONE);
        } else {
            if (mode == 2) {
                littleUnitCountChange.setText(commodity.changeCommodoty.getLittle_unit());
            }

            if (type == 43) {
                littleUnitCountChange.setText(commodity.changeCommodoty.getLittle_unit());
            }

            littleUnitCountChange.addTextChangedListener(new MyTextWatcher(littleUnitCountChange));
            littleUnitNameChange.setText(commodity.changeCommodoty.getLittle_name());
            if (TextUtils.isEmpty(commodity.changeCommodoty.getBig_name()) && TextUtils.isEmpty(commodity.changeCommodoty.getCentre_name()) && mode == 1) {
                littleUnitCountChange.requestFocus();
            }
        }
    }

    /**
     * For each unit level that has a name, the count field stays shown, is prefilled with the
     * stored count in mode 2 or when type is 43, gets a MyTextWatcher, and shows the unit name. A
     * level without a name hides both its field and its label, which also drops it from the
     * totals. In mode 1, focus goes to the largest present unit: big, otherwise centre, otherwise
     * little.
     */
    private void handleUnit() {
        if (TextUtils.isEmpty(commodity.getBig_name())) {
            bigUnitCount.setVisibility(GONE);
            bigUnitName.setVisibility(GONE);
        } else {
            if (mode == 2) {
                bigUnitCount.setText(commodity.getBig_unit());
            }
            if (mode == 1) {
                bigUnitCount.requestFocus();
            }


            if (type == 43) {
                bigUnitCount.setText(commodity.getBig_unit());
            }

            // Attached after the prefill, so the prefill itself does not trigger clacPrice.
            bigUnitCount.addTextChangedListener(new MyTextWatcher(bigUnitCount));
            bigUnitName.setText(commodity.getBig_name());
        }
        if (TextUtils.isEmpty(commodity.getCentre_name())) {
            centerUnitCount.setVisibility(GONE);
            centerUnitName.setVisibility(GONE);
        } else {
            if (mode == 2) {
                centerUnitCount.setText(commodity.getCentre_unit());
            }

            if (type == 43) {
                centerUnitCount.setText(commodity.getCentre_unit());
            }

            centerUnitCount.addTextChangedListener(new MyTextWatcher(centerUnitCount));
            centerUnitName.setText(commodity.getCentre_name());
            if (TextUtils.isEmpty(commodity.getBig_name()) && mode == 1) {
                centerUnitCount.requestFocus();
            }
        }
        if (TextUtils.isEmpty(commodity.getLittle_name())) {
            littleUnitCount.setVisibility(GONE);
            littleUnitName.setVisibility(GONE);
        } else {
            if (mode == 2) {
                littleUnitCount.setText(commodity.getLittle_unit());
            }

            if (type == 43) {
                littleUnitCount.setText(commodity.getLittle_unit());
            }

            littleUnitCount.addTextChangedListener(new MyTextWatcher(littleUnitCount));
            littleUnitName.setText(commodity.getLittle_name());
            if (TextUtils.isEmpty(commodity.getBig_name()) && TextUtils.isEmpty(commodity.getCentre_name()) && mode == 1) {
                littleUnitCount.requestFocus();
            }
        }
    }


    /**
     * A chip click sets sell_type to the chip's text and recalculates. It then repaints every chip
     * gray with gray text before marking the clicked chip red with white text.
     */
    private void setSellType() {
        GlobalDataPresenter.getInstance().getChangeType(new ActionCallBack<ArrayList<SellType>>() {
            @Override
            public void success(ArrayList<SellType> entity) {
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(ScreenUtil.dip2px(getContext(), 4), 0,
                        ScreenUtil.dip2px(getContext(), 4), ScreenUtil.dip2px(getContext(), 8));

                // Defaults to the first chip. A later chip whose name equals the commodity's
                // current sell_type replaces it, so with duplicate names the last match wins.
                int index = 0;
                for (int i = 0; i < entity.size(); i++) {
                    SellType sellType = entity.get(i);
                    // The inflated item root is cast to TextView both here and in the click
                    // handler, so item_selltype2 needs a TextView root.
                    View tvView = LayoutInflater.from(getContext()).inflate(R.layout.item_selltype2, null);
                    tvView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            commodity.setSell_type(((TextView) view).getText().toString());
                            clacPrice();
                            for (int l = 0; l < commoditySellTypeFlexbox.getChildCount(); l++) {
                                commoditySellTypeFlexbox.getChildAt(l).setBackgroundResource(R.drawable.tv_gray_corner20);
                                ((TextView) commoditySellTypeFlexbox.getChildAt(l)).setTextColor(getResources().getColor(R.color.text_999));
                            }
                            view.setBackgroundResource(R.drawable.tv_red_corner20);
                            ((TextView) view).setTextColor(getResources().getColor(R.color.white));
                        }
                    });
                    ((TextView) tvView).setText(sellType.getShowName());
                    commoditySellTypeFlexbox.addView(tvView, layoutParams);
                    if (sellType.getShowName().equals(commodity.getSell_type())) {
                        index = i;
                    }
                }
                // Writes the chosen name back, so a sell_type that matches no chip becomes the
                // first type's name.
                commodity.setSell_type(entity.get(index).getShowName());
                commoditySellTypeFlexbox.getChildAt(index).setBackgroundResource(R.drawable.tv_red_corner20);
                ((TextView) commoditySellTypeFlexbox.getChildAt(index)).setTextColor(getResources().getColor(R.color.white));
            }

            // On failure no chips are added and sell_type keeps its previous value.
            @Override
            public void fail() {

            }
        });

    }

    /**
     * Returns the shared object as it is. Unlike handleCommodity, it does not copy the current
     * field values into it first.
     */
    public Commodity getCommodity() {
        return commodity;
    }


    /**
     * Receives the signed difference each time clacPrice computes one. It is never called for
     * same-type rows.
     */
    public interface PriceChangeEvent {
        void priceChange(double price);
    }

    PriceChangeEvent priceChangeEvent;

    /**
     * Holds a single listener, so a later registration replaces the earlier one.
     */
    public void registerPriceChangeEvent(PriceChangeEvent priceChangeEvent) {
        this.priceChangeEvent = priceChangeEvent;
    }


    /**
     * Attached to each named unit-count field on both sides, so any count edit recomputes the
     * difference.
     */
    class MyTextWatcher implements TextWatcher {

        EditText editText;

        public MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            clacPrice();
        }

    }

    /**
     * The difference is the commodity total minus the changeCommodoty total. For example, 42 minus
     * 30 displays ¥ followed by formatDouble(12.0) and tags the view with "12.0". handleCommodity
     * stores that tag string as totalPrice. Same-type rows short-circuit to 0 and skip the
     * listener.
     */
    private void clacPrice() {
        if (isSameType) {
            commodityPriceTotal.setText("¥ " + StringFormatUtil.formatDouble(0.0));
            setTag(0.0 + "");
            return;
        }
        double total = getTotalPrice();
        double totalChange = getTotalPriceChange();

        double diff = total - totalChange;
        LogUtil.info("差价:" + total + "-" + totalChange + "=" + diff);
        commodityPriceTotal.setText("¥ " + StringFormatUtil.formatDouble(diff));
        setTag(diff + "");
        if (priceChangeEvent != null) {
            priceChangeEvent.priceChange(diff);
        }
    }

    /**
     * 总价格
     */
    private double getTotalPrice() {

        // big_centre is read as centre units per big unit and centre_little as little units per
        // centre unit, which is how both price formulas below combine them.
        int big_centre = CoverUtil.coverString2Int(commodity.getBig_centre());
        int centre_little = CoverUtil.coverString2Int(commodity.getCentre_little());

        // A count is read only when the field's own visibility is VISIBLE. Hiding a parent
        // container does not change that flag. An empty or non-integer entry counts as 0, and an
        // unparsable price counts as 0 too.
        int tempBigCount = 0;
        if (bigUnitCount.getVisibility() == VISIBLE) {
            try {
                tempBigCount = Integer.parseInt(bigUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int tempCenterCount = 0;
        if (centerUnitCount.getVisibility() == VISIBLE) {
            try {
                tempCenterCount = Integer.parseInt(centerUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int tempLittleCount = 0;
        if (littleUnitCount.getVisibility() == VISIBLE) {
            try {
                tempLittleCount = Integer.parseInt(littleUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        double singlePrice = 0;
        try {
            singlePrice = Double.parseDouble(commodityPrice.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        double totalPrice = 0;
        // Big-price mode: the price is per big unit, so centre and little counts are divided down.
        // For example, price 24, big_centre 2 and centre_little 6 with counts 1, 1 and 3 gives 24
        // + 12 + 6 = 42. Each product is already a double when divided, so a zero factor yields
        // Infinity or NaN rather than an exception.
        if (YunXiaoBaoApplication.isBigPrice()) {
            totalPrice = tempBigCount * singlePrice + tempCenterCount * singlePrice /
                    big_centre + tempLittleCount * singlePrice / (big_centre * centre_little);
        } else {
            // Little-price mode: every count is converted to little units, with big units scaled
            // by big_little. For example, price 2, big_little 12 and centre_little 6 with counts
            // 1, 1 and 3 gives (12 + 6 + 3) * 2 = 42.
            totalPrice = (tempBigCount * CoverUtil.coverString2Int(commodity.getBig_little()) +
                    tempCenterCount * centre_little + tempLittleCount) * singlePrice;
        }

        return totalPrice;
    }


    /**
     * Mirrors getTotalPrice, using changeCommodoty's factors and the change-side fields.
     */
    private double getTotalPriceChange() {

        int big_centre = CoverUtil.coverString2Int(commodity.changeCommodoty.getBig_centre());
        int centre_little = CoverUtil.coverString2Int(commodity.changeCommodoty.getCentre_little());

        int tempBigCount = 0;
        if (bigUnitCountChange.getVisibility() == VISIBLE) {
            try {
                tempBigCount = Integer.parseInt(bigUnitCountChange.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int tempCenterCount = 0;
        if (centerUnitCountChange.getVisibility() == VISIBLE) {
            try {
                tempCenterCount = Integer.parseInt(centerUnitCountChange.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int tempLittleCount = 0;
        if (littleUnitCountChange.getVisibility() == VISIBLE) {
            try {
                tempLittleCount = Integer.parseInt(littleUnitCountChange.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        double singlePrice = 0;
        try {
            singlePrice = Double.parseDouble(commodityPriceChange.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        double totalPrice = 0;
        if (YunXiaoBaoApplication.isBigPrice()) {
            totalPrice = tempBigCount * singlePrice + tempCenterCount * singlePrice /
                    big_centre + tempLittleCount * singlePrice / (big_centre * centre_little);

        } else {
            // Here big units are scaled by big_centre * centre_little rather than by a big_little
            // value. For example, 2 * 6 gives 12 little units per big unit.
            totalPrice = (tempBigCount * big_centre * centre_little +
                    tempCenterCount * centre_little + tempLittleCount) * singlePrice;
        }
        return totalPrice;
    }

    /**
     * Taste from the first picker. It is null until a pick, and handleCommodity treats null or
     * empty as no taste.
     */
    private String checkTaseteId;
    private String checkTaseteName;
    private String checkTaseteCode;

    /**
     * Same as above, for the changeCommodoty picker.
     */
    private String change_checkTaseteId;
    private String change_checkTaseteName;
    private String change_checkTaseteCode;

    class PriceTextWatcherChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The change price passes only when the two commodities' getValue() results differ by
            // != and changeCommodoty accepts the text. Otherwise the flag is cleared and the shown
            // difference keeps its last value.
            if (commodity.getValue() != commodity.changeCommodoty.getValue()
                    && commodity.changeCommodoty.checkSellPrice(s.toString())) {
                isPriceCheckPassChange = true;
                clacPrice();
            } else {
                isPriceCheckPassChange = false;
            }
        }
    }

    /**
     * Set by each price watcher for its own side; handleCommodity(true) rejects the row if
     * either side failed.
     */
    private boolean isPriceCheckPass = true;
    /**
     * Both flags start true, so a price field that was never edited passes the check.
     */
    private boolean isPriceCheckPassChange = true;

    class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a passing price triggers a recalculation. A rejected price leaves the total and
            // the tag unchanged until a valid edit.
            if (commodity.checkSellPrice(s.toString())) {
                isPriceCheckPass = true;
                clacPrice();
            } else {
                isPriceCheckPass = false;
            }
        }
    }


    /**
     * With isCheck false, both range checks are skipped and the commodity is always returned.
     */
    public Commodity handleCommodity(boolean isCheck) {
        // The price flags are checked first, before anything is written into the commodity.
        if ((!isPriceCheckPass || !isPriceCheckPassChange) && isCheck) {
            Toast.makeText(getContext(), commodity.getName() + "售价不在合理范围内", Toast.LENGTH_SHORT).show();
            return null;
        }
        // The same object as the field. The local name only shadows it, so every write below lands
        // in the shared commodity.
        Commodity commodity = this.commodity;
        // The tag comes from clacPrice. Without one, the total falls back to "0".
        if (getTag() == null) {
            commodity.setTotalPrice("0");
        } else {
            commodity.setTotalPrice(getTag().toString());
        }
        commodity.setSell_type(this.commodity.getSell_type());

        // For same-type rows, the change-side count fields are the source for both commodities'
        // unit counts.
        if (isSameType) {
            if (bigUnitCountChange.getVisibility() == VISIBLE) {
                try {
                    commodity.setBig_unit(bigUnitCountChange.getText().toString());
                    commodity.changeCommodoty.setBig_unit(bigUnitCountChange.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (centerUnitCountChange.getVisibility() == VISIBLE) {
                try {
                    commodity.setCentre_unit(centerUnitCountChange.getText().toString());
                    commodity.changeCommodoty.setCentre_unit(centerUnitCountChange.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (littleUnitCountChange.getVisibility() == VISIBLE) {
                try {
                    commodity.setLittle_unit(littleUnitCountChange.getText().toString());
                    commodity.changeCommodoty.setLittle_unit(littleUnitCountChange.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Otherwise each side copies its own visible count fields. A level whose field is
            // hidden keeps its previously stored count.
            if (bigUnitCount.getVisibility() == VISIBLE) {
                try {
                    commodity.setBig_unit(bigUnitCount.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (centerUnitCount.getVisibility() == VISIBLE) {
                try {
                    commodity.setCentre_unit(centerUnitCount.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (littleUnitCount.getVisibility() == VISIBLE) {
                try {
                    commodity.setLittle_unit(littleUnitCount.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (bigUnitCountChange.getVisibility() == VISIBLE) {
                try {
                    commodity.changeCommodoty.setBig_unit(bigUnitCountChange.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (centerUnitCountChange.getVisibility() == VISIBLE) {
                try {
                    commodity.changeCommodoty.setCentre_unit(centerUnitCountChange.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if (littleUnitCountChange.getVisibility() == VISIBLE) {
                try {
                    commodity.changeCommodoty.setLittle_unit(littleUnitCountChange.getText().toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        // Checks the counts just written. If it fails, null is returned even though those counts
        // are already stored in the commodity.
        if (!commodity.countCheck() && isCheck) {
            Toast.makeText(getContext(), commodity.getName() + "数量不在合理范围内", Toast.LENGTH_SHORT).show();
            ILiveLog.e(commodity.getName() + "数量不在合理范围内", commodity.toString());
            return null;
        }
        // Both sell_price and price take the edited text. When that text is non-empty, the
        // fallback chain in inflateView picks sell_price first for a later row built from this
        // commodity.
        commodity.setSell_price(commodityPrice.getText().toString());
        commodity.setPrice(commodityPrice.getText().toString());

        commodity.changeCommodoty.setSell_price(commodityPriceChange.getText().toString());
        commodity.changeCommodoty.setPrice(commodityPriceChange.getText().toString());

        // Taste is written only in mode 1, so saved-bill rows keep their stored taste. An empty
        // pick clears taste id and name and restores little_code from little_code_back.
        if (mode == 1) {
            if (TextUtils.isEmpty(checkTaseteId) && mode == 1) {
                commodity.setTaste_id("");
                commodity.setTaste_name("");
                commodity.setLittle_code(commodity.getLittle_code_back());
            } else {
                commodity.setTaste_id(checkTaseteId);
                commodity.setTaste_name(checkTaseteName);
                commodity.setLittle_code(checkTaseteCode);
            }

            if (TextUtils.isEmpty(change_checkTaseteId)) {
                commodity.changeCommodoty.setTaste_id("");
                commodity.changeCommodoty.setTaste_name("");
                commodity.changeCommodoty.setLittle_code(commodity.changeCommodoty.getLittle_code_back());
            } else {
                commodity.changeCommodoty.setTaste_id(change_checkTaseteId);
                commodity.changeCommodoty.setTaste_name(change_checkTaseteName);
                commodity.changeCommodoty.setLittle_code(change_checkTaseteCode);
            }
        }
        return commodity;
    }

    /**
     * Checked variant: shows a toast and returns null when a price or count is out of range.
     */
    public Commodity handleCommodity() {
        return handleCommodity(true);
    }


}
