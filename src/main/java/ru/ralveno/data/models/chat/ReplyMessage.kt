/*
 * Moves a reply message through Android parcels and is also marked Java-serializable.
 * writeToParcel writes the fields in a fixed order and the nested Creator reads them back in
 * exactly that order, so adding or moving a field means changing both. CREATOR exposes that reader
 * under the static name Android's parceling looks up.
 */
package ru.ralveno.data.models.chat

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import ru.ralveno.postbankdbo.api.model.chat.ChatRoomType

data class ReplyMessage(
    var imageName: String?,
    var title: String?,
    var type: MessageDataType,
    var params: List<ChatDataParam>,
    var externalId: String? = null,
    var messageId: String? = null,
    var dateTime: String? = null,
    var chatType: ChatRoomType? = null,
    var isFromAuthZone: Boolean = false,
) : Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageName)
        parcel.writeString(title)
        // The enum is written as its name; on read, valueOf throws for an unknown name and the
        // non-null assertion fails on a null string.
        parcel.writeString(type.name)
        parcel.writeInt(params.size)
        for (item in params) item.writeToParcel(parcel, 0)
        parcel.writeString(externalId)
        parcel.writeString(messageId)
        parcel.writeString(dateTime)
        // Presence flag precedes the optional chat type
        chatType?.let {
            parcel.writeInt(1)
            parcel.writeString(it.name)
        } ?: parcel.writeInt(0)
        parcel.writeInt(if (isFromAuthZone) 1 else 0)
    }

    class Creator : Parcelable.Creator<ReplyMessage> {
        override fun createFromParcel(parcel: Parcel): ReplyMessage {
            return ReplyMessage(
                parcel.readString(),
                parcel.readString(),
                MessageDataType.valueOf(parcel.readString()!!),
                ArrayList<ChatDataParam>().apply {
                    // The count written before the params tells how many records to decode; zero
                    // yields an empty list.
                    var size = parcel.readInt()
                    while (size != 0) {
                        add(ChatDataParam.CREATOR.createFromParcel(parcel))
                        size--
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ChatRoomType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<ReplyMessage?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReplyMessage> = Creator()
    }


    override fun describeContents(): Int = 0
}
