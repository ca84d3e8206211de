/*
 * Holds one selectable row's title, caption and two optional drawable ids, and lets the row pass
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must use the same order: title,
 * caption, then each icon as a presence flag, followed by its id only when the flag is set.
 */
package ru.ralveno.ui.fragmentflow.inputflowfragments.inputselector

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.DrawableRes

data class SelectionItem(
		val title: CharSequence?,
		val caption: CharSequence?,
		@DrawableRes val startIconRes: Int?,
		@DrawableRes val titleIconRes: Int?
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		TextUtils.writeToParcel(title, parcel, 0)
		TextUtils.writeToParcel(caption, parcel, 0)
		// A flag of 1 comes before the id and a 0 stands alone, so a null icon is read back as
		// null rather than as id 0.
		if (startIconRes != null) {
			parcel.writeInt(1)
			parcel.writeInt(startIconRes)
		} else {
			parcel.writeInt(0)
		}
		if (titleIconRes != null) {
			parcel.writeInt(1)
			parcel.writeInt(titleIconRes)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<SelectionItem> {
			override fun newArray(size: Int) = arrayOfNulls<SelectionItem?>(size)

			override fun createFromParcel(`in`: Parcel): SelectionItem {
				val title: CharSequence? = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`)
				val caption = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(`in`)
				// Any nonzero flag means an id follows, which matches the 1 written by
				// writeToParcel.
				val startIconResId: Int? = if (`in`.readInt() != 0) {
					`in`.readInt()
				} else {
					null
				}
				val titleIconResId: Int? = if (`in`.readInt() != 0) {
					`in`.readInt()
				} else {
					null
				}
				return SelectionItem(title, caption, startIconResId, titleIconResId)
			}
		}
	}
}
