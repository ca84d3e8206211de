/*
 * Hosts a full-screen ad by taking the AdEngine stored in the SDK's AdActivityConfig and
 * forwarding this activity's lifecycle and configuration changes to it. onCreate must run first:
 * it claims the engine and clears the config's reference, and every later callback uses only the
 * claimed copy.
 */
package ru.elsator.ads.common

import android.app.Activity
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.window.OnBackInvokedDispatcher

import androidx.annotation.Keep

import ru.elsator.AdActivityConfig
import ru.elsator.AdEngine
import ru.elsator.AdLogger
import ru.elsator.ServiceLocator

@Keep
internal class AdActivity : Activity() {

    private var engine: AdEngine? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        engine?.orientationChanged(this, newConfig)

        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A failing lookup yields a null config, so the activity finishes and all later engine
        // calls are skipped.
        val config = try {
            ServiceLocator.getSdk().get(AdActivityConfig::class)
        } catch (e: Exception) {
            AdLogger.log(5, "AdActivity was started after app was cleaned. Cancel", null)
            null
        }
        val engine = config?.engine
        if (engine == null) {
            finish()
        } else {
            engine.create(this)
        }

        this.engine = engine
        // Clearing the shared slot hands the engine to this one activity, so a second launch finds
        // null and finishes.
        config?.engine = null

        if (Build.VERSION.SDK_INT >= 33) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY) { onBack() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        engine?.destroy(this)
    }

    override fun onPause() {
        super.onPause()

        engine?.pause(this)
    }

    override fun onResume() {
        super.onResume()

        engine?.resume(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBack()
    }

    // Back navigation is ignored while the ad is shown.
    private fun onBack() {
    }
}
