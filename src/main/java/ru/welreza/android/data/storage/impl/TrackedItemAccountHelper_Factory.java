/*
 * Dagger-generated factory for TrackedItemAccountHelper. The AccountService is held as a provider
 * and resolved only inside get(), so each get() call asks the provider again and constructs a new
 * helper. The @Singleton scope on the helper is applied by Dagger's scoping wrapper outside this
 * class, not here.
 */
package ru.welreza.android.data.storage.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountService;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TrackedItemAccountHelper_Factory implements Factory<TrackedItemAccountHelper> {
  private final Provider<AccountService> accountServiceProvider;

  public TrackedItemAccountHelper_Factory(Provider<AccountService> accountServiceProvider) {
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public TrackedItemAccountHelper get() {
    // The provider is queried here on every call rather than in the constructor.
    return newInstance(accountServiceProvider.get());
  }

  public static TrackedItemAccountHelper_Factory create(
      Provider<AccountService> accountServiceProvider) {
    return new TrackedItemAccountHelper_Factory(accountServiceProvider);
  }

  /**
   * Lets code that already holds an AccountService build the helper without going through a
   * provider.
   */
  public static TrackedItemAccountHelper newInstance(AccountService accountService) {
    return new TrackedItemAccountHelper(accountService);
  }
}
