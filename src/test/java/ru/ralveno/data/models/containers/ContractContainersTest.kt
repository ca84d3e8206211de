/*
 * Checks that contract containers rebuilt from a Parcel expose the server models written into it.
 * Each test writes the shared contract, then a card or null, and for the card container a third
 * parcelable, rewinds to position 0, and reads through the container's CREATOR, so the write order
 * must match the order the CREATOR reads.
 */
package ru.ralveno.data.models.containers

import android.app.Application
import android.os.Parcel
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.ralveno.data.models.containers.contracts.AccountCardContainer
import ru.ralveno.data.models.containers.contracts.AccountContainer
import ru.ralveno.postbankdbo.api.model.contract.CardDbo2Model
import ru.ralveno.postbankdbo.api.model.contract.ContractDbo2Model
import ru.ralveno.postbankdbo.api.model.tariffActive.EnergyModel

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContractContainersTest {

    private fun json(text: String): JsonObject = JsonParser.parseString(text).asJsonObject

    /**
     * A contract parsed from a JSON object holding only an id, a display name and an image name;
     * every test writes it first.
     */
    private val contract = ContractDbo2Model(json("""{"id":"c-1","displayName":"Master account","imageName":"acc"}"""))

    /** The server's card and contract, parcelled as a master account container, arrive whole on the other screen. */
    @Test
    fun accountCardFromAnAnswerCrossesAParcel() {
        val card = CardDbo2Model(json("""{"cardId":"k-9","number":"2200123456781234","displayName":"My card",
            "imageName":"mir_gold","paymentSystem":"MIR","spayEnabled":true}"""))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(contract, 0)
        parcel.writeParcelable(card, 0)
        parcel.writeParcelable(EnergyModel(json("""{"level":3}""")), 0)
        // Reading starts at the current position, which is the end after the writes, so the parcel
        // must be rewound.
        parcel.setDataPosition(0)

        val container = AccountCardContainer.CREATOR.createFromParcel(parcel)

        assertEquals(ContainerType.MASTER_ACCOUNT_CARD, container.containerType)
        assertEquals("c-1", container.contractId)
        assertEquals("My card", container.title)
        // Of the sixteen-digit number only the last four digits remain, after two bullet
        // characters.
        assertEquals("••1234", container.maskedNumber)
        assertEquals("k-9", container.cardId2)
        assertEquals("mir_gold", container.imageName2)
        assertEquals("MIR", container.paymentSystem2)
        assertTrue(container.hasSpay())
        // The spay flag is true in the JSON; gpay is absent and reads as false.
        assertFalse(container.hasGpay())
    }

    /** Without a card the account shows the contract's name and picture and no card details. */
    @Test
    fun accountWithoutCardFallsBackToTheContract() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(contract, 0)
        // A null parcelable takes the card's place, and the container must read it as no card.
        parcel.writeParcelable(null, 0)
        parcel.setDataPosition(0)

        val container = AccountContainer.CREATOR.createFromParcel(parcel)

        assertEquals("Master account", container.title)
        assertEquals("acc", container.imageName2)
        // With no card the card id is an empty string while the masked number is null, so code
        // reading them must handle both forms.
        assertEquals("", container.cardId2)
        assertNull(container.maskedNumber)
        assertFalse(container.hasCard())
    }

    /** A short card number is shown as it is; a missing card flag reads as off. */
    @Test
    fun shortNumberIsNotMasked() {
        // Only a four-digit number is given; all the pay flags are absent.
        val card = CardDbo2Model(json("""{"number":"1234"}"""))
        val parcel = Parcel.obtain()
        parcel.writeParcelable(contract, 0)
        parcel.writeParcelable(card, 0)
        // The third slot, an energy model in the first test, is null here.
        parcel.writeParcelable(null, 0)
        parcel.setDataPosition(0)

        val container = AccountCardContainer.CREATOR.createFromParcel(parcel)

        // Four digits come back unchanged, unlike sixteen, which became two bullets and the last
        // four.
        assertEquals("1234", container.maskedNumber)
        assertFalse(container.hasMpay())
    }
}
