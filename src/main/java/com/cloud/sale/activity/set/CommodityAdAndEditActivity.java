/*
 * Builds and submits one long form for creating or editing a commodity. The form has three
 * sections: basic details, packaging units with barcodes and conversion counts, and big-unit
 * prices with optional near-expiry, expired and other price blocks. A Commodity passed in the
 * intent switches the screen to edit mode and pre-fills the rows; without one the rows show
 * placeholders and the title bar gains a scan button. Typing a big-unit price or the big-to-little
 * count recomputes a derived little-unit price, and each price toggle shows or hides its rows by
 * child index, so the order in which rows are added to formViewContent must stay fixed. Saving
 * checks min/max price pairs, zeroes switched-off blocks, then updates or inserts, and the onlyAdd
 * and gotoCheck flags choose the next screen.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.ActivityUtils;
import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.cloud.sale.presenter.UploadPresenter;
import com.cloud.sale.util.ChineseToFirstCharUtil;
import com.cloud.sale.util.UploadUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.BitmapUtil;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.util.StringFormatUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.baselib.view.CustomerTabItem;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;
import com.belnovo.customview.picker.WheelPickerBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Relies on inherited members such as formViewContent, formViewSave, activity and handleFormView.
 * inflateFormView fills the form, initPageView wires the tabs, the title bar and the image upload,
 * and onViewClicked and save read the views back into a request map.
 */
public class CommodityAdAndEditActivity extends BaseFormViewActivity {
    /**
     * Scrolled to a section header when a tab is picked. On API 23 and above its scroll position
     * also decides which tab item is drawn as selected.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Holds one custom tab per entry of titles. Positions 0, 1 and 2 map to the headers basicInfo,
     * detailInfo and priceInfo.
     */
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * The order must match the three section headers, because initPageView maps tab positions 0 to
     * 2 onto them by index and its loop bound is hard-coded to 3.
     */
    String[] titles = {"基本信息", "单位信息", "价格信息"};
    /**
     * Null, or lacking a value, when adding. Set from the intent's BEAN extra, and replaced by a
     * freshly loaded copy after an update succeeds. Most rows take their initial text and field
     * values from it.
     */
    Commodity commodity;
    /**
     * 基本信息
     */
    private FormView basicInfo, zhuJiMaView;
    /**
     * 商品图像
     */
    private FormView commodityImageView;
    /**
     * 是否只新增，不进入口味编辑
     */
    private boolean onlyAdd = true;
    /**
     * 大分类
     */
    private FormView formViewBigCategory;
    /**
     * 小分类
     */
    private FormView formViewLittleCategory;

    /**
     * 单位信息
     */
    private FormView detailInfo;

    /**
     * 大单位条形码
     */
    private FormView formViewBigCode;

    /**
     * 上传图片的presenter
     */
    private UploadPresenter uploadPresenter;
    /**
     * Remembers which scan button launched the scanner, so that onActivityResult knows where the
     * code goes: 1 is the big code, 2 the centre code, 3 the little code, and 4 the add-mode
     * title-bar scan. It keeps its last value, so a result always goes to the target of the most
     * recent scan start.
     */
    private int currentScanCodeType;
    /**
     * Barcode inputs inflated from view_code. The handleParam callbacks of the custom rows read
     * their current text at save time, so a scanned code only needs to be written into them.
     */
    private EditText bigCodeEditText, littleCodeEditText, centerCodeEditText;
    /**
     * Scan icons beside the barcode inputs. Each one sets currentScanCodeType before it starts the
     * scanner, and each does nothing when isChengbao is true.
     */
    private ImageView bigCodeSaoyiSao, littleCodeSaoyiSao, centerCodeSaoyiSao;
    /**
     * 单位换算信息的编辑框
     */
    private EditText b2cEt, b2lEt;
    /**
     * 大单位对应中单位的文字说明
     */
    private TextView b2cTV1, b2cTV2;
    /**
     * 大单位对应小单位的文字说明
     */
    private TextView b2lTV1, b2lTV2;
    /**
     * 小单位条形码
     */
    private FormView formViewLittleCode;
    /**
     * 中单位
     */
    private FormView formViewCenter;
    /**
     * Added hidden. It is shown only after a real centre unit is picked, and hidden again when the
     * -1 entry is picked.
     */
    private FormView formViewCenterCode;
    /**
     * Row holding the big-to-centre count. It is visible only while a centre unit is set.
     */
    private FormView formViewbig_centre;
    /**
     * 价格信息
     */
    private FormView priceInfo;
    /**
     * 小单位销售价格
     */
    private FormView littlePriceView;
    /**
     * 临期的小单位销售价格
     */
    private FormView nearLittlePriceView;
    /**
     * 过期的小单位销售价格
     */
    private FormView pastLittlePriceView;

    /**
     * 破损的小单位销售价格
     */
    private FormView breakLittlePriceView;

    /**
     * 当前大单位销售价格
     */
    private String currentBigPrice;
    /**
     * 是否跳转到盘货
     */
    private boolean gotoCheck = false;
    /**
     * 是否显示临期价格编辑区域的toggleView
     */
    private FormView nearToggle;
    /**
     * 是否显示临期价格编辑区域的toggleView再listview中的index
     */
    private int nearToggleIndex;
    /**
     * 是否显示过期价格编辑区域的toggle
     */
    private FormView pastToggle;
    /**
     * 是否显示过期价格编辑区域的toggleView再listview中的index
     */
    private int pastToggleIndex;
    /**
     * 破损价格toggle
     */
    private FormView breakToggle;
    /**
     * 破损价格toggle在编辑框中的index
     */
    private int breakToggleIndex;
    /**
     * 传入的小单位条形码
     */
    private String isbn;
    /**
     * Kept as a field so that the confirm button's listener, which is created in the same call
     * that builds the dialog, can dismiss that dialog.
     */
    private Dialog dialog;

    /**
     * Runs before the form is built. It reads the commodity to edit under BEAN and an optional
     * little-unit barcode under STRING, and either extra may be absent.
     */
    @Override
    protected boolean initIntent(Bundle bundle) {
        // A null result here puts every row into add mode, because each builder below tests
        // commodity == null.
        commodity = (Commodity) bundle.getSerializable("BEAN");
        isbn = bundle.getString("STRING");
        return super.initIntent(bundle);
    }

