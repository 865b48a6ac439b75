/*
 * Binds ShareConsumeRecordListActivity's three filter labels and the three rows that contain them.
 * A tap on any row goes through a debouncing listener into onClick(View), where the view id
 * chooses the branch. Each row is set as an activity field and also kept here, so unbind can null
 * the fields and remove the listeners; unbind may run only once.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class ShareConsumeRecordListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null to mark the binding as spent.
   */
  private ShareConsumeRecordListActivity target;

  /**
   * Assigned from the end-time row even though it is declared first. The next two fields hold the
   * start-time row and the type row.
   */
  private View view2131230961;

  private View view2131230963;

  private View view2131230965;

  public ShareConsumeRecordListActivity_ViewBinding(ShareConsumeRecordListActivity target) {
    // The decor view is the lookup root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ShareConsumeRecordListActivity_ViewBinding(final ShareConsumeRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    // Labels are bound only as fields. Clicks arrive through the rows that contain them.
    target.chooseType = Utils.findRequiredViewAsType(source, R.id.choose_type, "field 'chooseType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_type_ll, "field 'chooseTypeLl' and method 'onClick'");
    target.chooseTypeLl = Utils.castView(view, R.id.choose_type_ll, "field 'chooseTypeLl'", LinearLayout.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.chooseStartTime = Utils.findRequiredViewAsType(source, R.id.choose_start_time, "field 'chooseStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_start_time_ll, "field 'chooseStartTimeLl' and method 'onClick'");
    target.chooseStartTimeLl = Utils.castView(view, R.id.choose_start_time_ll, "field 'chooseStartTimeLl'", LinearLayout.class);
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chooseEndTime = Utils.findRequiredViewAsType(source, R.id.choose_end_time, "field 'chooseEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_end_time_ll, "field 'chooseEndTimeLl' and method 'onClick'");
    target.chooseEndTimeLl = Utils.castView(view, R.id.choose_end_time_ll, "field 'chooseEndTimeLl'", LinearLayout.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareConsumeRecordListActivity target = this.target;
    // A second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseType = null;
    target.chooseTypeLl = null;
    target.chooseStartTime = null;
    target.chooseStartTimeLl = null;
    target.chooseEndTime = null;
    target.chooseEndTimeLl = null;

    // Listeners are removed from the same views the constructor attached them to.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
  }
}
