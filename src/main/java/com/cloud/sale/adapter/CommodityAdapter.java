/*
 * Binds Commodity rows in a RecyclerView list whose look depends on the integer type given at
 * construction and, for some types, on subType; convert picks one branch per type and fills name,
 * image, counts, prices and badges. Several branches build an expandable stock breakdown whose
 * open state lives in each Commodity's isExtend flag, which clickListener toggles before a full
 * rebind. Image taps open WeiXinKfWindow, and rows tagged with the Commodity and a slot string "1"
 * to "4" are handed to the external speciViewClickListener. The delete button removes an item
 * through OrderApiExecute and then locally. For type 37 the header shows gongZiSet and staff data
 * once per setGongziSet call.
 */
package com.cloud.sale.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.order.OrderApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.view.RoundTextView;
import com.cloud.sale.window.WeiXinKfWindow;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseHeaderViewHolder;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.RichTextUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener itself only for the image taps registered in convert; every
 * other tap goes through clickListener or speciViewClickListener.
 */
public class CommodityAdapter extends BaseRecyeViewAdapter<Commodity> implements View.OnClickListener{
    /**
     * Screen mode fixed by the constructor; convert, getPriceName and convertHeader all branch on
     * it, so the item layout passed with it must contain the view ids that branch looks up.
     */
    private int type;
    /**
     * Secondary mode read only with types 3, 29, 2, 44 and 36; it starts at 0, which for type 3
     * and type 36 falls to their final else branches, and for type 44 matches no branch.
     */
    private int subType;
    /**
     * subType is not a constructor argument; it stays 0 until setSubType is called.
     */
    public CommodityAdapter(BaseActivity baseActivity, ArrayList<Commodity> data, int itemLayout, int type) {
        super(baseActivity, data, itemLayout);
        this.type = type;
    }

