/*
 * Builds PostOfficeDetailsPresenter for Dagger in two stages. newInstance calls the constructor
 * with seven dependencies. get() then sets three base-presenter fields (sign out, crash reporting,
 * scheduler) through the base class's members injector. Ten providers are stored, one per value,
 * and each get() asks every provider once. Code that calls newInstance directly gets a presenter
 * without those three fields set and has to inject them itself.
 */
package com.norroria.welreza.client.android.ui.po.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.norroria.welreza.client.android.base.helper.GeneralEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import com.norroria.welreza.client.android.ui.po.details.viewmodel.PostOfficeDetailsViewModelMapper;
import io.reactivex.Scheduler;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.usecase.fb.GetPostOfficeFeedback;
import ru.welreza.android.domain.usecase.po.GetPostOfficeAndMapParams;
import ru.welreza.android.domain.usecase.share.CheckApiVersion;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.repository.GeolocationRepository;
import ru.welreza.android.repository.OpsBookingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostOfficeDetailsPresenter_Factory implements Factory<PostOfficeDetailsPresenter> {
    /**
     * These seven providers feed the constructor, in the constructor's own order.
     */
    private final Provider<PostOfficeDetailsViewModelMapper> viewModelMapperProvider;
    private final Provider<GeolocationRepository> geolocationRepositoryProvider;
    private final Provider<GetPostOfficeAndMapParams> getPostOfficeAndMapParamsProvider;
    private final Provider<GetPostOfficeFeedback> getPostOfficeFeedbackProvider;
    private final Provider<CheckApiVersion> checkApiVersionProvider;
    private final Provider<OpsBookingRepository> opsBookingRepositoryProvider;
    private final Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider;
    /**
     * These last three providers are not constructor arguments; they fill fields inherited from
     * the base presenter after construction.
     */
    private final Provider<SignOut> signOutProvider;
    private final Provider<CrashlyticsManager> crashlyticsManagerProvider;
    private final Provider<Scheduler> schedulerProvider;

    public PostOfficeDetailsPresenter_Factory(Provider<PostOfficeDetailsViewModelMapper> viewModelMapperProvider, Provider<GeolocationRepository> geolocationRepositoryProvider, Provider<GetPostOfficeAndMapParams> getPostOfficeAndMapParamsProvider, Provider<GetPostOfficeFeedback> getPostOfficeFeedbackProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<OpsBookingRepository> opsBookingRepositoryProvider, Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider, Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
        this.viewModelMapperProvider = viewModelMapperProvider;
        this.geolocationRepositoryProvider = geolocationRepositoryProvider;
        this.getPostOfficeAndMapParamsProvider = getPostOfficeAndMapParamsProvider;
        this.getPostOfficeFeedbackProvider = getPostOfficeFeedbackProvider;
        this.checkApiVersionProvider = checkApiVersionProvider;
        this.opsBookingRepositoryProvider = opsBookingRepositoryProvider;
        this.generalEventsSourceContainerProvider = generalEventsSourceContainerProvider;
        this.signOutProvider = signOutProvider;
        this.crashlyticsManagerProvider = crashlyticsManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public PostOfficeDetailsPresenter get() {
        // checkApiVersion is a constructor argument here, but the presenter passes it straight on
        // to its superclass rather than storing it.
        PostOfficeDetailsPresenter instance = newInstance(viewModelMapperProvider.get(), geolocationRepositoryProvider.get(), getPostOfficeAndMapParamsProvider.get(), getPostOfficeFeedbackProvider.get(), checkApiVersionProvider.get(), opsBookingRepositoryProvider.get(), generalEventsSourceContainerProvider.get());
        // Field injection happens after construction, so the constructor must not rely on sign
        // out, crash reporting or the scheduler. They are in place only once get() returns.
        BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
        BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
        BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
        return instance;
    }

    /**
     * Each argument is stored as it is; no provider is called until get() runs.
     */
    public static PostOfficeDetailsPresenter_Factory create(Provider<PostOfficeDetailsViewModelMapper> viewModelMapperProvider, Provider<GeolocationRepository> geolocationRepositoryProvider, Provider<GetPostOfficeAndMapParams> getPostOfficeAndMapParamsProvider, Provider<GetPostOfficeFeedback> getPostOfficeFeedbackProvider, Provider<CheckApiVersion> checkApiVersionProvider, Provider<OpsBookingRepository> opsBookingRepositoryProvider, Provider<GeneralEventsSourceContainer> generalEventsSourceContainerProvider, Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
        return new PostOfficeDetailsPresenter_Factory(viewModelMapperProvider, geolocationRepositoryProvider, getPostOfficeAndMapParamsProvider, getPostOfficeFeedbackProvider, checkApiVersionProvider, opsBookingRepositoryProvider, generalEventsSourceContainerProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
    }

    /**
     * Returns a presenter with only its constructor dependencies; the caller is responsible for
     * setting the three base fields.
     */
    public static PostOfficeDetailsPresenter newInstance(PostOfficeDetailsViewModelMapper viewModelMapper, GeolocationRepository geolocationRepository, GetPostOfficeAndMapParams getPostOfficeAndMapParams, GetPostOfficeFeedback getPostOfficeFeedback, CheckApiVersion checkApiVersion, OpsBookingRepository opsBookingRepository, GeneralEventsSourceContainer generalEventsSourceContainer) {
        return new PostOfficeDetailsPresenter(viewModelMapper, geolocationRepository, getPostOfficeAndMapParams, getPostOfficeFeedback, checkApiVersion, opsBookingRepository, generalEventsSourceContainer);
    }
}
