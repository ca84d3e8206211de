/*
 * Drives the user settings screen as a reactive presentation model. Each setting is a use case:
 * actions from the view are filtered against its current state, sent to a domain use case or the
 * profile repository, and the result is written back into that use case's state. The pipelines are
 * wired once in onCreate and disposed through untilDestroy, and performBind re-sends the stored
 * theme mode on every bind. A single notifications-state result is spread into the state of
 * several other use cases, so later toggles are compared against those values. errorState is
 * shared by the request pipelines: it is set true before a request and false when the request
 * finishes.
 */
package com.norroria.welreza.client.android.ui.setting

import com.norroria.welreza.client.android.R
import me.soldavio.rxpm.PresentationModel
import me.soldavio.rxpm.widget.checkControl
import me.soldavio.rxpm.widget.dialogControl
import ru.welreza.android.data.mapper.entity.ud.EmailSubscriptionEventMapper
import ru.welreza.android.domain.model.ns.EmailSubscriptionEvent
import ru.welreza.android.domain.model.darkmode.ThemeMode
import ru.welreza.android.domain.model.ns.PushSubscriptionEvent
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.PushTokenPreferences
import ru.welreza.android.domain.usecase.geofence.EnableGeofences
import ru.welreza.android.domain.usecase.setting.EnableNotificationSound
import ru.welreza.android.domain.usecase.setting.GetNotificationsState
import ru.welreza.android.domain.usecase.setting.UpdatePushSubscriptionStatus
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.utils.AppUtils
import ru.welreza.android.utils.PermissionUtils
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.core.rxpm.createUseCase
import ru.welreza.core.rxpm.createUseCaseWithDefault
import ru.welreza.entities.ud.UserInfoEntity

