/*
 * Dagger factory for GetDeliveredTrackedItems, built from a TrackedItemRepository, a
 * DeliveredTrackedItemComparator and use case deps. get resolves all three providers anew on every
 * call and constructs a fresh use case. Whether the repository or comparator is shared between use
 * cases depends only on how those providers are bound.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.TrackedItemRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetDeliveredTrackedItems_Factory implements Factory<GetDeliveredTrackedItems> {
    private final Provider<TrackedItemRepository> repositoryProvider;
    /**
     * When this provider is DeliveredTrackedItemComparator_Factory, each get yields a new
     * comparator with the newest-first ordering.
     */
    private final Provider<DeliveredTrackedItemComparator> comparatorProvider;
    private final Provider<MobileApiUseCaseDeps> depsProvider;

    public GetDeliveredTrackedItems_Factory(Provider<TrackedItemRepository> repositoryProvider, Provider<DeliveredTrackedItemComparator> comparatorProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.comparatorProvider = comparatorProvider;
        this.depsProvider = depsProvider;
    }

    public static GetDeliveredTrackedItems_Factory create(Provider<TrackedItemRepository> repositoryProvider, Provider<DeliveredTrackedItemComparator> comparatorProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
        return new GetDeliveredTrackedItems_Factory(repositoryProvider, comparatorProvider, depsProvider);
    }

    public static GetDeliveredTrackedItems newInstance(TrackedItemRepository paramTrackedItemRepository, DeliveredTrackedItemComparator paramDeliveredTrackedItemComparator, MobileApiUseCaseDeps paramMobileApiUseCaseDeps) {
        return new GetDeliveredTrackedItems(paramTrackedItemRepository, paramDeliveredTrackedItemComparator, paramMobileApiUseCaseDeps);
    }

    @Override
    public GetDeliveredTrackedItems get() {
        // Arguments follow the constructor order: repository, comparator, deps.
        return newInstance((TrackedItemRepository) this.repositoryProvider.get(), (DeliveredTrackedItemComparator) this.comparatorProvider.get(), (MobileApiUseCaseDeps) this.depsProvider.get());
    }
}
