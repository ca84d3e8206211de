/*
 * Dagger-generated factory for PostOfficeSearchPresenter that combines constructor injection of
 * the suggestion use case and view-model mapper with field injection of three BasePresenterImpl
 * dependencies. The providers are captured at construction and queried on every get().
 */
package com.norroria.welreza.client.android.ui.feedback.po.search;

import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.shared.search.viewmodel.PostOfficeSuggestionViewModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.Scheduler;

import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.search.GetPostOfficeSuggestions;
import ru.welreza.android.domain.usecase.ud.SignOut;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeSearchPresenter_Factory implements Factory<PostOfficeSearchPresenter> {
    private final Provider<GetPostOfficeSuggestions> suggestionsProvider;

    private final Provider<PostOfficeSuggestionViewModelMapper> mapperProvider;

    private final Provider<SignOut> signOutProvider;

    private final Provider<CrashlyticsManager> crashlyticsManagerProvider;

    /**
     * Passed to injectScheduler, which gives the presenter's base class its Scheduler.
     */
    private final Provider<Scheduler> schedulerProvider;

    public PostOfficeSearchPresenter_Factory(Provider<GetPostOfficeSuggestions> suggestionsProvider,
            Provider<PostOfficeSuggestionViewModelMapper> mapperProvider,
            Provider<SignOut> signOutProvider,
            Provider<CrashlyticsManager> crashlyticsManagerProvider,
            Provider<Scheduler> schedulerProvider) {
        this.suggestionsProvider = suggestionsProvider;
        this.mapperProvider = mapperProvider;
        this.signOutProvider = signOutProvider;
        this.crashlyticsManagerProvider = crashlyticsManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PostOfficeSearchPresenter get() {
        // Each get() queries all five providers once and returns a new presenter. The constructor
        // receives suggestions and mapper first, then the three base fields are set before the
        // instance is returned.
        PostOfficeSearchPresenter instance = newInstance(suggestionsProvider.get(), mapperProvider.get());
        BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
        BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
        BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
        return instance;
    }

    /**
     * Static entry point for generated components; it is equivalent to calling the constructor.
     */
    public static PostOfficeSearchPresenter_Factory create(
            Provider<GetPostOfficeSuggestions> suggestionsProvider,
            Provider<PostOfficeSuggestionViewModelMapper> mapperProvider,
            Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider,
            Provider<Scheduler> schedulerProvider) {
        return new PostOfficeSearchPresenter_Factory(suggestionsProvider, mapperProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
    }

    /**
     * Runs only the constructor. A caller using this directly must still set sign-out, crash
     * manager and scheduler, as get() does through BasePresenterImpl_MembersInjector.
     */
    public static PostOfficeSearchPresenter newInstance(GetPostOfficeSuggestions suggestions,
            PostOfficeSuggestionViewModelMapper mapper) {
        return new PostOfficeSearchPresenter(suggestions, mapper);
    }
}
