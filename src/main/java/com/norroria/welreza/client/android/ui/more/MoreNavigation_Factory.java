/*
 * Builds MoreNavigation objects from an activity and a deep-link intent factory. create stores two
 * providers, and each get pulls one value from each of them and passes both to newInstance.
 * newInstance calls the constructor directly, so code that already holds both values can skip the
 * providers.
 */
package com.norroria.welreza.client.android.ui.more;

import androidx.fragment.app.FragmentActivity;

import com.norroria.welreza.client.android.base.deeplink.DeepLinkIntentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MoreNavigation_Factory implements Factory<MoreNavigation> {
  private final Provider activityProvider;

  private final Provider deepLinkIntentFactoryProvider;

  public MoreNavigation_Factory(Provider activityProvider,
      Provider deepLinkIntentFactoryProvider) {
    this.activityProvider = activityProvider;
    this.deepLinkIntentFactoryProvider = deepLinkIntentFactoryProvider;
  }

  @Override
  public MoreNavigation get() {
    // The providers are raw, so a provider of the wrong type fails here with ClassCastException,
    // not when create is called.
    return newInstance((FragmentActivity) activityProvider.get(), (DeepLinkIntentFactory) deepLinkIntentFactoryProvider.get());
  }

  public static MoreNavigation_Factory create(Provider activityProvider,
      Provider deepLinkIntentFactoryProvider) {
    return new MoreNavigation_Factory(activityProvider, deepLinkIntentFactoryProvider);
  }

  public static MoreNavigation newInstance(FragmentActivity activity,
      DeepLinkIntentFactory deepLinkIntentFactory) {
    return new MoreNavigation(activity, deepLinkIntentFactory);
  }
}
