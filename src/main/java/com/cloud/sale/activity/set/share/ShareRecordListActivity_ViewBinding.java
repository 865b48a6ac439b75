/*
 * Binds the status, start time and end time labels of ShareRecordListActivity and the three rows
 * that hold them. It sends a click on any row to the single onClick(View) method, which tells the
 * rows apart by view id. The constructor looks each view up under the source view and stores it in
 * the target's field. unbind nulls those fields and detaches the listeners, and it may run only
 * once.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ShareRecordListActivity_ViewBinding implements Unbinder {
  private ShareRecordListActivity target;

  /**
   * One field per clickable row, holding the view so unbind can remove its listener. From top to
   * bottom they are the type row, the start time row and the end time row.
   */
  private View view2131230964;

  private View view2131230962;

  private View view2131230956;

  /**
   * With no source given, the activity window's decor view is used as the root for every lookup.
   */
  public ShareRecordListActivity_ViewBinding(ShareRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareRecordListActivity_ViewBinding(final ShareRecordListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception if the layout lacks that id, so activity_share_record
    // must contain all six.
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'chooseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_type_ll, "field 'chooseTypeLl' and method 'onClick'");
    target.chooseTypeLl = Utils.castView(view, R.id.choose_type_ll, "field 'chooseTypeLl'", LinearLayout.class);
    view2131230964 = view;
    // Passes the tapped view on, because onClick switches on its id. The debouncing wrapper drops
    // rapid repeat taps, which would otherwise open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chooseStartTime = Utils.findRequiredViewAsType(source, R.id.choose_start_time, "field 'chooseStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_start_time_ll, "field 'chooseStartTimeLl' and method 'onClick'");
    target.chooseStartTimeLl = Utils.castView(view, R.id.choose_start_time_ll, "field 'chooseStartTimeLl'", LinearLayout.class);
    view2131230962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chooseEndTime = Utils.findRequiredViewAsType(source, R.id.choose_end_time, "field 'chooseEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_end_time_ll, "field 'chooseEndTimeLl' and method 'onClick'");
    target.chooseEndTimeLl = Utils.castView(view, R.id.choose_end_time_ll, "field 'chooseEndTimeLl'", LinearLayout.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second call throws at the check above.
    this.target = null;

    target.chooseType = null;
    target.chooseTypeLl = null;
    target.chooseStartTime = null;
    target.chooseStartTimeLl = null;
    target.chooseEndTime = null;
    target.chooseEndTimeLl = null;

    // Listeners are detached so that the row views no longer reference the activity after
    // unbinding.
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131230962.setOnClickListener(null);
    view2131230962 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
  }
}
