/*
 * Keeps one shared Bluetooth printer connection for the app. getInstance builds a single
 * BluetoothService whose Handler turns state messages into toasts and into calls on the stored
 * BluetoothConnectCallBack. start picks one of four paths: ask the user to enable Bluetooth,
 * report an existing connection, reconnect to the MAC address cached under "bluetoothConnected",
 * or open DeviceListActivity so the user can pick a device. The two EventBus handlers call start
 * again with the last callback, which carries the flow on after those screens. startByRxjava wraps
 * a permission check and start in an Observable.
 */
package com.belnovo.bluetool;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.CheckPermissionCallBack;
import com.belnovo.baselib.event.BluetoothEnableChangeEvent;
import com.belnovo.baselib.event.ChooseBluetoothDeviceEvent;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.SharedCacheBaseUtil;
import com.zj.btsdk.BluetoothService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.Subscriber;

public class BlueToothManager {

    private static BlueToothManager ourInstance;

    /**
     * Context from the first getInstance call. Toasts and SharedCacheBaseUtil use it, so the
     * context passed on later calls is ignored.
     */
    private static Context mApplicaiton;

    /**
     * Device looked up from the cached MAC address just before connect is called.
     */
    private static BluetoothDevice con_dev;

    /**
     * Returns null until getInstance has run once, because only the constructor assigns mService.
     */
    public static BluetoothService getBluetoothService() {

        return mService;
    }

    private static BluetoothService mService;

    private BluetoothGatt bluetoothGatt = null;

    /**
     * Static and replaced on every start call. The Handler and both event handlers report to
     * whichever callback was passed last.
     */
    private static BluetoothConnectCallBack mConnectCallBack;

    /**
     * The first call creates the instance and its service. Later calls return that same object and
     * ignore their context.
     */
    public static BlueToothManager getInstance(Context context) {

        if (ourInstance == null) {
            // A Handler built without a Looper argument binds to the calling thread's Looper, so
            // the first call must come from a thread that has one, such as the main thread.
            ourInstance = new BlueToothManager(context, new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // connection state changed
                        case 1:
                            switch (msg.arg1) {
                                // connected
                                case 3:

                                    Toast.makeText(mApplicaiton, "连接成功", Toast.LENGTH_SHORT).show();
                                    if (mConnectCallBack != null)
                                        mConnectCallBack.connectSuccess();
                                    break;
                                // connecting
                                case 2:
                                    Toast.makeText(mApplicaiton, "正在连接蓝牙", Toast.LENGTH_SHORT).show();
                                    break;

                            }
                            break;
                        // connection lost
                        case 6:

                            Toast.makeText(mApplicaiton, "连接失败,请确认打印机已打开或者选择设备链接", Toast.LENGTH_SHORT).show();
                            // Clearing the cached address sends the next non-forced start to the
                            // device picker instead of retrying the lost device.
                            SharedCacheBaseUtil.remove(mApplicaiton, "bluetoothConnected");
                            if (mConnectCallBack != null)
                                mConnectCallBack.connectFail();
                            break;
                    }
                }
            });
        }

        return ourInstance;
    }

    private static Dialog dialog;

    /**
     * Needs getInstance to have run so that mService is set. The result comes back through the
     * callback later, not through a return value.
     */
    public void start(final BluetoothConnectCallBack connectCallBack, boolean forceConnect) {


        this.mConnectCallBack = connectCallBack;
        if (!mService.isBTopen()) {

            // The dialog is kept in a field so the click listener can dismiss it. After the prompt
            // nothing here continues. The BluetoothEnableChangeEvent handler calls start again
            // when that event arrives.
            dialog = DiaogHelper.showConfirmDialog(AppMgr.getTopActivity(), "是否打开蓝牙?", "", "打开", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Intent i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    // 10001 is the request code for the enable request, so the result is delivered
                    // to the top activity.
                    AppMgr.getTopActivity().startActivityForResult(i, 10001);

                }
            }, null);
            return;
        } else {
            // state 3: already connected
            if (mService.getState() == 3) {

                // With forceConnect true the current connection is stopped and the code falls
                // through. The cached-address branch is also skipped, so the picker opens.
                if (!forceConnect) {
                    if (connectCallBack != null)
                        connectCallBack.connectSuccess();
                    return;
                } else mService.stop();

            }
            String lastAddress = SharedCacheBaseUtil.getString(mApplicaiton, "bluetoothConnected");
            // Example: a cached address with forceConnect false reconnects directly. An empty
            // cache or a forced call opens the picker.
            if (!TextUtils.isEmpty(lastAddress) && !forceConnect) {
                //一开始链接
                try {
                    con_dev = mService.getDevByMac(lastAddress);

                } catch (IllegalArgumentException e) {

                    e.printStackTrace();
                }
                // If no device is found, the stale entry is removed before recursing. With the
                // cache now empty, the recursive call takes the picker branch, so it goes only one
                // level deep.
                if (con_dev == null) {
                    SharedCacheBaseUtil.remove(mApplicaiton, "bluetoothConnected");
                    start(mConnectCallBack, false);
                } else {

                    // Success or failure arrives later as Handler messages, which call the stored
                    // callback.
                    mService.connect(con_dev);

                }
            } else {


                Intent i = new Intent(AppMgr.getTopActivity(), DeviceListActivity.class);
                // 10002 is the request code for the picker. The ChooseBluetoothDeviceEvent handler
                // handles a chosen address.
                AppMgr.getTopActivity().startActivityForResult(i, 10002);

            }

        }
    }

    /**
     * Work starts on each subscribe. It emits true on every connectSuccess and false when the
     * permission is refused. connectFail only logs, and onCompleted is never called.
     */
    public Observable<Boolean> startByRxjava(final boolean forceConnect){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(final Subscriber<? super Boolean> subscriber) {
                BaseActivity.checkBTPermission(new CheckPermissionCallBack() {
                    @Override
                    public void success() {
                        start(new BluetoothConnectCallBack() {
                            @Override
                            public void connectSuccess() {
                                LogUtil.info("蓝牙链接成功");
                                subscriber.onNext(true);
                            }

                            @Override
                            public void connectFail() {
                                LogUtil.info("蓝牙链接失败");
                            }
                        }, false);
                    }

                    @Override
                    public void failed() {
                        subscriber.onNext(false);
                    }
                });
            }
        });
    }

    /**
     * Stops the service connection but does not itself touch the cached address.
     */
    public void stop() {

        mService.stop();


    }

    private BlueToothManager(Context context, Handler mHandler) {
        this.mApplicaiton = context;
        mService = new BluetoothService(context, mHandler);
        EventBus.getDefault().register(this);

    }


    @Subscribe
    public void onEvent(BluetoothEnableChangeEvent e) {
        // Uses the last callback and forceConnect false, so the cached-address path is tried
        // first.
        start(mConnectCallBack, false);
    }

    @Subscribe
    public void onEvent(ChooseBluetoothDeviceEvent e) {
        // An empty address means no device was chosen, so the call is reported as a failure.
        if (!TextUtils.isEmpty(e.deviceMacAddress)) {
            // The address is stored first so that start's cached-address branch finds it and
            // connects.
            SharedCacheBaseUtil.setValue(mApplicaiton, "bluetoothConnected", e.deviceMacAddress);
            start(mConnectCallBack, false);
        } else {
            if (mConnectCallBack != null) {
                mConnectCallBack.connectFail();
            }
        }
    }

    public interface BluetoothConnectCallBack {
        void connectSuccess();

        void connectFail();
    }
}
