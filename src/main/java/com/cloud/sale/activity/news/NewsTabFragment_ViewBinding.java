/*
 * Fills NewsTabFragment's tabLayout and content fields from the given root view and throws if
 * either id is missing. unbind clears both fields and may run only once.
 */
package com.cloud.sale.activity.news;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.google.android.material.tabs.TabLayout;

public class NewsTabFragment_ViewBinding implements Unbinder {
    private NewsTabFragment target;

    public NewsTabFragment_ViewBinding(NewsTabFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout1, "field 'tabLayout'", TabLayout.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.contentSub, "field 'content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        NewsTabFragment target = this.target;
        // A second unbind fails here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.content = null;
    }
}
