/*
 * Looks up the three views of WeiXinKfWindow by id and stores them in its fields, throwing if any
 * view is missing or has the wrong type. unbind clears those fields and throws if it is called a
 * second time. No click listeners are attached here; the long press is set up in the window
 * itself.
 */
package com.cloud.sale.window;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.sale.R;

public class WeiXinKfWindow_ViewBinding implements Unbinder {
  private WeiXinKfWindow target;

  public WeiXinKfWindow_ViewBinding(WeiXinKfWindow target, View source) {
    this.target = target;

    target.weixinkfIv = Utils.findRequiredViewAsType(source, R.id.weixinkfIv, "field 'weixinkfIv'", ImageView.class);
    target.savePic2Alum = Utils.findRequiredViewAsType(source, R.id.savePic2Alum, "field 'savePic2Alum'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hintTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WeiXinKfWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weixinkfIv = null;
    target.savePic2Alum = null;
    target.hintTv = null;
  }
}
