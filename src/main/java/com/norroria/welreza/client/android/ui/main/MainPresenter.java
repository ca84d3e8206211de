/*
 * Coordinates MainView's tab badges and tab selection, the ESIA activation and cached-user
 * subscriptions, and chat-rate events. Activation and user-info subscriptions live in one
 * composite that detachView clears, while the chat-rate stream follows the pause cycle instead.
 * Each subscribe method checks isDisposed first, so a second call while one is live adds nothing.
 * Badge states are cached per tab index, so INIT and configuration changes can reapply them
 * without recomputing.
 */
package com.norroria.welreza.client.android.ui.main;

import com.norroria.welreza.client.android.base.event.notification.NotificationEvents;
import com.norroria.welreza.client.android.base.helper.BaseEventSource;
import com.norroria.welreza.client.android.base.helper.NotificationEventsSourceContainer;
import com.norroria.welreza.client.android.base.presenter.BasePresenterImpl;
import com.norroria.welreza.client.android.di.scope.PerActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import ru.welreza.android.domain.manager.MobileAccountManager;
import ru.welreza.android.domain.model.featurediscovery.SplashScreenData;
import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.preferences.appconfig.RemoteConfigPreferences;
import ru.welreza.android.domain.usecase.base.EmptyDisposable;
import ru.welreza.android.domain.usecase.chat.ChatModel;
import ru.welreza.android.domain.usecase.ud.GetCachedUser;
import ru.welreza.android.domain.usecase.ud.GetEsiaActivationInfo;
import ru.welreza.android.domain.usecase.ud.SyncUserData;
import ru.welreza.mobileapp.network.api.ConnectionException;

@PerActivity
public final class MainPresenter extends BasePresenterImpl<MainView> {
    /**
     * Holds the ESIA activation and user-info subscriptions. The chat-rate subscription is
     * tracked separately and is not cleared by detachView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final UserExperiencePreferences userExperiencePreferences;
    private final SyncUserData syncUserData;
    private final GetEsiaActivationInfo getEsiaActivationInfo;
    private final AppPreferences appPreferences;
    private final ChatModel chatModel;
    private final RemoteConfigPreferences remoteConfigPreferences;
    private final MobileAccountManager mobileAccountManager;
    private final MainNavigator mainNavigator;
    private final GetCachedUser getCachedUser;
    private final BaseEventSource eventSource;

    /**
     * Each starts as an EmptyDisposable rather than null, so isDisposed and dispose can be called
     * before the first real subscription exists.
     */
    private Disposable esiaActivationSubscription = new EmptyDisposable();
    private Disposable userInfoSubscription = new EmptyDisposable();
    private Disposable chatRateSubscription = new EmptyDisposable();

    /**
     * Raw map from tab index (Integer) to the last badge state (Boolean); applyBottomItemAction
     * writes it and reads it back for INIT and for configuration-change replays.
     */
    private HashMap bottomItemStates = new HashMap();

    public MainPresenter(UserExperiencePreferences userExperiencePreferences,
                         SyncUserData syncUserData,
                         GetEsiaActivationInfo getEsiaActivationInfo,
                         ChatModel chatModel,
                         AppPreferences appPreferences,
                         RemoteConfigPreferences remoteConfigPreferences,
                         MobileAccountManager mobileAccountManager,
                         MainNavigator mainNavigator,
                         GetCachedUser getCachedUser,
                         NotificationEventsSourceContainer notificationEventsSource) {
        this.userExperiencePreferences = userExperiencePreferences;
        this.syncUserData = syncUserData;
        this.getEsiaActivationInfo = getEsiaActivationInfo;
        this.appPreferences = appPreferences;
        this.chatModel = chatModel;
        this.remoteConfigPreferences = remoteConfigPreferences;
        this.mobileAccountManager = mobileAccountManager;
        this.mainNavigator = mainNavigator;
        this.getCachedUser = getCachedUser;
        // Only the chat-rate source is kept from the container; nothing subscribes until
        // subscribeChatRate runs.
        this.eventSource = notificationEventsSource.getChatRateSource();
    }

