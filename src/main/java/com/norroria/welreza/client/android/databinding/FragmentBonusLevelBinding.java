/*
 * Binds the fragment_bonus_level layout, which combines plain views with three included
 * sub-layouts. bind walks seven ids in order. For activationBonusProgramBanner, gainedBonusLevel
 * and targetBonusLevel, it finds the included root as a View and hands it to that layout's own
 * binding class, so those nested binds run in the middle of this one. The other four children are
 * stored directly, and the first missing id raises a NullPointerException naming it.
 */
package com.norroria.welreza.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norroria.welreza.client.android.R;

import ru.welreza.mobileapp.widget.BannerView;
import ru.welreza.mobileapp.widget.ButtonView;

public final class FragmentBonusLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the view found under activationBonusProgramBanner, not that view
   * itself.
   */
  @NonNull
  public final ListItemBonusProgramActivationBinding activationBonusProgramBanner;

  @NonNull
  public final LayoutGainedBonusLevelBinding gainedBonusLevel;

  @NonNull
  public final BannerView infoBanner;

  @NonNull
  public final ButtonView sendParcelButton;

  @NonNull
  public final LayoutTargetBonusLevelBinding targetBonusLevel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  private FragmentBonusLevelBinding(@NonNull LinearLayout rootView,
      @NonNull ListItemBonusProgramActivationBinding activationBonusProgramBanner,
      @NonNull LayoutGainedBonusLevelBinding gainedBonusLevel,
      @NonNull BannerView infoBanner, @NonNull ButtonView sendParcelButton,
      @NonNull LayoutTargetBonusLevelBinding targetBonusLevel, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivider) {
    this.rootView = rootView;
    this.activationBonusProgramBanner = activationBonusProgramBanner;
    this.gainedBonusLevel = gainedBonusLevel;
    this.infoBanner = infoBanner;
    this.sendParcelButton = sendParcelButton;
    this.targetBonusLevel = targetBonusLevel;
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonusLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is handled by the flag below, and a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bonus_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonusLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activationBonusProgramBanner;
      // Found as a plain View; its own binding class, called below, resolves its children.
      View activationBonusProgramBanner = ViewBindings.findChildViewById(rootView, id);
      if (activationBonusProgramBanner == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates straight out of this method and bypasses the
      // missingId handling, which only reacts to breaks.
      ListItemBonusProgramActivationBinding bindingActivationBonusProgramBanner = ListItemBonusProgramActivationBinding.bind(activationBonusProgramBanner);

      id = R.id.gainedBonusLevel;
      View gainedBonusLevel = ViewBindings.findChildViewById(rootView, id);
      if (gainedBonusLevel == null) {
        break missingId;
      }
      // Same pattern as the banner: the view is found first, then its own binding is built over
      // it.
      LayoutGainedBonusLevelBinding bindingGainedBonusLevel = LayoutGainedBonusLevelBinding.bind(gainedBonusLevel);

      id = R.id.infoBanner;
      BannerView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.sendParcelButton;
      ButtonView sendParcelButton = ViewBindings.findChildViewById(rootView, id);
      if (sendParcelButton == null) {
        break missingId;
      }

      id = R.id.targetBonusLevel;
      View targetBonusLevel = ViewBindings.findChildViewById(rootView, id);
      if (targetBonusLevel == null) {
        break missingId;
      }
      // If this nested bind throws, the banner and gained-level bindings built above are discarded
      // along with it.
      LayoutTargetBonusLevelBinding bindingTargetBonusLevel = LayoutTargetBonusLevelBinding.bind(targetBonusLevel);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarDivider;
      View toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // The constructor receives the three nested bindings, not the views that were found; the
      // root must be a LinearLayout for the cast to succeed.
      return new FragmentBonusLevelBinding((LinearLayout) rootView, bindingActivationBonusProgramBanner,
          bindingGainedBonusLevel, infoBanner, sendParcelButton, bindingTargetBonusLevel, toolbar,
          toolbarDivider);
    }
    // id names the last lookup attempted; for example, a missing toolbarDivider gives a name
    // ending in id/toolbarDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
