/*
 * Dagger factory for EmailStatusEntityMapper. On each get it calls the mapper's no-argument
 * constructor, applies the stored members injector to the new object and returns it, so callers
 * get a separate instance per call.
 */
package ru.welreza.android.data.mapper.entity.ns;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class EmailStatusEntityMapper_Factory implements Factory<EmailStatusEntityMapper> {
  private final MembersInjector<EmailStatusEntityMapper> emailStatusEntityMapperMembersInjector;

  public EmailStatusEntityMapper_Factory(
      MembersInjector<EmailStatusEntityMapper> emailStatusEntityMapperMembersInjector) {
    // Enforced only with assertions enabled. Otherwise a null injector is stored and fails on the
    // first get.
    assert emailStatusEntityMapperMembersInjector != null;
    this.emailStatusEntityMapperMembersInjector = emailStatusEntityMapperMembersInjector;
  }

  @Override
  public EmailStatusEntityMapper get() {
    EmailStatusEntityMapper instance = new EmailStatusEntityMapper();
    emailStatusEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EmailStatusEntityMapper> create(
      MembersInjector<EmailStatusEntityMapper> emailStatusEntityMapperMembersInjector) {
    return new EmailStatusEntityMapper_Factory(emailStatusEntityMapperMembersInjector);
  }
}