class UserSettingsCommonPm(
    private val getCachedUser: GetCachedUser,
    private val appPreferences: AppPreferences,
    private val enableGeofences: EnableGeofences,
    private val enabledNotificationSound: EnableNotificationSound,
    private val notificationState: GetNotificationsState,
    private val updatePushSubscriptionStatus: UpdatePushSubscriptionStatus,
    pushPreferences: PushTokenPreferences,
    private val permissionUtils: PermissionUtils,
    private val profileRepository: ProfileRepository,
    private val emailSubscriptionEventMapper: EmailSubscriptionEventMapper,
) : ScreenPresentationModel(), SettingsCommon {

    override val loggedInState = PresentationModel.State(false)
    override val errorState = PresentationModel.State(false)
    override val progressState = PresentationModel.State<Boolean>()
    override val enabledState = PresentationModel.State<Boolean>()

    /**
     * Read once when the model is built. isLoggedIn returns this snapshot, so a later preference
     * change is not seen by this instance.
     */
    private val notificationsEnabled = appPreferences.isNotificationsEnabled()

    override val themeState = PresentationModel.State<Boolean>()
    override val visibleState = PresentationModel.State<Boolean>()

    override val openSilentModeCommand = PresentationModel.Command<Int>()
    override val userInfoUseCase = createUseCaseWithDefault<UserInfo, Unit>(this)
    override val deleteAccountUseCase = createUseCaseWithDefault<Boolean, Boolean>(this)
    override val switchThemeUseCase = createUseCaseWithDefault<Unit, Unit>(this)
    override val saveUseCase = createUseCaseWithDefault<Unit, Unit>(this)
    override val colorThemeUseCase = createUseCaseWithDefault<Unit, Unit>(this)
    override val logoutUseCase = createUseCaseWithDefault<Boolean?, Boolean>(this)
    override val clearCacheUseCase = createUseCaseWithDefault<GetNotificationsState.Result, Boolean>(this)
    override val refreshUseCase = createUseCase<PushSubscriptionEvent, PushSubscriptionEvent>(this, PushSubscriptionEvent.Unknown)
    override val syncUseCase = createUseCase<EmailSubscriptionEvent, EmailSubscriptionEvent>(this, EmailSubscriptionEvent.Disabled)
    override val loadUserUseCase = createUseCaseWithDefault<ThemeMode, ThemeMode>(this)

    /**
     * Makes showDialogCommand fire only once. It is set when the command fires and cleared when
     * the delete dialog flow returns a result.
     */
    private val pushCheckState = PresentationModel.State(false)
    /**
     * The initial check comes from the stored push subscription event. A missing event means
     * unchecked.
     */
    override val notificationsCheck = checkControl(pushPreferences.getSubscriptionEvent()?.isEnabled() ?: false)

    /**
     * Emits the permission title when the push state becomes All or ArrivedOnly, but only if the
     * permission is required and cancelable and the guard is clear. For example, state All with
     * pushCheckState false fires and sets the guard, so a second All is dropped.
     */
    override val showDialogCommand = refreshUseCase
        .getStateStream()
        .map { it is PushSubscriptionEvent.All || it is PushSubscriptionEvent.ArrivedOnly }
        .filter { AppUtils.isNotificationPermissionRequired() }
        .filter { it }
        .filter { permissionUtils.isCancelable }
        .filter { !pushCheckState.value }
        .doOnNext { acceptValue(pushCheckState, true) }
        .toCommand { permissionUtils.title }

    override val isLoggedIn: Boolean
        get() = notificationsEnabled

    override val registerAction = PresentationModel.Action<Boolean>()
    override val deleteDialog = dialogControl<Unit, Boolean>()
    override val logoutDialog = dialogControl<Unit, Boolean>()
    override val closeCommand = PresentationModel.Command<Unit>()
    override val selectColorCommand = PresentationModel.Command<Unit>()
    override val showToastCommand = PresentationModel.Command<Unit>()

    /**
     * Kept through savedState. performBind reads it and clears it.
     */
    override val isSystemSettingsWasOpenedState by savedState(false)

    override val navigateCommand = PresentationModel.Command<Unit>()

    override val presentationModel: ScreenPresentationModel
        get() = this

    /**
     * Each pipeline below is created once here and disposed on destroy. loadUserUseCase is
     * subscribed with an empty handler.
     */
    override fun onCreate() {
        super.onCreate()

        loadUserUseCase.subscribeUseCase { }

        // Each request keeps errorState true until the cached-user observable ends. enabledState
        // is true only when isLinkedEsia is set and isLoggedIn is false.
        userInfoUseCase.actions
            .flatMap {
                errorState.consumer.accept(true)
                getCachedUser.createObservable()
                    .doFinally { errorState.consumer.accept(false) }
            }
            .doOnNext {
                loggedInState.consumer.accept(it.isRegistered)
                progressState.consumer.accept(it.isEzpActive)
                enabledState.consumer.accept(it.isLinkedEsia && !isLoggedIn)
            }
            .subscribe(userInfoUseCase::updateState)
            .untilDestroy()

        // Only false register actions open the delete dialog, and its Boolean result decides the
        // outcome. A Maybe that completes empty emits nothing here, so no branch runs.
        untilDestroy(
            registerAction.observable
                .filter { !it }
                .flatMapMaybe { deleteDialog.showForResult(Unit) }
        ) { commonAction ->
            acceptValue(pushCheckState, false)
            if (commonAction) acceptUnit(closeCommand) else acceptValue(notificationsCheck.checkedChanges, false)
        }

        // Geofence
        deleteAccountUseCase.actions
            .filter { it != deleteAccountUseCase.getStateValue() }
            .flatMap {
                // Each setting pipeline emits its own string resource through
                // openSilentModeCommand before its request starts.
                consumerOf(openSilentModeCommand).accept(R.string.ym_target_setting_notification_geofence)
                errorState.consumer.accept(true)
                // setEnabled is called before createObservable. The push and notification-state
                // pipelines set their arguments in the same order.
                enableGeofences.setEnabled(it)
                enableGeofences.createObservable()
                    .doFinally { errorState.consumer.accept(false) }
            }
            .doOnError(::handleError)
            .retry()
            .subscribe(deleteAccountUseCase::updateState)
            .untilDestroy()

        // Theme switching echoes Unit into the state and then requests navigation. The save and
        // color-theme pipelines below only echo Unit.
        untilDestroy(switchThemeUseCase.actions) {
            switchThemeUseCase.updateState(Unit)
            acceptUnit(navigateCommand)
        }

        saveUseCase.actions
            .subscribe { saveUseCase.updateState(Unit) }
            .untilDestroy()

        colorThemeUseCase.actions
            .subscribe { colorThemeUseCase.updateState(Unit) }
            .untilDestroy()

        // Notification sound
        logoutUseCase.actions
            .filter { it != logoutUseCase.getStateValue() }
            .map {
                errorState.consumer.accept(true)
                // Unlike the other pipelines, this use case executes synchronously inside map and
                // its result is cast to Boolean. errorState is cleared in subscribe, not in
                // doFinally.
                enabledNotificationSound.createUseCase(it).execute() as Boolean
            }
            .subscribe {
                errorState.consumer.accept(false)
                logoutUseCase.updateState(it)
            }
            .untilDestroy()

        clearCacheUseCase.actions
            .flatMap {
                // The Boolean action becomes the use case argument, and withArgs runs before
                // createObservable.
                notificationState.withArgs(GetNotificationsState.Args(it))
                notificationState.createObservable()
            }
            .doOnError(::handleError)
            .retry()
            .subscribe {
                // One result updates many states. soundEnabled seeds deleteAccountUseCase and
                // vibrationEnabled seeds logoutUseCase, so their filters later compare new actions
                // against these values.
                acceptValue(notificationsCheck.checked, it.pushSubscribed ?: false)
                deleteAccountUseCase.updateState(it.soundEnabled)
                // A missing pushEvent is derived from pushSubscribed: true gives All, while false
                // or null gives Disabled. refreshUseCase's state stream feeds showDialogCommand,
                // so an All set here can trigger the permission dialog.
                refreshUseCase.updateState(
                    it.pushEvent
                        ?: if (it.pushSubscribed == true) {
                            PushSubscriptionEvent.All
                        } else {
                            PushSubscriptionEvent.Disabled
                        }
                )
                // A null email or ezpEnabled leaves the previous state untouched. enabledState
                // still turns false when ezpEnabled is null.
                it.email?.let { email ->
                    syncUseCase.updateState(email)
                }
                it.ezpEnabled?.let { ezpActive ->
                    progressState.consumer.accept(ezpActive)
                }
                enabledState.consumer.accept(it.ezpEnabled != null)
                themeState.consumer.accept(it.autoAddNameEnabled ?: false)
                visibleState.consumer.accept(it.autoAddFioEnabled ?: false)
                logoutUseCase.updateState(it.vibrationEnabled)
                // The whole result is stored last, as this use case's own state.
                clearCacheUseCase.updateState(it)
            }
            .untilDestroy()

        // Push
        refreshUseCase.actions
            .distinctUntilChanged()
            .filter { it != refreshUseCase.getStateValue() }
            .flatMap {
                // distinctUntilChanged drops an action repeated in a row, and the state filter
                // drops an action that matches the current event. For example, choosing All while
                // the state is already All sends no request.
                consumerOf(openSilentModeCommand).accept(R.string.ym_target_setting_notification_push)
                errorState.consumer.accept(true)
                updatePushSubscriptionStatus.setArgs(UpdatePushSubscriptionStatus.Args(it))
                    .createObservable()
                    .doFinally { errorState.consumer.accept(false) }
            }
            .doOnError(::handleError)
            .retry()
            .subscribe {
                // The response is read the same way as the notification-state result: a null
                // subscribed counts as unchecked, and a null event is derived from subscribed.
                acceptValue(notificationsCheck.checked, it.subscribed ?: false)
                refreshUseCase.updateState(
                    it.event
                        ?: if (it.subscribed == true) {
                            PushSubscriptionEvent.All
                        } else {
                            PushSubscriptionEvent.Disabled
                        }
                )
            }
            .untilDestroy()
        // Push

        // Email
        syncUseCase.actions
            .filter { it != syncUseCase.getStateValue() }
            .flatMap {
                // Converts the domain event to the entity enum passed to the repository. Because
                // the when is used as an expression, it must cover every EmailSubscriptionEvent
                // value.
                val emailEvent = when (it) {
                    EmailSubscriptionEvent.All -> UserInfoEntity.EmailSubscriptionEvent.ALL
                    EmailSubscriptionEvent.ArrivedOnly -> UserInfoEntity.EmailSubscriptionEvent.ARRIVED_ONLY
                    EmailSubscriptionEvent.Disabled -> UserInfoEntity.EmailSubscriptionEvent.NONE
                }
                consumerOf(openSilentModeCommand).accept(R.string.ym_target_setting_notification_email)
                errorState.consumer.accept(true)
                profileRepository.changeUserInfo(emailSubscriptionEvent = emailEvent)
                    .toObservable()
                    .doFinally { errorState.consumer.accept(false) }
            }
            .doOnError(::handleError)
            .retry()
            .subscribe {
                // A null event in the response becomes Disabled. Otherwise the mapper turns the
                // entity value back into the domain type.
                val event = it.emailSubscriptionEvent
                    ?.let(emailSubscriptionEventMapper::map)
                    ?: EmailSubscriptionEvent.Disabled

                syncUseCase.updateState(event)
            }
            .untilDestroy()
        // Email
    }

    /**
     * Shared error sink for each pipeline that calls doOnError before retry.
     */
    private fun handleError(error: Throwable) {
        handleCommonError(error)
    }

    override fun performBind() {
        super.performBind()
        // Runs on every bind, so the stored theme mode is re-sent each time the view attaches.
        loadUserUseCase.emitAction(appPreferences.themeMode)
        // The flag is cleared before the command is sent, so selectColorCommand fires once for
        // each time the flag was set.
        if (isSystemSettingsWasOpenedState.value) {
            acceptValue(isSystemSettingsWasOpenedState, false)
            acceptValue(selectColorCommand, Unit)
        }
    }
}
