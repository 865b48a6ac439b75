/*
 * Static helpers that show or hide the soft keyboard through the system InputMethodManager; the
 * class cannot be instantiated, and both hide methods log the attempt and catch any exception from
 * the hide call.
 */
package com.belnovo.baselib.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘打开与关闭
 */
public class KeyBoardUtil {

    /**
     * Throwing here blocks instantiation even through reflection, so only the static methods can
     * be used.
     */
    private KeyBoardUtil(){
        throw new UnsupportedOperationException("KeyBoardUtil cannot be instantiated");
    }

    /**
     * 打开软键盘
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        // The forced show request on mEditText is followed by a toggle, which acts on the input
        // method's current state rather than on a particular view.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭软键盘  byActivity 在当前activity需要关闭输入法的时候调用，其他非activity调用不了
     */
    public static void closeKeybord(Activity mActivity) {
        LogUtil.info("关闭键盘");
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            // getCurrentFocus() returns null when no view in the window has focus; the resulting
            // NullPointerException is caught and logged below.
            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.info("关闭键盘:"+e.toString());
            e.printStackTrace();
        }
    }


    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText et, Activity activity) {
        LogUtil.info("关闭键盘");
        // Focus moves to et first, and its window token then names the window whose keyboard is
        // hidden.
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.info("关闭键盘:"+e.toString());
            e.printStackTrace();
        }
    }
}
