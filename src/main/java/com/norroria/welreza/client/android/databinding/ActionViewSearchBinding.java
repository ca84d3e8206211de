/*
 * Holds a SearchInputView as the root of a view binding; getRoot hands back the stored rootView
 * field as is.
 */
package com.norroria.welreza.client.android.databinding;

import androidx.viewbinding.ViewBinding;

import com.norroria.welreza.client.android.ui.shared.widget.SearchInputView;

public final class ActionViewSearchBinding implements ViewBinding {
  private SearchInputView rootView;

  @Override
  public SearchInputView getRoot() {
    return rootView;
  }
}
