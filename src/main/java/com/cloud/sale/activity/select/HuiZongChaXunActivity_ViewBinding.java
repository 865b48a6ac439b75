/*
 * Binds the eight RoundImageView fields of HuiZongChaXunActivity to the views with ids type1 to
 * type8 and sends clicks on type1 to type7 to the activity's onViewClicked. type8 is bound as a
 * field only and gets no listener. Each clickable view is kept in its own field so that unbind can
 * remove its listener. unbind also nulls all eight activity fields and may be called only once.
 */
package com.cloud.sale.activity.select;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.round.RoundImageView;

public class HuiZongChaXunActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets it to null to mark the bindings as cleared.
     */
    private HuiZongChaXunActivity target;

    /**
     * One field per clickable view, type1 through type7 in order. Each exists only so unbind can
     * detach that view's listener.
     */
    private View view7f0806e3;
    private View view7f0806e4;
    private View view7f0806e5;
    private View view7f0806e6;
    private View view7f0806e7;
    private View view7f0806e8;
    private View view7f0806e9;

    public HuiZongChaXunActivity_ViewBinding(HuiZongChaXunActivity target) {
        // Uses the decor view as the search root, so the activity's content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HuiZongChaXunActivity_ViewBinding(final HuiZongChaXunActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, naming both the field and the click method
        // in its message. castView then checks that the view is a RoundImageView.
        view7f0806e3 = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
        target.type1 = Utils.castView(view7f0806e3, R.id.type1, "field 'type1'", RoundImageView.class);
        // A debouncing listener that forwards the clicked view, so onViewClicked can switch on its
        // id. The six listeners that follow do the same.
        view7f0806e3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0806e4 = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
        target.type2 = Utils.castView(view7f0806e4, R.id.type2, "field 'type2'", RoundImageView.class);
        view7f0806e4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0806e5 = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
        target.type3 = Utils.castView(view7f0806e5, R.id.type3, "field 'type3'", RoundImageView.class);
        view7f0806e5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0806e6 = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onViewClicked'");
        target.type4 = Utils.castView(view7f0806e6, R.id.type4, "field 'type4'", RoundImageView.class);
        view7f0806e6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0806e7 = Utils.findRequiredView(source, R.id.type5, "field 'type5' and method 'onViewClicked'");
        target.type5 = Utils.castView(view7f0806e7, R.id.type5, "field 'type5'", RoundImageView.class);
        view7f0806e7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0806e8 = Utils.findRequiredView(source, R.id.type6, "field 'type6' and method 'onViewClicked'");
        target.type6 = Utils.castView(view7f0806e8, R.id.type6, "field 'type6'", RoundImageView.class);
        view7f0806e8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view7f0806e9 = Utils.findRequiredView(source, R.id.type7, "field 'type7' and method 'onViewClicked'");
        target.type7 = Utils.castView(view7f0806e9, R.id.type7, "field 'type7'", RoundImageView.class);
        view7f0806e9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looked up directly as a typed view, because no listener needs a raw reference to it.
        target.type8 = Utils.findRequiredViewAsType(source, R.id.type8, "field 'type8'", RoundImageView.class);
    }

    @Override
    public void unbind() {
        HuiZongChaXunActivity target = this.target;
        // Guards against a second unbind, which would otherwise find the fields already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight activity fields are cleared, including type8, which has no listener.
        target.type1 = null;
        target.type2 = null;
        target.type3 = null;
        target.type4 = null;
        target.type5 = null;
        target.type6 = null;
        target.type7 = null;
        target.type8 = null;

        // Clearing the listeners removes each view's hold on the activity once it is unbound.
        view7f0806e3.setOnClickListener(null);
        view7f0806e3 = null;
        view7f0806e4.setOnClickListener(null);
        view7f0806e4 = null;
        view7f0806e5.setOnClickListener(null);
        view7f0806e5 = null;
        view7f0806e6.setOnClickListener(null);
        view7f0806e6 = null;
        view7f0806e7.setOnClickListener(null);
        view7f0806e7 = null;
        view7f0806e8.setOnClickListener(null);
        view7f0806e8 = null;
        view7f0806e9.setOnClickListener(null);
        view7f0806e9 = null;
    }
}
