/*
 * Binds each TuiJianUser row in a RecyclerView list built on BaseRecyeViewAdapter: the name as
 * plain text, the activation value inserted into a string resource and rendered through
 * RichTextUtil, and the creation time formatted by DateUtil.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.TuiJianUser;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;
import com.belnovo.baselib.util.RichTextUtil;

import java.util.ArrayList;

public class TuiJianUserAdapter extends BaseRecyeViewAdapter<TuiJianUser> {

    public TuiJianUserAdapter(BaseActivity activity, ArrayList<TuiJianUser> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, TuiJianUser model, int position) {
        holder.getTextView(R.id.tuijianuser_name).setText(model.getName());
        // The activation value fills the placeholder of the tuijianuser_count resource, and
        // RichTextUtil then applies the finished string to the count view.
        RichTextUtil.setText(String.format(activity.getResources().getString(R.string.tuijianuser_count), model.getActivation()), holder.getTextView(R.id.tuijianuser_count));
        holder.getTextView(R.id.tuijianuser_time).setText(DateUtil.formatDate(model.getCreate_time()));

    }
}
