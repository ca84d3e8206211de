/*
 * Binds the list_item_document layout: a LinearLayout root, also exposed as container, with a
 * TypefaceTextView title child. Both inflate overloads end in bind, which finds the title by id
 * and throws with its name if it is absent. bind can also take a view that is already inflated.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

public final class ListItemDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TypefaceTextView title;

  private ListItemDocumentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TypefaceTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its root reaches bind; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out of the block with its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.title;
      TypefaceTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ListItemDocumentBinding((LinearLayout) rootView, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
