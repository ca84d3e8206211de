/*
 * Drives the logger end to end under Robolectric. start() builds the Koin graph from
 * appLoggerModule, with the test's context, device info, permission helper, cache and scripted
 * LogServer overriding those bindings, and returns the disk cache the logger writes to. Each event
 * test first calls settle() so the failed settings request has reached the interactor, then logs
 * events and polls disk and server with waitUntil. Tests that control the send period install a
 * TestScheduler as RxJava's computation scheduler before start(), so the 60-second period passes
 * only when the clock is advanced.
 */
package ru.ralveno.applogger

import android.app.Application
import android.content.Context
import android.os.Looper
import com.google.gson.Gson
import com.kernel.falcon.Cache
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.ralveno.applogger.api.AppLoggerApiService
import ru.ralveno.applogger.api.model.Configuration
import ru.ralveno.applogger.api.model.DeviceInfo
import ru.ralveno.applogger.api.model.NetworkRestrictions
import ru.ralveno.applogger.api.model.RequestLog
import ru.ralveno.applogger.common.IAppLogger
import ru.ralveno.applogger.data.LogDiskCache
import ru.ralveno.applogger.di.appLoggerModule
import ru.ralveno.applogger.newlogger.model.NewLoggerConfigModel
import ru.ralveno.applogger.newlogger.model.NewLoggerModel
import ru.ralveno.applogger.newlogger.network.NewLoggerRepositoryImpl
import ru.ralveno.applogger.oldlogger.model.OldLoggerModel
import ru.ralveno.utils.permission.PermissionUtil
import ru.ralveno.utils.permission.PermissionUtilImpl

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLoggerTest {

    /** The logging server: it answers the settings request with an error and takes or refuses each batch. */
    private class LogServer(private val accepts: Boolean) : AppLoggerApiService {
        val batches = CopyOnWriteArrayList<List<NewLoggerModel>>()
        var settingsAsked = 0
        override fun fetchConfiguration(deviceInfo: DeviceInfo) = Observable.error<Configuration>(IOException())
        override fun postLog(log: List<OldLoggerModel>) = Observable.error<Response<Void>>(IOException())
        /**
         * The count rises when the Observable is built, not when it is subscribed, so it counts
         * how many times the repository asked.
         */
        override fun fetchNewLoggerConfig(): Observable<NewLoggerConfigModel> {
            settingsAsked++
            return Observable.error(IOException("offline"))
        }
        /**
         * fromCallable runs the body on subscription: a refusing server throws there, so the error
         * reaches the subscriber, and an accepting one records the batch before answering success
         * with no body.
         */
        override fun postNewLog(log: List<NewLoggerModel>): Observable<Response<Void>> = Observable.fromCallable {
            if (!accepts) throw IOException("refused")
            batches += log
            Response.success<Void>(null)
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
        // Passing null restores RxJava's default computation scheduler, so one test's
        // TestScheduler does not carry over into the next.
        RxJavaPlugins.setComputationSchedulerHandler(null)
    }

    /**
     * Polls up to 100 times, roughly two seconds, and runs pending main-looper tasks before each
     * check; on timeout it returns quietly and leaves the assertions to fail.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The settings answer reaches the interactor on the main thread, after the server was asked. */
    private fun settle(server: LogServer) {
        waitUntil { server.settingsAsked == 1 }
        // The sleep gives the fallback settings time to be posted to the main looper after the
        // request, and the last idle runs that delivery, so events are logged only once the
        // interactor has settings.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start(server: LogServer): LogDiskCache<*> {
        startKoin {
            // override = true lets these definitions replace those of the same type in
            // appLoggerModule, so the logger gets the test's server, context and cache.
            modules(appLoggerModule, module(override = true) {
                single<Context> { app }
                single { DeviceInfo("1.0", "robolectric", "hw-1", "35", "false") }
                single<PermissionUtil> { PermissionUtilImpl() }
                single { Cache<Any>() }
                single<AppLoggerApiService> { server }
            })
        }
        // The qualifier is NewLoggerModel's simple name, the one the module's disk cache is bound
        // under, so the test reads the cache the logger writes to.
        return get(LogDiskCache::class.java, named(NewLoggerModel::class.java.simpleName))
    }

    /** A logged event is written to the disk cache, sent to the server, and dropped from the disk once taken. */
    @Test
    fun loggedEventIsSentAndDropped() {
        val server = LogServer(accepts = true)
        val disk = start(server)
        val logger = get(IAppLogger::class.java)
        settle(server)
        val event = NewLoggerModel(type = "screen", subType = "open", category = "bank")

        logger.log(event)
        // Both conditions are awaited because the event is stored on disk first and removed only
        // after the server takes it.
        waitUntil { server.batches.isNotEmpty() && disk.keys.isEmpty() }

        assertEquals(listOf(event), server.batches.single())
        assertTrue(disk.keys.isEmpty())
    }

    /** An event logged after a send, within the same period, is sent when that period ends. */
    @Test
    fun eventWithinThePeriodIsSentAtItsEnd() {
        val clock = TestScheduler()
        // Set before start() so any computation-scheduler timer the logger creates runs on this
        // clock, which stays still until advanceTimeBy.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val server = LogServer(accepts = true)
        val disk = start(server)
        val logger = get(IAppLogger::class.java)
        settle(server)
        val first = NewLoggerModel(type = "tap", timestamp = 1L)
        val second = NewLoggerModel(type = "tap", timestamp = 2L)

        logger.log(first)
        // The first event is sent at once and opens a period; the second, logged inside it, is
        // only stored, hence the wait for one key.
        waitUntil { server.batches.size == 1 && disk.keys.isEmpty() }
        logger.log(second)
        waitUntil { disk.keys.size == 1 }
        // The sleep lets the logger schedule its delayed send before the clock jumps; 60 s reaches
        // the fallback period's end, giving two single-event batches in order.
        Thread.sleep(100)
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        waitUntil { server.batches.size == 2 }

        assertEquals(listOf(listOf(first), listOf(second)), server.batches)
    }

    /** Two events of one millisecond, a screen shown and a tap, are both kept and sent at the period's end. */
    @Test
    fun eventsOfOneMillisecondAreBothSent() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val server = LogServer(accepts = true)
        val disk = start(server)
        val logger = get(IAppLogger::class.java)
        settle(server)
        logger.log(NewLoggerModel(type = "tap", timestamp = 1L))
        waitUntil { server.batches.size == 1 && disk.keys.isEmpty() }
        val screen = NewLoggerModel(type = "screen", subType = "open", timestamp = 2L)
        val tap = NewLoggerModel(type = "tap", timestamp = 2L)

        logger.log(screen)
        logger.log(tap)
        // Both events carry timestamp 2, so two keys show that neither replaced the other on disk.
        waitUntil { disk.keys.size == 2 }
        Thread.sleep(100)
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        waitUntil { server.batches.size == 2 }

        assertEquals(setOf(screen, tap), server.batches[1].toSet())
    }

    /** The network filter matches a host's labels from the right: a subdomain under a wildcard is logged, a foreign host that starts like the pattern is not. */
    @Test
    fun networkFilterMatchesHostsFromTheRight() {
        fun call(url: String) = OldLoggerModel("u", "s", "x", RequestLog().apply { setUrl(url) }, null, false, null)
        val wildcard = Gson().fromJson("""{"hostPattern":["*.welreza.ru"]}""", NetworkRestrictions::class.java)
        val exact = Gson().fromJson("""{"hostPattern":["welreza.ru"]}""", NetworkRestrictions::class.java)

        // The wildcard must match a host with two extra labels before the pattern's suffix, and
        // the exact pattern must refuse a host that only begins with the pattern's labels and ends
        // in another domain, which a prefix or contains check would accept.
        assertTrue(wildcard.contain(call("https://api.m.welreza.ru/track")))
        assertFalse(exact.contain(call("https://welreza.ru.example.org/track")))
    }

    /** A batch the server refuses stays on disk for the next try. */
    @Test
    fun refusedBatchStaysOnDisk() {
        val server = LogServer(accepts = false)
        val disk = start(server)
        val logger = get(IAppLogger::class.java)
        settle(server)
        val event = NewLoggerModel(type = "tap", timestamp = 42L)

        logger.log(event)
        // The server always refuses, so nothing removes the one stored key during the wait.
        waitUntil { disk.keys.size == 1 }

        assertEquals(event, disk.getMessage(disk.keys.single()))
    }

    /** Settings that fail to load fall back to "on, every 60 s" and are kept for an hour: the server is asked once. */
    @Test
    fun fallbackSettingsAreCached() {
        val server = LogServer(accepts = true)
        val repository = NewLoggerRepositoryImpl(server, LogDiskCache(NewLoggerModel::class.java, app, "LoggerCache"), Cache())
        val seen = mutableListOf<NewLoggerConfigModel>()

        repository.fetchConfig().subscribe { seen += it }
        waitUntil { seen.size == 1 }
        // There is no wait after this second fetch, so the assertions require it to emit at once
        // from the kept settings.
        repository.fetchConfig().subscribe { seen += it }

        assertEquals(listOf(NewLoggerConfigModel(true, 60), NewLoggerConfigModel(true, 60)), seen)
        // Two fetches with a single request show the fallback was kept, not fetched again.
        assertEquals(1, server.settingsAsked)
    }
}
