/*
 * Runs startup work once per init call. First it clears access flags and sets an analytics user
 * property. Then it starts a background subscription that waits for the first online network state
 * and runs the push token check. Debounce and subscription both use the subscribe scheduler from
 * BaseRxUseCaseDeps, and any error in the chain is passed to crashlyticsManager.
 */
package ru.welreza.android.data.global

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Singleton
import ru.welreza.android.data.NetworkStateManager
import ru.welreza.android.domain.access.PushTokenChecker
import ru.welreza.android.domain.global.GlobalInitService
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.preferences.AppPreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.preferences.analytics.CrashlyticsManager
import ru.welreza.android.logger.Logger
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

/**
 * Time in milliseconds that the network state must stay unchanged before debounce passes it on.
 */
private const val ONLINE_DEBOUNCE_TIMEOUT = 1000L

@Singleton
class GlobalInitServiceImpl(
    private val networkStateManager: NetworkStateManager,
    private val pushTokenChecker: PushTokenChecker,
    private val crashlyticsManager: CrashlyticsManager,
    private val accessFlags: AccessFlags,
    private val appPreferences: AppPreferences,
    private val analyticsManager: AnalyticsManager,
    baseRxUseCaseDeps: BaseRxUseCaseDeps,
) : GlobalInitService {

    private val initialized = AtomicBoolean(false)
    private val backgroundScheduler: Scheduler = baseRxUseCaseDeps.subscribeScheduler

    override fun init() {
        if (initialized.compareAndSet(true, true)) {
            throw IllegalStateException("App is already init")
        }

        updateUserProperties()

        /*
         Ожидаем появление доступа во внешнюю сеть при старте и проверяем появился ли пуш токен.
         Дебаунс на 1Сек избавит от почти одновременных событий изменения сети и формальных состояний онлайн/оффлайн.
         */
        subscribeToOnlineState()
    }

    private fun updateUserProperties() {
        accessFlags.clearAccessFlags()

        val hasPreActivatedFlag = appPreferences.isDebugMode()
        // The property value is the string "true" or "false", built from the stored preference.
        analyticsManager.setUserProperty(
            AnalyticsManager.UserProperty.IS_POCHTA_BANK_WAS_PRE_ACTIVATED,
            (if (hasPreActivatedFlag) true else false).toString()
        )
    }

    /**
     * Debounce emits the latest state only after 1000 ms with no new event, so a quick offline,
     * online, offline sequence emits only the final offline value. Filter drops offline values,
     * and take(1) ends the stream at the first online one. checkPushToken therefore runs at most
     * once per subscription. The empty success handler means completion needs no action.
     */
    private fun subscribeToOnlineState(): Disposable {
        return networkStateManager.observeNetworkState()
            .debounce(ONLINE_DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS, backgroundScheduler)
            .filter {
                Logger.info { "isOnline: $it" }
                it
            }
            .take(1)
            .flatMapCompletable {
                pushTokenChecker.checkPushToken()
            }
            .subscribeOn(backgroundScheduler)
            .subscribe({ }, { crashlyticsManager.recordException(it) })
    }
}
