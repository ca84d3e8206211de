/*
 * Dagger factory for GetPostOfficeFeedback, built from a feedback repository, a feedback helper
 * and BaseRxUseCaseDeps. create keeps the providers, and newInstance calls the constructor with
 * ready values. get resolves each provider once per call and builds a new use case.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.helper.PostOfficeFeedbackHelper;
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository;
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetPostOfficeFeedback_Factory implements Factory<GetPostOfficeFeedback> {
    private final Provider<PostOfficeFeedbackRepository> repositoryProvider;
    private final Provider<PostOfficeFeedbackHelper> helperProvider;
    /**
     * This use case takes BaseRxUseCaseDeps, unlike the other use case factories here, which pass
     * MobileApiUseCaseDeps.
     */
    private final Provider<BaseRxUseCaseDeps> depsProvider;

    public GetPostOfficeFeedback_Factory(Provider<PostOfficeFeedbackRepository> repositoryProvider, Provider<PostOfficeFeedbackHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
        this.repositoryProvider = repositoryProvider;
        this.helperProvider = helperProvider;
        this.depsProvider = depsProvider;
    }

    public static GetPostOfficeFeedback_Factory create(Provider<PostOfficeFeedbackRepository> repositoryProvider, Provider<PostOfficeFeedbackHelper> helperProvider, Provider<BaseRxUseCaseDeps> depsProvider) {
        return new GetPostOfficeFeedback_Factory(repositoryProvider, helperProvider, depsProvider);
    }

    public static GetPostOfficeFeedback newInstance(PostOfficeFeedbackRepository paramPostOfficeFeedbackRepository, PostOfficeFeedbackHelper paramPostOfficeFeedbackHelper, BaseRxUseCaseDeps paramBaseRxUseCaseDeps) {
        return new GetPostOfficeFeedback(paramPostOfficeFeedbackRepository, paramPostOfficeFeedbackHelper, paramBaseRxUseCaseDeps);
    }

    @Override
    public GetPostOfficeFeedback get() {
        // Arguments follow the constructor order: repository, helper, deps.
        return newInstance((PostOfficeFeedbackRepository) this.repositoryProvider.get(), (PostOfficeFeedbackHelper) this.helperProvider.get(), (BaseRxUseCaseDeps) this.depsProvider.get());
    }
}
