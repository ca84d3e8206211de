/*
 * Parcelable display model for one chat message. writeToParcel and the Parcel constructor handle
 * the fields in the same fixed order. The nested Type stores the sender kind as an integer id, and
 * its CREATOR maps that id back to the matching singleton object.
 */
package com.norroria.welreza.client.android.ui.chat.viewmodel

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class MessageViewModel(
    @JvmField val id: Long,
    @JvmField val timestamp: Long,
    @JvmField val mDate: String,
    @JvmField val mDateTime: String,
    @JvmField val mTextViewModel: MessageTextViewModel?,
    @JvmField val mType: Type,
    @JvmField @DrawableRes val mBubbleRes: Int,
    @JvmField val mAttachment: String?
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. mDate, mDateTime and mType are
     * asserted non-null with `!!`, so a null in any of these slots throws here.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        timestamp = parcel.readLong(),
        mDate = parcel.readString()!!,
        mDateTime = parcel.readString()!!,
        mTextViewModel = parcel.readParcelable(MessageTextViewModel::class.java.classLoader),
        mType = parcel.readParcelable<Type>(Type::class.java.classLoader)!!,
        mBubbleRes = parcel.readInt(),
        mAttachment = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(timestamp)
        parcel.writeString(mDate)
        parcel.writeString(mDateTime)
        // mTextViewModel may be null; writeParcelable records the null, and readParcelable returns
        // null for it.
        parcel.writeParcelable(mTextViewModel, flags)
        parcel.writeParcelable(mType, flags)
        parcel.writeInt(mBubbleRes)
        parcel.writeString(mAttachment)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Тип сообщения: визитор, сотрудник, подключенный сотрудник
     *
     * @property typeId Id типа для сохранения в parcel
     */
    sealed class Type private constructor(
        private val typeId: Int
    ) : Parcelable {

        /**
         * Сообщение отправлено клиентом
         */
        object Visitor : Type(typeId = 2)

        /**
         * Сообщение отправлено оператором
         */
        object Operator : Type(typeId = 1)

        /**
         * Сообщение о подключении оператора
         */
        object ConnectedOperator : Type(typeId = 3)

        /**
         * Only the id is written. Because each subtype is an object, reading the id back gives the
         * same instance, so comparisons by identity still hold after a round trip.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(typeId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Type> = object : Parcelable.Creator<Type> {
                override fun createFromParcel(parcel: Parcel): Type {
                    // The branches must mirror the typeId values, which do not follow declaration
                    // order (Visitor is 2, Operator is 1). Any other id, such as 4, throws
                    // IllegalArgumentException.
                    return when (val id = parcel.readInt()) {
                        1 -> Operator
                        2 -> Visitor
                        3 -> ConnectedOperator
                        else -> {
                            throw IllegalArgumentException("Can not find type with id: $id")
                        }
                    }
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageViewModel> = object : Parcelable.Creator<MessageViewModel> {
            override fun createFromParcel(parcel: Parcel): MessageViewModel {
                return MessageViewModel(parcel)
            }

            override fun newArray(size: Int): Array<MessageViewModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
