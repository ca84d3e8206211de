/*
 * Supplies AuthEsiaApiImpl instances from ten providers: the request executor, the user device
 * request factory, the network helper, the account service, four JSON mappers, one entity mapper
 * and user experience preferences. The providers are stored in the constructor's order and read
 * only inside get(). Each get() builds a new AuthEsiaApiImpl and keeps no reference to it.
 * create() and newInstance() use the same ten-slot order, one for providers and one for ready
 * values.
 */
package ru.welreza.android.data.provider.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import ru.welreza.android.data.NetworkHelper;
import ru.welreza.android.data.http.MobileApiRequestExecutor;
import ru.welreza.android.data.http.request.factory.UserDeviceRequestFactory;
import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.mapper.json.JsonMapper;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthEsiaApiImpl_Factory implements Factory<AuthEsiaApiImpl> {
  private final Provider<MobileApiRequestExecutor> requestExecutorProvider;
  private final Provider<UserDeviceRequestFactory> userDeviceRequestFactoryProvider;
  private final Provider<NetworkHelper> networkHelperProvider;
  private final Provider<AccountService> accountServiceProvider;
  /**
   * Four providers from here on are typed JsonMapper, and the last of them comes after the Mapper
   * slot. The compiler cannot catch two swapped mapper arguments, so the parameter names are the
   * only guide to which mapper goes where.
   */
  private final Provider<JsonMapper> jsonMapperProvider;
  private final Provider<JsonMapper> jsonConnectionMapperProvider;
  private final Provider<JsonMapper> userInfoMapperProvider;
  /**
   * The single Mapper slot sits between the user info and address info JSON mappers, so arguments
   * have to be counted by position, not grouped by type.
   */
  private final Provider<Mapper> userInfoEntityMapperProvider;
  private final Provider<JsonMapper> addressInfoMapperProvider;
  private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;

  public AuthEsiaApiImpl_Factory(Provider<MobileApiRequestExecutor> requestExecutorProvider, Provider<UserDeviceRequestFactory> userDeviceRequestFactoryProvider, Provider<NetworkHelper> networkHelperProvider, Provider<AccountService> accountServiceProvider, Provider<JsonMapper> jsonMapperProvider, Provider<JsonMapper> jsonConnectionMapperProvider, Provider<JsonMapper> userInfoMapperProvider, Provider<Mapper> userInfoEntityMapperProvider, Provider<JsonMapper> addressInfoMapperProvider, Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    this.requestExecutorProvider = requestExecutorProvider;
    this.userDeviceRequestFactoryProvider = userDeviceRequestFactoryProvider;
    this.networkHelperProvider = networkHelperProvider;
    this.accountServiceProvider = accountServiceProvider;
    this.jsonMapperProvider = jsonMapperProvider;
    this.jsonConnectionMapperProvider = jsonConnectionMapperProvider;
    this.userInfoMapperProvider = userInfoMapperProvider;
    this.userInfoEntityMapperProvider = userInfoEntityMapperProvider;
    this.addressInfoMapperProvider = addressInfoMapperProvider;
    this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
  }

  @Override
  public AuthEsiaApiImpl get() {
    // All ten values are fetched left to right; if one provider throws, the later ones are not
    // asked and no instance is made.
    return newInstance(requestExecutorProvider.get(), userDeviceRequestFactoryProvider.get(), networkHelperProvider.get(), accountServiceProvider.get(), jsonMapperProvider.get(), jsonConnectionMapperProvider.get(), userInfoMapperProvider.get(), userInfoEntityMapperProvider.get(), addressInfoMapperProvider.get(), userExperiencePreferencesProvider.get());
  }

  /**
   * Stores the providers without calling them, so no dependency is created until the first get().
   */
  public static AuthEsiaApiImpl_Factory create(Provider<MobileApiRequestExecutor> requestExecutorProvider, Provider<UserDeviceRequestFactory> userDeviceRequestFactoryProvider, Provider<NetworkHelper> networkHelperProvider, Provider<AccountService> accountServiceProvider, Provider<JsonMapper> jsonMapperProvider, Provider<JsonMapper> jsonConnectionMapperProvider, Provider<JsonMapper> userInfoMapperProvider, Provider<Mapper> userInfoEntityMapperProvider, Provider<JsonMapper> addressInfoMapperProvider, Provider<UserExperiencePreferences> userExperiencePreferencesProvider) {
    return new AuthEsiaApiImpl_Factory(requestExecutorProvider, userDeviceRequestFactoryProvider, networkHelperProvider, accountServiceProvider, jsonMapperProvider, jsonConnectionMapperProvider, userInfoMapperProvider, userInfoEntityMapperProvider, addressInfoMapperProvider, userExperiencePreferencesProvider);
  }

  /**
   * Skips the providers and passes ten ready values straight to the constructor, in the same order
   * as the fields.
   */
  public static AuthEsiaApiImpl newInstance(MobileApiRequestExecutor requestExecutor, UserDeviceRequestFactory userDeviceRequestFactory, NetworkHelper networkHelper, AccountService accountService, JsonMapper jsonMapper, JsonMapper jsonConnectionMapper, JsonMapper userInfoMapper, Mapper userInfoEntityMapper, JsonMapper addressInfoMapper, UserExperiencePreferences userExperiencePreferences) {
    return new AuthEsiaApiImpl(requestExecutor, userDeviceRequestFactory, networkHelper, accountService, jsonMapper, jsonConnectionMapper, userInfoMapper, userInfoEntityMapper, addressInfoMapper, userExperiencePreferences);
  }
}
