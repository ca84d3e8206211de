/*
 * Dagger factory that assembles a UserInfoEntityMapper from seven collaborating mappers. It stores
 * one Provider per dependency; each get() asks every provider for an instance and passes the seven
 * results to newInstance, which calls the mapper constructor. Unlike the dependency-free
 * factories, create() builds a new factory each time instead of sharing one. The parameter order
 * is the same in the constructor, create(), get() and newInstance(), and must match
 * UserInfoEntityMapper's constructor.
 */
package ru.welreza.android.data.mapper.entity.ud;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class UserInfoEntityMapper_Factory implements Factory<UserInfoEntityMapper> {
    // Each provider is kept unresolved until get() runs, so whether a dependency is shared or
    // rebuilt depends on the provider supplied, not on this factory.
    private final Provider<EmailConfirmationStatusMapper> emailConfirmationStatusMapperProvider;
    private final Provider<EmailSubscriptionEventMapper> emailSubscriptionEventMapperProvider;
    private final Provider<ReadOnlyReasonMapper> readOnlyReasonMapperProvider;
    private final Provider<AutoAddNameStatusMapper> autoAddNameStatusMapperProvider;
    private final Provider<AutoAddFioAndAddressStatusMapper> autoAddFioAndAddressStatusMapperProvider;
    private final Provider<E22DetailsMapper> e22DetailsMapperProvider;
    private final Provider<StatusMapper> statusMapperProvider;

    // Stores the providers as given, with no null checks.
    public UserInfoEntityMapper_Factory(
            Provider<EmailConfirmationStatusMapper> emailConfirmationStatusMapperProvider,
            Provider<EmailSubscriptionEventMapper> emailSubscriptionEventMapperProvider,
            Provider<ReadOnlyReasonMapper> readOnlyReasonMapperProvider,
            Provider<AutoAddNameStatusMapper> autoAddNameStatusMapperProvider,
            Provider<AutoAddFioAndAddressStatusMapper> autoAddFioAndAddressStatusMapperProvider,
            Provider<E22DetailsMapper> e22DetailsMapperProvider,
            Provider<StatusMapper> statusMapperProvider) {
        this.emailConfirmationStatusMapperProvider = emailConfirmationStatusMapperProvider;
        this.emailSubscriptionEventMapperProvider = emailSubscriptionEventMapperProvider;
        this.readOnlyReasonMapperProvider = readOnlyReasonMapperProvider;
        this.autoAddNameStatusMapperProvider = autoAddNameStatusMapperProvider;
        this.autoAddFioAndAddressStatusMapperProvider = autoAddFioAndAddressStatusMapperProvider;
        this.e22DetailsMapperProvider = e22DetailsMapperProvider;
        this.statusMapperProvider = statusMapperProvider;
    }

    // The providers are called in declaration order, once each per get(), and a provider that
    // throws aborts construction of the mapper.
    @Override
    public UserInfoEntityMapper get() {
        return newInstance(
                emailConfirmationStatusMapperProvider.get(),
                emailSubscriptionEventMapperProvider.get(),
                readOnlyReasonMapperProvider.get(),
                autoAddNameStatusMapperProvider.get(),
                autoAddFioAndAddressStatusMapperProvider.get(),
                e22DetailsMapperProvider.get(),
                statusMapperProvider.get());
    }

    // Returns a new factory wrapping the given providers; no instance is cached here.
    public static UserInfoEntityMapper_Factory create(
            Provider<EmailConfirmationStatusMapper> emailConfirmationStatusMapperProvider,
            Provider<EmailSubscriptionEventMapper> emailSubscriptionEventMapperProvider,
            Provider<ReadOnlyReasonMapper> readOnlyReasonMapperProvider,
            Provider<AutoAddNameStatusMapper> autoAddNameStatusMapperProvider,
            Provider<AutoAddFioAndAddressStatusMapper> autoAddFioAndAddressStatusMapperProvider,
            Provider<E22DetailsMapper> e22DetailsMapperProvider,
            Provider<StatusMapper> statusMapperProvider) {
        return new UserInfoEntityMapper_Factory(emailConfirmationStatusMapperProvider, emailSubscriptionEventMapperProvider, readOnlyReasonMapperProvider, autoAddNameStatusMapperProvider, autoAddFioAndAddressStatusMapperProvider, e22DetailsMapperProvider, statusMapperProvider);
    }

    // Builds the mapper directly from already-resolved dependencies, bypassing the providers, with
    // arguments in constructor order.
    public static UserInfoEntityMapper newInstance(
            EmailConfirmationStatusMapper emailConfirmationStatusMapper,
            EmailSubscriptionEventMapper emailSubscriptionEventMapper,
            ReadOnlyReasonMapper readOnlyReasonMapper,
            AutoAddNameStatusMapper autoAddNameStatusMapper,
            AutoAddFioAndAddressStatusMapper autoAddFioAndAddressStatusMapper,
            E22DetailsMapper e22DetailsMapper, StatusMapper statusMapper) {
        return new UserInfoEntityMapper(emailConfirmationStatusMapper, emailSubscriptionEventMapper, readOnlyReasonMapper, autoAddNameStatusMapper, autoAddFioAndAddressStatusMapper, e22DetailsMapper, statusMapper);
    }
}
