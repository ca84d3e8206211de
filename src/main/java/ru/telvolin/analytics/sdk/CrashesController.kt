/*
 * Switches uncaught-exception collection on and off as configuration changes, and passes session
 * events on to the same exception source. Two coroutines are started at construction: one collects
 * configuration updates, the other collects session state. The atomic flag means a repeated enable
 * or disable does nothing. handle reads cached crash items using the current settings.
 */
package ru.telvolin.analytics.sdk

import androidx.annotation.RestrictTo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo
class CrashesController(
    private val dispatchers: DispatcherProvider,
    private val sessionRepository: SyncController,
    private val cachedCrashesDataSource: SettingsSource,
    private val uncaughtExceptionsSource: SessionManager,
    private val configProvider: SessionController
) : ErrorEventHandler {

    /**
     * True while the exception source has been started, so start and stop each run only on a real
     * state change.
     */
    private val collecting = AtomicBoolean(false)

    private class ConfigUpdateCollector(
        private val crashes: CrashesController
    ) : FlowCollector<Configuration2> {

        override suspend fun emit(value: Configuration2) {
            Logger.v("MTSA_CRASHES", "Config update")

            // The listener is refreshed on every update, including ones that do not change the
            // enabled state.
            crashes.uncaughtExceptionsSource.setListener(value)

            if (value.crashReportingEnabled) {
                Logger.d("MTSA_CRASHES", "startCollect")
                // Two consecutive enabled configurations call start once; the second compareAndSet
                // fails because the flag is already true.
                if (crashes.collecting.compareAndSet(false, true)) {
                    crashes.uncaughtExceptionsSource.start()
                }
            } else {
                Logger.d("MTSA_CRASHES", "stopCollect")
                if (crashes.collecting.compareAndSet(true, false)) {
                    crashes.uncaughtExceptionsSource.stop()
                }
            }
        }
    }

    private class SessionEventCollector(private val crashes: CrashesController) :
        FlowCollector<Session> {
        override suspend fun emit(value: Session) {
            crashes.uncaughtExceptionsSource.handleCommand(value)
        }
    }

    /**
     * Collection starts as soon as the controller is built, so the injected sources must be ready
     * before construction.
     */
    init {
        observeConfig()
        observeSessions()
    }

    override suspend fun handle(): ArrayList<Any>? {
        return cachedCrashesDataSource.getItems(configProvider.getSettings())
    }

    private fun observeSessions() {
        // Each observer gets its own scope with a SupervisorJob, so a failure in one collector
        // does not cancel the other.
        CoroutineScope(SupervisorJob() + dispatchers.getDispatcher()).launch {
            sessionRepository.state.collect(SessionEventCollector(this@CrashesController))
        }
    }

    private fun observeConfig() {
        CoroutineScope(SupervisorJob() + dispatchers.getDispatcher()).launch {
            configProvider.observeState().collect(ConfigUpdateCollector(this@CrashesController))
        }
    }
}
