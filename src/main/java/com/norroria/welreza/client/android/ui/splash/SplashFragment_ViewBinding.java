/*
 * Fills the fragment's view fields and status-bar dimension from the inflated source view, and
 * sends clicks on the splash view to onSplashViewClick. a() undoes the binding by nulling those
 * fields and removing the click listener.
 */
package com.norroria.welreza.client.android.ui.splash;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.c_2;

import com.norroria.welreza.client.android.R;

public final class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  private View viewSplash;

  public SplashFragment_ViewBinding(final SplashFragment target, View source) {
    this.target = target;

    target.mContent = c_2.b(source, R.id.content, "field 'mContent'", ViewGroup.class);
    View view;
    view = c_2.a(source, R.id.splash, "field 'mSplashView' and method 'onSplashViewClick'");
    target.mSplashView = c_2.c(view, R.id.splash, "field 'mSplashView'", ImageView.class);
    // The view is kept so that a() can remove the click listener later.
    viewSplash = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View clicked) {
        target.onSplashViewClick();
      }
    });
    target.mProgressView = c_2.a(source, R.id.progress_bar, "field 'mProgressView'");

    final Context context = source.getContext();
    Resources res = context.getResources();
    // Read once at binding time as a pixel size; a() leaves this int as it is.
    target.mStatusBarHeight = res.getDimensionPixelSize(R.dimen.status_bar_height);
  }

  @Override
  public void a() {
    SplashFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContent = null;
    target.mSplashView = null;
    target.mProgressView = null;

    viewSplash.setOnClickListener(null);
    viewSplash = null;
  }
}
