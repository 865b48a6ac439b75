package com.belnovo.baselib.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与状态栏上文字颜色
 */
public class StatusBarUtil {

    /**
     * 设置状态栏背景色，colorRes 为颜色资源 id
     */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * 状态栏文字为黑色
     */
    public static void setContentShowInStatusBar(Activity activity, boolean showInStatusBar) {
        setContentShowInStatusBar(activity, showInStatusBar, "black");
    }

    /**
     * showInStatusBar 为 true 时内容延伸到状态栏下面，false 时内容从状态栏下方开始（内容抬高）；
     * textColor 为 "white" 时状态栏文字和图标为白色，否则为黑色（6.0 起支持）
     */
    public static void setContentShowInStatusBar(Activity activity, boolean showInStatusBar, String textColor) {
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (showInStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else {
            flags &= ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if ("white".equals(textColor)) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
        }
        decorView.setSystemUiVisibility(flags);
    }
}
