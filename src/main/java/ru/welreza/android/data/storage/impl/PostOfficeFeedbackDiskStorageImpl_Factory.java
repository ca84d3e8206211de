/*
 * Supplies PostOfficeFeedbackDiskStorageImpl objects for dependency injection. Three providers are
 * kept from construction: the feedback store, a Mapper and an AccountService. Each get() call
 * takes one value from each provider and passes them to the constructor through newInstance.
 */
package ru.welreza.android.data.storage.impl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.domain.model.Mapper;
import ru.welreza.storage.PostOfficeFeedbackDataStorage;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PostOfficeFeedbackDiskStorageImpl_Factory implements Factory<PostOfficeFeedbackDiskStorageImpl> {
    private final Provider<AccountService> accountServiceProvider;
    private final Provider<Mapper> mapperProvider;
    private final Provider<PostOfficeFeedbackDataStorage> storageProvider;

    /**
     * The argument order is store, Mapper, AccountService, and create and newInstance follow it.
     * The fields are declared in a different, alphabetical order.
     */
    public PostOfficeFeedbackDiskStorageImpl_Factory(Provider<PostOfficeFeedbackDataStorage> provider, Provider<Mapper> provider2, Provider<AccountService> provider3) {
        this.storageProvider = provider;
        this.mapperProvider = provider2;
        this.accountServiceProvider = provider3;
    }

    public static PostOfficeFeedbackDiskStorageImpl_Factory create(Provider<PostOfficeFeedbackDataStorage> provider, Provider<Mapper> provider2, Provider<AccountService> provider3) {
        return new PostOfficeFeedbackDiskStorageImpl_Factory(provider, provider2, provider3);
    }

    /**
     * Takes ready values instead of providers, for wiring done without this factory.
     */
    public static PostOfficeFeedbackDiskStorageImpl newInstance(PostOfficeFeedbackDataStorage postOfficeFeedbackDataStorage, Mapper mapper, AccountService accountService) {
        return new PostOfficeFeedbackDiskStorageImpl(postOfficeFeedbackDataStorage, mapper, accountService);
    }

    @Override
    public PostOfficeFeedbackDiskStorageImpl get() {
        // Each call builds a new instance from fresh provider lookups.
        return newInstance(this.storageProvider.get(), this.mapperProvider.get(), this.accountServiceProvider.get());
    }
}
