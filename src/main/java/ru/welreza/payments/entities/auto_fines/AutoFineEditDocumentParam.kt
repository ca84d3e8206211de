package ru.welreza.payments.entities.auto_fines

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The document that the edit screen opens with: its kind and its number.
 */
@Parcelize
data class AutoFineEditDocumentParam(
    val type: AutoFineType,
    val document: String?
) : Parcelable
