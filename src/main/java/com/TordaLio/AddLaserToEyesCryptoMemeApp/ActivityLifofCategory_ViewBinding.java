/*
 * Attaches ActivityLifofCategory's RvCatlist and llbanner fields to their layout views, and sends
 * back-control clicks to callonback. unbind clears those fields and the listener, and may be
 * called only once.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityLifofCategory_ViewBinding implements Unbinder {
  private ActivityLifofCategory target;

  private View imgbackView;

  public ActivityLifofCategory_ViewBinding(ActivityLifofCategory target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a wrong view type throws here, before any field is used.
   */
  public ActivityLifofCategory_ViewBinding(final ActivityLifofCategory target, View source) {
    this.target = target;

    View view;
    target.RvCatlist = Utils.findRequiredViewAsType(source, R.id.RvCatlist, "field 'RvCatlist'", RecyclerView.class);
    target.llbanner = Utils.findRequiredViewAsType(source, R.id.llbanner, "field 'llbanner'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Imgback, "method 'callonback'");
    imgbackView = view;
    // Repeated quick taps are debounced, so callonback is called once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.callonback();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityLifofCategory target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RvCatlist = null;
    target.llbanner = null;

    // The listener is detached so clicks after unbind do not reach the activity.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
  }
}
