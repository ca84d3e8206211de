/*
 * Tests the transfer module's view models and its server error handling on Robolectric with a
 * plain Application. The sender address model's state is read after validate and copied into
 * PaymentFlowVM, which builds C2B and C2C request bodies from its fields: these are null until the
 * required fields are set, amounts are the sum times 100, and phones are reformatted. The purpose
 * field is fed one key at a time, and DefaultServerErrorFactory is checked against a plain-text
 * error body.
 */
package ru.welreza.android.rptransfer

import android.app.Application
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response
import ru.welreza.android.rptransfer.data.result_adapter.DefaultServerErrorFactory
import ru.welreza.android.rptransfer.features.c2b.common.C2BRecipient
import ru.welreza.android.rptransfer.features.c2b.common.PaymentFlowVM
import ru.welreza.android.rptransfer.features.c2b.senderaddress.AddressValue
import ru.welreza.android.rptransfer.features.c2b.senderaddress.SenderAddressVM
import ru.welreza.android.rptransfer.features.payment_flow.enter_amount.TransferInfoVM
import java.io.IOException

/**
 * Robolectric supplies the Android classes; the Config runs the plain Application in place of the
 * manifest's application class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransferFlowTest {

    /** The sender address step of a C2B transfer, as SenderAddressScreen hands it to the flow. */
    @Test
    fun senderAddressGoesIntoTheTransferBody() {
        val address = SenderAddressVM()
        address.updateCity("Москва")
        address.updateHouse("1")
        address.updateIndex("101000")
        // validate sets the error flags and areFieldsValid, so the state is read only after it.
        address.validate()
        val s = address.state.value
        assertTrue(s.areFieldsValid)

        val flow = PaymentFlowVM()
        flow.recipient = C2BRecipient("ООО Ромашка", "Банк", "044030653", "30101810000000000653")
        flow.sum = "150.5"
        flow.senderName = "40702810000000000001"
        flow.comment = "Оплата"
        flow.senderEmail = "a@b.ru"
        flow.accountNumber = "0308164403"
        flow.senderId = 7L
        // Before the address is set, the body or its address is null.
        assertNull(flow.buildC2BTransferBody()?.address)
        // Copies the address fields from the state in constructor order: city, street, house,
        // housing, flat, index. The street was never updated.
        flow.address = AddressValue(s.cityValue, s.streetValue, s.houseValue, s.housingValue, s.flatValue, s.indexValue)

        val body = flow.buildC2BTransferBody()!!
        // The sum 150.5 becomes 15050, that is, times 100.
        assertEquals(15050, body.amount)
        assertEquals("a@b.ru", body.senderEmail)
        // entity.inn carries the accountNumber value.
        assertEquals("0308164403", body.entity.inn)
        assertEquals("Москва", body.address!!.city)
        // The house value goes to address.number.
        assertEquals("1", body.address!!.number)
        assertEquals("101000", body.address!!.index)
        // The street that was never filled in arrives as null.
        assertNull(body.address!!.street)
    }

    @Test
    fun senderAddressRefusesLatinLettersAndShortIndex() {
        val address = SenderAddressVM()
        // Latin letters in the city are refused, so the city stays empty; the index with a letter
        // is refused, while three digits are kept but are too short to pass validate.
        address.updateCity("Moscow")
        address.updateIndex("12a")
        address.updateIndex("123")
        address.validate()
        val s = address.state.value
        assertEquals("", s.cityValue)
        assertEquals("123", s.indexValue)
        // The empty city, the empty house and the short index each raise their own error flag.
        assertTrue(s.showCityEmptyErr && s.showHouseEmptyErr && s.showIndexIncorrectErr)
        assertFalse(s.areFieldsValid)
    }

    @Test
    fun c2cBodyNeedsEveryFieldAndFormatsPhones() {
        val flow = PaymentFlowVM()
        flow.sum = "100"
        flow.recipMessage = ""
        flow.senderEmail = "a@b.ru"
        flow.senderId = 1L
        flow.confirmationCode = "слово"
        flow.recipFirstName = "Иван"
        flow.recipLastName = "Петров"
        flow.recipSurname = "Сергеевич"
        flow.hasSurname = false
        flow.recipPhone = "9123456789"
        // Every field except senderPhone is set and the body is null, so senderPhone is required.
        assertNull(flow.buildC2CTransferBody())
        flow.senderPhone = "79123456789"

        val body = flow.buildC2CTransferBody()!!
        // The sum 100 becomes 10000.
        assertEquals(10000, body.amount)
        assertEquals("слово", body.password)
        // An empty recipMessage becomes a null message.
        assertNull(body.message)
        // senderPhone is needed to build the body, yet the body's senderMobilePhone is null.
        assertNull(body.senderMobilePhone)
        // With hasSurname false, the full name is the last name and then the first name, and
        // middleName is empty even though recipSurname is set.
        assertEquals("Петров Иван", body.recipient.fullName)
        assertEquals("", body.recipient.middleName)
        flow.hasSurname = true
        // hasSurname is read at build time: building again after setting it adds recipSurname to
        // the full name.
        assertEquals("Петров Иван Сергеевич", flow.buildC2CTransferBody()!!.recipient.fullName)
        // The ten digits 9123456789 are sent as (912)3456789, with the first three digits in
        // brackets.
        assertEquals("(912)3456789", body.recipient.mobilePhone!!.phoneNumber)
    }

    /** The purpose field, typed key by key as the sum screen hands each new text to the model. */
    @Test
    fun purposeTakesWordsTypedOneKeyAtATime() {
        // Each call passes the current purposeValue plus one character, so the check shows that no
        // typed character, the space and ё included, is dropped or reordered.
        val info = TransferInfoVM()
        "Оплата счёта".forEach { info.onPurposeChanged(info.uiState.value.purposeValue + it) }
        assertEquals("Оплата счёта", info.uiState.value.purposeValue)
    }

    @Test
    fun unreadableServerErrorBodyBecomesAnIoErrorWithTheCode() {
        val body = "Bad gateway".toResponseBody("text/plain".toMediaType())
        // A 502 response whose body is the plain text Bad gateway.
        val error = DefaultServerErrorFactory.createError(Response.error<Any>(502, body))
        // The result is expected to be an IOException whose message holds the code and the body as
        // 502: Bad gateway.
        assertTrue(error is IOException && error.message!!.contains("502: Bad gateway"))
    }
}