    private void onChatRateEvent(NotificationEvents.ChatRateEvent event) {
        withView(view -> view.showChatRateEvent(event));
    }

    private void subscribeChatRate() {
        // Resubscribes only when the previous subscription reports disposed. onPause disposes it,
        // so each view attach (onActivityResult, from the delegate's onStart) after a pause subscribes again.
        if (chatRateSubscription.isDisposed()) {
            // Each event is cast to ChatRateEvent here, so an event of another type from this
            // source would throw ClassCastException inside the subscriber.
            chatRateSubscription = eventSource.observe()
                    .subscribe(event -> onChatRateEvent((NotificationEvents.ChatRateEvent) event));
        }
    }

    private void onUserInfo(UserInfo userInfo) {
        // Only an unauthorized user triggers navigation; an authorized one leaves the screen as it
        // is.
        if (!userInfo.isAuthorized()) {
            mainNavigator.openSignInAndFeatureConnect();
        }
    }

    private void onActivationResult(Boolean isActive) {
        // Stores every emitted activation flag, so the preference tracks the latest value.
        appPreferences.setEsiaActivated(isActive);
    }

    private void onActivationError(Throwable throwable) {
        // Connection failures are dropped without any handling; every other error goes to
        // handleCommonErrors with false.
        if(!(throwable instanceof ConnectionException)) {
            handleCommonErrors(throwable, false);
        }
    }

    /**
     * Decides one tab's badge. INIT with a stored state just resends it. Otherwise the state is
     * recomputed: only tab 3 under INIT can turn true, tab 3 always gets a setTabBadge call, and
     * other tabs only store false. Example: CLICK on tab 3 shows and stores false, so a later INIT
     * resends false without the splash check.
     */
    private void applyBottomItemAction(BottomItemAction action, int index, MainView view) {
        // On config change, re-apply the initial state to every known tab
        if (action == BottomItemAction.IF_CONFIG_CHANGES) {
            // Every key already holds a non-null state, so each replayed INIT takes the resend
            // path, calls setTabBadge and never writes to the map being iterated.
            for (Integer key : (Set<Integer>) bottomItemStates.keySet()) {
                this.updateBottomItem(key, BottomItemAction.INIT);
            }
            return;
        }

        Boolean savedState = (Boolean)bottomItemStates.get(index);
        BottomItemAction savedAction = BottomItemAction.INIT;
        if (action == savedAction && savedState != null) {
            view.setTabBadge(index, savedState);
        } else {
            boolean newState = false;
            if (index == 3) {
                if (action == savedAction) {
                    SplashScreenData splashData = remoteConfigPreferences.getSplashScreenData();
                    // True when splash data and a joined experiment exist, the splash version is
                    // at least the stored one, the splash is visible, and its id is either not yet
                    // shown or not yet clicked; e.g. version 4 against stored 3, visible, shown
                    // but not clicked, gives true.
                    boolean showedCondition = splashData != null && this.userExperiencePreferences.getJoinedExperiment() != null && splashData.getVersion() >= this.userExperiencePreferences.getSplashScreenVersion() && splashData.isVisible() && (!this.userExperiencePreferences.getShownSplashScreenIds().contains(splashData.getSplashId()) || !this.userExperiencePreferences.getClickedFeatureTabs().contains(splashData.getSplashId()));
                    // A feature tab key that getTabIndexByKey maps to -1 keeps the badge off even
                    // when the splash check passes.
                    newState = showedCondition && UserExperiencePreferences.Companion.getTabIndexByKey(splashData.getFeatureTab()) != -1;
                }

                view.setTabBadge(3, newState);
            }

            // Stored on every recompute, so each index that reaches this point is replayed on
            // configuration change.
            this.bottomItemStates.put(index, newState);
        }
    }

    private void selectTab(int index, MainView view) {
        // -1 means no explicit tab: 5 is selected when the remote tab list contains TAB_HOME,
        // otherwise 0; any other index goes to the view unchecked.
        if (index == -1) {
            if (getTabs().contains(RemoteConfigPreferences.Tabs.TAB_HOME)) {
                view.setSelectedTab(5);
            } else {
                view.setSelectedTab(0);
            }
        } else {
            view.setSelectedTab(index);
        }
    }

