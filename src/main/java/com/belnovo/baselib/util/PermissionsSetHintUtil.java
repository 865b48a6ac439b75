/*
 * Builds a non-cancelable dialog that lists missing runtime permissions by readable name and
 * offers two buttons. Cancel dismisses it and reports requestPermissionsFailed to the caller's
 * callback. Settings dismisses it and opens the system settings for this app. Both variants keep
 * the dialog in one static field that the click handlers read when tapped, and both reset
 * isGotoSet when shown. Only the array-based variant sets isGotoSet on leaving, while the
 * list-based one launches settings for a result with REQUEST_PERMISSION_SETTING.
 */
package com.belnovo.baselib.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belnovo.baselib.PermissiosRequestInterface;
import com.belnovo.baselib.R;

import java.util.List;

public class PermissionsSetHintUtil {
    /**
     * Request code passed to startActivityForResult by the list-based variant; the activity's
     * onActivityResult receives it when the user comes back from settings.
     */
    public static int REQUEST_PERMISSION_SETTING = 0xffff ;
    /**
     * Holds the most recently created dialog; the button handlers dismiss through this field at
     * click time.
     */
    private static AlertDialog dialog;
    /**
     * Stays 0 until the user taps settings in the array-based dialog, then holds that dialog's
     * checkType, so a caller can tell on return which check sent the user away.
     */
    public static int isGotoSet = 0; // 是否去设置或者开启某个权限

    /**
     * 显示应用权限设置窗口
     * @param activity  上下文
     * @param permissiosRequestInterface  权限请求结果回调接口
     * @param permissions  要显示的缺失权限名称
     * @param grantResults  要显示的权限申请状态
     * @param checkType 编号
     */
    public static void showSetPermissionsWindow(final Activity activity, final PermissiosRequestInterface permissiosRequestInterface, String[] permissions, int[] grantResults, final int checkType){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        final View view =  layoutInflater.inflate(R.layout.permissions_set_hint_window,null);
        // Reset on every show so a value left by an earlier dialog is not read as belonging to
        // this one.
        isGotoSet = 0;
        ((TextView)view.findViewById(R.id.permissions_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                permissiosRequestInterface.requestPermissionsFailed();
            }
        });
        ((TextView)view.findViewById(R.id.permissions_set)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Runtime permissions do not exist below API 23, so the general settings screen
                // opens there; the else-if that follows is always true when reached.
                if (Build.VERSION.SDK_INT < 23) {  //如果 API level 低于23，则打开系统设置
                    Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                    activity.startActivity(intent);
                } else if ((Build.VERSION.SDK_INT >= 23)) {  //如果 API level 是大于等于23(Android 6.0) 时
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package: URI points the app-details screen at this application.
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivity(intent);

                }
                // Set only after settings is launched; the cancel path leaves it at 0.
                isGotoSet = checkType;
            }
        });
        TextView textView = view.findViewById(R.id.permissions_lack);
        textView.setText(getLackPermisssionsStr(permissions,grantResults));
        alertDialog.setView(view);
        // Not cancelable, so back presses and outside taps do not close it and the user must pick
        // one of the two buttons.
        alertDialog.setCancelable(false);
        dialog = alertDialog.create();
        dialog.show();
    }


    /**
     * 在弹出系统权限完全禁用时，触发该方法，再次申请，提示需要手动开启
     */
    public static void showSetPermissionsWindow(final Activity activity, final PermissiosRequestInterface permissiosRequestInterface, List<String> deniedList,String jumpToast) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        final View view = layoutInflater.inflate(R.layout.permissions_set_hint_window, null);
        isGotoSet = 0;
        ((TextView) view.findViewById(R.id.permissions_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                permissiosRequestInterface.requestPermissionsFailed();
            }
        });
        ((TextView) view.findViewById(R.id.permissions_set)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Shows the caller's jumpToast text just before leaving for settings.
                Toast.makeText(activity,jumpToast,Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // Launched for a result; this variant never sets isGotoSet, so it stays 0.
                activity.startActivityForResult(intent,REQUEST_PERMISSION_SETTING);
            }
        });
        TextView textView = view.findViewById(R.id.permissions_lack);
        // Made visible explicitly here, while the array-based variant leaves the view's layout
        // visibility unchanged.
        textView.setVisibility(View.VISIBLE);
        textView.setText(getLackPermisssionsStr(deniedList));
        alertDialog.setView(view);
        alertDialog.setCancelable(false);
        dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * 获取缺少权限字串
     * @param permissions  缺失的权限
     * @param grantResults  该权限的状态
     */
    private static String getLackPermisssionsStr(String[] permissions,int[] grantResults){
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("缺少以下权限:\n");
        // The two arrays are read in parallel by index, so grantResults must be at least as long
        // as permissions. Example: {CAMERA, RECORD_AUDIO} with {GRANTED, DENIED} yields the header
        // plus one line, 麦克风.
        for (int i = 0; i < permissions.length; i++) {
            if(grantResults[i] != PackageManager.PERMISSION_GRANTED){
                stringBuilder.append(getPermissionsName(permissions[i]));
                stringBuilder.append("\n");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取缺少权限字串，触发完全禁止时，使用
     */

    private static String getLackPermisssionsStr(List<String> deniedList) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("缺少以下权限:\n");
        // Every entry is listed with no grant check, because the list already holds only denied
        // permissions.
        for (String permission : deniedList) {
            stringBuilder.append(getPermissionsName(permission));
            stringBuilder.append("\n");
        }
        return stringBuilder.toString();
    }


    /**
     * Maps nine manifest permissions to Chinese display names; any other permission returns an
     * empty string and shows as a blank line in the list.
     */
    private static String getPermissionsName(String str){
        String permissionName = "";
        switch (str){
            case Manifest.permission.CAMERA:
                permissionName = "相机";
                break;
            case Manifest.permission.RECORD_AUDIO:
                permissionName = "麦克风";
                break;
            case Manifest.permission.READ_PHONE_STATE:
                permissionName = "读取电话状态";
                break;
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                permissionName = "写入外部存储";
                break;
            case Manifest.permission.READ_EXTERNAL_STORAGE:
                permissionName = "读取外部存储";
                break;
            case Manifest.permission.ACCESS_COARSE_LOCATION:
                permissionName = "访问粗略位置";
                break;
            case Manifest.permission.ACCESS_FINE_LOCATION:
                permissionName = "访问精确位置";
                break;
            case Manifest.permission.WRITE_CALENDAR:
                permissionName = "日历编辑";
                break;
            case Manifest.permission.READ_CALENDAR:
                permissionName = "日历数据读取";
                break;
        }
        return permissionName;
    }
}
