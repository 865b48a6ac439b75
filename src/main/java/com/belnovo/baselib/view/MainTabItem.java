/*
 * Shows an icon and a title that swap between a normal and a checked set of resources. setTitle,
 * setTitleColor and setIcon can be chained; the last two apply the normal look at once and store
 * the checked one. selected and unSelected then switch between the stored pairs, so both setters
 * need to run before either of them.
 */
package com.belnovo.baselib.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnovo.baselib.R;

public class MainTabItem extends LinearLayout {

    /**
     * Resource ids that the setters record and that selected and unSelected read back.
     */
    private int normalTitleColor;
    private int chekcedTitleColor;
    private int normalIconRes;
    private int chekcedIconRes;

    private ImageView iconIv;
    private TextView titleTv;

    public MainTabItem(Context context) {
        super(context);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.tab_item, null);
        iconIv = view.findViewById(R.id.tab_item_icon);
        titleTv = view.findViewById(R.id.tab_item_title);
        addView(view);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public MainTabItem setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    /**
     * Both arguments are colour resource ids, not colour values, because they are resolved through
     * getResources().getColor.
     */
    public MainTabItem setTitleColor(int normalColor, int checkedColor) {
        normalTitleColor = normalColor;
        titleTv.setTextColor(getContext().getResources().getColor(normalColor));
        chekcedTitleColor = checkedColor;
        return this;
    }

    public MainTabItem setIcon(int normalRes, int checkedRes) {
        normalIconRes = normalRes;
        iconIv.setImageResource(normalIconRes);
        chekcedIconRes = checkedRes;
        return this;
    }

    public void selected() {
        titleTv.setTextColor(getContext().getResources().getColor(chekcedTitleColor));
        iconIv.setImageResource(chekcedIconRes);
    }

    public void unSelected() {
        titleTv.setTextColor(getContext().getResources().getColor(normalTitleColor));
        iconIv.setImageResource(normalIconRes);
    }
}
