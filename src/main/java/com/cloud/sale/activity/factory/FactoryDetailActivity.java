/*
 * Shows one factory's details and permission toggles, and lets the user change those permissions
 * or unbind the factory. initIntent reads the Factory from the BEAN intent extra, and every form
 * row and request below reads that object. inflateFormView fills formViewContent with a read-only
 * details block followed by a block of toggles, each tagged with a request key. save adds the
 * factory id to the map it receives and sends it through updateFactory. Unbinding goes through a
 * confirm dialog, then posts DataRefreshEvent so subscribed lists reload, and closes the screen.
 */
package com.cloud.sale.activity.factory;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.event.DataRefreshEvent;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.CoverUtil;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.baselib.util.ViewUtil;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class FactoryDetailActivity extends BaseFormViewActivity {
    Factory factory;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // The cast expects a Factory under BEAN; without the extra, factory stays null and the
        // form rows and requests below dereference it.
        factory = (Factory) getIntent().getSerializableExtra("BEAN");
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        setTitle("厂商编辑");
        // The 解绑 button sends nothing by itself; it only opens a confirmation dialog.
        addRightButton(ViewUtil.makeRightButton(activity, "解绑", R.mipmap.ic_unbind,
                R.color.white, R.drawable.tv_red_corner20, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is stored in a field so the confirm listener inside it can
                        // dismiss it.
                        dialog = DiaogHelper.showConfirmDialog(activity, "解绑",
                                "请确认厂商订单或者货款已经全部结清,\n解绑后将无法再向厂商下单",
                                "解绑", "取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closes the dialog, then sends the unbind request keyed
                                        // by the factory id under factory.
                                        dialog.dismiss();
                                        Map<String, String> params = new HashMap<>();
                                        params.put("factory", factory.getFactory());
                                        FactoryApiExecute.getInstance().unbindFactory(new ProgressSubscriber<Void>(activity) {
                                            @Override
                                            public void onNext(Void result) {
                                                // On success, the event lets subscribed list screens
                                                // such as FacoryListActivity refresh before this
                                                // screen finishes.
                                                EventBus.getDefault().post(new DataRefreshEvent());
                                                finish();
                                            }
                                        }, params);
                                    }
                                }, null);
                    }
                }));
    }

    @Override
    protected void inflateFormView() {
        FormView formViewDivider = new FormView.FormViewBuilder(activity)
                .title("基本信息")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        // The first divider gets a green hint background and hides its divider line; the second
        // divider below keeps its line.
        formViewDivider.findViewById(R.id.divider_hint_text).setBackgroundResource(R.color.green);
        formViewDivider.findViewById(R.id.divider_hint_divider).setVisibility(View.GONE);
        formViewContent.addView(formViewDivider);


        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("厂商").isShowBottomLine(true)
                .value(factory.getName())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("联系人").isShowBottomLine(true)
                .value(factory.getLinkman())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("联系电话").isShowBottomLine(true)
                .value(factory.getTel())
                .type(FormViewController.FormViewType.text)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("地址").isShowBottomLine(true)
                .value(factory.getAddress())
                .type(FormViewController.FormViewType.text)
                .create());
        // The money value is prefixed with ¥ and a space, so a value of 150 shows as ¥ 150.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("货款").isShowBottomLine(true)
                .value("¥ " + factory.getMoney())
                .type(FormViewController.FormViewType.text)
                .create());


        FormView formViewDivider2 = new FormView.FormViewBuilder(activity)
                .title("厂商权限设置")
                .isShowBottomLine(false)
                .type(FormViewController.FormViewType.divider_hint)
                .create();
        formViewDivider2.findViewById(R.id.divider_hint_text).setBackgroundResource(R.color.green);
        formViewContent.addView(formViewDivider2);
        // Each toggle starts from the factory's int flag converted by CoverUtil.coverInt2Boolean,
        // and is tagged with a request key such as is_warehouse plus that same int.
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("是否允许查看库存")
                .value(CoverUtil.coverInt2Boolean(factory.getIs_warehouse()))
                .type(FormViewController.FormViewType.toggle)
                .field("is_warehouse", factory.getIs_warehouse())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("是否允许查看销售利润")
                .value(CoverUtil.coverInt2Boolean(factory.getIs_profit()))
                .type(FormViewController.FormViewType.toggle)
                .field("is_profit", factory.getIs_profit())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("是否允许查看销售金额")
                .value(CoverUtil.coverInt2Boolean(factory.getIs_price()))
                .type(FormViewController.FormViewType.toggle)
                .field("is_price", factory.getIs_price())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("是否允许查看陈列协议")
                .value(CoverUtil.coverInt2Boolean(factory.getIs_display()))
                .type(FormViewController.FormViewType.toggle)
                .field("is_display", factory.getIs_display())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("是否允许查看进店记录")
                .value(CoverUtil.coverInt2Boolean(factory.getIs_check()))
                .type(FormViewController.FormViewType.toggle)
                .field("is_check", factory.getIs_check())
                .create());
    }

    /**
     * Holds the unbind confirmation dialog so its confirm listener can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected void save(Map<String, String> params) {
        // Adds the factory id under factory to the map handed in, so the update is applied to this
        // factory.
        params.put("factory", factory.getFactory());
        // Only success is handled: a toast confirms it, the screen stays open, and no
        // DataRefreshEvent is posted.
        FactoryApiExecute.getInstance().updateFactory(new ProgressSubscriber(activity) {
            @Override
            public void onNext(Object o) {
                ToastUtils.showSuccessToast("修改成功");
            }
        }, params);
    }
}
