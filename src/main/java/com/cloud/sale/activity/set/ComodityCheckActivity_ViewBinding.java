/*
 * ButterKnife view binder for ComodityCheckActivity. The constructor looks up the six image slots
 * and six buttons by id and stores each in the activity's matching field. It routes clicks on all
 * twelve views to the activity's single onViewClicked, which tells them apart by view id. It also
 * keeps its own reference to each clicked view so that unbind can detach the listeners later.
 * unbind clears the activity's fields and those references and may run only once; the activity
 * must not read the bound fields afterwards.
 */
package com.cloud.sale.activity.set;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;
import com.cloud.sale.view.round.RoundImageView;

public class ComodityCheckActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ComodityCheckActivity target;

  /**
   * One reference per clickable view, kept only so that unbind can remove its listener.
   */
  private View iv1ClickView;
  private View btn1ClickView;
  private View iv2ClickView;
  private View btn2ClickView;
  private View iv3ClickView;
  private View btn3ClickView;
  private View iv4ClickView;
  private View btn4ClickView;
  private View iv5ClickView;
  private View btn5ClickView;
  private View iv6ClickView;
  private View btn6ClickView;

  public ComodityCheckActivity_ViewBinding(ComodityCheckActivity target) {
    // Binding against the window's decor view lets the id lookups search the whole activity
    // layout, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ComodityCheckActivity_ViewBinding(final ComodityCheckActivity target, View source) {
    this.target = target;

    // Each view goes through the same three steps: find it, cast it into the activity field, and
    // attach a click listener.
    View view;
    // findRequiredView fails, with this description in its message, if the layout lacks the id.
    // Every one of the twelve ids must therefore exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    // castView checks that the found view is a RoundImageView, so a layout that uses another type
    // here fails at bind time rather than at first use.
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", RoundImageView.class);
    iv1ClickView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before its posted reset
    // runs, so a quick double tap opens the picker or viewer only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    // Buttons are only cast to TextView, and their clicks go to the same onViewClicked as the
    // images.
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", TextView.class);
    btn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv2, "field 'iv2' and method 'onViewClicked'");
    target.iv2 = Utils.castView(view, R.id.iv2, "field 'iv2'", RoundImageView.class);
    iv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", TextView.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv3, "field 'iv3' and method 'onViewClicked'");
    target.iv3 = Utils.castView(view, R.id.iv3, "field 'iv3'", RoundImageView.class);
    iv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = Utils.castView(view, R.id.btn3, "field 'btn3'", TextView.class);
    btn3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv4, "field 'iv4' and method 'onViewClicked'");
    target.iv4 = Utils.castView(view, R.id.iv4, "field 'iv4'", RoundImageView.class);
    iv4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "field 'btn4' and method 'onViewClicked'");
    target.btn4 = Utils.castView(view, R.id.btn4, "field 'btn4'", TextView.class);
    btn4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv5, "field 'iv5' and method 'onViewClicked'");
    target.iv5 = Utils.castView(view, R.id.iv5, "field 'iv5'", RoundImageView.class);
    iv5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "field 'btn5' and method 'onViewClicked'");
    target.btn5 = Utils.castView(view, R.id.btn5, "field 'btn5'", TextView.class);
    btn5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last image and button follow the same pattern. A seventh slot would need an activity
    // field, a block here and matching steps in unbind.
    view = Utils.findRequiredView(source, R.id.iv6, "field 'iv6' and method 'onViewClicked'");
    target.iv6 = Utils.castView(view, R.id.iv6, "field 'iv6'", RoundImageView.class);
    iv6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn6, "field 'btn6' and method 'onViewClicked'");
    target.btn6 = Utils.castView(view, R.id.btn6, "field 'btn6'", TextView.class);
    btn6ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComodityCheckActivity target = this.target;
    // A second unbind fails fast instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the binder counts as released even if one of them throws.
    this.target = null;

    // After this the activity's view fields are null, and any code that reads them after unbind
    // gets a NullPointerException.
    target.iv1 = null;
    target.btn1 = null;
    target.iv2 = null;
    target.btn2 = null;
    target.iv3 = null;
    target.btn3 = null;
    target.iv4 = null;
    target.btn4 = null;
    target.iv5 = null;
    target.btn5 = null;
    target.iv6 = null;
    target.btn6 = null;

    // Removing each listener drops the anonymous listener that holds the activity, so the views no
    // longer keep the activity reachable through it.
    iv1ClickView.setOnClickListener(null);
    iv1ClickView = null;
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    iv2ClickView.setOnClickListener(null);
    iv2ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    iv3ClickView.setOnClickListener(null);
    iv3ClickView = null;
    btn3ClickView.setOnClickListener(null);
    btn3ClickView = null;
    iv4ClickView.setOnClickListener(null);
    iv4ClickView = null;
    btn4ClickView.setOnClickListener(null);
    btn4ClickView = null;
    iv5ClickView.setOnClickListener(null);
    iv5ClickView = null;
    btn5ClickView.setOnClickListener(null);
    btn5ClickView = null;
    iv6ClickView.setOnClickListener(null);
    iv6ClickView = null;
    btn6ClickView.setOnClickListener(null);
    btn6ClickView = null;
  }
}
