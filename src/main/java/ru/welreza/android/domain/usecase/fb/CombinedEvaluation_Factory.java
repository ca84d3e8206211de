/*
 * Dagger factory for CombinedEvaluation, built from a tracked-items repository, a post-office
 * feedback repository and use case deps. It holds the providers as raw Provider types, so get
 * casts each provided value to the matching constructor parameter type. A provider bound to a
 * different type would fail at that cast with ClassCastException at run time, not at compile time.
 * Each get call constructs a new CombinedEvaluation.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository;
import ru.welreza.android.domain.repository.TrackedItemsRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CombinedEvaluation_Factory implements Factory<CombinedEvaluation> {
    /**
     * Raw types, so nothing here checks which type each provider yields.
     */
    private Provider repositoryProvider;
    private Provider feedbackRepositoryProvider;
    private Provider depsProvider;

    public CombinedEvaluation_Factory(Provider repositoryProvider, Provider feedbackRepositoryProvider, Provider depsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.feedbackRepositoryProvider = feedbackRepositoryProvider;
        this.depsProvider = depsProvider;
    }

    public static CombinedEvaluation_Factory create(Provider repositoryProvider, Provider feedbackRepositoryProvider, Provider depsProvider) {
        return new CombinedEvaluation_Factory(repositoryProvider, feedbackRepositoryProvider, depsProvider);
    }

    /**
     * Builds the use case from ready values without going through any provider.
     */
    public static CombinedEvaluation newInstance(TrackedItemsRepository paramTrackedItemsRepository, PostOfficeFeedbackRepository paramPostOfficeFeedbackRepository, MobileApiUseCaseDeps paramMobileApiUseCaseDeps) {
        return new CombinedEvaluation(paramTrackedItemsRepository, paramPostOfficeFeedbackRepository, paramMobileApiUseCaseDeps);
    }

    @Override
    public CombinedEvaluation get() {
        // The provider order must match the constructor: items repository, feedback repository,
        // deps.
        return newInstance((TrackedItemsRepository) this.repositoryProvider.get(), (PostOfficeFeedbackRepository) this.feedbackRepositoryProvider.get(), (MobileApiUseCaseDeps) this.depsProvider.get());
    }
}
