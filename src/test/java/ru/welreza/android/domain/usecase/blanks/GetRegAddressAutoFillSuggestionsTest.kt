/*
 * Checks that GetRegAddressAutoFillSuggestions filters the stored registration addresses by the
 * typed query and emits only the matches, with trampoline schedulers keeping the run synchronous.
 */
package ru.welreza.android.domain.usecase.blanks

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.model.blanks.RegAddressAutoFill
import ru.welreza.android.domain.repository.BlanksRepository
import ru.welreza.core.rx.usecase.BaseRxUseCaseDeps

/** The blank's registration address: the stored addresses that hold what the user typed are suggested, whatever its case. */
class GetRegAddressAutoFillSuggestionsTest {

    @Test
    fun storedAddressHoldingTheTypedWordsIsSuggested() {
        val stored = listOf("Москва, ул. Тверская, 1", "Тверь, ул. Советская, 5").map { RegAddressAutoFill().apply { address = it } }
        // Only clearAutoFill answers, with the two stored addresses; every other repository method
        // returns null, so the suggestions come from that call's list.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BlanksRepository::class.java)) { _, method, _ ->
            if (method.name == "clearAutoFill") Observable.just(stored) else null
        } as BlanksRepository
        val suggestions = GetRegAddressAutoFillSuggestions(BaseRxUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline()), repository)

        // ул. Тверская occurs only in the first address, so the single emission is a list holding
        // just that entry.
        assertEquals(listOf(stored[0]), suggestions.setQuery("ул. Тверская").createObservable().test().values().single())
    }
}
