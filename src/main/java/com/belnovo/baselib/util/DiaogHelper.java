/*
 * Builds and shows confirm dialogs in one of two ways. A custom layout can be filled by id, with
 * empty texts hidden. Otherwise a system AlertDialog is built and the caller's listeners are put
 * on its buttons after show(). The shorter overloads forward to the full one, and showCustomDialog
 * just wraps a ready view.
 */
package com.belnovo.baselib.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belnovo.baselib.R;

/**
 * 确认对话框。按钮的点击监听由调用方负责 dismiss（监听里一般先 dialog.dismiss()）；
 * 监听为 null 的按钮点击后只关闭对话框。返回的 Dialog 已经显示。
 */
public class DiaogHelper {

    /**
     * 系统样式的确认框：标题、内容、确定和取消按钮
     */
    public static Dialog showConfirmDialog(Context context, String title, String content, String okText, String cancelText,
                                           View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Uses the system style (layoutId 0) with no dismiss listener.
        return showConfirmDialog(context, title, content, okText, cancelText, okListener, cancelListener, 0, null);
    }

    /**
     * 同上，另外可监听对话框关闭（含返回键、点外部取消）
     */
    public static Dialog showConfirmDialog(Context context, String title, String content, String okText, String cancelText,
                                           View.OnClickListener okListener, DialogInterface.OnDismissListener dismissListener,
                                           View.OnClickListener cancelListener) {
        // The dismiss listener comes before the cancel listener in this signature, so arguments
        // are reordered when forwarding.
        return showConfirmDialog(context, title, content, okText, cancelText, okListener, cancelListener, 0, dismissListener);
    }

    /**
     * layoutId 不为 0 时用该布局做对话框内容，布局里的 title、content、ok、cancel 分别是标题、内容和两个按钮
     */
    public static Dialog showConfirmDialog(Context context, String title, String content, String okText, String cancelText,
                                           View.OnClickListener okListener, View.OnClickListener cancelListener,
                                           int layoutId, DialogInterface.OnDismissListener dismissListener) {
        final AlertDialog dialog;
        if (layoutId != 0) {
            // Each call inflates a new view, so nothing is shared between dialogs.
            View view = LayoutInflater.from(context).inflate(layoutId, null);
            dialog = new AlertDialog.Builder(context).setView(view).create();
            setText(view.findViewById(R.id.title), title);
            setText(view.findViewById(R.id.content), content);
            bindButton(dialog, view.findViewById(R.id.ok), okText, okListener);
            bindButton(dialog, view.findViewById(R.id.cancel), cancelText, cancelListener);
            // Set before show() so closing by back key, outside touch or a button all reach the
            // listener.
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            if (!TextUtils.isEmpty(title)) builder.setTitle(title);
            if (!TextUtils.isEmpty(content)) builder.setMessage(content);
            // Null listeners keep AlertDialog's default behaviour, in which a click closes the
            // dialog.
            builder.setPositiveButton(okText, null);
            builder.setNegativeButton(cancelText, null);
            dialog = builder.create();
            dialog.setOnDismissListener(dismissListener);
            dialog.show();
            // 显示之后才能拿到按钮；换成调用方的监听，点击时不再自动关闭
            if (okListener != null) {
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(okListener);
            }
            if (cancelListener != null) {
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(cancelListener);
            }
        }
        return dialog;
    }

    /**
     * Views that are missing or not TextViews are left alone; an empty text hides the view instead
     * of showing a blank line.
     */
    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                ((TextView) view).setText(text);
            }
        }
    }

    /**
     * The button text is set even when null. Without a caller listener, the click just dismisses,
     * so the dialog can always be closed from its buttons.
     */
    private static void bindButton(final Dialog dialog, View view, String text, View.OnClickListener listener) {
        if (view == null) return;
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        if (listener != null) {
            view.setOnClickListener(listener);
        } else {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 用调用方已填好的 view 直接弹出一个对话框
     */
    public static Dialog showCustomDialog(Context context, View view) {
        // No buttons or listeners are added; the caller's view must provide its own way to close.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        return dialog;
    }
}
