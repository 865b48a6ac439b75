/*
 * Builds a form for a visit path, with a required name and one checkbox per customer, and sends it
 * to add, update or delete calls. initPageView splits the path's saved merchant_ids into
 * pathMerchantIds, adds a delete button in edit mode, then loads every customer. Only when that
 * list arrives does inflateFormView draw the form, ticking each customer whose id is in the set.
 * save joins the ticked ids and chooses add or update by whether baiFangPath is null; each
 * successful change posts DataRefreshEvent and closes the page.
 */
package com.cloud.sale.activity.set;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cloud.sale.BaseFormViewActivity;
import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.BaiFangPath;
import com.cloud.sale.bean.Customer;
import com.cloud.sale.event.DataRefreshEvent;
import com.cloud.sale.presenter.GlobalDataPresenter;
import com.belnovo.baselib.action.ActionCallBack;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DiaogHelper;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;
import com.belnovo.customview.formview.FormView;
import com.belnovo.customview.formview.FormViewController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds or edits a visit path: its name and the customers on it, one tick per customer, sent as the
 * comma-separated "merchant_ids". A null "BEAN" is add mode; edit mode gets the path's detail,
 * ticks its customers and offers delete.
 */
public class BaiFangPathAddAndEditActivity extends BaseFormViewActivity {

    /**
     * Null in add mode; in edit mode it supplies the name, the id and the saved customer ids.
     */
    BaiFangPath baiFangPath;
    /**
     * All customers, null until loaded, and the ids of those on the path.
     */
    ArrayList<Customer> customers;
    Set<String> pathMerchantIds;
    /**
     * The checkbox rows from the last draw, each tagged with its Customer under R.id.tag_obj; save
     * reads the ticks from here.
     */
    ArrayList<FormView> customerViews = new ArrayList<>();
    /**
     * The delete confirmation, held so its confirm button can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected boolean initIntent(Bundle bundle) {
        baiFangPath = (BaiFangPath) bundle.getSerializable("BEAN");
        return super.initIntent(bundle);
    }

    @Override
    protected void inflateFormView() {
        // Nothing is drawn until the customer list arrives; its success callback calls this again
        // to draw the form.
        if (customers == null) {
            return;
        }
        formViewContent.removeAllViews();
        // Cleared along with the views, so a redraw leaves no stale rows for save to read.
        customerViews.clear();
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("路线名称")
                .isRequire(true)
                .type(FormViewController.FormViewType.editText)
                .value(baiFangPath != null ? baiFangPath.getName() : null)
                .placeHolder("请输入路线名称")
                .field("name", baiFangPath != null ? baiFangPath.getName() : null)
                .create());
        formViewContent.addView(new FormView.FormViewBuilder(activity)
                .title("选择拜访客户")
                .type(FormViewController.FormViewType.divider_hint)
                .create());
        for (Customer customer : customers) {
            // A customer starts ticked when its value as text equals an id from merchant_ids, e.g.
            // value 12 is ticked only if "12" was in the list.
            FormView customerView = new FormView.FormViewBuilder(activity)
                    .title(customer.getName())
                    .type(FormViewController.FormViewType.checkbox)
                    .value(pathMerchantIds.contains(customer.getValue().toString()))
                    .create();
            // The tag is how save gets from a ticked row back to its customer's id.
            customerView.setTag(R.id.tag_obj, customer);
            customerViews.add(customerView);
            formViewContent.addView(customerView);
        }
    }

    @Override
    protected void save(Map<String, String> map) {
        // The ticked customers go as one comma-separated id list, in list order.
        StringBuilder merchantIds = new StringBuilder();
        for (FormView customerView : customerViews) {
            if (customerView.checked) {
                // A comma goes before every id but the first, so ticks on customers 3 and 7 give
                // "3,7".
                if (merchantIds.length() > 0) {
                    merchantIds.append(",");
                }
                merchantIds.append(((Customer) customerView.getTag(R.id.tag_obj)).getValue().toString());
            }
        }
        // At least one customer is required; nothing is sent otherwise.
        if (merchantIds.length() == 0) {
            ToastUtils.showErrorToast("请选择拜访客户");
            return;
        }
        map.put("merchant_ids", merchantIds.toString());
        // A null path means add mode, so it is created; otherwise the existing path is updated.
        if (baiFangPath == null) {
            CompanyApiExecute.getInstance().addBaiFangPath(new NoProgressSubscriber(formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("添加成功");
                }
            }, map);
        } else {
            // The update also needs the path id, added to the map that already holds the form's
            // fields and merchant_ids.
            map.put("id", baiFangPath.getId());
            CompanyApiExecute.getInstance().updateBaiFangPath(new NoProgressSubscriber(formViewSave) {
                @Override
                public void onNext(Object o) {
                    EventBus.getDefault().post(new DataRefreshEvent());
                    toastAndFinifh("修改成功");
                }
            }, map);
        }
    }

    @Override
    protected void initPageView() {
        super.initPageView();
        // The path detail carries its customers as the id list this screen saved.
        pathMerchantIds = new HashSet<>();
        // An empty or missing list leaves the set empty, so no customer starts ticked; "1,5"
        // becomes {"1", "5"}.
        if (baiFangPath != null && !TextUtils.isEmpty(baiFangPath.getMerchant_ids())) {
            pathMerchantIds.addAll(Arrays.asList(baiFangPath.getMerchant_ids().split(",")));
        }
        if (baiFangPath == null) {
            setTitle("新增路线");
        } else {
            setTitle("编辑路线");
            // Only edit mode gets a delete button, because a new path has nothing to delete.
            TextView rightTextView = (TextView) LayoutInflater.from(activity).inflate(R.layout.toolbar_rightbtextview, null);
            rightTextView.setText("删除");
            rightTextView.setTextColor(getResources().getColor(R.color.white));
            rightTextView.setBackgroundResource(R.drawable.tv_red_corner5);
            rightTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isDoubleClick()) {
                        return;
                    }
                    dialog = DiaogHelper.showConfirmDialog(activity,
                            "温馨提示", "是否删除该路线?", "确定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Map<String, String> map = new HashMap<>();
                                    // Deletes by path id; other screens are told to reload before
                                    // this one closes.
                                    map.put("id", baiFangPath.getId());
                                    CompanyApiExecute.getInstance().deleteBaiFangPath(new NoProgressSubscriber() {
                                        @Override
                                        public void onNext(Object o) {
                                            EventBus.getDefault().post(new DataRefreshEvent());
                                            toastAndFinifh("删除成功");
                                        }
                                    }, map);
                                }
                            }, null);
                }
            });
            addRightButton(rightTextView);
        }

        GlobalDataPresenter.getInstance().getMerchantList(null, new ActionCallBack<ArrayList<Customer>>() {
            @Override
            public void success(ArrayList<Customer> data) {
                // A null list is treated as empty, so the form still draws with only the name and
                // hint rows.
                customers = data != null ? data : new ArrayList<Customer>();
                inflateFormView();
            }

            @Override
            public void fail() {
            }
        });
    }
}
