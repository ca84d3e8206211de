/*
 * Renders two design-library buttons in a real activity under Robolectric and inspects them
 * through the Compose semantics tree instead of a Compose test rule. The view hierarchy is
 * searched for the Compose root, whose root semantics node is then searched depth-first for
 * clickable nodes by label. The test reads sizes, bounds, the click action and the Disabled flag
 * from those nodes.
 */
package ru.welreza.design.compose.library.view.button

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.welreza.design.compose.library.theming.WelreZaDesignSystemComposeTheme

/**
 * The design library's button drawn in its theme: each button is laid out with its label, an enabled one
 * runs its action on a click, a disabled one offers no click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ButtonTest {

    @Test
    fun buttonsDrawTheirLabelsAndOnlyTheEnabledOneClicks() {
        var sent = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            WelreZaDesignSystemComposeTheme {
                Column {
                    Button(text = "Send", onClick = { sent++ })
                    Button(text = "Pay", onClick = { sent += 10 }, enabled = false, palette = flamingoPalette())
                }
            }
        }
        // Runs pending main-looper work so composition and layout finish before the tree is read.
        ShadowLooper.idleMainLooper()
        // The !! fails the test if no ViewRootForTest lies under the decor view.
        val root = findComposeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode

        val send = clickableWith(root, "Send")
        // The disabled button is found by the same search, so its node still carries an OnClick
        // action and is told apart only by the Disabled property checked below.
        val pay = clickableWith(root, "Pay")
        assertTrue(send.size.width > 0 && send.size.height > 0)
        // The Column stacks the buttons, so Pay's top is at or below Send's bottom.
        assertTrue(pay.boundsInRoot.top >= send.boundsInRoot.bottom)
        // Invokes the click action directly, so sent becomes 1; Pay's action would have added 10.
        send.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, sent)
        assertTrue(pay.config.contains(SemanticsProperties.Disabled))
    }

    /**
     * Finds the first node that carries both an OnClick action and a Text entry equal to the
     * label, and throws NullPointerException when none matches.
     */
    private fun clickableWith(node: SemanticsNode, label: String): SemanticsNode = find(node) {
        it.config.getOrNull(SemanticsActions.OnClick) != null &&
            it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true
    }!!

    /**
     * Pre-order depth-first search: the node itself is tested before its children, and the first
     * match in child order wins.
     */
    private fun find(node: SemanticsNode, matches: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (matches(node)) node else node.children.firstNotNullOfOrNull { find(it, matches) }

    /**
     * Walks the view tree depth-first for the first view implementing ViewRootForTest, which is
     * how the Compose host view is reached from the decor view.
     */
    private fun findComposeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findComposeRoot(view.getChildAt(it)) }
        else -> null
    }
}
