/*
 * Finds two views in the activity's layout by resource id and stores them in the activity's
 * fields. Clicks on the rjsk_dayin view go to the activity's no-argument onViewClicked(). unbind()
 * undoes both the stored fields and the click listener. The constructor must run after the layout
 * is inflated, because each lookup searches that view tree and throws if an id is missing.
 */
package com.cloud.sale.activity.rijieshoukuan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class RijiShouKuanRecordListActivity_ViewBinding implements Unbinder {
  private RijiShouKuanRecordListActivity target;

  private View rjskDayinClickView;

  /**
   * Searches the window's decor view, so any view in the activity's content layout can be found.
   */
  public RijiShouKuanRecordListActivity_ViewBinding(RijiShouKuanRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RijiShouKuanRecordListActivity_ViewBinding(final RijiShouKuanRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rjskYsjze = Utils.findRequiredViewAsType(source, R.id.rjsk_ysjze, "field 'rjskYsjze'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rjsk_dayin, "field 'rjskDayin' and method 'onViewClicked'");
    target.rjskDayin = Utils.castView(view, R.id.rjsk_dayin, "field 'rjskDayin'", LinearLayout.class);
    rjskDayinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RijiShouKuanRecordListActivity target = this.target;
    // A second call to unbind() throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rjskYsjze = null;
    target.rjskDayin = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    rjskDayinClickView.setOnClickListener(null);
    rjskDayinClickView = null;
  }
}
