/*
 * Gson-mapped service group: an integer id, a name, and a description that may be null.
 */
package ru.welreza.entities.po

import com.google.gson.annotations.SerializedName

data class PostServiceGroup(
        @SerializedName("serviceGroupPostId")
        val serviceGroupPostId: Int,
        @SerializedName("serviceGroupName")
        val serviceGroupName: String,
        @SerializedName("serviceGroupDescription")
        val serviceGroupDescription: String?
)
