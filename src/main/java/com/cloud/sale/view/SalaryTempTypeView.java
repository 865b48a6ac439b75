/*
 * Shows one row per salary template entry, with a title and an editable ratio. Edits are copied
 * into the entry objects, so getList returns the same list instance with the updated ratios and no
 * validation. getList returns null until setList has run. None of the constructors inflate
 * anything; all rows come from setList.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.bean.SalaryTempTypeData;

import java.util.ArrayList;

public class SalaryTempTypeView extends LinearLayout {
    private ArrayList<SalaryTempTypeData> list;

    public SalaryTempTypeView(Context context) {
        super(context);
    }

    public SalaryTempTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs, 0);
    }

    public SalaryTempTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, defStyleAttr);
    }

    public SalaryTempTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, defStyleAttr);
    }


    /**
     * Replaces all existing rows, so calling it again shows only the new list. The list is kept by
     * reference, not copied.
     */
    public void setList(ArrayList<SalaryTempTypeData> list) {
        removeAllViews();
        this.list = list;
        for (SalaryTempTypeData data : list) {
            // Inflated without a parent, so addView applies this LinearLayout's default layout
            // params to each row.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_salary_temp_type_item, null);
            TextView title = inflate.findViewById(R.id.title);
            title.setText(data.getTitle());
            EditText ratio = inflate.findViewById(R.id.ratio);
            ratio.setText(data.getRatio());
            // The watcher is added after setText, so filling in the initial ratio does not write
            // back into the entry.
            ratio.addTextChangedListener(new CustomerRatioTextWatcher(data));
            addView(inflate);
        }
    }

    public ArrayList<SalaryTempTypeData> getList() {
        return list;
    }

    private void initAttr(AttributeSet attrs, int defStyleAttr) {
    }

    /**
     * Stores the full current text as the entry's ratio after every change, including an empty
     * string when the field is cleared.
     */
    public class CustomerRatioTextWatcher implements TextWatcher {
        private SalaryTempTypeData salaryTempTypeData;

        public CustomerRatioTextWatcher(SalaryTempTypeData salaryTempRangViewData) {
            this.salaryTempTypeData = salaryTempRangViewData;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            salaryTempTypeData.setRatio(editable.toString());
        }
    }
}
