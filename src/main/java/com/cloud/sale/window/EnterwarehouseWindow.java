/*
 * Collects quantities for one commodity in up to three units (big, centre, little) and returns
 * them on a new Commodity through an ActionCallBack. show must set actionCallBack, type and
 * commodityType before initWindow. initWindow uses commodityType to label the quantity row, and
 * type to pick the title, the signed big-unit input and whether the production date picker shows.
 * The picker stores its raw result in the tag of commodity_time, and the save handler reads that
 * tag both to enforce a date for some types and to copy it onto the result. Unit rows whose name
 * is empty are hidden and skipped on save.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.YunXiaoBaoApplication;
import com.cloud.sale.bean.Commodity;
import com.belnovo.ShowChooseTimeDailog;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.KeyBoardUtil;
import com.belnovo.baselib.util.LogUtil;
import com.belnovo.baselib.util.ScreenUtil;

public class EnterwarehouseWindow extends BasePopupWindow {
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.unitName)
    TextView unitName;
    @BindView(R.id.big_unit_count)
    EditText bigUnitCount;
    @BindView(R.id.big_unit_name)
    TextView bigUnitName;
    @BindView(R.id.center_unit_count)
    EditText centerUnitCount;
    @BindView(R.id.center_unit_name)
    TextView centerUnitName;
    @BindView(R.id.little_unit_count)
    EditText littleUnitCount;
    @BindView(R.id.little_unit_name)
    TextView littleUnitName;
    @BindView(R.id.commodity_save)
    TextView commoditySave;
    @BindView(R.id.commodity_time)
    TextView commodity_time;
    @BindView(R.id.commodity_time_title)
    TextView commodity_time_title;
    @BindView(R.id.window_title)
    TextView window_title;

    private Commodity commodity;
    private ActionCallBack actionCallBack;
    /**
     * Type code from the caller. Codes 11 and 34, 12, 13 and 35, 1, 26 and 33, and 23 and 32 hide
     * the date picker, while 9 and 31 require a date on save.
     */
    private int type;
    /**
     * String code "1" to "4" that selects the quantity label; it is also written onto the saved
     * commodity and used for its price.
     */
    private String commodityType;

    public EnterwarehouseWindow(BaseActivity activity, Commodity commodity) {
        super(activity);
        this.commodity = commodity;
    }

    public static void show(BaseActivity activity, Commodity commodity, int type, String commodityType,ActionCallBack actionCallBack) {
        EnterwarehouseWindow window = new EnterwarehouseWindow(activity, commodity);
        window.actionCallBack = actionCallBack;
        window.type = type;
        window.commodityType = commodityType ;
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater
                .from(activity).inflate(R.layout.window_enter_warehouse, null);
        ButterKnife.bind(this, view);

        // A null commodityType, or any value other than "1" to "4", leaves unitName with the
        // layout's text.
        if(commodityType != null){
            switch (commodityType){
                case "1":
                    unitName.setText("正常数量: ");
                    break;
                case "2":
                    unitName.setText("临期数量: ");
                    break;
                case "3":
                    unitName.setText("过期数量: ");
                    break;
                case "4":
                    unitName.setText("其它数量: ");
                    break;
            }
        }


        commodityName.setText(commodity.getName());

        // An empty or null big unit name hides both the big count field and its label, so its
        // count is never read on save.
        if (TextUtils.isEmpty(commodity.getBig_name())) {
            bigUnitCount.setVisibility(View.GONE);
            bigUnitName.setVisibility(View.GONE);
        } else {
            bigUnitName.setText(commodity.getBig_name());
            // Focus and keyboard are requested through postDelayed, so they run after initWindow
            // returns and show has put the popup on screen. The keyboard only opens when a big
            // unit exists.
            bigUnitCount.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bigUnitCount.requestFocus();
                    KeyBoardUtil.openKeybord(bigUnitCount, activity);
                }
            }, 50);
        }
        if (TextUtils.isEmpty(commodity.getCentre_name())) {
            centerUnitCount.setVisibility(View.GONE);
            centerUnitName.setVisibility(View.GONE);
        } else {
            centerUnitName.setText(commodity.getCentre_name());
        }
        if (TextUtils.isEmpty(commodity.getLittle_name())) {
            littleUnitCount.setVisibility(View.GONE);
            littleUnitName.setVisibility(View.GONE);
        } else {
            littleUnitName.setText(commodity.getLittle_name());
        }

        // Only when sell_min converts to true and type is 11 does the big unit field accept a
        // sign, which allows negative entries; the centre and little fields keep their layout
        // input type.
        if (CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.sell_min) && type == 11) {     /*商家设置登记最小单位*/
            bigUnitCount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        // Each branch sets a title and hides the date picker and its label. For any type not
        // listed here, such as 9 or 31, the picker stays visible with the layout's title.
        if (type == 11||type == 34) {     /*调整登记*/
            window_title.setText("请填写修改后的数量");
            commodity_time.setVisibility(View.GONE);
            commodity_time_title.setVisibility(View.GONE);
        } else if (type == 12) {    /*调拨*/
            window_title.setText("请填写调拨数量");
            commodity_time.setVisibility(View.GONE);
            commodity_time_title.setVisibility(View.GONE);
        } else if (type == 13 || type == 35) {  /*报损*/
            window_title.setText("请填写报损数量");
            commodity_time.setVisibility(View.GONE);
            commodity_time_title.setVisibility(View.GONE);
        } else if (type == 1) {//下单要货
            window_title.setText("请填写下单数量");
            commodity_time.setVisibility(View.GONE);
            commodity_time_title.setVisibility(View.GONE);
        } else if (type == 26 || type == 33) {
            window_title.setText("请填写退货数量");
            commodity_time.setVisibility(View.GONE);
            commodity_time_title.setVisibility(View.GONE);
        } else if (type == 23 || type == 32) {
            window_title.setText("请填写要货数量");
            commodity_time.setVisibility(View.GONE);
            commodity_time_title.setVisibility(View.GONE);
        }


        // Width is the screen width minus dip2px(activity, 30).
        window = new PopupWindow(
                view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 30),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        // 设置点击窗口外边窗口消失
        window.setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        window.setFocusable(true);
        window.setBackgroundDrawable(new BitmapDrawable());


        backgroundAlpha(0.7f);
        // 添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                backgroundAlpha(1f);


            }
        });


        window.setAnimationStyle(R.style.AnimWindowCenter);

        return window;
    }

    @OnClick({R.id.commodity_save, R.id.commodity_time, R.id.commodity_cancel})
    public void onViewClicked(View view) {
        // The double-click guard covers cancel, save and the date picker alike.
        if (DoubleClickUtil.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.commodity_cancel:
                getWindow().dismiss();
                break;
            case R.id.commodity_save:


                // For types 9 and 31 the date is mandatory: with no tag set, a toast is shown and
                // the window stays open with nothing reported. For other types the date is
                // optional and only copied when present.
                if (type == 9 || type == 31) {
                    if (commodity_time.getTag() == null) {
                        Toast.makeText(activity, "请选择生产日期", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The result is built on the object returned by createNewCommodity, not on the
                // commodity the window was opened with. At save time that original serves only as
                // an argument to handlePriceByCommodity, together with commodityType.
                Commodity commodity1 = commodity.createNewCommodity();
                commodity1.commodity_type = commodityType;

                commodity1.handlePriceByCommodity(commodityType,commodity);
                LogUtil.info("商品价格: 22222->" + commodityType + ":" + commodity1.getPrice());
                if (commodity_time.getTag() != null) {
                    // The tag holds the raw string from the date dialog, not the formatted text
                    // shown on screen.
                    commodity1.setProduction_time(commodity_time.getTag().toString());
                }
                // Only visible fields are read, so hidden units keep whatever createNewCommodity
                // set. If a setter throws NumberFormatException for the typed text, the trace is
                // printed, that unit stays as it was and saving goes on with the others.
                if (bigUnitCount.getVisibility() == View.VISIBLE) {
                    try {
                        commodity1.setBig_unit(bigUnitCount.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (centerUnitCount.getVisibility() == View.VISIBLE) {
                    try {
                        commodity1.setCentre_unit(centerUnitCount.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                if (littleUnitCount.getVisibility() == View.VISIBLE) {
                    try {
                        commodity1.setLittle_unit(littleUnitCount.getText().toString());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }

                if (actionCallBack != null) {
                    actionCallBack.success(commodity1);
                }
                // The window closes after the callback whether or not one was given, and the
                // dismiss listener restores the alpha.
                window.dismiss();
                break;
            case R.id.commodity_time:
                ShowChooseTimeDailog.DateWightDialog(activity, new ShowChooseTimeDailog.DialogResultStr() {
                    @Override
                    public void result(String str) {
                        // The raw picker string is stored as the tag for the save handler and
                        // shown formatted with DateUtil.sdf_yyyyMMdd.
                        commodity_time.setTag(str);
                        commodity_time.setText(DateUtil.formatDateByFormat(str, DateUtil.sdf_yyyyMMdd));
                    }
                });
                break;
        }
    }
}
