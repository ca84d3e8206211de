/*
 * Immutable bank name, bik and correspondent account; @Keep keeps the class and its fields intact
 * during code shrinking.
 */
package ru.welreza.android.rptransfer.data.repositories

import androidx.annotation.Keep

@Keep
data class BankInfo(
    val name: String,
    val bik: String,
    val correspondentAccount: String
)
