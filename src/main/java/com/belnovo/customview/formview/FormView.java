/*
 * Builds one row of a form from a FormViewParams object (P) and reads it back as request
 * parameters. The constructor inflates a shared layout and switches on P.type to reveal one
 * widget: a label, an edit field, a switch, a tap-to-pick text, an image, a checkbox, a custom
 * child or a divider hint. It then adds the title, required marker and bottom line. Click and
 * change listeners write picked values back into P.value (what is shown) and P.fieldValue (what is
 * submitted). getParams2Map later checks required rows and copies the value under P.fieldName.
 * FormViewBuilder fills P through chained setters and create() passes it to the two-argument
 * constructor.
 */
package com.belnovo.customview.formview;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ValidateUtil;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.baselib.view.CircleImageView;
import com.belnovo.customview.R;
import com.belnovo.customview.picker.NormalPickerView;
import com.belnovo.customview.picker.PickerViewListener;
import com.belnovo.customview.picker.WheelPickerBean;
import com.photoselector.ui.ChoosePicActivity;
import com.photoselector.ui.ChoosePicActivity1;

import java.util.ArrayList;
import java.util.Map;

/**
 * One form row; every widget field stays null unless the type chosen in init looks it up, so
 * callers must only touch the fields that belong to this row's type.
 */
public class FormView extends FrameLayout {

    public RelativeLayout formViewRl;

    public LinearLayout formviewImageViewLl;
    private ImageView formviewImageViewArrowRight;
    public CircleImageView formviewCircleImageView;
    public TextView formviewText;
    public TextView formviewToggleHint;
    public ImageView formviewImageView;
    public ImageView formviewImageViewBelow;
    public LinearLayout divider_hint_ll;
    public TextView divider_hint;


    public EditText getFormviewEditText() {
        return formviewEditText;
    }

    public TextView getFormviewText() {
        return formviewText;
    }

    public ImageView formviewCheckbox;


    public EditText formviewEditText;
    public TextView formViewTitle;
    public LinearLayout formviewCustomView;
    public SwitchButton formviewToggle;

    /**
     * Holds this row's settings and its current state; listeners and public methods mutate it in
     * place, so whoever holds the same params object sees every change.
     */
    public FormViewController.FormViewParams P;
    /**
     * Checkbox state, kept in step with P.value by the click listener and by setCheckedChange;
     * getParams2Map reads this field rather than P.value.
     */
    public boolean checked;

    /**
     * Creates a bare frame with no params and no inflated layout.
     */
    public FormView(Context context) {
        super(context);

    }


    /**
     * P must be assigned before init runs, because init and every inflate helper read it.
     */
    public FormView(Context context, FormViewController.FormViewParams p) {
        super(context);
        this.P = p;
        init();
    }

