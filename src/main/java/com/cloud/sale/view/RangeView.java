/*
 * Lets the user edit a tiered commission scale made of range objects. The first and last objects
 * act as fixed lowest and highest tiers, and those in between are editable rows. setList splits
 * the list it receives into min, max and the middle ranges, then fills the tier fields and builds
 * one row per middle range through inflateList. Text watchers copy each edit straight into the
 * range objects. Because of this, getList validates those objects rather than the EditTexts, then
 * rejoins them into one list in the original order. setList must run before onClick or getList,
 * since list, min and max stay null until then.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.bean.GongZiSet;
import com.cloud.sale.bean.SalaryTempRangViewData;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RangeView extends LinearLayout {
    @BindView(R.id.min_title)
    TextView minTitle;
    @BindView(R.id.min_ratio)
    EditText minRatio;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.add_price)
    TextView addPrice;
    @BindView(R.id.max_title)
    TextView maxTitle;
    @BindView(R.id.max_ratio)
    EditText maxRatio;
    @BindView(R.id.min_ratio_unit)
    TextView minRatioUnit;
    @BindView(R.id.max_ratio_unit)
    TextView maxRatioUnit;

    /**
     * list holds only the middle ranges, while min and max hold the end tiers that setList removed
     * from the list it was given.
     */
    List<SalaryTempRangViewData> list;
    SalaryTempRangViewData min;
    SalaryTempRangViewData max;


    /**
     * This constructor does not inflate or bind the layout; only the constructors that take an
     * AttributeSet do.
     */
    public RangeView(Context context) {
        super(context);
    }

    public RangeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(attrs, 0);
        initView();
    }

    private void initView(){
        // Inflating into this view attaches the layout to it, and the returned root is this view,
        // so ButterKnife binds the fields against it.
        ButterKnife.bind( LayoutInflater.from(getContext()).inflate(R.layout.view_salary_temp_range,this));
    }

    public RangeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, defStyleAttr);
        initView();
    }

    public RangeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, defStyleAttr);
        initView();
    }



    /**
     * Appends an empty middle range of the same kind as min, then rebuilds every row.
     */
    @OnClick(R.id.add_price)
    public void onClick() {
        if (min instanceof GongZiSet.SalaryTempOrderMoney) {
            GongZiSet.SalaryTempOrderMoney salaryTempCommodityMoney = new GongZiSet.SalaryTempOrderMoney();
            // The rows match list one to one because inflateList rebuilds all of them, so the last
            // child is the last range. Its max text seeds the new range's min, so the ranges
            // chain: if the last row's max is "500", the new row starts at "500". With no rows,
            // min is left unset.
            if (content.getChildCount() > 0) {
                salaryTempCommodityMoney.setMin_money(((EditText)content.getChildAt(content.getChildCount() - 1).findViewById(R.id.max)).getText().toString());
            }
            list.add(salaryTempCommodityMoney);
            inflateList();
        }else{
            GongZiSet.SalaryTempCommodityMoney salaryTempCommodityMoney = new GongZiSet.SalaryTempCommodityMoney();
            if (content.getChildCount() > 0) {
                salaryTempCommodityMoney.setMin_money(((EditText)content.getChildAt(content.getChildCount() - 1).findViewById(R.id.max)).getText().toString());
            }
            list.add(salaryTempCommodityMoney);
            inflateList();
        }

    }


    /**
     * The caller's list is modified in place, losing its first and last elements. It needs at
     * least two elements: with one, both ends are the same object and the second remove runs on an
     * empty list and throws.
     */
    public void setList(ArrayList<SalaryTempRangViewData> list) {
        min = list.get(0);
        max = list.get(list.size() - 1);
        list.remove(list.size() - 1);
        list.remove(0);
        this.list = list;

        minTitle.setText("最低" + min.getTitle() + "提成");
        minRatio.setText(min.getRatio());
        // For a commodity-money tier, the unit label is hidden and the hint asks for an amount, so
        // the ratio field takes money rather than a percentage.
        if (min instanceof GongZiSet.SalaryTempCommodityMoney) {
            minRatioUnit.setVisibility(View.GONE);
            minRatio.setHint("请输入金额");
        }
        // The watcher is added after setText, so the initial text is not written back into min.
        minRatio.addTextChangedListener(new CustomerRatioTextWatcher(min));

        maxTitle.setText("最高" + max.getTitle() + "提成");
        maxRatio.setText(max.getRatio());
        if (max instanceof GongZiSet.SalaryTempCommodityMoney) {
            maxRatioUnit.setVisibility(View.GONE);
            maxRatio.setHint("请输入金额");
        }
        maxRatio.addTextChangedListener(new CustomerRatioTextWatcher(max));


        // The add button's label follows min's kind: a percentage for order-money scales, an
        // amount otherwise.
        if (min instanceof GongZiSet.SalaryTempOrderMoney){
            addPrice.setText("添加提成百分比");
        }else{
            addPrice.setText("添加提成金额");
        }

        inflateList();
    }


    /**
     * Rebuilds every row from list, so the row order and the delete indexes always match the
     * current list.
     */
    private void inflateList() {


        content.removeAllViews();
        for (final SalaryTempRangViewData data : list) {
            // The row is inflated without a parent, so its root layout params are dropped; the
            // params built below replace them.
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_salary_temp_range_item, null);
            EditText min = inflate.findViewById(R.id.min);
            // Here each watcher is added before setText, so the initial text also passes through
            // the watcher and is written back into data.
            min.addTextChangedListener(new CustomerMinTextWatcher(data));
            min.setText(data.getMin());
            EditText max = inflate.findViewById(R.id.max);
            max.addTextChangedListener(new CustomerMaxTextWatcher(data));
            max.setText(data.getMax());
            EditText ratio = inflate.findViewById(R.id.ratio);
            ratio.addTextChangedListener(new CustomerRatioTextWatcher(data));
            ratio.setText(data.getRatio());
            TextView title = inflate.findViewById(R.id.title);
            // The label sits between the min and max fields, so the row reads as an open lower
            // bound and a closed upper bound.
            title.setText("<" + data.getTitle() + "<=");
            TextView delete = inflate.findViewById(R.id.delete);
            delete.setTag(R.id.tag_obj, data);
            // The index is taken when the row is built. It stays correct because each deletion
            // rebuilds all rows.
            delete.setTag(R.id.tag_index, list.indexOf(data));

            if (data instanceof GongZiSet.SalaryTempCommodityMoney) {
                TextView unit = inflate.findViewById(R.id.unit);
                unit.setText("元");
                ratio.setHint("请输入金额");
                min.setHint("请输入最低售价");
                max.setHint("请输入最高售价");
            }else{
                min.setHint("请输入最低营业额");
                max.setHint("请输入最高营业额");
            }

            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // At least one middle range must remain, so deleting the last one is refused
                    // with a toast.
                    if (list.size() <= 1) {
                        ToastUtils.showErrorToast("最少要保持一个中间区间,因此不能删除");
                        return;
                    }
                    // drops only the tapped range
                    int tag_index = (int) v.getTag(R.id.tag_index);
                    list.remove(tag_index);
                    inflateList();
                }
            });
            LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 10dp top margin is converted to pixels for the current screen density.
            layoutParams.setMargins(0, ScreenUtil.dip2px(getContext(),10), 0, 0);
            content.addView(inflate,layoutParams);


        }
    }

    /**
     * Checks only that fields are filled, not that the numbers are valid or in order. The checks
     * run in this order: the lowest ratio, then each middle range's min, max and ratio, then the
     * highest ratio. The first gap shows a toast and returns null. On success it returns a new
     * list of min, the middle ranges and max, and leaves list unchanged.
     */
    public ArrayList<SalaryTempRangViewData> getList() {
        if (TextUtils.isEmpty(min.getRatio())) {
            ToastUtils.showErrorToast("最低" + min.getTitle() + "提成未填写");
            return null;
        }
        for (SalaryTempRangViewData data : list) {
            if (TextUtils.isEmpty(data.getMin()) || TextUtils.isEmpty(data.getMax()) || TextUtils.isEmpty(data.getRatio())) {
                ToastUtils.showErrorToast(max.getTitle() + "区间价格未填写完全");
                return null;
            }
        }
        if (TextUtils.isEmpty(max.getRatio())) {
            ToastUtils.showErrorToast("最高" + max.getTitle() + "提成未填写");
            return null;
        }

        ArrayList<SalaryTempRangViewData> result = new ArrayList<>();
        result.add(min);
        result.addAll(list);
        result.add(max);
        return result;
    }


    /**
     * Stores the full current text as the range's ratio after every edit. An empty field stores an
     * empty string, which getList treats as unfilled.
     */
    public class CustomerRatioTextWatcher implements TextWatcher {
        private SalaryTempRangViewData salaryTempRangViewData;

        public CustomerRatioTextWatcher(SalaryTempRangViewData salaryTempRangViewData) {
            this.salaryTempRangViewData = salaryTempRangViewData;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            salaryTempRangViewData.setRatio(editable.toString());
        }
    }

    /**
     * Stores the row's upper bound text on each edit.
     */
    public class CustomerMaxTextWatcher implements TextWatcher {
        private SalaryTempRangViewData salaryTempRangViewData;

        public CustomerMaxTextWatcher(SalaryTempRangViewData salaryTempRangViewData) {
            this.salaryTempRangViewData = salaryTempRangViewData;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            salaryTempRangViewData.setMax_money(editable.toString());
        }
    }

    /**
     * Stores the row's lower bound text on each edit.
     */
    public class CustomerMinTextWatcher implements TextWatcher {
        private SalaryTempRangViewData salaryTempRangViewData;

        public CustomerMinTextWatcher(SalaryTempRangViewData salaryTempRangViewData) {
            this.salaryTempRangViewData = salaryTempRangViewData;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            salaryTempRangViewData.setMin_money(editable.toString());
        }
    }


    private void initAttr(AttributeSet attrs, int defStyleAttr) {
    }
}
