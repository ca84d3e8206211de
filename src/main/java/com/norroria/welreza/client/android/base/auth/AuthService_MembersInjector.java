/*
 * Dagger members injector that fills AuthService's authenticator field from a provider.
 * injectMembers resolves the provider and passes the value to the static injectAuthenticator,
 * which a component can also call directly.
 */
package com.norroria.welreza.client.android.base.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.welreza.android.data.auth.Authenticator;

@QualifierMetadata
@DaggerGenerated
public final class AuthService_MembersInjector implements MembersInjector<AuthService> {
  private final Provider<Authenticator> authenticatorProvider;

  public AuthService_MembersInjector(Provider<Authenticator> authenticatorProvider) {
    this.authenticatorProvider = authenticatorProvider;
  }

  public static MembersInjector<AuthService> create(Provider<Authenticator> authenticatorProvider) {
    return new AuthService_MembersInjector(authenticatorProvider);
  }

  @Override
  public void injectMembers(AuthService instance) {
    injectAuthenticator(instance, authenticatorProvider.get());
  }

  public static void injectAuthenticator(AuthService instance, Authenticator authenticator) {
    // A direct field write, which works because a Kotlin lateinit property exposes its backing
    // field with the property's public visibility. It overwrites any earlier value.
    instance.authenticator = authenticator;
  }
}
