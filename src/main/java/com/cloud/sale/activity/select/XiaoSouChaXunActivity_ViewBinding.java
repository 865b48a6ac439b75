/*
 * Binds an activity's eight type buttons. The first seven are stored in the activity's
 * RoundImageView fields, while type8 only gets a click listener and is never stored. Each button
 * has its own debounced listener that calls onViewClicked with the clicked view, so the handler
 * must tell the buttons apart by the view, for example by its id. unbind clears the seven fields,
 * then detaches all eight listeners, and throws if called a second time.
 */
package com.cloud.sale.activity.select;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.round.RoundImageView;

public class XiaoSouChaXunActivity_ViewBinding implements Unbinder {
  private XiaoSouChaXunActivity target;

  /**
   * One private reference per clickable view, typeNView for typeN, kept so that unbind can remove
   * listeners independently of the activity's fields.
   */
  private View type1View;

  private View type2View;

  private View type3View;

  private View type4View;

  private View type5View;

  private View type6View;

  private View type7View;

  private View type8View;

  public XiaoSouChaXunActivity_ViewBinding(XiaoSouChaXunActivity target) {
    // Searches from the decor view, which contains the content view, so the content view must
    // already be set for the required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public XiaoSouChaXunActivity_ViewBinding(final XiaoSouChaXunActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, so a layout without type1 fails here at bind time rather than later on click.
    view = Utils.findRequiredView(source, R.id.type1, "field 'type1' and method 'onViewClicked'");
    // castView throws if the found view is not a RoundImageView, so changing the widget type in
    // the layout also means changing the field type.
    target.type1 = Utils.castView(view, R.id.type1, "field 'type1'", RoundImageView.class);
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type2, "field 'type2' and method 'onViewClicked'");
    target.type2 = Utils.castView(view, R.id.type2, "field 'type2'", RoundImageView.class);
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type3, "field 'type3' and method 'onViewClicked'");
    target.type3 = Utils.castView(view, R.id.type3, "field 'type3'", RoundImageView.class);
    type3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type4, "field 'type4' and method 'onViewClicked'");
    target.type4 = Utils.castView(view, R.id.type4, "field 'type4'", RoundImageView.class);
    type4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type5, "field 'type5' and method 'onViewClicked'");
    target.type5 = Utils.castView(view, R.id.type5, "field 'type5'", RoundImageView.class);
    type5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type6, "field 'type6' and method 'onViewClicked'");
    target.type6 = Utils.castView(view, R.id.type6, "field 'type6'", RoundImageView.class);
    type6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.type7, "field 'type7' and method 'onViewClicked'");
    target.type7 = Utils.castView(view, R.id.type7, "field 'type7'", RoundImageView.class);
    type7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // type8 has no field on the activity, so only the listener holder keeps it, and its
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.type8, "method 'onViewClicked'");
    type8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XiaoSouChaXunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type1 = null;
    target.type2 = null;
    target.type3 = null;
    target.type4 = null;
    target.type5 = null;
    target.type6 = null;
    target.type7 = null;

    // Listeners are removed through the held views because the activity's fields are already null
    // and type8 was never in a field.
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
    type3View.setOnClickListener(null);
    type3View = null;
    type4View.setOnClickListener(null);
    type4View = null;
    type5View.setOnClickListener(null);
    type5View = null;
    type6View.setOnClickListener(null);
    type6View = null;
    type7View.setOnClickListener(null);
    type7View = null;
    type8View.setOnClickListener(null);
    type8View = null;
  }
}
