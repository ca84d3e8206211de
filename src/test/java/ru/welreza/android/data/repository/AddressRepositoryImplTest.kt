/*
 * Drives AddressRepositoryImpl.saveAddressIndex with a validation answer whose status the test
 * picks, and reads the outcome off real courier and send-parcel repositories. Every other
 * collaborator of the repository is a dynamic proxy, so the two tests differ only in that status.
 */
package ru.welreza.android.data.repository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import ru.welreza.android.data.provider.api.AddressApi
import ru.welreza.android.data.provider.api.EmsGisCourierApi
import ru.welreza.entities.sendpackage.AddressValidationResponse
import ru.welreza.entities.sendpackage.ValidationStatus

/** The courier form's address fetch: only an address valid for delivery is stored for the forms. */
class AddressRepositoryImplTest {

    /**
     * Builds an implementation of interface T that answers every method with answer(method name);
     * the lambdas here ignore the name, so each fake returns the same value from all of its
     * methods.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val courier = CourierRepositoryImpl(fake<EmsGisCourierApi> { null })
    private val sendParcel = SendParcelRepositoryImpl()

    /**
     * A fresh repository per call; the scheduler fake hands out trampoline for every request, so
     * the work runs on the test thread and blockingAwait returns after any store. The response
     * carries the index as the string 101000 and the display text Moscow, Main St 1, which the
     * first test expects back as an int index and as displayAddress.
     */
    private fun save(status: ValidationStatus) = AddressRepositoryImpl(
        fake<AddressApi> {
            Single.just(
                AddressValidationResponse(
                    "Main St 1", status, false, null, null, null, "Main St 1", null, "101000",
                    null, null, null, null, "Moscow, Main St 1"
                )
            )
        },
        courier,
        sendParcel,
        fake { Schedulers.trampoline() },
        fake { 0L }
    ).saveAddressIndex("Main St 1", 77).blockingAwait()

    @Test
    fun validAddressIsStoredForCourierAndSendParcel() {
        save(ValidationStatus.VALID_FOR_DELIVERY)
        assertEquals(101000, courier.indexAddress?.index)
        assertEquals("Moscow, Main St 1", courier.indexAddress?.displayAddress)
        // Both forms receive one equal address value, not two differing ones.
        assertEquals(courier.indexAddress, sendParcel.destinationIndex)
    }

    @Test
    fun otherStatusCompletesWithoutStoring() {
        // A status other than valid for delivery still lets blockingAwait return normally; only
        // the stores are skipped.
        save(ValidationStatus.NEEDS_CORRECTION)
        assertNull(courier.indexAddress)
        assertNull(sendParcel.destinationIndex)
    }
}
