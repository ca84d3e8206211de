/*
 * Gives typed access to the fragment_comment layout: an InputView, a ButtonView and a Toolbar
 * under a LinearLayout root. inflate builds the layout and calls bind. bind looks up commentInput,
 * saveButton and toolbar in that order and throws naming the first one not found.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.ButtonView;
import ru.welreza.mobileapp.widget.InputView;

/**
 * The private constructor leaves bind as the only way to build an instance, so all three view
 * fields are non-null.
 */
public final class FragmentCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputView commentInput;

  @NonNull
  public final ButtonView saveButton;

  @NonNull
  public final Toolbar toolbar;

  private FragmentCommentBinding(@NonNull LinearLayout rootView, @NonNull InputView commentInput,
      @NonNull ButtonView saveButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters to the root. The root is added by hand when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.commentInput;
      InputView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.saveButton;
      ButtonView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all three
      // lookups passed.
      return new FragmentCommentBinding((LinearLayout) rootView, commentInput, saveButton, toolbar);
    }
    // With commentInput absent, saveButton and toolbar are never searched, so commentInput's id is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
