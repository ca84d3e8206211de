package com.norroria.welreza.client.android.ui.shared.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.DebouncingClickListener;
import butterknife.internal.Utils;

/**
 * Not final, so a subclass binding can extend it and chain to unbind.
 */
public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  private View contentAnimatorView;

  public BaseSearchFragment_ViewBinding(final BaseSearchFragment target, View source) {
    this.target = target;

    View view;
    // The content animator is both a bound field and a click target. It is the only view here that
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.search_content_animator, "field 'mContentAnimator' and method 'onClick'");
    target.mContentAnimator = Utils.castView(view, R.id.search_content_animator, "field 'mContentAnimator'", ViewAnimator.class);
    contentAnimatorView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each required lookup throws if its id is absent or the view is not the stated type, so the
    // layout must contain all of them.
    target.mSuggestionsRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestions_recycler, "field 'mSuggestionsRecyclerView'", RecyclerView.class);
    target.mErrorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'mErrorView'", LinearLayout.class);
    target.mErrorPrimaryMessage = Utils.findRequiredViewAsType(source, R.id.primary_message, "field 'mErrorPrimaryMessage'", TextView.class);
    target.mErrorSecondaryMessage = Utils.findRequiredViewAsType(source, R.id.secondary_message, "field 'mErrorSecondaryMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSearchFragment target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentAnimator = null;
    target.mSuggestionsRecyclerView = null;
    target.mErrorView = null;
    target.mErrorPrimaryMessage = null;
    target.mErrorSecondaryMessage = null;

    // Only the animator had a listener, so it is the only one detached. Its listener captures the
    // fragment.
    contentAnimatorView.setOnClickListener(null);
    contentAnimatorView = null;
  }
}
