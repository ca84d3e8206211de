/*
 * Dagger factory for GetDeliveredTrackedItem, built from a TrackedItemsRepository provider and a
 * use case deps provider. get fetches one value from each provider and builds a new use case on
 * every call. newInstance does the same from values the caller already has.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDeliveredTrackedItem_Factory implements Factory<GetDeliveredTrackedItem> {
    private final Provider<TrackedItemsRepository> repositoryProvider;
    private final Provider<MobileApiUseCaseDeps> depsProvider;

    /**
     * Providers are only stored here, so no dependency is resolved until get.
     */
    public GetDeliveredTrackedItem_Factory(Provider<TrackedItemsRepository> repositoryProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.depsProvider = depsProvider;
    }

    public static GetDeliveredTrackedItem_Factory create(Provider<TrackedItemsRepository> repositoryProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
        return new GetDeliveredTrackedItem_Factory(repositoryProvider, depsProvider);
    }

    public static GetDeliveredTrackedItem newInstance(TrackedItemsRepository paramTrackedItemsRepository, MobileApiUseCaseDeps paramMobileApiUseCaseDeps) {
        return new GetDeliveredTrackedItem(paramTrackedItemsRepository, paramMobileApiUseCaseDeps);
    }

    @Override
    public GetDeliveredTrackedItem get() {
        // The casts repeat the providers' declared types; the arguments follow the constructor
        // order, repository then deps.
        return newInstance((TrackedItemsRepository) this.repositoryProvider.get(), (MobileApiUseCaseDeps) this.depsProvider.get());
    }
}
