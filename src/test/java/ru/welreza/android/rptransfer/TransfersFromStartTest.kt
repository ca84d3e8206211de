package ru.welreza.android.rptransfer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norroria.welreza.client.android.R
import host.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import ru.welreza.android.rptransfer.ui.TransfersActivity
import java.net.HttpURLConnection
import java.net.URL
import net.openid.appauth.AuthorizationManagementActivity

/**
 * Money transfers from the program's start: the "more" tab's transfers item opens the transfers
 * module (TransfersActivity, Compose), whose main screen offers the transfer kinds; a guest who
 * picks one is asked to sign in first; a signed-in user sends a transfer within Russia against the
 * server stand-in (sum, state-service data through the app's external sign-in, sender address,
 * recipient, blank, payment page, confirmed result).
 */
@RunWith(RobolectricTestRunner::class)
// The guest's job first: a user signed in stays signed in for the JVM's later app starts.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class TransfersFromStartTest {

    @Test
    fun transfersOpenFromMoreAndAskAGuestToSignIn() {
        val main = AppStart.openMainScreen().get()
        AppStart.idle(1500, 250)
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = 3
        AppStart.idle(1500, 250)
        click(findText(main.window.decorView, "Transfers")!!)

        val transfers = Robolectric.buildActivity(TransfersActivity::class.java, AppStart.started(TransfersActivity::class.java)).setup().get()
        AppStart.idle(1500, 250)
        val root = findComposeRoot(transfers.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val russia = findTagged(root, "CELL_RUSSIA")
        assertNotNull("the transfers' main screen shows the transfer within Russia", russia)

        russia!!.config[SemanticsActions.OnClick].action!!.invoke()
        // the guest is asked to sign in: the app's sign-in screen opens
        AppStart.started { it.action == "com.norroria.welreza.client.android.AUTH_RUS_POST" }
    }

    @Test
    fun userSignedInSendsATransferWithinRussia() {
        val main = AppStart.openMainScreen().get()
        AppStart.signIn(main, "user@example.org")
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = 3
        AppStart.idle(1500, 250)
        click(findText(main.window.decorView, "Transfers")!!)
        val transfers = Robolectric.buildActivity(TransfersActivity::class.java, AppStart.started(TransfersActivity::class.java)).setup().get()
        AppStart.idle(1500, 250)
        // Compose builds a Scaffold's content (such as the payment page) while laying the screen out, which
        // Robolectric does not always do after a change: the screen is laid out here, as a frame on a device would.
        fun root() = findComposeRoot(transfers.window.decorView)!!.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode
        findTagged(root(), "CELL_RUSSIA")!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idle(1500, 250)
        // Back on the sum shows the transfer kinds again, and transfers stay open.
        transfers.onBackPressedDispatcher.onBackPressed()
        AppStart.idle(1500, 250)
        assertFalse(transfers.isFinishing)
        findTagged(root(), "CELL_RUSSIA")!!.config[SemanticsActions.OnClick].action!!.invoke()
        AppStart.idle(1500, 250)

        // The sum: its commission is asked of the server and shown.
        fill(root(), "1500")
        AppStart.waitFor({ texts(root()).contains("Комиссия 50.00 ₽") }, 500)
        press(root(), "Продолжить")
        AppStart.idle(1500, 250)

        // The sender's data come from the state service: the app's external sign-in on the sign-in service.
        press(root(), "Войти через Госуслуги")
        val application = RuntimeEnvironment.getApplication()
        val extIntent = AppStart.started { it.action == "com.norroria.welreza.client.android.AUTH_EXT" }
        @Suppress("UNCHECKED_CAST")
        val ext = Robolectric.buildActivity(Class.forName("com.norroria.welreza.client.android.ui.auth.signin.ext.ExtAuthActivity") as Class<Activity>, Intent(extIntent)).setup()
        val authorization = AppStart.started(AuthorizationManagementActivity::class.java)
        val management = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, authorization).setup()
        val page = Shadows.shadowOf(application).nextStartedActivity
        val signIn = URL(page.data!!.buildUpon().appendQueryParameter("login", "user@example.org").toString()).openConnection() as HttpURLConnection
        signIn.instanceFollowRedirects = false
        management.pause().newIntent(AuthorizationManagementActivity.createResponseHandlingIntent(application, Uri.parse(signIn.getHeaderField("Location")))).resume()
        Shadows.shadowOf(ext.get()).receiveResult(authorization, Activity.RESULT_OK, Shadows.shadowOf(management.get()).resultIntent)
        AppStart.waitFor { ext.get().isFinishing }
        Shadows.shadowOf(transfers).receiveResult(extIntent, Activity.RESULT_OK, Shadows.shadowOf(ext.get()).resultIntent)
        AppStart.waitFor({ texts(root()).contains("Данные отправителя") }, 500)

        // The sender (as signed in), his address (none on file yet), the recipient, the keyword and phone.
        assertEquals("user@example.org", editable(root())[0].config[SemanticsProperties.EditableText].text)
        press(root(), "Продолжить")
        AppStart.idle(1500, 250)
        fill(root(), "Москва", "", "1", "", "", "101000")
        press(root(), "Продолжить")
        AppStart.idle(1500, 250)
        fill(root(), "Петров", "Иван", "Сергеевич")
        press(root(), "Продолжить")
        AppStart.idle(1500, 250)
        fill(root(), "слово", "9123456789", "")
        press(root(), "Продолжить")
        AppStart.waitFor({ texts(root()).contains("Смирнов Алексей Петрович") }, 500)

        // The blank: the person as the state service knows him, with the address given.
        val blank = texts(root())
        assertTrue(blank.toString(), blank.containsAll(listOf("Смирнов Алексей Петрович", "Москва, 1", "101000", "Петров Иван Сергеевич", "1 500.00 ₽")))
        press(root(), "Оплатить")

        // The transfer is created and its payment page opened; the user pays there and is sent back.
        AppStart.waitFor({ root(); findWebView(transfers.window.decorView) != null }, 500)
        val webView = findWebView(transfers.window.decorView)!!
        val paymentPage = Shadows.shadowOf(webView).lastLoadedUrl
        assertTrue("the server charges the sum and its commission", URL(paymentPage).readText().contains("1550.00"))
        val paying = URL("$paymentPage?pay=1").openConnection() as HttpURLConnection
        paying.instanceFollowRedirects = false
        val approved = Uri.parse(paying.getHeaderField("Location"))
        Shadows.shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
            override fun getUrl() = approved
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        AppStart.waitFor({ texts(root()).contains("70000000000001") }, 500)

        // The confirmed transfer: its number, keyword, sender and recipient as the server took them.
        val result = texts(root())
        assertTrue(result.toString(), result.containsAll(listOf("Отправлено 1 500.00 ₽", "70000000000001", "слово", "Смирнов Алексей Петрович", "Петров Иван Сергеевич")))
    }

    private fun texts(node: SemanticsNode): List<String> =
        listOfNotNull(node.config.getOrNull(SemanticsProperties.Text)?.joinToString()) + node.children.flatMap { texts(it) }

    private fun editable(node: SemanticsNode): List<SemanticsNode> =
        (if (node.config.getOrNull(SemanticsActions.SetText) != null) listOf(node) else emptyList()) + node.children.flatMap { editable(it) }

    /** Types the values into the screen's fields in order. */
    private fun fill(root: SemanticsNode, vararg values: String) {
        val fields = editable(root)
        values.forEachIndexed { i, value ->
            fields[i].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            ShadowLooper.idleMainLooper()
        }
    }

    /** Clicks the clickable node that shows text. */
    private fun press(root: SemanticsNode, text: String) {
        fun find(node: SemanticsNode, clickable: SemanticsNode?): SemanticsNode? {
            val here = if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable
            if (node.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text && here != null) return here
            return node.children.firstNotNullOfOrNull { find(it, here) }
        }
        find(root, null)!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun findText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun click(view: View) {
        var clickable = view
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    private fun findComposeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findComposeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun findTagged(node: SemanticsNode, tag: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.TestTag) == tag) node
        else node.children.firstNotNullOfOrNull { findTagged(it, tag) }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            AppStart.startServer()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            AppStart.stopServer()
        }
    }
}
