/*
 * Koin module creating a new reader and parser per request; one NfcManager, built from them,
 * serves as the NfcRepository.
 */
package ru.ralveno.nfc.di

import ru.ralveno.sdk.domain.repositories.NfcRepository
import nfc.NfcCardParser
import nfc.NfcReader
import manager.NfcManager
import org.koin.dsl.module

val nfcModule = module {
    factory { NfcReader() }
    factory { NfcCardParser() }
    single<NfcRepository> {
        NfcManager(get(), get())
    }
}
