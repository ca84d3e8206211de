/*
 * Binds the faq_section layout: a title, a content RecyclerView and a button view. inflate builds
 * the tree unattached and optionally adds it to parent, then bind looks up the three children in
 * order. A missing child stops binding with a NullPointerException naming it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;

public final class FaqSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonView all;

  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final AppCompatTextView title;

  private FaqSectionBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonView all,
      @NonNull RecyclerView contentRecycler, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.all = all;
    this.contentRecycler = contentRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated section, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.faq_section, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if asked to attach with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqSectionBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out at the first null skips the constructor, leaving id set to the missing view's
    // ID.
    missingId: {
      id = R.id.all;
      ButtonView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.contentRecycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FaqSectionBinding((ConstraintLayout) rootView, all, contentRecycler, title);
    }
    // Reports, for example, the contentRecycler ID when the button view was found but the list was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
