/*
 * Connects ShaixuanActivity's view fields to the widgets in its layout and sends clicks on five of
 * them to one handler. The constructor looks up each view by id under the given root, casts it to
 * the field's declared type and stores it on the target. For the staff, order type, order status,
 * sell type and submit views, it also keeps the view in a field and installs a debouncing listener
 * that calls target.onViewClicked. unbind may run only once: it nulls every bound field on the
 * target and detaches the five listeners.
 */
package com.cloud.sale.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.DropEditText;
import com.belnovo.choosetime.ChooseTimeView;

public class ShaixuanActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, so a second unbind finds null and throws.
     */
    private ShaixuanActivity target;

    /**
     * These hold the five clickable views only so unbind can remove their listeners. The
     * constructor sets each one, so unbind dereferences them without null checks.
     */
    private View view2131231006;
    private View view2131230948;
    private View view2131230838;
    private View view2131231037;
    private View view2131231003;

    public ShaixuanActivity_ViewBinding(ShaixuanActivity target) {
        // Uses the window's decor view as the lookup root, so the views can only be found after
        // the activity's content layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public ShaixuanActivity_ViewBinding(final ShaixuanActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup finds the view by id under source and casts it to the given class.
        // The quoted text names the field in the error raised when the id is absent or the type
        // does not match.
        target.shaixuanCustomerEdit = Utils.findRequiredViewAsType(source, R.id.shaixuan_customer_edit, "field 'shaixuanCustomerEdit'", DropEditText.class);
        target.shaixuanCustomer = Utils.findRequiredViewAsType(source, R.id.shaixuan_customer, "field 'shaixuanCustomer'", LinearLayout.class);
        target.shaixuanFactoryEdit = Utils.findRequiredViewAsType(source, R.id.shaixuan_factory_edit, "field 'shaixuanFactoryEdit'", DropEditText.class);
        target.shaixuanFactory = Utils.findRequiredViewAsType(source, R.id.shaixuan_factory, "field 'shaixuanFactory'", LinearLayout.class);
        target.shaixuanStaffTv = Utils.findRequiredViewAsType(source, R.id.shaixuan_staff_tv, "field 'shaixuanStaffTv'", TextView.class);
        // A clickable view is fetched once as a plain View, cast into the activity's field, and
        // also kept in a view field so unbind can clear the listener on that same instance.
        view = Utils.findRequiredView(source, R.id.shaixuan_staff, "field 'shaixuanStaff' and method 'onViewClicked'");
        target.shaixuanStaff = Utils.castView(view, R.id.shaixuan_staff, "field 'shaixuanStaff'", LinearLayout.class);
        view2131231006 = view;
        // The debouncing listener drops a click that follows another too quickly and passes the
        // clicked view on, so onViewClicked has to tell the five sources apart by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shaixuanOrderTypeTv = Utils.findRequiredViewAsType(source, R.id.shaixuan_order_type_tv, "field 'shaixuanOrderTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shaixuan_order_type, "field 'shaixuanOrderType' and method 'onViewClicked'");
        target.shaixuanOrderType = Utils.castView(view, R.id.shaixuan_order_type, "field 'shaixuanOrderType'", LinearLayout.class);
        view2131230948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shaixuanOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.shaixuan_order_status_tv, "field 'shaixuanOrderStatusTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shaixuan_order_status, "field 'shaixuanOrderStatus' and method 'onViewClicked'");
        target.shaixuanOrderStatus = Utils.castView(view, R.id.shaixuan_order_status, "field 'shaixuanOrderStatus'", LinearLayout.class);
        view2131231037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shaixuanSellTypeTv = Utils.findRequiredViewAsType(source, R.id.shaixuan_sellTypeTv, "field 'shaixuanSellTypeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shaixuan_sellType, "field 'shaixuanSellType' and method 'onViewClicked'");
        target.shaixuanSellType = Utils.castView(view, R.id.shaixuan_sellType, "field 'shaixuanSellType'", LinearLayout.class);
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shaixuanTimeChoosetime = Utils.findRequiredViewAsType(source, R.id.shaixuan_time_choosetime, "field 'shaixuanTimeChoosetime'", ChooseTimeView.class);
        target.shaixuanTime = Utils.findRequiredViewAsType(source, R.id.shaixuan_time, "field 'shaixuanTime'", LinearLayout.class);
        // The submit button shares the same handler as the four selector rows rather than having a
        // method of its own.
        view = Utils.findRequiredView(source, R.id.shaixuan_submit, "field 'shaixuanSubmit' and method 'onViewClicked'");
        target.shaixuanSubmit = Utils.castView(view, R.id.shaixuan_submit, "field 'shaixuanSubmit'", TextView.class);
        view2131230838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining seven fields get no listener, so unbind only nulls them.
        target.timeName = Utils.findRequiredViewAsType(source, R.id.timeName, "field 'timeName'", TextView.class);
        target.shaixuanCustomerEditByname = Utils.findRequiredViewAsType(source, R.id.shaixuan_customer_edit_byname, "field 'shaixuanCustomerEditByname'", EditText.class);
        target.shaixuanCustomerByname = Utils.findRequiredViewAsType(source, R.id.shaixuan_customer_byname, "field 'shaixuanCustomerByname'", LinearLayout.class);
        target.shaixuanTelEdit = Utils.findRequiredViewAsType(source, R.id.shaixuan_tel_edit, "field 'shaixuanTelEdit'", EditText.class);
        target.shaixuanTel = Utils.findRequiredViewAsType(source, R.id.shaixuan_tel, "field 'shaixuanTel'", LinearLayout.class);
        target.shaixuanLinkmanEdit = Utils.findRequiredViewAsType(source, R.id.shaixuan_linkman_edit, "field 'shaixuanLinkmanEdit'", EditText.class);
        target.shaixuanLinkman = Utils.findRequiredViewAsType(source, R.id.shaixuan_linkman, "field 'shaixuanLinkman'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShaixuanActivity target = this.target;
        // Calling unbind a second time throws instead of doing nothing, because the first call
        // leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the guard above rejects any later call, while the local copy is still
        // used below.
        this.target = null;

        // Nulling the target's fields drops the activity's references to the bound views.
        target.shaixuanCustomerEdit = null;
        target.shaixuanCustomer = null;
        target.shaixuanFactoryEdit = null;
        target.shaixuanFactory = null;
        target.shaixuanStaffTv = null;
        target.shaixuanStaff = null;
        target.shaixuanOrderTypeTv = null;
        target.shaixuanOrderType = null;
        target.shaixuanOrderStatusTv = null;
        target.shaixuanOrderStatus = null;
        target.shaixuanSellTypeTv = null;
        target.shaixuanSellType = null;
        target.shaixuanTimeChoosetime = null;
        target.shaixuanTime = null;
        target.shaixuanSubmit = null;
        target.timeName = null;
        target.shaixuanCustomerEditByname = null;
        target.shaixuanCustomerByname = null;
        target.shaixuanTelEdit = null;
        target.shaixuanTel = null;
        target.shaixuanLinkmanEdit = null;
        target.shaixuanLinkman = null;

        // Each listener refers to the target, so detaching them stops a lingering view from
        // calling onViewClicked on an unbound activity. The view fields are then nulled too.
        view2131231006.setOnClickListener(null);
        view2131231006 = null;
        view2131230948.setOnClickListener(null);
        view2131230948 = null;
        view2131231037.setOnClickListener(null);
        view2131231037 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131230838.setOnClickListener(null);
        view2131230838 = null;
    }
}
