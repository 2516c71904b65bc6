/*
 * Connects ActivityOutput's annotated fields and click handlers to the views under a root view.
 * The one-argument constructor uses the activity window's decor view as that root. Each view is
 * looked up by id, and a missing view fails with a message naming the field or method it was meant
 * for. Clicks go through DebouncingOnClickListener wrappers that call the matching activity
 * method. unbind() clears the activity's fields, removes every listener and drops the stored
 * views, and a second call throws IllegalStateException.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityOutput_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ActivityOutput target;

  /**
   * This and the other stored views are kept only so unbind can remove their listeners.
   */
  private View imgbackView;

  private View slshareView;

  private View slwallpaperView;

  private View sldownloadView;

  private View slwhtsupView;

  private View slfbView;

  private View slinstaView;

  public ActivityOutput_ViewBinding(ActivityOutput target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityOutput_ViewBinding(final ActivityOutput target, View source) {
    this.target = target;

    View view;
    // Imgback is both a field and a click target, so it is looked up once, cast for the field and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.Imgback, "field 'Imgback' and method 'callonback'");
    target.Imgback = Utils.castView(view, R.id.Imgback, "field 'Imgback'", ImageView.class);
    imgbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callonback();
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.Imgoutput = Utils.findRequiredViewAsType(source, R.id.Imgoutput, "field 'Imgoutput'", ImageView.class);
    target.TvTitle = Utils.findRequiredViewAsType(source, R.id.TvTitle, "field 'TvTitle'", TextView.class);
    target.llbanner = Utils.findRequiredViewAsType(source, R.id.llbanner, "field 'llbanner'", LinearLayout.class);
    // The Sl views only have click handlers, and the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.Slshare, "method 'Imgshare'");
    slshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Imgshare();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slwallpaper, "method 'setwallpaper'");
    slwallpaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setwallpaper();
      }
    });
    view = Utils.findRequiredView(source, R.id.Sldownload, "method 'saveBitmap'");
    sldownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slwhtsup, "method 'callwhtup'");
    slwhtsupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callwhtup();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slfb, "method 'callfb'");
    slfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callfb();
      }
    });
    view = Utils.findRequiredView(source, R.id.Slinsta, "method 'callinsta'");
    slinstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callinsta();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityOutput target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind call hit the exception above.
    this.target = null;

    target.Imgback = null;
    target.Imgoutput = null;
    target.TvTitle = null;
    target.llbanner = null;

    // Removing the listeners drops the wrappers' references to the activity.
    imgbackView.setOnClickListener(null);
    imgbackView = null;
    slshareView.setOnClickListener(null);
    slshareView = null;
    slwallpaperView.setOnClickListener(null);
    slwallpaperView = null;
    sldownloadView.setOnClickListener(null);
    sldownloadView = null;
    slwhtsupView.setOnClickListener(null);
    slwhtsupView = null;
    slfbView.setOnClickListener(null);
    slfbView = null;
    slinstaView.setOnClickListener(null);
    slinstaView = null;
  }
}
