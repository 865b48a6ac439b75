/*
 * Lists participants with an avatar loaded through BitmapUtil, a name, and a money amount followed
 * by "元" (yuan).
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.StaffActivity;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.BitmapUtil;

import java.util.ArrayList;

public class KanJiaUserAdapter extends BaseRecyeViewAdapter<StaffActivity.Users> {
    public KanJiaUserAdapter(BaseActivity activity, ArrayList<StaffActivity.Users> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, StaffActivity.Users users, int postion) {
        BitmapUtil.loadBitmap(activity, users.getImg(), viewHolder.getImageView(R.id.user_image));
        viewHolder.getTextView(R.id.user_name).setText(users.getName());
        viewHolder.getTextView(R.id.user_price).setText(users.getMoney()+"元");
    }
}
