package com.belnovo.baselib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.belnovo.baselib.R;
import com.belnovo.baselib.util.LogUtil;

// implementing onclicklistener
public class ClearableTextView extends FrameLayout
        implements View.OnClickListener, TextWatcher,
        View.OnFocusChangeListener {

    private int textColor, textHintColor;
    private String hint;
    private String text;
    private float textSize;

    private HandlerTextListener mListener;

    public void setHandlerTextListener(HandlerTextListener listener) {
        mListener = listener;
    }

    // the Clear(X) button shown next to
    // mEditText and hidden when there is
    // nothing to clear
    private ImageButton mClearButton;

    // mEditText view to get user input
    // from the Android system
    public EditText mEditText;

    // constructor used when the view is created from code
    public ClearableTextView(Context context) {
        super(context);
        // No attributes to read, so the colours take the same opaque white default as from XML.
        textColor = 0xffffffff;
        textHintColor = 0xffffffff;
        initViews(context);
    }

    // widget will be used in XML so this
    // constructor will be called if we define
    // the EditTextView in our XML files
    public ClearableTextView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // Attributes are read before initViews because initViews applies text, hint, colours and
        // size to the inner EditText. Unset colours default to opaque white (0xffffffff), an unset
        // size to 15.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.EditText);
        textColor = a.getColor(R.styleable.EditText_textColor, 0xffffffff);
        textHintColor = a.getColor(R.styleable.EditText_textHintColor, 0xffffffff);
        text = a.getString(R.styleable.EditText_text);
        hint = a.getString(R.styleable.EditText_hint);
        // The size is in whole pixels and initViews applies it with COMPLEX_UNIT_PX, so it is not
        // scaled a second time.
        textSize = a.getDimensionPixelSize(R.styleable.EditText_textSize, 15);
        a.recycle();
        initViews(mContext);
    }

    public ClearableTextView(Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.EditText);
        textColor = a.getColor(R.styleable.EditText_textColor, 0xffffffff);
        textHintColor = a.getColor(R.styleable.EditText_textHintColor, 0xffffffff);
        text = a.getString(R.styleable.EditText_text);
        hint = a.getString(R.styleable.EditText_hint);
        textSize = a.getDimension(R.styleable.EditText_textSize, 15);
        a.recycle();
        initViews(mContext);
    }

    // This method extracts all of
    // the layout's views and put them in
    // local variables, and sets the Listeners
    private void initViews(Context mContext) {

        // LayoutInflater Service is used to
        // instantiate layout XML file into
        // its corresponding View objects.
        // It is used to build layouts
        // from XML file
        LayoutInflater inflater = LayoutInflater.from(mContext);

        // inflate the layout over this view
        View v = inflater.inflate(R.layout.layout_clearable_textview, null);
        mEditText = v.findViewById(R.id.edit);
        // A size of zero or less keeps the size from the inflated layout. The context-only
        // constructor always takes this path.
        if (textSize > 0) {
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (hint != null) {
            mEditText.setHint(hint);
            LogUtil.info("ClearableTextView:hint=" + hint);
        }
        mEditText.setHintTextColor(textHintColor);
        // Empty or absent text leaves the layout's own text alone. The text is set before the
        // TextWatcher is added, so setup never calls handlerText.
        if (!TextUtils.isEmpty(text)) {
            mEditText.setText(text);
        }
        mEditText.setTextColor(textColor);
        mClearButton = v.findViewById(R.id.delete);

        // add the textChange listener to mEditText
        mEditText.addTextChangedListener(this);

        // add a listener so that when the EditText gains or loses focus
        // the clear button is shown only when there is some text to clear
        mEditText.setOnFocusChangeListener(this);

        // add a listener so that if the user
        // clicks on the clear button then the text
        // is cleared
        mClearButton.setOnClickListener(this);

        // The layout was inflated with a null root, so its root XML layout params are dropped and
        // these are used instead.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        addView(v, params);

        // initially set the clear button
        // to be invisible
        displayClearButton(false);
    }

    // if the user clicked on the clear button
    // (i.e. mClearButton) then make the text in EditText empty
    public void onClick(View v) {

        // Only the clear button is handled. Clearing fires afterTextChanged, so the listener
        // receives an empty string.
        if (mClearButton == v) {
            mEditText.getText().clear();
            displayClearButton(false);
        }
    }

    /*
     When the EditText gains focus the clear
     button is displayed if there is text,
     without focus the clear button is hidden
    */
    public void onFocusChange(View v, boolean hasFocus) {

        // The state is recomputed from the current text and focus, so v and hasFocus are not
        // needed.
        refreshClearButtonState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs on every edit, including a clear, and passes the whole current text.
        refreshClearButtonState();
        if (mListener != null) {
            mListener.handlerText(s.toString());
        }
    }

    private void refreshClearButtonState() {
        String txt = mEditText.getText().toString();
        boolean hasFocus = mEditText.isFocused();
        // The button shows only when there is text and the field has focus. Either one missing
        // hides it.
        if (!TextUtils.isEmpty(txt) && hasFocus) {
            displayClearButton(true);
        } else {
            displayClearButton(false);
        }
    }

    /*
    * Hide or display the button
    */
    public void displayClearButton(boolean value) {
        // Visibility is compared first so repeated calls do nothing. INVISIBLE keeps the button's
        // space, so the EditText does not shift.
        if (value) {
            if (mClearButton.getVisibility() != VISIBLE) {
                mClearButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (mClearButton.getVisibility() != INVISIBLE) {
                mClearButton.setVisibility(INVISIBLE);
            }
        }
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    /**
     * The one-argument TextView.setTextSize takes scaled pixels (sp), unlike the pixel size
     * applied from XML.
     */
    public void setTextSize(int size) {
        mEditText.setTextSize(size);
    }

    /**
     * Receives the full text after each change, including an empty string after a clear.
     */
    public interface HandlerTextListener {
        void handlerText(String text);
    }
}
