/*
 * Shows a list of WheelPickerBean items in a bottom popup wheel and reports the item the user
 * confirms. showPicker builds the popup each time: it inflates the layout, wires the cancel and
 * confirm buttons, puts an ArrayWheelAdapter over the same list, dims the host activity, then
 * shows the window at the bottom. Either button calls the listener, if one is set, and then hide.
 * Any dismiss of the popup restores full window alpha through the dismiss listener.
 */
package com.belnovo.customview.picker;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnovo.customview.R;

import java.util.List;

/**
 * @desc :选择器 属性选择器
 */
public class NormalPickerView<T extends WheelPickerBean> implements OnWheelChangedListener {

    private String TAG = "citypicker_log";

    //选择器
    private PopupWindow popwindow;

    //选择器的内容
    private View popview;

    /**
     * An Activity rather than a plain Context, because backgroundAlpha changes its window
     * attributes.
     */
    private Activity context;

    private WheelView wheelView;

    /**
     * The adapter and the confirm handler share this list, so the wheel's current index maps
     * straight into it.
     */
    private List<T> wheelPickerBeans;


    private String titleText;

    private TextView mTvTitle;

    private TextView mTvOK;

    private RelativeLayout mRelativeTitleBg;

    private ImageView mTvCancel;


    private PickerViewListener pickerViewListener;

    public void setPickerViewListener(PickerViewListener pickerViewListener) {
        this.pickerViewListener = pickerViewListener;
    }

    public NormalPickerView(Activity context, String titleText, List<T> wheelPickerBeans) {
        this.context = context;
        this.titleText = titleText;
        this.wheelPickerBeans = wheelPickerBeans;
    }


    /**
     * 初始化选择器
     */
    private void initCityPickerPopwindow() {

        popview = LayoutInflater.from(context).inflate(R.layout.pop_picker, null);

        wheelView = popview.findViewById(R.id.picker_wheelView);

        mTvOK = popview.findViewById(R.id.picker_enter);

        mTvTitle = popview.findViewById(R.id.picker_title);

        mTvCancel = popview.findViewById(R.id.picker_close);

        //宽高
        popwindow = new PopupWindow(popview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //动画
        popwindow.setAnimationStyle(R.style.AnimBottom);
        //背景
        popwindow.setBackgroundDrawable(new ColorDrawable());
        //可以点击
        popwindow.setTouchable(true);
        //外部不可以点击
        popwindow.setOutsideTouchable(false);
        //获取焦点
        popwindow.setFocusable(true);

        // Runs on every dismiss, including hide from either button, and undoes the dim applied at
        // the end of initialisation.
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);
            }
        });


        mTvTitle.setText(titleText);
        wheelView.addChangingListener(this);

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pickerViewListener != null) {
                    pickerViewListener.onCancel();
                }
                hide();
            }
        });

        mTvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list shows no rows, so confirming only closes the popup and never calls
                // onSelected.
                if (pickerViewListener != null && wheelPickerBeans.size() > 0) {
                    pickerViewListener.onSelected(wheelPickerBeans.get(wheelView.getCurrentItem()));
                }
                hide();
            }
        });

        setUpData();
        // Dims the activity to 70% alpha before the popup is shown; the dismiss listener later
        // resets it to 1.
        backgroundAlpha(0.7f);
    }

    /**
     * 设置背景透明度
     * <p>范围：0.0f -- 1.0f</p>
     */
    public void backgroundAlpha(float alpha) {
        // Alpha goes into the window's layout params and takes effect on setAttributes;
        // FLAG_DIM_BEHIND is added on each call, including the reset to 1.
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().setAttributes(params);
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void setUpData() {
        ArrayWheelAdapter  arrayWheelAdapter = new ArrayWheelAdapter<T>(context, wheelPickerBeans);
        wheelView.setViewAdapter(arrayWheelAdapter);
        // 设置自定义View样式
        arrayWheelAdapter.setItemResource(R.layout.pop_picker_item);
        arrayWheelAdapter.setItemTextResource(R.id.pop_picker_item_tv);
        // Five rows are visible at once and the wheel is not cyclic, so scrolling stops at the
        // first and last items.
        wheelView.setVisibleItems(5);
        wheelView.setCyclic(false);
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {

    }


    public void showPicker() {
        // A new layout and PopupWindow are built on each call, so the isShow check looks at the
        // window just created.
        initCityPickerPopwindow();
        if (!isShow()) {
            popwindow.showAtLocation(popview, Gravity.BOTTOM, 0, 0);
        }
    }

    public void hide() {
        if (isShow()) {
            popwindow.dismiss();
        }
    }

    public boolean isShow() {
        return popwindow.isShowing();
    }



}
