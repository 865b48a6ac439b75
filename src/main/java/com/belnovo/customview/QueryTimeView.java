/*
 * Row of five preset period buttons that act as a single-choice group. init wires one shared click
 * listener to all of them and marks today as selected. A click restyles every button as
 * unselected, highlights the tapped one and reports its tag.
 */
package com.belnovo.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import java.util.ArrayList;

public class QueryTimeView extends LinearLayout {

    /**
     * Filled only in init, in layout order. The shared listener walks this list to clear the old
     * highlight.
     */
    ArrayList<TextView> views = new ArrayList<>();

    public QueryTimeView(Context context) {
        super(context);
        init();
    }

    public QueryTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QueryTimeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public QueryTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    OnSelectedChangeListener onSelectedChangeListener;

    public void setOnSelectedChangeListener(OnSelectedChangeListener click) {
        this.onSelectedChangeListener = click;
    }

    /**
     * Each button needs a tag set in the layout, because getTag().toString() is called on the
     * tapped view.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            for (TextView textView : views) {
                textView.setBackgroundResource(R.drawable.tv_white_corner5);
                textView.setTextColor(getResources().getColor(R.color.text_333));
            }
            checkedView = (TextView) v;
            checkedView.setBackgroundResource(R.drawable.tv_primary_corner5);
            checkedView.setTextColor(getResources().getColor(R.color.white));
            if (onSelectedChangeListener != null) {
                // The reported value is the tag string, not the visible text.
                onSelectedChangeListener.change(checkedView.getTag().toString());
            }
        }
    };
    private TextView checkedView;

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_querytime, null);
        TextView today = (TextView) view.findViewById(R.id.query_today);
        TextView yesday = (TextView) view.findViewById(R.id.query_yesteday);
        TextView month = (TextView) view.findViewById(R.id.query_month);
        TextView premonth = (TextView) view.findViewById(R.id.query_premonth);
        TextView year = (TextView) view.findViewById(R.id.query_year);
        views.add(today);
        views.add(yesday);
        views.add(month);
        views.add(premonth);
        views.add(year);
        for (TextView textView : views) {
            textView.setOnClickListener(clickListener);
        }
        // The default selection is styled directly without the listener, so no change callback
        // fires for it.
        today.setBackgroundResource(R.drawable.tv_primary_corner5);
        today.setTextColor(getResources().getColor(R.color.white));
        checkedView = today;
        addView(view, new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public interface OnSelectedChangeListener {
        void change(String s);
    }

    /**
     * Returns today until the first click.
     */
    public TextView getCheckedView() {
        return checkedView;
    }
}
