/*
 * Drives an interstitial ad and a rewarded ad end to end through the SDK's public API, as an app
 * would. host() starts the local ad server, initializes ElsatorAds and builds a plain Activity.
 * Each test loads an ad into that Activity and shows it, then showAndClose launches the activity
 * the SDK asked for, lets the countdown run on the main looper and clicks close. Listener
 * callbacks are appended to the shared events list, and the test then checks the server's received
 * JSON for the request fields and an impression event.
 */
package ru.elsator

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import host.AppStart
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import ru.elsator.ads.ElsatorAds
import ru.elsator.ads.common.AdRequest
import ru.elsator.ads.common.ImpressionData
import ru.elsator.ads.error.AdError
import ru.elsator.ads.interstitial.InterstitialAd
import ru.elsator.ads.interstitial.InterstitialAdEventListener
import ru.elsator.ads.interstitial.InterstitialAdLoadListener
import ru.elsator.ads.interstitial.InterstitialAdLoader
import ru.elsator.ads.rewarded.Reward
import ru.elsator.ads.rewarded.RewardedAd
import ru.elsator.ads.rewarded.RewardedAdEventListener
import ru.elsator.ads.rewarded.RewardedAdLoadListener
import ru.elsator.ads.rewarded.RewardedAdLoader

/**
 * The full-screen ads, which the app itself doesn't show, through the SDK's public API as an app calls it:
 * loaded from the ad service stand-in (stubs/ads-server), shown in the SDK's activity with its countdown,
 * their impression reported to the stand-in, and closed (the SDK's activity finishes).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenAdsJobTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit creates a new instance for each test, so the list starts empty every time. A load
     * failure also adds to it, which ends the load wait.
     */
    private val events = mutableListOf<String>()

    private fun host(): Activity {
        // Reading url starts the server once per sandbox and sets elsator.api.url, so this must
        // come before ElsatorAds.init.
        AdServerStandIn.url
        var initialized = false
        ElsatorAds.init(app) { initialized = true }
        // Waits until the init callback has set the flag, so that loading starts only on an
        // initialized SDK.
        AppStart.waitFor { initialized }
        // setup() takes the Activity through create, start and resume, so it can start other
        // activities.
        return Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /** Starts the activity that showing the ad asked for, lets its countdown run out and closes it as the user does. */
    @Suppress("UNCHECKED_CAST")
    private fun showAndClose(host: Activity, countdown: Duration) {
        // Takes the intent that show(host) recorded on the host's shadow. If show started nothing,
        // this is null and intent.component throws.
        val intent = shadowOf(host).nextStartedActivity
        // The intent is passed along so the SDK's activity gets the ad data it carries.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        val ad = controller.get()
        // The title text comes from the ad the local server served.
        assertTrue(ad.findViewById<TextView>(R.id.adTitle).text.startsWith("Stand-in ad"))
        val close = ad.findViewById<View>(R.id.closeBtn)
        // The close button is hidden while the countdown runs.
        assertEquals(View.GONE, close.visibility)
        // Advances the paused main looper's clock by the countdown so the delayed tasks run and
        // show the button: 4 seconds for the interstitial, 16 for the rewarded ad.
        shadowOf(Looper.getMainLooper()).idleFor(countdown)
        assertEquals(View.VISIBLE, close.visibility)
        close.performClick()
        // Clicking close finishes the SDK's activity; the controller then tears it down.
        assertTrue(ad.isFinishing)
        (controller as ActivityController<Activity>).pause().stop().destroy()
    }

    @Test
    fun interstitialIsLoadedShownAndClosed() {
        val host = host()
        var loaded: InterstitialAd? = null
        val loader = InterstitialAdLoader(object : InterstitialAdLoadListener {
            override fun onAdLoaded(ad: InterstitialAd) { loaded = ad }
            override fun onAdFailedToLoad(error: AdError) { events += "failed ${error.message}" }
        })
        // Placement 8 is what the server's record must show later as "placement_id": 8.
        loader.load(AdRequest.Builder(8).build(), host)
        // The wait ends on either a load or a failure. After a failure, loaded stays null and
        // loaded!! throws.
        AppStart.waitFor { loaded != null || events.isNotEmpty() }
        loaded!!.setAdEventListener(object : InterstitialAdEventListener {
            override fun onAdFailed(error: AdError) { events += "failed ${error.message}" }
            override fun onAdShown() { events += "shown" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onImpression(data: ImpressionData?) { events += "impression" }
            override fun onAdClicked() { events += "clicked" }
        })
        // show asks the host to start the SDK's activity, which showAndClose then picks up.
        loaded!!.show(host)
        showAndClose(host, Duration.ofSeconds(4))
        loader.destroy()

        // The list holds neither "dismissed" nor "clicked", so closing through the button must not
        // have produced those callbacks by this point.
        assertEquals(listOf("shown", "impression"), events)
        // The impression report reaches the server asynchronously, so the test polls until it has
        // been recorded.
        AppStart.waitFor { AdServerStandIn.received().contains("{\"event\": \"impression\"") }
        val received = AdServerStandIn.received()
        // The JSON is matched as literal text, including key order and the spaces after colons. An
        // interstitial asks for a native ad with is_instl true and is_rewarded false.
        assertTrue(received, received.contains("\"placement_id\": 8, \"required_ad_type\": \"native\", \"is_instl\": true, \"is_rewarded\": false"))
        assertTrue(received, received.contains("{\"event\": \"impression\""))
    }

    @Test
    fun rewardedIsLoadedShownRewardedAndClosed() {
        val host = host()
        var loaded: RewardedAd? = null
        val loader = RewardedAdLoader(object : RewardedAdLoadListener {
            override fun onAdLoaded(ad: RewardedAd) { loaded = ad }
            override fun onAdFailedToLoad(error: AdError) { events += "failed ${error.message}" }
        })
        // Placement 9, which the check on the server's record below expects.
        loader.load(AdRequest.Builder(9).build(), host)
        AppStart.waitFor { loaded != null || events.isNotEmpty() }
        loaded!!.setAdEventListener(object : RewardedAdEventListener {
            override fun onAdFailed(error: AdError) { events += "failed ${error.message}" }
            override fun onAdShown() { events += "shown" }
            override fun onReward(reward: Reward) { events += "reward" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdClicked() { events += "clicked" }
            override fun onImpression(data: ImpressionData?) { events += "impression" }
        })
        loaded!!.show(host)
        // The rewarded ad's countdown is longer, 16 seconds, before the close button appears.
        showAndClose(host, Duration.ofSeconds(16))
        loader.destroy()

        // The reward is reported after the impression and before the activity closes.
        assertEquals(listOf("shown", "impression", "reward"), events)
        AppStart.waitFor { AdServerStandIn.received().contains("{\"event\": \"impression\"") }
        val received = AdServerStandIn.received()
        // Unlike the interstitial, the rewarded request carries is_rewarded true.
        assertTrue(received, received.contains("\"placement_id\": 9, \"required_ad_type\": \"native\", \"is_instl\": true, \"is_rewarded\": true"))
        assertTrue(received, received.contains("{\"event\": \"impression\""))
    }
}