    private void init() {
        // Inflated without a parent and attached by addView at the end of init, so the layout's
        // root params are not applied from a parent here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_formview, null);
        formViewRl = (RelativeLayout) view.findViewById(R.id.formview_rl);
        // Each branch makes its own widget visible and stores it in a field; a type with no branch
        // shows only the title and bottom line.
        switch (P.type) {
            case text:      //文本
                inflateText(view);
                break;
            case editText:       //编辑器
                inflateEditText(view);
                break;
            case toggle:     //开关
                inflateToggle(view);
                break;
            case select:    //选择器
                inflateSelect(view);
            case select_time_ymd:    //时间选择器
                inflateSelect(view);
                break;
            case select_time_md:   //月日选择器
                inflateSelect(view);
                break;
            case image:       //图片
                if (P.isCircle) {  //圆形
                    inflateCircleImageView(view);
                } else {   //方形
                    inflateImageView(view);
                }
                break;
            case custom:     //自定义View
                inflateCustomView(view);
                break;
            case checkbox:   //多选按钮
                inflateCheckbox(view);
                break;
            case divider_hint://分隔提示
                inflateDivider_hint(view);
                break;
        }
        // The title gets a full-width colon, for example "Name" becomes "Name：".
        formViewTitle = (TextView) view.findViewById(R.id.formview_title);
        if (P.title != null) {
            formViewTitle.setText(P.title + "：");
        }
        // The red marker needs both flags, so a row can be required for validation without showing
        // the marker.
        if (P.isRequire && P.isShowRequire) {
            formViewTitle.setCompoundDrawables(ViewUtil.getDrabableBySetBounds(getContext(), R.drawable.formview_require), null, null, null);
        }
        //设置底部横线
        View bottomLine = (View) view.findViewById(R.id.formview_bottomline);
        if (P.isShowBottomLine) {
            bottomLine.setVisibility(VISIBLE);
            // Margins are converted from dp; the right margin is applied only when a left margin
            // other than -1 was also set, so the right margin alone is ignored.
            if (P.marginLeft != -1) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLine.getLayoutParams();
                layoutParams.leftMargin = ScreenUtil.dip2px(getContext(), P.marginLeft);
                if (P.marginRight != -1) {
                    layoutParams.rightMargin = ScreenUtil.dip2px(getContext(), P.marginRight);
                }
                bottomLine.setLayoutParams(layoutParams);
            }
        } else {
            bottomLine.setVisibility(GONE);
        }
        addView(view);
    }

    /**
     * The divider row reuses P.title as its hint text and hides the whole normal row, including
     * the title text set afterwards in init.
     */
    private void inflateDivider_hint(View view) {
        divider_hint_ll = (LinearLayout) view.findViewById(R.id.divider_hint_ll);
        divider_hint = (TextView) view.findViewById(R.id.divider_hint_text);
        divider_hint_ll.setVisibility(VISIBLE);
        divider_hint.setText(P.title);
        formViewRl.setVisibility(GONE);
    }

    /**
     * Starts unchecked unless P.value is a Boolean, so a null or non-Boolean value such as the
     * string "true" still shows the unchecked icon.
     */
    private void inflateCheckbox(View view) {
        formviewCheckbox = (ImageView) view.findViewById(R.id.formview_checkbox);
        formviewCheckbox.setVisibility(VISIBLE);
        checked = false;
        if (P.value instanceof Boolean) {
            checked = (Boolean) P.value;
        }
        if (checked) {
            formviewCheckbox.setImageResource(R.drawable.ic_xuanze);
        } else {
            formviewCheckbox.setImageResource(R.drawable.ic_weixuanze);
        }
        // Each click flips the state, stores it back in P.value, swaps the icon and then notifies
        // checkedChangeListener; a disabled row ignores clicks.
        formviewCheckbox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (P.disbale) {
                    return;
                }
                checked = !checked;
                P.value = checked;
                if (checked) {
                    formviewCheckbox.setImageResource(R.drawable.ic_xuanze);
                } else {
                    formviewCheckbox.setImageResource(R.drawable.ic_weixuanze);
                }
                if (P.checkedChangeListener != null) {
                    P.checkedChangeListener.checkedChange(checked);
                }
            }
        });
    }


    /**
     * 设置复选框类型的选中状态
     */
    public void setCheckedChange(boolean checkedChange) {
        if (this.P.type == FormViewController.FormViewType.checkbox) {
            checked = checkedChange;
            P.value = checkedChange;
            if (checkedChange) {
                formviewCheckbox.setImageResource(R.drawable.ic_xuanze);
            } else {
                formviewCheckbox.setImageResource(R.drawable.ic_weixuanze);
            }
        }
    }

    /**
     * 添加自定义View
     */
    private void inflateCustomView(View view) {
        // The vertical flag picks the container below the title instead of the one beside it; the
        // custom view is added as its only child when provided.
        if (!P.isVertical) {
            formviewCustomView = (LinearLayout) view.findViewById(R.id.formview_customerview);
        } else {
            formviewCustomView = (LinearLayout) view.findViewById(R.id.formview_customerview_below);
        }
        formviewCustomView.setVisibility(VISIBLE);
        if (P.customerView != null) {
            formviewCustomView.addView(P.customerView);
        }

    }

    /**
     * 添加图片类型
     */
    private void inflateImageView(View view) {
        // The right arrow must be looked up before handleImageView, which hides it when the row is
        // disabled.
        formviewImageViewLl = (LinearLayout) view.findViewById(R.id.formview_imageView_ll);
        formviewImageViewArrowRight = (ImageView) view.findViewById(R.id.formview_circleImageView_arrow_right);
        formviewImageView = (ImageView) view.findViewById(R.id.formview_imageView);
        formviewImageViewBelow = (ImageView) view.findViewById(R.id.formview_imageView_below);
        formviewImageView.setVisibility(VISIBLE);
        formviewImageViewLl.setVisibility(VISIBLE);
        handleImageView(formviewImageView);
        // For square images the placeholder text is shown whether or not an image value exists.
        if (!TextUtils.isEmpty(P.placeHolder)) {
            formviewText = (TextView) view.findViewById(R.id.formview_text);
            formviewText.setVisibility(VISIBLE);
            formviewText.setText(P.placeHolder);
        }
    }

    /**
     * Applies size, loads the current image or the add icon, and routes taps to the hosting
     * activity's photo picker.
     */
    private void handleImageView(final ImageView imageView) {
        // Size is changed only when width is not -3; height is checked only inside that branch, so
        // a height alone is not applied.
        if (P.width != -3) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // Non-negative sizes are dp, for example width 60 becomes dip2px(60) pixels; negative
            // values pass through unchanged, so LayoutParams constants such as MATCH_PARENT keep
            // their meaning.
            layoutParams.width = P.width >= 0 ? ScreenUtil.dip2px(getContext(), P.width) : P.width;
            if (P.height != -3) {
                layoutParams.height = P.height >= 0 ? ScreenUtil.dip2px(getContext(), P.height) : P.height;
            }
            imageView.setLayoutParams(layoutParams);
        }
        // P.value is converted with toString and handed to the loader as an image path or URL.
        if (P.value != null) {
            BitmapUtil.loadBitmap(getContext(), P.value.toString(), imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_tianjia);
        }
        if (P.disbale) {
            formviewImageViewArrowRight.setVisibility(GONE);
        }
        // The listener is attached even when disabled; the check inside the click makes taps do
        // nothing in that case.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (P.disbale) {
                    return;
                }
                // Only the two picker activities are handled; the row's tag_upload tag is passed
                // so the host can tell which row started the upload, and any other context makes
                // the tap a no-op.
                if (v.getContext() instanceof ChoosePicActivity) {
                    ((ChoosePicActivity) v.getContext()).setMaxCount(P.maxCount);
                    ((ChoosePicActivity) v.getContext()).setCurrentCheckedTag(FormView.this.getTag(R.id.tag_upload));
                    ((ChoosePicActivity) v.getContext()).showUploadPhotoDialog();
                } else if (v.getContext() instanceof ChoosePicActivity1) {
                    ((ChoosePicActivity1) v.getContext()).setMaxCount(P.maxCount);
                    ((ChoosePicActivity1) v.getContext()).setCurrentCheckedTag(FormView.this.getTag(R.id.tag_upload));
                    ((ChoosePicActivity1) v.getContext()).showUploadPhotoDialog();
                }
            }
        });
    }

    /**
     * 添加圆形图片类型
     */
    private void inflateCircleImageView(View view) {
        formviewImageViewLl = (LinearLayout) view.findViewById(R.id.formview_imageView_ll);
        formviewCircleImageView = (CircleImageView) view.findViewById(R.id.formview_circleImageView);
        formviewImageViewArrowRight = (ImageView) view.findViewById(R.id.formview_circleImageView_arrow_right);
        formviewCircleImageView.setVisibility(VISIBLE);
        formviewImageViewLl.setVisibility(VISIBLE);
        handleImageView(formviewCircleImageView);
        if (!TextUtils.isEmpty(P.placeHolder)) {
            // Unlike the square variant, the circle image shows the placeholder only while there
            // is no value or its text is empty.
            if (P.value == null || TextUtils.isEmpty(P.value.toString())) {
                formviewText = (TextView) view.findViewById(R.id.formview_text);
                formviewText.setVisibility(VISIBLE);
                formviewText.setText(P.placeHolder);
            }
        }
    }

    /**
     * 添加选择器
     */
    private void inflateSelect(View view) {
        // Horizontal rows use a right arrow beside the title; vertical rows use a different select
        // icon in the text below.
        if (!P.isVertical) {
            formviewText = (TextView) view.findViewById(R.id.formview_text);
            formviewText.setVisibility(VISIBLE);
            formviewText.setCompoundDrawables(null, null, ViewUtil.getDrabableBySetBounds(getContext(), R.drawable.formview_arrow_right), null);
        } else {
            formviewText = (TextView) view.findViewById(R.id.formview_text_below);
            formviewText.setVisibility(VISIBLE);
            formviewText.setCompoundDrawables(null, null, ViewUtil.getDrabableBySetBounds(getContext(), R.drawable.ic_form_view_select), null);
        }
        // With no value the text prompts "Please select" followed by the title, for example
        // "请选择City".
        if (P.value != null) {
            formviewText.setText(P.value.toString());
        } else {
            formviewText.setText("请选择" + P.title);
        }
        formviewText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped before any dialog or data fetch starts.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (P.disbale) {
                    return;
                }
                //下拉菜单选择器
                if (P.type == FormViewController.FormViewType.select) {
                    // Options are fetched through a callback each time the row is tapped; with no
                    // data source nothing opens, and a failed fetch is ignored.
                    if (P.formViewGetSelectData != null) {
                        P.formViewGetSelectData.getData(new ActionCallBack<ArrayList<WheelPickerBean>>() {

                            @Override
                            public void success(ArrayList<WheelPickerBean> result) {
                                // The picker needs an Activity, so this cast fails if the row was
                                // built with a non-activity context.
                                NormalPickerView picker = new NormalPickerView<>((Activity) FormView.this.getContext(), P.title, result);
                                picker.setPickerViewListener(new PickerViewListener() {
                                    @Override
                                    public void onSelected(WheelPickerBean value) {
                                        super.onSelected(value);
                                        // The selected listener can veto: when it returns false,
                                        // value, text and fieldValue keep their previous contents.
                                        if (P.formViewSeletedListener != null) {
                                            if (P.formViewSeletedListener.selected(value)) {
                                                P.value = value.getShowName();
                                                formviewText.setText(P.value.toString());
                                                P.fieldValue = value.getValue();
                                            }
                                        } else {
                                            P.value = value.getShowName();
                                            formviewText.setText(P.value.toString());
                                            P.fieldValue = value.getValue();
                                        }
                                        // An option whose value is null or empty clears the shown
                                        // value and resets the text to "Please select"; this also
                                        // runs after a veto when no value had been stored yet.
                                        if (P.fieldValue == null || TextUtils.isEmpty(P.fieldValue.toString())) {
                                            P.value = "";
                                            formviewText.setText("请选择");
                                        }
                                        // Always reports true here, signalling that a pick
                                        // happened rather than a checked state.
                                        if (P.checkedChangeListener != null) {
                                            P.checkedChangeListener.checkedChange(true);
                                        }
                                    }
                                });
                                picker.showPicker();
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }

                } else if (P.type == FormViewController.FormViewType.select_time_ymd) {
                    // The raw date string is stored in both value and fieldValue and only the
                    // display is reformatted as year-month-day.
                    ShowChooseTimeDailog.DateWightDialog(FormView.this.getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                        @Override
                        public void result(String result) {
                            P.value = result;
                            formviewText.setText(DateUtil.formatDateByFormat(result, DateUtil.sdf_yyyyMMdd));
                            P.fieldValue = result;
                        }
                    });

                } else if (P.type == FormViewController.FormViewType.select_time_md) {
                    // Same as the full date case, but the dialog picks month and day and the
                    // display uses the month-day format.
                    ShowChooseTimeDailog.MonthDayWightDialog(FormView.this.getContext(), new ShowChooseTimeDailog.DialogResultStr() {
                        @Override
                        public void result(String result) {
                            P.value = result;
                            formviewText.setText(DateUtil.formatDateByFormat(result, DateUtil.sdf_MMdd));
                            P.fieldValue = result;
                        }
                    });
                }

            }
        });
    }


    /**
     * 添加开关按钮
     */
    private void inflateToggle(View view) {
        // The hint text is shown only when toggleHintText was supplied; it is indexed by the
        // switch state converted through CoverUtil.
        formviewToggle = (SwitchButton) view.findViewById(R.id.formview_toggle);
        formviewToggleHint = (TextView) view.findViewById(R.id.formview_toggle_hint);
        formviewToggleHint.setVisibility(P.toggleHintText != null ? VISIBLE : GONE);
        formviewToggle.setVisibility(VISIBLE);
        // A non-null P.value must be a Boolean, since it is cast directly; otherwise
        // toggleDefaultValue sets the initial state.
        if (P.value != null) {
            formviewToggle.setChecked((Boolean) P.value);
            formviewToggleHint.setText(P.toggleHintText != null ? P.toggleHintText[CoverUtil.coverBoolean2intWith0((Boolean) P.value)] : "");
        } else {
            formviewToggle.setChecked(P.toggleDefaultValue);
            formviewToggleHint.setText(P.toggleHintText != null ? P.toggleHintText[CoverUtil.coverBoolean2intWith0(P.toggleDefaultValue)] : "");
        }
        // Rows disabled at build time get no listener, so their hint text never follows later
        // state changes; the inner check covers P.disbale being turned on after creation.
        if (!P.disbale) {
            formviewToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    formviewToggleHint.setText(P.toggleHintText != null ? P.toggleHintText[CoverUtil.coverBoolean2intWith0(isChecked)] : "");
                    if (P.disbale) {
                        return;
                    }
                    if (P.checkedChangeListener != null) {
                        P.checkedChangeListener.checkedChange(isChecked);
                    }
                }
            });
        }
    }


    /**
     * 添加编辑器
     */
    private void inflateEditText(View view) {
        // Vertical rows use the edit field below the title, others the one beside it.
        if (!P.isVertical) {
            formviewEditText = (EditText) view.findViewById(R.id.formview_editText);
            formviewEditText.setVisibility(VISIBLE);
        } else {
            formviewEditText = (EditText) view.findViewById(R.id.formview_editText_below);
            formviewEditText.setVisibility(VISIBLE);
        }
        // Without a placeholder the hint reads "Please enter" plus the title.
        if (P.placeHolder != null) {
            formviewEditText.setHint(P.placeHolder);
        } else {
            formviewEditText.setHint("请输入" + P.title);
        }
        if (P.value != null) {
            formviewEditText.setText(P.value.toString());
            // Moves the cursor to the end of the prefilled text.
            formviewEditText.setSelection(formviewEditText.getText().length());
        }
        // The watcher is attached after the initial text is set, so it is not called for the
        // prefilled value.
        if (P.textWatcher != null) {
            formviewEditText.addTextChangedListener(P.textWatcher);
        }
        if (P.disbale) {
            formviewEditText.setEnabled(false);
        }
        // Each case replaces the input type; password only sets the transformation and keeps the
        // layout's input type.
        switch (P.inputType) {
            case phone:     //电话号码
                formviewEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case num:    //数字
                formviewEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case money:   //钱
                // Allows digits with a decimal point; only vertical money rows are right-aligned
                // and get the currency icon.
                formviewEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                if (P.isVertical) {
                    formviewEditText.setGravity(Gravity.RIGHT);
                    formviewEditText.setCompoundDrawables(ViewUtil.getDrabableBySetBounds(getContext(), R.mipmap.qian), null, null, null);
                }
                break;
            case password: //密码
                formviewEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                break;
        }
    }


    /**
     * 添加文字型
     */
    private void inflateText(View view) {
        // Plain text rows only display P.value; submission reads P.fieldValue, which this method
        // never sets.
        if (P.isVertical) {
            formviewText = (TextView) view.findViewById(R.id.formview_text_below);
        } else {
            formviewText = (TextView) view.findViewById(R.id.formview_text);
        }
        formviewText.setVisibility(VISIBLE);
        if (P.value != null) {
            formviewText.setText(P.value.toString());
        }
    }


    /**
     * 将参数写入params，校验失败时返回提示信息，否则返回null
     */
    public String getParams2Map(Map<String, String> params) {
        // A custom handler replaces all built-in checks and writing, including the fieldName check
        // below.
        if (P.formViewCustomerHandleParam != null) {
            return P.formViewCustomerHandleParam.handleParam(params);
        }
        // Rows without a field name are display-only and never validated.
        if (TextUtils.isEmpty(P.fieldName)) { //没有字段名则不作为请求参数
            return null;
        }
        // Turns a null fieldValue into an empty string so the toString calls below cannot throw;
        // this also updates P itself.
        if (P.fieldValue == null) {
            P.fieldValue = "";
        }
        switch (P.type) {
            case text:
                // Validates the stored fieldValue, not the text on screen.
                if (this.P.isRequire && TextUtils.isEmpty(P.fieldValue.toString())) {
                    // The custom toast wins; otherwise the message is the title plus "cannot be
                    // empty".
                    return !TextUtils.isEmpty(P.toast) ? P.toast : P.title + "不能为空";
                }
                params.put(P.fieldName, P.fieldValue.toString());
                break;

            case editText:      //编辑器

                // Edit rows read the live text of the field; P.fieldValue is ignored for this
                // type.
                if (this.P.isRequire && TextUtils.isEmpty(formviewEditText.getText())) {
                    return !TextUtils.isEmpty(P.toast) ? P.toast : P.title + "不能为空";
                }
                // Phone rows must also pass ValidateUtil's phone check.
                if (P.inputType == FormViewController.FormViewInputType.phone && !ValidateUtil.isModlePhone(formviewEditText.getText().toString())) {
                    return "请输入正确的手机号";
                }
                // An empty field submits defaultFieldValue when set, else the empty text.
                if (TextUtils.isEmpty(formviewEditText.getText())) {
                    if (P.defaultFieldValue != null) {
                        params.put(P.fieldName, P.defaultFieldValue.toString());
                        break;
                    }
                }
                params.put(P.fieldName, formviewEditText.getText().toString());
                break;
            case toggle:       //开关按钮
                // Submits the live switch state converted through CoverUtil, so toggles are never
                // rejected as empty.
                params.put(P.fieldName, CoverUtil.coverBoolean2int(formviewToggle.isChecked()) + "");
                break;
            case select:     //选择框
                // Required selects fail with "Please select" plus the title rather than the
                // "cannot be empty" message.
                if (this.P.isRequire && (P.fieldValue == null || TextUtils.isEmpty(P.fieldValue.toString()))) {
                    return !TextUtils.isEmpty(P.toast) ? P.toast : "请选择" + P.title;
                }
                params.put(P.fieldName, P.fieldValue.toString());
                break;
            // Both date types fall through to one shared check and write.
            case select_time_ymd:     //时间选择框

            case select_time_md:     //月和日选择框

                if (this.P.isRequire && (P.fieldValue == null || TextUtils.isEmpty(P.fieldValue.toString()))) {
                    return !TextUtils.isEmpty(P.toast) ? P.toast : P.title + "不能为空";
                }
                params.put(P.fieldName, P.fieldValue.toString());
                break;
            // Image rows submit fieldValue, which setNewUrl fills; a value passed only through
            // value() is not submitted.
            case image:
                if (this.P.isRequire && (P.fieldValue == null || TextUtils.isEmpty(P.fieldValue.toString()))) {
                    return !TextUtils.isEmpty(P.toast) ? P.toast : P.title + "不能为空";
                }
                params.put(P.fieldName, P.fieldValue.toString());
                break;

            // Submits the checked field converted through CoverUtil.
            case checkbox:
                params.put(P.fieldName, CoverUtil.coverBoolean2int(checked) + "");
                break;

        }
        // An empty result is dropped unless required, for example an optional empty edit field
        // leaves no key; required rows keep their empty entry.
        if (TextUtils.isEmpty(params.get(P.fieldName))) { //值为空且非必填时移除该参数
            if (!this.P.isRequire) {
                params.remove(P.fieldName);
            }
        }
        return null;
    }


    /**
     * Clears the shown text and both values for text, edit and select types; image, toggle,
     * checkbox, custom and divider rows are left as they are.
     */
    public void reset() {
        switch (P.type) {
            case text:      //文本
                this.formviewText.setText("");
                P.fieldValue = null;
                P.value = null;
                break;
            case editText:       //编辑器
                this.formviewEditText.setText("");
                P.fieldValue = null;
                P.value = null;
                break;
            case select:    //选择框
                // Select rows reset to a bare "Please select" prompt, without the title used when
                // the row was built.
                this.formviewText.setText("请选择");
                P.fieldValue = null;
                P.value = null;
                break;
            case select_time_ymd:    //时间选择框
                this.formviewText.setText("请选择");
                P.fieldValue = null;
                P.value = null;
                break;
            case select_time_md:   //月和日时间选择框
                this.formviewText.setText("请选择");
                P.fieldValue = null;
                P.value = null;
                break;
        }
    }

    /**
     * Stores the new image path in both value and fieldValue and reloads the visible view; null
     * input and non-image rows are ignored.
     */
    public void setNewUrl(String newUrl) {
        if (newUrl != null) {
            if (this.P.type == FormViewController.FormViewType.image) {
                P.value = newUrl;
                P.fieldValue = newUrl;
                if (this.P.isCircle) {
                    BitmapUtil.loadBitmap(getContext(), P.value.toString(), formviewCircleImageView);
                } else {
                    BitmapUtil.loadBitmap(getContext(), P.value.toString(), formviewImageView);
                }
            }
        }
    }


    /**
     * Collects settings into one params object; each setter returns the builder so calls can be
     * chained before create().
     */
    public static class FormViewBuilder {
        FormViewController.FormViewParams P;

        public FormViewBuilder(Context context) {
            P = new FormViewController.FormViewParams(context);
        }

        public FormViewBuilder title(String title) {
            // Null becomes an empty string, so init still appends the colon.
            P.title = title != null ? title : "";
            return this;
        }

        public FormViewBuilder isRequire(boolean isRequire) {
            P.isRequire = isRequire;
            return this;
        }

        public FormViewBuilder isShowRequire(boolean isShowRequire) {
            P.isShowRequire = isShowRequire;
            return this;
        }


        /**
         * Sets the submitted key and its starting value; rows without a field name are skipped by
         * getParams2Map.
         */
        public FormViewBuilder field(String fieldName, Object fieldValue) {
            P.fieldName = fieldName;
            P.fieldValue = fieldValue;
            return this;
        }

        /**
         * The displayed value; for toggle rows it must be a Boolean, for image rows it is the
         * image path or URL.
         */
        public FormViewBuilder value(Object value) {
            P.value = value;
            return this;
        }

        public FormViewBuilder toast(String toast) {
            P.toast = toast;
            return this;
        }

        public FormViewBuilder type(FormViewController.FormViewType type) {
            P.type = type;
            return this;
        }

        public FormViewBuilder customerView(View customerView) {
            P.customerView = customerView;
            return this;
        }

        public FormViewBuilder placeHolder(String placeHolder) {
            P.placeHolder = placeHolder;
            return this;
        }

        public FormViewBuilder textWatcher(TextWatcher textWatcher) {
            P.textWatcher = textWatcher;
            return this;
        }

        public FormViewBuilder inputType(FormViewController.FormViewInputType inputType) {
            P.inputType = inputType;
            return this;
        }

        public FormViewBuilder toggleDefaultValue(boolean toggleDefaultValue) {
            P.toggleDefaultValue = toggleDefaultValue;
            return this;
        }

        /**
         * @param isCircle 是否是圆
         * @param width    宽
         * @param height   高
         */
        public FormViewBuilder configImage(boolean isCircle, int width, int height) {
            P.isCircle = isCircle;
            P.width = width;
            P.height = height;
            return this;
        }

        public FormViewBuilder maxCount(int maxCount) {
            P.maxCount = maxCount;
            return this;
        }

        public FormViewBuilder isVertical(boolean isVertical) {
            P.isVertical = isVertical;
            return this;
        }

        public FormViewBuilder isShowBottomLine(boolean isShowBottomLine) {
            P.isShowBottomLine = isShowBottomLine;
            return this;
        }

        /**
         * Margins are dp; -1 leaves a margin unchanged, and the right margin is only used together
         * with a left one.
         */
        public FormViewBuilder isShowBottomLine(boolean isShowBottomLine, int marginLeft, int marginRight) {
            P.isShowBottomLine = isShowBottomLine;
            P.marginLeft = marginLeft;
            P.marginRight = marginRight;
            return this;
        }


        /**
         * Return false from this listener to reject a picked option.
         */
        public FormViewBuilder formViewSeletedListener(FormViewController.FormViewSeletedListener formViewSeletedListener) {
            P.formViewSeletedListener = formViewSeletedListener;
            return this;
        }

        public FormViewBuilder formViewGetSelectData(FormViewController.FormViewGetSelectData formViewGetSelectData) {
            P.formViewGetSelectData = formViewGetSelectData;
            return this;
        }

        public FormViewBuilder formViewCustomerHandleParam(FormViewController.FormViewCustomerHandleParam formViewCustomerHandleParam) {
            P.formViewCustomerHandleParam = formViewCustomerHandleParam;
            return this;
        }

        public FormViewBuilder checkedChangeListener(FormViewController.CheckedChangeListener checkedChangeListener) {
            P.checkedChangeListener = checkedChangeListener;
            return this;
        }

        /**
         * Indexed by the converted toggle state, so it needs an entry for each state the switch
         * can show.
         */
        public FormViewBuilder toggleHintText(String... toggleHintText) {
            P.toggleHintText = toggleHintText;
            return this;
        }

        /**
         * Passes the builder's own params object, so views created twice from one builder share
         * and change the same state.
         */
        public FormView create() {
            return new FormView(P.context, P);
        }

        /**
         * Disables clicks on checkbox, image and select rows, the switch listener and the edit
         * field.
         */
        public FormViewBuilder disbale(boolean isDisbale) {
            P.disbale = isDisbale;
            return this;
        }

        /**
         * 当fieldValue为空时默认参数
         */
        public FormViewBuilder defaultFieldValue(Object defaultParamsValue) {
            P.defaultFieldValue = defaultParamsValue;
            return this;
        }
    }


}
