/*
 * Tests DeleteTrackedItems with reflective fakes for its repositories, preferences and shortcut
 * helper, the real TrackedItemComparator and ShortcutMapper, and a GeofencesUtils that logs
 * barcodes. One shared event list records the order of side effects: the sync call, the shortcut
 * removal, the geofence registration of the items that remain, and the tracking-state change. The
 * callback receives the remaining items already sorted.
 */
package ru.welreza.android.domain.usecase.ti

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigInteger
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.helper.ShortcutHelper
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.preferences.TrackingPreferences
import ru.welreza.android.domain.repository.TrackedItemRepository
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps
import ru.welreza.android.domain.usecase.geofence.GeofencesUtils
import ru.welreza.android.domain.usecase.share.ShortcutMapper
import ru.welreza.entities.NetworkData
import ru.welreza.entities.ti.TrackedItem

class DeleteTrackedItemsTest {

    private val events = mutableListOf<String>()

    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a?.toList().orEmpty())
        } as T

    /**
     * Builds a TrackedItem with the given barcode, a BigInteger sort weight and the deleted flag.
     */
    private fun item(barcode: String, weight: Long, deleted: Boolean = false) = TrackedItem().apply {
        this.barcode = barcode
        sortOrderWeight = BigInteger.valueOf(weight)
        this.deleted = deleted
    }

    /** Deleting syncs the chosen barcodes, drops their shortcuts and flags, and reports the rest sorted. */
    @Test
    fun deletesSelectedItemsAndReportsTheRestSorted() {
        // Three stored items; B is marked deleted and is also the one passed to setItems, so the
        // expected remainder is A (weight 1) and C (weight 5).
        val stored = listOf(item("A", 1), item("B", 9, deleted = true), item("C", 5))
        // The item-list fake always answers one SUCCESS NetworkData holding the stored list; the
        // sync fake logs its first argument and answers an empty Observable; the
        // TrackingPreferences and ShortcutHelper fakes log their calls and answer null.
        val useCase = DeleteTrackedItems(
            fake<TrackedItemsRepository> { name, args -> events += "$name${args[0]}"; Observable.empty<Any>() },
            fake<TrackedItemRepository> { _, _ -> Flowable.just(NetworkData(NetworkData.Status.SUCCESS, stored)) },
            fake<TrackingPreferences> { name, args -> events += "$name${args}"; null },
            TrackedItemComparator(null),
            MobileApiUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline(), fake<AccessFlags> { _, _ -> null }),
            fake<ShortcutHelper> { name, args -> events += "$name${args[0]}"; null },
            ShortcutMapper(),
            object : GeofencesUtils {
                override fun registerGeofences(poi: List<TrackedItem>) { events += "geofences${poi.map { it.barcode }}" }
            }
        )
        // Stays null unless onItemsDeleted runs; the trampoline schedulers make that happen inside
        // execute.
        var reported: List<String>? = null

        useCase.setItems(listOf("B")).execute(object : DeleteTrackedItems.Callback {
            override fun onItemsDeleted(items: List<TrackedItem>) { reported = items.map { it.barcode } }
        })

        // C comes before A because the comparator puts the larger sortOrderWeight first, 5 before
        // 1.
        assertEquals(listOf("C", "A"), reported)
        // Order matters: the sync is logged first and the tracking-state change last, with the
        // shortcut removal and the geofences for C and A in between.
        assertEquals(
            listOf("syncItems[B]", "removeShortcuts[B]", "geofences[C, A]", "setTrackingState[B, false]"),
            events
        )
    }
}
