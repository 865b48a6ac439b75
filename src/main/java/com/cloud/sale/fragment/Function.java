/*
 * Holds one menu tile: an icon, a title, an optional subtitle, a badge count, a flag icon, and a
 * destination that is either a relative web path or an Activity class with an optional Bundle.
 * FunctionAdapter reads these fields to draw the tile, and jump() opens the destination from the
 * top activity. Equality and hashing use only the title, so two entries with the same title are
 * equal whatever their destination.
 */
package com.cloud.sale.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.YunXiaoBaoApplication;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.ToastUtils;

public class Function {
    /**
     * A non-empty url takes priority in jump(), so clazz and bundle are ignored whenever url is
     * set.
     */
    public String title, subtitle, url;
    /**
     * redPorint is the badge count drawn by FunctionAdapter, shown only when above zero; a
     * flagResId of 0 hides the flag image.
     */
    public int resId, flagResId, redPorint;
    public Class<? extends Activity> clazz;
    public Bundle bundle;

    public Function(int resId, String title, String url) {
        this.resId = resId;
        this.title = title;
        this.url = url;
    }


    public Function(String title) {
        this.title = title;
    }

    public Function(int resId, String title, Class<? extends Activity> clazz) {
        this.resId = resId;
        this.title = title;
        this.clazz = clazz;
    }

    public Function(int resId, String title, String subtitle, Class<? extends Activity> clazz) {
        this.resId = resId;
        this.title = title;
        this.subtitle = subtitle;
        this.clazz = clazz;
    }

    public Function(int resId, String title, Class<? extends Activity> clazz, Bundle bundle) {
        this.resId = resId;
        this.title = title;
        this.clazz = clazz;
        this.bundle=bundle;
    }

    public Function(int resId, String title, String subtitle, Class<? extends Activity> clazz, Bundle bundle) {
        this.resId = resId;
        this.title = title;
        this.subtitle = subtitle;
        this.clazz = clazz;
        this.bundle=bundle;
    }

    public void jump() {
        // Contract settings are only available to contract staff
        if( YunXiaoBaoApplication.getUser_2().getContract_staff()!=1&&title.equals("承包设置")){
            ToastUtils.showErrorToast("请联系客服开通该功能！");
            return;
        }
        // The url is checked first, so an entry built with both a url and a class always opens the
        // web page.
        if (!TextUtils.isEmpty(url))
            ActivityUtils.WebViewActivity(AppMgr.getTopActivity(), title,url);
        else {

            Intent intent = new Intent(AppMgr.getTopActivity(), clazz);
            if (bundle != null) {
                // All extras go as one nested Bundle under the key BUNDLE, so a target reads them
                // with getBundleExtra("BUNDLE") and not from the intent's top-level extras.
                intent.putExtra("BUNDLE", bundle);
            }
            AppMgr.getTopActivity().startActivity(intent);
            // The badge is cleared only on the Activity branch, and the tile shows this only after
            // the adapter rebinds it.
            redPorint = 0;
        }
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Function function = (Function) o;

        // Compares titles without risking a null dereference: two null titles count as equal, and
        // a null and a non-null title do not.
        return title != null ? title.equals(function.title) : function.title == null;

    }

    @Override
    public int hashCode() {
        return title != null ? title.hashCode() : 0;
    }
}
