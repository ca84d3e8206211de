/*
 * Runs the balance interactor over a real Retrofit service whose OkHttp client never reaches a
 * network: an interceptor records the Cookie header and answers with the given status and body.
 * balanceFrom wires the service, a fixed widget auth repository and the response mapper into
 * SdkBalanceRepository, runs getBalance on a new thread and returns its outcome as a Result. One
 * test checks the cookie and the amount conversion, the other that a 401 surfaces as
 * BankUnauthorizedException.
 */
package ru.ralveno.sdk.domain.interactors.impl

import android.app.Application
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.ralveno.sdk.data.models.network.mappers.BankBalanceResponseToBalanceMapper
import ru.ralveno.sdk.data.network.retrofit.WelreZaIntegrationService
import ru.ralveno.sdk.data.repositories.SdkBalanceRepository
import ru.ralveno.sdk.domain.exceptions.BankUnauthorizedException
import ru.ralveno.sdk.domain.models.balance.BankBalance
import ru.ralveno.sdk.domain.models.base.BankAccountAmount
import ru.ralveno.sdk.domain.models.base.BankCurrency
import ru.ralveno.sdk.domain.repositories.BankUserWidgetAuthRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SdkBankBalanceInteractorTest {

    /**
     * JUnit creates a new instance for each test, so each test starts with an empty list.
     */
    private val sentCookies = mutableListOf<String?>()

    /** The bank's server answers [code] with [body] here; the balance call must run off the main thread. */
    private fun balanceFrom(code: Int, body: String): Result<BankBalance?> {
        // The interceptor never calls proceed, so the built response is the whole reply; it needs
        // the request attached to build.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            sentCookies += chain.request().header("Cookie")
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val api = Retrofit.Builder().baseUrl("https://bank.test/").client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(WelreZaIntegrationService::class.java)
        val widgetAuth = object : BankUserWidgetAuthRepository {
            override fun getWidgetCookie(): String? = "widget_session=abc"
            // Answers false at once, with no network work.
            override fun refreshIfNeedTokenWidget(): Single<Boolean> = Single.just(false)
        }
        val interactor = SdkBankBalanceInteractor(SdkBalanceRepository(api, widgetAuth, BankBalanceResponseToBalanceMapper()))
        var result: Result<BankBalance?> = Result.success(null)
        // join() blocks until the thread ends, so result is set before it is read; runCatching
        // turns a thrown error into a failed Result.
        Thread { result = runCatching { interactor.getBalance() } }.apply { start(); join() }
        return result
    }

    @Test
    fun balanceIsFetchedWithTheWidgetCookieAndKopecksBecomeRoubles() {
        val balance = balanceFrom(200, """{"totalBalance":[{"amount":12345,"currencyCode":"rub"}]}""").getOrThrow()

        assertEquals(listOf("widget_session=abc"), sentCookies)
        // 12345 kopecks become 123.45 roubles in a single RUB amount.
        assertEquals(listOf(BankAccountAmount(BankCurrency.RUB, 123.45)), balance?.availableLimitAmount)
    }

    @Test
    fun unauthorizedReplyIsThrownAsBankUnauthorizedException() {
        val error = balanceFrom(401, "expired").exceptionOrNull()

        assertTrue(error is BankUnauthorizedException)
    }
}
