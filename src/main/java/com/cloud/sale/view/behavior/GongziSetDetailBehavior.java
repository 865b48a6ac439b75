package com.cloud.sale.view.behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

/**
 * Behavior for the list below the salary form: the CoordinatorLayout's first child is the form
 * header, and the list sits right under it. Scrolling the list up first pushes the header off the
 * top; scrolling down at the top of the list brings it back.
 */
public class GongziSetDetailBehavior extends CoordinatorLayout.Behavior<View> {

    private View header;

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        return dependency != child && parent.indexOfChild(dependency) == 0;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        header = parent.getChildAt(0);
        followHeader(child);
        return true;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        header = dependency;
        followHeader(child);
        return true;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    /**
     * Scrolling up: the header moves up first, taking the whole distance until it is hidden.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (header == null || dy <= 0) {
            return;
        }
        float translation = header.getTranslationY();
        float min = -header.getHeight();
        if (translation > min) {
            float next = Math.max(min, translation - dy);
            consumed[1] = (int) (translation - next);
            header.setTranslationY(next);
            followHeader(child);
        }
    }

    /**
     * Scrolling down past the top of the list brings the header back.
     */
    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target,
                               int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        if (header == null || dyUnconsumed >= 0) {
            return;
        }
        header.setTranslationY(Math.min(0, header.getTranslationY() - dyUnconsumed));
        followHeader(child);
    }

    private void followHeader(View child) {
        if (header != null) {
            child.setTranslationY(header.getBottom() + header.getTranslationY() - child.getTop());
        }
    }
}
