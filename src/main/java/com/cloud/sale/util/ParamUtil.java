/*
 * Copies filter values into a request parameter map, adding a key only when its source value is
 * present. The two time helpers write begin_time and end_time. The ShaiXuan helper writes the same
 * keys plus id, type, status and text filters, so calling it after a time helper overwrites those
 * time keys.
 */
package com.cloud.sale.util;

import android.text.TextUtils;

import com.cloud.sale.bean.ShaiXuan;
import com.belnovo.choosetime.ChooseTimeView;

import java.util.Map;

public class ParamUtil {


    /**
     * A null view leaves the map unchanged; empty start or end strings are skipped one at a time.
     */
    public static void handleChooseTimeViewParam(ChooseTimeView chooseTimeView, Map<String, String> paramater) {
        if (chooseTimeView == null) {
            return;
        }

        if (!TextUtils.isEmpty(chooseTimeView.getStartDateSenond())) {
            paramater.put("begin_time", chooseTimeView.getStartDateSenond());
        }

        if (!TextUtils.isEmpty(chooseTimeView.getEndDateSenond())) {
            paramater.put("end_time", chooseTimeView.getEndDateSenond());
        }

    }

    /**
     * Same key rules as the view-based overload, with the strings passed in directly.
     */
    public static void handleChooseTimeViewParam(String startDateSenond,String endDateSenond, Map<String, String> paramater) {

        if (!TextUtils.isEmpty(startDateSenond)) {
            paramater.put("begin_time", startDateSenond);
        }

        if (!TextUtils.isEmpty(endDateSenond)) {
            paramater.put("end_time", endDateSenond);
        }

    }

    /**
     * Returns with the map unchanged for a null filter; each non-null field adds one key.
     */
    public static void handleShaixuanParam(ShaiXuan shaiXuan, Map<String, String> paramater) {
        if (shaiXuan == null) {
            return;
        }
        // A customer or factory whose value equals "0" is skipped, so "0" acts as the no-selection
        // value; a non-null entry with a null value throws here.
        if (shaiXuan.getCustomer() != null && !shaiXuan.getCustomer().getValue().equals( "0")) {
            paramater.put("merchant_id", shaiXuan.getCustomer().getValue().toString());
        }


        if (shaiXuan.getFactory() != null && !shaiXuan.getFactory().getValue().equals( "0")) {
            paramater.put("factory", shaiXuan.getFactory().getValue().toString());
        }

        // Staff, sell type, order type and order status get no "0" check, so any present value is
        // sent as is.
        if (shaiXuan.getStaff() != null) {
            paramater.put("staff_id", shaiXuan.getStaff().getValue().toString());
        }

        if (shaiXuan.getSellType() != null) {
            paramater.put("sell_type", shaiXuan.getSellType().getValue().toString());
        }
        // Text fields are checked only for null, so an empty string is still added.
        if (shaiXuan.getBegin_time() != null) {
            paramater.put("begin_time", shaiXuan.getBegin_time());
        }

        if (shaiXuan.getEnd_time() != null) {
            paramater.put("end_time", shaiXuan.getEnd_time());
        }

        if (shaiXuan.getName() != null) {
            paramater.put("name", shaiXuan.getName());
        }
        if (shaiXuan.getTel() != null) {
            paramater.put("tel", shaiXuan.getTel());
        }
        if (shaiXuan.getLinkman() != null) {
            paramater.put("linkman", shaiXuan.getLinkman());
        }

        if (shaiXuan.getOrderType() != null) {
            paramater.put("order_type", shaiXuan.getOrderType().getValue().toString());
        }
        if (shaiXuan.getOrderStatus() != null) {
            paramater.put("order_status", shaiXuan.getOrderStatus().getValue().toString());
        }


    }


}
