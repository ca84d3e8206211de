package ru.welreza.payments.entities.auto_fines

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kinds of document that fines are searched by: vehicle registration certificate (VRC) and
 * driver licence (DL).
 */
@Parcelize
enum class AutoFineType : Parcelable {
    VRC,
    DL
}
