/*
 * Reads the device contacts' phone numbers off the main path, one PhoneContact per number, sorted
 * by display name.
 */
package ru.ralveno.phone_book

import android.content.Context
import android.provider.ContactsContract.CommonDataKinds.Phone
import io.reactivex.Single
import ru.ralveno.sdk.domain.repositories.ContactsRepository

/**
 * Reads the contacts' phone numbers from the platform's contacts provider (needs READ_CONTACTS).
 */
class PhoneBookRepositoryImpl(private val context: Context) : ContactsRepository {

    /**
     * The query runs on each subscription, on whatever scheduler the subscriber chooses.
     */
    override fun getContacts(): Single<List<PhoneContact>> = Single.fromCallable {
        val contacts = mutableListOf<PhoneContact>()
        // A null cursor yields an empty list. Column indexes 0 and 1 follow the order of the
        // projection.
        context.contentResolver.query(
            Phone.CONTENT_URI,
            arrayOf(Phone.DISPLAY_NAME, Phone.NUMBER),
            null,
            null,
            Phone.DISPLAY_NAME
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a number are skipped, and a missing name becomes an empty string.
                val phone = cursor.getString(1) ?: continue
                contacts.add(PhoneContact(cursor.getString(0) ?: "", phone))
            }
        }
        contacts
    }
}
