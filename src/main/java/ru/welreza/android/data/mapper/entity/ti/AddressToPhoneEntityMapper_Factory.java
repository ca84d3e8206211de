/*
 * Supplies AddressToPhoneEntityMapper instances to the injection framework: get() builds a mapper
 * with its no-argument constructor, then hands it to the stored members injector before returning
 * it, and create() is a static shortcut for the constructor.
 */
package ru.welreza.android.data.mapper.entity.ti;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AddressToPhoneEntityMapper_Factory implements Factory<AddressToPhoneEntityMapper> {
  private final MembersInjector<AddressToPhoneEntityMapper>
      addressToPhoneEntityMapperMembersInjector;

  public AddressToPhoneEntityMapper_Factory(
      MembersInjector<AddressToPhoneEntityMapper> addressToPhoneEntityMapperMembersInjector) {
    // Checked only when Java assertions are enabled; otherwise a null injector fails later, inside
    // get().
    assert addressToPhoneEntityMapperMembersInjector != null;
    this.addressToPhoneEntityMapperMembersInjector = addressToPhoneEntityMapperMembersInjector;
  }

  @Override
  public AddressToPhoneEntityMapper get() {
    AddressToPhoneEntityMapper instance = new AddressToPhoneEntityMapper();
    addressToPhoneEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AddressToPhoneEntityMapper> create(
      MembersInjector<AddressToPhoneEntityMapper> addressToPhoneEntityMapperMembersInjector) {
    return new AddressToPhoneEntityMapper_Factory(addressToPhoneEntityMapperMembersInjector);
  }
}
