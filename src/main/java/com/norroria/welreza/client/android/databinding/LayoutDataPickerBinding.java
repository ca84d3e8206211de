/*
 * Binds a picker screen on a CoordinatorLayout root made of two RecyclerViews, childRecycler and
 * parentRecycler, a ButtonWithProgressFrame with id done, and a title text view. bind resolves all
 * four by id in field order, and only a full set yields a binding; the private constructor just
 * stores them. When a child is missing, the resource name of the first absent id goes into the
 * NullPointerException.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.ButtonWithProgressFrame;

public final class LayoutDataPickerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView childRecycler;

  @NonNull
  public final ButtonWithProgressFrame done;

  @NonNull
  public final RecyclerView parentRecycler;

  @NonNull
  public final AppCompatTextView title;

  private LayoutDataPickerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView childRecycler, @NonNull ButtonWithProgressFrame done,
      @NonNull RecyclerView parentRecycler, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.childRecycler = childRecycler;
    this.done = done;
    this.parentRecycler = parentRecycler;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDataPickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // childRecycler is looked up before parentRecycler, so if both are absent the error names
      // childRecycler.
      id = R.id.childRecycler;
      RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
      if (childRecycler == null) {
        break missingId;
      }

      // The lookup's generic result is assigned to the ButtonWithProgressFrame type, so a view
      // with this id of an unrelated class throws ClassCastException rather than yielding null.
      id = R.id.done;
      ButtonWithProgressFrame done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.parentRecycler;
      RecyclerView parentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parentRecycler == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast last, and a root that is not a CoordinatorLayout throws
      // ClassCastException.
      return new LayoutDataPickerBinding((CoordinatorLayout) rootView, childRecycler, done,
          parentRecycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
