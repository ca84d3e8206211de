/*
 * Dagger factory for EmailStatusJsonMapper. Each get() builds a new mapper with its no-argument
 * constructor, then lets the members injector supply Gson before returning it.
 */
package ru.welreza.android.data.mapper.json.ns;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A {@link dagger.internal.Factory} implementation for {@link
 * EmailStatusJsonMapper}.
 */
public final class EmailStatusJsonMapper_Factory implements Factory<EmailStatusJsonMapper> {
  /**
   * Applies field injection to every mapper created by get.
   */
  private final MembersInjector<EmailStatusJsonMapper> emailStatusJsonMapperMembersInjector;

  public EmailStatusJsonMapper_Factory(
      MembersInjector<EmailStatusJsonMapper> emailStatusJsonMapperMembersInjector) {
    // Checked only with assertions on; a null would otherwise fail later inside get.
    assert emailStatusJsonMapperMembersInjector != null;
    this.emailStatusJsonMapperMembersInjector = emailStatusJsonMapperMembersInjector;
  }

  @Override
  public EmailStatusJsonMapper get() {
    EmailStatusJsonMapper instance = new EmailStatusJsonMapper();
    // Runs after construction, so the new mapper only holds its Gson from this step on.
    emailStatusJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that pairs a new factory with the given injector.
   */
  public static Factory<EmailStatusJsonMapper> create(
      MembersInjector<EmailStatusJsonMapper> emailStatusJsonMapperMembersInjector) {
    return new EmailStatusJsonMapper_Factory(emailStatusJsonMapperMembersInjector);
  }
}
