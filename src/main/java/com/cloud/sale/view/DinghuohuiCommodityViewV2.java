/*
 * Renders one commodity row of an order bill as a self-contained view. The row holds quantity
 * inputs for up to three units, an editable unit price and a live line total. Depending on the
 * numeric type and mode it can also show sell-type and back-type chips, a taste picker, a
 * production-date chooser and a delete button. The data-carrying constructors store the commodity,
 * mode, type and badge text and then call init, which inflates the layout, binds the fields and
 * runs inflateView to configure the controls. Each edit of a shown quantity field, each accepted
 * price edit and each sell-type chip tap re-runs clacPrice, which writes the total to the label,
 * to the view's tag and to any registered PriceChangeEvent listener. A caller reads the result
 * through handleCommodity, which validates the row and returns a fresh Commodity copy, or null
 * with a toast when a check fails.
 */
package com.cloud.sale.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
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
import com.cloud.sale.event.SellBillBackCommodityRemoveEvent;
import com.cloud.sale.event.SellBillCommodityRemoveEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.util.ViewUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.util.CollectionsUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.KeyBoardUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields mode and type choose which branch of inflateView runs. Mode 1 rows clear sell and
 * back types, leave quantities blank and focus the first one. Mode 2 rows prefill quantities, show
 * the stored sell and back types as text and offer delete.
 */
public class DinghuohuiCommodityViewV2 extends LinearLayout {

