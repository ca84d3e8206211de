/*
 * Drives the shipment tab: button taps arrive as Actions, and each one is throttled. Each tap is
 * logged to analytics in bindActions, then either forwarded to the view as a Command or turned
 * into a fixed URL on urlCommand. A settings fetch feeds shipmentState, which decides whether the
 * bag and sport buttons show. The cached user is loaded through userRefreshAction into
 * userInfoState, whose stream goes to the embedded C2C profile model, and that model's actions
 * feed back into userRefreshAction to reload the user. Refreshes start in performBind, while the
 * analytics and C2C feedback subscriptions are set up in performCreate and last until destroy.
 */
package com.norroria.welreza.client.android.ui.shipment

import com.norroria.welreza.client.android.ui.c2cprof.ShipmentC2CProfPm
import com.norroria.welreza.client.android.ui.c2cprof.createShipmentPm

import io.reactivex.Observable

import me.soldavio.rxpm.PresentationModel

import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.c2cprof.C2CProfService
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.StringProvider
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.android.repository.ProfileRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.core.rx.throttleFirstMillis
import ru.welreza.core.rxpm.ScreenPresentationModel
import ru.welreza.entities.settings.Settings

/**
 * Only analyticsManager is stored as a property; the other dependencies are used by property
 * initializers, and getCachedUser stays reachable through the switchMap lambda that captures it.
 */
