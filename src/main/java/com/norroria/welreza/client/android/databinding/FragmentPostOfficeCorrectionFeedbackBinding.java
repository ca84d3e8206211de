/*
 * Binds the post-office correction feedback layout to typed fields. inflate builds the tree from
 * R.layout.fragment_post_office_correction_feedback and passes its root to bind, which finds
 * fifteen child views by id and throws, naming the first one missing. The root must be a
 * FrameLayout. It is stored both as rootView and as the public container field, so those two refer
 * to the same view. The fields are final and set once in the private constructor, which bind calls
 * only after every lookup has succeeded.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.ui.shared.widget.CheckableWidget;
import com.norroria.welreza.client.android.ui.shared.widget.MaterialProgressBar;
import com.norroria.welreza.client.android.ui.shared.widget.typeface.TypefaceTextView;

import ru.welreza.mobileapp.widget.InputView;

public final class FragmentPostOfficeCorrectionFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object as container.
   */
  private final FrameLayout rootView;

  public final ViewAnimator animator;

  /**
   * The six CheckableWidget fields map to snake_case ids such as R.id.checkable_address. bind
   * looks them up in the order address, index, location, phones, schedule, services.
   */
  public final CheckableWidget checkableAddress;

  public final CheckableWidget checkableIndex;

  public final CheckableWidget checkableLocation;

  public final CheckableWidget checkablePhones;

  public final CheckableWidget checkableSchedule;

  public final CheckableWidget checkableServices;

  public final InputView comment;

  public final LinearLayout contentContainer;

  public final TypefaceTextView correctionLabel;

  public final TypefaceTextView error;

  public final FrameLayout errorContainer;

  /**
   * Looked up by R.id.images_recycler_view. bind only finds this view and attaches no adapter or
   * layout manager to it.
   */
  public final RecyclerView imagesRecyclerView;

  public final TypefaceTextView postOffice;

  /**
   * Not a child lookup: bind fills it by casting rootView itself, so it is identical to getRoot()
   * rather than a separate inner container.
   */
  public final FrameLayout container;

  public final MaterialProgressBar progressBar;

  private FragmentPostOfficeCorrectionFeedbackBinding(FrameLayout rootView,
      ViewAnimator animator, CheckableWidget checkableAddress, CheckableWidget checkableIndex,
      CheckableWidget checkableLocation, CheckableWidget checkablePhones,
      CheckableWidget checkableSchedule, CheckableWidget checkableServices, InputView comment,
      LinearLayout contentContainer, TypefaceTextView correctionLabel, TypefaceTextView error,
      FrameLayout errorContainer, RecyclerView imagesRecyclerView, TypefaceTextView postOffice,
      FrameLayout container, MaterialProgressBar progressBar) {
    this.rootView = rootView;
    this.animator = animator;
    this.checkableAddress = checkableAddress;
    this.checkableIndex = checkableIndex;
    this.checkableLocation = checkableLocation;
    this.checkablePhones = checkablePhones;
    this.checkableSchedule = checkableSchedule;
    this.checkableServices = checkableServices;
    this.comment = comment;
    this.contentContainer = contentContainer;
    this.correctionLabel = correctionLabel;
    this.error = error;
    this.errorContainer = errorContainer;
    this.imagesRecyclerView = imagesRecyclerView;
    this.postOffice = postOffice;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  public static FragmentPostOfficeCorrectionFeedbackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPostOfficeCorrectionFeedbackBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when asked. parent must be non-null if
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_post_office_correction_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPostOfficeCorrectionFeedbackBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id holds the id of the lookup in progress, so the code after the block can name the view
    // that was absent. When several are missing, the one checked first wins; for example, animator
    // is named before any checkable.
    missingId: {
      id = R.id.animator;
      // findChildViewById yields null instead of throwing when nothing under rootView has the id,
      // and each null check depends on that.
      ViewAnimator animator = ViewBindings.findChildViewById(rootView, id);
      if (animator == null) {
        break missingId;
      }

      id = R.id.checkable_address;
      CheckableWidget checkableAddress = ViewBindings.findChildViewById(rootView, id);
      if (checkableAddress == null) {
        break missingId;
      }

      id = R.id.checkable_index;
      CheckableWidget checkableIndex = ViewBindings.findChildViewById(rootView, id);
      if (checkableIndex == null) {
        break missingId;
      }

      id = R.id.checkable_location;
      CheckableWidget checkableLocation = ViewBindings.findChildViewById(rootView, id);
      if (checkableLocation == null) {
        break missingId;
      }

      id = R.id.checkable_phones;
      CheckableWidget checkablePhones = ViewBindings.findChildViewById(rootView, id);
      if (checkablePhones == null) {
        break missingId;
      }

      id = R.id.checkable_schedule;
      CheckableWidget checkableSchedule = ViewBindings.findChildViewById(rootView, id);
      if (checkableSchedule == null) {
        break missingId;
      }

      id = R.id.checkable_services;
      CheckableWidget checkableServices = ViewBindings.findChildViewById(rootView, id);
      if (checkableServices == null) {
        break missingId;
      }

      id = R.id.comment;
      InputView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.correction_label;
      TypefaceTextView correctionLabel = ViewBindings.findChildViewById(rootView, id);
      if (correctionLabel == null) {
        break missingId;
      }

      id = R.id.error;
      TypefaceTextView error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_container;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.images_recycler_view;
      RecyclerView imagesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.post_office;
      TypefaceTextView postOffice = ViewBindings.findChildViewById(rootView, id);
      if (postOffice == null) {
        break missingId;
      }

      // This cast runs before the progress bar lookup. A root that is not a FrameLayout therefore
      // raises ClassCastException even if progress_bar is also missing, and the missing-view
      // message is never reached.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as container, so both fields hold the
      // same FrameLayout.
      return new FragmentPostOfficeCorrectionFeedbackBinding((FrameLayout) rootView, animator,
          checkableAddress, checkableIndex, checkableLocation, checkablePhones, checkableSchedule,
          checkableServices, comment, contentContainer, correctionLabel, error, errorContainer,
          imagesRecyclerView, postOffice, container, progressBar);
    }
    // The message uses the package:type/entry resource name for the failed id. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
