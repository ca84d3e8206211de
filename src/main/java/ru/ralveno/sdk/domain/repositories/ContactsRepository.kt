package ru.ralveno.sdk.domain.repositories

import io.reactivex.Single
import ru.ralveno.phone_book.PhoneContact

/**
 * The phone numbers of the device's contacts, for the bank page that asks for a recipient.
 */
interface ContactsRepository {
    fun getContacts(): Single<List<PhoneContact>>
}
