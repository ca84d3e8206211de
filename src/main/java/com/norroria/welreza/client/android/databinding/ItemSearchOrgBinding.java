/*
 * Binds an organisation search row: a LinearLayout root with a description text and a title text.
 * Only bind is offered, so the caller supplies the view tree. bind looks up descriptionOrg, treats
 * the root itself as container, then looks up titleOrg, and throws with the first missing id's
 * name.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class ItemSearchOrgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionOrg;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleOrg;

  private ItemSearchOrgBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView descriptionOrg, @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleOrg) {
    this.rootView = rootView;
    this.descriptionOrg = descriptionOrg;
    this.container = container;
    this.titleOrg = titleOrg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Requires a LinearLayout root containing descriptionOrg and titleOrg. Getting the root type
   * wrong surfaces as ClassCastException, not as the missing-id message.
   */
  @NonNull
  public static ItemSearchOrgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.descriptionOrg;
      AppCompatTextView descriptionOrg = ViewBindings.findChildViewById(rootView, id);
      if (descriptionOrg == null) {
        break missingId;
      }

      // container is not looked up; it is the root cast to LinearLayout. This cast runs before
      // titleOrg is searched for, so a wrong root type fails here first.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.titleOrg;
      AppCompatTextView titleOrg = ViewBindings.findChildViewById(rootView, id);
      if (titleOrg == null) {
        break missingId;
      }

      // Returned only when both text views were found. container and getRoot refer to the same
      // LinearLayout.
      return new ItemSearchOrgBinding((LinearLayout) rootView, descriptionOrg, container, titleOrg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
