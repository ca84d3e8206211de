/*
 * Builds PostOfficeBookingPm for Dagger. The factory holds one provider per constructor argument.
 * Each get() asks all four providers for a value and passes the values, in the constructor's
 * parameter order, to newInstance, which calls the constructor. newInstance also lets generated
 * code build the model from values it already holds, without providers.
 */
package com.norroria.welreza.client.android.ui.po.booking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;
import ru.welreza.android.domain.provider.StringProvider;
import ru.welreza.android.domain.usecase.ud.GetUserInfo;
import ru.welreza.android.repository.OpsBookingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeBookingPm_Factory implements Factory<PostOfficeBookingPm> {
  private final Provider<OpsBookingRepository> opsBookingRepositoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GetUserInfo> getUserInfoProvider;

  public PostOfficeBookingPm_Factory(Provider<OpsBookingRepository> opsBookingRepositoryProvider,
      Provider<StringProvider> stringProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetUserInfo> getUserInfoProvider) {
    this.opsBookingRepositoryProvider = opsBookingRepositoryProvider;
    this.stringProvider = stringProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.getUserInfoProvider = getUserInfoProvider;
  }

  @Override
  public PostOfficeBookingPm get() {
    // The providers are asked in argument order every time get() runs. Whether two calls share the
    // repository or analytics instance depends on how each provider is bound, not on this factory.
    return newInstance(opsBookingRepositoryProvider.get(), stringProvider.get(), analyticsManagerProvider.get(), getUserInfoProvider.get());
  }

  public static PostOfficeBookingPm_Factory create(
      Provider<OpsBookingRepository> opsBookingRepositoryProvider,
      Provider<StringProvider> stringProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GetUserInfo> getUserInfoProvider) {
    // Only stores the four providers; nothing is requested from them until get() is called.
    return new PostOfficeBookingPm_Factory(opsBookingRepositoryProvider, stringProvider, analyticsManagerProvider, getUserInfoProvider);
  }

  public static PostOfficeBookingPm newInstance(OpsBookingRepository opsBookingRepository,
      StringProvider stringProvider, AnalyticsManager analyticsManager, GetUserInfo getUserInfo) {
    return new PostOfficeBookingPm(opsBookingRepository, stringProvider, analyticsManager, getUserInfo);
  }
}
