/*
 * Carries a nullable list of ButtonsItem through a Parcel, and writeToParcel and Creator share one
 * layout so that null and empty lists come back distinct.
 */
package ru.ralveno.data.models.chat

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.ralveno.postbankdbo.api.model.notifications.ButtonsItem

data class ChatContent(
    val buttons:List<ButtonsItem>?
):Parcelable,Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel,flags: Int) {
        // The layout is a presence flag, then the size, then each item. Two buttons write 1, 2,
        // item, item, while null writes only 0.
        if(buttons != null){
            parcel.writeInt(1)
            parcel.writeInt(buttons.size)
            buttons.forEach { parcel.writeParcelable(it,flags) }
        }else parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatContent> = Creator()
    }

    class Creator:Parcelable.Creator<ChatContent>{
        override fun createFromParcel(p: Parcel) = ChatContent(if(p.readInt() != 0){
            val count = p.readInt()
            ArrayList<ButtonsItem>(count).apply {
                var i = count
                // Counts down from the stored size, so a stored size of 0 adds nothing and yields
                // an empty list rather than null.
                while(i != 0){
                    add(p.readParcelable<ButtonsItem>(ChatContent::class.java.classLoader) as ButtonsItem)
                    i--
                }
            }
        }else null)

        override fun newArray(size: Int): Array<ChatContent?> = arrayOfNulls(size)
    }
}
