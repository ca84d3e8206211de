/*
 * Binds a search fragment to its layout. The content animator is both stored and made clickable,
 * passing the tapped view to onContentClick. The suggestions list, the error container and its two
 * message texts are also stored. Each lookup throws an exception naming the field if its id is
 * absent or the view has another type, so the layout must contain all five ids. unbind clears the
 * five fields and the animator's listener.
 */
package com.norroria.welreza.client.android.ui.shared.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseSearchFragment_ViewBinding implements Unbinder {
  private BaseSearchFragment target;

  private View contentAnimatorView;

  public BaseSearchFragment_ViewBinding(final BaseSearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search_content_animator, "field 'contentAnimator' and method 'onContentClick'");
    target.contentAnimator = Utils.castView(view, R.id.search_content_animator, "field 'contentAnimator'", ViewAnimator.class);
    contentAnimatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the animator itself, because this listener is set on no other view.
        target.onContentClick(p0);
      }
    });
    target.suggestionsRecycler = Utils.findRequiredViewAsType(source, R.id.suggestions_recycler, "field 'suggestionsRecycler'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", LinearLayout.class);
    target.primaryMessage = Utils.findRequiredViewAsType(source, R.id.primary_message, "field 'primaryMessage'", TextView.class);
    target.secondaryMessage = Utils.findRequiredViewAsType(source, R.id.secondary_message, "field 'secondaryMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSearchFragment target = this.target;
    // this.target is nulled right after the check, so a second unbind hits the null and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentAnimator = null;
    target.suggestionsRecycler = null;
    target.errorView = null;
    target.primaryMessage = null;
    target.secondaryMessage = null;

    // Removing the listener drops the anonymous class that captures the fragment, so the view no
    // longer reaches it.
    contentAnimatorView.setOnClickListener(null);
    contentAnimatorView = null;
  }
}
