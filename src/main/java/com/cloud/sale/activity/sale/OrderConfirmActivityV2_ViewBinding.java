/*
 * Connects OrderConfirmActivityV2's views to its fields and routes clicks on the ticket image,
 * back, go and share views to its single onViewClicked handler. The constructor looks up each view
 * by id under a source view and casts the ones that have fields. It also keeps its own references
 * so unbind can detach their listeners later. unbind clears the activity's fields and the
 * listeners, and works only once; a second call throws IllegalStateException.
 */
package com.cloud.sale.activity.sale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class OrderConfirmActivityV2_ViewBinding implements Unbinder {
    private OrderConfirmActivityV2 target;

    private View orderConfirmIvView;
    private View orderConfirmBackView;
    private View orderConfirmGoView;
    private View orderConfirmShareView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content must already be
     * set when this runs.
     */
    public OrderConfirmActivityV2_ViewBinding(OrderConfirmActivityV2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfirmActivityV2_ViewBinding(final OrderConfirmActivityV2 target, View source) {
        this.target = target;

        target.orderConfirmTitle = Utils.findRequiredViewAsType(source, R.id.order_confirm_title, "field 'orderConfirmTitle'", LinearLayout.class);
        // A required lookup fails when the id is absent, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.order_confirm_iv, "field 'orderConfirmIv' and method 'onViewClicked'");
        target.orderConfirmIv = Utils.castView(view, R.id.order_confirm_iv, "field 'orderConfirmIv'", ImageView.class);
        orderConfirmIvView = view;
        // Taps arrive through ButterKnife's debouncing listener, which ignores extra clicks while
        // one is still being handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_confirm_back, "field 'orderConfirmBack' and method 'onViewClicked'");
        target.orderConfirmBack = Utils.castView(view, R.id.order_confirm_back, "field 'orderConfirmBack'", LinearLayout.class);
        orderConfirmBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_confirm_go, "field 'orderConfirmGo' and method 'onViewClicked'");
        target.orderConfirmGo = Utils.castView(view, R.id.order_confirm_go, "field 'orderConfirmGo'", LinearLayout.class);
        orderConfirmGoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The share view has no matching activity field; it is kept here only so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.order_confirm_share, "method 'onViewClicked'");
        orderConfirmShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        OrderConfirmActivityV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated unbind call hits the exception
        // above.
        this.target = null;

        target.orderConfirmTitle = null;
        target.orderConfirmIv = null;
        target.orderConfirmBack = null;
        target.orderConfirmGo = null;

        // Removing each listener drops the views' hold on the anonymous listeners, which reference
        // the activity.
        orderConfirmIvView.setOnClickListener(null);
        orderConfirmIvView = null;
        orderConfirmBackView.setOnClickListener(null);
        orderConfirmBackView = null;
        orderConfirmGoView.setOnClickListener(null);
        orderConfirmGoView = null;
        orderConfirmShareView.setOnClickListener(null);
        orderConfirmShareView = null;
    }
}