class ShipmentPm(
    settingsRepository: SettingsRepository,
    private val analyticsManager: AnalyticsManager,
    getCachedUser: GetCachedUser,
    profileRepository: ProfileRepository,
    stringProvider: StringProvider,
    networkStateManager: NetworkStateManager,
    c2CProfService: C2CProfService
) : ScreenPresentationModel() {

    val screenOpenedAction = Action<Unit>()
    val parcelAction = Action<Unit>()
    val luggageAction = Action<Unit>()
    val sportInventoryAction = Action<Unit>()
    /**
     * Six actions (this one, telegram, postcard, both packaging actions and stamps) go through
     * handledBy to a helper that emits a fixed URL. bindActions subscribes to them again for
     * analytics, so each tap passes two separate throttles.
     */
    val paperLetterAction = Action<Unit>().handledBy { clicks -> clicks.subscribePaperLetter() }
    val electronicLetterAction = Action<Unit>()
    val telegramAction = Action<Unit>().handledBy { clicks -> clicks.subscribeTelegram() }
    val postcardAction = Action<Unit>().handledBy { clicks -> clicks.subscribePostcard() }
    val moneyTransferAction = Action<Unit>()
    val courierAction = Action<Unit>()
    val parcelPackagingAction = Action<Unit>().handledBy { clicks -> clicks.subscribeParcelPackaging() }
    val letterPackagingAction = Action<Unit>().handledBy { clicks -> clicks.subscribeLetterPackaging() }
    val stampsAction = Action<Unit>().handledBy { clicks -> clicks.subscribeStamps() }
    /**
     * Private trigger whose every value reloads the cached user; it is fed from performBind and
     * from the two C2C profile actions.
     */
    private val userRefreshAction = Action<Unit>()

    /**
     * throttleFirstMillis keeps the first tap and drops the taps that follow within its window, so
     * a double tap yields one command. Analytics for the same action is throttled on its own in
     * bindActions.
     */
    val parcelCommand = parcelAction.observable.throttleFirstMillis().toCommand()
    val luggageCommand = luggageAction.observable.throttleFirstMillis().toCommand()
    val sportCommand = sportInventoryAction.observable.throttleFirstMillis().toCommand()
    val electronicLetterCommand = electronicLetterAction.observable.throttleFirstMillis().toCommand()
    val moneyTransferCommand = moneyTransferAction.observable.throttleFirstMillis().toCommand()
    val courierCommand = courierAction.observable.throttleFirstMillis().toCommand()
    /**
     * Has no source of its own; values arrive only through acceptValue in the URL helpers below.
     */
    val urlCommand = Command<String>()

    /**
     * switchMap drops the previous getCachedUser stream when a new refresh arrives, so only the
     * latest load can update the state; the mapper passes the user through unchanged.
     */
    private val userInfoState = userRefreshAction
        .observable
        .switchMap { getCachedUser.createObservable() }
        .toState { userInfo: UserInfo -> userInfo }

    /**
     * The fetch is turned into an Observable and reduced to one flag; shipmentState gets nothing
     * until this fetch emits.
     */
    private val settingsState = settingsRepository
        .fetchSettings()
        .toObservable()
        .toState { settings: Settings -> settings.isWeightAndDimensionsEnabled }

    /**
     * Both flags take the same setting: isWeightAndDimensionsEnabled = false gives
     * ShipmentStateUi(false, false), which hides bag and sport together.
     */
    val shipmentState = settingsState
        .observable
        .toState { isBagShown: Boolean -> ShipmentStateUi(isBagShown, isBagShown) }

    /**
     * Receives the user stream rather than a single value, so every later refresh reaches the C2C
     * model. It must be built after userInfoState, and the order of the property declarations
     * ensures this.
     */
    val c2CProfPm: ShipmentC2CProfPm = createShipmentPm(
        userInfoState.observable,
        profileRepository,
        settingsRepository,
        stringProvider,
        analyticsManager,
        networkStateManager,
        c2CProfService,
    )

    /**
     * Each helper throttles the clicks and pushes one constant URL into urlCommand; the returned
     * Disposable is the result of the lambda given to handledBy.
     */
    private fun Observable<Unit>.subscribeParcelPackaging() = throttleFirstMillis().subscribe {
        acceptValue(
            urlCommand,
            "https://market.mailshop.example/catalog/Upakovka/Gofrotara?pageNumber=1&utm_source=mobileapp&utm_medium=send&utm_campaign=Gofrotara"
        )
    }

    private fun Observable<Unit>.subscribeLetterPackaging() = throttleFirstMillis().subscribe {
        acceptValue(
            urlCommand,
            "https://market.mailshop.example/catalog/Upakovka/Konverty_i_pakety?pageNumber=1&utm_source=mobileapp&utm_medium=send&utm_campaign=Konverty"
        )
    }

    private fun Observable<Unit>.subscribePaperLetter() = throttleFirstMillis().subscribe {
        acceptValue(
            urlCommand,
            "https://www.mailservice.example/shipment?type=LETTER&mobileview=true&onlyletter=true"
        )
    }

    private fun Observable<Unit>.subscribePostcard() = throttleFirstMillis().subscribe {
        acceptValue(
            urlCommand,
            "https://www.mailservice.example/postcards?mobileview=true&utm_source=mobileapp&utm_medium=send&utm_campaign=postcards"
        )
    }

    private fun Observable<Unit>.subscribeStamps() = throttleFirstMillis().subscribe {
        acceptValue(
            urlCommand,
            "https://market.mailshop.example/catalog/Dosug_i_razvlechenija/Numizmatika_i_filatelija?pageNumber=1&utm_source=mobileapp&utm_medium=send&utm_campaign=marki"
        )
    }

    private fun Observable<Unit>.subscribeTelegram() = throttleFirstMillis().subscribe {
        acceptValue(
            urlCommand,
            "https://lk.wireservice.example/?utm_source=mobileapp&utm_medium=send&utm_campaign=telegramma"
        )
    }

    // Reloads the cached user whenever either of the C2C profile actions fires.
    private fun bindC2CProfUpdates() {
        // merge<Any> lets the two sources carry different element types; only the fact of an
        // emission matters, and each one calls acceptUnit on userRefreshAction.
        Observable.merge<Any>(c2CProfPm.nonMemberInfoAction.observable, c2CProfPm.activationSuccessAction.observable)
            .untilDestroy { acceptUnit(userRefreshAction) }
    }

    private fun bindActions() {
        // Every subscription in this method only reports analytics, with fixed labels for the tab,
        // the element and the event, and lives until destroy.
        screenOpenedAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "self",
                "открытие_экрана"
            )
        }
        parcelAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Посылку\"",
                "тап"
            )
        }
        luggageAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Багаж\"",
                "тап"
            )
        }
        sportInventoryAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Спортивный инвентарь\"",
                "тап"
            )
        }
        // These taps are reported here and also handled by their URL helpers, so removing one of
        // these blocks drops only the analytics event and not the URL.
        paperLetterAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Бумажное письмо\"",
                "тап"
            )
        }
        electronicLetterAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Электронное заказное письмо\"",
                "тап"
            )
        }
        telegramAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Телеграмму\"",
                "тап"
            )
        }
        postcardAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Открытку\"",
                "тап"
            )
        }
        moneyTransferAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Денежный перевод\"",
                "тап"
            )
        }
        courierAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Вызвать курьера\"",
                "тап"
            )
        }
        parcelPackagingAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Упаковка для посылок\"",
                "тап"
            )
        }
        letterPackagingAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Упаковка для писем\"",
                "тап"
            )
        }
        stampsAction.observable.throttleFirstMillis().untilDestroy {
            analyticsManager.reportTimedEvent(
                "Таб \"Отправка\"",
                "кнопка \"Марки\"",
                "тап"
            )
        }
    }

    /**
     * Runs on every bind, so each bind reloads the cached user and, through switchMap, cancels any
     * load still running.
     */
    override fun performBind() {
        super.performBind()
        // Fires the first refresh, so userInfoState gets a value without waiting for a profile
        // action. Without it, c2CProfPm has no user until nonMemberInfoAction or activationSuccessAction
        // fires.
        acceptUnit(userRefreshAction)
    }

    /**
     * Subscriptions made here use untilDestroy, so they are created once per model and stay active
     * across unbind and rebind.
     */
    override fun performCreate() {
        super.performCreate()
        bindC2CProfUpdates()
        bindActions()
    }

    /**
     * Visibility flags for the bag and sport buttons; shipmentState always sets both to the same
     * value.
     */
    data class ShipmentStateUi(
        val isBagShown: Boolean,
        val isSportShown: Boolean,
    )
}
