/*
 * Shows a version-update dialog. Pressing its confirm button downloads the APK named by an
 * AppVersion on a background thread and passes the saved file path to the package installer. The
 * dialog is its own DownloadProgressCallBack: the worker thread never touches views. It posts
 * progress, success and failure through the dialog's Handler, so progress() and success() run on
 * that Handler's looper. The confirm button's label also holds the dialog's state. The first press
 * starts the download and relabels the button. A second press either exits the app (when
 * version_up is 1) or cancels the call and dismisses. The OkHttp client is built in initView, so
 * startDownload depends on onCreate having run first.
 */
package com.cloud.sale.window;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.bean.AppVersion;
import com.belnovo.baselib.util.AppMgr;
import com.belnovo.baselib.util.PackageUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class UpdateGameDialog extends Dialog implements View.OnClickListener, DownloadProgressCallBack<String> {
    private static final String TAG = UpdateGameDialog.class.getName();
    /**
     * Filled by init through a cast, so constructing the dialog with a Context that is not an
     * Activity throws ClassCastException.
     */
    private Activity mContext;
    private TextView updateTips;
    private AppVersion updateBean;
    private ProgressBar progressBar;
    private TextView cancel, update;
    private OkHttpClient mClient;
    /**
     * Set true inside the worker thread and cleared in its finally block; startDownload checks it
     * to refuse a second download while one is running.
     */
    private boolean isDownloading;
    /**
     * Assigned by the worker thread; onClick cancels it, and the read loop polls its cancel flag
     * to stop writing.
     */
    private Call currentCall;
    /**
     * Created without an explicit looper, so it binds to the looper of the thread that constructs
     * the dialog, and every posted callback runs there.
     */
    Handler handler = new Handler();

    public UpdateGameDialog(Context context, AppVersion updateBean) {
        super(context, R.style.gm_dialog);
        init(context, updateBean);
    }

    private void init(Context context, AppVersion updateBean) {
        mContext = (Activity) context;
        this.updateBean = updateBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initView();
        WindowManager windowManager = mContext.getWindowManager();
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog takes 85% of the display width, e.g. a 1080-pixel-wide display gives 918.
        lp.width = (int) (point.x * 0.85d); // 设置宽度
        getWindow().setAttributes(lp);
    }

    private void initView() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_version_update, null);
        updateTips = (TextView) v.findViewById(R.id.content);
        RichTextUtil.setText(updateBean.getVersion_content(), updateTips);
        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        cancel = (TextView) v.findViewById(R.id.cancel);
        update = (TextView) v.findViewById(R.id.ok);
        cancel.setOnClickListener(this);
        update.setOnClickListener(this);
        setContentView(v);
        // When version_up is 1, back and outside touches cannot close the dialog and the cancel
        // button is hidden, so the only ways out are finishing the install or exiting the app.
        if (updateBean.getVersion_up() == 1) {
            setCancelable(false);
            cancel.setVisibility(View.GONE);
        }
        // postProgress delivers whole percentages, so a maximum of 100 maps them directly onto the
        // bar.
        progressBar.setMax(100);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        // All three timeouts are 30 seconds, and NO_PROXY makes the download bypass any system
        // proxy setting.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.proxy(Proxy.NO_PROXY);
        mClient = builder.build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                if (updateBean.getVersion_up() == 1) {
                    // The label "立即更新" marks the not-yet-started state; it is replaced on this
                    // press, so the next press takes the else branch.
                    if (update.getText().toString().equals("立即更新")) {
                        update.setText("取消更新");
                        progressBar.setVisibility(View.VISIBLE);
                        startDownload(mContext, updateBean.getVersion_url(), this);
                    } else {
                        // In the version_up == 1 case a second press exits the whole app instead
                        // of dismissing, so the user cannot continue on the old version.
                        AppMgr.exit(mContext);
                    }
                } else {
                    if (update.getText().toString().equals("立即更新")) {
                        update.setText("取消更新");
                        cancel.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                        startDownload(mContext, updateBean.getVersion_url(), this);
                    } else {
                        // Cancelling makes the worker's read loop stop and skip the success step,
                        // so a partial file is left behind and no install starts.
                        currentCall.cancel();
                        dismiss();
                    }
                }

                break;
            default:
                break;
        }

    }

    /**
     * Returns immediately; all outcomes reach callBack only through the Handler posts. A call made
     * while another download runs posts an error instead of starting a thread.
     */
    public void startDownload(final Context context, String url, final DownloadProgressCallBack callBack) {
        if (isDownloading) {
            postError(callBack, -1, "已经有任务在下载了,请等待下载完成");
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                Response response = null;
                FileOutputStream fos = null;
                try {
                    isDownloading = true;
                    Log.d(TAG, "startDownload  " + url);
                    // 每下载512KB回调一次进度
                    long downloadCount = 512 * 1024;
                    Request re = new Request.Builder().url(url).build();
                    currentCall = mClient.newCall(re);
                    response = currentCall.execute();
                    // A 404 gets its own message; any other non-2xx code falls through to the
                    // generic failure below.
                    if (response.code() == 404) {
                        postError(callBack, 404, "资源不存在:" + url);
                        Log.d(TAG, "startDownload  fail " + "资源不存在");
                        return;
                    }
                    if (!response.isSuccessful()) {
                        postError(callBack, response.code(), "下载失败:" + url);
                        Log.d(TAG, "startDownload  fail " + response.code());
                        return;
                    }
                    long contentLength = response.body().contentLength();

                    // 储存下载文件的目录
                    String appDir = context.getExternalFilesDir(null) + File.separator + "app";
                    File file = new File(appDir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    String fileName=updateBean.getVersion() + ".apk";
                    File dir = file;
                    file = new File(appDir, fileName);
                    // Rejects a version string that would resolve outside the app folder. For
                    // example, a version of "../x" yields ".../x.apk", whose canonical path does
                    // not start with ".../app/".
                    if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                        postError(callBack, -1, "无效的文件名:" + fileName);
                        Log.d(TAG, "startDownload  fail " + "无效的文件名");
                        return;
                    }
                    // The stream below opens in append mode, so an existing file must be removed
                    // first, or the new bytes would be added after the old APK.
                    if (file.exists()) {
                        file.delete();
                    }
                    fos = new FileOutputStream(file, true);
                    InputStream is = response.body().byteStream();
                    byte[] buffer = new byte[1024 * 2];
                    int len = 0;
                    long allCount = 0;
                    int process = 0;
                    // Stops on end of stream or as soon as the call is cancelled.
                    while (!currentCall.isCanceled() && (len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                        allCount += len;
                        process += len;
                        // allCount counts bytes since the last report, and process counts the
                        // total. With a 2,097,152-byte body, the first report comes after 524,288
                        // bytes and shows 524288*100/2097152 = 25.
                        if (allCount >= downloadCount) {
                            allCount = 0;
                            postProgress(callBack, (int) (process * 100d / contentLength));
                        }
                    }
                    // Only an uncancelled download flushes, reports 100 and posts the absolute
                    // file path as success.
                    if (!currentCall.isCanceled()) {
                        fos.flush();
                        postProgress(callBack, (int) 100);
                        is.close();
                        fos.close();
                        postSuccess(callBack, file.getAbsolutePath());
                    }
                } catch (IOException e) {
                    Log.d(TAG, "startDownload  fail " + e.getMessage());
                    postError(callBack, -1, e.getMessage());
                    e.printStackTrace();
                } finally {
                    closeQuietly(fos);
                    if (response != null) {
                        response.close();
                    }
                    isDownloading = false;
                }
            };
        }.start();

    }

    /**
     * Closes c and swallows any IOException; a null argument is ignored.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * 执行进度函数
     *
     * @param callBack
     * @param progress
     */
    private void postProgress(final DownloadProgressCallBack callBack, final int progress) {
        if (callBack == null) {
            return;
        }
        // Hands the value to the Handler's looper, so the callback can update views even though
        // this is called from the worker thread.
        handler.post(new Runnable() {

            @Override
            public void run() {
                callBack.progress(progress);

            }
        });
    }

    /**
     * 执行成功函数
     *
     * @param callBack
     * @param valus
     */
    @SuppressWarnings("unchecked")
    private void postSuccess(final ApiResultCallBack callBack, final Object valus) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                // callBack is a raw type, hence the unchecked call; here valus is the downloaded
                // file's absolute path.
                callBack.success(valus);

            }
        });
    }

    /**
     * 执行失败函数
     *
     * @param callBack
     * @param code
     * @param msg
     */
    public void postError(final ApiResultCallBack callBack, final int code, final String msg) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {

            @Override
            public void run() {
                // Runs on the Handler's looper with the HTTP code, or -1 for local and I/O
                // failures.
                callBack.fail(code, msg);

            }
        });
    }

    /**
     * Receives the downloaded file path on the Handler's looper and starts installing that APK.
     */
    @Override
    public void success(String m) {
        Log.d(TAG, "installApk  start " + m);
        PackageUtil.installApk(mContext, m);
    }

    /**
     * Empty, so errors such as the "already downloading" message leave the dialog open with the
     * button still reading "取消更新".
     */
    @Override
    public void fail(int code, String msg) {

    }

    /**
     * Receives percentages computed by the worker thread; the bar's maximum is 100.
     */
    @Override
    public void progress(int progress) {
        progressBar.setProgress(progress);
    }

}
