/*
 * Shows a centered stocktaking popup for one commodity, where counts are entered in big, centre
 * and little units for up to four stock kinds. By the init methods' comments these are normal,
 * near-expiry, expired and damaged, sent as codes "1" to "4". The static show sets the callback
 * and type before initWindow. initWindow binds the views, wires each switch to show or hide its
 * row of fields, and hides any unit field whose unit name is empty. On save, onViewClicked builds
 * a new Commodity whose checkedList holds one entry per switched-on kind, and hands it to the
 * callback.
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
import com.google.android.flexbox.FlexboxLayout;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.KeyBoardUtil;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.baselib.view.ShSwitchView;

import java.util.ArrayList;

/**
 * 盘点窗口
 */
public class PandianWindow extends BasePopupWindow {
    /*======================================静态===================================*/
    public static void show(BaseActivity activity, Commodity commodity, int type, ActionCallBack actionCallBack) {
        PandianWindow window = new PandianWindow(activity, commodity);
        // type must be assigned before initWindow runs, because initWindow reads it to decide
        // whether the big-unit fields accept signed numbers.
        window.actionCallBack = actionCallBack;
        window.type = type;
        window.initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    /*======================================数据==================================*/
    private ActionCallBack actionCallBack; //提交库存回调
    private Commodity commodity; //商品
    private int type; // 盘库类型

    /**
     * These are the header views: the commodity name plus the save and cancel buttons, whose
     * clicks are routed to onViewClicked.
     */
    @BindView(R.id.commodity_name)
    TextView commodityName;
    @BindView(R.id.commodity_cancel)
    TextView commodityCancel;
    @BindView(R.id.commodity_save)
    TextView commoditySave;
    @BindView(R.id.unitName)
    TextView unitName;

    /**
     * Each of the four groups below follows one pattern: a switch, the FlexboxLayout row it shows
     * or hides, and a count EditText with a name TextView for each of the big, centre and little
     * units.
     */
    @BindView(R.id.switch_normal)
    ShSwitchView switchNormal;
    @BindView(R.id.flex_normal)
    FlexboxLayout flexNormal;
    @BindView(R.id.big_unit_count_normal)
    EditText bigUnitCountNormal;
    @BindView(R.id.big_unit_name_normal)
    TextView bigUnitNameNormal;
    @BindView(R.id.center_unit_count_normal)
    EditText centerUnitCountNormal;
    @BindView(R.id.center_unit_name_normal)
    TextView centerUnitNameNormal;
    @BindView(R.id.little_unit_count_normal)
    EditText littleUnitCountNormal;
    @BindView(R.id.little_unit_name_normal)
    TextView littleUnitNameNormal;

    @BindView(R.id.switch_near)
    ShSwitchView switchNear;
    @BindView(R.id.flex_near)
    FlexboxLayout flexNear;
    @BindView(R.id.big_unit_count_near)
    EditText bigUnitCountNear;
    @BindView(R.id.big_unit_name_near)
    TextView bigUnitNameNear;
    @BindView(R.id.center_unit_count_near)
    EditText centerUnitCountNear;
    @BindView(R.id.center_unit_name_near)
    TextView centerUnitNameNear;
    @BindView(R.id.little_unit_count_near)
    EditText littleUnitCountNear;
    @BindView(R.id.little_unit_name_near)
    TextView littleUnitNameNear;


    @BindView(R.id.switch_past)
    ShSwitchView switchPast;
    @BindView(R.id.flex_past)
    FlexboxLayout flexPast;
    @BindView(R.id.big_unit_count_past)
    EditText bigUnitCountPast;
    @BindView(R.id.big_unit_name_past)
    TextView bigUnitNamePast;
    @BindView(R.id.center_unit_count_past)
    EditText centerUnitCountPast;
    @BindView(R.id.center_unit_name_past)
    TextView centerUnitNamePast;
    @BindView(R.id.little_unit_count_past)
    EditText littleUnitCountPast;
    @BindView(R.id.little_unit_name_past)
    TextView littleUnitNamePast;


    @BindView(R.id.switch_break)
    ShSwitchView switchBreak;
    @BindView(R.id.flex_break)
    FlexboxLayout flexBreak;
    @BindView(R.id.big_unit_count_break)
    EditText bigUnitCountBreak;
    @BindView(R.id.big_unit_name_break)
    TextView bigUnitNameBreak;
    @BindView(R.id.center_unit_count_break)
    EditText centerUnitCountBreak;
    @BindView(R.id.center_unit_name_break)
    TextView centerUnitNameBreak;
    @BindView(R.id.little_unit_count_break)
    EditText littleUnitCountBreak;
    @BindView(R.id.little_unit_name_break)
    TextView littleUnitNameBreak;


    /*================================对外方法================================*/

    public PandianWindow(BaseActivity activity, Commodity commodity) {
        super(activity);
        this.commodity = commodity;
    }

    /**
     * 初始化窗口
     */
    @Override
    protected PopupWindow initWindow() {
        View view = LayoutInflater.from(activity).inflate(R.layout.window_pandian, null);
        // Binding must come first, because every @BindView field is null until this call,
        // including priceName and priceValue declared further down.
        ButterKnife.bind(this, view);
        commodityName.setText(commodity.getName());
        // Only the normal kind starts switched on, and its row keeps the layout's visibility. The
        // other three rows are hidden below to match their off switches.
        switchNormal.setOn(true);
        switchNormal.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                flexNormal.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });
        switchNear.setOn(false);
        switchNear.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                flexNear.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });
        // The row is hidden directly here so it matches the off switch from the start, without
        // relying on the listener.
        flexNear.setVisibility(View.GONE);

        switchPast.setOn(false);
        switchPast.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                flexPast.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });
        flexPast.setVisibility(View.GONE);

        switchBreak.setOn(false);
        switchBreak.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean on) {
                flexBreak.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });
        flexBreak.setVisibility(View.GONE);
        // The label follows the application-wide isBigPrice flag, while the value shown is the
        // commodity's price string in both cases.
        if (YunXiaoBaoApplication.isBigPrice()) {
            priceName.setText("大单位售价");
        } else {
            priceName.setText("小单位售价");
        }
        priceValue.setText(commodity.getPrice());

        // These calls fill each row's unit labels and hide units that have no name. initNormal
        // also schedules keyboard focus on the normal big-unit field.
        initNormal();
        initNear();
        initPast();
        initBreak();
        // The normal and near-expiry big-unit fields accept signed input, so a minus sign can be
        // typed, only when sell_min converts to true and type is 11. Every other field keeps the
        // input type set in the layout.
        if (CoverUtil.coverInt2Boolean(YunXiaoBaoApplication.sell_min) && type == 11) {
            bigUnitCountNormal.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            bigUnitCountNear.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }

        // The width is the screen width minus 30dp in pixels, so 1080 - 90 = 990px at density 3.
        // The true flag makes the window focusable so its EditTexts can take typing.
        window = new PopupWindow(view, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 30), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        window.setBackgroundDrawable(new BitmapDrawable());
        // Dims the activity behind the popup, and the dismiss listener restores full opacity
        // however the window closes.
        backgroundAlpha(0.7f);
        //添加pop窗口关闭事件
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);

        return window;
    }

    /**
     * 初始化坏货
     */
    private void initBreak() {
        // A unit whose name is null or empty has both its count field and its label hidden.
        // onViewClicked reads only visible fields, so that unit is never set on the result.
        if (TextUtils.isEmpty(commodity.getBig_name())) {
            bigUnitCountBreak.setVisibility(View.GONE);
            bigUnitNameBreak.setVisibility(View.GONE);
        } else {
            bigUnitNameBreak.setText(commodity.getBig_name());
        }
        if (TextUtils.isEmpty(commodity.getCentre_name())) {
            centerUnitCountBreak.setVisibility(View.GONE);
            centerUnitNameBreak.setVisibility(View.GONE);
        } else {
            centerUnitNameBreak.setText(commodity.getCentre_name());
        }
        if (TextUtils.isEmpty(commodity.getLittle_name())) {
            littleUnitCountBreak.setVisibility(View.GONE);
            littleUnitNameBreak.setVisibility(View.GONE);
        } else {
            littleUnitNameBreak.setText(commodity.getLittle_name());
        }
    }

    /**
     * 初始化过期
     */
    private void initPast() {
        if (TextUtils.isEmpty(commodity.getBig_name())) {
            bigUnitCountPast.setVisibility(View.GONE);
            bigUnitNamePast.setVisibility(View.GONE);
        } else {
            bigUnitNamePast.setText(commodity.getBig_name());
        }
        if (TextUtils.isEmpty(commodity.getCentre_name())) {
            centerUnitCountPast.setVisibility(View.GONE);
            centerUnitNamePast.setVisibility(View.GONE);
        } else {
            centerUnitNamePast.setText(commodity.getCentre_name());
        }
        if (TextUtils.isEmpty(commodity.getLittle_name())) {
            littleUnitCountPast.setVisibility(View.GONE);
            littleUnitNamePast.setVisibility(View.GONE);
        } else {
            littleUnitNamePast.setText(commodity.getLittle_name());
        }
    }

    /**
     * 初始化临期
     */
    private void initNear() {
        if (TextUtils.isEmpty(commodity.getBig_name())) {
            bigUnitCountNear.setVisibility(View.GONE);
            bigUnitNameNear.setVisibility(View.GONE);
        } else {
            bigUnitNameNear.setText(commodity.getBig_name());
        }
        if (TextUtils.isEmpty(commodity.getCentre_name())) {
            centerUnitCountNear.setVisibility(View.GONE);
            centerUnitNameNear.setVisibility(View.GONE);
        } else {
            centerUnitNameNear.setText(commodity.getCentre_name());
        }
        if (TextUtils.isEmpty(commodity.getLittle_name())) {
            littleUnitCountNear.setVisibility(View.GONE);
            littleUnitNameNear.setVisibility(View.GONE);
        } else {
            littleUnitNameNear.setText(commodity.getLittle_name());
        }
    }


    /**
     * 初始化普通
     */
    private void initNormal() {
        if (TextUtils.isEmpty(commodity.getBig_name())) {
            bigUnitCountNormal.setVisibility(View.GONE);
            bigUnitNameNormal.setVisibility(View.GONE);
        } else {
            bigUnitNameNormal.setText(commodity.getBig_name());
            // Focus and the keyboard are requested 50ms later through the field's message queue,
            // which gives the popup time to appear. Only the normal big-unit field gets this, and
            // only when the commodity has a big unit name.
            bigUnitCountNormal.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bigUnitCountNormal.requestFocus();
                    KeyBoardUtil.openKeybord(bigUnitCountNormal, activity);
                }
            }, 50);

        }
        if (TextUtils.isEmpty(commodity.getCentre_name())) {
            centerUnitCountNormal.setVisibility(View.GONE);
            centerUnitNameNormal.setVisibility(View.GONE);
        } else {
            centerUnitNameNormal.setText(commodity.getCentre_name());
        }
        if (TextUtils.isEmpty(commodity.getLittle_name())) {
            littleUnitCountNormal.setVisibility(View.GONE);
            littleUnitNameNormal.setVisibility(View.GONE);
        } else {
            littleUnitNameNormal.setText(commodity.getLittle_name());
        }
    }

    /**
     * 价格
     */
    @BindView(R.id.priceName)
    TextView priceName;
    @BindView(R.id.priceValue)
    TextView priceValue;

    /**
     * 按钮事件
     */
    @OnClick({R.id.commodity_save, R.id.commodity_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commodity_save:
                // Saving with every switch off shows a toast and returns, so the window stays open
                // and nothing is sent.
                if (!switchNormal.isOn() && !switchNear.isOn() && !switchPast.isOn() && !switchBreak.isOn()) {
                    Toast.makeText(activity, "请至少选择一种类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // commodity0 is the object sent to the callback. Its checkedList gets one child
                // per switched-on kind, always in the order normal, near-expiry, expired, damaged.
                // For example, with normal and damaged on, the list holds two children with
                // commodity_type "1" then "4".
                Commodity commodity0 = commodity.createNewCommodity();
                commodity0.checkedList = new ArrayList<Commodity>();
                if (switchNormal.isOn()) {
                    // handleUintByCommodity is called on the parent with the kind code before each
                    // child is created from that parent. Each child is therefore made from the
                    // parent as it stands after that call.
                    commodity0.handleUintByCommodity("1", true);
                    Commodity commodity1 = commodity0.createNewCommodity();
                    commodity1.commodity_type = "1";
                    // Only visible fields are read, so a hidden unit keeps whatever value
                    // createNewCommodity gave the child. Text is passed exactly as typed, empty
                    // strings included, with no numeric check here.
                    if (bigUnitCountNormal.getVisibility() == View.VISIBLE) {
                        commodity1.setBig_unit(bigUnitCountNormal.getText().toString());
                    }
                    if (centerUnitCountNormal.getVisibility() == View.VISIBLE) {
                        commodity1.setCentre_unit(centerUnitCountNormal.getText().toString());
                    }
                    if (littleUnitCountNormal.getVisibility() == View.VISIBLE) {
                        commodity1.setLittle_unit(littleUnitCountNormal.getText().toString());
                    }
                    commodity0.checkedList.add(commodity1);
                }
                if (switchNear.isOn()) {
                    // These are the same steps as the normal branch, using kind code "2" and the
                    // near-expiry fields.
                    commodity0.handleUintByCommodity("2", true);
                    Commodity commodity1 = commodity0.createNewCommodity();
                    commodity1.commodity_type = "2";
                    if (bigUnitCountNear.getVisibility() == View.VISIBLE) {
                        commodity1.setBig_unit(bigUnitCountNear.getText().toString());
                    }
                    if (centerUnitCountNear.getVisibility() == View.VISIBLE) {
                        commodity1.setCentre_unit(centerUnitCountNear.getText().toString());
                    }
                    if (littleUnitCountNear.getVisibility() == View.VISIBLE) {
                        commodity1.setLittle_unit(littleUnitCountNear.getText().toString());
                    }
                    commodity0.checkedList.add(commodity1);
                }
                if (switchPast.isOn()) {
                    // These are the same steps, using kind code "3" and the expired fields.
                    commodity0.handleUintByCommodity("3", true);
                    Commodity commodity1 = commodity0.createNewCommodity();
                    commodity1.commodity_type = "3";
                    if (bigUnitCountPast.getVisibility() == View.VISIBLE) {
                        commodity1.setBig_unit(bigUnitCountPast.getText().toString());
                    }
                    if (centerUnitCountPast.getVisibility() == View.VISIBLE) {
                        commodity1.setCentre_unit(centerUnitCountPast.getText().toString());
                    }
                    if (littleUnitCountPast.getVisibility() == View.VISIBLE) {
                        commodity1.setLittle_unit(littleUnitCountPast.getText().toString());
                    }
                    commodity0.checkedList.add(commodity1);
                }
                if (switchBreak.isOn()) {
                    // These are the same steps, using kind code "4" and the damaged fields.
                    commodity0.handleUintByCommodity("4", true);
                    Commodity commodity1 = commodity0.createNewCommodity();
                    commodity1.commodity_type = "4";
                    if (bigUnitCountBreak.getVisibility() == View.VISIBLE) {
                        commodity1.setBig_unit(bigUnitCountBreak.getText().toString());
                    }
                    if (centerUnitCountBreak.getVisibility() == View.VISIBLE) {
                        commodity1.setCentre_unit(centerUnitCountBreak.getText().toString());
                    }
                    if (littleUnitCountBreak.getVisibility() == View.VISIBLE) {
                        commodity1.setLittle_unit(littleUnitCountBreak.getText().toString());
                    }
                    commodity0.checkedList.add(commodity1);
                }
                // The callback may be null. In that case the window still closes and the built
                // result goes nowhere.
                if (actionCallBack != null) {
                    actionCallBack.success(commodity0);
                }
                // Dismissal comes after the callback, so the background alpha is restored only
                // after the caller has received the result.
                window.dismiss();
                break;
            case R.id.commodity_cancel:
                // Cancel closes the window without calling the callback.
                getWindow().dismiss();
                break;
        }
    }


}
