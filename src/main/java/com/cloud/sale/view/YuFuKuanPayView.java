/*
 * Row view for one brand's prepaid balance during payment: it shows the brand name and balance and
 * takes the amount to pay from it. The brand must be passed to the constructor, because initView
 * fills the labels and attaches the text watcher only when a brand is already set. The XML
 * constructors leave it null, so those rows stay blank and post no events. Every edit posts a
 * YuFuKuanPayViewMoneyChangeEvent that carries no data, so subscribers read the amounts back
 * through getPayMoney.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.sale.R;
import com.cloud.sale.bean.Brand;
import com.cloud.sale.event.YuFuKuanPayViewMoneyChangeEvent;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 预付款支付视图
 */
public class YuFuKuanPayView extends LinearLayout {

    Brand brand;

    TextView brandNameTv;
    TextView brandMoneyTv;
    EditText brandPayEt;


    /**
     * Only stores the brand; the labels and the watcher are not updated, so a brand set here is
     * not displayed.
     */
    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    public Brand getBrand() {
        return brand;
    }

    public YuFuKuanPayView(Context context, Brand brand) {
        super(context);
        this.brand = brand;
        initView();
    }

    public YuFuKuanPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public YuFuKuanPayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public YuFuKuanPayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_yufukuna_pay, null);
        brandNameTv = v.findViewById(R.id.brandName);
        brandMoneyTv = v.findViewById(R.id.brandMoney);
        brandPayEt = v.findViewById(R.id.brandPayEt);

        if (brand != null) {
            brandNameTv.setText(brand.getName());
            brandMoneyTv.setText(brand.getMoney());

            // Type 1 shows the name and balance in green; any other type shows a dark name and a
            // red balance.
            if (brand.getType() == 1) {
                brandNameTv.setTextColor(getContext().getResources().getColor(R.color.green));
                brandMoneyTv.setTextColor(getContext().getResources().getColor(R.color.green));
            } else {
                brandNameTv.setTextColor(getContext().getResources().getColor(R.color.text_333));
                brandMoneyTv.setTextColor(getContext().getResources().getColor(R.color.red));
            }

            //购买时输入品牌对应的预付款，监听输入的时候主动触发重新计算，计算叠加值用
            brandPayEt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    //主动触发重新计算
                    EventBus.getDefault().post(new YuFuKuanPayViewMoneyChangeEvent());
                }
            });
        }

        addView(v, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

    }


    /**
     * 获取预付款中预付金额
     * @param showErrorTips 是否显示错误提示
     * @return 预付款
     */
    public double getPayMoney(boolean showErrorTips) {
        // With tips on, the value is checked against both limits before it is returned. With tips
        // off, the text is converted without any check or toast.
        if (showErrorTips) {
            //输入的预付款不能超过品牌的金额和可付金额
            if (TextUtils.isEmpty(brandPayEt.getText())) {
                // An empty field counts as paying nothing, not as an error.
                return 0D;
            } else {
                // brand.getMoney() and brand.getPay() must parse as decimals here; input that does
                // not parse shows the error toast and returns -1.
                BigDecimal bigDecimal;
                try {
                    bigDecimal = new BigDecimal(brandPayEt.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showErrorToast(brand.getName() + "的预付款输入错误");
                    return -1D;
                }
                BigDecimal maxMoney = new BigDecimal(brand.getMoney());
                BigDecimal maxPayMoney = new BigDecimal(brand.getPay());

                // Both limits apply. With money 100 and pay 80, input 90 fails the second
                // comparison and yields -1 after a toast, while input 80 passes and returns 80.0.
                if (bigDecimal.compareTo(maxMoney) <= 0 && bigDecimal.compareTo(maxPayMoney) <= 0) {
                    return CoverUtil.coverString2Double(brandPayEt.getText().toString());
                } else {
                    ToastUtils.showErrorToast(brand.getName() + "的预付款输入错误");
                    return -1D;
                }
            }
        } else {
            // No limit check and no toast here; CoverUtil decides how non-numeric text converts.
            return CoverUtil.coverString2Double(brandPayEt.getText().toString());
        }
    }
}
