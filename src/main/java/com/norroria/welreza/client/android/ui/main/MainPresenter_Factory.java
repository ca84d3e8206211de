/*
 * Builds a MainPresenter for Dagger dependency injection. The factory holds one Provider for each
 * dependency and calls none of them until get() runs. On each call, get() pulls a value from every
 * provider and passes the first ten to the MainPresenter constructor through newInstance. It then
 * hands the last three, sign-out, crash reporting and the scheduler, to
 * BasePresenterImpl_MembersInjector. create is the static entry point that wraps the thirteen
 * providers. newInstance builds a presenter from values the caller already has.
 */
package com.norroria.welreza.client.android.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl_MembersInjector;
import io.reactivex.Scheduler;
import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.usecase.chat.ChatModel;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo;
import ru.welreza.android.domain.usecase.ud.SignOut;
import ru.welreza.android.domain.usecase.ud.SyncUserData;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    /**
     * The providers are kept exactly as passed in. Only get() reads them.
     */
    private final Provider<UserExperiencePreferences> userExperiencePreferencesProvider;
    private final Provider<SyncUserData> syncUserDataProvider;
    private final Provider<GetEsiaActivationInfo> getEsiaActivationInfoProvider;
    private final Provider<ChatModel> chatModelProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider;
    private final Provider<MobileAccountManager> mobileAccountManagerProvider;
    private final Provider<MainNavigator> mainNavigatorProvider;
    private final Provider<GetCachedUser> getCachedUserProvider;
    private final Provider<NotificationEventsSourceContainer> notificationEventsSourceProvider;
    private final Provider<SignOut> signOutProvider;
    private final Provider<CrashlyticsManager> crashlyticsManagerProvider;
    private final Provider<Scheduler> schedulerProvider;

    /**
     * Nothing is built here, so any cost or failure of building a dependency appears only when
     * get() is called. A null provider likewise fails only then, with a NullPointerException on
     * its get().
     */
    public MainPresenter_Factory(Provider<UserExperiencePreferences> userExperiencePreferencesProvider, Provider<SyncUserData> syncUserDataProvider, Provider<GetEsiaActivationInfo> getEsiaActivationInfoProvider, Provider<ChatModel> chatModelProvider, Provider<AppPreferences> appPreferencesProvider, Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider, Provider<MobileAccountManager> mobileAccountManagerProvider, Provider<MainNavigator> mainNavigatorProvider, Provider<GetCachedUser> getCachedUserProvider, Provider<NotificationEventsSourceContainer> notificationEventsSourceProvider, Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
        this.userExperiencePreferencesProvider = userExperiencePreferencesProvider;
        this.syncUserDataProvider = syncUserDataProvider;
        this.getEsiaActivationInfoProvider = getEsiaActivationInfoProvider;
        this.chatModelProvider = chatModelProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.remoteConfigPreferencesProvider = remoteConfigPreferencesProvider;
        this.mobileAccountManagerProvider = mobileAccountManagerProvider;
        this.mainNavigatorProvider = mainNavigatorProvider;
        this.getCachedUserProvider = getCachedUserProvider;
        this.notificationEventsSourceProvider = notificationEventsSourceProvider;
        this.signOutProvider = signOutProvider;
        this.crashlyticsManagerProvider = crashlyticsManagerProvider;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public MainPresenter get() {
        // Java evaluates arguments left to right, so the ten providers are asked in this order.
        // That matters if building one has side effects another depends on.
        MainPresenter instance = newInstance(userExperiencePreferencesProvider.get(), syncUserDataProvider.get(), getEsiaActivationInfoProvider.get(), chatModelProvider.get(), appPreferencesProvider.get(), remoteConfigPreferencesProvider.get(), mobileAccountManagerProvider.get(), mainNavigatorProvider.get(), getCachedUserProvider.get(), notificationEventsSourceProvider.get());
        // These three are set only after the constructor has returned. Code in MainPresenter's
        // constructor therefore runs before signOut, crashlyticsManager and scheduler are passed
        // in.
        BasePresenterImpl_MembersInjector.injectSignOut(instance, signOutProvider.get());
        BasePresenterImpl_MembersInjector.injectCrashlyticsManager(instance, crashlyticsManagerProvider.get());
        BasePresenterImpl_MembersInjector.injectScheduler(instance, schedulerProvider.get());
        // No instance is cached here: every get() returns a newly constructed presenter, even if
        // the dependencies themselves are shared by their providers.
        return instance;
    }

    /**
     * Same as calling the constructor. The parameter order must match the field order used in
     * get().
     */
    public static MainPresenter_Factory create(Provider<UserExperiencePreferences> userExperiencePreferencesProvider, Provider<SyncUserData> syncUserDataProvider, Provider<GetEsiaActivationInfo> getEsiaActivationInfoProvider, Provider<ChatModel> chatModelProvider, Provider<AppPreferences> appPreferencesProvider, Provider<RemoteConfigPreferences> remoteConfigPreferencesProvider, Provider<MobileAccountManager> mobileAccountManagerProvider, Provider<MainNavigator> mainNavigatorProvider, Provider<GetCachedUser> getCachedUserProvider, Provider<NotificationEventsSourceContainer> notificationEventsSourceProvider, Provider<SignOut> signOutProvider, Provider<CrashlyticsManager> crashlyticsManagerProvider, Provider<Scheduler> schedulerProvider) {
        return new MainPresenter_Factory(userExperiencePreferencesProvider, syncUserDataProvider, getEsiaActivationInfoProvider, chatModelProvider, appPreferencesProvider, remoteConfigPreferencesProvider, mobileAccountManagerProvider, mainNavigatorProvider, getCachedUserProvider, notificationEventsSourceProvider, signOutProvider, crashlyticsManagerProvider, schedulerProvider);
    }

    /**
     * Only the ten constructor values are taken. The three member injections that get() performs
     * are not done here.
     */
    public static MainPresenter newInstance(UserExperiencePreferences userExperiencePreferences, SyncUserData syncUserData, GetEsiaActivationInfo getEsiaActivationInfo, ChatModel chatModel, AppPreferences appPreferences, RemoteConfigPreferences remoteConfigPreferences, MobileAccountManager mobileAccountManager, MainNavigator mainNavigator, GetCachedUser getCachedUser, NotificationEventsSourceContainer notificationEventsSource) {
        return new MainPresenter(userExperiencePreferences, syncUserData, getEsiaActivationInfo, chatModel, appPreferences, remoteConfigPreferences, mobileAccountManager, mainNavigator, getCachedUser, notificationEventsSource);
    }
}
