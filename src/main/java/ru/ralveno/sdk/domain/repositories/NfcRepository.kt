package ru.ralveno.sdk.domain.repositories

import io.reactivex.Observable
import ru.ralveno.nfc.NfcReadingState

/**
 * Reads a bank card held to the device's NFC reader, for the bank page that asks for a card.
 */
interface NfcRepository {
    fun getNfcReadingStates(): Observable<NfcReadingState>
}
