/*
 * Keeps a debug-only sender data type in a state flow that starts at INTERNET and can be stepped
 * forward one entry at a time.
 */
package ru.welreza.android.rptransfer.debug

import kotlinx.coroutines.flow.MutableStateFlow
import ru.welreza.android.rptransfer.data.repositories.PersonRepository

internal object DebugStorage {
    private val senderDataType = MutableStateFlow(PersonRepository.SenderDataType.INTERNET)
    fun getSenderDataType() = senderDataType

    suspend fun advanceSenderDataType() {
        // When the current value is the last entry, ordinal + 1 is out of range and the fallback
        // pins the value to DEBUG_NO_ADDRESS.
        senderDataType.emit(PersonRepository.SenderDataType.entries.getOrElse(senderDataType.value.ordinal + 1) {
            PersonRepository.SenderDataType.DEBUG_NO_ADDRESS
        })
    }
}
