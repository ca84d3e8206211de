package ru.welreza.android.rptransfer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.norroria.welreza.client.android.R
import host.AppStart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowLooper
import ru.welreza.android.rptransfer.ui.TransfersActivity
import java.util.concurrent.TimeUnit

/**
 * Money transfers from the program's start: the "more" tab's transfers item opens the transfers
 * module (TransfersActivity, Compose), whose main screen offers the transfer kinds; a guest who
 * picks one is asked to sign in first.
 */
@RunWith(RobolectricTestRunner::class)
class TransfersFromStartTest {

    @Test
    fun transfersOpenFromMoreAndAskAGuestToSignIn() {
        val main = AppStart.openMainScreen().get()
        settle()
        main.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = 3
        settle()
        drain()
        click(findText(main.window.decorView, "Transfers")!!)

        val transfers = Robolectric.buildActivity(TransfersActivity::class.java, nextStarted { it.component?.className == TransfersActivity::class.java.name }).setup().get()
        settle()
        val root = findComposeRoot(transfers.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
        val russia = findTagged(root, "CELL_RUSSIA")
        assertNotNull("the transfers' main screen shows the transfer within Russia", russia)

        drain()
        russia!!.config[SemanticsActions.OnClick].action!!.invoke()
        val signIn = nextStarted { it.action != null }
        assertEquals("com.norroria.welreza.client.android.AUTH_RUS_POST", signIn.action)
    }

    private fun settle() {
        repeat(6) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
            Thread.sleep(250)
        }
        ShadowLooper.idleMainLooper()
    }

    private fun drain() {
        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) {
        }
    }

    /** The next started activity that matches (others started meanwhile are passed over). */
    private fun nextStarted(matches: (Intent) -> Boolean): Intent {
        repeat(40) {
            ShadowLooper.idleMainLooper()
            val next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && matches(next)) return next
            if (next == null) Thread.sleep(250)
        }
        throw AssertionError("not opened")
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
        fun startServer() = AppStart.startServer()

        @AfterClass
        @JvmStatic
        fun stopServer() = AppStart.stopServer()
    }
}
