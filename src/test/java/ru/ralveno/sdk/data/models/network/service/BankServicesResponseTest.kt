package ru.ralveno.sdk.data.models.network.service

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.ralveno.api.model.base.ClientType

class BankServicesResponseTest {

    private fun clientType(json: String) = Gson().fromJson(json, BankServicesResponse::class.java).clientType

    /** The bank's answer names the client's kind in any case; a missing or unknown kind reads as UNDEFINED. */
    @Test
    fun clientTypeFromTheAnswer() {
        assertEquals(ClientType.LITE_IDENT, clientType("""{"clientType":"liteident"}"""))
        assertEquals(ClientType.NOT_FOUND, clientType("""{"clientType":"clientNotFound"}"""))
        assertEquals(ClientType.UNDEFINED, clientType("""{"clientType":"gold"}"""))
        assertEquals(ClientType.UNDEFINED, clientType("""{}"""))
    }
}
