/*
 * Builds a tab label from an inflated layout with a title and a divider, and switches it between
 * two looks. setTitle can be chained. selected colours the title red and shows the divider;
 * unSelected uses the text_666 colour and hides the divider.
 */
package com.belnovo.baselib.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovo.baselib.R;

public class CustomerTabItem extends LinearLayout {
    private TextView titleTv;
    private View divider;

    public CustomerTabItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.cus_tab_item, null);
        titleTv = view.findViewById(R.id.tab_item_title);
        divider = view.findViewById(R.id.divider);
        // The inflated view wraps its width but fills the tab's height, and gravity centres it
        // horizontally.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(view, params);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public CustomerTabItem setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public void selected() {
        titleTv.setTextColor(getContext().getResources().getColor(R.color.red));
        divider.setVisibility(VISIBLE);
    }

    public void unSelected() {
        titleTv.setTextColor(getContext().getResources().getColor(R.color.text_666));
        // INVISIBLE rather than GONE keeps the divider's space, so the tab's height does not
        // change when selection changes.
        divider.setVisibility(INVISIBLE);
    }
}
