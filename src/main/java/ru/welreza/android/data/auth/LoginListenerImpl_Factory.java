/*
 * Builds LoginListenerImpl for Dagger from twelve dependencies, each held as a Provider. A new
 * factory only stores the providers and resolves none of them. Each call to get asks every
 * provider for a value, in field order, and passes the values to newInstance, which calls the
 * LoginListenerImpl constructor directly. create is the static way to build the factory, and it
 * takes the same providers in the same order as the constructor.
 */
package ru.welreza.android.data.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.domain.preferences.ChatPreferences;
import ru.welreza.android.domain.preferences.CourierPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.repository.AdditionalServicesRepository;
import ru.welreza.android.domain.repository.AddressRepository;
import ru.welreza.android.domain.repository.CalendarEventRepository;
import ru.welreza.android.domain.repository.CourierRepository;
import ru.welreza.android.domain.repository.SendParcelRepository;
import ru.welreza.android.domain.usecase.blanks.ClearAllAutoFill;
import ru.welreza.android.domain.usecase.chat.ClearChatCache;
import ru.welreza.android.domain.usecase.ti.ClearTrackedItemCache;
import ru.welreza.android.domain.usecase.ti.UserTrackedItemsFilters;

/**
 * In these empty forms the metadata annotations record no scope on the binding and no qualifier on
 * its dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginListenerImpl_Factory implements Factory<LoginListenerImpl> {
  /**
   * One Provider per LoginListenerImpl constructor parameter, in the same order. They are final
   * and set once, and nothing is resolved from them until get runs.
   */
  private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;
  private final Provider<CourierPreferences> courierPreferencesProvider;
  private final Provider<ClearAllAutoFill> clearAllAutoFillProvider;
  private final Provider<ClearTrackedItemCache> clearTrackedItemCacheProvider;
  private final Provider<ClearChatCache> clearChatCacheProvider;
  private final Provider<ChatPreferences> chatPreferencesProvider;
  private final Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider;
  private final Provider<CourierRepository> courierRepositoryProvider;
  private final Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider;
  private final Provider<AddressRepository> addressRepositoryProvider;
  private final Provider<SendParcelRepository> sendParcelRepositoryProvider;
  private final Provider<CalendarEventRepository> calendarEventRepositoryProvider;

  /**
   * Only stores the providers, so building the factory creates none of the dependencies; the
   * parameter order matches create and newInstance.
   */
  public LoginListenerImpl_Factory(Provider<UserExperiencePreferences> userExperiencePreferencesProvider, Provider<CourierPreferences> courierPreferencesProvider, Provider<ClearAllAutoFill> clearAllAutoFillProvider, Provider<ClearTrackedItemCache> clearTrackedItemCacheProvider, Provider<ClearChatCache> clearChatCacheProvider, Provider<ChatPreferences> chatPreferencesProvider, Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider, Provider<CourierRepository> courierRepositoryProvider, Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<SendParcelRepository> sendParcelRepositoryProvider, Provider<CalendarEventRepository> calendarEventRepositoryProvider) {
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
    this.courierPreferencesProvider = courierPreferencesProvider;
    this.clearAllAutoFillProvider = clearAllAutoFillProvider;
    this.clearTrackedItemCacheProvider = clearTrackedItemCacheProvider;
    this.clearChatCacheProvider = clearChatCacheProvider;
    this.chatPreferencesProvider = chatPreferencesProvider;
    this.additionalServicesRepositoryProvider = additionalServicesRepositoryProvider;
    this.courierRepositoryProvider = courierRepositoryProvider;
    this.userTrackedItemsFiltersProvider = userTrackedItemsFiltersProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.sendParcelRepositoryProvider = sendParcelRepositoryProvider;
    this.calendarEventRepositoryProvider = calendarEventRepositoryProvider;
  }

  /**
   * The factory caches nothing: every call asks all twelve providers again and returns a new
   * LoginListenerImpl. If any provider throws, the exception propagates and no instance is built.
   */
  @Override
  public LoginListenerImpl get() {
    return newInstance(userExperiencePreferencesProvider.get(), courierPreferencesProvider.get(), clearAllAutoFillProvider.get(), clearTrackedItemCacheProvider.get(), clearChatCacheProvider.get(), chatPreferencesProvider.get(), additionalServicesRepositoryProvider.get(), courierRepositoryProvider.get(), userTrackedItemsFiltersProvider.get(), addressRepositoryProvider.get(), sendParcelRepositoryProvider.get(), calendarEventRepositoryProvider.get());
  }

  /**
   * Does the same as the constructor; it exists as the static entry point for code that builds the
   * factory.
   */
  public static LoginListenerImpl_Factory create(Provider<UserExperiencePreferences> userExperiencePreferencesProvider, Provider<CourierPreferences> courierPreferencesProvider, Provider<ClearAllAutoFill> clearAllAutoFillProvider, Provider<ClearTrackedItemCache> clearTrackedItemCacheProvider, Provider<ClearChatCache> clearChatCacheProvider, Provider<ChatPreferences> chatPreferencesProvider, Provider<AdditionalServicesRepository> additionalServicesRepositoryProvider, Provider<CourierRepository> courierRepositoryProvider, Provider<UserTrackedItemsFilters> userTrackedItemsFiltersProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<SendParcelRepository> sendParcelRepositoryProvider, Provider<CalendarEventRepository> calendarEventRepositoryProvider) {
    return new LoginListenerImpl_Factory(userExperiencePreferencesProvider, courierPreferencesProvider, clearAllAutoFillProvider, clearTrackedItemCacheProvider, clearChatCacheProvider, chatPreferencesProvider, additionalServicesRepositoryProvider, courierRepositoryProvider, userTrackedItemsFiltersProvider, addressRepositoryProvider, sendParcelRepositoryProvider, calendarEventRepositoryProvider);
  }

  /**
   * Skips the providers and takes ready instances; the arguments are passed positionally in the
   * constructor's order.
   */
  public static LoginListenerImpl newInstance(UserExperiencePreferences userExperiencePreferences, CourierPreferences courierPreferences, ClearAllAutoFill clearAllAutoFill, ClearTrackedItemCache clearTrackedItemCache, ClearChatCache clearChatCache, ChatPreferences chatPreferences, AdditionalServicesRepository additionalServicesRepository, CourierRepository courierRepository, UserTrackedItemsFilters userTrackedItemsFilters, AddressRepository addressRepository, SendParcelRepository sendParcelRepository, CalendarEventRepository calendarEventRepository) {
    return new LoginListenerImpl(userExperiencePreferences, courierPreferences, clearAllAutoFill, clearTrackedItemCache, clearChatCache, chatPreferences, additionalServicesRepository, courierRepository, userTrackedItemsFilters, addressRepository, sendParcelRepository, calendarEventRepository);
  }
}
