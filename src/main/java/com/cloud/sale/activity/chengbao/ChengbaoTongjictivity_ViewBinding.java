/*
 * Connects ChengbaoTongjictivity's type1 and type2 fields to their RoundImageView views and routes
 * clicks on both to onViewClicked. The constructor finds each view, stores it in the field and in
 * its own reference, and installs a debouncing listener. unbind nulls the fields, then removes
 * both listeners through the kept references.
 */
package com.cloud.sale.activity.chengbao;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.round.RoundImageView;

public class ChengbaoTongjictivity_ViewBinding implements Unbinder {
  private ChengbaoTongjictivity target;

  private View viewType1;

  private View viewType2;

  public ChengbaoTongjictivity_ViewBinding(ChengbaoTongjictivity target) {
    // Uses the activity's window decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ChengbaoTongjictivity_ViewBinding(final ChengbaoTongjictivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when type1 is missing from the layout.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", RoundImageView.class);
    viewType1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", RoundImageView.class);
    viewType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChengbaoTongjictivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call throw.
    this.target = null;

    target.type1 = null;
    target.type2 = null;

    viewType1.setOnClickListener(null);
    viewType1 = null;
    viewType2.setOnClickListener(null);
    viewType2 = null;
  }
}
