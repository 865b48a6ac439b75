/*
 * Bottom dialog that hosts an AddressSelector view. Each constructor runs init, which wires the
 * selector, its cancel button and the window layout. The static show helpers build the dialog,
 * attach a listener and display it. The shared static addressProvider is read only during init, so
 * it must be assigned before a dialog is created.
 */
package com.belnovo.picker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.belnovo.baselib.R;

/**
 * Description 该组件提供选择城市时底部弹出的dialog
 */
public class ChooseCityBottomDialog extends Dialog {

    private AddressSelector selector;

    public ChooseCityBottomDialog(Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public ChooseCityBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    public ChooseCityBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }

    private void init(Context context) {
        selector = new AddressSelector(context);
        if (addressProvider != null)
            selector.setAddressProvider(addressProvider);

        setContentView(selector.getView());
        // The selector's cancel text only dismisses the dialog.
        selector.textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 256 dp converted to pixels, e.g. a density of 3.0 gives 768 px; the width
        // fills the screen and the gravity pins the dialog to the bottom.
        wl.height = (int) (context.getResources().getDisplayMetrics().density * 256.0F);
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);

    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    /**
     * 地址选择器的数据提供源
     */
    public static AddressProvider addressProvider;


    /**
     * Shows the dialog with no selection listener.
     */
    public static ChooseCityBottomDialog show(Context context) {
        return show(context, (OnAddressSelectedListener) null);
    }

    /**
     * Always uses the bottom_dialog style and passes the listener straight to the selector.
     */
    public static ChooseCityBottomDialog show(Context context, OnAddressSelectedListener listener) {
        ChooseCityBottomDialog dialog = new ChooseCityBottomDialog(context, R.style.bottom_dialog);
        dialog.selector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }
}
