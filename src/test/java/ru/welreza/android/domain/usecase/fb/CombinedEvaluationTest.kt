/*
 * Tests CombinedEvaluation with interface fakes made by java.lang.reflect.Proxy, so each
 * repository call is logged into one list as its method name and arguments. Both schedulers are
 * trampoline, so execute runs the whole chain on the calling thread, and the completion flag and
 * the log are final by the time evaluate returns. The two tests check which rating createItem
 * receives and whether sendPostOfficeFeedback follows it.
 */
package ru.welreza.android.domain.usecase.fb

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.model.po.PostOfficeFeedback
import ru.welreza.android.domain.preferences.AccessFlags
import ru.welreza.android.domain.repository.PostOfficeFeedbackRepository
import ru.welreza.android.domain.repository.TrackedItemsRepository
import ru.welreza.android.domain.usecase.base.MobileApiUseCaseDeps

class CombinedEvaluationTest {

    /**
     * Log of fake calls in the order they happen; JUnit makes a new test instance for each test,
     * so each test starts with an empty log.
     */
    private val events = mutableListOf<String>()

    /**
     * Builds a dynamic proxy for interface T that answers every method call through answer,
     * passing the method name and the arguments (an empty list when there are none); whatever
     * answer returns becomes the call's result, so it has to fit that method's return type.
     */
    private inline fun <reified T> fake(crossinline answer: (String, List<Any?>) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            answer(m.name, a?.toList().orEmpty())
        } as T

    /**
     * Builds a new use case on each call, with the fixed first argument RA1, the given rating and
     * the one reason late, and returns whether onComplete fired; onError does nothing, so a
     * failure shows up as false.
     */
    private fun evaluate(rating: Int, feedback: PostOfficeFeedback): Boolean {
        var completed = false
        // The item fake logs entries such as createItem[RA1, 5, [late], true], and the feedback
        // fake logs only the postal code of its first argument; both answer with a one-item
        // Observable.
        CombinedEvaluation(
            fake<TrackedItemsRepository> { name, args -> events += "$name$args"; Observable.just(Any()) },
            fake<PostOfficeFeedbackRepository> { name, args ->
                events += "$name:${(args[0] as PostOfficeFeedback).postalCode}"; Observable.just("ok")
            },
            MobileApiUseCaseDeps(Schedulers.trampoline(), Schedulers.trampoline(), fake<AccessFlags> { _, _ -> null }),
        ).setFeedback(CombinedEvaluation.Args("RA1", rating, listOf("late"), feedback))
            .execute(object : CombinedEvaluation.Callback {
                override fun onComplete() { completed = true }
                override fun onError() {}
            })
        return completed
    }

    /** A sender's rating goes as 5, the item first, then the office's feedback. */
    @Test
    fun senderRatesFiveThenSendsFeedback() {
        // SENDER role with a comment, so the log is expected to include a feedback send for postal
        // code 101000.
        val feedback = PostOfficeFeedback(1, "101000", "OFFICE", humanRole = "SENDER", comment = "fine")

        // The rating passed in is 2, yet the log below expects 5 in createItem, and createItem
        // comes before the feedback send.
        assertEquals(true, evaluate(2, feedback))
        assertEquals(listOf("createItem[RA1, 5, [late], true]", "sendPostOfficeFeedback:101000"), events)
    }

    /** A recipient's rating is kept within 1..5, and an empty feedback sends no request. */
    @Test
    fun ratingIsClampedAndEmptyFeedbackIsSkipped() {
        // Rating 0 with a RECIPIENT role and no comment: the log expects 1 in createItem and no
        // sendPostOfficeFeedback entry at all.
        assertEquals(true, evaluate(0, PostOfficeFeedback(1, "101000", "OFFICE", humanRole = "RECIPIENT")))
        assertEquals(listOf("createItem[RA1, 1, [late], true]"), events)
    }
}
