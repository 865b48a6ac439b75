/*
 * Assigns the queryTime and chooseTime fields of a CommodityCountActivity from views found by id
 * under a source view, which defaults to the window's decor view, and clears those fields again on
 * unbind.
 */
package com.cloud.sale.activity.count;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;
import com.belnovo.customview.QueryTimeView;

public class CommodityCountActivity_ViewBinding implements Unbinder {
    private CommodityCountActivity target;

    public CommodityCountActivity_ViewBinding(CommodityCountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommodityCountActivity_ViewBinding(CommodityCountActivity target, View source) {
        this.target = target;
        target.queryTime = Utils.findRequiredViewAsType(source, R.id.queryTime, "field 'queryTime'",
                QueryTimeView.class);
        target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'",
                ChooseTimeView.class);
    }

    @Override
    public void unbind() {
        CommodityCountActivity target = this.target;
        // unbind may run once per binding. The target is nulled on the first call, so a second
        // call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.queryTime = null;
        target.chooseTime = null;
    }
}
