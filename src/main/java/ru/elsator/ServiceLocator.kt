/*
 * Holds the SDK dependency graph and performs its one-time initialization. init keeps a weak
 * context and launches runExclusive on a background coroutine. initSdk checks initialized, then
 * re-checks it under sdkMutex. Under the lock it loads identifiers, creates any mediation
 * components found by reflection, sets up analytics, builds the graph, clears the media cache and
 * finally sets the flag. getSdk throws until the graph exists.
 */
package ru.elsator

import android.content.Context
import android.util.Log
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.cache.SimpleCache
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.elsator.mediation.MediationComponent
import ru.telvolin.analytics.sdk.logger.LogLevel2
import ru.telvolin.analytics.sdk.publicapi.MTSAnalytics
import ru.telvolin.analytics.sdk.publicapi.config.MtsAnalyticsConfig2

internal object ServiceLocator {

    /**
     * Assigned inside initSdk before the cache cleanup; it stays null until then.
     */
    private var sdk: DependencyGraph? = null

    /**
     * Volatile so the unlocked check in initSdk sees a write made under the lock on another
     * thread.
     */
    @Volatile
    var initialized = false

    var contextRef: WeakReference<Context>? = null

    private val sdkMutex = Mutex()

    /** Held by runExclusive while it initializes; null once the SDK is up. */
    var initMutex: Mutex? = Mutex()

    @JvmField
    var loggingEnabled = false
    var mediationComponents : ArrayList<MediationComponent>? = null

    @JvmStatic
    fun getSdk(): DependencyGraph {
        // Rather than returning null, getSdk reports the error together with the weak context
        // reference and whatever that reference still holds, then throws.
        return sdk ?: Exception("Sdk wasn't initialized. Use ElsatorAds.init(context)").also {
            Analytics2.reportError(
                it,
                "tryInit",
                "ref: $contextRef; context: ${contextRef?.get()}"
            )
        }.run {
            throw this
        }
    }

    /**
     * Keeps the context and initializes the SDK in the background; the callback runs once it is up.
     */
    fun init(context: Context, onInitializationCompleted: () -> Unit) {
        contextRef = WeakReference(context)
        // init returns at once; the work runs on a new Default-dispatcher scope.
        CoroutineScope(Dispatchers.Default).launch { runExclusive(onInitializationCompleted, context) }
    }

    suspend fun initSdk(context: Context) {
        // Fast path without locking once initialization has completed.
        if (initialized) return

        sdkMutex.withLock {
            // A caller that waited on the mutex while another finished returns here instead of
            // initializing again.
            if (initialized) return
            val identifiers = AdIdentifierProvider().loadIdentifiers(context)

            (listOf("Yandex", "MyTarget").mapNotNull {
                var component = null as MediationComponent?
                try {
                    component = Class.forName("ru.elsator.mediation.${it}Component")
                        .getConstructor(Context::class.java, String::class.java)
                        .newInstance(context, it.lowercase()) as MediationComponent
                    AdLogger.log(
                        Log.DEBUG,
                        "Mediation component for $it was found",
                        null
                    )
                } catch (e: Exception) {
                    AdLogger.log(
                        Log.DEBUG,
                        "Mediation component for $it isn't present. ${e.message}",
                        null
                    )
                }
                component
            } as ArrayList<MediationComponent>).also {
                // Stored before any component's init runs, so the list holds every component that
                // was found.
                mediationComponents = it
            }.forEach {
                it.init(MediationInitLogger(it))
                // Uses loggingEnabled as it is at this moment; later changes to the field are not
                // applied here.
                it.enableLogging(loggingEnabled)
            }

            Analytics2.init(
                holder = Analytics2.holder.apply {
                    api = MTSAnalytics.getInstance(
                        context,
                        MtsAnalyticsConfig2.Builder("YOUR_MTS_ANALYTICS_APP_ID")
                            .setLogLevel_2(LogLevel2.OFF)
                            .setCrashReportingEnabled_2(false)
                            .setNetworkTrafficEnabled_2(true)
                            .build()
                    )
                },
                ga = identifiers.advertisingId,
                ya = identifiers.mClientId,
                context = context,
            )

            // NetworkModule2 is created with debug off, so Chucker and body logging stay disabled.
            sdk = DependencyGraph(
                AndroidContextProvider(context),
                NetworkModule2(debug = false),
                AppComponentsImpl(identifiers.advertisingId),
                CacheProviderImpl()
            )

            AdLogger.log(Log.INFO, "Sdk is initialized.", null)
            Analytics2.reportEvent(SdkInitInAppEvent())

            // Every fresh initialization clears the elsator_cache directory: first its
            // SimpleCache index via the database, then the remaining files.
            val cacheDir = File(context.cacheDir, "elsator_cache")
            // getSdk succeeds here because sdk was assigned just above.
            SimpleCache.delete(
                cacheDir,
                getSdk().get<DatabaseProvider>()
            )
            // If any step throws, initialized stays false, and a later call repeats every step,
            // including rebuilding the graph and the mediation components.
            cacheDir.deleteRecursively()
            // Set only once all the work above has completed, so a failed attempt is retried by
            // later calls.
            initialized = true
        }
    }
}
