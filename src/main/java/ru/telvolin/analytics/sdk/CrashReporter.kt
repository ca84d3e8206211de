/*
 * Writes uncaught exceptions to per-crash report files while keeping the previously installed
 * default handler in the chain. start saves the current default handler and installs one that
 * dumps the crash first and then delegates to it; stop puts the saved handler back. handleCommand
 * and setListener store the latest session and configuration, which supply the report header
 * fields and the stacktrace length used when writing.
 */
package ru.telvolin.analytics.sdk

import android.content.Context
import androidx.annotation.RestrictTo
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.telvolin.analytics.sdk.logger.Logger

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class CrashReporter(
        private val context: Context,
        timeSource: TimestampProvider)
    : SessionManager {
    private val timeProvider: TimestampProvider = timeSource
    private val lock = Any()
    private var session: Session? = null
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private val mutex = Mutex()
    override fun start() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            dumpCrash(t, e)
            // Delegating after the dump keeps the earlier handler's behaviour; when none was
            // saved, nothing runs after the dump.
            previousHandler?.uncaughtException(t, e)
        }
    }

    override fun stop() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        previousHandler = null
    }

    override suspend fun handleCommand(session: Session?) {
        mutex.withLock {
            Logger.v("MTSA_CRASHES", "On new session id:${session?.sessionId}")
            this.session = session
        }
    }

    private var config: Configuration = Configuration()

    override fun setListener(config: Configuration) {
        synchronized(lock) {
            this.config = config
        }
    }

    private fun dumpCrash(thread: Thread, e: Throwable) {
        val file = FileUtils.createCrashReportFile(context, thread.id.toString(), timeProvider.timestamp)
        Logger.v("MTSA_CRASHES", "Dump crash to file:${file?.name} begin")
        // When no report file can be created, the "begin" message is still logged but nothing is
        // written.
        if (file == null) {
            return
        }

        // With no session recorded yet, the header carries an empty session id and a device
        // session count of 0.
        val sessionId = session?.sessionId ?: ""
        val devSc = session?.sessionCountForDevice ?: 0
        // Header: crash timestamp, session id and device session counter, followed by the stack trace
        val text = ExceptionFormatter.formatThrowable(
                "@ma_cr_ts=${timeProvider.timestamp};ma_cr_sid=$sessionId;ma_cr_dev_sc=$devSc#",
                e)
        FileUtils.writeText(file, text, config.shrinkerCfg.stacktraceLength)
        Logger.v("MTSA_CRASHES", "Dump crash to file complete")
    }
}
