/*
 * Builds AuthenticationJsonMapper objects on demand: get() calls the no-argument constructor, then
 * hands the new object to the stored members injector, so injected fields are set before the
 * caller receives it. Each get() call yields a distinct instance.
 */
package ru.welreza.android.data.mapper.json.ud;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AuthenticationJsonMapper_Factory implements Factory<AuthenticationJsonMapper> {
  private final MembersInjector<AuthenticationJsonMapper> authenticationJsonMapperMembersInjector;

  public AuthenticationJsonMapper_Factory(
      MembersInjector<AuthenticationJsonMapper> authenticationJsonMapperMembersInjector) {
    // The check runs only when the JVM has assertions enabled.
    assert authenticationJsonMapperMembersInjector != null;
    this.authenticationJsonMapperMembersInjector = authenticationJsonMapperMembersInjector;
  }

  @Override
  public AuthenticationJsonMapper get() {
    AuthenticationJsonMapper instance = new AuthenticationJsonMapper();
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    authenticationJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AuthenticationJsonMapper> create(
      MembersInjector<AuthenticationJsonMapper> authenticationJsonMapperMembersInjector) {
    return new AuthenticationJsonMapper_Factory(authenticationJsonMapperMembersInjector);
  }
}
