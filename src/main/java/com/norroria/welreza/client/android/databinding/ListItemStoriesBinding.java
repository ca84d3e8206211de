/*
 * Binds a horizontally scrolling stories row. The HorizontalScrollView root doubles as scrollView,
 * a nested RalvenoWidgetBinding is built from the pbWidget child, and the RecyclerView found by
 * rv_stories becomes storiesList. inflate creates the layout unattached, adds it to parent if
 * asked, then calls bind. A missing child stops bind, and its resource name goes into the thrown
 * exception.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.feature.ralveno.databinding.RalvenoWidgetBinding;

public final class ListItemStoriesBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView root;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final RalvenoWidgetBinding pbWidget;

  @NonNull
  public final RecyclerView storiesList;

  private ListItemStoriesBinding(@NonNull HorizontalScrollView root,
      @NonNull HorizontalScrollView scrollView, @NonNull RalvenoWidgetBinding pbWidget,
      @NonNull RecyclerView storiesList) {
    this.root = root;
    this.scrollView = scrollView;
    this.pbWidget = pbWidget;
    this.storiesList = storiesList;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ListItemStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemStoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;
      id = R.id.pbWidget;
      View pbWidget = ViewBindings.findChildViewById(rootView, id);
      if (pbWidget == null) {
        break missingId;
      }
      // The nested binding is built before rv_stories is looked up. So anything
      // RalvenoWidgetBinding.bind raises comes before that check.
      RalvenoWidgetBinding binding_pbWidget = RalvenoWidgetBinding.bind(pbWidget);

      // The field name storiesList differs from the resource id rv_stories, which is the name both
      // the lookup and any error message use.
      id = R.id.rv_stories;
      RecyclerView storiesList = ViewBindings.findChildViewById(rootView, id);
      if (storiesList == null) {
        break missingId;
      }

      return new ListItemStoriesBinding((HorizontalScrollView) rootView, scrollView,
          binding_pbWidget, storiesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
