/*
 * A commodity entry card for an order form: it inflates a layout, then sets up sell-type chips,
 * the delete button, the price and the big/centre/little quantity fields according to `mode` (1
 * input, 2 container) and a numeric `type`. Each price or quantity edit runs clacPrice, which
 * turns the counts and unit price into a total. That total is stored as the view's tag and passed
 * to an optional PriceChangeEvent listener. handleCommodity then copies the commodity with the
 * entered values and the tag total, and can reject it when the price or quantity checks fail.
 */
package com.cloud.sale.view;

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
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.SellType;
import com.cloud.sale.event.SellBillCommodityRemoveEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.google.android.flexbox.FlexboxLayout;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.picker.WheelPickerBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The card is built once, in the constructor. Later state lives in the bound fields, the wrapped
 * commodity and the view tag.
 */
public class DinghuohuiCommodityView extends LinearLayout {


    @BindView(R.id.commodity_ll_title)
    TextView      commodityLlTitle;
    @BindView(R.id.commodity_ll_title_line)
    View          commodityLlTitleLine;
    @BindView(R.id.commodity_delete)
    ImageView     commodityDelete;
    @BindView(R.id.commodity_name)
    TextView      commodityName;
    @BindView(R.id.priceName)
    TextView      priceName;
    @BindView(R.id.commodity_price)
    EditText      commodityPrice;
    @BindView(R.id.commodity_sell_divider)
    View          commoditySellDivider;
    @BindView(R.id.commodity_price_ll_line)
    View          commodityPriceLlLine;
    @BindView(R.id.commodity_price_total)
    TextView      commodityPriceTotal;
    @BindView(R.id.commodity_price_total_ll)
    LinearLayout  commodityPriceTotalLl;
    @BindView(R.id.commodity_price_ll)
    LinearLayout  commodityPriceLl;
    @BindView(R.id.big_unit_count)
    EditText      bigUnitCount;
    @BindView(R.id.big_unit_name)
    TextView      bigUnitName;
    @BindView(R.id.center_unit_count)
    EditText      centerUnitCount;
    @BindView(R.id.center_unit_name)
    TextView      centerUnitName;
    @BindView(R.id.little_unit_count)
    EditText      littleUnitCount;
    @BindView(R.id.little_unit_name)
    TextView      littleUnitName;
    @BindView(R.id.commodity_ll)
    LinearLayout  commodityLl;
    @BindView(R.id.commodity_sell_type_title)
    TextView      commoditySellTypeTitle;
    @BindView(R.id.commodity_sell_type_flexbox)
    FlexboxLayout commoditySellTypeFlexbox;
    @BindView(R.id.commodity_sell_type_ll)
    LinearLayout  commoditySellTypeLl;
    @BindView(R.id.commodity_sell_divider_selltype)
    View          commoditySellDividerSelltype;
    @BindView(R.id.commodity_sell_type_ll_name)
    TextView      commoditySellTypeLlName;
    @BindView(R.id.commodity_sell_type_ll_page)
    LinearLayout  commoditySellTypeLlPage;

    int mode        = 1; //1 输入页面 2容器页面
    /**
     * The XML constructors keep the defaults 1 and 15. The type chooses the branch in inflateView,
     * whether the price check is skipped in PriceTextWatcher, and which quantity checks run in
     * handleCommodity.
     */
    int type        = 15;//订货会类型

    /**
     * Item being edited. The chip handlers write the chosen sell type into it directly, and
     * handleCommodity returns a copy of it rather than this object.
     */
    private Commodity commodity;
    /**
     * Told the result of every clacPrice run. It stays null until registerPriceChangeEvent is
     * called, so the first total computed inside init reaches no listener.
     */
    PriceChangeEvent priceChangeEvent;

    /**
     * 价格是否在合理范围内
     */
    private boolean isPriceCheckPass = true;

