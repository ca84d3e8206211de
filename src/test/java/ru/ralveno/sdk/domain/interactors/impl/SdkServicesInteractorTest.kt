/*
 * Checks that SdkServicesInteractor takes the token stored in SdkTokenRepository and passes it as
 * the phoneNumber argument of getServices. A fake repository records each value it is asked with
 * and answers one fixed BankServices.
 */
package ru.ralveno.sdk.domain.interactors.impl

import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import ru.ralveno.sdk.data.repositories.rx.SdkTokenRepository
import ru.ralveno.sdk.domain.models.service.BankServices
import ru.ralveno.sdk.domain.models.user.BankClientType
import ru.ralveno.sdk.domain.repositories.rx.BankServicesRepository

class SdkServicesInteractorTest {

    private val services = BankServices(BankClientType.FULL, true, null, null, null, "", "", "", "")
    private val asked = mutableListOf<String>()
    private val servicesRepository = object : BankServicesRepository {
        override fun getServices(phoneNumber: String): Single<BankServices> {
            asked += phoneNumber
            return Single.just(services)
        }
    }

    /** The services are asked for with the stored token; with no token the call fails and asks nothing. */
    @Test
    fun servicesNeedTheToken() {
        val tokens = SdkTokenRepository()
        val interactor = SdkServicesInteractor(tokens, servicesRepository)

        // With no token set the Single fails with IllegalArgumentException and the repository is
        // never called.
        interactor.getServices().test().assertError(IllegalArgumentException::class.java)
        assertEquals(emptyList<String>(), asked)

        // blockingAwait returns only once the token is stored, so the next request sees it.
        tokens.setToken("t1").blockingAwait()
        assertSame(services, interactor.getServices().blockingGet())
        assertEquals(listOf("t1"), asked)
    }
}
