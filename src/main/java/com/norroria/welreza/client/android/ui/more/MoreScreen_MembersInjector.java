/*
 * Writes MoreScreen's analyticsManager, imageLoader and navigation fields through three static
 * methods, one field each, which a component calls directly. The methods assign the fields
 * directly, so those fields must be accessible from this package.
 */
package com.norroria.welreza.client.android.ui.more;

import com.norroria.welreza.client.android.base.view.images.GlideImageLoader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreScreen_MembersInjector implements MembersInjector<MoreScreen> {
  public MoreScreen_MembersInjector() {
  }

  @Override
  public void injectMembers(MoreScreen instance) {
    // Members are set through the static inject methods.
  }

  // Plain assignment with no null check, so a null argument leaves the field null.
  public static void injectAnalyticsManager(MoreScreen instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectImageLoader(MoreScreen instance, GlideImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectNavigation(MoreScreen instance, MoreNavigation declaredNavigation) {
    instance.navigation = declaredNavigation;
  }
}
