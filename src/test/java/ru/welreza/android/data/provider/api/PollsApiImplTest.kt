/*
 * Runs PollsApiImpl over a real Retrofit stack whose only network is an OkHttp interceptor, so
 * each test fixes the server's JSON and then reads the query string that the request carried. One
 * test checks how a poll answer becomes a PollEntry, and the other checks how the rating form's
 * values are written into the query.
 */
package ru.welreza.android.data.provider.api

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import ru.welreza.android.data.retrofit.api.PollsRequestApi
import ru.welreza.android.domain.model.ud.PollEntry
import ru.welreza.android.domain.model.ud.PollType

class PollsApiImplTest {

    /**
     * Holds the decoded query of every request in call order; JUnit makes a new test instance for
     * each test, so single() counts only this test's requests.
     */
    private val requested = mutableListOf<String>()

    /** The server's answer is given here; each request's query is recorded. */
    private fun api(json: String): PollsApiImpl {
        // The interceptor answers every request itself with a 200 and the given body and never
        // calls proceed, so no connection to localhost is opened.
        val answer = Interceptor { chain ->
            requested += chain.request().url.query.orEmpty()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json.toResponseBody()).build()
        }
        val retrofit = Retrofit.Builder().baseUrl("http://localhost/")
            .client(OkHttpClient.Builder().addInterceptor(answer).build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        return PollsApiImpl(retrofit.create(PollsRequestApi::class.java))
    }

    /** A poll in the answer becomes a PollEntry with Float rate keys; no poll flag gives an empty entry. */
    @Test
    fun pollsAreMappedFromTheServersAnswer() {
        // The rate keys arrive as the JSON strings 4 and 9 and must come out as the Float keys 4f
        // and 9f for the equality below to hold.
        val poll = api(
            """{"hasPoll":true,"poll":{"id":"p1","title":"How was it","type":"NPS","subType":"office",
               "minRate":0,"maxRate":10,"rates":{"4":"bad","9":"good"}}}"""
        ).getPolls(true).blockingFirst()

        assertEquals(
            PollEntry("p1", "How was it", PollType.NPS, "office", 0, 10, hashMapOf(4f to "bad", 9f to "good")),
            poll
        )
        assertEquals("fake=true", requested.single())
        // With hasPoll false the stream still emits a default PollEntry; an empty stream would
        // make blockingFirst throw.
        assertEquals(PollEntry(), api("""{"hasPoll":false,"poll":null}""").getPolls(false).blockingFirst())
    }

    /** The rating is sent truncated and missing coordinates as empty values. */
    @Test
    fun ratingIsSentTruncatedWithEmptyCoordinates() {
        // Worked case: 4.9f becomes rate=4, not 5, and the null latitude and longitude still
        // appear in the query, each with an empty value.
        api("{}").submitPollRating("p1", "NPS", "office", 4.9f, "ok", null, null).blockingAwait()

        assertEquals(
            "id=p1&type=NPS&subType=office&rate=4&comment=ok&latitude=&longitude=",
            requested.single()
        )
    }
}
