/*
 * Carries a kind and a value pair, named for Gson through SerializedName, and passes them as a
 * Parcelable by writing and then reading the two strings in order.
 */
package ru.ralveno.data.models.recognition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RecognitionModel(
    @SerializedName("kind") val kind: String,
    @SerializedName("value") val value: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        with(parcel) {
            writeString(kind)
            writeString(value)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecognitionModel> {
            // Both strings are non-null properties, so a parcel holding a null for either fails
            // here with a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                RecognitionModel(
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<RecognitionModel>(size)
        }
    }
}
