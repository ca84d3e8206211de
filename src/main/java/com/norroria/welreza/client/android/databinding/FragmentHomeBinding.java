/*
 * Binds the fragment_home layout, a LinearLayout root, to five typed child views: an app bar, a
 * list, a header, a search text and a swipe-to-refresh wrapper. Both inflate overloads end in
 * bind, which checks the ids in a fixed order and stops at the first one that is absent. The
 * binding holds nothing but these view references.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.custom.HeaderComponentView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final HeaderComponentView header;

  @NonNull
  public final TextView search;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentHomeBinding(@NonNull LinearLayout root, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView content, @NonNull HeaderComponentView header, @NonNull TextView search,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.header = header;
    this.search = search;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a root with no parent. Because no container is given, the root's layout_ attributes
    // are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params here. The view is added by hand
    // below, so attachment follows attachToParent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to report its id.
    int id;
    // id is set before each lookup, so after a break it names exactly the missing view. For
    // example, a layout without search fails after appBarLayout, content and header were found,
    // and the message names search.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      HeaderComponentView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a LinearLayout. Any other root type gives
      // a ClassCastException rather than the missing-id error.
      return new FragmentHomeBinding((LinearLayout) rootView, appBarLayout, content, header, search,
          swipeLayout);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message ends
    // in something like id/swipeLayout instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
