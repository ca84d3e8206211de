/*
 * Holds a title and expanded text that can travel in a Parcel. writeToParcel writes title and then
 * expandedText, and CREATOR reads them back in that same order, so the two must change together.
 */
package ru.ralveno.data.models.appwidgets

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.io.Serializable

data class ExpandableTextViewItem(
    val title: CharSequence?,
    val expandedText: CharSequence?
) : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TextUtils keeps parcelable spans of styled text and accepts null, which
        // CHAR_SEQUENCE_CREATOR reads back as null.
        TextUtils.writeToParcel(title, parcel, 0)
        TextUtils.writeToParcel(expandedText, parcel, 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpandableTextViewItem> {
            override fun createFromParcel(parcel: Parcel) = ExpandableTextViewItem(
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ExpandableTextViewItem?>  = arrayOfNulls(size)
        }
    }
}
