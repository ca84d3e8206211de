/*
 * Builds AddressSuggestionJsonMapper objects for Dagger. get() calls the no-argument constructor,
 * then passes the new object to the members injector, so it receives its Gson before it is
 * returned. Every call to get makes a fresh instance.
 */
package ru.welreza.android.data.mapper.json;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * A {@link dagger.internal.Factory} implementation for {@link
 * AddressSuggestionJsonMapper}.
 */
public final class AddressSuggestionJsonMapper_Factory
    implements Factory<AddressSuggestionJsonMapper> {
  /**
   * Supplies the injection step that get applies to each new mapper.
   */
  private final MembersInjector<AddressSuggestionJsonMapper>
      addressSuggestionJsonMapperMembersInjector;

  public AddressSuggestionJsonMapper_Factory(
      MembersInjector<AddressSuggestionJsonMapper> addressSuggestionJsonMapperMembersInjector) {
    // Checked only when the JVM runs with assertions enabled; otherwise a null is stored and fails
    // later in get.
    assert addressSuggestionJsonMapperMembersInjector != null;
    this.addressSuggestionJsonMapperMembersInjector =
        addressSuggestionJsonMapperMembersInjector;
  }

  @Override
  public AddressSuggestionJsonMapper get() {
    AddressSuggestionJsonMapper instance = new AddressSuggestionJsonMapper();
    addressSuggestionJsonMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wires a factory to the given injector.
   */
  public static Factory<AddressSuggestionJsonMapper> create(
      MembersInjector<AddressSuggestionJsonMapper> addressSuggestionJsonMapperMembersInjector) {
    return new AddressSuggestionJsonMapper_Factory(addressSuggestionJsonMapperMembersInjector);
  }
}
