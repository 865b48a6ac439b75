/*
 * Shows one commodity as a read-only form. inflateFormView adds three section headers (basic info,
 * units, prices), each followed by text or image rows filled from the Commodity passed in the
 * intent. initPageView hides the save button, and save does nothing. Every row checks for a null
 * commodity and falls back to an empty string or null.
 */
package com.cloud.sale.activity.set;

import android.os.Bundle;
import android.view.View;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.bean.Commodity;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.Map;

public class CommodityDetailActivity extends BaseFormViewActivity {
    /**
     * Read from the "BEAN" extra; it may be null, which every row below allows for.
     */
    Commodity commodity;
    private FormView priceInfo;
    private FormView detailInfo;
    private FormView basicInfo;

    @Override
    protected boolean initIntent(Bundle bundle) {
        commodity= (Commodity) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    /**
     * Left empty because the form is display-only and its save button is hidden.
     */
    @Override
    protected void save(Map<String, String> params) {

    }

    @Override
    protected void inflateFormView() {
        basicInfo = new FormView.FormViewBuilder(activity)
                .title("基本信息")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        formViewContent.addView(basicInfo);
        // Shows the image in a disabled row configured at 48 by 48.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("商品展示图")
                .type(FormViewController.FormViewType.image)
                .disbale(true)
                .configImage(false, 48, 48)
                .value(commodity==null?null:commodity.getImg())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .isRequire(true)
                .title("商品助记码")
                .value(commodity==null?"":commodity.getMemory_code())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("规格")
                .value(commodity==null?"":commodity.getSize())
                .type(FormViewController.FormViewType.text)
                .create());
        // The unit suffix is appended outside the null check, so a missing commodity shows just
        // the suffix; a volume of 0.5 shows "0.5方".
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位体积")
                .value((commodity==null?"":commodity.getVolume())+"方")
                .type(FormViewController.FormViewType.text)
                .create());
        // Same pattern as volume: a weight of 2 shows "2吨".
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位重量")
                .value((commodity==null?"":commodity.getWeight())+"吨")
                .type(FormViewController.FormViewType.text)
                .create());
        // Same pattern: a shelf life of 180 shows "180天".
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("保质期")
                .value((commodity==null?"":commodity.getShelf_life())+"天")
                .type(FormViewController.FormViewType.text)
                .create());
        detailInfo = new FormView.FormViewBuilder(activity)
                .title("单位信息")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        formViewContent.addView(detailInfo);

        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位")
                .value(commodity==null?null:commodity.getBig_name())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位条形码")
                .value(commodity==null?null:commodity.getBig_code())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("小单位")
                .value(commodity==null?null:commodity.getLittle_name())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("小单位条形码")
                .value(commodity==null?null:commodity.getLittle_code())
                .type(FormViewController.FormViewType.text)
                .create());
        // Builds the unit conversion text from the big unit name, big_little and the little unit
        // name; for example, "箱", "12" and "瓶" give "1箱=12瓶".
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大对小单位转换")
                .value(commodity==null?null:("1"+commodity.getBig_name()+"="+commodity.getBig_little()+commodity.getLittle_name()))
                .type(FormViewController.FormViewType.text)
                .create());
        priceInfo = new FormView.FormViewBuilder(activity)
                .title("价格设置")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        formViewContent.addView(priceInfo);
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位销售价")
                .value(commodity==null?null:commodity.getPrice())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位成本价")
                .value(commodity==null?null:commodity.getCost())
                .type(FormViewController.FormViewType.text)
                .create());
        // The small-unit price is derived as big-unit price divided by big_little, with 1 passed
        // to coverString2Int as its default; a price of 24 and a factor of 12 give 24 / 12 = 2
        // before formatDouble.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("小单位销售价")
                .value(commodity==null?null:StringFormatUtil.formatDouble(CoverUtil.coverPrice(commodity.getPrice())/CoverUtil.coverString2Int(commodity.getBig_little(),1)))
                .type(FormViewController.FormViewType.text)
                .create());
    }


    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("商品详情");
        // Hidden because this screen only displays data and save is empty.
        formViewSave.setVisibility(View.GONE);
    }
}
