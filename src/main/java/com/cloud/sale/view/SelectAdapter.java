/*
 * Shows each map's "name" value in a centered TextView built in code, reusing the view the list
 * hands back. A null list counts as zero rows. That is also why getItem is never reached for it:
 * getView is only asked for positions below getCount.
 */
package com.cloud.sale.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnovo.baselib.util.ScreenUtil;

import java.util.List;
import java.util.Map;

/**
 * Rows of the bottom select dialog: each row shows the "name" entry of its map.
 */
public class SelectAdapter extends android.widget.BaseAdapter {

    private Context context;
    private List<Map<String, String>> list;

    public SelectAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Map<String, String> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because this adapter's getView only ever returns TextViews.
        TextView textView = (TextView) convertView;
        // Padding, gravity, size and color are set only when a new view is made. Recycled views
        // keep them, so only the text changes per row.
        if (textView == null) {
            textView = new TextView(context);
            int padding = ScreenUtil.dip2px(context, 14);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            textView.setTextColor(Color.parseColor("#333333"));
        }
        // A map with no "name" key yields null, which setText shows as empty text.
        textView.setText(getItem(position).get("name"));
        return textView;
    }
}
