/*
 * Holds a C2B payee's name, bank name, bik and correspondent account in a Parcelable data class
 * that Compose treats as stable.
 */
package ru.welreza.android.rptransfer.features.c2b.common

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class C2BRecipient(
    val name: String,
    val bankName: String,
    val bik: String,
    val correspondentAccount: String
) : Parcelable
