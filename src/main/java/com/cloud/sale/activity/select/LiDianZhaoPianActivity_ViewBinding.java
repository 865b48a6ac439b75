/*
 * Looks up the photo form's views in an activity's layout and stores them in the activity's
 * fields. Clicks on the three image views all go to the activity's onViewClicked, which receives
 * the clicked view so one handler can tell them apart. The constructor must run after the layout
 * is set, because every lookup is required and throws otherwise. unbind then nulls the fields,
 * detaches the listeners and can run only once.
 */
package com.cloud.sale.activity.select;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.customview.FormCardView;

public class LiDianZhaoPianActivity_ViewBinding implements Unbinder {
  private LiDianZhaoPianActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the listener after the
   * field has been nulled.
   */
  private View iv1View;

  private View iv2View;

  private View iv3View;

  public LiDianZhaoPianActivity_ViewBinding(LiDianZhaoPianActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LiDianZhaoPianActivity_ViewBinding(final LiDianZhaoPianActivity target, View source) {
    this.target = target;

    target.formCardView = Utils.findRequiredViewAsType(source, R.id.formCardView, "field 'formCardView'", FormCardView.class);
    View view;
    // The description string only feeds the error message thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.lidianzhaopian_iv1, "field 'lidianzhaopianIv1' and method 'onViewClicked'");
    target.lidianzhaopianIv1 = Utils.castView(view, R.id.lidianzhaopian_iv1, "field 'lidianzhaopianIv1'", ImageView.class);
    iv1View = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before handing the view to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lidianzhaopian_iv2, "field 'lidianzhaopianIv2' and method 'onViewClicked'");
    target.lidianzhaopianIv2 = Utils.castView(view, R.id.lidianzhaopian_iv2, "field 'lidianzhaopianIv2'", ImageView.class);
    iv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lidianzhaopian_iv3, "field 'lidianzhaopianIv3' and method 'onViewClicked'");
    target.lidianzhaopianIv3 = Utils.castView(view, R.id.lidianzhaopian_iv3, "field 'lidianzhaopianIv3'", ImageView.class);
    iv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.backupEt = Utils.findRequiredViewAsType(source, R.id.backup_et, "field 'backupEt'", TextView.class);
    target.backupEtLl = Utils.findRequiredViewAsType(source, R.id.backup_et_ll, "field 'backupEtLl'", LinearLayout.class);
    target.photosLL = Utils.findRequiredViewAsType(source, R.id.photosLL, "field 'photosLL'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiDianZhaoPianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call throw instead of touching stale fields.
    this.target = null;

    target.formCardView = null;
    target.lidianzhaopianIv1 = null;
    target.lidianzhaopianIv2 = null;
    target.lidianzhaopianIv3 = null;
    target.backupEt = null;
    target.backupEtLl = null;
    target.photosLL = null;

    iv1View.setOnClickListener(null);
    iv1View = null;
    iv2View.setOnClickListener(null);
    iv2View = null;
    iv3View.setOnClickListener(null);
    iv3View = null;
  }
}
