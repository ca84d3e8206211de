package ru.ralveno.nfc

import java.util.Date

/** The progress of reading a bank card over NFC. */
sealed class NfcReadingState {
    /** The card was read: its number and its expiry date. */
    data class Success(val number: String, val date: Date) : NfcReadingState()
}
