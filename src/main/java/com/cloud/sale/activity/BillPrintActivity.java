/*
 * Shows the success page after a return request or a stock request and can print a slip for it.
 * initIntent reads the warehouses, commodity list, remark and a type code from the bundle.
 * initPageView then picks the title and image from that type, so it relies on initIntent having
 * run first. The print button sends the same data to PrintUtil.
 */
package com.cloud.sale.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.R;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.Warehouse;
import com.cloud.sale.btprint.PrintUtil;
import com.belnovo.baselib.base.BaseSubActivity;

import java.util.ArrayList;

/**
 * 要货/退货申请提交成功
 */
public class BillPrintActivity extends BaseSubActivity {


    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.print)
    TextView print;
    @BindView(R.id.backToMain)
    TextView backToMain;

    /**
     * Set from the bundle key "BEAN". It is passed to the printer as the first warehouse.
     */
    Warehouse outWarehuse;
    Warehouse inWarehouse;
    String remark;
    int type;
    /**
     * Declared as an ArrayList because Bundle.getSerializable returns it, and it is cast back to
     * that type.
     */
    ArrayList<Commodity> commodities;


    /**
     * A missing "INTEGER" entry leaves type at 0, which takes the stock-request path.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        outWarehuse = (Warehouse) bundle.getSerializable("BEAN");
        inWarehouse = (Warehouse) bundle.getSerializable("BEAN1");
        commodities = (ArrayList<Commodity>) bundle.getSerializable("LIST");
        remark = bundle.getString("STRING");
        type = bundle.getInt("INTEGER");
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // Type 26 is the only value treated as a return. Every other value, 0 included, shows the
        // stock-request page.
        if (type == 26) {
            setTitle("退货申请成功");
            title.setText("退货申请成功");
            imageView.setImageResource(R.drawable.ic_tuihuo_success);
        } else {
            setTitle("要货申请成功");
            title.setText("要货申请成功");
            imageView.setImageResource(R.drawable.ic_yaohuo_success);
        }
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_bill_print;
    }


    /**
     * One handler serves both buttons, and it tells them apart by view id.
     */
    @OnClick({R.id.backToMain, R.id.print})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backToMain:
                ActivityUtils.MainActivity(activity);
                break;
            case R.id.print:
                // The return slip is printed without the type. The stock-request slip receives it,
                // so that printer can vary by type code.
                if (type == 26) {
                    PrintUtil.tuiHuoPrint(outWarehuse, inWarehouse, commodities, remark);
                } else {
                    PrintUtil.yaoHuoPrint(outWarehuse, inWarehouse, commodities, remark, type);
                }
                break;
        }
    }
}
