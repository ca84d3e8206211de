/*
 * Runs ClaimsPm over proxy repositories and moves it to CREATED before reading its states.
 * getClaims emits the given NetworkData values in order, while getClaimsStatus emits the cached
 * list. Each case then reads the claims, loading and screen states to see how a server answer and
 * the cache together decide what is shown and which error is reported.
 */
package com.norroria.welreza.client.android.ui.feedback.claims

import com.google.gson.Gson
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import me.soldavio.rxpm.PresentationModel
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.welreza.android.domain.preferences.analytics.AnalyticsManager
import ru.welreza.android.domain.repository.ClaimsRepository
import ru.welreza.entities.NetworkData
import ru.welreza.entities.claims.Claim
import ru.welreza.mobileapp.network.api.ConnectionException

class ClaimsPmTest {

    /** Answers the named methods; any other call returns null. */
    private inline fun <reified T> answering(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /**
     * Loads are replayed in order, so a loading value followed by a success checks that the state
     * ends on the success.
     */
    private fun claimsScreen(cached: List<Claim>, vararg loads: NetworkData<List<Claim>>) = ClaimsPm(
        answering<ClaimsRepository>("getClaims" to Flowable.fromArray(*loads), "getClaimsStatus" to Flowable.just(cached)),
        answering<AnalyticsManager>()
    ).apply { lifecycleConsumer.accept(PresentationModel.Lifecycle.CREATED) }

    @Test
    fun claimsListFollowsServerAnswerAndCache() {
        // Gson builds the claim from JSON, filling only uuId and claimType.
        val claim = Gson().fromJson("""{"uuId":"c-1","claimType":"parcel"}""", Claim::class.java)

        val loaded = claimsScreen(emptyList(), NetworkData.loading(null), NetworkData.success(listOf(claim)))
        assertEquals(listOf(claim), loaded.claimsState.value)
        assertEquals(false, loaded.loadingState.value)
        assertEquals(ClaimsPm.Data.CLAIMS to ClaimsPm.Error.NONE, loaded.screenDataState.value)

        // Offline: the failed load empties the list, the cached claims keep the screen, the error says why.
        val offline = claimsScreen(listOf(claim), NetworkData.error(null, ConnectionException()))
        assertEquals(emptyList<Claim>(), offline.claimsState.value)
        assertEquals(ClaimsPm.Data.CLAIMS to ClaimsPm.Error.CONNECTION_ERROR, offline.screenDataState.value)

        // Neither the cache nor the load has claims, and the failure is not a ConnectionException,
        // so EMPTY with SERVICE_ERROR is expected.
        val failed = claimsScreen(emptyList(), NetworkData.error(null, IllegalStateException()))
        assertEquals(ClaimsPm.Data.EMPTY to ClaimsPm.Error.SERVICE_ERROR, failed.screenDataState.value)
    }
}
