/*
 * Binds the bottom_sheet_dialog_c2c_prof_details layout to typed fields. Its LinearLayout root
 * holds a progress widget, several texts, a more button and a promo banner. inflate creates the
 * tree, with or without a parent, and passes it to bind. bind resolves nine child ids in order and
 * builds the binding only after every one is found; a missing view stops the lookups and raises
 * NullPointerException with its resource name. The constructor is private, so bind is the only way
 * a binding is created.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.core.ui.ProgressBarC2CBoxesView;
import ru.welreza.mobileapp.widget.ButtonView;

public final class BottomSheetDialogC2cProfDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBarC2CBoxesView c2cProfWidget;

  @NonNull
  public final AppCompatTextView footnoteText;

  @NonNull
  public final ButtonView moreButton;

  /**
   * promoBanner is itself a container, bound as a ConstraintLayout. promoIcon, promoTitleText and
   * promoSubtitleText are looked up from the root, not from promoBanner, so they are found
   * anywhere under the root.
   */
  @NonNull
  public final ConstraintLayout promoBanner;

  @NonNull
  public final AppCompatImageView promoIcon;

  @NonNull
  public final AppCompatTextView promoSubtitleText;

  @NonNull
  public final AppCompatTextView promoTitleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  private BottomSheetDialogC2cProfDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBarC2CBoxesView c2cProfWidget, @NonNull AppCompatTextView footnoteText,
      @NonNull ButtonView moreButton, @NonNull ConstraintLayout promoBanner,
      @NonNull AppCompatImageView promoIcon, @NonNull AppCompatTextView promoSubtitleText,
      @NonNull AppCompatTextView promoTitleText, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.c2cProfWidget = c2cProfWidget;
    this.footnoteText = footnoteText;
    this.moreButton = moreButton;
    this.promoBanner = promoBanner;
    this.promoIcon = promoIcon;
    this.promoSubtitleText = promoSubtitleText;
    this.promoTitleText = promoTitleText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogC2cProfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and does not attach, so the returned root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogC2cProfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching. Attaching with the inflater would make it return the parent, so the check below
    // does the attaching and bind always receives the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_c2c_prof_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogC2cProfDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.c2cProfWidget;
      ProgressBarC2CBoxesView c2cProfWidget = ViewBindings.findChildViewById(rootView, id);
      if (c2cProfWidget == null) {
        break missingId;
      }

      id = R.id.footnote;
      AppCompatTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ButtonView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.promoBanner;
      ConstraintLayout promoBanner = ViewBindings.findChildViewById(rootView, id);
      if (promoBanner == null) {
        break missingId;
      }

      id = R.id.promoIcon;
      AppCompatImageView promoIcon = ViewBindings.findChildViewById(rootView, id);
      if (promoIcon == null) {
        break missingId;
      }

      id = R.id.promoSubtitle;
      AppCompatTextView promoSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (promoSubtitleText == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      AppCompatTextView promoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleText == null) {
        break missingId;
      }

      // Field names differ from ids here. subtitleText, titleText, footnoteText, promoTitleText
      // and promoSubtitleText come from R.id.subtitle, title, footnote, promoTitle and
      // promoSubtitle.
      id = R.id.subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetDialogC2cProfDetailsBinding((LinearLayout) rootView, c2cProfWidget,
          footnoteText, moreButton, promoBanner, promoIcon, promoSubtitleText, promoTitleText,
          subtitleText, titleText);
    }
    // id names the failed lookup. For example, if only promoIcon is absent, the first four views
    // are found and the message carries promoIcon's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
