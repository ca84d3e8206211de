/*
 * Binds the static map fragment's map client content view and routes its clicks to onClick. The
 * view is kept in this binding as well as the fragment so that unbind can null the field and then
 * remove the listener. unbind works once and throws IllegalStateException if called again.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import viewbinding.DebouncingClickListener;
import viewbinding.ViewFinder;

public final class StaticMapFragment_ViewBinding implements Unbinder {
  private StaticMapFragment target;

  /**
   * Kept apart from target.mMapClientContentView so the listener can still be detached after that
   * field is nulled.
   */
  private View mapClientContentView;

  public StaticMapFragment_ViewBinding(final StaticMapFragment target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.ViewIds.map_client_content, "field 'mMapClientContentView' and method 'onClick'");
    target.mMapClientContentView = view;
    mapClientContentView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    StaticMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapClientContentView = null;

    // Removing the listener drops the captured fragment reference held by the anonymous listener.
    mapClientContentView.setOnClickListener(null);
    mapClientContentView = null;
  }
}