    public DinghuohuiCommodityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DinghuohuiCommodityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DinghuohuiCommodityView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * The fields are assigned before init because inflateView reads commodity, mode and type at
     * once.
     */
    public DinghuohuiCommodityView(Context context, Commodity commodity,int mode,int type) {
        super(context);
        this.commodity = commodity;
        this.mode = mode;
        this.type = type;
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The layout is inflated with no parent, so its root layout attributes are dropped. The
        // card is therefore added below with explicit full-width, wrap-content params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout
                .view_dinghuohui_commodity,null);
        // Binds the annotated fields from the inflated child view. This must happen before
        // inflateView, which uses every one of those fields.
        ButterKnife.bind(this, view);
        inflateView();
        addView(view, new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 初始化界面
     */
    private void inflateView() {
        // Input mode gets the rounded white background and container mode a flat white one.
        if(mode ==1){
            commodityLl.setBackgroundResource(R.drawable.tv_white_corner5);
        }else{
            commodityLl.setBackgroundResource(R.color.white);
        }

        // Input mode for these types shows sell-type chips loaded through GlobalDataPresenter, and
        // hides the title row.
        if((
                type== 16
                        || type== 17
                        || type== 18
                        || type== 19
                        || type== 22
                        || type== 27
                        || type== 28
                        || type== 42
                        || type== 43
        ) && mode ==1){

            commoditySellTypeLl.setVisibility(View.VISIBLE);
            GlobalDataPresenter.getInstance().getSellType(new ActionCallBack<ArrayList<SellType>>(){

                @Override
                public void success(ArrayList<SellType> sellTypes) {
                    // selectIndex stays 0 when no loaded name matches the commodity's current sell
                    // type. In that case the first chip is highlighted and its name is written
                    // back as the sell type.
                    int selectIndex = 0 ;
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(ScreenUtil.dip2px(getContext(), 4),ScreenUtil.dip2px(getContext(), 4),ScreenUtil.dip2px(getContext(), 4),ScreenUtil.dip2px(getContext(), 4));
                    for (int i = 0; i < sellTypes.size(); i++) {
                        final SellType sellType = sellTypes.get(i);
                        TextView  inflate = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_selltype, null);
                        inflate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A chip stores its own label as the sell type and recomputes the
                                // total, because any sell type other than "正常销售" makes the total
                                // zero. It then clears the highlight on every chip and highlights
                                // only the one clicked.
                                commodity.setSell_type(((TextView)v).getText().toString());
                                clacPrice();
                                for (int i = 0; i < commoditySellTypeFlexbox.getChildCount(); i++) {
                                    View childAt = commoditySellTypeFlexbox.getChildAt(i);
                                    childAt.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                                }
                                v.setBackgroundResource(R.drawable.tv_primary_corner5);
                            }
                        });
                        inflate.setText(sellType.getShowName());
                        commoditySellTypeFlexbox.addView(inflate,params);
                        if(sellType.getShowName().equals(commodity.getSell_type())){
                            selectIndex = i;
                        }
                    }
                    // Makes the stored sell type agree with the highlighted chip even when the
                    // commodity started with a name that was not in the list.
                    commodity.setSell_type(sellTypes.get(selectIndex).getShowName());

                    commoditySellTypeFlexbox.getChildAt(selectIndex).setBackgroundResource(R.drawable.tv_primary_corner5);


                }

                @Override
                public void fail() {

                }
            });


            commodityLlTitle.setVisibility(GONE);
            commodityLlTitleLine.setVisibility(GONE);

        }else if((type == 16
                || type == 17
                || type == 18
                || type == 19
                || type == 20
                || type == 21
                || type == 22
                || type == 27
                || type == 28
        ) && mode ==2 ){
            // In container mode for these types, the card shows the chosen sell type as read-only
            // text and shows a delete button.
            commodityLlTitle.setVisibility(GONE);
            commodityLlTitleLine.setVisibility(GONE);
            commoditySellTypeLlPage.setVisibility(VISIBLE);
            commoditySellDividerSelltype.setVisibility(VISIBLE);
            commoditySellTypeLlName.setText(commodity.getSell_type());
            commoditySellDivider.setVisibility(VISIBLE);
            //添加删除事件
            commodityDelete.setVisibility(VISIBLE);
            commodityDelete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The card removes itself from its parent and posts
                    // SellBillCommodityRemoveEvent with the commodity and type, so subscribers can
                    // drop the item from their own data.
                    ViewGroup parent = (ViewGroup) getParent();
                    parent.removeView(DinghuohuiCommodityView.this);
                    EventBus.getDefault().post(new SellBillCommodityRemoveEvent(commodity,type));
                }
            });

        }else if(type == 14 || type == 15){
            // Types 14 and 15 in input mode show the prompt title. Only type 14 offers a choice of
            // sell type.
            if(mode ==1){
                commodityLlTitle.setText("请填写商品信息");
                commodityLlTitle.setTextColor(getContext().getResources().getColor(R.color.text_333));
                commodityLlTitle.setBackgroundResource(R.drawable.tv_gray_corner5);
                if(type == 14){
                    commoditySellTypeLl.setVisibility(VISIBLE);
                    commoditySellTypeTitle.setText("订货类型:");
                    //创建两个销售类型
                    //正常销售 //赠品
                    ArrayList<WheelPickerBean> list  = new ArrayList<>();

                    // Each chip shows a display label, while the commodity stores a different
                    // value: "订货商品" stands for "正常销售" and "赠货商品" for "赠品".
                    list.add(new WheelPickerBean() {
                        @Override
                        public String getShowName() {
                            return "订货商品";
                        }

                        @Override
                        public Object getValue() {
                            return "正常销售";
                        }
                    });

                    list.add(new WheelPickerBean() {
                        @Override
                        public String getShowName() {
                            return "赠货商品";
                        }

                        @Override
                        public Object getValue() {
                            return "赠品";
                        }
                    });
                    FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT,FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(ScreenUtil.dip2px(getContext(), 4),ScreenUtil.dip2px(getContext(), 4),ScreenUtil.dip2px(getContext(), 4),ScreenUtil.dip2px(getContext(), 4));
                    for (WheelPickerBean wheelPickerBean : list) {
                        TextView  inflate = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_selltype, null);
                        inflate.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TextView view= (TextView) v;

                                // The handler maps the clicked label back to the stored value. A
                                // label matching neither leaves the sell type unchanged.
                                if(view.getText().toString().equals("订货商品")){
                                    commodity.setSell_type("正常销售");
                                }else if(view.getText().toString().equals("赠货商品")){
                                    commodity.setSell_type("赠品");
                                }

                                clacPrice();

                                for (int i = 0; i < commoditySellTypeFlexbox.getChildCount(); i++) {
                                    View childAt = commoditySellTypeFlexbox.getChildAt(i);
                                    childAt.setBackgroundResource(R.drawable.tv_white_gray_stroke_corner5);
                                }
                                v.setBackgroundResource(R.drawable.tv_primary_corner5);
                            }
                        });
                        inflate.setText(wheelPickerBean.getShowName());
                        commoditySellTypeFlexbox.addView(inflate,params);
                    }
                    // Type 14 starts as a normal sale with the first chip highlighted, which keeps
                    // the model and the chips in step.
                    commodity.setSell_type("正常销售");
                    commoditySellTypeFlexbox.getChildAt(0).setBackgroundResource(R.drawable.tv_primary_corner5);
                }else{
                    // Type 15 has no chips and is always recorded as a normal sale.
                    commodity.setSell_type("正常销售");
                }
            }else{
                commodityLlTitle.setVisibility(GONE);
                commodityLlTitleLine.setVisibility(GONE);
                commoditySellDivider.setVisibility(VISIBLE);
                // For a type 14 gift in container mode, the price and total rows are hidden, since
                // clacPrice shows zero for any non-normal sell type.
                if(type == 14 && commodity.getSell_type().equals("赠品")) {
                    commodityPriceLl.setVisibility(GONE);
                    commodityPriceLlLine.setVisibility(GONE);
                    commodityPriceTotalLl.setVisibility(GONE);
                }
            }
        }

        commodityName.setText(commodity.getName());
        // Initial price fallback: sell_price if it is non-empty, else set_price if it converts to
        // a non-zero value, else last_price if that is non-zero, else price. For example, with an
        // empty sell_price, a set_price of "0" and a last_price of "3.5", the field shows "3.5".
        if(!TextUtils.isEmpty(commodity.getSell_price())){
            commodityPrice.setText(commodity.getSell_price());
        }else{
            if( CoverUtil.coverPrice(commodity.getSet_price())!=0){
                commodityPrice.setText(commodity.getSet_price());
            }else{
                if(CoverUtil.coverPrice(commodity.getLast_price())!=0){
                    commodityPrice.setText(commodity.getLast_price());
                }else{
                    commodityPrice.setText(commodity.getPrice());
                }
            }
        }

        // Type 20 cards keep the prefilled price and cannot edit it.
        if(type == 20){
            commodityPrice.setEnabled(false);
        }
        // The watcher is attached after the text is set, so filling in the initial price does not
        // run the price check. isPriceCheckPass therefore starts true.
        commodityPrice.addTextChangedListener(new PriceTextWatcher());

        // A unit with no name has its field and label hidden, and clacPrice then counts it as
        // zero. A unit with a name gets a watcher that recomputes the total whenever its count
        // changes.
        if(TextUtils.isEmpty(commodity.getBig_name())){
            bigUnitCount.setVisibility(GONE);
            bigUnitName.setVisibility(GONE);
        }else{
            if(mode ==2){ //容器界面光标不需要聚焦
                bigUnitCount.setText(commodity.getBig_unit());
            }
            if(mode ==1){ //第一个设计光标聚焦
                bigUnitCount.requestFocus();
            }
            if(type==43){ //默认初始值
                bigUnitCount.setText(commodity.getBig_unit());
            }
            // In mode 2 and type 43 the count is filled in before this watcher is attached, so
            // that prefill does not trigger a recompute.
            bigUnitCount.addTextChangedListener(new MyTextWatcher(bigUnitCount));

            bigUnitName.setText(commodity.getBig_name());
        }
        if(TextUtils.isEmpty(commodity.getCentre_name())){
            centerUnitCount.setVisibility(GONE);
            centerUnitName.setVisibility(GONE);
        }else {
            if(mode ==2){ //容器界面光标不需要聚焦
                centerUnitCount.setText(commodity.getCentre_unit());
            }
            if(type==43){ //默认初始值
                centerUnitCount.setText(commodity.getCentre_unit());
            }
            centerUnitCount.addTextChangedListener(new MyTextWatcher(centerUnitCount));
            centerUnitName.setText(commodity.getCentre_name());
            // In input mode, focus goes to the first unit field that is shown, checking big, then
            // centre, then little.
            if(TextUtils.isEmpty(commodity.getBig_name())){ //第一个设计光标聚焦
                if(mode == 1) {
                    centerUnitCount.requestFocus();
                }
            }
        }
        if(TextUtils.isEmpty(commodity.getLittle_name())){
            littleUnitCount.setVisibility(GONE);
            littleUnitName.setVisibility(GONE);
        }else{
            if(mode ==2){ //容器界面光标不需要聚焦
                littleUnitCount.setText(commodity.getLittle_unit());
            }
            if(type==43){ //默认初始值
                littleUnitCount.setText(commodity.getLittle_unit());
            }
            littleUnitCount.addTextChangedListener(new MyTextWatcher(littleUnitCount));
            littleUnitName.setText(commodity.getLittle_name());
            if(TextUtils.isEmpty(commodity.getBig_name()) && TextUtils.isEmpty(commodity.getCentre_name())){ //第一个设计光标聚焦
                if(mode == 1) {
                    littleUnitCount.requestFocus();
                }
            }
        }
        // The label follows the same application flag that clacPrice uses to decide which unit the
        // price refers to.
        if (YunXiaoBaoApplication.isBigPrice()) {
            priceName.setText("大单位售价");
        } else {
            priceName.setText("小单位售价");
        }

        // Computes the initial total and tag from the prefilled price and counts.
        clacPrice();
    }

    public Commodity getCommodity() {
        return commodity;
    }

    /**
     * Only one listener is held. A later registration replaces the earlier one.
     */
    public void registerPriceChangeEvent(PriceChangeEvent priceChangeEvent) {
        this.priceChangeEvent = priceChangeEvent;
    }

    /**
     * Reads the three counts and the unit price from the fields rather than from commodity, so
     * unsaved edits are included. The pack sizes come from the commodity's big_centre,
     * centre_little and big_little values.
     */
    private void clacPrice() {
        int big_centre = CoverUtil.coverString2Int(commodity.getBig_centre()); //大包装
        int centre_little = CoverUtil.coverString2Int(commodity.getCentre_little());//中包装

        //大
        int bigunitCount = 0;
        // A hidden field counts as 0. Empty or non-numeric text also leaves 0, because the parse
        // exception is caught.
        if(bigUnitCount.getVisibility() == View.VISIBLE){
            try {
                String trim = bigUnitCount.getText().toString();
                bigunitCount = Integer.parseInt(trim);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        //中
        int centerunitCount = 0;
        if(centerUnitCount.getVisibility() == View.VISIBLE){
            try {
                String t = centerUnitCount.getText().toString();
                centerunitCount = Integer.parseInt(t);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
        //小
        int littleunitCount = 0;
        if(littleUnitCount.getVisibility() == View.VISIBLE){
            try {
                String s = littleUnitCount.getText().toString();
                littleunitCount = Integer.parseInt(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // An empty or unparsable price gives a price of 0, so the total becomes 0.
        double price = 0;
        try {
            String trim = commodityPrice.getText().toString();
            price = Double.parseDouble(trim);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }



        double priceTotal = 0 ;
        if(YunXiaoBaoApplication.isBigPrice()){
            // The price here is per big unit. Example: price 10, big_centre 2, centre_little 6,
            // with counts of 1 big, 1 centre and 3 little. That gives 10 + 10/2 + 3*10/12 = 17.5.
            priceTotal = bigunitCount * price +  centerunitCount * price / big_centre +  littleunitCount * price / (big_centre * centre_little);
        }else{
            // The price here is per little unit. Example: big_little 12, centre_little 6, with
            // counts of 2 big, 1 centre and 3 little at price 1.5. That gives (24 + 6 + 3) * 1.5 =
            // 49.5.
            priceTotal = (bigunitCount*CoverUtil.coverString2Int(commodity.getBig_little()) + centerunitCount*centre_little + littleunitCount )*price;
        }

        double resultPrice = 0d;
        // A null sell type is treated as a normal sale. Any other sell type shows ¥ 0 and leaves
        // resultPrice at 0.
        if (commodity.getSell_type()==null ||commodity.getSell_type().equals("正常销售")){
            resultPrice = priceTotal;
            commodityPriceTotal.setText("¥ " + StringFormatUtil.formatDouble(resultPrice));
        }else{
            commodityPriceTotal.setText("¥ " + StringFormatUtil.formatDouble(0));
        }

        //将价格存储到tag中
        setTag(resultPrice+"");

        if(priceChangeEvent!=null){
            priceChangeEvent.priceChange(resultPrice);
        }

    }

    /**
     * Validates each price edit before recomputing. When validation fails, the total and tag keep
     * their previous values.
     */
    class PriceTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Type 15 skips commodity.checkSellPrice entirely and always passes.
            if(type == 15
            ||  commodity.checkSellPrice(s.toString())){
                isPriceCheckPass = true;
                clacPrice();
            }else{
                // The flag makes handleCommodity refuse the item, or recompute it when the range
                // check is not requested.
                isPriceCheckPass = false;
            }

        }
    }

    /**
     * Attached to each unit-count field that is shown. Every count change recomputes the total.
     */
    class MyTextWatcher implements TextWatcher{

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
        public void afterTextChanged(Editable str) {
            clacPrice();
        }
    }


    /**
     * 处理商品的数据
     * @return 商品
     */
    public Commodity handleCommodity(boolean priceRangeCheck){

        if(!isPriceCheckPass && priceRangeCheck){
            Toast.makeText(getContext(), commodity.getName() + "售价不在合理范围内", Toast.LENGTH_SHORT)
                    .show();
            return null;
        }


        // PriceTextWatcher did not recompute after a rejected price. Recomputing here makes the
        // tag reflect the price currently typed before it is copied.
        if(!isPriceCheckPass){
            clacPrice();
        }

        // All values entered are written to this new object, not to the commodity held by the
        // view.
        Commodity workBillCommodity = commodity.createNewCommodity();

        // The tag is null only if clacPrice never ran. Otherwise it holds the last computed total.
        if(getTag()==null){
            workBillCommodity.setTotalPrice("0");
        }else{
            workBillCommodity.setTotalPrice(getTag().toString());
        }
        //添加销售类型的逻辑
        workBillCommodity.setSell_type(commodity.getSell_type());

        //数量处理
        if(bigUnitCount.getVisibility() == View.VISIBLE){
            try {
                workBillCommodity.setBig_unit(bigUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if(centerUnitCount.getVisibility() == View.VISIBLE){
            try {
                workBillCommodity.setCentre_unit(centerUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        if(littleUnitCount.getVisibility() == View.VISIBLE){
            try {
                workBillCommodity.setLittle_unit(littleUnitCount.getText().toString());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }


        //检测商品数量
        if(type == 16
                || type == 18
                || type == 20
                || type == 21
        ) {
            // For these types, a failed countCheck blocks the item only when priceRangeCheck is
            // true, and the failure is logged along with the toast.
            if (!workBillCommodity.countCheck() && priceRangeCheck) {
                Toast.makeText(getContext(), workBillCommodity.getName() + "数量不在合理范围内", Toast
                        .LENGTH_SHORT).show();
                ILiveLog.e(workBillCommodity.getName() + "数量不在合理范围内", workBillCommodity.toString());
                return null;
            }
        }

        //检测还货数量
        if(type == 20 && !workBillCommodity.countOwnCheck()){
            // Return-quantity validation applies to type 20 only and likewise blocks only when
            // priceRangeCheck is true, reporting the commodity to Bugly.
            if(priceRangeCheck) {
                Toast.makeText(getContext(), workBillCommodity.getName() + "还货数量不在合理范围内", Toast.LENGTH_SHORT)
                        .show();
                CrashReport.postCatchedException(new Throwable("单个商品检测数量--->数量错误(还货):" + workBillCommodity.toString()));
                return null;
            }
        }

        // The typed price text becomes both sell_price and price, with no further parsing.
        workBillCommodity.setSell_price(commodityPrice.getText().toString());
        workBillCommodity.setPrice(commodityPrice.getText().toString());

        return workBillCommodity;
    }

    /**
     * The default call enforces the price and quantity checks.
     */
    public Commodity handleCommodity(){
        return handleCommodity(true);
    }


    /**
     * Receives the newly computed total, which is 0 for non-normal sell types, after each
     * clacPrice run.
     */
    public interface PriceChangeEvent {
        void priceChange(double price);
    }

    @OnClick(R.id.commodity_delete)
    public void onViewClicked() {

    }
}
