/*
 * Dagger factory for ClaimsPm, built from a claims repository and the analytics manager. Unlike
 * FeedbackPm_Factory its constructor is public, so it can be created directly or through create().
 * get() draws one value from each provider on every call and returns a new ClaimsPm, with no
 * caching of its own. newInstance builds one from dependencies the caller already has.
 */
package com.norroria.welreza.client.android.ui.feedback.claims;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.repository.ClaimsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ClaimsPm_Factory implements Factory<ClaimsPm> {
  private Provider<ClaimsRepository> repositoryProvider;

  private Provider<AnalyticsManager> managerProvider;

  public ClaimsPm_Factory(Provider<ClaimsRepository> repositoryProvider,
      Provider<AnalyticsManager> managerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.managerProvider = managerProvider;
  }

  public static ClaimsPm_Factory create(Provider<ClaimsRepository> repositoryProvider,
      Provider<AnalyticsManager> managerProvider) {
    return new ClaimsPm_Factory(repositoryProvider, managerProvider);
  }

  public static ClaimsPm newInstance(ClaimsRepository repository, AnalyticsManager manager) {
    return new ClaimsPm(repository, manager);
  }

  @Override
  public ClaimsPm get() {
    return newInstance(repositoryProvider.get(), managerProvider.get());
  }
}
