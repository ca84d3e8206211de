/*
 * Builds MorePm from proxies that answer the calls named in the test and log every call with its
 * arguments, plus a real GetCachedUser running on trampoline schedulers. After CREATED, the test
 * reads the menu items built from a MoreItemsInfo and clicks a url item. It then checks both the
 * web-view command and the analytics event logged with it.
 */
package com.norroria.welreza.client.android.ui.more

import android.app.Application
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.welreza.android.domain.model.moreitems.Analytics
import ru.welreza.android.domain.model.moreitems.Group
import ru.welreza.android.domain.model.moreitems.MoreItem
import ru.welreza.android.domain.model.moreitems.MoreItemsInfo
import ru.welreza.android.domain.model.moreitems.TypeLink
import ru.welreza.android.domain.model.moreitems.Urls
import ru.welreza.android.domain.model.ud.UserInfo
import ru.welreza.android.domain.usecase.ud.GetCachedUser
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MorePmTest {

    /**
     * Every proxy made through answering shares this list, so it holds calls from all dependencies
     * in the order they happened.
     */
    private val calls = mutableListOf<String>()

    /** Answers the named methods and records every call; any other call returns null. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls.add(method.name + args.orEmpty().toList())
            answers.toMap()[method.name]
        } as T

    private fun item(group: String, title: String, visible: Boolean? = null) =
        MoreItem(group, TypeLink.TYPE_URL, title, "$title screen", "", null, null, visible,
            Analytics("id_$title", "target_$title", null), Urls("https://example.org/$title", null))

    @Test
    fun menuShowsVisibleItemsUnderGroupTitlesAndOpensUrlItems() {
        val info = MoreItemsInfo(
            listOf(item("g1", "a"), item("g1", "hidden", false), item("g1", "b"), item("g2", "c")),
            listOf(Group("g1", true), Group("g2", true))
        )
        val pm = MorePm(
            answering("getAll" to Flowable.never<Any>(), "getCachedBanners" to Flowable.never<Any>()),
            GetCachedUser(BaseRxUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline()), answering()),
            answering(),
            answering("getMoreItemsInfo" to info),
            answering("observeAccount" to Observable.just(UserInfo())),
            answering(),
            answering(),
            answering("getString" to "more"),
            answering("isNetworkAvailable" to true),
            answering(),
            answering("getHomeSections" to Flowable.never<Any>())
        ).apply { lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED) }

        // The hidden item is dropped; only the first item of each group carries its title
        val items = pm.moreItems.value
        assertEquals(listOf("a", "b", "c"), items.map { it.moreItem?.itemTitle })
        assertEquals(listOf("g1", null, "g2"), items.map { it.groupName })

        val opened = mutableListOf<MorePm.OpenWebViewData>()
        pm.openWebViewCommand.observable.subscribe { opened.add(it) }
        pm.itemClick.accept(items[2])
        assertEquals(listOf(MorePm.OpenWebViewData("https://example.org/c", "c screen")), opened)
        assertEquals(true, calls.contains("logEvent[more, target_c, id_c]"))
    }
}
