/*
 * Looks up the postal code screen's focus view, list and progress bar in the given root view and
 * stores them in the fragment, and unbind clears them again. No listeners are attached, so
 * unbinding only nulls fields.
 */
package com.norroria.welreza.client.android.ui.pc;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import viewbinding.ViewFinder;

public final class PostalCodeFragment_ViewBinding implements Unbinder {
  private PostalCodeFragment target;

  public PostalCodeFragment_ViewBinding(PostalCodeFragment target, View source) {
    this.target = target;

    target.mFocusEater = ViewFinder.findRequiredView(source, R.ViewIds.focus_eater, "field 'mFocusEater'");
    target.mPostalCodeRecycler = ViewFinder.findRequiredViewAsType(source, R.ViewIds.postal_code_recycler, "field 'mPostalCodeRecycler'", RecyclerView.class);
    target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    PostalCodeFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFocusEater = null;
    target.mPostalCodeRecycler = null;
    target.mProgressBar = null;
  }
}
