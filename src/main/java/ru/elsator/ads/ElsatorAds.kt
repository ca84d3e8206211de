package ru.elsator.ads

import android.content.Context
import androidx.annotation.Keep
import ru.elsator.ServiceLocator

/**
 * The class is intended for initialization of the SDK and other global library settings.
 */
@Keep
@Suppress("unused")
object ElsatorAds {

    /** The current version of the SDK in string format */
    @JvmStatic
    val sdkVersion: String = "3.6.0"

    /**
     * Enables debug mode for showing all logs from our SDK.
     *
     * @param isEnabled `true` - logs enabled, otherwise disabled
     */
    fun enableLogging(isEnabled: Boolean) {
        // Sets the global flag first, then forwards it to each mediation component; when there are
        // none, only the flag changes.
        ServiceLocator.loggingEnabled = isEnabled
        ServiceLocator.mediationComponents?.forEach {
            it.enableLogging(isEnabled)
        }
    }

    /**
     * It should be used to initialize the SDK as early as possible in your application.
     * You can subscribe to the callback to be notified when initialization is complete.
     *
     * @param context The application context.
     * @param onInitializationCompleted The callback that will be invoked when the init is complete.
     */
    fun init(context: Context, onInitializationCompleted: () -> Unit) {
        // Always passes the application context, whatever kind of context the caller gives.
        ServiceLocator.init(context.applicationContext, onInitializationCompleted)
    }
}
