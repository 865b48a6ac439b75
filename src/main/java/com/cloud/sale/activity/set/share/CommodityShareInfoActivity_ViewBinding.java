/*
 * Connects the views of a CommodityShareInfoActivity to its fields and click handlers. The
 * constructor looks up each required view under a source view and casts it into the matching
 * activity field. Six clickable views send their clicks through a debouncing listener into
 * onViewClicked(View). The chongzhi view sends its clicks to the argument-less onClick() and is
 * held only by this object. References to the clickable views are kept here so unbind can detach
 * their listeners; unbind may run once, and afterwards the activity's view fields are null.
 */
package com.cloud.sale.activity.set.share;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class CommodityShareInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which also marks this binding as
   * spent.
   */
  private CommodityShareInfoActivity target;

  /**
   * Holds a clickable view so unbind can remove its listener. Each of the view fields below does
   * the same for its own view.
   */
  private View view2131231271;

  private View view2131231197;

  private View view2131231198;

  private View view2131231199;

  private View view2131231488;

  private View view2131231323;

  private View view2131231057;

  public CommodityShareInfoActivity_ViewBinding(CommodityShareInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise the required-view lookups fail and throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityShareInfoActivity_ViewBinding(final CommodityShareInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    view2131231271 = view;
    // The debouncing listener ignores a click that follows too closely on one it has just
    // delivered, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // editText is bound only as a field and gets no click handler.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.des1, "field 'des1' and method 'onViewClicked'");
    target.des1 = Utils.castView(view, R.id.des1, "field 'des1'", ImageView.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des2, "field 'des2' and method 'onViewClicked'");
    target.des2 = Utils.castView(view, R.id.des2, "field 'des2'", ImageView.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.des3, "field 'des3' and method 'onViewClicked'");
    target.des3 = Utils.castView(view, R.id.des3, "field 'des3'", ImageView.class);
    view2131231199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.formview_share, "field 'formviewShare' and method 'onViewClicked'");
    target.formviewShare = Utils.castView(view, R.id.formview_share, "field 'formviewShare'", TextView.class);
    view2131231488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.formview_save, "field 'formviewSave' and method 'onViewClicked'");
    target.formviewSave = Utils.castView(view, R.id.formview_save, "field 'formviewSave'", TextView.class);
    view2131231323 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These display and input views get no listeners. The four inputs are cast to EditText, so the
    // cast fails if the layout gives them another type.
    target.totalMoney = Utils.findRequiredViewAsType(source, R.id.totalMoney, "field 'totalMoney'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.rule, "field 'rule'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.moneyCount = Utils.findRequiredViewAsType(source, R.id.money_count, "field 'moneyCount'", EditText.class);
    target.moneyTitle = Utils.findRequiredViewAsType(source, R.id.money_title, "field 'moneyTitle'", EditText.class);
    target.moneyContent = Utils.findRequiredViewAsType(source, R.id.money_content, "field 'moneyContent'", EditText.class);
    // This view has no activity field. It is looked up only to serve as a click source for
    // onClick().
    view = Utils.findRequiredView(source, R.id.chongzhi, "method 'onClick'");
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityShareInfoActivity target = this.target;
    // A second unbind fails at once instead of acting on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.image = null;
    target.editText = null;
    target.des1 = null;
    target.des2 = null;
    target.des3 = null;
    target.formviewShare = null;
    target.formviewSave = null;
    target.totalMoney = null;
    target.rule = null;
    target.money = null;
    target.moneyCount = null;
    target.moneyTitle = null;
    target.moneyContent = null;

    // Listeners are removed through the references kept here, since the chongzhi view cannot be
    // reached through any activity field.
    view2131231271.setOnClickListener(null);
    view2131231271 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231199.setOnClickListener(null);
    view2131231199 = null;
    view2131231488.setOnClickListener(null);
    view2131231488 = null;
    view2131231323.setOnClickListener(null);
    view2131231323 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
  }
}
