/*
 * Lists salary templates by name, each with a delete control. A tap sends a delete request to the
 * company API. The row leaves the list only after that request reports success, by removing the
 * template from the adapter's data.
 */
package com.cloud.sale.adapter;

import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.GongZiSet;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GongZiSetAdapter extends BaseRecyeViewAdapter<GongZiSet> {

    public GongZiSetAdapter(BaseActivity activity, ArrayList<GongZiSet> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, GongZiSet item, int postion) {

        viewHolder.getTextView(R.id.template_name).setText(item.getName());

        // The template is stored on the delete view, so the single shared listener can find the
        // item whose button was tapped, even after views are recycled.
        viewHolder.getView(R.id.template_delete).setTag(R.id.tag_obj,item);
        viewHolder.getView(R.id.template_delete).setOnClickListener(clickListener);

    }

    /**
     * One listener object serves every row. It depends on the tag set during convert and has no
     * per-row state of its own.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Declared final so the anonymous subscriber below can capture it and remove this
            // exact item later.
            final GongZiSet item = (GongZiSet)v.getTag(R.id.tag_obj);

            Map<String, String> cntParams = new HashMap<String, String>();
            // The server identifies the template only by its id, sent as the "id" parameter.
            cntParams.put("id", item.getId());

            CompanyApiExecute.getInstance().delSalaryTemplate(new ProgressSubscriber<Void>(activity) {
                @Override
                public void onNext(Void aVoid) {
                    // The removal happens in onNext, so a failed request leaves the row in place.
                    // ProgressSubscriber is given the activity, which it uses while the request
                    // runs.
                    remove(item);
                }
            },cntParams);
        }
    };

}
