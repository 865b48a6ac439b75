/*
 * Assigns the queryTime, chooseTime, customerCategary and customerNameEditText fields of a
 * CustomerCountActivity from views found by id under a source view, which defaults to the window's
 * decor view. It routes clicks on customer_categary to onViewClicked through a
 * DebouncingOnClickListener. That view is kept in customerCategaryView so unbind can detach its
 * listener after nulling the four fields. A second unbind throws.
 */
package com.cloud.sale.activity.count;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

public class CustomerCountActivity_ViewBinding implements Unbinder {
    private CustomerCountActivity target;

    /**
     * Held only so unbind can remove the click listener it set.
     */
    private View customerCategaryView;

    public CustomerCountActivity_ViewBinding(CustomerCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CustomerCountActivity_ViewBinding(final CustomerCountActivity target, View source) {
        this.target = target;

        target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'",
                QueryTimeView.class);
        target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'",
                ChooseTimeView.class);
        View view;
        // One lookup serves both the field and the click handler, and the description names both
        // uses for the error raised when the view is missing.
        view = Utils.findRequiredView(source, R.id.customer_categary, "field 'customerCategary' and " +
                "method 'onViewClicked'");
        target.customerCategary = Utils.castView(view, R.id.customer_categary, "field 'customerCategary'",
                TextView.class);
        customerCategaryView = view;
        // The debouncing listener filters rapid repeat clicks, on top of the DoubleClickUtil check
        // inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.customerNameEditText = Utils.findRequiredViewAsType(source, R.id.customer_name_editText,
                "field 'customerNameEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        CustomerCountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.queryTime = null;
        target.chooseTime = null;
        target.customerCategary = null;
        target.customerNameEditText = null;

        // Detaching the listener stops the view from calling onViewClicked on the released
        // activity.
        customerCategaryView.setOnClickListener(null);
        customerCategaryView = null;
    }
}
