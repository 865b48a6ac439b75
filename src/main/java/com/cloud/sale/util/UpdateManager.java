/*
 * Asks the server for the latest Android version and compares its version code with the installed
 * one. A higher server code shows the update dialog. Otherwise a toast appears only when needHint
 * is true, so silent checks only log.
 */
package com.cloud.sale.util;

import android.content.Context;

import com.cloud.sale.api.commonapi.CommonApiExecute;
import com.cloud.sale.bean.AppVersion;
import com.cloud.sale.window.UpdateGameDialog;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.PackageUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class   UpdateManager {

    private static final String TAG = "com.cloud.sale.util.UpdateManager";

    /**
     * needHint separates a manual check, which confirms there is no update, from a background
     * check, which says nothing.
     */
    public static void checkUpate(final Context context, final boolean needHint) {
        Map<String, String> paramater = new HashMap<>();
        paramater.put("sys", "android");
        CommonApiExecute.getInstance().getAppVersion(new NoProgressSubscriber<AppVersion>() {

            @Override
            public void onNext(AppVersion data) {

                // Only a strictly greater code counts; an equal code is treated as up to date.
                if (data.getVersion_code() > PackageUtil.getVersionCode(context)) {
                    UpdateGameDialog updateGameDialog = new UpdateGameDialog(context, data);
                    updateGameDialog.show();
                } else {
                    if(needHint){
                        ToastUtils.showToast("当前已经是最新的了");
                    }
                    LogUtil.d(TAG, "没有新版本");
                }
            }


        }, paramater);

    }
}