    public void subscribeActivation() {
        // A call while the subscription is live does nothing, so repeated calls never stack
        // activation observers.
        if (esiaActivationSubscription.isDisposed()) {
            esiaActivationSubscription = getEsiaActivationInfo.observeActivation()
                    .subscribe(this::onActivationResult, this::onActivationError);

            // Adding it to the composite lets detachView dispose it. After that, the isDisposed
            // check allows a later resubscribe.
            disposables.add(esiaActivationSubscription);
        }
    }

    /**
     * Also reached from the configuration-change replay; each call does its work inside its own
     * withView.
     */
    void updateBottomItem(int index, BottomItemAction action) {
        withView(view -> {
            applyBottomItemAction(action, index, view);
        });
    }

    @Override
    public void onActivityResult(MainView v, int step) {
        // The step value is ignored; any call reopens chat-rate events if they were disposed.
        subscribeChatRate();
    }

    @Override public void attachView(MainView v) {
        // Both flags are set before super.attachView, so they already hold while the base class
        // attaches the view.
        userExperiencePreferences.setAppInBackground(false);
        userExperiencePreferences.setMainScreenOpened(true);
        super.attachView(v);
    }

    public void showBadge(final  int i) {
        withView(view -> view.setTabCounter(i));
    }

    public void showMessage(MainView.Message message) {
        withView(view -> view.showMessage(message));
    }

    public void onTabClick(int tabIndex) {
        // CLICK always stores false, so clicking a tab clears its badge before the splash
        // bookkeeping below.
        updateBottomItem(tabIndex, BottomItemAction.CLICK);
        SplashScreenData builder = remoteConfigPreferences.getSplashScreenData();
        if (builder != null) {
            String tab = UserExperiencePreferences.Companion.getTabKeyByIndex(tabIndex);
            // Records the splash id as clicked only when it was shown, its feature tab matches the
            // clicked tab key ignoring case, it is visible and not yet recorded; the last check
            // keeps the id from being added twice.
            if (userExperiencePreferences.getShownSplashScreenIds().contains(builder.getSplashId())
                    && tab.equalsIgnoreCase(builder.getFeatureTab())
                    && builder.isVisible()
                    && !userExperiencePreferences.getClickedFeatureTabs().contains(builder.getSplashId())) {
                userExperiencePreferences.addClickedFeatureTab(builder.getSplashId());
            }
        }
    }

    public void onTabSelected(int tabIndex) {
        withView(view -> selectTab(tabIndex, view));
    }

    public void syncUserData() {
        // The returned subscription is not stored, so detachView does not stop this sync.
        syncUserData.createObservable().subscribe();
    }

    @Override public void detachView() {
        // clear disposes the tracked subscriptions but keeps the composite usable, so later
        // subscribe calls can add to it again.
        disposables.clear();
        super.detachView();
    }

    @Override
    public void onPause() {
        withView(MainView::hideLoader);
        // Stops chat-rate events while paused. onActivityResult resubscribes.
        chatRateSubscription.dispose();
        super.onPause();
    }

    public void sendScrollProgress(float progress) {
        // The rating result is observed on the main thread and discarded; this subscription is not
        // tracked either.
        chatModel.submitRating(progress)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    public List<RemoteConfigPreferences.Tabs> getTabs() {
        return remoteConfigPreferences.getTabItems();
    }

    public void subscribeUserInfo() {
        if (userInfoSubscription.isDisposed()) {
            // take(1) handles only the first cached user, so later user changes do not trigger
            // navigation through this subscription.
            userInfoSubscription = getCachedUser.createObservable().take(1).subscribe(it -> onUserInfo(it));
            disposables.add(userInfoSubscription);
        }
    }

    /**
     * INIT resends a stored badge or computes one, CLICK always yields false, and
     * IF_CONFIG_CHANGES replays INIT for every stored tab.
     */
    enum BottomItemAction {
        INIT,
        CLICK,
        IF_CONFIG_CHANGES
    }
}
