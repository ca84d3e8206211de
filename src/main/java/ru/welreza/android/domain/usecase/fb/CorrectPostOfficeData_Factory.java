/*
 * Dagger factory for CorrectPostOfficeData. It keeps two providers, one for a
 * PostOfficeMistakeRepository and one for MobileApiUseCaseDeps. Each get call asks both providers
 * in that order and passes the results through newInstance to the constructor.
 */
package ru.welreza.android.domain.usecase.fb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.welreza.android.domain.repository.PostOfficeMistakeRepository;
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CorrectPostOfficeData_Factory implements Factory<CorrectPostOfficeData> {
    /**
     * Supplies the first constructor argument.
     */
    private final Provider<PostOfficeMistakeRepository> mistakeRepositoryProvider;
    /**
     * Supplies the second argument; UpdateTrackedItem_Factory also takes this type.
     */
    private final Provider<MobileApiUseCaseDeps> depsProvider;

    /**
     * Stores the providers without fetching anything and without null checks, so a null provider
     * fails only when get runs.
     */
    public CorrectPostOfficeData_Factory(Provider<PostOfficeMistakeRepository> mistakeRepositoryProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
        this.mistakeRepositoryProvider = mistakeRepositoryProvider;
        this.depsProvider = depsProvider;
    }

    /**
     * Builds a new CorrectPostOfficeData on each call; whether its dependencies are shared depends
     * on the providers.
     */
    @Override
    public CorrectPostOfficeData get() {
        return newInstance(mistakeRepositoryProvider.get(), depsProvider.get());
    }

    /**
     * Static form of the constructor; it returns a new factory on each call.
     */
    public static CorrectPostOfficeData_Factory create(Provider<PostOfficeMistakeRepository> mistakeRepositoryProvider, Provider<MobileApiUseCaseDeps> depsProvider) {
        return new CorrectPostOfficeData_Factory(mistakeRepositoryProvider, depsProvider);
    }

    /**
     * Builds from objects already in hand, with no providers, and is the only place that calls the
     * constructor.
     */
    public static CorrectPostOfficeData newInstance(PostOfficeMistakeRepository mistakeRepository, MobileApiUseCaseDeps deps) {
        return new CorrectPostOfficeData(mistakeRepository, deps);
    }
}
