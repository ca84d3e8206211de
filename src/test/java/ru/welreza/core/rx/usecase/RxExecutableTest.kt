/*
 * Runs a minimal use case through BaseRxUseCase.execute and records what reaches the consumers it
 * supplies, checking the order of next, complete and error events.
 */
package ru.welreza.core.rx.usecase

import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test

class RxExecutableTest {

    /**
     * Both schedulers are trampoline, so subscription and delivery happen on the calling thread
     * and execute has delivered every event before it returns, which lets the assertions follow
     * directly.
     */
    private val deps = BaseRxUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline())

    /** A use case that names its consumers getXxx, as many of the app's use cases do. */
    private class Echo(deps: BaseRxUseCaseDeps, private val source: Observable<String>) :
        BaseRxUseCase<String, MutableList<String>>(deps) {
        // Emits whatever Observable the test passes in; each consumer below appends a labelled
        // entry to the callback list.
        override fun createObservable(): Observable<String> = source
        override fun getNextConsumer(callback: MutableList<String>) = Consumer<String> { callback += "next $it" }
        override fun getErrorConsumer(callback: MutableList<String>) = Consumer<Throwable> { callback += "error ${it.message}" }
        override fun getCompleteAction(callback: MutableList<String>) = Action { callback += "complete" }
    }

    @Test
    fun executeHandsResultsAndEndToTheCallback() {
        val events = mutableListOf<String>()
        Echo(deps, Observable.just("a", "b")).execute(events)
        assertEquals(listOf("next a", "next b", "complete"), events)
    }

    @Test
    fun executeHandsTheErrorToTheCallback() {
        val events = mutableListOf<String>()
        Echo(deps, Observable.error(IllegalStateException("down"))).execute(events)
        // An error ends the stream, so the complete action never runs and only the error entry is
        // recorded.
        assertEquals(listOf("error down"), events)
    }
}
