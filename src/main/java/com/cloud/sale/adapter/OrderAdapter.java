/*
 * Binds Order items into recycler rows for two row layouts, choosing the branch from the layout id
 * the adapter was built with. Every layout gets staff, merchant and creation time. The
 * transaction-query layout then shows money and a set of tags driven by the order's state object.
 * The other layout shows price, a smaller set of tags driven by fields on the order itself, and
 * status and type icons looked up by name at runtime. A layout matching neither id gets only the
 * three shared fields.
 */
package com.cloud.sale.adapter;

import android.text.TextUtils;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.bean.Order;
import com.google.android.flexbox.FlexboxLayout;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.StringFormatUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderAdapter extends BaseRecyeViewAdapter<Order> {

    public OrderAdapter(BaseActivity activity, ArrayList<Order> dataList, int resItem) {
        super(activity, dataList, resItem);
    }


    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Order item, int position) {
        viewHolder.getTextView(R.id.customer_name).setText(item.getStaff());
        viewHolder.getTextView(R.id.customer_address).setText(item.getMerchant());
        viewHolder.getTextView(R.id.order_time).setText(DateUtil.formatDate(item.getCreate_time()));
        // In this layout, an order without state gets staff, merchant, time and amount, and the
        // status row with its tags is hidden.
        if (mLayoutId == R.layout.item_order_jiaoyichaxun && item.getState() != null) {
            // Every tag below is set to VISIBLE or GONE on each bind, never only shown, so a
            // reused holder drops tags left over from an earlier order.
            viewHolder.getTextView(R.id.order_money).setText("¥ " + StringFormatUtil.formatDouble(item.getMoney()));
            viewHolder.getTextView(R.id.order_tag_gai).setVisibility(item.getState().getChange() == 1 ? View.VISIBLE : View.GONE);
            // compareTo ignores BigDecimal scale, so a discount converted to 0.00 counts as zero
            // and hides the tag, which equals would not do.
            viewHolder.getTextView(R.id.order_tag_hui).setVisibility(CoverUtil.coverString2BigDecimal(item.getState().getDiscounts()).compareTo(new BigDecimal(0)) != 0 ? View.VISIBLE : View.GONE);

            viewHolder.getTextView(R.id.order_tag_linqi).setVisibility(item.getState().getNear_type() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_guoqi).setVisibility(item.getState().getPast_type() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_posun).setVisibility(item.getState().getBreak_type() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_tuihuo).setVisibility(item.getState().getBack() == 1 ? View.VISIBLE : View.GONE);

            viewHolder.getTextView(R.id.order_tag_puhuan).setVisibility(item.getState().getNormal_change() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_linhuan).setVisibility(item.getState().getNear_change() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_guohuan).setVisibility(item.getState().getPast_change() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_sunhuan).setVisibility(item.getState().getBreak_change() == 1 ? View.VISIBLE : View.GONE);

            viewHolder.getTextView(R.id.order_tag_fan).setVisibility(item.getState().getReturn1() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_chen).setVisibility(item.getState().getDisplay() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_zeng).setVisibility(item.getState().getGive() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_dui).setVisibility(item.getState().getReward() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_ping).setVisibility(item.getState().getTaste() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_shi).setVisibility(item.getState().getTest() == 1 ? View.VISIBLE : View.GONE);
            // Unlike the flag tags, which show on 1, this one shows only when check_status is 2.
            viewHolder.getTextView(R.id.order_tag_queren).setVisibility(item.getState().getCheck_status() == 2 ? View.VISIBLE : View.GONE);

            viewHolder.getTextView(R.id.order_tag_xianshi).setVisibility(item.getState().getPromotion_time() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_xianliang).setVisibility(item.getState().getPromotion_num() == 1 ? View.VISIBLE : View.GONE);
            viewHolder.getTextView(R.id.order_tag_youhuiquan).setVisibility(!TextUtils.isEmpty(item.getState().getCoupon()) ? View.VISIBLE : View.GONE);

            // The status row is shown only if at least one flexbox child ended up visible. The
            // loop stops at the first one found, and an order with no flags hides the whole row
            // instead of leaving an empty strip.
            boolean hasTag = false;
            FlexboxLayout flexboxLayout = (FlexboxLayout) viewHolder.getView(R.id.flexboxLayout);
            for (int i = 0; i < flexboxLayout.getChildCount(); i++) {
                if (flexboxLayout.getChildAt(i).getVisibility() == View.VISIBLE) {
                    hasTag = true;
                    break;
                }
            }
            viewHolder.getView(R.id.status_ll).setVisibility(hasTag ? View.VISIBLE : View.GONE);

        } else if (mLayoutId == R.layout.item_order_jiaoyichaxun) {
            viewHolder.getTextView(R.id.order_money).setText("¥ " + StringFormatUtil.formatDouble(item.getMoney()));
            viewHolder.getView(R.id.status_ll).setVisibility(View.GONE);
        } else if (mLayoutId == R.layout.item_order_320) {
            // This layout reads price rather than money, and its tag flags come from fields on the
            // order, converted to booleans or prices by CoverUtil.
            viewHolder.getTextView(R.id.order_money).setText("¥ " + StringFormatUtil.formatDouble(item.getPrice()));
            if (CoverUtil.coverInt2Boolean(item.getChange())) {
                viewHolder.getTextView(R.id.order_tag_gai).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_gai).setVisibility(View.GONE);
            }
            // The discount tag shows only when the converted discount is strictly above zero.
            if (CoverUtil.coverPrice(item.getDiscounts()) > 0) {
                viewHolder.getTextView(R.id.order_tag_hui).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_hui).setVisibility(View.GONE);
            }

            if (CoverUtil.coverInt2Boolean(item.getDisplay())) {
                viewHolder.getTextView(R.id.order_tag_chen).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_chen).setVisibility(View.GONE);
            }
            if (CoverUtil.coverInt2Boolean(item.getGive())) {
                viewHolder.getTextView(R.id.order_tag_zeng).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_zeng).setVisibility(View.GONE);
            }
            if (CoverUtil.coverInt2Boolean(item.getReward())) {
                viewHolder.getTextView(R.id.order_tag_dui).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_dui).setVisibility(View.GONE);
            }
            if (CoverUtil.coverInt2Boolean(item.getTaste())) {
                viewHolder.getTextView(R.id.order_tag_ping).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_ping).setVisibility(View.GONE);
            }
            if (CoverUtil.coverInt2Boolean(item.getTest())) {
                viewHolder.getTextView(R.id.order_tag_shi).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_shi).setVisibility(View.GONE);
            }

            if (CoverUtil.coverInt2Boolean(item.getReturn1())) {
                viewHolder.getTextView(R.id.order_tag_fan).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_fan).setVisibility(View.GONE);
            }

            // The paid tag is set only in this layout.
            if (CoverUtil.coverInt2Boolean(item.getIs_pay())) {
                viewHolder.getTextView(R.id.order_tag_pay).setVisibility(View.VISIBLE);
            } else {
                viewHolder.getTextView(R.id.order_tag_pay).setVisibility(View.GONE);
            }

            // The status icon is found by name: status 3 looks up the mipmap order_status_3, and
            // getIdentifier returns 0 when no such resource exists, which hides the icon.
            int res = activity.getResources().getIdentifier("order_status_" + item.getStatus(), "mipmap", activity.getPackageName());
            if (res > 0) {
                viewHolder.getImageView(R.id.order_status).setVisibility(View.VISIBLE);
                viewHolder.getImageView(R.id.order_status).setBackgroundResource(res);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether
                // or not a status icon exists.
                viewHolder.getImageView(R.id.order_status).setVisibility(View.INVISIBLE);
            }
            // The type icon is looked up the same way but without the zero check; a missing
            // order_type_ mipmap yields id 0, and setBackgroundResource(0) clears the background.
            viewHolder.getImageView(R.id.order_type).setBackgroundResource(activity.getResources().getIdentifier("order_type_" + item.getOrder_type(), "mipmap", activity.getPackageName()));
        }

    }
}
