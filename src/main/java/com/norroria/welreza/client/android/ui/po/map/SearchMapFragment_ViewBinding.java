/*
 * Connects the search map fragment to two clickable views: the map client content area, which
 * calls onCollapseExpandClick, and the near-me button, which calls onButtonNearMeClick. Each view
 * is stored both in the fragment and in this binding. That lets unbind null the fragment fields
 * first and still detach both listeners afterwards. unbind runs once; a repeat call throws
 * IllegalStateException.
 */
package com.norroria.welreza.client.android.ui.po.map;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import viewbinding.DebouncingClickListener;
import viewbinding.ViewFinder;

public final class SearchMapFragment_ViewBinding implements Unbinder {
  private SearchMapFragment target;

  /**
   * Binding-side copies of the two clicked views; unbind needs them because the fragment's fields
   * are cleared before the listeners are removed.
   */
  private View mapClientContentView;

  private View buttonNearMeView;

  public SearchMapFragment_ViewBinding(final SearchMapFragment target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.ViewIds.map_client_content, "field 'mMapClientContentView' and method 'onCollapseExpandClick'");
    target.mMapClientContentView = view;
    mapClientContentView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCollapseExpandClick();
      }
    });
    // The local variable view is reused, so the first view must already be stored in both places
    // before this reassignment.
    view = ViewFinder.findRequiredView(source, R.ViewIds.buttonNearMe, "field 'mButtonNearMe' and method 'onButtonNearMeClick'");
    target.mButtonNearMe = view;
    buttonNearMeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonNearMeClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapClientContentView = null;
    target.mButtonNearMe = null;

    // Detaching both listeners releases the final target each anonymous listener captured, so
    // neither view keeps the fragment reachable.
    mapClientContentView.setOnClickListener(null);
    mapClientContentView = null;
    buttonNearMeView.setOnClickListener(null);
    buttonNearMeView = null;
  }
}