    /**
     * Appends every row to formViewContent in display order: the basic section, then the unit
     * section with three barcode rows and two conversion rows, then the price section with three
     * toggled blocks and the show-price selector. Child order matters, because toggleFromView
     * hides rows by index and the tabs scroll to the section headers. Each row's field key carries
     * its value into the save map, and its initial value comes from commodity when editing or from
     * a placeholder or default when adding.
     */
    @Override
    protected void inflateFormView() {
        //基本信息
        basicInfo = new FormView.FormViewBuilder(activity)
                .title("基本信息")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        // Header of the basic section. Tab 0 scrolls to it, and the scroll listener compares
        // against its top.
        formViewContent.addView(basicInfo);
        //商品图片特殊处理
        commodityImageView = new FormView.FormViewBuilder(activity).title("商品展示图").type(FormViewController.FormViewType.image)
                .configImage(false, 48, 48).value(commodity == null ? null : commodity.getImg())
                .disbale(YunXiaoBaoApplication.isChengbao()).maxCount(1)
                .field("img", commodity == null ? null : commodity.getImg()).create();
        // Image row limited to one picture. Its value and field value are replaced by the uploaded
        // URL in uploadSuccess, so img is sent as that URL.
        formViewContent.addView(commodityImageView);
        //商品名称
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("商品名称")
                .isRequire(true).isVertical(true)
                .value(commodity == null ? null : commodity.getName())
                .type(FormViewController.FormViewType.editText)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .textWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Rewrites the memory code from the whole current name on every change,
                        // using ChineseToFirstCharUtil.getShortPinyin. Any memory code already
                        // shown is overwritten as soon as the name is edited.
                        zhuJiMaView.getFormviewText().setText(ChineseToFirstCharUtil.getShortPinyin(s.toString()));
                    }
                })
                .placeHolder("请填写商品名称最好不超过8个字")
                .field("name", commodity == null ? null : commodity.getName())
                .create());
        //商品规格
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("商品规格")
                .isRequire(true).isVertical(true)
                .value(commodity == null ? "" : commodity.getSize())
                .type(FormViewController.FormViewType.editText)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .placeHolder("请填写商品规格,比如1*6")
                .field("size", commodity == null ? "" : commodity.getSize())
                .create());
        // 助记码
        zhuJiMaView = new FormView.FormViewBuilder(activity)
                .title("商品助记码")
                .isVertical(true)
                .value(commodity == null ? "" : commodity.getMemory_code())
                .type(FormViewController.FormViewType.text)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .field("memory_code", commodity == null ? null : commodity.getMemory_code())
                .create();
        // A text row that the user does not type into. Its content comes from the stored
        // memory_code or from the name row's watcher above.
        formViewContent.addView(zhuJiMaView);
        // 商品品牌
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .isRequire(false)
                .title("商品品牌")
                .isVertical(true).isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? "请选择品牌" : commodity.getBrand_name())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Brand options come from GlobalDataPresenter and are handed to the picker
                        // through the callback.
                        GlobalDataPresenter.getInstance().getBrandList(callBack);
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    @Override
                    public boolean selected(WheelPickerBean item) {
                        // Returning true takes the pick as it is. Within this form, only the
                        // centre-unit listener ever returns false, and it does so after writing
                        // its own text and field value.
                        return true;
                    }
                })
                .field("brand_id", commodity == null ? "" : commodity.getBrand_id())
                .create());
        // 商品大分类
        formViewBigCategory = new FormView.FormViewBuilder(activity)
                .title("商品大分类")
                .isVertical(true).isShowBottomLine(false)
                .value(commodity == null ? "请选择商品大分类" : commodity.getBig_tname())
                .type(FormViewController.FormViewType.select)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Big categories are requested with the fixed parent "1". The
                        // little-category row passes the chosen big category's fieldValue instead.
                        GlobalDataPresenter.getInstance().getCommodityTypeList("1", callBack);
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    // Resetting the little category here stops a little category that belongs to
                    // the old big category from being saved together with the new one.
                    @Override
                    public boolean selected(WheelPickerBean item) {
                        //如果改变了大分类，那么小分类的value需要清空，以便下次显示
                        formViewLittleCategory.reset();
                        return true;
                    }
                })
                .field("big_type", commodity == null ? "" : commodity.getBig_type())
                .create();
        // Added before formViewLittleCategory is created. The listener above only reads that field
        // when the user makes a pick, and by then the field is set.
        formViewContent.addView(formViewBigCategory);

        //商品小分类
        formViewLittleCategory = new FormView.FormViewBuilder(activity)
                .title("商品小分类")
                .isVertical(true).isShowBottomLine(false)
                .value(commodity == null ? "请选择商品小分类" : commodity.getLittle_tname())
                .type(FormViewController.FormViewType.select)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Gated on the big category's fieldValue. On a new form this is the empty
                        // default given in field(), so the toast shows and the callback is never
                        // called. Otherwise that id becomes the parent for the little-category
                        // list.
                        if (TextUtils.isEmpty(formViewBigCategory.P.fieldValue.toString())) {
                            ToastUtils.showErrorToast("请先选择商品大分类");
                        } else {
                            GlobalDataPresenter.getInstance().getCommodityTypeList(formViewBigCategory.P.fieldValue.toString(), callBack);
                        }
                    }
                })
                .field("little_type", commodity == null ? "" : commodity.getLittle_type())
                .create();
        formViewContent.addView(formViewLittleCategory);
        //保质期
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("保质期")
                .isRequire(true).isVertical(true)
                .value(commodity == null ? null : commodity.getShelf_life())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.num)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .placeHolder("请填写保质期天数")
                .field("shelf_life", commodity == null ? null : commodity.getShelf_life())
                .create());
        //排序
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("排序")
                .isVertical(true)
                .value(commodity == null ? "99999" : commodity.getSort())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.num)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .field("sort", commodity == null ? "0" : commodity.getSort())
                .create());

        //单位信息
        detailInfo = new FormView.FormViewBuilder(activity)
                .title("单位信息")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        // Header of the unit section. Tab 1 scrolls to it, and the scroll listener highlights tab
        // 1 once it has been passed.
        formViewContent.addView(detailInfo);
        // 大单位
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .isRequire(true).title("大单位")
                .isVertical(true).isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? "请选择大单位" : commodity.getBig_name())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Passes false here. The centre-unit row passes true and then treats a
                        // picked value of -1 as choosing no centre unit.
                        GlobalDataPresenter.getInstance().getCommodityUnitList(callBack, false);
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    @Override
                    public boolean selected(WheelPickerBean item) {
                        // Both conversion labels start with the big unit. For example, a unit
                        // shown as 箱 gives "1箱=", because the int 1 is concatenated with the unit
                        // name and "=".
                        b2cTV1.setText(1 + item.getShowName() + "=");
                        b2lTV1.setText(1 + item.getShowName() + "=");
                        return true;
                    }
                })
                .field("big_unit", commodity == null ? "" : commodity.getBig_unit())
                .create());
        //添加大单位扫一扫条形码区域的控件
        View dq = LayoutInflater.from(activity).inflate(R.layout.view_code, null);
        // Each barcode row inflates its own copy of view_code. The three EditTexts are therefore
        // separate views even though they share the code_et id.
        bigCodeEditText = (EditText) dq.findViewById(R.id.code_et);
        bigCodeEditText.setEnabled(!YunXiaoBaoApplication.isChengbao());
        bigCodeEditText.setHint("请扫描或填写大单位条形码");
        bigCodeSaoyiSao = (ImageView) dq.findViewById(R.id.code_saoyisao);
        // The icon stays clickable when isChengbao is true, so the check inside the listener is
        // what blocks scanning in that mode.
        bigCodeSaoyiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YunXiaoBaoApplication.isChengbao()) {
                    currentScanCodeType = 1;
                    ActivityUtils.scanCode(activity);
                }
            }
        });
        // Pre-fills the stored big code and places the cursor at its end. This is skipped when
        // adding or when the commodity has no big code.
        if (commodity != null && !TextUtils.isEmpty(commodity.getBig_code())) {
            bigCodeEditText.setText(commodity.getBig_code());
            bigCodeEditText.setSelection(commodity.getBig_code().length());
        }
        //大单位条形码
        formViewBigCode = new FormView.FormViewBuilder(activity)
                .title("大单位条形码")
                .isVertical(true)
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getBig_code())
                .type(FormViewController.FormViewType.custom)
                .customerView(dq)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                    // Puts big_code into the map only when the input is non-empty, so an empty
                    // input leaves the key out. It always returns null, so this row never stops a
                    // save.
                    @Override
                    public String handleParam(Map<String, String> map) {
                        if (!TextUtils.isEmpty(bigCodeEditText.getText())) {
                            map.put("big_code", bigCodeEditText.getText().toString());
                        }
                        return null;
                    }
                })
                .create();
        formViewContent.addView(formViewBigCode);
        // 小单位
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .isRequire(true).title("小单位")
                .isVertical(true).isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? "请选择小单位" : commodity.getLittle_name())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        GlobalDataPresenter.getInstance().getCommodityUnitList(callBack, false);
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    @Override
                    public boolean selected(WheelPickerBean item) {
                        b2lTV2.setText(item.getShowName());
                        return true;
                    }
                })
                .field("little_unit", commodity == null ? "" : commodity.getLittle_unit())
                .create());
        //添加小单位扫一扫条形码区域的控件
        View da = LayoutInflater.from(activity).inflate(R.layout.view_code, null);
        littleCodeEditText = (EditText) da.findViewById(R.id.code_et);
        littleCodeEditText.setEnabled(!YunXiaoBaoApplication.isChengbao());
        littleCodeEditText.setHint("请扫描或填写小单位条形码,这是小票上打印的");
        // A code passed in through the STRING extra pre-fills the little barcode. When editing a
        // commodity that has its own little code, the block below overwrites it.
        if (!TextUtils.isEmpty(isbn)) {//如果是isbn不为空的情况,那么直接设置
            littleCodeEditText.setText(isbn);
        }
        littleCodeSaoyiSao = (ImageView) da.findViewById(R.id.code_saoyisao);
        littleCodeSaoyiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YunXiaoBaoApplication.isChengbao()) {
                    currentScanCodeType = 3;
                    ActivityUtils.scanCode(activity);
                }
            }
        });
        // When editing, the stored little code replaces both the empty input and any code from the
        // STRING extra.
        if (commodity != null && !TextUtils.isEmpty(commodity.getLittle_code())) {
            littleCodeEditText.setText(commodity.getLittle_code());
            littleCodeEditText.setSelection(commodity.getLittle_code().length());
        }
        //小单位条形码
        formViewLittleCode = new FormView.FormViewBuilder(activity)
                .title("小单位条形码")
                .isRequire(true)
                .isVertical(true)
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getLittle_code())
                .type(FormViewController.FormViewType.custom)
                .customerView(da)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                    // The only required barcode. An empty input returns the message text instead
                    // of null, and a filled input is put into the map as little_code.
                    @Override
                    public String handleParam(Map<String, String> map) {
                        if (!TextUtils.isEmpty(littleCodeEditText.getText())) {
                            map.put("little_code", littleCodeEditText.getText().toString());
                        } else {
                            return "小单位条形码不能为空";
                        }
                        return null;
                    }
                })
                .create();
        formViewContent.addView(formViewLittleCode);
        //中单位
        formViewCenter = new FormView.FormViewBuilder(activity)
                .title("中单位")
                .isVertical(true).isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? "请选择中单位,如果没有请不要选择" : commodity.getCentre_name())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Passes true, which goes together with the -1 handling in the listener
                        // below.
                        GlobalDataPresenter.getInstance().getCommodityUnitList(callBack, true);
                    }
                })
                .formViewSeletedListener(new FormViewController.FormViewSeletedListener() {
                    @Override
                    public boolean selected(WheelPickerBean item) {
                        // A picked value of -1 clears the centre unit. Both dependent rows are
                        // hidden, the row text and the centre barcode input are emptied, and the
                        // field value is set to -1 by hand; the save paths later turn that value
                        // into the literal two-quote string. Here the pick is handled manually and
                        // false is returned.
                        if (item.getValue().equals("-1")) {
                            formViewbig_centre.setVisibility(View.GONE);
                            formViewCenterCode.setVisibility(View.GONE);
                            formViewCenter.getFormviewText().setText("");
                            formViewCenter.P.fieldValue = "-1";
                            formViewCenterCode.P.fieldValue = "";
                            centerCodeEditText.setText("");
                            return false;
                        }
                        // A real centre unit shows the conversion row and the centre barcode row,
                        // and names the unit at the end of the big-to-centre label.
                        formViewbig_centre.setVisibility(View.VISIBLE);
                        b2cTV2.setText(item.getShowName());
                        formViewCenterCode.setVisibility(View.VISIBLE);
                        return true;
                    }
                })
                .field("centre_unit", commodity == null ? "" : commodity.getCentre_unit())
                .create();
        formViewContent.addView(formViewCenter);
        //添加中单位扫一扫条形码区域的控件
        View dd = LayoutInflater.from(activity).inflate(R.layout.view_code, null);
        // This input has no required check. Its text is sent only when non-empty, through the
        // handleParam below.
        centerCodeEditText = (EditText) dd.findViewById(R.id.code_et);
        centerCodeEditText.setHint("请扫描或填写中单位条形码,");
        centerCodeEditText.setEnabled(!YunXiaoBaoApplication.isChengbao());
        centerCodeSaoyiSao = (ImageView) dd.findViewById(R.id.code_saoyisao);
        centerCodeSaoyiSao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!YunXiaoBaoApplication.isChengbao()) {
                    currentScanCodeType = 2;
                    ActivityUtils.scanCode(activity);
                }
            }
        });
        if (commodity != null && !TextUtils.isEmpty(commodity.getCentre_code())) {
            centerCodeEditText.setText(commodity.getCentre_code());
            centerCodeEditText.setSelection(commodity.getCentre_code().length());
        }
        //中单位条形码
        formViewCenterCode = new FormView.FormViewBuilder(activity)
                .title("中单位条形码")
                .isVertical(true)
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getCentre_code())
                .type(FormViewController.FormViewType.custom)
                .customerView(dd)
                .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                    // centre_code is sent only if it was typed or scanned. Picking the -1 entry
                    // empties the input, so an old code is not sent after the centre unit has been
                    // cleared.
                    @Override
                    public String handleParam(Map<String, String> map) {
                        if (!TextUtils.isEmpty(centerCodeEditText.getText())) {
                            map.put("centre_code", centerCodeEditText.getText().toString());
                        }
                        return null;
                    }
                })
                .create();
        formViewContent.addView(formViewCenterCode);
        // Hidden right after it is added, even when editing a commodity that has a centre code.
        // Only a pick in the centre-unit row makes it visible.
        formViewCenterCode.setVisibility(View.GONE);
        //创建b2c单位换算内容
        View bcv = LayoutInflater.from(activity).inflate(R.layout.view_unit_change, null);
        // Label in front of the big-to-centre count, for example "1箱=". When adding, or when no
        // big unit name is stored, it falls back to a generic big-unit text.
        b2cTV1 = (TextView) bcv.findViewById(R.id.unitChangeBigUnit);
        if (commodity != null && !TextUtils.isEmpty(commodity.getBig_name())) {
            b2cTV1.setText(1 + commodity.getBig_name() + "=");
        } else {
            b2cTV1.setText("1大单位=");
        }
        b2cEt = (EditText) bcv.findViewById(R.id.unitChangeEt);
        b2cEt.setEnabled(!YunXiaoBaoApplication.isChengbao());
        // Pre-fills the stored big-to-centre count and places the cursor at its end.
        if (commodity != null && !TextUtils.isEmpty(commodity.getBig_centre())) {
            b2cEt.setText(commodity.getBig_centre());
            b2cEt.setSelection(commodity.getBig_centre().length());
        }
        b2cTV2 = (TextView) bcv.findViewById(R.id.unitChangeNextUnit);
        if (commodity != null && !TextUtils.isEmpty(commodity.getCentre_name())) {
            b2cTV2.setText(commodity.getCentre_name());
        } else {
            b2cTV2.setText("中单位");
        }
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("单位换算")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create());
        formViewbig_centre = new FormView.FormViewBuilder(activity)
                .title("大单位对应中单位")
                .isVertical(true)
                .isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .type(FormViewController.FormViewType.custom)
                .customerView(bcv)
                .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                    @Override
                    public String handleParam(Map<String, String> map) {
                        // big_centre is optional and goes into the map only when the input has
                        // text.
                        if (!TextUtils.isEmpty(b2cEt.getText())) {
                            map.put("big_centre", b2cEt.getText().toString());
                        }
                        return null;
                    }
                })
                .create();
        formViewContent.addView(formViewbig_centre);
        // Hidden when adding or when the stored commodity has no centre_unit. This matches the
        // rule that the count only applies when a centre unit exists.
        if (commodity == null || TextUtils.isEmpty(commodity.getCentre_unit())) {
            formViewbig_centre.setVisibility(View.GONE);
        }
        //创建b2l单位编辑内容
        View blv = LayoutInflater.from(activity).inflate(R.layout.view_unit_change, null);
        // Same label scheme as the big-to-centre row. The big unit listener updates it through
        // b2lTV1, and the little unit listener updates the trailing unit through b2lTV2.
        b2lTV1 = (TextView) blv.findViewById(R.id.unitChangeBigUnit);
        if (commodity != null && !TextUtils.isEmpty(commodity.getBig_name())) {
            b2lTV1.setText(1 + commodity.getBig_name() + "=");
        } else {
            b2lTV1.setText("1大单位=");
        }
        b2lEt = (EditText) blv.findViewById(R.id.unitChangeEt);
        b2lEt.setEnabled(!YunXiaoBaoApplication.isChengbao());
        if (commodity != null && !TextUtils.isEmpty(commodity.getBig_little())) {
            b2lEt.setText(commodity.getBig_little());
            b2lEt.setSelection(commodity.getBig_little().length());
        }
        // Only the normal little-unit price is recomputed when this count changes. The near,
        // expired and other little prices are updated only when their own big price is edited.
        b2lEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Divides currentBigPrice by the count. For example, a big price of 36 and a count
                // of 12 give 36 / 12 = 3, which StringFormatUtil.formatDouble formats and the row
                // shows after "¥ ". If the count converts to 0, the division is skipped and the
                // displayed text is left unchanged.
                int little = CoverUtil.coverString2Int(s.toString());
                String littlePrice = "0";
                if (little != 0) {
                    littlePrice = StringFormatUtil.formatDouble(CoverUtil.coverString2Double(currentBigPrice) / little);
                    littlePriceView.formviewText.setText("¥ " + littlePrice);
                }
                // The field value is rewritten in both branches, so little_price follows the
                // latest count even when the displayed text was not updated.
                littlePriceView.P.fieldValue = littlePrice;
            }
        });
        b2lTV2 = (TextView) blv.findViewById(R.id.unitChangeNextUnit);
        if (commodity != null && !TextUtils.isEmpty(commodity.getLittle_name())) {
            b2lTV2.setText(commodity.getLittle_name());
        } else {
            b2lTV2.setText("小单位");
        }
        //大单位对应小单位
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .isRequire(true)
                .title("大单位对应小单位")
                .isVertical(true)
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getCentre_code())
                .disbale(YunXiaoBaoApplication.isChengbao())
                .type(FormViewController.FormViewType.custom)
                .customerView(blv)
                .formViewCustomerHandleParam(new FormViewController.FormViewCustomerHandleParam() {
                    @Override
                    public String handleParam(Map<String, String> map) {
                        // big_little is required. An empty count returns the message text, and a
                        // filled count is put into the map as typed.
                        if (!TextUtils.isEmpty(b2lEt.getText())) {
                            map.put("big_little", b2lEt.getText().toString());
                        } else {
                            return "大单位对应小单位不能为空";
                        }
                        return null;
                    }
                })
                .create());

        //价格信息
        priceInfo = new FormView.FormViewBuilder(activity)
                .title("价格信息")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        // Header of the price section. Tab 2 scrolls to it, and the scroll listener highlights tab
        // 2 from its top downward.
        formViewContent.addView(priceInfo);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.topMargin = ScreenUtil.dip2px(activity, 10);
        //大单位成本价
        if (!YunXiaoBaoApplication.isAssistant() || commodity == null) {
            //只有新增商品时或者不是助理才可以编辑成本价
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .isRequire(true)
                    .title(YunXiaoBaoApplication.isChengbao() ? "大单位承包价" : "大单位成本价")
                    .disbale(YunXiaoBaoApplication.isChengbao())
                    .isVertical(true).isShowBottomLine(false)
                    .value(commodity == null ? null : (YunXiaoBaoApplication.isChengbao() ?
                            commodity.getContract_price() : commodity.getCost()))
                    .type(FormViewController.FormViewType.editText)
                    .inputType(FormViewController.FormViewInputType.money)
                    .placeHolder("请输入成本价,一定是大单位的")
                    .field("cost", commodity == null ? null : commodity.getCost())
                    .create());

        }
        //小单位销售价格
        littlePriceView = new FormView.FormViewBuilder(activity)
                .title("小单位销售价")
                .isVertical(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value("¥ " + (commodity == null || commodity.getLittle_price() == null ? "0" : commodity.getLittle_price()))
                .type(FormViewController.FormViewType.text)
                .field("little_price", commodity == null || commodity.getLittle_price() == null ? "0" : commodity.getLittle_price())
                .create();
        // 大单位销售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .isRequire(true)
                .title("大单位销售价")
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isVertical(true).isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getPrice())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .textWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    // Stores the typed text in currentBigPrice first, so that the b2lEt watcher
                    // divides by the latest big price. It then applies the same rule, for example
                    // 20 / 8 = 2.5 before formatting. A count of 0 sets the field value to "0" and
                    // leaves the display unchanged.
                    @Override
                    public void afterTextChanged(Editable s) {
                        //大单位的销售价格改变,那么小单位的销售价格也改变
                        currentBigPrice = s.toString();
                        int little = CoverUtil.coverString2Int(b2lEt.getText().toString());
                        String littlePrice = "0";
                        if (little != 0) {
                            littlePrice = StringFormatUtil.formatDouble(CoverUtil.coverString2Double(s.toString()) / little);
                            littlePriceView.formviewText.setText("¥ " + littlePrice);
                        }
                        littlePriceView.P.fieldValue = littlePrice;
                    }
                })
                .placeHolder("请输入销售价，一定是大单位")
                .field("price", commodity == null ? null : commodity.getPrice())
                .create());
        // Seeds the price that the b2lEt watcher uses. When adding it is "0", so a count typed
        // before any big price gives a little price of 0 / count. The derived little-price row is
        // added right after the big price row, although it was built before it.
        currentBigPrice = commodity == null ? "0" : commodity.getPrice();
        //添加小单位销售价格
        formViewContent.addView(littlePriceView);
        //大单位最低售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位最低售价")
                .isVertical(true)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getMin_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最低售价，一定是大单位")
                .field("min_price", commodity == null ? null : commodity.getMin_price())
                .create());
        //大单位最高售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("大单位最高售价")
                .isVertical(true)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getMax_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最高售价，一定是大单位")
                .field("max_price", commodity == null ? null : commodity.getMax_price())
                .create());

        //下面添加临期的价格编辑镇区
        addNearPrice();
        //下面添加过期的价格编辑镇区
        addPastPrice();
        //下面添加破损的商品的编辑区域
        addBreakPrice();


        //价格优先展示
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("价格优先展示")
                .isVertical(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value(commodity == null ? "历史价格" : commodity.getShow_priceStr())
                .type(FormViewController.FormViewType.select)
                .formViewGetSelectData(new FormViewController.FormViewGetSelectData() {
                    @Override
                    public void getData(ActionCallBack callBack) {
                        // Options come from getShowPriceList. A new commodity starts with field
                        // value 2 and the text 历史价格.
                        GlobalDataPresenter.getInstance().getShowPriceList(callBack);
                    }
                })
                .field("show_price", commodity == null ? "2" : commodity.getShow_price())
                .create());

    }

    /**
     * 添加临期的价格编辑区域
     */
    private void addNearPrice() {
        // The near block starts open only when a stored near little price exists and is neither
        // "0" nor "0.00". When adding it always starts closed.
        boolean isOpen = false;
        //如果是编辑模式,那么需要根据是否有临期的商品价格编辑来确定
        if (commodity != null && commodity.getNear_little_price() != null
                && !commodity.getNear_little_price().equals("0")
                && !commodity.getNear_little_price().equals("0.00")) {
            //如果不为空并且不为0,那么需要选择开启
            isOpen = true;
        }
        //临期商品和toggle
        nearToggle = new FormView.FormViewBuilder(activity)
                .title("是否开启临期价格")
                .type(FormViewController.FormViewType.toggle)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(isOpen)
                .field("near_toggle", isOpen)
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean isChecked) {
                        // Shows or hides the four rows after the toggle: near big price, near
                        // little price, near minimum and near maximum. When isChengbao is true the
                        // block has a fifth row, and in that mode the toggle is disabled.
                        toggleFromView(isChecked, nearToggleIndex + 1, 4);
                    }
                })
                .create();
        formViewContent.addView(nearToggle);
        // Records the index of the toggle itself, read right after it is added. The rows of this
        // block follow from nearToggleIndex + 1; for example, a toggle at child 30 owns children
        // 31 to 34, or 31 to 35 with the contract row.
        nearToggleIndex = formViewContent.getChildCount() - 1;
        //承包模式下还需要临期大单位承包价
        if (YunXiaoBaoApplication.isChengbao()) {
            // Contract-price row, added only when isChengbao is true. It is the reason the initial
            // toggleFromView call counts 5 rows in that mode instead of 4.
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("临期大单位承包价")
                    .isVertical(true)
                    .defaultFieldValue("0")
                    .disbale(YunXiaoBaoApplication.isChengbao())
                    .isShowBottomLine(false)
                    .value(commodity == null ? null : commodity.getContract_near_price())
                    .type(FormViewController.FormViewType.editText)
                    .inputType(FormViewController.FormViewInputType.money)
                    .placeHolder("请输入临期大单位承包价价，一定是大单位")
                    .create());
        }
        //小单位销售价格
        nearLittlePriceView = new FormView.FormViewBuilder(activity)
                .title("临期小单位销售价")
                .isVertical(false)
                .defaultFieldValue("0")
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value("¥ " + (commodity == null || commodity.getNear_little_price() == null ? "0" : commodity.getNear_little_price()))
                .type(FormViewController.FormViewType.text)
                .field("near_little_price", commodity == null || commodity.getNear_little_price() == null ? "0" : commodity.getNear_little_price())
                .create();
        // 大单位临期销售价格
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("临期大单位销售价")
                .isVertical(true)
                .defaultFieldValue("0")
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getNear_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .textWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //大单位的销售价格改变,那么小单位的销售价格也改变
                        int little = CoverUtil.coverString2Int(b2lEt.getText().toString());
                        // Near little price is the typed near big price divided by the current
                        // b2lEt count, for example 18 / 12 = 1.5 before formatting. A count of 0
                        // keeps the old display and sets the field value to "0".
                        String nearLittlePrice = "0";
                        if (little != 0) {
                            nearLittlePrice = StringFormatUtil.formatDouble(CoverUtil.coverString2Double(s.toString()) / little);
                            nearLittlePriceView.formviewText.setText("¥ " + nearLittlePrice);
                        }
                        nearLittlePriceView.P.fieldValue = nearLittlePrice;
                    }
                })
                .placeHolder("请输入销售价，一定是大单位")
                .field("near_price", commodity == null ? null : commodity.getNear_price())
                .create());
        //添加小单位临期销售价格
        formViewContent.addView(nearLittlePriceView);
        //大单位临期最低售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("临期大单位最低售价")
                .isVertical(true)
                .isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? null : commodity.getNear_min_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最低售价，一定是大单位")
                .field("near_min_price", commodity == null ? null : commodity.getNear_min_price())
                .create());
        //大单位最高售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("临期大单位最高售价")
                .isVertical(true)
                .isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? null : commodity.getNear_max_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最高售价，一定是大单位")
                .field("near_max_price", commodity == null ? null : commodity.getNear_max_price())
                .create());
        //默认时进行最初的过渡
        toggleFromView(isOpen, nearToggleIndex + 1, YunXiaoBaoApplication.isChengbao() ? 5 : 4);
    }

    /**
     * 对于formview 的显示和隐藏的处理
     *
     * @param isChecked 是否要显示
     * @param index     对应的调整的数量的起始位置
     * @param count     需要调整id的个数
     */
    private void toggleFromView(boolean isChecked, int index, int count) {
        // Walks count consecutive children of formViewContent starting at index, and makes each
        // one VISIBLE or GONE. It works only by position, so inserting or removing a row inside a
        // block changes which views are hit. For example, index 31 with count 4 touches children
        // 31, 32, 33 and 34.
        for (int i = index, j = 0; j < count; j++, i++) {
            formViewContent.getChildAt(i).setVisibility(isChecked ? View.VISIBLE : View.GONE);
        }

    }


    /**
     * 添加过期商品的编辑区域
     */
    private void addPastPrice() {
        // Same layout and rules as the near block. It is keyed on past_little_price, and its
        // toggle index is recorded in pastToggleIndex.
        boolean isOpen = false;
        //如果是编辑模式,那么需要根据是否有过期的商品价格编辑来确定
        if (commodity != null && commodity.getPast_little_price() != null && !commodity.getPast_little_price().equals("0") && !commodity.getPast_little_price().equals("0.00")) {
            //如果不为空并且不为0,那么需要选择开启
            isOpen = true;
        }
        //过期商品和toggle
        pastToggle = new FormView.FormViewBuilder(activity)
                .title("是否开启过期价格")
                .type(FormViewController.FormViewType.toggle)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(isOpen)
                .field("past_toggle", isOpen)
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean isChecked) {
                        // Toggles the four expired-price rows that follow pastToggleIndex.
                        toggleFromView(isChecked, pastToggleIndex + 1, 4);
                    }
                })
                .create();
        formViewContent.addView(pastToggle);
        // Recorded after the near block has been added in full, so it points at this toggle and
        // not at a near row.
        pastToggleIndex = formViewContent.getChildCount() - 1;
        //承包模式下还需要过期大单位承包价
        if (YunXiaoBaoApplication.isChengbao()) {
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("过期大单位承包价")
                    .isVertical(true)
                    .defaultFieldValue("0")
                    .disbale(YunXiaoBaoApplication.isChengbao())
                    .isShowBottomLine(false)
                    .value(commodity == null ? null : commodity.getContract_past_price())
                    .type(FormViewController.FormViewType.editText)
                    .inputType(FormViewController.FormViewInputType.money)
                    .placeHolder("请输入过期大单位承包价价，一定是大单位")
                    .create());
        }
        //小单位销售价格
        pastLittlePriceView = new FormView.FormViewBuilder(activity)
                .title("过期小单位销售价")
                .isVertical(false)
                .isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value("¥ " + (commodity == null || commodity.getPast_little_price() == null ? "0" : commodity.getPast_little_price()))
                .type(FormViewController.FormViewType.text)
                .field("past_little_price", commodity == null || commodity.getPast_little_price() == null ? "0" : commodity.getPast_little_price())
                .create();
        // 大单位过期销售价格
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("过期大单位销售价")
                .isVertical(true)
                .defaultFieldValue("0")
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getPast_price())
                .disbale(YunXiaoBaoApplication.isChengbao())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .textWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //大单位的销售价格改变,那么小单位的销售价格也改变
                        int little = CoverUtil.coverString2Int(b2lEt.getText().toString());
                        // Expired little price is the typed expired big price divided by the b2lEt
                        // count. For example, 12 / 12 = 1 before formatting. A count of 0 leaves
                        // the display unchanged and sets the field value to "0".
                        String pastLittlePrice = "0";
                        if (little != 0) {
                            pastLittlePrice = StringFormatUtil.formatDouble(CoverUtil.coverString2Double(s.toString()) / little);
                            pastLittlePriceView.formviewText.setText("¥ " + pastLittlePrice);
                        }
                        pastLittlePriceView.P.fieldValue = pastLittlePrice;
                    }
                })
                .placeHolder("请输入销售价，一定是大单位")
                .field("past_price", commodity == null ? null : commodity.getPast_price())
                .create());
        //添加小单位过期销售价格
        formViewContent.addView(pastLittlePriceView);
        //大单位过期最低售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("过期大单位最低售价")
                .isVertical(true)
                .isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? null : commodity.getPast_min_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最低售价，一定是大单位")
                .field("past_min_price", commodity == null ? null : commodity.getPast_min_price())
                .create());
        //大单位过期最高售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("过期大单位最高售价")
                .isVertical(true)
                .isShowBottomLine(false)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .value(commodity == null ? null : commodity.getPast_max_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最高售价，一定是大单位")
                .field("past_max_price", commodity == null ? null : commodity.getPast_max_price())
                .create());
        //默认时进行最初的过渡
        toggleFromView(isOpen, pastToggleIndex + 1, YunXiaoBaoApplication.isChengbao() ? 5 : 4);
    }

    /**
     * 添加破损价格的编辑区域
     */
    private void addBreakPrice() {
        // Same pattern a third time, for the block titled 其它 whose keys use the break_ prefix. It
        // starts open only when break_little_price is present and is neither "0" nor "0.00".
        boolean isOpen = false;
        //如果是编辑模式,那么需要根据是否有破损的商品价格编辑来确定
        if (commodity != null && commodity.getBreak_little_price() != null
                && !commodity.getBreak_little_price().equals("0")
                && !commodity.getBreak_little_price().equals("0.00")) {
            //如果不为空并且不为0,那么需要选择开启
            isOpen = true;
        }
        //其它商品toggle
        breakToggle = new FormView.FormViewBuilder(activity)
                .title("是否开启其它价格")
                .type(FormViewController.FormViewType.toggle)
                .value(isOpen)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .field("break_toggle", isOpen)
                .checkedChangeListener(new FormViewController.CheckedChangeListener() {
                    @Override
                    public void checkedChange(boolean isChecked) {
                        // Toggles the four rows of the 其它 block that follow breakToggleIndex.
                        toggleFromView(isChecked, breakToggleIndex + 1, 4);
                    }
                })
                .create();
        formViewContent.addView(breakToggle);
        // Recorded last among the three toggles, after both earlier blocks are complete.
        breakToggleIndex = formViewContent.getChildCount() - 1;
        //承包模式下还需要其它大单位承包价
        if (YunXiaoBaoApplication.isChengbao()) {
            formViewContent.addView(new FormView.FormViewBuilder(activity)
                    .title("其它大单位承包价")
                    .isVertical(true)
                    .defaultFieldValue("0")
                    .disbale(YunXiaoBaoApplication.isChengbao())
                    .isShowBottomLine(false)
                    .value(commodity == null ? null : commodity.getContract_break_price())
                    .type(FormViewController.FormViewType.editText)
                    .inputType(FormViewController.FormViewInputType.money)
                    .placeHolder("请输入其它大单位承包价价，一定是大单位")
                    .create());
        }
        //小单位销售价格
        breakLittlePriceView = new FormView.FormViewBuilder(activity)
                .title("其它小单位销售价")
                .isVertical(false)
                .isShowBottomLine(false)
                .value("¥ " + (commodity == null || commodity.getBreak_little_price() == null ? "0" : commodity.getBreak_little_price()))
                .type(FormViewController.FormViewType.text)
                .field("break_little_price", commodity == null || commodity.getBreak_little_price() == null ? "0" : commodity.getBreak_little_price())
                .create();
        // 大单位其它销售价格
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("其它大单位销售价")
                .isVertical(true)
                .defaultFieldValue("0")
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getBreak_price())
                .disbale(YunXiaoBaoApplication.isChengbao())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .textWatcher(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        //大单位的销售价格改变,那么小单位的销售价格也改变
                        int little = CoverUtil.coverString2Int(b2lEt.getText().toString());
                        // Same derivation as the other blocks. For example, a big price of 24 with
                        // a count of 6 gives 24 / 6 = 4 before formatting, and a count of 0 gives
                        // a field value of "0".
                        String littlePrice = "0";
                        if (little != 0) {
                            littlePrice = StringFormatUtil.formatDouble(CoverUtil.coverString2Double(s.toString()) / little);
                            breakLittlePriceView.formviewText.setText("¥ " + littlePrice);
                        }
                        breakLittlePriceView.P.fieldValue = littlePrice;
                    }
                })
                .placeHolder("请输入销售价，一定是大单位")
                .field("break_price", commodity == null ? null : commodity.getBreak_price())
                .create());
        //添加小单位破损的商品销售价格
        formViewContent.addView(breakLittlePriceView);
        //其它大单位最低售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("其它大单位最低售价")
                .isVertical(true)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getBreak_min_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最低售价，一定是大单位")
                .field("break_min_price", commodity == null ? null : commodity.getBreak_min_price())
                .create());
        //其它大单位最高售价
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("其它大单位最高售价")
                .isVertical(true)
                .disbale(YunXiaoBaoApplication.isChengbao())
                .isShowBottomLine(false)
                .value(commodity == null ? null : commodity.getBreak_max_price())
                .type(FormViewController.FormViewType.editText)
                .inputType(FormViewController.FormViewInputType.money)
                .placeHolder("请输入最高售价，一定是大单位")
                .field("break_max_price", commodity == null ? null : commodity.getBreak_max_price())
                .create());
        //默认时进行最初的过渡
        toggleFromView(isOpen, breakToggleIndex + 1, YunXiaoBaoApplication.isChengbao() ? 5 : 4);

    }


    /**
     * Runs the base page setup first, then adds the tabs and links them with scrolling, and
     * creates the upload presenter. It then branches on edit or add mode for the title and
     * title-bar buttons, and finally hides share and save when isChengbao is true.
     */
    @Override
    protected void initPageView() {
        super.initPageView();
        // One CustomerTabItem per title, so tab index i matches titles[i].
        for (String title : titles) {
            CustomerTabItem customerTabItem = new CustomerTabItem(CommodityAdAndEditActivity.this);
            customerTabItem.setTitle(title);
            tabLayout.addTab(tabLayout.newTab().setCustomView(customerTabItem));
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //改变title
                for (int i = 0; i < 3; i++) {
                    // Only the picked tab item is drawn as selected, and the other two are drawn
                    // as unselected.
                    if (tab.getPosition() == i) {
                        ((CustomerTabItem) tabLayout.getTabAt(i).getCustomView()).selected();
                    } else {
                        ((CustomerTabItem) tabLayout.getTabAt(i).getCustomView()).unSelected();
                    }
                }
                // Scrolls so that the picked section's header sits at the top, using that header's
                // top offset inside the scrolled content.
                switch (tab.getPosition()) {
                    case 0:
                        scrollView.scrollTo(0, basicInfo.getTop());
                        break;
                    case 1:
                        scrollView.scrollTo(0, detailInfo.getTop());
                        break;
                    case 2:
                        scrollView.scrollTo(0, priceInfo.getTop());
                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        ViewUtil.setIndicator(activity, tabLayout, 10);
        ((CustomerTabItem) tabLayout.getTabAt(0).getCustomView()).selected();
        // View.setOnScrollChangeListener exists from API 23, which is why the guard is needed.
        // Below that level the highlight changes only when a tab is tapped.
        if (Build.VERSION.SDK_INT >= 23) {//大于23的时候才设置滑动监听
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {

                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Checks sections from the bottom up, so the lowest header already scrolled
                    // past wins. For example, with detailInfo at 800 and priceInfo at 2400, a
                    // scrollY of 1000 highlights tab 1. Only the tab items are redrawn, and the
                    // TabLayout selection is not changed.
                    if (scrollY >= priceInfo.getTop()) {
                        ((CustomerTabItem) tabLayout.getTabAt(2).getCustomView()).selected();
                        ((CustomerTabItem) tabLayout.getTabAt(1).getCustomView()).unSelected();
                        ((CustomerTabItem) tabLayout.getTabAt(0).getCustomView()).unSelected();
                    } else if (scrollY >= detailInfo.getTop()) {
                        ((CustomerTabItem) tabLayout.getTabAt(2).getCustomView()).unSelected();
                        ((CustomerTabItem) tabLayout.getTabAt(1).getCustomView()).selected();
                        ((CustomerTabItem) tabLayout.getTabAt(0).getCustomView()).unSelected();
                    } else if (scrollY >= basicInfo.getTop()) {
                        ((CustomerTabItem) tabLayout.getTabAt(2).getCustomView()).unSelected();
                        ((CustomerTabItem) tabLayout.getTabAt(1).getCustomView()).unSelected();
                        ((CustomerTabItem) tabLayout.getTabAt(0).getCustomView()).selected();
                    }
                }
            });
        }
        // Last step of the photo flow. chooseFinish crops the first picked image, cropFinish
        // uploads it, and this callback writes the returned URL into the image row's value and
        // field value. It then loads the URL into the circle or plain image view, depending on the
        // row's isCircle setting.
        uploadPresenter = new UploadPresenter(new UploadPresenter.UploadAction() {
            @Override
            public void uploadSuccess(UploadUtil.UploadItem uploadItem) {
                super.uploadSuccess(uploadItem);
                //保存url到formview
                commodityImageView.P.value = uploadItem.url;
                commodityImageView.P.fieldValue = uploadItem.url;
                //加载图片
                BitmapUtil.loadBitmap(activity, uploadItem.url, commodityImageView.P.isCircle ? commodityImageView.formviewCircleImageView : commodityImageView.formviewImageView);
            }
        });
        // Edit mode needs a commodity with a non-null value, which is used as its id. A commodity
        // without one gets the add-mode title bar.
        if (commodity != null && commodity.getValue() != null) {//如果是编辑
            setTitle("商品详情");

            // The delete button is added only outside isChengbao mode. It asks for confirmation
            // and shows the commodity name in the message.
            if (!YunXiaoBaoApplication.isChengbao()) {//不是承包商才能删除
                addRightButton(ViewUtil.makeRightButton(activity, "删除", R.mipmap.ic_delete_bai,
                        R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ignores rapid repeated taps so that only one confirm dialog
                                // opens.
                                if (DoubleClickUtil.isDoubleClick()) {
                                    return;
                                }
                                //显示提醒框
                                dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "是否删除" + commodity.getName(), "确定", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Dismisses the dialog first and then sends only the id.
                                        // On success a DataRefreshEvent is posted, and
                                        // toastAndFinifh shows the message and ends the page.
                                        dialog.dismiss();
                                        Map<String, String> map = new HashMap<String, String>();
                                        map.put("id", commodity.getValue().toString());
                                        CommodityApiExecute.getInstance().delCommodity(new ProgressSubscriber(activity, v) {
                                            @Override
                                            public void onNext(Object o) {
                                                toastAndFinifh("删除成功");
                                                EventBus.getDefault().post(new DataRefreshEvent());
                                            }
                                        }, map);
                                    }
                                }, null);

                            }
                        }));
            }
        } else {
            // Add mode hides share and relabels the Kouwei button to say that it saves first. It
            // also places a 20dp scan icon with a 10dp right margin in the title bar, and that
            // icon's result opens a commodity list for the code instead of filling a field.
            setTitle("新增商品");
            findViewById(R.id.formview_share).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.formview_kouwei)).setText("保存并编辑口味信息");
            ImageView scanView = new ImageView(activity);
            scanView.setBackgroundResource(R.drawable.ic_scan);
            scanView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    currentScanCodeType = 4;
                    ActivityUtils.scanCode(activity);
                }
            });
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ScreenUtil.dip2px(activity, 20), ScreenUtil.dip2px(activity, 20));
            linearLayoutParams.rightMargin = ScreenUtil.dip2px(activity, 10);
            addRightButton(scanView, linearLayoutParams);
        }
        // Applies in both modes, so when isChengbao is true the page shows neither the save button
        // nor the share button.
        if (YunXiaoBaoApplication.isChengbao()) {
            findViewById(R.id.formview_share).setVisibility(View.GONE);
            findViewById(R.id.formview_save).setVisibility(View.GONE);
        }
    }

    /**
     * Uses only the first chosen path, which matches the image row's maxCount of 1. That image is
     * cropped to a square before upload.
     */
    @Override
    public void chooseFinish(ArrayList<String> photoPaths) {
        super.chooseFinish(photoPaths);
        startPhotoZoomSquare(photoPaths.get(0));
    }

    @Override
    protected void cropFinish(String path) {
        super.cropFinish(path);
        // Uploads with the Commodity tag. The resulting URL reaches the image row through
        // uploadSuccess in initPageView.
        uploadPresenter.upload(path, "Commodity");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes that are not the scanner's, and the
        // contents are null when the scan was cancelled. Both cases are ignored after the base
        // class has handled the result.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null && result.getContents() != null) {
            //如果有扫描结果，就可以得到条形码的信息了。再根据扫码来源填写编辑框或者显示相关商品。
            String info = result.getContents();
            // Routes the code by currentScanCodeType. Setting the input text is enough, because
            // the handleParam callbacks read the inputs at save time.
            LogUtil.info("扫码成功:" + info);
            //给编辑框赋值
            if (currentScanCodeType == 1) {//大单位
                bigCodeEditText.setText(info);
            } else if (currentScanCodeType == 2) {//中单位
                centerCodeEditText.setText(info);
            } else if (currentScanCodeType == 3) {//小单位
                littleCodeEditText.setText(info);
            } else if (currentScanCodeType == 4) {//新增页面标题栏扫码的条形码
                // Type 4 is set only by the add-mode title-bar scan. It opens a commodity list for
                // the scanned code instead of filling the form.
                ActivityUtils.SibnCommodityListActivity(activity, info);
            }
        }
    }

    /**
     * Acts only when commodity is non-null. It collects the form through handleFormView, applies
     * the same rewrites and checks as save, and sends an update. After the update it also opens
     * the share info screen with the reloaded commodity, which save's edit branch does not do.
     */
    @OnClick(R.id.formview_save)
    public void onViewClicked() {
        if (commodity != null) {
            Map<String, String> map = handleFormView();
            // A null map from handleFormView ends the click without any request.
            if (map == null) {
                return;
            }
            // The id ties the update to the edited commodity. A centre_unit of -1, meaning no
            // centre unit was picked, is then replaced by the literal two-quote string.
            map.put("id", commodity.getValue().toString());
            //根据需要将相关的字段进行处理
            //处理中单位id
            if (map.get("centre_unit") != null && map.get("centre_unit").equals("-1")) {
                //如果中单位id为-1 ,那么移除,并且中单位id置为空
                map.remove("centre_unit");
                map.put("centre_unit", "''");
            }
            //判断正常价格
            if ((!TextUtils.isEmpty(map.get("min_price")) && TextUtils.isEmpty(map.get("max_price"))) || (TextUtils.isEmpty(map.get("min_price")) && !TextUtils.isEmpty(map.get("max_price")))) {
                ToastUtils.showErrorToast("正常价格的最低价和正常最高价必须同时填写");
                return;
            }
            // Normal prices first need min and max both filled or both empty. When both keys are
            // present and at least one is non-zero, min must be strictly below max: min 10 with
            // max 10 fails, min 0 with max 0 passes, and min 8 with max 12 passes.
            if (map.get("min_price") != null && map.get("max_price") != null) {//两个为空或者都为数字,比较大小
                if ((new BigDecimal(map.get("min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("max_price")).compareTo(new BigDecimal(0)) != 0)) {
                    if (new BigDecimal(map.get("min_price")).compareTo(new BigDecimal(map.get("max_price"))) >= 0) {
                        ToastUtils.showErrorToast("大单位最高售价不能低于大单位最低售价");
                        return;
                    }
                }
            }
            //判断临期的价格
            if (!nearToggle.formviewToggle.isChecked()) {
                //如果不开启临期商销售格，那么需要手动设置为0
                map.put("near_little_price", "0");
                // A switched-off block gets all four of its keys forced to "0", whatever its
                // hidden rows still hold, so the request always carries zeros for a closed block.
                map.put("near_price", "0");
                map.put("near_min_price", "0");
                map.put("near_max_price", "0");
            } else {
                // With the near block on, its min and max follow the same pair rules as the normal
                // prices.
                if ((!TextUtils.isEmpty(map.get("near_min_price")) && TextUtils.isEmpty(map.get("near_max_price"))) || (TextUtils.isEmpty(map.get("near_min_price")) && !TextUtils.isEmpty(map.get("near_max_price")))) {
                    ToastUtils.showErrorToast("临期价格的最低价和临期最高价必须同时填写");
                    return;
                }
                if (map.get("near_min_price") != null && map.get("near_max_price") != null) {//两个为空或者都为数字,比较大小
                    if ((new BigDecimal(map.get("near_min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("near_max_price")).compareTo(new BigDecimal(0)) != 0)) {
                        if (new BigDecimal(map.get("near_min_price")).compareTo(new BigDecimal(map.get("near_max_price"))) >= 0) {
                            ToastUtils.showErrorToast("临期大单位最高售价不能低于临期大单位最低售价");
                            return;
                        }
                    }
                }
            }
            //判断过期商品的价格
            if (!pastToggle.formviewToggle.isChecked()) {
                //如果不开启过期商销售格，那么需要手动设置为0
                map.put("past_little_price", "0");
                // Closed expired block: all four past_ keys are sent as "0".
                map.put("past_price", "0");
                map.put("past_min_price", "0");
                map.put("past_max_price", "0");
            } else {
                // Open expired block: the same filled-together check and strict min-below-max rule
                // apply to past_min_price and past_max_price.
                if ((!TextUtils.isEmpty(map.get("past_min_price")) && TextUtils.isEmpty(map.get("past_max_price"))) || (TextUtils.isEmpty(map.get("past_min_price")) && !TextUtils.isEmpty(map.get("past_max_price")))) {
                    ToastUtils.showErrorToast("过期价格的最低价和临期最高价必须同时填写");
                    return;
                }

                if (map.get("past_min_price") != null && map.get("past_max_price") != null) {//两个为空或者都为数字,比较大小
                    if ((new BigDecimal(map.get("past_min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("past_max_price")).compareTo(new BigDecimal(0)) != 0)) {
                        if (new BigDecimal(map.get("past_min_price")).compareTo(new BigDecimal(map.get("past_max_price"))) >= 0) {
                            ToastUtils.showErrorToast("过期大单位最高售价不能低于过期大单位最低售价");
                            return;
                        }
                    }
                }
            }
            //判断破损商品的价格
            if (!breakToggle.formviewToggle.isChecked()) {
                //如果不开启破损商销售格，那么需要手动设置为0
                map.put("break_little_price", "0");
                // Closed 其它 block: all four break_ keys are sent as "0".
                map.put("break_price", "0");
                map.put("break_min_price", "0");
                map.put("break_max_price", "0");
            } else {
                // Open 其它 block: the same pair rules apply to break_min_price and break_max_price.
                if ((!TextUtils.isEmpty(map.get("break_min_price")) && TextUtils.isEmpty(map.get("break_max_price"))) || (TextUtils.isEmpty(map.get("break_min_price")) && !TextUtils.isEmpty(map.get("break_max_price")))) {
                    ToastUtils.showErrorToast("其它价格的最低价和临期最高价必须同时填写");
                    return;
                }
                if (map.get("break_min_price") != null && map.get("break_max_price") != null) {//两个为空或者都为数字,比较大小
                    if ((new BigDecimal(map.get("break_min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("break_max_price")).compareTo(new BigDecimal(0)) != 0)) {
                        if (new BigDecimal(map.get("break_min_price")).compareTo(new BigDecimal(map.get("break_max_price"))) >= 0) {
                            ToastUtils.showErrorToast("其它大单位最高售价不能低于其它大单位最低售价");
                            return;
                        }
                    }
                }

            }
            // After the update, a DataRefreshEvent is posted and the commodity is reloaded by id
            // and stored. The share info screen then opens with the reloaded copy. The success
            // toast is shown right away, without waiting for the reload.
            CommodityApiExecute.getInstance().updateCommodity(new ProgressSubscriber(activity, formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    //刷新联动数据,查询当前商品的详情，赋值给类对象
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("id", commodity.getValue().toString());
                    CommodityApiExecute.getInstance().getCommodityContent(new ProgressSubscriber<Commodity>(activity) {
                        @Override
                        public void onNext(Commodity bean) {
                            commodity = bean;
                            ActivityUtils.CommodityShareInfoActivity(activity, commodity);
                        }
                    }, map);
                    ToastUtils.showSuccessToast("更新成功");

                }
            }, map);
        }
    }

    /**
     * In add mode, sets gotoCheck false and onlyAdd false and then clicks save in code. The insert
     * callback in save reads these flags and opens the Kouwei editor for the new commodity instead
     * of finishing. In edit mode it opens that editor directly.
     */
    @OnClick(R.id.formview_kouwei)
    public void onViewClicked1() {
        if (commodity == null || commodity.getValue() == null) {//如果是新增时的动作
            gotoCheck = false;
            onlyAdd = false;
            formViewSave.performClick();
        } else {
            //进入口味编辑页面
            ActivityUtils.AddAndEditKouweiActivity(activity, commodity);
        }

    }

    @OnClick(R.id.formview_view)
    public void onViewClicked2() {

        // In add mode, sets gotoCheck true, so the insert callback opens the check screen for the
        // new commodity. onlyAdd is left as it is, because that branch does not read it.
        if (commodity == null || commodity.getValue() == null) {//如果是新增时的动作
            gotoCheck = true;
            formViewSave.performClick();
        } else {
            //进入盘货页面
            ActivityUtils.ComodityCheckActivity(activity, commodity);
        }

    }


    /**
     * Override of the base save hook, given the collected field map. It applies the same
     * centre-unit rewrite, price-pair checks and zeroing of closed blocks as onViewClicked, then
     * updates when editing or inserts when adding. A failed check shows a toast and returns before
     * any request is sent.
     */
    @Override
    protected void save(Map<String, String> map) {
        //根据需要将相关的字段进行处理
        //处理中单位id
        if (map.get("centre_unit") != null && map.get("centre_unit").equals("-1")) {
            //如果中单位id为-1 ,那么移除,并且中单位id置为空
            map.remove("centre_unit");
            // The -1 value for no centre unit becomes the literal two-quote string before sending.
            map.put("centre_unit", "''");
        }
        //判断正常价格
        if ((!TextUtils.isEmpty(map.get("min_price")) && TextUtils.isEmpty(map.get("max_price"))) || (TextUtils.isEmpty(map.get("min_price")) && !TextUtils.isEmpty(map.get("max_price")))) {
            ToastUtils.showErrorToast("正常价格的最低价和正常最高价必须同时填写");
            return;
        }
        // Same pair rules as in onViewClicked. For example, a min of 5 with a max of 3 is refused,
        // while both at 0 are accepted.
        if (map.get("min_price") != null && map.get("max_price") != null) {//两个为空或者都为数字,比较大小
            if ((new BigDecimal(map.get("min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("max_price")).compareTo(new BigDecimal(0)) != 0)) {
                if (new BigDecimal(map.get("min_price")).compareTo(new BigDecimal(map.get("max_price"))) >= 0) {
                    ToastUtils.showErrorToast("大单位最高售价不能低于大单位最低售价");
                    return;
                }
            }
        }
        //判断临期的价格
        if (!nearToggle.formviewToggle.isChecked()) {
            //如果不开启临期商销售格，那么需要手动设置为0
            map.put("near_little_price", "0");
            // Closed near block: all four near_ keys are sent as "0".
            map.put("near_price", "0");
            map.put("near_min_price", "0");
            map.put("near_max_price", "0");
        } else {
            if ((!TextUtils.isEmpty(map.get("near_min_price")) && TextUtils.isEmpty(map.get("near_max_price"))) || (TextUtils.isEmpty(map.get("near_min_price")) && !TextUtils.isEmpty(map.get("near_max_price")))) {
                ToastUtils.showErrorToast("临期价格的最低价和临期最高价必须同时填写");
                return;
            }

            if (map.get("near_min_price") != null && map.get("near_max_price") != null) {//两个为空或者都为数字,比较大小
                if ((new BigDecimal(map.get("near_min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("near_max_price")).compareTo(new BigDecimal(0)) != 0)) {
                    if (new BigDecimal(map.get("near_min_price")).compareTo(new BigDecimal(map.get("near_max_price"))) >= 0) {
                        ToastUtils.showErrorToast("临期大单位最高售价不能低于临期大单位最低售价");
                        return;
                    }
                }
            }
        }
        //判断过期商品的价格
        if (!pastToggle.formviewToggle.isChecked()) {
            //如果不开启过期商销售格，那么需要手动设置为0
            map.put("past_little_price", "0");
            // Closed expired block: all four past_ keys are sent as "0".
            map.put("past_price", "0");
            map.put("past_min_price", "0");
            map.put("past_max_price", "0");
        } else {
            if ((!TextUtils.isEmpty(map.get("past_min_price")) && TextUtils.isEmpty(map.get("past_max_price"))) || (TextUtils.isEmpty(map.get("past_min_price")) && !TextUtils.isEmpty(map.get("past_max_price")))) {
                ToastUtils.showErrorToast("过期价格的最低价和临期最高价必须同时填写");
                return;
            }

            if (map.get("past_min_price") != null && map.get("past_max_price") != null) {//两个为空或者都为数字,比较大小
                if ((new BigDecimal(map.get("past_min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("past_max_price")).compareTo(new BigDecimal(0)) != 0)) {
                    if (new BigDecimal(map.get("past_min_price")).compareTo(new BigDecimal(map.get("past_max_price"))) >= 0) {
                        ToastUtils.showErrorToast("过期大单位最高售价不能低于过期大单位最低售价");
                        return;
                    }
                }
            }

        }
        //判断破损商品的价格
        if (!breakToggle.formviewToggle.isChecked()) {
            //如果不开启破损商销售格，那么需要手动设置为0
            map.put("break_little_price", "0");
            // Closed 其它 block: all four break_ keys are sent as "0".
            map.put("break_price", "0");
            map.put("break_min_price", "0");
            map.put("break_max_price", "0");
        } else {
            if ((!TextUtils.isEmpty(map.get("break_min_price")) && TextUtils.isEmpty(map.get("break_max_price"))) || (TextUtils.isEmpty(map.get("break_min_price")) && !TextUtils.isEmpty(map.get("break_max_price")))) {
                ToastUtils.showErrorToast("其它价格的最低价和临期最高价必须同时填写");
                return;
            }
            if (map.get("break_min_price") != null && map.get("break_max_price") != null) {//两个为空或者都为数字,比较大小
                if ((new BigDecimal(map.get("break_min_price")).compareTo(new BigDecimal(0)) != 0) || (new BigDecimal(map.get("break_max_price")).compareTo(new BigDecimal(0)) != 0)) {
                    if (new BigDecimal(map.get("break_min_price")).compareTo(new BigDecimal(map.get("break_max_price"))) >= 0) {
                        ToastUtils.showErrorToast("其它大单位最高售价不能低于其它大单位最低售价");
                        return;
                    }
                }
            }
        }

        // Edit branch: it refreshes the stored commodity after the update but does not open the
        // share info screen, unlike onViewClicked.
        if (commodity != null && commodity.getValue() != null) {//如果是编辑
            //添加id
            map.put("id", commodity.getValue().toString());
            CommodityApiExecute.getInstance().updateCommodity(new ProgressSubscriber(activity, formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    //刷新联动数据,查询当前商品的详情，赋值给类对象
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("id", commodity.getValue().toString());
                    CommodityApiExecute.getInstance().getCommodityContent(new ProgressSubscriber<Commodity>(activity) {
                        @Override
                        public void onNext(Commodity bean) {
                            commodity = bean;
                        }
                    }, map);
                    ToastUtils.showSuccessToast("更新成功");
                }
            }, map);
        } else {//新增
            // The insert returns the new Commodity. The callback parameter shadows the field, so
            // the field commodity is not updated here and the new object is only passed on to the
            // next screen.
            CommodityApiExecute.getInstance().insertCommodity(new ProgressSubscriber<Commodity>(activity, formViewSave) {
                @Override
                public void onNext(Commodity commodity) {
                    // gotoCheck takes priority. Otherwise onlyAdd posts a DataRefreshEvent and
                    // finishes with a toast, and when onlyAdd is false the Kouwei editor opens for
                    // the new commodity.
                    if (gotoCheck) {
                        ActivityUtils.ComodityCheckActivity(activity, commodity);
                    } else {
                        if (onlyAdd) {
                            EventBus.getDefault().post(new DataRefreshEvent());
                            toastAndFinifh("添加成功");
                        } else {
                            //继续编辑口味页面
                            ActivityUtils.AddAndEditKouweiActivity(activity, commodity);
                        }
                    }


                }
            }, map);
        }
    }

    @Override
    protected int initPageLayoutID() {
        // The layout must provide the views used by this class, including scrollView, tabLayout,
        // formview_save, formview_kouwei, formview_view and formview_share.
        return R.layout.activity_commodity_edit;
    }

}