    /**
     * Does not call notifyDataSetChanged, so it must be set before the list first binds or be
     * followed by a refresh.
     */
    public void setSubType(int subType) {
        this.subType = subType;
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, final Commodity obj, int position) {
        // Type 37 uses a reduced layout with name, unit and commission money only, so it returns
        // before the image loading and click wiring below and also skips the checked-background
        // step at the end. Example: big_name "箱" and money 2 give "1箱 提成：" and "¥2".
        if (type == 37){
            holder.getTextView(R.id.commodity_name).setText(obj.getName());
            holder.getTextView(R.id.commodity_unit).setText("1"+obj.getBig_name()+" 提成：");
            holder.getTextView(R.id.commodity_money).setText("¥"+obj.getMoney());
            return;
        }
        // Shared by every type except 37: image, name with the taste in parentheses only when
        // taste_name is non-empty, and an image tap handled by onClick.
        BitmapUtil.loadBitmap(activity,obj.getImg(), holder.getImageView(R.id.commodity_iv));
        holder.getTextView(R.id.commodity_name).setText(obj.getName() + (TextUtils.isEmpty(obj.getTaste_name())?"":("(" +obj.getTaste_name()+")")));
        holder.getImageView(R.id.commodity_iv).setOnClickListener(this);
        // onClick reads this tag back to find the Commodity whose image to show.
        holder.getImageView(R.id.commodity_iv).setTag(R.id.tag_obj,obj);
        // Type 54 shows the contract price, the standard price and the size, each with its own
        // prefix.
        if (type == 54){
            holder.getTextView(R.id.commodity_count).setText("承包价: ¥"+obj.getContract_price());
            holder.getTextView(R.id.commodity_value).setText("标准售价: ¥" + obj.getPrice());
            holder.getTextView(R.id.commodity_status).setText("规格: " + obj.getSize());
        } else if (type == 1 || type == 6){
            holder.getTextView(R.id.commodity_count).setText("规格: " + obj.getSize());
            // Cost is shown only to a boss viewing type 6; every other case hides it with
            // INVISIBLE, which keeps its space in the layout.
            if (YunXiaoBaoApplication.isBoss() && type == 6){
                holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.commodity_status).setTextColor(activity.getResources().getColor(R.color.green));
                holder.getTextView(R.id.commodity_status).setText("¥ "+StringFormatUtil.formatDouble(StringFormatUtil.formatDouble((obj.getCost()))));
            }else {
                holder.getTextView(R.id.commodity_status).setVisibility(View.INVISIBLE);
            }
            // The commodity_sell text is formatted with the price and its 标准售价 label replaced by
            // 大单位售价, so these two types always label the price as the big-unit price regardless of
            // isBigPrice.
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getPrice()))
                    .replace("标准售价","大单位售价"),holder.getTextView(R.id.commodity_value));
        } else if (type == 3){
            // subType 6 fills the primary views from the change_* fields and the *_change views
            // from the regular fields, then shows diff_price in chajia. The image loaded at the
            // top of convert is replaced here with change_img.
            if (subType == 6){
                BitmapUtil.loadBitmap(activity,obj.getChange_img(), holder.getImageView(R.id.commodity_iv));
                holder.getTextView(R.id.commodity_name).setText(obj.getChange_name() + (TextUtils.isEmpty(obj.getChange_taste_name())?"":("(" +obj.getChange_taste_name()+")")));
                holder.getTextView(R.id.commodity_count).setText("数量："+obj.getChangeCountStr());
                holder.getTextView(R.id.priceInfo_unitName).setText(getPriceName());
                obj.showChangeType(activity, (RoundTextView) holder.getTextView(R.id.commodity_type));
                holder.getTextView(R.id.priceInfo_unitNameValue).setText("¥" + obj.getChange_sell_price());
                // The standard-price line appears only when change_change is 1; it is hidden with
                // INVISIBLE rather than GONE, so the row height stays the same either way.
                if (obj.getChange_change() == 1){
                    holder.getView(R.id.priceInfo_ll_standard).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.priceInfo_standard).setText("¥" + obj.getChange_price());
                }else {
                    holder.getView(R.id.priceInfo_ll_standard).setVisibility(View.INVISIBLE);
                }
                holder.getTextView(R.id.priceInfo_total).setText("¥" + obj.getChange_all_price());
                BitmapUtil.loadBitmap(activity,obj.getImg(), holder.getImageView(R.id.commodity_iv_change));
                holder.getTextView(R.id.commodity_name_change).setText(obj.getName() + (TextUtils.isEmpty(obj.getTaste_name())?"":("(" +obj.getTaste_name()+")")));
                holder.getImageView(R.id.commodity_iv_change).setOnClickListener(this);
                holder.getImageView(R.id.commodity_iv_change).setTag(R.id.tag_obj,obj);
                holder.getTextView(R.id.commodity_count_change).setText("数量："+obj.getCountStr());
                holder.getTextView(R.id.priceInfo_unitName_change).setText(getPriceName());
                holder.getTextView(R.id.priceInfo_unitNameValue_change).setText("¥" + obj.getSell_price());
                // Same rule for the regular side, but driven by the boolean getChange() instead of
                // an int.
                if (obj.getChange()){
                    holder.getView(R.id.priceInfo_ll_standard_change).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.priceInfo_standard_change).setText("¥" + obj.getPrice());
                }else {
                    holder.getView(R.id.priceInfo_ll_standard_change).setVisibility(View.INVISIBLE);
                }
                holder.getTextView(R.id.priceInfo_total_change).setText("¥" + obj.getAll_price());
                holder.getTextView(R.id.chajia).setText("¥" + obj.getDiff_price());
            } else if (subType == 3 || subType == 1 || subType == 5 || subType == 4){
                holder.getTextView(R.id.commodity_count).setText("数量："+obj.getCountStr());
                holder.getTextView(R.id.priceInfo_unitName).setText(getPriceName());
                // Only items whose sell_type is 正常销售 get the unit price, total and optional
                // standard price; any other sell type collapses the whole price block with GONE.
                // getSell_type() must be non-null here because equals is called on it.
                if (obj.getSell_type().equals("正常销售")){
                    holder.getView(R.id.priceInfo_ll).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.priceInfo_unitNameValue).setText("¥" + obj.getSell_price());
                    holder.getTextView(R.id.priceInfo_total).setText("¥" + obj.getAll_price());
                    if (obj.getChange() ){
                        holder.getView(R.id.priceInfo_ll_standard).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.priceInfo_standard).setText("¥" + obj.getPrice());
                    }else {
                        holder.getView(R.id.priceInfo_ll_standard).setVisibility(View.INVISIBLE);
                    }
                }else {
                    holder.getView(R.id.priceInfo_ll).setVisibility(View.GONE);
                }
                obj.showSellType(activity, (RoundTextView) holder.getTextView(R.id.commodity_status));
                obj.showCommodityType(activity, (RoundTextView) holder.getTextView(R.id.commodity_type));
                // promotion_type 1 shows the xianshi tag and 2 the xianliang tag; any other value
                // hides both.
                holder.getTextView(R.id.order_tag_xianshi).setVisibility(obj.getPromotion_type()==1?View.VISIBLE:View.GONE);
                holder.getTextView(R.id.order_tag_xianliang).setVisibility(obj.getPromotion_type()==2?View.VISIBLE:View.GONE);
                // editAble, set through setEditAble, decides whether the delete button is offered;
                // the button carries the Commodity tag that the delete case of clickListener
                // reads.
                if (editAble){
                    holder.getView(R.id.delete).setVisibility(View.VISIBLE);
                    holder.getView(R.id.delete).setTag(R.id.tag_obj,obj);
                    holder.getView(R.id.delete).setOnClickListener(clickListener);
                }else {
                    holder.getView(R.id.delete).setVisibility(View.GONE);
                }
                holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
                obj.showSellType(activity, (RoundTextView) holder.getTextView(R.id.commodity_status));
            } else {
                // Any other subType for type 3 uses the compact layout shared with type 30: count,
                // sales amount from all_price and the sell-type badge.
                holder.getTextView(R.id.commodity_count).setText(obj.getCountStr());
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_xiaoshoue,obj.getAll_price())),holder.getTextView(R.id.commodity_value));
                holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
                obj.showSellType(activity,holder.getTextView(R.id.commodity_status));
            }
        } else if (type == 30){
            // Type 30 uses the same compact layout as the fallback subTypes of type 3.
            holder.getTextView(R.id.commodity_count).setText(obj.getCountStr());
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_xiaoshoue,obj.getAll_price())),holder.getTextView(R.id.commodity_value));
            holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
            obj.showSellType(activity,holder.getTextView(R.id.commodity_status));
        } else if (type == 4 || type == 5){
            holder.getTextView(R.id.commodity_count).setText(obj.getCountStr());
            if (YunXiaoBaoApplication.isBoss()){
                holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.commodity_status).setText("¥ "+ StringFormatUtil.formatDouble(obj.getCost()));
                holder.getTextView(R.id.commodity_status).setTextSize(13);
                holder.getTextView(R.id.commodity_status).setTextColor(activity.getResources().getColor(R.color.text_666));
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_profit,obj.getProfit())),holder.getTextView(R.id.commodity_status));
            }else {
                holder.getTextView(R.id.commodity_status).setVisibility(View.INVISIBLE);
            }
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_xiaoshoue,obj.getAll_price())),holder.getTextView(R.id.commodity_value));
        } else if (type == 7 || type == 8 || type == 51){
            if (YunXiaoBaoApplication.isBoss()){
                holder.getTextView(R.id.commodity_count).setText("出厂价: " + StringFormatUtil.formatDouble(obj.getCost()));
            }else {
                holder.getTextView(R.id.commodity_count).setVisibility(View.INVISIBLE);
            }
            holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.commodity_status).setText("规格: " + obj.getSize());
            holder.getTextView(R.id.commodity_status).setTextSize(13);
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getPrice())),holder.getTextView(R.id.commodity_value));
        } else if (type == 9 || type == 31){
            holder.getTextView(R.id.commodity_count).setText(obj.getSize());
            holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.commodity_status).setText(obj.getCountStr(""));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getPrice())
                    .replace("标准售价", getPriceName())),holder.getTextView(R.id.commodity_value));
        } else if (type == 11 || type == 34){
            holder.getTextView(R.id.commodity_status).setText("规格: " + obj.getSize());
            holder.getTextView(R.id.commodity_count).setText(obj.getCountStr(""));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getPrice())
                    .replace("标准售价", getPriceName())),holder.getTextView(R.id.commodity_value));
        } else if (type == 52){
            holder.getTextView(R.id.commodity_status).setText("规格: " + obj.getSize());
            holder.getTextView(R.id.commodity_count).setText(obj.getIs_sell()==1?"已上架":"未上架");
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getPrice()).replace("标准售价",getPriceName())),holder.getTextView(R.id.commodity_value));
        } else if (type == 42){
            holder.getTextView(R.id.commodity_status).setText("规格: " + obj.getSize());
            holder.getTextView(R.id.commodity_count).setText(obj.getCountStr(""));
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getSell_price()).replace("标准售价",getPriceName())),holder.getTextView(R.id.commodity_value));
        } else if (type == 17 || type == 27 || (type == 44 && subType == 105)) {
            holder.getTextView(R.id.commodity_size).setText("规格: " + obj.getSize());
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getSell_price())
                    .replace("标准售价", getPriceName())),holder.getTextView(R.id.commodity_value));
        } else if ((type == 29 && subType != 100) || (type == 2 && subType != 100)
                || (type == 44 && subType == 106) || type == 45 || type == 19) {
            holder.getTextView(R.id.commodity_status).setText("规格: "+obj.getSize());
            // Type 19 passes an empty second argument to getCountStr; every other type here passes
            // 无库存.
            holder.getTextView(R.id.commodity_count).setText(obj.getCountStr("", type == 19 ? "":"无库存"));
            // Types 29 and 2 show the total value from all_price with commodity_value; 44, 45 and
            // 19 show sell_price under the getPriceName label.
            if (type != 44 && type != 45 && type != 19) {
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_value , obj.getAll_price())),holder.getTextView(R.id.commodity_value));
            } else {
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getSell_price())
                        .replace("标准售价",getPriceName())),holder.getTextView(R.id.commodity_value));
            }
        } else if (type == 23 || type == 32 || type == 12 || type == 26 || type == 33) {

            // Types 23, 32, 12, 26 and 33 show a two-unit expandable breakdown: a total line with
            // both unit counts and, when expanded, up to four rows for normal, near, past and
            // break units.
            holder.getTextView(R.id.commodity_value_unit).setText(getPriceName());
            holder.getTextView(R.id.commodity_value).setText("¥ "+obj.getSell_price());
            // Tapping commodity_expand_ll sets isExtend and rebinds through clickListener;
            // commodity_count_info_shouqi clears it the same way.
            holder.getView(R.id.commodity_expand_ll).setTag(R.id.tag_obj,obj);
            holder.getView(R.id.commodity_expand_ll).setOnClickListener(clickListener);
            // types 26 and 33 show the second units first
            if (type != 26 && type != 33) {
                // commodity_2cnt takes a label and two counts; getCountStr("") and
                // getCountStr("second") supply the primary and second-unit totals in that order.
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt, "总数量", obj.getCountStr(""), obj.getCountStr("second"))), holder.getTextView(R.id.commodity_count));
            } else {
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt, "总数量", obj.getCountStr("second"), obj.getCountStr(""))), holder.getTextView(R.id.commodity_count));
            }
            // isExtend lives on the Commodity, not on the holder, so the open state follows the
            // item when holders are reused.
            if (obj.isExtend){
                holder.getView(R.id.commodity_count_info_ll).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.commodity_count_info_ll).setVisibility(View.GONE);
            }
            // commodity_info_ll carries the same slot "1" as the normal-units row, so tapping the
            // summary reports that slot to speciViewClickListener.
            holder.getView(R.id.commodity_info_ll).setTag(R.id.tag_obj,obj);
            holder.getView(R.id.commodity_info_ll).setTag(R.id.tag_obj1,"1");
            holder.getView(R.id.commodity_info_ll).setOnClickListener(speciViewClickListener);
            holder.getView(R.id.commodity_count_info_shouqi).setTag(R.id.tag_obj,obj);
            holder.getView(R.id.commodity_count_info_shouqi).setOnClickListener(clickListener);
            // A breakdown row is hidden only when both the primary and the second-unit counts for
            // that slot are zero. Example: normal units 0 and second normal units 4 keep the row
            // visible.
            if (obj.getUnits().getNormal_units() == 0 && obj.getSecond_units().getNormal_units() == 0){
                holder.getView(R.id.commodity_count_info_ll_1).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_1).setTag(R.id.tag_obj,obj);
                holder.getView(R.id.commodity_count_info_ll_1).setTag(R.id.tag_obj1,"1");
                holder.getView(R.id.commodity_count_info_ll_1).setOnClickListener(speciViewClickListener);
                if (type != 26 && type != 33){
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"正常数量",obj.getCountStr("1"),obj.getCountStr("second_normal"))),holder.getTextView(R.id.commodity_count_info_tv_1));
                }else {
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"正常数量",obj.getCountStr("second_normal"),obj.getCountStr("1"))),holder.getTextView(R.id.commodity_count_info_tv_1));
                }
            }
            // The commodity_status_1 badge follows only the primary near units, so with near units
            // 0 and second near units 2 the row shows but the badge stays hidden.
            if (obj.getUnits().getNear_units() == 0 && obj.getSecond_units().getNear_units() == 0){
                holder.getView(R.id.commodity_status_1).setVisibility(View.GONE);
                holder.getView(R.id.commodity_count_info_ll_2).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_2).setTag(R.id.tag_obj,obj);
                // tag_obj1 "2" tells speciViewClickListener which slot was tapped; slots "3" and
                // "4" follow the same pattern below.
                holder.getView(R.id.commodity_count_info_ll_2).setTag(R.id.tag_obj1,"2");
                holder.getView(R.id.commodity_count_info_ll_2).setOnClickListener(speciViewClickListener);
                if (obj.getUnits().getNear_units() != 0){
                    holder.getView(R.id.commodity_status_1).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.commodity_status_1).setVisibility(View.GONE);
                }
                if (type != 26 && type != 33){
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"临期数量",obj.getCountStr("2"),obj.getCountStr("second_near"))),holder.getTextView(R.id.commodity_count_info_tv_2));
                }else {
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"临期数量",obj.getCountStr("second_near"),obj.getCountStr("2"))),holder.getTextView(R.id.commodity_count_info_tv_2));
                }
            }
            // Past units use the same rule, paired with the commodity_status_2 badge and slot "3".
            if (obj.getUnits().getPast_units() == 0 && obj.getSecond_units().getPast_units() == 0){
                holder.getView(R.id.commodity_status_2).setVisibility(View.GONE);
                holder.getView(R.id.commodity_count_info_ll_3).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_3).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_3).setTag(R.id.tag_obj,obj);
                holder.getView(R.id.commodity_count_info_ll_3).setTag(R.id.tag_obj1,"3");
                holder.getView(R.id.commodity_count_info_ll_3).setOnClickListener(speciViewClickListener);
                if (obj.getUnits().getPast_units() != 0){
                    holder.getView(R.id.commodity_status_2).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.commodity_status_2).setVisibility(View.GONE);
                }
                if (type != 26 && type != 33){
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"过期数量",obj.getCountStr("3"),obj.getCountStr("second_past"))),holder.getTextView(R.id.commodity_count_info_tv_3));
                }else {
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"过期数量",obj.getCountStr("second_past"),obj.getCountStr("3"))),holder.getTextView(R.id.commodity_count_info_tv_3));
                }
            }
            // Break units use the same rule, paired with the commodity_status_3 badge and slot
            // "4".
            if (obj.getUnits().getBreak_units() == 0 && obj.getSecond_units().getBreak_units() == 0){
                holder.getView(R.id.commodity_status_3).setVisibility(View.GONE);
                holder.getView(R.id.commodity_count_info_ll_4).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_4).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_4).setTag(R.id.tag_obj,obj);
                holder.getView(R.id.commodity_count_info_ll_4).setTag(R.id.tag_obj1,"4");
                holder.getView(R.id.commodity_count_info_ll_4).setOnClickListener(speciViewClickListener);
                if (obj.getUnits().getBreak_units() != 0){
                    holder.getView(R.id.commodity_status_3).setVisibility(View.VISIBLE);
                }else {
                    holder.getView(R.id.commodity_status_3).setVisibility(View.GONE);
                }
                if (type != 26 && type != 33){
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"其它数量",obj.getCountStr("4"),obj.getCountStr("second_break"))),holder.getTextView(R.id.commodity_count_info_tv_4));
                }else {
                    RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_2cnt,"其它数量",obj.getCountStr("second_break"),obj.getCountStr("4"))),holder.getTextView(R.id.commodity_count_info_tv_4));
                }
            }
        } else if (type == 13 || type == 35 || type == 16 || (type == 29 && subType == 100)
                || (type == 2 && subType == 100) || type == 18 || type == 49) {
            // Within this branch types 29 and 2 show 总价值 with all_price; the others show
            // sell_price under the getPriceName label.
            if (type != 29 && type != 2) {
                holder.getTextView(R.id.commodity_value_unit).setText(getPriceName());
                holder.getTextView(R.id.commodity_value).setText("¥ "+obj.getSell_price());
            } else {
                holder.getTextView(R.id.commodity_value_unit).setText("总价值");
                holder.getTextView(R.id.commodity_value).setText("¥ "+obj.getAll_price());
            }
            // getCountStr("0") supplies the total across all slots for the summary line.
            holder.getTextView(R.id.commodity_count).setText("总数量:" + obj.getCountStr("0"));
            if (obj.isExtend){
                holder.getView(R.id.commodity_count_info_ll).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.commodity_count_info_ll).setVisibility(View.GONE);
            }
            holder.getView(R.id.commodity_expand_ll).setTag(R.id.tag_obj,obj);
            holder.getView(R.id.commodity_expand_ll).setOnClickListener(clickListener);
            holder.getView(R.id.commodity_info_ll).setTag(R.id.tag_obj,obj);
            holder.getView(R.id.commodity_info_ll).setTag(R.id.tag_obj1,"1");
            holder.getView(R.id.commodity_info_ll).setOnClickListener(speciViewClickListener);
            holder.getView(R.id.commodity_count_info_shouqi).setTag(R.id.tag_obj,obj);
            holder.getView(R.id.commodity_count_info_shouqi).setOnClickListener(clickListener);
            // Each row and its badge hide when that slot's count is zero; commodity_status_1 to _3
            // pair with near, past and break, while the normal row has no badge.
            if (obj.getUnits().getNormal_units() == 0){
                holder.getView(R.id.commodity_count_info_ll_1).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_1).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_1).setTag(R.id.tag_obj,obj);
                holder.getView(R.id.commodity_count_info_ll_1).setTag(R.id.tag_obj1,"1");
                holder.getView(R.id.commodity_count_info_ll_1).setOnClickListener(speciViewClickListener);
                holder.getTextView(R.id.commodity_count_info_tv_1).setText(obj.getCountStr("1"));
            }
            if (obj.getUnits().getNear_units() == 0){
                holder.getView(R.id.commodity_count_info_ll_2).setVisibility(View.GONE);
                holder.getView(R.id.commodity_status_1).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_2).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_2).setTag(R.id.tag_obj,obj);
                holder.getView(R.id.commodity_count_info_ll_2).setTag(R.id.tag_obj1,"2");
                holder.getView(R.id.commodity_count_info_ll_2).setOnClickListener(speciViewClickListener);
                holder.getTextView(R.id.commodity_count_info_tv_2).setText(obj.getCountStr("2"));
                holder.getView(R.id.commodity_status_1).setVisibility(View.VISIBLE);
            }
            if (obj.getUnits().getPast_units() == 0){
                holder.getView(R.id.commodity_count_info_ll_3).setVisibility(View.GONE);
                holder.getView(R.id.commodity_status_2).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_3).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_3).setTag(R.id.tag_obj,obj);
                holder.getView(R.id.commodity_count_info_ll_3).setTag(R.id.tag_obj1,"3");
                holder.getView(R.id.commodity_count_info_ll_3).setOnClickListener(speciViewClickListener);
                holder.getTextView(R.id.commodity_count_info_tv_3).setText(obj.getCountStr("3"));
                holder.getView(R.id.commodity_status_2).setVisibility(View.VISIBLE);
            }
            if (obj.getUnits().getBreak_units() == 0){
                holder.getView(R.id.commodity_count_info_ll_4).setVisibility(View.GONE);
                holder.getView(R.id.commodity_status_3).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.commodity_count_info_ll_4).setVisibility(View.VISIBLE);
                holder.getView(R.id.commodity_count_info_ll_4).setTag(R.id.tag_obj,obj);
                holder.getView(R.id.commodity_count_info_ll_4).setTag(R.id.tag_obj1,"4");
                holder.getView(R.id.commodity_count_info_ll_4).setOnClickListener(speciViewClickListener);
                holder.getTextView(R.id.commodity_count_info_tv_4).setText(obj.getCountStr("4"));
                holder.getView(R.id.commodity_status_3).setVisibility(View.VISIBLE);
            }
        } else if (type == 15 || type == 14 || type == 22 || type == 28) {
            if (type != 22 && type != 28) {
                holder.getTextView(R.id.commodity_status).setVisibility(View.INVISIBLE);
                holder.getTextView(R.id.commodity_count).setText(obj.getSize());
            } else {
                holder.getTextView(R.id.commodity_count).setText(obj.getCountStr(""));
                holder.getTextView(R.id.commodity_status).setText(obj.getSize());
            }
            // Logs sell_price under the key sell_price on every bind of these rows.
            LogUtil.info("sell_price", obj.getSell_price());
            RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getSell_price())
                    .replace("标准售价",getPriceName())),holder.getTextView(R.id.commodity_value));
        } else if (type == 36) {
            // subType 2 shows size, the salary_template text built from big_name and money, and
            // the price, then empties and hides the tier list.
            if (subType == 2) {
                holder.getTextView(R.id.commodity_count).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.commodity_status).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.commodity_value).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.commodity_status).setText(obj.getSize());
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.salary_template , obj.getBig_name(), obj.getMoney())),holder.getTextView(R.id.commodity_value));
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getPrice())),holder.getTextView(R.id.commodity_count));
                // The tier list is cleared even while hidden, so a reused holder never keeps tier
                // views added for another item.
                holder.getViewGroup(R.id.pricesList).removeAllViews();
                holder.getViewGroup(R.id.pricesList).setVisibility(View.GONE);
                holder.getView(R.id.bottom_line2).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.commodity_count).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.commodity_status).setVisibility(View.INVISIBLE);
                holder.getTextView(R.id.commodity_value).setVisibility(View.INVISIBLE);
                RichTextUtil.setText(String.format(activity.getResources().getString(R.string.commodity_sell , obj.getPrice())),holder.getTextView(R.id.commodity_count));
                // Tier rows are rebuilt from scratch on every bind: removeAllViews first, then one
                // inflated item_salary_temp_price view per entry, so rebinding never stacks
                // duplicates. A null or empty prices list hides the section.
                if (obj.getPrices() != null && !obj.getPrices().isEmpty()){
                    holder.getViewGroup(R.id.pricesList).setVisibility(View.VISIBLE);
                    holder.getView(R.id.bottom_line2).setVisibility(View.VISIBLE);
                    holder.getViewGroup(R.id.pricesList).removeAllViews();
                    for (int i = 0 ; i < obj.getPrices().size() ; i++){
                        GongZiSet.SalaryTempCommodityMoney prices = obj.getPrices().get(i);
                        View view = LayoutInflater.from(activity).inflate(R.layout.item_salary_temp_price,null);
                        TextView range = (TextView) view.findViewById(R.id.range);
                        TextView price = (TextView) view.findViewById(R.id.price);
                        // The first tier shows only its max, the last only its min, and middle
                        // tiers both. With entries (min,max) of (0,10), (10,20), (20,30) the texts
                        // are 售价<=10, 10<售价<=20 and 售价>20. With a single entry the i == 0 case
                        // wins, so only 售价<=max shows.
                        if (i == 0){
                            range.setText("售价<="+prices.getMax());
                        }else if (i == obj.getPrices().size() -1 ) {
                            range.setText("售价>"+prices.getMin());
                        }else {
                            range.setText(prices.getMin()+"<售价<="+prices.getMax());
                        }
                        price.setText("提成"+prices.getMoney()+"元");
                        holder.getViewGroup(R.id.pricesList).addView(view);
                    }
                }else {
                    holder.getViewGroup(R.id.pricesList).removeAllViews();
                    holder.getViewGroup(R.id.pricesList).setVisibility(View.GONE);
                    holder.getView(R.id.bottom_line2).setVisibility(View.GONE);
                }
            }
        }
        // All types except 29, 2, 4, 6, 5 and 3 reach this step, including type 44 rows that
        // matched no branch; isChecked picks a gray-stroked or a plain white rounded background,
        // and both cases are set so a reused holder never keeps the other look.
        if (type != 29 && type != 2 && type != 4 && type != 6 && type != 5 && type != 3){
            if (obj.isChecked){
                holder.getView(R.id.commodity_ll).setBackgroundResource(R.drawable.tv_gray_whitestroke_corner10);
            }else {
                holder.getView(R.id.commodity_ll).setBackgroundResource(R.drawable.tv_white_corner10);
            }
        }
    }
    /**
     * The contract wording applies only when either the user's contract flag or the
     * application-level contract flag is 1 and the type is 23, 32, 12, 26 or 33; isBigPrice then
     * picks big or small unit. Example: contract 1, type 26 and big price give 大单位承包价, while the
     * same user on type 9 gets 大单位售价.
     */
    private String getPriceName(){
        if (YunXiaoBaoApplication.getUser_2().getContract() == 1 || YunXiaoBaoApplication.contract == 1){
            if (type == 23
                    || type == 32
                    || type == 12
                    || type == 26
                    || type == 33) {
                return (YunXiaoBaoApplication.isBigPrice()?"大单位承包价":"小单位承包价");
            }
        }
        return (YunXiaoBaoApplication.isBigPrice()?"大单位售价":"小单位售价");
    }
    @Override
    public void onClick(View v) {
        Commodity obj = (Commodity) v.getTag(R.id.tag_obj);
        switch (v.getId()){
            case R.id.commodity_iv:
                WeiXinKfWindow.show(activity,obj.getImg());
                break;
            case R.id.commodity_iv_change:
                WeiXinKfWindow.show(activity,obj.getChange_img());
                break;
        }

    }
    /**
     * Read by the type 3 rows with subType 1, 3, 4 or 5 to decide whether to show the delete
     * button.
     */
    private boolean editAble;
    /**
     * Rebinds every row so delete buttons appear or vanish at once.
     */
    public void setEditAble(boolean editAble) {
        this.editAble = editAble;
        notifyDataSetChanged();
    }
    /**
     * Source data for the type 37 header; convertHeader does nothing while it is null.
     */
    private GongZiSet gongZiSet;

    /**
     * Clears isInit so the next header bind fills the views with this gongZiSet, then triggers
     * that bind.
     */
    public void setGongziSet(GongZiSet gongZiSet) {
        this.gongZiSet = gongZiSet;
        isInit = false;
        notifyDataSetChanged();
    }
    /**
     * Read by the type 37 header for staff_name; it must be set before the header binds with a
     * non-null gongZiSet, because convertHeader calls staff.getName() directly. setStaff itself
     * does not rebind.
     */
    private Staff staff;
    public void setStaff(Staff staff) {
        this.staff = staff;
    }
    /**
     * Set once the type 37 header has been filled so later binds skip refilling it; only
     * setGongziSet clears it.
     */
    boolean isInit;
    @Override
    public void convertHeader(BaseHeaderViewHolder holder) {
        super.convertHeader(holder);
        if (isInit) return;
        if (gongZiSet == null) return;
        if (type == 37){
            isInit = true;
            holder.getTextView(R.id.staff_name).setText(staff.getName());
            holder.getTextView(R.id.staff_salary_type).setText(gongZiSet.getTypeStr());
            holder.getTextView(R.id.staff_salary_type_temName).setText(gongZiSet.getName());
            // getType is compared as a string: "1" hides the base-money row and any other value
            // shows it; base money, start day and help text are written either way.
            if (gongZiSet.getType().equals("1")){
                holder.getView(R.id.staff_salary_baseMoney_ll).setVisibility(View.GONE);
            }else {
                holder.getView(R.id.staff_salary_baseMoney_ll).setVisibility(View.VISIBLE);
            }
            holder.getTextView(R.id.staff_salary_baseMoney).setText("¥"+gongZiSet.getBase());
            holder.getTextView(R.id.staff_salary_BeginTime).setText(gongZiSet.getStar_time()+"号");
            holder.getTextView(R.id.staff_salary_help).setText(gongZiSet.getHelp());
            // Types "1", "2" and "4" show the ratio and "3" and "4" the commodity list. Example:
            // type "4" shows both, while "1" shows the ratio only and also hides base money.
            if (gongZiSet.getType().equals("1") || gongZiSet.getType().equals("2") || gongZiSet.getType().equals("4")){
                holder.getView(R.id.staff_salary_baseRait_LL).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.staff_salary_baseRait).setText(gongZiSet.getRatio()+"%");
            }else {
                holder.getView(R.id.staff_salary_baseRait_LL).setVisibility(View.GONE);
            }
            if (gongZiSet.getType().equals("3") || gongZiSet.getType().equals("4")){
                holder.getView(R.id.commodityLL).setVisibility(View.VISIBLE);
            }else {
                holder.getView(R.id.commodityLL).setVisibility(View.GONE);
            }
        }
    }


    /**
     * Supplied by the hosting screen; receives taps on summary and breakdown rows, whose tag_obj
     * holds the Commodity and tag_obj1 the slot "1" to "4". While it is unset, those rows are
     * given a null listener.
     */
    public View.OnClickListener speciViewClickListener;

    public void setOnSpeciViewClickListener(View.OnClickListener clickListener){
        speciViewClickListener = clickListener;
    }

    /**
     * Internal handler for expand, collapse and delete; each case reads the Commodity from
     * tag_obj.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Declared final so the delete callback below can capture it.
            final Commodity obj = (Commodity) v.getTag(R.id.tag_obj);
            switch (v.getId()) {
                // Collapsing and expanding only flip isExtend and rebind; convert then shows or
                // hides commodity_count_info_ll from that flag.
                case R.id.commodity_count_info_shouqi:
                    obj.isExtend = false;
                    notifyDataSetChanged();
                    break;
                case R.id.commodity_expand_ll:
                    obj.isExtend = true;
                    notifyDataSetChanged();
                    break;
                case R.id.delete:
                    // Sends the Commodity id under the key id. The row leaves the adapter data
                    // only in onNext, after the request delivers a result, and a DataRefreshEvent
                    // is then posted on the default EventBus so other subscribers can reload.
                    Map<String,String> stringMap = new HashMap<>();
                    stringMap.put("id",obj.getId());
                    OrderApiExecute.getInstance().deleteCommodity(new ProgressSubscriber(activity) {
                        @Override
                        public void onNext(Object object) {
                            remove(obj);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new DataRefreshEvent());
                        }
                    },stringMap);
                    break;
            }
        }
    };

}
