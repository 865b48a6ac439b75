/*
 * Binds WeChatMerchant rows with the name, phone, contact person and linked count, so a num of 4
 * reads "关联4家", and picks a status icon.
 */
package com.cloud.sale.adapter;

import com.cloud.sale.R;
import com.cloud.sale.bean.WeChatMerchant;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;

import java.util.ArrayList;

public class WeChatMerchantAdapter extends BaseRecyeViewAdapter<WeChatMerchant> {

    public WeChatMerchantAdapter(BaseActivity activity, ArrayList<WeChatMerchant> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, WeChatMerchant model, int position) {
        holder.getTextView(R.id.customer_name).setText(model.getName());
        holder.getTextView(R.id.customer_tel).setText(model.getTel());
        holder.getTextView(R.id.customer_link).setText(model.getLinkman());
        holder.getTextView(R.id.customer_num).setText("关联" + model.getNum() + "家");
        // Status 1 selects ic_wsh and every other status selects ic_ysh, so 0 and 2 both show
        // ic_ysh.
        if (model.getStatus() == 1) {
            holder.getImageView(R.id.status).setImageResource(R.mipmap.ic_wsh);
        } else {
            holder.getImageView(R.id.status).setImageResource(R.mipmap.ic_ysh);
        }
    }
}
