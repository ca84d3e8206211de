/*
 * Wraps the chat context dialog layout, a FrameLayout root holding one required copy button.
 * Either inflate overload builds the tree and passes it to bind. bind resolves the button by id
 * before constructing the holder and throws with the missing resource name if it is absent.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class DialogFragmentChatContextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TypefaceTextView copyButton;

  private DialogFragmentChatContextBinding(@NonNull FrameLayout rootView,
      @NonNull TypefaceTextView copyButton) {
    this.rootView = rootView;
    this.copyButton = copyButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment, so the returned view is detached and its root
   * layout attributes are not resolved against any container.
   */
  @NonNull
  public static DialogFragmentChatContextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentChatContextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; any given parent supplies layout parameters only. A true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_fragment_chat_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a TypefaceTextView with id copy under rootView, and a FrameLayout root.
   */
  @NonNull
  public static DialogFragmentChatContextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // If the copy lookup returns null, the break skips construction, leaving id set to R.id.copy
    // for the error path.
    missingId: {
      id = R.id.copy;
      TypefaceTextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      // The root is cast only after the button has been found, so a root of the wrong type throws
      // ClassCastException here.
      return new DialogFragmentChatContextBinding((FrameLayout) rootView, copyButton);
    }
    // Turns R.id.copy into its full resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
