/*
 * Connects ActivityHomescreen's three view fields and four click handlers to views in its layout,
 * and undoes all of it in unbind. The constructor looks up each required view, stores the typed
 * fields on the activity, and keeps every clickable view so that unbind can remove its listener.
 * unbind may run only once.
 */
package com.TordaLio.AddLaserToEyesCryptoMemeApp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ActivityHomescreen_ViewBinding implements Unbinder {
  private ActivityHomescreen target;

  private View viewBtnSong;

  private View viewBtnpip;

  private View viewBtnsmoke;

  private View viewBtndownload;

  @UiThread
  public ActivityHomescreen_ViewBinding(ActivityHomescreen target) {
    // This uses the decor view as the search root, so the activity's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHomescreen_ViewBinding(final ActivityHomescreen target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing. btnSong is both a field
    // and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.btnSong, "field 'btnSong' and method 'callhome'");
    target.btnSong = Utils.castView(view, R.id.btnSong, "field 'btnSong'", ImageView.class);
    viewBtnSong = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not start
    // MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callhome(p0);
      }
    });
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.btnpip, "method 'callhomescreen'");
    viewBtnpip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callhomescreen(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnsmoke, "method 'callsmoke'");
    viewBtnsmoke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callsmoke(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btndownload, "method 'calldownload'");
    viewBtndownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calldownload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHomescreen target = this.target;
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSong = null;
    target.drawer = null;
    target.scroll = null;

    // Each listener holds the final target, so clearing the listeners releases the activity even
    // if the views outlive it.
    viewBtnSong.setOnClickListener(null);
    viewBtnSong = null;
    viewBtnpip.setOnClickListener(null);
    viewBtnpip = null;
    viewBtnsmoke.setOnClickListener(null);
    viewBtnsmoke = null;
    viewBtndownload.setOnClickListener(null);
    viewBtndownload = null;
  }
}
