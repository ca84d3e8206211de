/*
 * Holds an offer link and an optional quota of available units against a limit.
 */
package ru.welreza.android.domain.model.sendpackage

import java.io.Serializable

data class TariffInfo(
    var offerLink: String,
    var quota: Quota?
) : Serializable {
    data class Quota(
        var available: Int,
        var limit: Int,
    ) : Serializable
}
