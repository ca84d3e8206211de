/*
 * Builds HeaderSectionPm with a single user emission, real string resources and proxy dependencies
 * that answer only the calls named in headerFor. It moves the model to CREATED and returns the
 * header state it then holds. The test covers the title chosen for a named user, a phone-only user
 * and a guest, and how the notification count turns into badge text.
 */
package com.norroria.welreza.client.android.ui.home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norroria.welreza.client.android.ui.home.HeaderSectionPm.HeaderSectionStateUi.HeaderSectionWithNotificationsStateUi
import com.norroria.welreza.client.android.ui.home.HeaderSectionPm.HeaderSectionStateUi.HeaderSectionWithoutNotificationsStateUi
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.preferences.UserExperiencePreferences
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.provider.ResourcesStringProvider
import ru.welreza.android.domain.repository.NotificationCenterRepository
import ru.welreza.android.repository.SettingsRepository
import ru.welreza.entities.settings.Settings

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeaderSectionPmTest {

    /** Answers the named methods; any other call returns null. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /**
     * Every case uses a first session and settings with notification history enabled, so only the
     * user and the count vary.
     */
    private fun headerFor(user: UserInfo, notificationCount: Int) =
        HeaderSectionPm(
            Observable.just(user),
            answering<AnalyticsManager>(),
            ResourcesStringProvider(ApplicationProvider.getApplicationContext<Application>().resources),
            answering<NotificationCenterRepository>("getNotificationCount" to Flowable.just(notificationCount)),
            answering<UserExperiencePreferences>("isFirstSession" to true),
            answering<SettingsRepository>("fetchSettings" to Single.just(Settings(isNotificationHistoryEnabled = true))),
            "home"
        ).run {
            lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED)
            // The state is read right after CREATED with no scheduler advanced, so it has to be
            // settled synchronously by then.
            headerState.value
        }

    @Test
    fun titleAndBadgeFollowUserAndNotificationCount() {
        // A count of 150 shows as "99+", so counts over 99 are capped in the badge. The title is
        // the first name plus the last name's initial and a dot.
        assertEquals(
            HeaderSectionWithNotificationsStateUi("Anna L.", false, true, "99+"),
            headerFor(UserInfo(firstName = "Anna", lastName = "Lee", isRegistered = true), 150)
        )
        // With no name given, the title is the phone number, formatted from 89123456789 to +7
        // (912) 345-67-89. A count of 7 shows unchanged.
        assertEquals(
            HeaderSectionWithNotificationsStateUi("+7 (912) 345-67-89", false, true, "7"),
            headerFor(UserInfo(phone = "89123456789", isRegistered = true), 7)
        )
        // A guest gets the greeting, and no count is loaded for a guest.
        assertEquals(
            HeaderSectionWithoutNotificationsStateUi("Hi", false, true),
            headerFor(UserInfo(firstName = "Anna", isRegistered = false), 5)
        )
    }
}
