/*
 * Koin module that builds a new PhoneBookRepositoryImpl on each request and exposes it as
 * ContactsRepository under a local alias.
 */
package ru.ralveno.phone_book.di

import ru.ralveno.sdk.domain.repositories.ContactsRepository as PhoneBookRepository
import ru.ralveno.phone_book.PhoneBookRepositoryImpl
import org.koin.dsl.module

val phoneBookModule = module {
    factory<PhoneBookRepository> {
        PhoneBookRepositoryImpl(get())
    }
}
