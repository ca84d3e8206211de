/*
 * Gson-filled subscription settings, read-only outside the class because the setters are private.
 */
package ru.welreza.android.data.provider.api.entities.partnersservices

import com.google.gson.annotations.SerializedName

class SubscriptionDataNetwork {

    /**
     * Absent key leaves this false.
     */
    @SerializedName("podpiskaEnabled")
    var subscriptionEnabled: Boolean = false
        private set

    @SerializedName("androidUrl")
    var url: String? = null
        private set
}
