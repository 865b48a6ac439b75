package com.cloud.sale.activity.manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.sale.R;

/**
 * Binds CustomerAddAndEditActivity's views; clicks on 2 of them go to onViewClicked(). unbind()
 * clears the fields and detaches the listeners.
 */
public class CustomerAddAndEditActivity_ViewBinding implements Unbinder {
  private CustomerAddAndEditActivity target;

  private View mentouImageClickView;
  private View qrcodeClickView;

  public CustomerAddAndEditActivity_ViewBinding(CustomerAddAndEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomerAddAndEditActivity_ViewBinding(final CustomerAddAndEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mentou_image, "field 'mentouImage' and method 'onViewClicked'");
    target.mentouImage = Utils.castView(view, R.id.mentou_image, "field 'mentouImage'", ImageView.class);
    mentouImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mentou_image_title = Utils.findRequiredViewAsType(source, R.id.mentou_image_title, "field 'mentou_image_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qrcode, "field 'qrcode' and method 'onViewClicked'");
    target.qrcode = Utils.castView(view, R.id.qrcode, "field 'qrcode'", ImageView.class);
    qrcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wcList = Utils.findRequiredViewAsType(source, R.id.wcList, "field 'wcList'", RecyclerView.class);
    target.wcListTitle = Utils.findRequiredViewAsType(source, R.id.wcListTitle, "field 'wcListTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerAddAndEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mentouImage = null;
    target.mentou_image_title = null;
    target.qrcode = null;
    target.wcList = null;
    target.wcListTitle = null;

    mentouImageClickView.setOnClickListener(null);
    mentouImageClickView = null;
    qrcodeClickView.setOnClickListener(null);
    qrcodeClickView = null;
  }
}
