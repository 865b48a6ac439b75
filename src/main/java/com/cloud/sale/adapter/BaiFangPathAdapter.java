/*
 * Fills one route row with the route name and a status line that depends on the route's is_use
 * value.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.BaiFangPath;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class BaiFangPathAdapter extends BaseRecyeViewAdapter<BaiFangPath> {
    public BaiFangPathAdapter(BaseActivity activity, ArrayList<BaiFangPath> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, BaiFangPath path, int position) {
        holder.getTextView(R.id.pathName).setText(path.getName());
        // An is_use value of 1 marks the current route and 2 shows nothing. Any other value shows
        // how many people the route applies to, taken from getNum, so a route with num 5 reads as
        // applying to 5 people.
        if (path.getIs_use() == 1) {
            //当前路线
            holder.getTextView(R.id.pathCount).setText("当前路线");
        } else if (path.getIs_use() == 2) {
            // Setting an empty string rather than leaving the view alone keeps a reused holder
            // from showing the text of an earlier row.
            holder.getTextView(R.id.pathCount).setText("");
        } else {
            //适用多少人
            holder.getTextView(R.id.pathCount).setText("适用" + path.getNum() + "人");
        }
    }
}
