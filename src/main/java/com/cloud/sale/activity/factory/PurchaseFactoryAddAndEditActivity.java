/*
 * Shows a four-field form for a purchase factory and saves it either as a new record or as an edit
 * of the record passed in. initIntent reads an optional Factory stored under "BEAN". A null
 * factory means add mode, which sets the title, leaves the starting values empty and picks the add
 * API call in save. After a successful call, both paths finish the screen and post
 * DataRefreshEvent so listening lists reload. The edit path also posts FactoryUpdateSuccessEvent,
 * carrying a Factory rebuilt from the submitted form values.
 */
package com.cloud.sale.activity.factory;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.api.factory.FactoryApiExecute;
import com.cloud.sale.bean.Factory;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.event.FactoryUpdateSuccessEvent;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PurchaseFactoryAddAndEditActivity extends BaseFormViewActivity {

    Factory factory;

    @Override
    protected boolean initIntent(Bundle savedInstanceState) {
        // getSerializable returns null when there is no "BEAN" entry, and that null selects add
        // mode in every method below.
        factory = (Factory) savedInstanceState.getSerializable("BEAN");
        return super.initIntent(savedInstanceState);
    }

    @Override
    protected void inflateFormView() {
        // Each field key (name, linkman, tel, address) becomes a key of the map passed to save.
        // The first three fields are marked required and address is not. In edit mode the current
        // values fill both the shown value and the field.
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("厂商名称").isRequire(true).isShowBottomLine(true)
                .value(factory == null ? null : factory.getName())
                .type(FormViewController.FormViewType.editText)
                .field("name", factory == null ? null : factory.getName())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("联系人").isRequire(true)
                .value(factory == null ? null : factory.getLinkman())
                .type(FormViewController.FormViewType.editText)
                .field("linkman", factory == null ? null : factory.getLinkman())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("联系电话").isRequire(true)
                .value(factory == null ? null : factory.getTel())
                .type(FormViewController.FormViewType.editText)
                .field("tel", factory == null ? null : factory.getTel())
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity).title("地址")
                .value(factory == null ? null : factory.getAddress())
                .type(FormViewController.FormViewType.editText)
                .field("address", factory == null ? null : factory.getAddress())
                .create());
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        if (factory == null) {
            setTitle("新增");
        } else {
            setTitle("编辑");
        }
    }

    @Override
    protected void save(Map<String, String> map) {
        if (factory != null) {
            // Edit mode sends the record's value as "id" so the request targets that existing
            // record. Add mode sends no id.
            map.put("id", factory.getValue().toString());
            FactoryApiExecute.getInstance().updatePurchaseFactory(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    toastAndFinifh("更新成功");
                    // The updated factory is rebuilt locally from the form map instead of being
                    // fetched again. The id and money are copied from the old object because the
                    // form does not carry them; for example, after a rename, listeners get the new
                    // name with the unchanged money.
                    final Factory newFactory = new Factory();
                    newFactory.setId(factory.getId());
                    newFactory.setName(map.get("name"));
                    newFactory.setLinkman(map.get("linkman"));
                    newFactory.setTel(map.get("tel"));
                    newFactory.setAddress(map.get("address"));
                    newFactory.setMoney(factory.getMoney());
                    EventBus.getDefault().post(new DataRefreshEvent());
                    EventBus.getDefault().post(new FactoryUpdateSuccessEvent(newFactory));
                }
            }, map);
        } else {
            // Add mode sends the form map unchanged, so only the four form keys are submitted.
            FactoryApiExecute.getInstance().addPurchaseFactory(new NoProgressSubscriber() {
                @Override
                public void onNext(Object o) {
                    toastAndFinifh("添加成功");
                    EventBus.getDefault().post(new DataRefreshEvent());
                }
            }, map);
        }
    }
}
