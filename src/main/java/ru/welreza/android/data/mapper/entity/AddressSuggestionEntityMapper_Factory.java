/*
 * Supplies AddressSuggestionEntityMapper instances for dependency injection. get builds a new
 * mapper with its no-argument constructor, passes it to the members injector, and returns it. Each
 * call therefore yields a fresh object, and create is a static shortcut to the constructor.
 */
package ru.welreza.android.data.mapper.entity;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AddressSuggestionEntityMapper_Factory implements Factory<AddressSuggestionEntityMapper> {
  private final MembersInjector<AddressSuggestionEntityMapper> addressSuggestionEntityMapperMembersInjector;

  public AddressSuggestionEntityMapper_Factory(MembersInjector<AddressSuggestionEntityMapper> addressSuggestionEntityMapperMembersInjector) {  
    // The null check is an assert, so it only runs when assertions are enabled.
    assert addressSuggestionEntityMapperMembersInjector != null;
    this.addressSuggestionEntityMapperMembersInjector = addressSuggestionEntityMapperMembersInjector;
  }

  @Override
  public AddressSuggestionEntityMapper get() {  
    AddressSuggestionEntityMapper instance = new AddressSuggestionEntityMapper();
    // Injection happens after construction, so the constructor's kind table is already filled when
    // members are injected.
    addressSuggestionEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressSuggestionEntityMapper> create(MembersInjector<AddressSuggestionEntityMapper> addressSuggestionEntityMapperMembersInjector) {  
      return new AddressSuggestionEntityMapper_Factory(addressSuggestionEntityMapperMembersInjector);
  }
}
