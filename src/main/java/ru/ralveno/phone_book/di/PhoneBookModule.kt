package ru.ralveno.phone_book.di

import domain.PhoneBookRepository
import phonebook.PhoneBookRepositoryImpl
import org.koin.dsl.module

val phoneBookModule = module {
    // A new repository is built on every injection; callers share none.
    factory<PhoneBookRepository> {
        PhoneBookRepositoryImpl(get())
    }
}
