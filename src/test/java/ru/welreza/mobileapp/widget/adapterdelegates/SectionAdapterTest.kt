/*
 * Builds a SectionAdapter from small delegates that match items only by class. It checks the item
 * list and view types the adapter produces as header, children and footer are set. It also checks
 * that delegates sharing a view type are rejected.
 */
package ru.welreza.mobileapp.widget.adapterdelegates

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A section shows its header and footer only around children, each row typed by its delegate. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SectionAdapterTest {

    /**
     * Matches items by Class.isInstance and reports a fixed view type; the tests never create
     * holders, so createViewHolder just throws.
     */
    private class Delegate<T : Any>(override val viewType: Int, private val type: Class<T>) :
        ViewHolderDelegate<T, ViewBinding> {
        override fun isForItem(item: Any) = type.isInstance(item)
        override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder<*, *> =
            throw UnsupportedOperationException()
        override val diffCallback = SingleDiffUtils<T>()
    }

    @Test
    fun headerAndFooterFrameTheChildrenOnlyWhileThereAreAny() {
        // Int::class.javaObjectType is java.lang.Integer, the class of the boxed items in the
        // list; the primitive int class would match nothing.
        val adapter = SectionAdapter<String, Int, Long>(Delegate(1, Int::class.javaObjectType))
        adapter.headerDelegate = Delegate(2, String::class.java)
        adapter.footerDelegate = Delegate(3, Long::class.javaObjectType)
        adapter.setHeader("header")
        adapter.setFooter(9L)
        // Header and footer are set, but there are no children yet, so nothing is shown.
        assertEquals(0, adapter.itemCount)

        adapter.setChildren(listOf(10, 20))
        assertEquals(listOf("header", 10, 20, 9L), (0 until adapter.itemCount).map(adapter::getItem))
        // Types come from the delegates: 2 for the header, 1 for each child and 3 for the footer.
        assertEquals(listOf(2, 1, 1, 3), (0 until adapter.itemCount).map(adapter::getItemViewType))

        adapter.setChildren(emptyList())
        // Clearing the children hides the header and footer again.
        assertEquals(0, adapter.itemCount)
    }

    @Test
    fun delegatesMustNotShareAViewType() {
        assertThrows(IllegalStateException::class.java) {
            // Two child delegates with view type 1 make the constructor throw.
            SectionAdapter<String, Int, Long>(Delegate(1, Int::class.javaObjectType), Delegate(1, Long::class.javaObjectType))
        }
        val adapter = SectionAdapter<String, Int, Long>(Delegate(1, Int::class.javaObjectType))
        // Assigning a header delegate whose type 1 is already taken by the child delegate throws
        // as well.
        assertThrows(IllegalStateException::class.java) { adapter.headerDelegate = Delegate(1, String::class.java) }
    }
}
