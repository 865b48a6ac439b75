/*
 * Lists, adds and deletes the flavours of one commodity, redrawing the whole list from the server
 * whenever a DataRefreshEvent arrives. getList fetches by the commodity's value and rebuilds
 * listLL with one row per flavour. A row's delete button asks for confirmation, calls delKouWei
 * and then posts DataRefreshEvent, which onEvent turns into another getList. The add window opened
 * from the toolbar is kept in kouWeiWindow, so a barcode result delivered to onActivityResult can
 * be written into it.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cloud.sale.R;
import com.cloud.sale.api.commodity.CommodityApiExecute;
import com.cloud.sale.bean.Commodity;
import com.cloud.sale.bean.CommodityKouWei;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.window.AddAndEditKouWeiWindow;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.belnovo.baselib.base.BaseSubActivity;
import com.belnovo.baselib.base.PageList;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The flavours (口味) of one commodity, passed under "BEAN": one row each with name and code, "新增"
 * opens AddAndEditKouWeiWindow, a row's "删除" removes that flavour. "完成" closes the page.
 */
public class AddAndEditKouweiActivity extends BaseSubActivity {

    @BindView(R.id.listLL)
    LinearLayout listLL;
    @BindView(R.id.finish)
    TextView finish;

    /**
     * Required: initIntent refuses the page when "BEAN" holds no commodity, so the rest of the
     * class uses it without null checks.
     */
    Commodity commodity;
    /**
     * The open add window, kept so a scanned code can be handed to it.
     */
    private AddAndEditKouWeiWindow kouWeiWindow;
    /**
     * Only the latest confirm dialog is held; its confirm listener reads this field to dismiss it.
     */
    private Dialog dialog;

    @Override
    protected boolean initIntent(Bundle bundle) {
        commodity = (Commodity) bundle.getSerializable("BEAN");
        if (commodity == null) return false;
        return super.initIntent(bundle);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("口味设置");
        TextView rightTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
        rightTextView.setText("新增");
        rightTextView.setTextColor(getResources().getColor(R.color.white));
        rightTextView.setBackgroundResource(R.drawable.tv_green_corner5);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second quick tap is ignored, so two windows are not opened at once.
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Replaces any earlier reference, so only the most recently shown window receives
                // scanned codes.
                kouWeiWindow = AddAndEditKouWeiWindow.show(activity, commodity);
            }
        });
        addRightButton(rightTextView);
        // First load; every later load comes through onEvent.
        getList();
    }

    private void getList() {
        Map<String, String> map = new HashMap<>();
        // The flavour list is keyed by the commodity's value, turned into a string.
        map.put("commodity", commodity.getValue().toString());
        CommodityApiExecute.getInstance().getKouWeiList(new NoProgressSubscriber<PageList<CommodityKouWei>>() {
            @Override
            public void onNext(PageList<CommodityKouWei> pageList) {
                // Clears before checking the reply, so a null page leaves the list empty rather
                // than showing stale rows.
                listLL.removeAllViews();
                if (pageList == null || pageList.getInfo() == null) {
                    return;
                }
                for (CommodityKouWei kouWei : pageList.getInfo()) {
                    addKouWeiView(kouWei);
                }
            }
        }, map);
    }

    private void addKouWeiView(final CommodityKouWei kouWei) {
        // Each row is inflated without a parent and appended to listLL; item_tv3's three text
        // views hold name, code and the delete action.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_tv3, null);
        ((TextView) view.findViewById(R.id.tv3_1)).setText(kouWei.getName());
        ((TextView) view.findViewById(R.id.tv3_2)).setText(kouWei.getCode());
        TextView delete = view.findViewById(R.id.tv3_3);
        delete.setText("删除");
        delete.setTextColor(getResources().getColor(R.color.red));
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isDoubleClick()) {
                    return;
                }
                // Kept in the field because the confirm listener is created before the dialog
                // exists and must dismiss it.
                dialog = DiaogHelper.showConfirmDialog(activity,
                        "温馨提示", "是否删除口味" + kouWei.getName() + "?", "确定", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Map<String, String> map = new HashMap<>();
                                // Deletes by the flavour's own id; the row stays on screen until
                                // the refresh reloads the list.
                                map.put("id", kouWei.getId());
                                CommodityApiExecute.getInstance().delKouWei(new NoProgressSubscriber() {
                                    @Override
                                    public void onNext(Object o) {
                                        // Reloads this list and any other screen showing the
                                        // commodity.
                                        EventBus.getDefault().post(new DataRefreshEvent());
                                    }
                                }, map);
                            }
                        }, null);
            }
        });
        // Rows appear in the order the server returned them.
        listLL.addView(view);
    }

    /**
     * Posted by the add window after a flavour is saved, and by delete here.
     */
    @Subscribe
    public void onEvent(DataRefreshEvent event) {
        // A full reload rather than a local edit keeps the list equal to the server's after each
        // add or delete.
        getList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add window's scan button returns here; the code goes into the window.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // Skipped when the result is not from the scanner, the scan returned no contents, or no
        // add window was opened on this page.
        if (result != null && kouWeiWindow != null && result.getContents() != null) {
            kouWeiWindow.setCode(result.getContents());
        }
    }

    @OnClick(R.id.finish)
    public void onViewClicked() {
        // Nothing is saved here; each flavour is already stored when it is added or deleted.
        finish();
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_kouwei_edit;
    }
}
