/*
 * Reads the phone number column from each row that a content URI returns and collects the numbers
 * in cursor order.
 */
package ru.welreza.android.domain.usecase.delivery

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

class ContactPhonesParser(private val context: Context) {
    private val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

    fun readPhoneNumbers(uri: Uri): List<String> {
        val phoneNumbersDicts: MutableList<String> = mutableListOf()
        // If query returns null, the list stays empty, and use closes the cursor once the loop
        // ends or throws.
        context.contentResolver.query(uri, columns, null, null, null)?.use { phoneCursor ->
            while (phoneCursor.moveToNext()) {
                // Index 0 is NUMBER because the projection holds only that column.
                val phoneDict = phoneCursor.getString(0)
                phoneNumbersDicts.add(phoneDict)
            }
        }
        return phoneNumbersDicts
    }
}
