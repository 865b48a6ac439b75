/*
 * Reads and writes app state in the shared preferences file FILE_NAME, storing objects as JSON
 * through the inherited gson. The user and settings savers also update the matching static fields
 * on YunXiaoBaoApplication, so memory and disk stay in step on save. Readers return null when a
 * key is missing or empty. Each write commits synchronously. Check-in flags are keyed by type and
 * today's date, so they reset each day.
 */
package com.cloud.sale.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.AdConfig;
import com.cloud.sale.bean.User;
import com.cloud.sale.bean.XiaoSouSet;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.SharedCacheBaseUtil;

import java.util.Date;

/**
 * 本地缓存处理
 */

public class SharedCacheUtil extends SharedCacheBaseUtil {

    /**
     * Removes whatever key is passed in, not a field inside the stored user JSON.
     */
    public static void remove(Context context , String userId){
         SharedPreferences settings =   context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        settings.edit().remove(userId).commit();


    }


    /**
     * The id and key are stored as their own entries beside the full JSON, so they can be read
     * without parsing the user.
     */
    public static void saveUser(Context context, User user){
        SharedPreferences settings = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("id",user.getId());
        editor.putString("key",user.getKey());
        editor.putString("user",gson.toJson(user));
        // The in-memory user is set before commit, so it changes even if the write to disk fails.
        YunXiaoBaoApplication.user = user;
        editor.commit();
    }


    public static void saveXiaoSouSet(Context context, XiaoSouSet xiaoSouSet){
        SharedPreferences settings = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("xiaoSouSet",gson.toJson(xiaoSouSet));
        YunXiaoBaoApplication.xiaoSouSet = xiaoSouSet;
        editor.commit();
    }

    /**
     * 登出，清理shareCache user key部分数据
     * @param context
     */
    public static  void removeUser(Context context){
        // Also drops xiaoSouSet, but does not clear the static fields that saveUser and
        // saveXiaoSouSet set.
        SharedPreferences settings = context.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove("id");
        editor.remove("key");
        editor.remove("user");
        editor.remove("xiaoSouSet");
        editor.commit();
    }



    /**
     * A null context returns null instead of throwing; a stored value that is not valid JSON still
     * throws from gson.
     */
    public static User getUser(Context context) {
        if (context == null) {
            return null;
        } else {
            SharedPreferences settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            String result = settings.getString("user", "");
            if (!TextUtils.isEmpty(result)) {
                return gson.fromJson(result, User.class);


            } else {
                return null;
            }
        }
    }

    /**
     * Unlike getUser, a null context is not checked here and throws.
     */
    public static XiaoSouSet getXiaosouSet(Context context) {
      SharedPreferences settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
      String result = settings.getString("xiaoSouSet", "");
      if (!TextUtils.isEmpty(result)) {
         return  gson.fromJson(result, XiaoSouSet.class);
       } else {
        return null;
    }
    }


    //保存今天的打卡
    public static void saveTodayDakaStatus(Context context,int eemTalkConstans) {

        SharedPreferences settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The key joins "daka_", the type and today's date: type 2 on some day gives "daka_2"
        // followed by that date, so the next day reads a different key and starts at false.
        editor.putBoolean("daka_"+eemTalkConstans+ DateUtil.formatDateByFormat(new Date().getTime()/1000,DateUtil.sdf_yyyyMMdd), true);
        editor.commit();
    }


    //获取今天的打卡
    public static boolean getTodayDakaStatus(Context context,int eemTalkConstans) {

        SharedPreferences settings = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

        // Builds the same key as saveTodayDakaStatus; false is returned when no check-in was saved
        // today.
        boolean status = settings.getBoolean("daka_"+eemTalkConstans+ DateUtil.formatDateByFormat(new Date().getTime()/1000,DateUtil.sdf_yyyyMMdd),false);

        return status;
    }


    /**
     * Returns null when nothing is stored yet; otherwise parses the JSON that saveAdConfig wrote.
     */
    public static AdConfig getAdConfig(BaseActivity activity) {
        SharedPreferences   settings = activity.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        String adConfigJson = settings.getString("adConfig","");
        if (TextUtils.isEmpty(adConfigJson)){
            return null;
        }
        AdConfig adConfig = gson.fromJson(adConfigJson,AdConfig.class);
        return adConfig;
    }


    public static void saveAdConfig(BaseActivity activity,AdConfig adConfig){
        SharedPreferences   settings = activity.getSharedPreferences(FILE_NAME,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("adConfig",gson.toJson(adConfig));
        editor.commit();
    }
}
