/*
 * Builds WeightSuggestPm objects from a string provider and an analytics provider. get() reads
 * both providers, string provider first, and passes the values through newInstance to the
 * WeightSuggestPm constructor, giving a new object per call.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.weight;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WeightSuggestPm_Factory implements Factory<WeightSuggestPm> {
  private Provider<StringProvider> stringProviderProvider;

  private Provider<AnalyticsManager> analyticsManagerProvider;

  public WeightSuggestPm_Factory(Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.stringProviderProvider = stringProviderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static WeightSuggestPm_Factory create(Provider<StringProvider> stringProviderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new WeightSuggestPm_Factory(stringProviderProvider, analyticsManagerProvider);
  }

  @Override
  public WeightSuggestPm get() {
    // A new WeightSuggestPm is built on every call, because this factory does not cache the
    // result.
    return newInstance(stringProviderProvider.get(), analyticsManagerProvider.get());
  }

  public static WeightSuggestPm newInstance(StringProvider stringProvider,
      AnalyticsManager analyticsManager) {
    return new WeightSuggestPm(stringProvider, analyticsManager);
  }
}
