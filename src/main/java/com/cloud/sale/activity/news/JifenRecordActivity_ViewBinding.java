/*
 * Looks up the JifenRecordActivity views by id and stores them in the activity's fields. Clicks on
 * the three "_ll" containers go to target.onClick through DebouncingOnClickListener, which drops
 * rapid repeat clicks. Those three views are also kept here so unbind can detach their listeners.
 * unbind then clears every field and may run only once.
 */
package com.cloud.sale.activity.news;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class JifenRecordActivity_ViewBinding implements Unbinder {
    private JifenRecordActivity target;

    /**
     * Held only so unbind can remove the listener. The anonymous listeners reference target, so
     * leaving them attached would keep the activity reachable from its views.
     */
    private View view7f0800f4;
    private View view7f0800f2;
    private View view7f0800ec;

    /**
     * Binds against the window's decor view, so it must run after the content view is set or the
     * required lookups fail.
     */
    public JifenRecordActivity_ViewBinding(JifenRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public JifenRecordActivity_ViewBinding(final JifenRecordActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from source, and the quoted string names
        // the field in that error.
        target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'chooseType'", TextView.class);
        View view;
        // One view serves as both the field and the click target, so it is found once and then
        // cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.choose_type_ll, "field 'chooseTypeLl' and method 'onClick'");
        target.chooseTypeLl = Utils.castView(view, R.id.choose_type_ll, "field 'chooseTypeLl'", LinearLayout.class);
        view7f0800f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.chooseStartTime = Utils.findRequiredViewAsType(source, R.id.choose_start_time, "field 'chooseStartTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_start_time_ll, "field 'chooseStartTimeLl' and method 'onClick'");
        target.chooseStartTimeLl = Utils.castView(view, R.id.choose_start_time_ll, "field 'chooseStartTimeLl'", LinearLayout.class);
        view7f0800f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // chooseEndTime and totalTv are display-only and get no listener.
        target.chooseEndTime = Utils.findRequiredViewAsType(source, R.id.choose_end_time, "field 'chooseEndTime'", TextView.class);
        target.totalTv = Utils.findRequiredViewAsType(source, R.id.total, "field 'totalTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choose_end_time_ll, "field 'chooseEndTimeLl' and method 'onClick'");
        target.chooseEndTimeLl = Utils.castView(view, R.id.choose_end_time_ll, "field 'chooseEndTimeLl'", LinearLayout.class);
        view7f0800ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        JifenRecordActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.chooseType = null;
        target.chooseTypeLl = null;
        target.chooseStartTime = null;
        target.chooseStartTimeLl = null;
        target.chooseEndTime = null;
        target.totalTv = null;
        target.chooseEndTimeLl = null;

        view7f0800f4.setOnClickListener(null);
        view7f0800f4 = null;
        view7f0800f2.setOnClickListener(null);
        view7f0800f2 = null;
        view7f0800ec.setOnClickListener(null);
        view7f0800ec = null;
    }
}
