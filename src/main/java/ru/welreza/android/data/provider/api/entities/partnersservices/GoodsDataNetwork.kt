/*
 * Gson-filled goods settings; private setters give outside code read-only access.
 */
package ru.welreza.android.data.provider.api.entities.partnersservices

import com.google.gson.annotations.SerializedName

class GoodsDataNetwork {

    @SerializedName("androidUrl")
    var url: String? = null
        private set

    /**
     * Stays false when the key is absent.
     */
    @SerializedName("goodsEnabled")
    var goodsEnabled: Boolean = false
        private set
}
