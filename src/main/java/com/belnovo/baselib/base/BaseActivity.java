/*
 * Base page that runs a fixed startup sequence and gives every subclass shared tools. These
 * include the empty-state view, finishing a page with a toast, and bridging Bluetooth activity
 * results onto EventBus. It also contains a static permission helper. The helper asks on whichever
 * activity AppMgr reports as top. It keeps callbacks in one static map keyed by request code. The
 * activity's onRequestPermissionsResult then looks up that code, removes the callback and reports
 * success or failure. Public static checks build on this helper: the camera and audio ones run a
 * Runnable or show a settings hint, while the location ones hand the result straight to the
 * caller.
 */
package com.belnovo.baselib.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.belnovo.baselib.PermissiosRequestInterface;
import com.belnovo.baselib.R;
import com.belnovo.baselib.event.BluetoothEnableChangeEvent;
import com.belnovo.baselib.event.ChooseBluetoothDeviceEvent;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.PermissionsSetHintUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.bluetool.DeviceListActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 所有页面的基类。onCreate 依次执行：登记到 AppMgr、initIntent 读取启动参数（返回 false 时直接关闭页面）、
 * setContentView(initPageLayoutID())、ButterKnife 绑定、initActionBar、initPageView，最后注册 EventBus，
 * 子类里的 @Subscribe 方法由此收到事件。onDestroy 时注销并从 AppMgr 移除。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 当前页面自身，供匿名内部类、适配器、弹窗使用
     */
    protected BaseActivity activity;

    /**
     * Single empty-state view, inflated lazily on the first loadEmpty(true) and reused for the
     * life of this activity.
     */
    private View loadEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any hook runs, so subclass code in initIntent and later hooks can
        // already use it.
        activity = this;
        AppMgr.addActivity(this);
        // 启动参数都直接放在 Intent 的 extras 里；没有时给一个空 Bundle，子类可直接读取
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Finishing here skips setContentView, binding and EventBus registration, which is why
        // onDestroy checks isRegistered before unregistering.
        if (!initIntent(bundle)) {
            finish();
            return;
        }
        setContentView(initPageLayoutID());
        ButterKnife.bind(this);
        initActionBar();
        initPageView();
        // Registered only after the views are bound, so subscriber methods never see unbound
        // views. EventBus rejects a class with no @Subscribe method; the base onEvent guarantees
        // there is always one.
        EventBus.getDefault().register(this);
        // Permissions a subclass declares are requested with a null callback, so the prompt is
        // shown but its outcome is ignored.
        String[] permissions = requestPermissions();
        if (permissions != null && permissions.length > 0) {
            checkPermission(null, permissions);
        }
    }

    @Override
    protected void onDestroy() {
        // Needed for pages closed by initIntent returning false, which never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        AppMgr.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 页面布局
     */
    protected abstract int initPageLayoutID();

    /**
     * 读取启动参数，返回 false 表示参数不全，页面不打开
     */
    protected boolean initIntent(Bundle bundle) {
        return true;
    }

    /**
     * 初始化标题栏，BaseSubActivity 在这里查找标题栏控件
     */
    protected void initActionBar() {
    }

    /**
     * 初始化页面内容，此时布局已加载、控件已绑定
     */
    protected void initPageView() {
    }

    /**
     * 页面打开时需要申请的权限，null 表示不需要
     */
    public String[] requestPermissions() {
        return null;
    }

    //只有在TwinklingRefreshLayout中才会调用以下方法
    protected void onViewRefresh() {
    }

    //只有在TwinklingRefreshLayout中才会调用以下方法
    protected void onViewLoadMore() {
    }

    /**
     * 页面根布局，用作 PopupWindow.showAtLocation 的 parent
     */
    public View getRootView(Activity context) {
        // Works on the activity passed in, not necessarily this one, and returns the layout set by
        // setContentView.
        return ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * 提示后关闭页面
     */
    public void toastAndFinifh(String msg) {
        toastAndFinifh(msg, null);
    }

    /**
     * 提示并关闭页面，然后执行 afterFinish（如关闭栈里的其它页面、通知刷新）
     */
    public void toastAndFinifh(String msg, Runnable afterFinish) {
        // afterFinish runs synchronously right after finish() is requested, while this activity is
        // finishing but not yet destroyed.
        ToastUtils.showSuccessToast(msg);
        finish();
        if (afterFinish != null) {
            afterFinish.run();
        }
    }

    /**
     * Catch-all subscriber; since every event extends BaseEvent, a subclass override receives each
     * posted event.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
    }

    /**
     * 蓝牙打印：BlueToothManager 从栈顶页面打开系统的开启蓝牙页(10001)和设备选择页(10002)，
     * 结果在这里转成事件交给 BlueToothManager
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful enable result is forwarded; a refused Bluetooth enable posts nothing.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new BluetoothEnableChangeEvent());
            }
        } else if (requestCode == 10002) {
            // 取消选择时地址为空，BlueToothManager 会通知连接失败
            String address = null;
            // Any other result code, or missing data, leaves address null.
            if (resultCode == RESULT_OK && data != null) {
                address = data.getStringExtra(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
            }
            EventBus.getDefault().post(new ChooseBluetoothDeviceEvent(address));
        }
    }

    //加载空布局
    public void loadEmpty(boolean isLoadEmpty) {
        loadEmpty(isLoadEmpty, null, 0);
    }

    public void loadEmpty(boolean isLoadEmpty, ViewGroup viewGroup, int index) {
        loadEmpty(isLoadEmpty, viewGroup, index, 0);
    }

    /**
     * 与 BaseV4Fragment.loadEmpty 相同：一个空布局反复使用，已显示时只更新文字
     */
    public void loadEmpty(boolean isLoadEmpty, ViewGroup viewGroup, int index, @DrawableRes int retImg) {
        // Every call with true refreshes both hint texts and the custom view. The image and the
        // position in viewGroup are applied only on the call that attaches the view.
        if (isLoadEmpty) {
            if (loadEmptyView == null) {
                // Inflated with a null parent because the target container is chosen per call and
                // may differ.
                loadEmptyView = LayoutInflater.from(activity).inflate(R.layout.cs_load_empty, null);
            }
            TextView tv = loadEmptyView.findViewById(R.id.cs_nocontent_hint);
            tv.setText(getEmptyHint());
            TextView tv2 = loadEmptyView.findViewById(R.id.cs_nocontent_hint2);
            if (TextUtils.isEmpty(getEmptyHint2())) {
                tv2.setVisibility(View.GONE);
            } else {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(getEmptyHint2());
            }
            LinearLayout csNoContentCustom = loadEmptyView.findViewById(R.id.cs_nocontent_custom);
            // Cleared first so repeated calls replace the custom view instead of stacking copies.
            csNoContentCustom.removeAllViews();
            View emptyCustomView = getEmptyCustomView();
            if (emptyCustomView == null) {
                csNoContentCustom.setVisibility(View.GONE);
            } else {
                csNoContentCustom.setVisibility(View.VISIBLE);
                csNoContentCustom.addView(emptyCustomView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            // Already attached: the texts are updated and nothing is re-added, since adding a view
            // that has a parent throws.
            if (loadEmptyView.getParent() != null) {
                return;
            }
            if (retImg != 0) {
                ((ImageView) loadEmptyView.findViewById(R.id.cs_nocontent_iv)).setBackgroundResource(retImg);
            }
            // With a null viewGroup the view is only prepared; a later call with a container
            // attaches it.
            if (viewGroup != null) {
                viewGroup.addView(loadEmptyView, index, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        } else if (loadEmptyView != null && loadEmptyView.getParent() != null) {
            ((ViewGroup) loadEmptyView.getParent()).removeView(loadEmptyView);
        }
    }

    protected String getEmptyHint() {
        return "暂无内容";
    }

    protected String getEmptyHint2() {
        return null;
    }

    protected View getEmptyCustomView() {
        return null;
    }

    /*----------------------------- 权限检查 -----------------------------*/

    /**
     * 等待结果的权限申请，以请求码区分；结果由栈顶页面的 onRequestPermissionsResult 分发
     */
    private static final SparseArray<CheckPermissionCallBack> permissionCallBacks = new SparseArray<>();
    private static int permissionRequestCode = 0;

    /**
     * 在栈顶页面检查权限，已全部授予时立即回调 success，否则向用户申请，全部同意后 success，否则 failed。
     * callBack 可为 null（只申请）。
     */
    private static void checkPermission(CheckPermissionCallBack callBack, String... permissions) {
        Activity top = AppMgr.getTopActivity();
        if (top == null) {
            if (callBack != null) callBack.failed();
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(top, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (callBack != null) callBack.success();
            return;
        }
        // 请求码在 2000-2999 之间循环，避开页面自己使用的请求码
        permissionRequestCode = (permissionRequestCode + 1) % 1000;
        int requestCode = 2000 + permissionRequestCode;
        if (callBack != null) {
            // A null callback is not stored, so the later result for this code is simply ignored.
            permissionCallBacks.put(requestCode, callBack);
        }
        ActivityCompat.requestPermissions(top, denied.toArray(new String[0]), requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request codes without a stored callback, such as a subclass's own requests, fall through
        // untouched.
        CheckPermissionCallBack callBack = permissionCallBacks.get(requestCode);
        if (callBack == null) {
            return;
        }
        // Removed before calling back so each request is answered at most once.
        permissionCallBacks.remove(requestCode);
        // An empty result array, as when the request is interrupted, is treated as a refusal.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (granted) {
            callBack.success();
        } else {
            callBack.failed();
        }
    }

    /**
     * 权限被拒绝时提示用户去设置里开启
     */
    private static void showPermissionSetHint(List<String> permissions, String jumpToast) {
        Activity top = AppMgr.getTopActivity();
        if (top == null) return;
        // The cancel callback is empty, so dismissing the hint does nothing further.
        PermissionsSetHintUtil.showSetPermissionsWindow(top, new PermissiosRequestInterface() {
            @Override
            public void requestPermissionsFailed() {
            }
        }, permissions, jumpToast);
    }

    /**
     * Failure shows the settings hint for every permission in the group, including any already
     * granted.
     */
    private static void checkPermissionThenRun(final Runnable runnable, final String jumpToast, final String... permissions) {
        checkPermission(new CheckPermissionCallBack() {
            @Override
            public void success() {
                runnable.run();
            }

            @Override
            public void failed() {
                List<String> list = new ArrayList<>();
                for (String permission : permissions) {
                    list.add(permission);
                }
                showPermissionSetHint(list, jumpToast);
            }
        }, permissions);
    }

    /**
     * 相机权限（拍照、选图，图片要读写外部存储）
     */
    public static void checkCameraPermission(Runnable runnable) {
        checkPermissionThenRun(runnable, "点击权限，并打开\"相机\"和\"存储\"权限",
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 录音权限（语音识别）
     */
    public static void checkAudioPermission(Runnable runnable) {
        checkPermissionThenRun(runnable, "点击权限，并打开\"麦克风\"权限", Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 定位权限
     */
    public static void checkPostionPermission(CheckPermissionCallBack callBack) {
        // Unlike the camera and audio checks, no settings hint is shown; the caller's failed()
        // decides what happens.
        checkPermission(callBack, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 蓝牙打印权限（搜索和连接蓝牙设备需要定位权限）
     */
    public static void checkBTPermission(CheckPermissionCallBack callBack) {
        // Requests the same two location permissions as checkPostionPermission and leaves failure
        // handling to the caller.
        checkPermission(callBack, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
