/*
 * Connects the views of a car repair detail layout to fields of CarRepairDetailActivity and sends
 * clicks on its two remind views to the activity's onViewClicked. The constructor looks up every
 * required view under a root view, casts each one to its field type and stores it in the activity.
 * unbind later clears those fields and detaches the listeners. The activity's layout must be set
 * before construction, and unbind may run only once.
 */
package com.cloud.sale.activity.select;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;

public class CarRepairDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CarRepairDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from this same view.
     */
    private View view7f08074b;
    private View view7f080749;

    public CarRepairDetailActivity_ViewBinding(CarRepairDetailActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CarRepairDetailActivity_ViewBinding(final CarRepairDetailActivity target, View source) {
        this.target = target;

        target.warehouseName = Utils.findRequiredViewAsType(source, R.id.warehouse_name, "field 'warehouseName'", TextView.class);
        target.warehouseCheckdate = Utils.findRequiredViewAsType(source, R.id.warehouse_checkdate, "field 'warehouseCheckdate'", TextView.class);
        // Found once and kept in a field because it serves both as the typed field and as the
        // click source. A missing id throws with this message, which names both the field and the
        // method.
        view7f08074b = Utils.findRequiredView(source, R.id.warehouse_checkdate_remind, "field 'warehouseCheckdateRemind' and method 'onViewClicked'");
        target.warehouseCheckdateRemind = Utils.castView(view7f08074b, R.id.warehouse_checkdate_remind, "field 'warehouseCheckdateRemind'", TextView.class);
        // Both remind views call the same onViewClicked, which has to tell them apart by the view
        // passed in.
        view7f08074b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.warehouseBaoxian = Utils.findRequiredViewAsType(source, R.id.warehouse_baoxian, "field 'warehouseBaoxian'", TextView.class);
        view7f080749 = Utils.findRequiredView(source, R.id.warehouse_baoxian_remind, "field 'warehouseBaoxianRemind' and method 'onViewClicked'");
        target.warehouseBaoxianRemind = Utils.castView(view7f080749, R.id.warehouse_baoxian_remind, "field 'warehouseBaoxianRemind'", TextView.class);
        view7f080749.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ChooseTimeView is bound like the text views, with a typed lookup that fails if the id is
        // absent.
        target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
        target.warehouseCount = Utils.findRequiredViewAsType(source, R.id.warehouse_count, "field 'warehouseCount'", TextView.class);
    }

    @Override
    public void unbind() {
        CarRepairDetailActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.warehouseName = null;
        target.warehouseCheckdate = null;
        target.warehouseCheckdateRemind = null;
        target.warehouseBaoxian = null;
        target.warehouseBaoxianRemind = null;
        target.chooseTime = null;
        target.warehouseCount = null;

        // Dropping the listener removes the view's reference back to the unbound activity.
        view7f08074b.setOnClickListener(null);
        view7f08074b = null;
        view7f080749.setOnClickListener(null);
        view7f080749 = null;
    }
}
