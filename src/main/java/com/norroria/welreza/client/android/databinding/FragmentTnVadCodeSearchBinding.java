/*
 * Binds a search layout: a LinearLayout root holding a toolbar, a search input of type InputView
 * and a RecyclerView. Two inflate overloads build the tree from
 * R.layout.fragment_tn_vad_code_search, the shorter one with no parent. Both hand the tree to
 * bind, which resolves the three children by ID and throws naming the first one missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.InputView;

public final class FragmentTnVadCodeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final InputView searchInput;

  @NonNull
  public final RecyclerView tnVadCodeSearchRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTnVadCodeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull InputView searchInput, @NonNull RecyclerView tnVadCodeSearchRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.tnVadCodeSearchRecyclerView = tnVadCodeSearchRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTnVadCodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTnVadCodeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the inflater builds matching layout params. The view is added to parent
    // only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_tn_vad_code_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTnVadCodeSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchInput;
      // The cast to InputView is implicit in findChildViewById, so a view of another class under
      // this ID throws ClassCastException instead of the missing-ID message.
      InputView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tnVadCodeSearchRecyclerView;
      RecyclerView tnVadCodeSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tnVadCodeSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTnVadCodeSearchBinding((LinearLayout) rootView, searchInput,
          tnVadCodeSearchRecyclerView, toolbar);
    }
    // Reached only after a break. The message names the first of searchInput,
    // tnVadCodeSearchRecyclerView and toolbar that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
