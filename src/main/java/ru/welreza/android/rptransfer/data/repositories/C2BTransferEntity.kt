/*
 * Holds six non-null strings, inn through bankAccount; data-class equality, hashing and copy cover
 * all six.
 */
package ru.welreza.android.rptransfer.data.repositories

data class C2BTransferEntity(
    val inn: String,
    val name: String,
    val bankName: String,
    val bik: String,
    val correspondentAccount: String,
    val bankAccount: String
)
