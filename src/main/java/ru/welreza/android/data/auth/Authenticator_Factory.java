/*
 * Lets Dagger build the Authenticator from a Context, AccountService, AccountRemovingManager and
 * AnalyticsManager. create stores the four providers without resolving them, and get resolves each
 * one and hands them, in constructor order, to newInstance. The Authenticator's own singleton
 * scope is applied by the component that uses this factory, not here.
 */
package ru.welreza.android.data.auth;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountRemovingManager;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class Authenticator_Factory implements Factory<Authenticator> {
  private final Provider<Context> contextProvider;

  private final Provider<AccountService> serviceProvider;

  private final Provider<AccountRemovingManager> managerProvider;

  // The Authenticator guards every use of its AnalyticsManager against null, but whether this
  // provider can return null is decided by its binding.
  private final Provider<AnalyticsManager> analyticsProvider;

  public Authenticator_Factory(Provider<Context> contextProvider,
      Provider<AccountService> serviceProvider,
      Provider<AccountRemovingManager> managerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.managerProvider = managerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Authenticator get() {
    // All four providers are queried on every call, so the factory itself never caches an
    // Authenticator.
    return newInstance(contextProvider.get(), serviceProvider.get(), managerProvider.get(), analyticsProvider.get());
  }

  public static Authenticator_Factory create(Provider<Context> contextProvider,
      Provider<AccountService> serviceProvider, Provider<AccountRemovingManager> managerProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new Authenticator_Factory(contextProvider, serviceProvider, managerProvider, analyticsProvider);
  }

  public static Authenticator newInstance(Context context, AccountService accountService,
      AccountRemovingManager accountRemovingManager, AnalyticsManager analyticsManager) {
    // Calls the Authenticator constructor, which also builds its sign-in, sign-out and profile
    // URIs from the given Context's resources.
    return new Authenticator(context, accountService, accountRemovingManager, analyticsManager);
  }
}
