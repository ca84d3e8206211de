/*
 * Supplies TrackedItemDeliveryEntityMapper instances to the injection framework. It stores a
 * members injector and a provider of the address-to-phone mapper; each get() asks the provider for
 * a mapper, passes it to the constructor, runs member injection on the new object and returns it.
 * create() is a static shortcut for the constructor.
 */
package ru.welreza.android.data.mapper.entity.ti;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import ru.welreza.android.data.entity.ti.AddressToPhoneEntryEntity;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.model.ti.DeliveryInfo;

public final class TrackedItemDeliveryEntityMapper_Factory
    implements Factory<TrackedItemDeliveryEntityMapper> {
  private final MembersInjector<TrackedItemDeliveryEntityMapper>
      trackedItemDeliveryEntityMapperMembersInjector;

  /**
   * Queried once per get(), so whether mappers share this dependency depends on how the provider
   * is scoped.
   */
  private final Provider<Mapper<AddressToPhoneEntryEntity, DeliveryInfo>>
      addressToPhoneEntryEntityMapperProvider;

  public TrackedItemDeliveryEntityMapper_Factory(
      MembersInjector<TrackedItemDeliveryEntityMapper>
          trackedItemDeliveryEntityMapperMembersInjector,
      Provider<Mapper<AddressToPhoneEntryEntity, DeliveryInfo>>
          addressToPhoneEntryEntityMapperProvider) {
    // These null checks run only when Java assertions are enabled.
    assert trackedItemDeliveryEntityMapperMembersInjector != null;
    this.trackedItemDeliveryEntityMapperMembersInjector =
        trackedItemDeliveryEntityMapperMembersInjector;
    assert addressToPhoneEntryEntityMapperProvider != null;
    this.addressToPhoneEntryEntityMapperProvider = addressToPhoneEntryEntityMapperProvider;
  }

  @Override
  public TrackedItemDeliveryEntityMapper get() {
    // Constructor injection comes first, because member injection can only act on an instance that
    // already exists.
    TrackedItemDeliveryEntityMapper instance = new TrackedItemDeliveryEntityMapper(addressToPhoneEntryEntityMapperProvider.get());
    trackedItemDeliveryEntityMapperMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TrackedItemDeliveryEntityMapper> create(
      MembersInjector<TrackedItemDeliveryEntityMapper>
          trackedItemDeliveryEntityMapperMembersInjector,
      Provider<Mapper<AddressToPhoneEntryEntity, DeliveryInfo>>
          addressToPhoneEntryEntityMapperProvider) {
    return new TrackedItemDeliveryEntityMapper_Factory(
        trackedItemDeliveryEntityMapperMembersInjector, addressToPhoneEntryEntityMapperProvider);
  }
}
