/*
 * Shows a centered popup that either creates a price for a chosen merchant on one commodity or
 * edits an existing price record, depending on whether a SpecialPrice was passed in. In create
 * mode the DropEditText delivers candidate entries through its callback into a RecyclerView list.
 * Tapping an entry stores it in chooseResult, fills the text field and hides the list. Saving
 * validates the inputs, builds a string map and calls insertSpecialPrice or updateSpecialPrice; on
 * success it posts a DataRefreshEvent and dismisses. initWindow must run before any click, because
 * it binds the views and creates the window that the save callbacks dismiss.
 */
package com.cloud.sale.window;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.adapter.DropEditTextAdapter;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.SpecialPrice;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.view.DropEditText;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BasePopupWindow;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.ScreenUtil;
import com.belnovo.customview.picker.WheelPickerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SpecialPriceWindow extends BasePopupWindow {

    @BindView(R.id.special_price_title)
    TextView specialPriceTitle;
    @BindView(R.id.special_price_name_title)
    TextView special_price_name_title;
    @BindView(R.id.special_price_name)
    DropEditText specialPriceName;
    @BindView(R.id.special_price_money)
    EditText specialPriceMoney;
    @BindView(R.id.special_price_save)
    TextView specialPriceSave;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Null selects create mode; non-null selects edit mode, whose id is sent with the update
     * request.
     */
    private SpecialPrice specialPrice;

    /**
     * Only created in create mode; the drop-down callback that uses it is registered only in that
     * same branch, so edit mode never reaches it.
     */
    private DropEditTextAdapter adapter;

    /**
     * Entry last tapped in the list; it stays null until a tap, and create refuses to save while
     * it is null, so typed text alone is not enough.
     */
    private WheelPickerBean chooseResult;
    private final Commodity commodity;

    public SpecialPriceWindow(BaseActivity activity, SpecialPrice specialPrice, Commodity commodity) {
        super(activity);
        this.specialPrice = specialPrice;
        this.commodity = commodity;
    }

    public static void show(BaseActivity activity, SpecialPrice specialPrice, Commodity commodity) {
        // initWindow builds and returns the PopupWindow, which is then centered over the activity
        // root with zero offsets.
        new SpecialPriceWindow(activity, specialPrice, commodity).initWindow().showAtLocation(activity.getRootView(activity), Gravity.CENTER, 0, 0);
    }

    @Override
    protected PopupWindow initWindow() {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.window_special_price, null);
        ButterKnife.bind(this, contentView);
        specialPriceTitle.setText(specialPrice == null ? "新增" : "编辑");
        // Edit mode hides the name label and picker, leaving only the amount editable; the list
        // gets no adapter in this mode.
        if (specialPrice != null) {
            specialPriceTitle.setText("编辑");
            special_price_name_title.setVisibility(View.GONE);
            specialPriceName.setVisibility(View.GONE);
        } else {
            // The list stays hidden until the drop-down callback delivers results.
            recyclerView.setVisibility(View.GONE);
            specialPriceTitle.setText("新增");
            specialPriceName.setDateType(1);
            specialPriceName.setShowType(1);
            specialPriceName.setCallBack(new ActionCallBack<ArrayList<WheelPickerBean>>() {
                @Override
                public void success(ArrayList<WheelPickerBean> result) {
                    // Each delivery replaces the list contents and shows the list again, even
                    // after an earlier pick hid it.
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setList(result);
                }

                @Override
                public void fail() {

                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            // Starts with an empty list so the RecyclerView has an adapter before any results
            // arrive.
            adapter = new DropEditTextAdapter(activity, new ArrayList<WheelPickerBean>(), R.layout.item_choose_customer_inwindow);
            adapter.setOnItemClickListener(new BaseRecyeViewAdapter.OnItemClickListener<WheelPickerBean>() {
                @Override
                public void onItemClick(View view, WheelPickerBean data) {
                    chooseResult = data;
                    // The chosen entry is handed to the picker view as well as shown as text, and
                    // the cursor moves to the end; a five-character name puts the selection at
                    // index 5.
                    specialPriceName.setChooseResult(chooseResult);
                    specialPriceName.setText(chooseResult.getShowName());
                    specialPriceName.setSelection(chooseResult.getShowName().length());
                    recyclerView.setVisibility(View.GONE);
                }
            });
            recyclerView.setAdapter(adapter);
        }
        // Width is the screen width minus 100dp converted by dip2px; if that gives 300px on a
        // 1080px screen, the popup is 780px wide. Height wraps content, and the true flag makes it
        // focusable so the amount field can take input.
        window = new PopupWindow(contentView, ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 100), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // A background drawable is set alongside outside-touchable so that a tap outside the popup
        // can dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        // backgroundAlpha gets 0.7 while the popup shows and 1 in the dismiss listener, so every
        // way of closing reverses the change.
        backgroundAlpha(0.7f);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        window.setAnimationStyle(R.style.AnimWindowCenter);
        return window;
    }

    @OnClick(R.id.special_price_save)
    public void onViewClicked() {
        // Create needs both a tapped list entry and a non-empty amount; the first check that fails
        // shows a toast and returns without sending a request.
        if (specialPrice == null) {
            if (chooseResult == null) {
                Toast.makeText(activity, "客户名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            } else if (TextUtils.isEmpty(specialPriceMoney.getText())) {
                Toast.makeText(activity, "金额不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Request keys are commodity, merchant_id and price; the amount is sent as typed text,
            // with no numeric parsing here.
            map.put("commodity", commodity.getValue().toString());
            map.put("merchant_id", chooseResult.getValue().toString());
            map.put("price", specialPriceMoney.getText().toString());
            CommodityApiExecute.getInstance().insertSpecialPrice(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    // Dismissal is tied to onNext; nothing in this method closes the window when a
                    // request fails.
                    EventBus.getDefault().post(new DataRefreshEvent());
                    window.dismiss();
                }
            }, map);
        } else {
            // Edit checks only the amount; the request carries the record id and the new price.
            if (TextUtils.isEmpty(specialPriceMoney.getText())) {
                Toast.makeText(activity, "金额不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("price", specialPriceMoney.getText().toString());
            map.put("id", specialPrice.getId());
            CommodityApiExecute.getInstance().updateSpecialPrice(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    window.dismiss();
                }
            }, map);
        }
    }
}
