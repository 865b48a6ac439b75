/*
 * Lists Unit entries, each with a delete button. Tapping it opens a confirmation dialog, and
 * confirming sends a delUnit request; the unit is removed from the adapter only when that request
 * succeeds. The row's Unit reaches the shared click listener through the R.id.tag_obj view tag.
 * The dialog is kept in a field so the inner confirm callback can dismiss it.
 */
package com.cloud.sale.adapter;

import android.app.Dialog;
import android.view.View;

import com.cloud.sale.R;
import com.cloud.sale.api.company.CompanyApiExecute;
import com.cloud.sale.bean.Unit;
import com.cloud.sale.util.DialogHelper1;
import com.belnovo.baselib.base.BaseActivity;
import com.belnovo.baselib.base.BaseRecyeViewAdapter;
import com.belnovo.baselib.base.BaseRecyeViewViewHolder;
import com.belnovo.baselib.http.subscribers.NoProgressSubscriber;
import com.belnovo.baselib.util.DoubleClickUtil;
import com.belnovo.baselib.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UnitAdapter extends BaseRecyeViewAdapter<Unit> {

    public UnitAdapter(BaseActivity activity, ArrayList<Unit> list, int getLayout) {
        super(activity, list, getLayout);
    }

    @Override
    public void convert(BaseRecyeViewViewHolder holder, Unit model, int position) {
        holder.getTextView(R.id.unit_name).setText(model.getName());
        // One listener serves every row and gets no position, so the Unit it deletes comes only
        // from this tag.
        holder.getTextView(R.id.unit_delete).setTag(R.id.tag_obj, model);
        holder.getTextView(R.id.unit_delete).setOnClickListener(clickListener);
    }

    private Dialog dialog;
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A second tap arriving too soon is ignored, so rapid taps open only one confirmation
            // dialog.
            if (DoubleClickUtil.isDoubleClick()) {
                return;
            }
            Unit unit = (Unit) v.getTag(R.id.tag_obj);
            dialog = DialogHelper1.showConfirmDialog(activity, "确定删除吗?", "", "确定", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the request starts, and the request carries only
                    // the unit's id under the key "id".
                    dialog.dismiss();
                    Map<String, String> p = new HashMap<>();
                    p.put("id", unit.getId());
                    CompanyApiExecute.getInstance().delUnit(new NoProgressSubscriber(){
                        @Override
                        public void onNext(Object o) {
                            ToastUtils.showSuccessToast("删除成功");
                            // The item disappears only after the server accepts the deletion; a
                            // failed request leaves the row in place.
                            remove(unit);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dialog.dismiss();
                        }
                    }, p);
                }
            }, null);
        }
    };
}
