/*
 * Dagger factory for UserAgreementFileFactory: it keeps a Context provider and, on each get, asks
 * it for a Context and passes that to the constructor through newInstance.
 */
package ru.welreza.android.data.file;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserAgreementFileFactory_Factory implements Factory<UserAgreementFileFactory> {
  private final Provider<Context> contextProvider;

  public UserAgreementFileFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserAgreementFileFactory get() {
    // The Context is fetched when get runs, not when the factory is built, so the new object holds
    // whatever the provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static UserAgreementFileFactory_Factory create(Provider<Context> contextProvider) {
    return new UserAgreementFileFactory_Factory(contextProvider);
  }

  public static UserAgreementFileFactory newInstance(Context context) {
    return new UserAgreementFileFactory(context);
  }
}
