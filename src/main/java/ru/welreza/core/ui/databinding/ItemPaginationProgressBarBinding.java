/*
 * Binds the pagination progress layout. Its root must be a ConstraintLayout that contains a
 * ProgressBar with the progressBar id. inflate creates the view without attaching it and may add
 * it to parent afterwards.
 */
package ru.welreza.core.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.welreza.core.ui.R;

public final class ItemPaginationProgressBarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar progressBar;

  private ItemPaginationProgressBarBinding(ConstraintLayout rootView,
      ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemPaginationProgressBarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pagination_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPaginationProgressBarBinding bind(View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the error path. A successful one returns
    // from inside the block.
    missingId: {
      id = R.id.progressBar;
      // The child is looked up by id below the root. If nothing matches, the result is null.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPaginationProgressBarBinding((ConstraintLayout) rootView, progressBar);
    }
    // Turns the id into its full resource name, which goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
