/*
 * Gives typed access to the fragment_clipboard_watcher layout: a TypefaceTextView under
 * cbw_barcode, an ImageView under cbw_btn_close, and the LinearLayout root, which is also exposed
 * as container. inflate builds the layout and calls bind. bind looks up the two children by id and
 * throws naming the first one not found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class FragmentClipboardWatcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TypefaceTextView barcode;

  @NonNull
  public final ImageView closeButton;

  /**
   * Not looked up: bind assigns the cast root, so container and getRoot are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  private FragmentClipboardWatcherBinding(@NonNull LinearLayout rootView,
      @NonNull TypefaceTextView barcode, @NonNull ImageView closeButton,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.closeButton = closeButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClipboardWatcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClipboardWatcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters. addView below runs just when attachToParent is true,
    // and needs parent non-null then.
    View root = inflater.inflate(R.layout.fragment_clipboard_watcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClipboardWatcherBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cbw_barcode;
      TypefaceTextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.cbw_btn_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once cbw_barcode and cbw_btn_close were found.
      LinearLayout container = (LinearLayout) rootView;

      return new FragmentClipboardWatcherBinding((LinearLayout) rootView, barcode, closeButton,
          container);
    }
    // With cbw_barcode absent, cbw_btn_close is never searched and the barcode id is the one
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
