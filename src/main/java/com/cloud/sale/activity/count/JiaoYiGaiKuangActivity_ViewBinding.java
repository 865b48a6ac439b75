/*
 * Binds the activity's query-time view, money text and three form cards to the views found by id,
 * and clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, so the activity's content view must already be set when binding runs.
 */
package com.cloud.sale.activity.count;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.customview.FormCardView;
import com.belnovo.customview.QueryTimeView;

public class JiaoYiGaiKuangActivity_ViewBinding implements Unbinder {
  private JiaoYiGaiKuangActivity target;

  public JiaoYiGaiKuangActivity_ViewBinding(JiaoYiGaiKuangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiaoYiGaiKuangActivity_ViewBinding(JiaoYiGaiKuangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view has
    // a different type, so the layout must contain all five ids with these view types.
    target.orderCountQuerytime = Utils.findRequiredViewAsType(source, R.id.order_count_querytime, "field 'orderCountQuerytime'", QueryTimeView.class);
    target.orderCountMoney = Utils.findRequiredViewAsType(source, R.id.order_count_money, "field 'orderCountMoney'", TextView.class);
    target.orderCountCard1 = Utils.findRequiredViewAsType(source, R.id.order_count_card1, "field 'orderCountCard1'", FormCardView.class);
    target.orderCountCard2 = Utils.findRequiredViewAsType(source, R.id.order_count_card2, "field 'orderCountCard2'", FormCardView.class);
    target.orderCountCard3 = Utils.findRequiredViewAsType(source, R.id.order_count_card3, "field 'orderCountCard3'", FormCardView.class);
  }

  @Override
  public void unbind() {
    JiaoYiGaiKuangActivity target = this.target;
    // unbind works only once: it nulls the stored target, so a second call finds null and throws
    // instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderCountQuerytime = null;
    target.orderCountMoney = null;
    target.orderCountCard1 = null;
    target.orderCountCard2 = null;
    target.orderCountCard3 = null;
  }
}
