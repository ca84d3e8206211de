package ru.welreza.payments.entities.charges

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What charges are searched by (UIN, INN, payer identifier, the user's saved documents), and
 * whether the list must be read again after the documents changed.
 */
@Parcelize
data class ChargesData(
    val uin: String? = null,
    val inn: Set<String>? = null,
    val payerIdentifier: String? = null,
    val vehicleRegistrationCertificates: Set<String>? = null,
    val driverLicenses: Set<String>? = null,
    val updateDocuments: Boolean = false,
    val saveDocuments: Boolean = false
) : Parcelable
