/*
 * Fills the post office feedback activity's mToolbar from the source view when built and clears it
 * on unbind; target is cleared first, so a second unbind throws.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

import android.view.View;

import butterknife.Unbinder;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.TypefaceToolbar;

import binding.ViewFinder;

public class PostOfficeFeedbackActivity_ViewBinding implements Unbinder {
  private PostOfficeFeedbackActivity target;

  public PostOfficeFeedbackActivity_ViewBinding(PostOfficeFeedbackActivity target, View source) {
    this.target = target;

    // The lookup expects a TypefaceToolbar under the toolbar id.
    target.mToolbar = ViewFinder.findRequiredViewAsType(source, R.ViewIds.toolbar, "field 'mToolbar'", TypefaceToolbar.class);
  }

  @Override
  public void unbind() {
    PostOfficeFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
