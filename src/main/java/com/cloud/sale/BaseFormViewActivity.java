package com.cloud.sale;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.photoselector.ui.ChoosePicActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the form screens. Subclasses add FormView rows to formViewContent in inflateFormView;
 * the save button collects every row's field into one map and hands it to save. Pictures picked
 * for image rows arrive in chooseFinish, which does nothing unless a subclass overrides it.
 */
public abstract class BaseFormViewActivity extends ChoosePicActivity {

    protected LinearLayout formViewContent;
    protected TextView formViewSave;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_formview;
    }

    /**
     * Looks up the form container and the save button (a layout of a map screen may lack them),
     * then builds the form once.
     */
    @Override
    protected void initPageView() {
        super.initPageView();
        formViewContent = findViewById(R.id.formview_content);
        formViewSave = findViewById(R.id.formview_save);
        if (formViewSave != null) {
            formViewSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    Map<String, String> map = handleFormView();
                    if (map != null) {
                        save(map);
                    }
                }
            });
        }
        if (isInitiativeView()) {
            inflateFormView();
        }
    }

    /**
     * Whether the form is built as soon as the page is: true for every form screen. Screens whose
     * rows depend on data call inflateFormView again when it arrives.
     */
    protected boolean isInitiativeView() {
        return true;
    }

    protected abstract void inflateFormView();

    /**
     * Receives the fields of every row, after each row passed its own check.
     */
    protected abstract void save(Map<String, String> map);

    /**
     * Collects the field of every FormView row, hidden rows included. The first row that fails
     * its check shows its message and gives null.
     */
    protected Map<String, String> handleFormView() {
        if (formViewContent == null) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < formViewContent.getChildCount(); i++) {
            View child = formViewContent.getChildAt(i);
            if (child instanceof FormView) {
                String error = ((FormView) child).getParams2Map(params);
                if (error != null) {
                    ToastUtils.showErrorToast(error);
                    return null;
                }
            }
        }
        return params;
    }

    @Override
    public void chooseFinish(ArrayList<String> urlList) {
    }
}