    @BindView(R.id.commodity_delete)
    ImageView commodityDelete;
    @BindView(R.id.commodity_type)
    RoundTextView commodityTypeTV;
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
    @BindView(R.id.commodity_price)
    EditText commodityPrice;
    @BindView(R.id.commodity_price_total)
    TextView commodityPriceTotal;
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_create_time_tv)
    TextView commodityCreateTimeTv;
    @BindView(R.id.priceName)
    TextView priceName;
    @BindView(R.id.commodity_price_ll)
    LinearLayout commodityPriceLl;
    @BindView(R.id.commodity_ll)
    LinearLayout commodityLl;
    /**
     * Read only together with type 21: when false, the price and quantity fields are disabled and
     * delete is hidden. It defaults to true and is set only by the six-argument constructor.
     */
    private boolean canEdit = true;
    @BindView(R.id.commodity_create_time_ll)
    LinearLayout commodityCreateTimeLl;
    @BindView(R.id.commodity_price_ll_line)
    View commodityPriceLlLine;
    @BindView(R.id.commodity_back_type_name)
    TextView commodityBackTypeName;
    @BindView(R.id.commodity_sell_type_name)
    TextView commoditySellTypeName;
    @BindView(R.id.commodity_price_total_ll)
    LinearLayout commodityPriceTotalLl;
    @BindView(R.id.commodity_back_type_ll)
    LinearLayout commodityBackTypeLl;
    @BindView(R.id.commodity_sell_type_ll)
    LinearLayout commoditySellTypeLl;
    @BindView(R.id.commodity_sell_type_flexbox)
    FlexboxLayout commoditySellTypeFlexbox;
    @BindView(R.id.commodity_back_type_flexbox)
    FlexboxLayout commodityBackTypeFlexbox;
    @BindView(R.id.count_title)
    TextView countTitle;
    @BindView(R.id.commodity_sell_kouwei_name)
    TextView commoditySellKouweiName;
    @BindView(R.id.commodity_sell_kouwei_ll)
    LinearLayout commoditySellKouweiLl;
    @BindView(R.id.commodity_sell_type_title)
    TextView commoditySellTypeTitle;
    @BindView(R.id.commodity_back_type_title)
    TextView commodityBackTypeTitle;
    /**
     * Passed unchanged to ViewUtils.setCommodityTypeTV to style the type badge and not read
     * anywhere else.
     */
    String commodityType;
    /**
     * Display mode. inflateView recognises 1 and 2, and any other value skips both type-specific
     * branches.
     */
    int mode = 1;
    /**
     * Bill type code, compared throughout against fixed sets. The default 15 stays only when a
     * constructor does not set it, and PriceTextWatcher skips the range check for 15.
     */
    int type = 15;
    /**
     * Shared mutable state: inflateView, the chip listeners, the date chooser and clacPrice read
     * or write sell type, back type and production time directly on this object, and
     * handleCommodity copies from it.
     */
    private Commodity commodity;

    public DinghuohuiCommodityViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DinghuohuiCommodityViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DinghuohuiCommodityViewV2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_dinghuohui_commodityv2, null);
        ButterKnife.bind(this, view);
        inflateView();
        addView(view, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
    }


    private void inflateView() {
        // Mode 1 branch for the listed types: no delete button or production date. Sell and back
        // type are cleared first, so the chip loaders below default to the first chip unless a
        // type's show name is itself empty.
        if ((type == 16 ||
                type == 17 ||
                type == 18 ||
                type == 19 ||
                type == 22 ||
                type == 27 ||
                type == 28 ||
                type == 42 ||
                type == 43 ||
                type == 1 ||
                type == 49) && mode == 1) {
            commodity.setSell_type("");
            commodity.setBack_type("");
            commodityDelete.setVisibility(GONE);
            commodityCreateTimeLl.setVisibility(GONE);
            // Sell-type chips are requested for every type in this set, including type 1, whose
            // chip row is hidden just below.
            setSellType();
            // Only types 17 and 27 keep the back-type chips; they also hide the line total and
            // relabel the count as 数量.
            if (type != 17 && type != 27) {
                commodityBackTypeLl.setVisibility(GONE);
            } else {
                countTitle.setText("数量:");
                setBackType();
                commodityPriceTotalLl.setVisibility(GONE);
            }

            // Type 1 hides the total and both chip rows, leaving only quantities and price.
            if (type == 1) {
                countTitle.setText("数量:");
                commodityPriceTotalLl.setVisibility(GONE);
                commodityBackTypeLl.setVisibility(GONE);
                commoditySellTypeLl.setVisibility(GONE);
            }
            // Makes the name fill the remaining width by weight, centered.
            LayoutParams ll1 = (LayoutParams) commodityName.getLayoutParams();
            ll1.weight = 1;
            ll1.gravity = Gravity.CENTER_HORIZONTAL;

            ViewUtils.setCommodityTypeTV(getContext(), commodityTypeTV, commodityType, "");

            // Taste picker. The commodity's tastes are offered after a prepended 默认 entry with
            // empty id and code. The cast requires this view to be built with an Activity context.
            // The picked value, name and code wait in the checkTasete fields until handleCommodity
            // applies them in mode 1.
            commoditySellKouweiLl.setOnClickListener(view -> {
                //选择口味
                if (CollectionsUtil.isEmpty(commodity.getTaste())) {
                    Toast.makeText(getContext(), "该商品没有配置口味信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                CommodityKouWei morenKouwei = new CommodityKouWei();
                morenKouwei.setId("");
                morenKouwei.setName("默认");
                morenKouwei.setCode("");

                ArrayList<CommodityKouWei> kouWeis = new ArrayList<>();
                kouWeis.add(morenKouwei);
                kouWeis.addAll(commodity.getTaste());

                NormalPickerView<CommodityKouWei> normalPickerView = new NormalPickerView<>((Activity) getContext(),
                        "选择口味信息",
                        kouWeis);
                normalPickerView.setPickerViewListener(new PickerViewListener() {
                    @Override
                    public void onSelected(WheelPickerBean bean) {
                        super.onSelected(bean);
                        checkTaseteId = bean.getValue().toString();
                        checkTaseteName = bean.getShowName();
                        // The bean is cast back to CommodityKouWei to read its code.
                        checkTaseteCode = ((CommodityKouWei) bean).getCode();
                        commoditySellKouweiName.setText(bean.getShowName());
                    }
                });

                normalPickerView.showPicker();
            });

            // 聚焦大单位数量并弹出键盘
            postDelayed(new Runnable() {
                // Deferred by 50 ms so focus and the soft keyboard are requested after
                // construction has returned, not while the row is still being built.
                public void run() {
                    bigUnitCount.requestFocus();
                    KeyBoardUtil.openKeybord(bigUnitCount, getContext());
                }
            }, 50);


        } else if ((type == 16 ||
                type == 17 ||
                type == 18 ||
                type == 19 ||
                type == 20 ||
                type == 21 ||
                type == 22 ||
                type == 27 ||
                type == 47 ||
                type == 46 ||
                type == 53 ||
                type == 28 ||
                type == 1 ||
                type == 49) &&
                mode == 2) {
            // Mode 2 branch: the taste picker and both chip rows are hidden, and the stored sell
            // and back types are shown as plain text.
            commoditySellKouweiLl.setVisibility(GONE);
            commoditySellTypeName.setVisibility(VISIBLE);
            commoditySellTypeName.setText(commodity.getSell_type());
            commodityBackTypeName.setText(commodity.getBack_type());

            commoditySellTypeFlexbox.setVisibility(GONE);
            commodityBackTypeFlexbox.setVisibility(GONE);


            // Types 17, 27 and 47 keep the back-type row as text; every other type in this set
            // hides it.
            if (type == 17 || type == 27 || type == 47) {
                countTitle.setText("数量:");
                commoditySellTypeFlexbox.setVisibility(GONE);
                commodityBackTypeFlexbox.setVisibility(GONE);
                commodityBackTypeName.setVisibility(VISIBLE);
            } else {
                commodityBackTypeLl.setVisibility(GONE);
            }

            // Type 1 hides both type rows and relabels the count.
            if (type == 1) {
                countTitle.setText("数量:");
                commodityBackTypeLl.setVisibility(GONE);
                commoditySellTypeLl.setVisibility(GONE);
            }

            // These types show the production date. Picking a date stores the raw string on the
            // commodity and displays it formatted with DateUtil.sdf1.
            if (type == 17 ||
                    type == 27 ||
                    type == 16 ||
                    type == 18 ||
                    type == 49 ||
                    type == 21 ||
                    type == 20 ||
                    type == 47 ||
                    type == 46 ||
                    type == 53
            ) {
                commodityCreateTimeLl.setVisibility(VISIBLE);

                commodityCreateTimeLl.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShowChooseTimeDailog.DateWightDialog(getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                            @Override
                            public void result(String time) {
                                commodityCreateTimeTv.setText(DateUtil.formatDateByFormat(time, DateUtil.sdf1));
                                commodity.setProduction_time(time);
                            }
                        });
                    }
                });

                // Shows the production time already stored when the row is built.
                commodityCreateTimeTv.setText(DateUtil.formatDateByFormat(commodity.getProduction_time(), DateUtil.sdf1));
            }
            ViewUtils.setCommodityTypeTV(getContext(), commodityTypeTV, commodityType, "");

            // Removes this row from its parent, then announces the removal, so the view must be
            // attached to a ViewGroup when delete is tapped. Types 17, 27 and 47, the rows with a
            // back type, post SellBillBackCommodityRemoveEvent; all other types post
            // SellBillCommodityRemoveEvent, each carrying the commodity and type.
            commodityDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((ViewGroup) DinghuohuiCommodityViewV2.this.getParent()).removeView(DinghuohuiCommodityViewV2.this);

                    if (type == 17 ||
                            type == 27 ||
                            type == 47) {
                        EventBus.getDefault().post(new SellBillBackCommodityRemoveEvent(commodity, type));
                    } else {
                        EventBus.getDefault().post(new SellBillCommodityRemoveEvent(commodity, type));
                    }
                }
            });
        }
        // Setup shared by all modes and types starts here. A non-empty taste name is appended in
        // parentheses, e.g. name Tea and taste Lemon gives Tea(Lemon).
        commodityName.setText(commodity.getName() + (!TextUtils.isEmpty(commodity.getTaste_name()) ? "(" + commodity.getTaste_name() + ")" : ""));

        // Type 1 always gets the big-unit label. Other types follow isBigPrice, which also picks
        // the formula in clacPrice.
        if (YunXiaoBaoApplication.isBigPrice() || type == 1) {
            priceName.setText("大单位售价");
        } else {
            priceName.setText("小单位售价");
        }


        // Initial price fallback: the saved sell price if non-empty, else the set price, then the
        // last price, each only if it converts to nonzero, else the list price. Example: sell
        // price empty, set price "0" and last price "8.5" give 8.5.
        if (!TextUtils.isEmpty(commodity.getSell_price())) {
            commodityPrice.setText(commodity.getSell_price());
        } else if (CoverUtil.coverPrice(commodity.getSet_price()) != 0) {
            commodityPrice.setText(commodity.getSet_price());
        } else if (CoverUtil.coverPrice(commodity.getLast_price()) != 0) {
            commodityPrice.setText(commodity.getLast_price());
        } else {
            commodityPrice.setText(commodity.getPrice());
        }

        // Types 1 and 20 never allow the price to be edited.
        if (type == 1) {
            commodityPrice.setEnabled(false);
        }
        if (type == 20) {
            commodityPrice.setEnabled(false);
        }

        // The watcher is attached after the initial setText, so filling the price runs no range
        // check. The first total comes from the clacPrice call at the end.
        commodityPrice.addTextChangedListener(new PriceTextWatcher());

        // A unit row is hidden when the commodity has no name for that unit, and clacPrice and
        // handleCommodity ignore hidden fields. Mode 2 and type 43 prefill the count before the
        // watcher is added, so prefilling does not recompute the total.
        if (TextUtils.isEmpty(commodity.getBig_name())) {
            bigUnitCount.setVisibility(GONE);
            bigUnitName.setVisibility(GONE);
        } else {
            if (mode == 2) {
                bigUnitCount.setText(commodity.getBig_unit());
            }
            // In mode 1, focus goes to the largest unit that exists: big here, center only without
            // a big unit, little only when neither exists.
            if (mode == 1) {
                bigUnitCount.requestFocus();
            }
            if (type == 43) {
                bigUnitCount.setText(commodity.getBig_unit());
            }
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
        // Read-only case, only for type 21 with canEdit false: every input and the delete button
        // are disabled.
        if (!canEdit && type == 21) {
            commodityPrice.setEnabled(false);
            littleUnitCount.setEnabled(false);
            centerUnitCount.setEnabled(false);
            bigUnitCount.setEnabled(false);
            commodityDelete.setVisibility(GONE);
        }

        // Computes the initial total from the prefilled or blank fields, so the label and tag are
        // set before any edit.
        clacPrice();
    }


    /**
     * Fills the sell-type flexbox with one chip per entry from GlobalDataPresenter. The chip whose
     * show name equals the commodity's current sell type is selected, otherwise the first; it is
     * written back to the commodity and painted red. Tapping a chip stores its text, recalculates
     * the total, repaints every chip gray and then marks the tapped one.
     */
    private void setSellType() {
        GlobalDataPresenter.getInstance().getSellType(new ActionCallBack<ArrayList<SellType>>() {
            @Override
            public void success(ArrayList<SellType> list) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtil.dip2px(getContext(), 4), ScreenUtil.dip2px(getContext(), 4), ScreenUtil.dip2px(getContext(), 4), ScreenUtil.dip2px(getContext(), 4));
                // If several names match, the last match wins, since later indexes overwrite this.
                int defaultSellTypePosition = 0;
                for (int i = 0; i < list.size(); i++) {
                    SellType sellType = list.get(i);
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_selltype2, null);
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TextView tv = (TextView) view;
                            commodity.setSell_type(tv.getText().toString());
                            // The sell type is set before recalculating because clacPrice zeroes
                            // the total for any type other than 正常销售.
                            clacPrice();
                            for (int i = 0; i < commoditySellTypeFlexbox.getChildCount(); i++) {
                                commoditySellTypeFlexbox.getChildAt(i).setBackgroundResource(R.drawable.tv_gray_corner20);
                                ((TextView) commoditySellTypeFlexbox.getChildAt(i)).setTextColor(getResources().getColor(R.color.text_999));
                            }
                            view.setBackgroundResource(R.drawable.tv_red_corner20);
                            tv.setTextColor(getResources().getColor(R.color.white));

                        }
                    });
                    textView.setText(sellType.getShowName());
                    commoditySellTypeFlexbox.addView(textView, params);
                    if (sellType.getShowName().equals(commodity.getSell_type())) {
                        defaultSellTypePosition = i;
                    }

                }

                // Writes the default back so that, after loading, the commodity's sell type
                // matches the highlighted chip.
                commodity.setSell_type(list.get(defaultSellTypePosition).getShowName());

                commoditySellTypeFlexbox.getChildAt(defaultSellTypePosition).setBackgroundResource(R.drawable.tv_red_corner20);
                ((TextView) commoditySellTypeFlexbox.getChildAt(defaultSellTypePosition)).setTextColor(getResources().getColor(R.color.white));

            }

            // A failed load leaves the row empty and the sell type unchanged, which is empty in
            // mode 1.
            @Override
            public void fail() {

            }
        });
    }

    /**
     * Same chip scheme as setSellType, for back types and with different margins. A tap updates
     * only the back type and does not recompute, because clacPrice does not read it.
     */
    private void setBackType() {
        GlobalDataPresenter.getInstance().getBackType(new ActionCallBack<ArrayList<SellType>>() {
            @Override
            public void success(ArrayList<SellType> list) {
                FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(ScreenUtil.dip2px(getContext(), 4), 0, ScreenUtil.dip2px(getContext(), 4), ScreenUtil.dip2px(getContext(), 8));
                int defaultPosition = 0;
                for (int i = 0; i < list.size(); i++) {
                    SellType sellType = list.get(i);
                    TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_selltype2, null);
                    textView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TextView tv = (TextView) view;
                            commodity.setBack_type(tv.getText().toString());
                            for (int i = 0; i < commodityBackTypeFlexbox.getChildCount(); i++) {
                                commodityBackTypeFlexbox.getChildAt(i).setBackgroundResource(R.drawable.tv_gray_corner20);
                                ((TextView) commodityBackTypeFlexbox.getChildAt(i)).setTextColor(getResources().getColor(R.color.text_999));
                            }

                            view.setBackgroundResource(R.drawable.tv_red_corner20);
                            tv.setTextColor(getResources().getColor(R.color.white));

                        }
                    });
                    textView.setText(sellType.getShowName());
                    commodityBackTypeFlexbox.addView(textView, params);
                    if (sellType.getShowName().equals(commodity.getBack_type())) {
                        defaultPosition = i;
                    }

                }

                // Writes the default back type so the commodity matches the highlighted chip.
                commodity.setBack_type(list.get(defaultPosition).getShowName());
                commodityBackTypeFlexbox.getChildAt(defaultPosition).setBackgroundResource(R.drawable.tv_red_corner20);
                ((TextView) commodityBackTypeFlexbox.getChildAt(defaultPosition)).setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void fail() {

            }
        });
    }


    /**
     * All fields must be assigned before init, because inflateView reads commodity, mode, type and
     * commodityType.
     */
    public DinghuohuiCommodityViewV2(Context context, Commodity commodity, int mode, int type, String commodityType) {
        super(context);
        this.commodity = commodity;
        this.mode = mode;
        this.type = type;
        this.commodityType = commodityType;
        init();
    }

    /**
     * Same as above plus canEdit, which only takes effect for type 21.
     */
    public DinghuohuiCommodityViewV2(Context context, Commodity commodity, int mode, int type, String commodityType, boolean canEdit) {
        super(context);
        this.commodity = commodity;
        this.mode = mode;
        this.type = type;
        this.commodityType = commodityType;
        this.canEdit = canEdit;
        init();
    }


    /**
     * Returns the shared live commodity, not the validated copy built by handleCommodity.
     */
    public Commodity getCommodity() {
        return commodity;
    }


    /**
     * Single listener, so registering again replaces the previous one. It cannot see the total
     * computed during construction, since it can only be registered after init has run.
     */
    PriceChangeEvent priceChangeEvent;

    public void registerPriceChangeEvent(PriceChangeEvent priceChangeEvent) {
        this.priceChangeEvent = priceChangeEvent;
    }

    /**
     * Receives each recalculated line total.
     */
    public interface PriceChangeEvent {
        void priceChange(double totalPrice);
    }

    /**
     * Reads only visible quantity fields. An empty or non-integer entry counts as 0, and so does
     * an unparseable price.
     */
    private void clacPrice() {

        // Conversion ratios parsed from commodity strings: big_centre is center units per big
        // unit, and centre_little is little units per center unit.
        int bigCenter = CoverUtil.coverString2Int(commodity.getBig_centre());
        int centerLittle = CoverUtil.coverString2Int(commodity.getCentre_little());
        int bigUnitCountValue = 0;
        if (bigUnitCount.getVisibility() == VISIBLE) {
            try {
                bigUnitCountValue = Integer.parseInt(bigUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int centerUnitCountValue = 0;
        if (centerUnitCount.getVisibility() == VISIBLE) {
            try {
                centerUnitCountValue = Integer.parseInt(centerUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        int littleUnitCountValue = 0;
        if (littleUnitCount.getVisibility() == VISIBLE) {
            try {
                littleUnitCountValue = Integer.parseInt(littleUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        double price = 0;
        try {
            price = Double.parseDouble(commodityPrice.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        double totalPrice = 0;
        // Big-unit pricing example: price 60, big_centre 2, centre_little 6 and quantities 1/1/3
        // give 60 + 60/2 + 3*60/12 = 105. Small-unit pricing example: price 5, big_little 12,
        // centre_little 6 and the same quantities give 5*(12+6+3) = 105.
        if (YunXiaoBaoApplication.isBigPrice()) {
            // 按大单位售价：大数量*售价 + 中数量*售价/大中换算 + 小数量*售价/(大中换算*中小换算)
            totalPrice = price * bigUnitCountValue + price * centerUnitCountValue / bigCenter + littleUnitCountValue * price / (bigCenter * centerLittle);
        } else {
            // 这是按小单位售卖
            // 售价*(大数量*大小换算 + 中数量*中小换算 + 小数量)
            totalPrice = price * (bigUnitCountValue * CoverUtil.coverString2Int(commodity.getBig_little())
                    + centerUnitCountValue * centerLittle + littleUnitCountValue);
        }

        // Any non-null sell type other than 正常销售 forces the total to 0. That includes the empty
        // string set in mode 1 before the chips load; only a null sell type keeps the computed
        // total.
        if(commodity.getSell_type()!=null&&!commodity.getSell_type().equals("正常销售"))
        {
            totalPrice=0;
            commodityPriceTotal.setText("¥ " + StringFormatUtil.formatDouble(totalPrice));
        }else {
            commodityPriceTotal.setText("¥ " + StringFormatUtil.formatDouble(totalPrice));
        }

        // The total is kept as the view's tag string, which handleCommodity copies into the
        // returned commodity.
        setTag("" + totalPrice);

        if (priceChangeEvent != null) {
            priceChangeEvent.priceChange(totalPrice);
        }
    }

    /**
     * Recalculates the total after any change to one quantity field; the stored EditText is not
     * read.
     */
    class MyTextWatcher implements TextWatcher {
        EditText editText;

        public MyTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            clacPrice();
        }
    }

    /**
     * Taste chosen in the picker, held until handleCommodity applies it to the copy in mode 1.
     */
    private String checkTaseteId, checkTaseteCode, checkTaseteName;

    /**
     * Result of the last range check by PriceTextWatcher. It starts true, so an unedited price
     * passes.
     */
    private boolean isPriceCheckPass = true;

    /**
     * Builds a validated copy for saving. With checkSelect false the price and quantity checks are
     * skipped and a copy is always returned. The copy takes the total from the tag, the sell and
     * back type, commodity_type, the visible quantities as raw text, and the price field as both
     * sell price and price.
     */
    public Commodity handleCommodity(boolean checkSelect) {


        if (!isPriceCheckPass && checkSelect) {
            Toast.makeText(getContext(), commodity.getName() + "售价不在合理范围内", Toast.LENGTH_SHORT).show();
            return null;
        }


        Commodity newCommodity = commodity.createNewCommodity();
        // A missing tag gives a total of "0".
        if (getTag() == null) {
            newCommodity.setTotalPrice("0");
        } else {
            newCommodity.setTotalPrice(getTag().toString());
        }
        newCommodity.setSell_type(commodity.getSell_type());
        newCommodity.commodity_type = commodity.commodity_type;
        newCommodity.setBack_type(commodity.getBack_type());
        // Quantities of hidden units are not written to the copy.
        if (bigUnitCount.getVisibility() == VISIBLE) {
            try {
                newCommodity.setBig_unit(bigUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (centerUnitCount.getVisibility() == VISIBLE) {
            try {
                newCommodity.setCentre_unit(centerUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        if (littleUnitCount.getVisibility() == VISIBLE) {
            try {
                newCommodity.setLittle_unit(littleUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // countCheck applies to these types, and to 22 and 28 only when the sales setting's
        // run_num_limit is 1. Type 20 is also in this set, so its countOwnCheck in the next branch
        // runs only after countCheck has passed.
        if ((type == 16 ||
                type == 18 ||
                type == 49 ||
                type == 20 ||
                type == 21 ||
                type == 46 ||
                type == 53 ||
                (type == 22 && YunXiaoBaoApplication.getXiaosouSet().getRun_num_limit() == 1) ||
                (type == 28 && YunXiaoBaoApplication.getXiaosouSet().getRun_num_limit() == 1)) && !newCommodity.countCheck() && checkSelect) {
            Toast.makeText(getContext(), newCommodity.getName() + "数量不在合理范围内", Toast.LENGTH_SHORT).show();
            ILiveLog.e(newCommodity.getName() + "数量不在合理范围内", newCommodity.toString());
            return null;
        } else if (type == 20 && !newCommodity.countOwnCheck() && checkSelect) {
            // 单个商品检测还货数量
            Toast.makeText(getContext(), newCommodity.getName() + "还货数量不在合理范围内", Toast.LENGTH_SHORT).show();
            CrashReport.postCatchedException(new Throwable("单个商品检测数量--->数量错误(还货):" + newCommodity.toString()));
            return null;
        }

        // The price is copied as unparsed text, after validation.
        newCommodity.setSell_price(commodityPrice.getText().toString());
        newCommodity.setPrice(commodityPrice.getText().toString());

        // Only mode 1 rows carry a taste choice. A picked taste sets id, name and little code;
        // otherwise the taste is cleared and the little code is restored from getLittle_code_back.
        if (mode == 1) {
            if (!TextUtils.isEmpty(checkTaseteId)) {
                newCommodity.setTaste_id(checkTaseteId);
                newCommodity.setTaste_name(checkTaseteName);
                newCommodity.setLittle_code(checkTaseteCode);
            } else {
                newCommodity.setTaste_id("");
                newCommodity.setTaste_name("");
                newCommodity.setLittle_code(newCommodity.getLittle_code_back());
            }
        }

        return newCommodity;
    }

    /**
     * Shortcut that always runs the checks.
     */
    public Commodity handleCommodity() {
        return handleCommodity(true);
    }


    /**
     * Types 17, 27, 15 and 1 accept any price; other types ask commodity.checkSellPrice. A
     * rejected price sets isPriceCheckPass false and leaves the total, tag and listener at their
     * previous values, so handleCommodity(true) returns null until a valid price is entered.
     */
    class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            if ((type == 17 || type == 27) ||
                    type == 15 ||
                    type == 1 ||
                    commodity.checkSellPrice(editable.toString())) {
                isPriceCheckPass = true;
                clacPrice();
            } else {
                isPriceCheckPass = false;
            }
        }
    }

}
