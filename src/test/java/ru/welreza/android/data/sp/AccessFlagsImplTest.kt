/*
 * Checks under Robolectric that a biometric flag set through AccessFlagsImpl is still on when a
 * second AccessFlagsImpl is built over the same application context. The two instances share no
 * preference objects, only the context, so the flag has to be written to storage rather than held
 * in memory.
 */
package ru.welreza.android.data.sp

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.data.manager.AccountService
import ru.welreza.android.data.splash.DetectorOfAppChanges
import ru.welreza.android.domain.helper.AppInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccessFlagsImplTest {

    /** Biometrics that the user enabled stay enabled when the same build starts again. */
    @Test
    fun enabledBiometricsOutliveARestartOfTheSameBuild() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // This proxy answers every AccountService method with null.
        val accounts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountService::class.java)) { _, _, _ -> null } as AccountService
        // Both starts report version code 100 and build number 35, the same build, which is the
        // case where the flag is expected to survive; every other AppInfo method returns null.
        val build = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppInfo::class.java)) { _, m, _ ->
            when (m.name) { "getVersionCode" -> 100; "getBuildNumber" -> 35; else -> null }
        } as AppInfo
        // Each call builds new preference wrappers and a new change detector, so nothing carries
        // over except what they wrote to the context's storage.
        fun start() = AccessFlagsImpl(accounts, AppPreferencesImpl(context), build,
            DetectorOfAppChanges(UserExperiencePreferencesImpl(context)))

        start().setBiometricEnabled(true)
        assertTrue(start().isBiometricEnabled())
    }
}
