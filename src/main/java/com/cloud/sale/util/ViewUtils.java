/*
 * Static helpers that turn codes on beans into coloured labels on text views, snapshot a scroll
 * view into a bitmap, and build a permission explanation screen. Each label setter switches on a
 * code and sets text and color on the given view. Codes it does not match leave the view as it
 * was, except in setCommodityTypeTV, which hides the view. setPermissionView reads the requested
 * permissions from a PermissionActivity's intent and looks each one up in permissionItemHashMap,
 * which is filled once when the class loads.
 */
package com.cloud.sale.util;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.bean.PermissionItem;
import com.cloud.sale.bean.ShareconsumeRecord;
import com.cloud.sale.bean.Staff;
import com.cloud.sale.view.RoundTextView;
import com.belnovo.baselib.util.ILiveLog;
import com.belnovo.baselib.util.ScreenUtil;
import com.yanzhenjie.permission.PermissionActivity;

import java.util.HashMap;

public class ViewUtils {

    /**
     * 需要显示说明的权限集合
     */
    static HashMap<String,PermissionItem> permissionItemHashMap=new HashMap<>();
    static {
        permissionItemHashMap.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionItem("存储权限使用说明","用于保存拍摄的照片"));
        permissionItemHashMap.put(Manifest.permission.READ_EXTERNAL_STORAGE, new PermissionItem("存储权限使用说明","用于保存拍摄的照片"));
        permissionItemHashMap.put(Manifest.permission.CAMERA, new PermissionItem("相机权限使用说明","用于拍照、录制视频、扫一扫及进店、离店上传照片等场景"));
        permissionItemHashMap.put(Manifest.permission.RECORD_AUDIO, new PermissionItem("录音权限使用说明","用于在商品列表使用语音识别快速检索商品"));
        permissionItemHashMap.put(Manifest.permission.BLUETOOTH_SCAN, new PermissionItem("蓝牙扫描权限使用说明","用于搜索附近的蓝牙打印机打印票据"));
        permissionItemHashMap.put(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionItem("定位权限使用说明","用于打卡，进店，显示当前位置信息，显示附近客户"));
    }

    /**
     * Defaults showNormal to false, so type "1" hides the view.
     */
    public static void setCommodityTypeTV(Context context, RoundTextView view, String type, String forwardDays){
        setCommodityTypeTV(context,view,type,forwardDays,false);
    }

    /**
     * A String switch on a null type throws NullPointerException. forwardDays is appended to the
     * label as given: type "2" with "15" shows the type-2 label followed by 15. Types 2 to 4
     * always make the view visible, type 1 only when showNormal is true, and any other value hides
     * it.
     */
    public static void setCommodityTypeTV(Context context, RoundTextView view, String type, String forwardDays,boolean showNormal){
        switch (type) {
            case "1":
                if(showNormal){
                    view.setVisibility(View.VISIBLE);
                    view.setText("正常" + forwardDays);
                    view.setTextColor(context.getResources().getColor(R.color.green));
                    view.setBackgroungColor(Color.parseColor("#E7FFF2"));
                }else{
                    view.setVisibility(View.GONE);
                }
                break;
            case "2":
                view.setVisibility(View.VISIBLE);
                view.setText("临期" + forwardDays);
                view.setTextColor(context.getResources().getColor(R.color.blue));
                view.setBackgroungColor(Color.parseColor("#F2FBFF"));
                break;
            case "3":
                view.setText("过期" + forwardDays);
                view.setVisibility(View.VISIBLE);
                view.setTextColor(context.getResources().getColor(R.color.text_999));
                view.setBackgroungColor(Color.parseColor("#F0F0F0"));
                break;
            case "4":
                view.setText("其它" + forwardDays);
                view.setVisibility(View.VISIBLE);
                view.setTextColor(context.getResources().getColor(R.color.red));
                view.setBackgroungColor(Color.parseColor("#FFDDD6"));
                break;
            default:
                view.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Any type other than 1 and 21 to 24 leaves the view's current text and color untouched, so a
     * reused view keeps what it showed before.
     */
    public static void setShareConsumeType(TextView tv, ShareconsumeRecord commissionRecord){
        switch (commissionRecord.getType()){
            case 21:
                tv.setText("商品分享");
                tv.setTextColor(Color.parseColor("#F57321"));
                break;
            case 22:
                tv.setText("员工销冠奖");
                tv.setTextColor(Color.parseColor("#1EC876"));
                break;
            case 23:
                tv.setText("员工月销售奖");
                tv.setTextColor(Color.parseColor("#0AB6B1"));
                break;
            case 24:
                tv.setText("年销冠奖");
                tv.setTextColor(Color.parseColor("#288DFB"));
                break;
            case 1:
                tv.setText("充值");
                tv.setTextColor(Color.parseColor("#9359E3"));
                break;
        }
    }



    /**
     * Follows the same pattern for staff types 1 to 6. Types 1 and 2 share a color, as do 3 and 5,
     * and any other type leaves the view unchanged.
     */
    public static void setStaffType(TextView tv, Staff staff){
        switch (staff.getType()){
            case 1:
                tv.setText("老板");
                tv.setTextColor(Color.parseColor("#9657FF"));
                break;
            case 2:
                tv.setText("助理");
                tv.setTextColor(Color.parseColor("#9657FF"));
                break;
            case 3:
                tv.setText("库管");
                tv.setTextColor(Color.parseColor("#1EC876"));
                break;
            case 4:
                tv.setText("车销");
                tv.setTextColor(Color.parseColor("#FF6B11"));
                break;
            case 5:
                tv.setText("跑单");
                tv.setTextColor(Color.parseColor("#1EC876"));
                break;
            case 6:
                tv.setText("配送");
                tv.setTextColor(Color.parseColor("#2C8EFC"));
                break;
        }
    }


    /**
     * The bitmap is as wide as the scroll view and as tall as the sum of its children's heights.
     * Children must already be laid out: a zero width or a zero total height makes
     * Bitmap.createBitmap throw IllegalArgumentException.
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
            // RGB_565 has no alpha channel, so each child gets a white background first; that
            // background stays on the views after the snapshot.
            scrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        scrollView.draw(canvas);
        return bitmap;
    }


    public static void setPermissionView(PermissionActivity permissionActivity) {
        // Inflated with no parent, so the layout's root params are ignored; this root replaces the
        // activity's content at the end.
        View root = LayoutInflater.from(permissionActivity).inflate(R.layout.activity_permission_note, null);
        LinearLayout permissionGroup = root.findViewById(R.id.permissionGroup);
        String [] permissions = permissionActivity.getIntent().getStringArrayExtra("KEY_INPUT_PERMISSIONS");
        // With no permission array in the intent, the method returns before setContentView and the
        // activity's content is left unchanged.
        if(permissions==null){
            return;
        }

        for(String permission:permissions){
            ILiveLog.d("LCZ","setPermissionView::"+permission);
            // Adds one row for each requested permission found in the map, so duplicates in the
            // array give duplicate rows.
            View view =LayoutInflater.from(permissionActivity).inflate(R.layout.item_permission_note, null);
            TextView title=view.findViewById(R.id.permissionTitle);
            TextView desc=view.findViewById(R.id.permissionDesc);
            if(permissionItemHashMap.get(permission)!=null) {
                title.setText(permissionItemHashMap.get(permission).title);
                desc.setText(permissionItemHashMap.get(permission).desc);
                LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                // Margins are 10 dp left and right and 5 dp top and bottom, converted to pixels
                // for the current screen.
                layoutParams.leftMargin=ScreenUtil.dip2px(permissionActivity,10);
                layoutParams.rightMargin=ScreenUtil.dip2px(permissionActivity,10);
                layoutParams.topMargin=ScreenUtil.dip2px(permissionActivity,5);
                layoutParams.bottomMargin=ScreenUtil.dip2px(permissionActivity,5);
                permissionGroup.addView(view,layoutParams);
            }
        }
        permissionActivity.setContentView(root);
    }


}
