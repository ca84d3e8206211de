/*
 * Binds the widget_radio_button_with_info layout, which is inflated directly into a parent that
 * then serves as the binding's root. inflate requires a non-null parent, adds the layout's views
 * to it and calls bind on it. bind finds a radio button, an info image, and title and subtitle
 * text views by ID, throwing with the resource name of the first one missing.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class WidgetRadioButtonWithInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatRadioButton checkedButton;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView title;

  private WidgetRadioButtonWithInfoBinding(@NonNull View rootView,
      @NonNull AppCompatRadioButton checkedButton, @NonNull AppCompatImageView infoIcon,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.checkedButton = checkedButton;
    this.infoIcon = infoIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRadioButtonWithInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // parent must not be null because it receives the inflated views and becomes the root the
    // binding keeps.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_radio_button_with_info, parent);
    // bind receives parent, so getRoot later returns parent rather than a view created here.
    return WidgetRadioButtonWithInfoBinding.bind(parent);
  }

  @NonNull
  public static WidgetRadioButtonWithInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Field names differ from the IDs: checkedView fills checkedButton, infoView fills infoIcon,
      // subtitleView fills subtitle and titleView fills title.
      id = R.id.checkedView;
      AppCompatRadioButton checkedButton = ViewBindings.findChildViewById(rootView, id);
      if (checkedButton == null) {
        break missingId;
      }

      id = R.id.infoView;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.subtitleView;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetRadioButtonWithInfoBinding(rootView, checkedButton, infoIcon, subtitle,
          title);
    }
    // This line is reached only through a break, with id holding the failed lookup's ID. For
    // example, if only titleView is absent, the message names titleView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
