/*
 * Wraps an InaccessibilityMessage and writes its fields inline through the message's own
 * writeToParcel, not as a nested parcelable.
 */
package ru.ralveno.data.models.containers

import android.os.Parcel
import android.os.Parcelable
import inaccessibility.InaccessibilityMessage

class InaccessibilityMessageContainer(val message: InaccessibilityMessage) : BaseModelContainer<InaccessibilityMessage>(message) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        message.writeToParcel(dest, 0)
    }

    companion object CREATOR : Parcelable.Creator<InaccessibilityMessageContainer> {
        override fun createFromParcel(parcel: Parcel): InaccessibilityMessageContainer {
            // Reading has to go through InaccessibilityMessage.createFromParcel, because only the
            // message's raw fields were written and no class name was.
            return InaccessibilityMessageContainer(InaccessibilityMessage.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<InaccessibilityMessageContainer?> {
            return arrayOfNulls(size)
        }

    }
}
