/*
 * Connects AddChenlieActivity's image, text, ChooseTimeView and three EditText fields to views in
 * its layout. Clicks on chenlie_iv, chenlie_yuantu and save all go to one onViewClicked(View),
 * which has to tell them apart by the view it receives. The three clicked views are also kept in
 * this object's own fields, so unbind() can remove their listeners after it has cleared the
 * activity's references. Bind only after the layout is inflated, and call unbind() no more than
 * once.
 */
package com.cloud.sale.activity.sale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.belnovo.choosetime.ChooseTimeView;

public class AddChenlieActivity_ViewBinding implements Unbinder {
  private AddChenlieActivity target;

  private View chenlieIvClickView;
  private View chenlieYuantuClickView;
  private View saveClickView;

  public AddChenlieActivity_ViewBinding(AddChenlieActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the field if the id is missing or the
   * view has a different type. Field types and the layout must therefore stay in step.
   */
  public AddChenlieActivity_ViewBinding(final AddChenlieActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.chenlie_iv, "field 'chenlieIv' and method 'onViewClicked'");
    target.chenlieIv = Utils.castView(view, R.id.chenlie_iv, "field 'chenlieIv'", ImageView.class);
    chenlieIvClickView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous debounced click has
    // been released on the main thread. A quick double tap therefore does not reach onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chenlie_yuantu, "field 'chenlieYuantu' and method 'onViewClicked'");
    target.chenlieYuantu = Utils.castView(view, R.id.chenlie_yuantu, "field 'chenlieYuantu'", TextView.class);
    chenlieYuantuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handler, so the lookup and the cast happen in a single call.
    target.chooseTime = Utils.findRequiredViewAsType(source, R.id.chooseTime, "field 'chooseTime'", ChooseTimeView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.fclCount = Utils.findRequiredViewAsType(source, R.id.fclCount, "field 'fclCount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddChenlieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chenlieIv = null;
    target.chenlieYuantu = null;
    target.chooseTime = null;
    target.money = null;
    target.remark = null;
    target.fclCount = null;
    target.save = null;

    // Clearing each listener releases the anonymous class's reference to the activity, so the
    // views no longer keep it alive.
    chenlieIvClickView.setOnClickListener(null);
    chenlieIvClickView = null;
    chenlieYuantuClickView.setOnClickListener(null);
    chenlieYuantuClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
