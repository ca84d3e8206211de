/*
 * Dagger factory for MistakeEntityMapper. Each get call builds a new mapper with the no-argument
 * constructor and then runs the members injector on it, so field injection always comes after
 * construction. Returning one shared instance for the singleton scope is not done in this class.
 */
package ru.welreza.android.data.mapper.entity.fb;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MistakeEntityMapper_Factory implements Factory<MistakeEntityMapper> {
  private final MembersInjector<MistakeEntityMapper> mistakeEntityMapperMembersInjector;

  public MistakeEntityMapper_Factory(
      MembersInjector<MistakeEntityMapper> mistakeEntityMapperMembersInjector) {
    // The assert only runs when assertions are enabled. With them off, a null injector shows up as
    // a NullPointerException on the first get.
    assert mistakeEntityMapperMembersInjector != null;
    this.mistakeEntityMapperMembersInjector = mistakeEntityMapperMembersInjector;
  }

  @Override
  public MistakeEntityMapper get() {
    MistakeEntityMapper instance = new MistakeEntityMapper();
    mistakeEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MistakeEntityMapper> create(
      MembersInjector<MistakeEntityMapper> mistakeEntityMapperMembersInjector) {
    return new MistakeEntityMapper_Factory(mistakeEntityMapperMembersInjector);
  }
}
