/*
 * Holds a user's profile and account flags as a mutable entity that Gson maps from JSON. Two
 * properties read differently named JSON keys through SerializedName. @Keep stops shrinking from
 * removing or renaming the class.
 */
package ru.welreza.android.data.entity.ud

import android.support.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserInfoEntity(
    var firstName: String? = null,
    var lastName: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var localPhone: String? = null,
    var localEmail: String? = null,
    @SerializedName("emailSubscriptionEvents") var emailSubscriptionEvent: String? = null,
    var emailConfirmationStatus: String? = null,
    var isReadOnly: Boolean = false,
    @SerializedName("readOnlyReasons") var readOnlyReason: Set<String> = setOf()
) : BaseEntity()
