/*
 * Supplies the device clock and a best-effort trusted time, tried in this order: device time when
 * automatic time is on, then the network clock, then the GNSS clock, else null.
 */
package ru.welreza.android.data.time

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import javax.inject.Singleton
import ru.welreza.android.domain.time.TimeProvider
import ru.welreza.android.utils.AppUtils

@Singleton
class TimeProviderImpl(
    private val applicationContext: Context
) : TimeProvider {
    override val timeMillis: Long
        get() = System.currentTimeMillis()

    override val isTimeTrusted: Boolean get() {
        // Throws SettingNotFoundException if the setting is absent, since no default is passed.
        return Settings.Global.getInt(applicationContext.contentResolver, Settings.Global.AUTO_TIME) == 1
    }

    override val remoteTime: Long? get() {
        if (isTimeTrusted) {
            return timeMillis
        }

        try {
            if (AppUtils.isAtLeastAndroidT()) {
                // Needs Android T; throws when no network time has been received, so the catch
                // falls through to GNSS.
                return SystemClock.currentNetworkTimeClock().millis()
            }
        } catch (e: Throwable) {
            // clock not available, try the next source
        }

        try {
            if (AppUtils.isAtLeastAndroidQ()) {
                // Needs Android Q; throws when the GNSS time is unavailable, which leads to null.
                return SystemClock.currentGnssTimeClock().millis()
            }
        } catch (e: Throwable) {
            // clock not available
        }

        return null
    }
}
