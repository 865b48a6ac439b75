/*
 * Process-wide holder for dialog-style dictation. globalInit hands the app id to the speech
 * library. startRecognizer opens a fresh recognizer dialog for an activity and routes its text and
 * errors to the caller's VoiceRecognizerListener. endRecognizer dismisses the dialog and drops the
 * listener. Only one listener is held at a time, so each startRecognizer call replaces the
 * previous one.
 */
package com.cloud.sale.view.record;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;

public class VoiceDictationManager {

    private String TAG = VoiceDictationManager.class.getSimpleName();
    private static VoiceDictationManager voiceDictationManager;
    /**
     * 弹框形式识别控件
     */
    private RecognizerDialog mIatDialog;

    private VoiceRecognizerListener voiceRecognizerListener;

    /**
     * Created lazily on the first call and kept in a static field for the life of the process.
     */
    public static VoiceDictationManager getInstance() {
        if (voiceDictationManager == null) {
            voiceDictationManager = new VoiceDictationManager();
        }
        return voiceDictationManager;
    }

    private VoiceDictationManager() {

    }

    public void globalInit(Context context, String appId) {
        SpeechUtility.createUtility(context, "appid=" + appId);
    }

    public void startRecognizer(Activity activity, VoiceRecognizerListener voiceRecognizerListener) {
        this.voiceRecognizerListener = voiceRecognizerListener;
        mIatDialog = new RecognizerDialog(activity, mInitListener);
        mIatDialog.setListener(mRecognizerDialogListener);
        mIatDialog.show();

        // 隐藏对话框中的提供方提示文字
        ArrayList<View> listViews = new ArrayList<>();
        // The flag asks for views whose visible text contains the caption, ignoring case. This
        // runs after show, when the dialog's views exist, and each match is hidden.
        mIatDialog.getWindow().getDecorView().findViewsWithText(listViews, "语音识别能力由讯飞输入法提供", 1);
        for (View item : listViews) {
            item.setVisibility(View.GONE);
        }
        Log.d(TAG, "onResult = " + listViews.size());
    }

    public void endRecognizer(Activity activity) {
        // A dialog that is no longer showing stays referenced. The listener is cleared either way,
        // so later callbacks are ignored by the null checks.
        if (mIatDialog != null && mIatDialog.isShowing()) {
            mIatDialog.dismiss();
            mIatDialog = null;
        }
        if (voiceRecognizerListener != null) {
            voiceRecognizerListener = null;
        }
    }

    /**
     * 获取Activity内容区的根视图
     */
    public ViewGroup getRootView(Activity context) {
        // Returns the first child of the content frame, normally the layout the activity set, or
        // null when the frame has no children.
        return (ViewGroup) ((ViewGroup) context.findViewById(android.R.id.content)).getChildAt(0);
    }

    private InitListener mInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            if (code != 0) {
                Log.e(TAG, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
            }
        }
    };

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        public void onResult(RecognizerResult result, boolean isLast) {
            Log.d(TAG, "onResult = " + result.getResultString()+",isLast="+isLast);
            String text = JsonParser.parseIatResult(result.getResultString());
            // A result consisting only of the full stop is dropped; every other result, partial or
            // final, is forwarded.
            if (!text.equals("。")) {
                if (voiceRecognizerListener != null) {
                    voiceRecognizerListener.onResult(text);
                }
            }

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            Log.d(TAG, "onError = " + error.getMessage());
            if (voiceRecognizerListener != null) {
                voiceRecognizerListener.onFail();
            }
        }

    };

    public interface VoiceRecognizerListener {
        void onResult(String result);

        void onFail();
    }
}
