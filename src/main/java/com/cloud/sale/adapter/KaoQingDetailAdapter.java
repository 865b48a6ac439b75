/*
 * Shows daily attendance rows: the date, the check-in time ("签到时间"), the check-out time ("签退时间"),
 * and one status icon for each of the two. Both icons come from the same private mapping of status
 * codes to images, so the up and down statuses share one code table.
 */
package com.cloud.sale.adapter;

import android.widget.ImageView;

import com.cloud.sale.R;
import com.cloud.sale.bean.Kaoqing;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.util.DateUtil;

import java.util.ArrayList;

public class KaoQingDetailAdapter extends BaseRecyeViewAdapter<Kaoqing> {
    public KaoQingDetailAdapter(BaseActivity activity, ArrayList<Kaoqing> datas, int resId) {
        super(activity, datas, resId);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder viewHolder, Kaoqing kaoqing, int postion) {

        viewHolder.getTextView(R.id.kaoqing_detail_date).setText(kaoqing.getChecking_date());
        // The up and down times are each formatted with the sdf_hms pattern before the label is
        // added.
        viewHolder.getTextView(R.id.kaoqing_detail_time1).setText("签到时间: "+DateUtil.formatDateByFormat(kaoqing.getUp_time(),DateUtil.sdf_hms));
        viewHolder.getTextView(R.id.kaoqing_detail_time2).setText("签退时间: "+DateUtil.formatDateByFormat(kaoqing.getDown_time(),DateUtil.sdf_hms));

        handle(viewHolder.getImageView(R.id.kaoqing_detail_iv1),kaoqing.getUp_status());
        handle(viewHolder.getImageView(R.id.kaoqing_detail_iv2),kaoqing.getDown_status());
    }

    /**
     * Maps a status code string to an icon. "0" and "4" share ic_weidaka, "1" gives ic_zhengcang,
     * "2" gives ic_chidao, and "3" gives ic_zaotui. For example, an up_status of "2" shows
     * ic_chidao. status must not be null, because a Java switch on a null String throws
     * NullPointerException.
     */
    private void handle(ImageView imageView,String status){
        switch (status){

            case "0":
            case "4":
                imageView.setBackgroundResource(R.mipmap.ic_weidaka);
                break;

            case "1":
                imageView.setBackgroundResource(R.mipmap.ic_zhengcang);
                break;

            case "2":
                imageView.setBackgroundResource(R.mipmap.ic_chidao);
                break;

            case "3":
                imageView.setBackgroundResource(R.mipmap.ic_zaotui);
                break;

            default:
                // An unknown code clears the background with resource 0. A recycled row therefore
                // drops its old icon instead of showing a wrong status.
                imageView.setBackgroundResource(0);
                break;
        }
    }
}
