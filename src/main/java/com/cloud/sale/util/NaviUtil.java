/*
 * Builds an AMap route link to a customer's saved coordinates and starts the AMap app with it. It
 * shows a toast when the customer has no position or the app cannot be opened.
 */
package com.cloud.sale.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cloud.sale.bean.Customer;
import com.belnovo.baselib.util.ToastUtils;

/**
 * 导航到客户
 */
public class NaviUtil {

    /**
     * Set as the intent's package, so only that app can take the link.
     */
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    /**
     * Opens the AMap app with a driving route from here to the customer's stored point.
     */
    public static void navi(Activity activity, Customer customer) {
        if (customer == null || TextUtils.isEmpty(customer.getLatitude()) || TextUtils.isEmpty(customer.getLongitude())) {
            ToastUtils.showErrorToast("该客户没有位置信息");
            return;
        }
        // A null name becomes an empty string, so the link never carries the text "null".
        String name = customer.getName() == null ? "" : customer.getName();
        // The package name and the customer name are URL-encoded; the coordinates are inserted
        // exactly as stored.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://route?sourceApplication="
                + Uri.encode(activity.getPackageName())
                + "&dlat=" + customer.getLatitude()
                + "&dlon=" + customer.getLongitude()
                + "&dname=" + Uri.encode(name)
                + "&dev=0&t=0"));
        intent.setPackage(AMAP_PACKAGE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showErrorToast("请先安装高德地图");
        }
    }
}
