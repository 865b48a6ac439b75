/*
 * Lists brands with a delete button per row. Tapping delete asks for confirmation in a dialog, and
 * on confirm sends a delete request with the brand's id. The brand is removed from the list and
 * the view refreshed only after the request succeeds.
 */
package com.cloud.sale.adapter;

import android.app.Dialog;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Brand;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;
import com.belnovo.baselib.util.DiaogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BrandAdapter extends BaseRecyeViewAdapter<Brand> {

    public BrandAdapter(BaseActivity activity, ArrayList<Brand> list, int layoutResID) {
        super(activity, list, layoutResID);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Brand brand, int position) {
        holder.getTextView(R.id.brand_name).setText(brand.getName());
        // The delete button carries its brand in the tag so the one shared listener can act on the
        // right row.
        holder.getTextView(R.id.brand_delete).setOnClickListener(listener);
        holder.getTextView(R.id.brand_delete).setTag(R.id.tag_obj, brand);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Brand brand = (Brand) v.getTag(R.id.tag_obj);
            // The dialog is kept in a field so the confirm handler can dismiss it. Passing null as
            // the cancel handler leaves the cancel button to DiaogHelper's own behavior.
            dialog = DiaogHelper.showConfirmDialog(activity, "温馨提示", "是否删除" + brand.getName(), "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    Map<String, String> params = new HashMap<>();
                    params.put("id", brand.getId());
                    CompanyApiExecute.getInstance().delBrand(new ProgressSubscriber<Void>(activity) {
                        @Override
                        public void onNext(Void aVoid) {
                            // Removal happens only in onNext, so a failed request leaves the brand
                            // in the list. The brand object captured at tap time is removed by
                            // equality, not by position.
                            getList().remove(brand);
                            notifyDataSetChanged();
                        }
                    }, params);
                }
            }, null);
        }
    };
    /**
     * Holds the most recently shown confirmation dialog; opening another one replaces the
     * reference.
     */
    private Dialog dialog;
}
