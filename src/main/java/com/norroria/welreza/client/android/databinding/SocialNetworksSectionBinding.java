/*
 * Binds the social networks section, a LinearLayout holding a title and three icons, to typed
 * fields. inflate creates the layout and delegates to bind. bind finds the four children in order
 * and builds the instance only when all exist, otherwise throwing with the first missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

public final class SocialNetworksSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon fields come from short ids ok, tg and vk, which differ from the field names, so
   * search the layout by those ids.
   */
  @NonNull
  public final AppCompatImageView okIcon;

  @NonNull
  public final AppCompatImageView telegramIcon;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView vkIcon;

  /**
   * Private, so instances exist only after bind has confirmed all four children. The argument
   * order must match this parameter order.
   */
  private SocialNetworksSectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView okIcon, @NonNull AppCompatImageView telegramIcon,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatImageView vkIcon) {
    this.rootView = rootView;
    this.okIcon = okIcon;
    this.telegramIcon = telegramIcon;
    this.titleView = titleView;
    this.vkIcon = vkIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialNetworksSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the step below. A true flag with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.social_networks_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialNetworksSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so breaking out leaves id on the missing view. The
    // return is reached only when all four are found.
    missingId: {
      id = R.id.ok;
      AppCompatImageView okIcon = ViewBindings.findChildViewById(rootView, id);
      if (okIcon == null) {
        break missingId;
      }

      id = R.id.tg;
      AppCompatImageView telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.vk;
      AppCompatImageView vkIcon = ViewBindings.findChildViewById(rootView, id);
      if (vkIcon == null) {
        break missingId;
      }

      return new SocialNetworksSectionBinding((LinearLayout) rootView, okIcon, telegramIcon,
          titleView, vkIcon);
    }
    // The message names only the first absent view in lookup order, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
