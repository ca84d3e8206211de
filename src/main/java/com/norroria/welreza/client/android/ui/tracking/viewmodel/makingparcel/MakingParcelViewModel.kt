/*
 * Carries the display data for one parcel-tracking state (texts, resource ids, payment flags,
 * optional nested models) and lets Android pass it between components as a Parcelable. The
 * secondary constructor and writeToParcel form a matched pair: the constructor reads values in
 * exactly the order writeToParcel writes them, so any added, removed or reordered property must be
 * changed in both places. equals, hashCode and toString are written out by hand over every
 * property, and CREATOR is the entry point Android uses to rebuild instances.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norroria.welreza.client.android.ui.delivery.deliverystatusview.base.DeliveryStatusViewModel
import ru.welreza.entities.ti.CommonPaymentInfo

class MakingParcelViewModel(
    val amount: CharSequence,
    val text: CharSequence,
    val subtext: CharSequence,
    val infoText: CharSequence,
    val titleText: CharSequence,
    @DrawableRes val drawable: Int,
    @ColorRes val drawableTint: Int?,
    val isNeedPayment: Boolean,
    val isNeedPaymentInfo: Boolean,
    @StringRes val detailsText: Int?,
    val detailsUrl: String?,
    @StringRes val detailsTitleRes: Int?,
    val cancelPaymentButtonTextRes: Int? = null,
    @StringRes val cancelDialogTitleRes: Int,
    @StringRes val cancelDialogMessageRes: Int,
    @StringRes val cancelDialogOkRes: Int? = null,
    @StringRes val cancelDialogCancelRes: Int? = null,
    val bonusTitle: CharSequence,
    val bonusAmount: CharSequence?,
    val deliveryStatusVm: DeliveryStatusViewModel? = null,
    val payOnlineDetailInfo: CommonPaymentInfo? = null,
    val bannerType: BannerType? = null
) : Parcelable {

    /**
     * readValue returns a boxed Int or null. Non-null ids are cast with as Int, so a null read
     * there throws. Nullable ids use as? Int and come back as null. The two literal nulls fill the
     * constructor slots whose values are never read from the parcel.
     */
    constructor(parcel: Parcel) : this(
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as Int,
        parcel.readValue(Int::class.java.classLoader) as Int,
        null,
        null,
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
        parcel.readSerializable() as? DeliveryStatusViewModel,
        parcel.readSerializable() as? CommonPaymentInfo,
        parcel.readSerializable() as? BannerType
    )

    // cancelDialogOkRes and cancelDialogCancelRes are not parceled; they come back as null
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // TextUtils.writeToParcel stores each CharSequence together with any spans it supports, so
        // styled text survives the round trip rather than being flattened to a String.
        TextUtils.writeToParcel(amount, parcel, flags)
        TextUtils.writeToParcel(text, parcel, flags)
        TextUtils.writeToParcel(subtext, parcel, flags)
        TextUtils.writeToParcel(infoText, parcel, flags)
        TextUtils.writeToParcel(titleText, parcel, flags)
        // writeValue stores a type tag before the value, which lets a null drawableTint or
        // detailsText be written here and read back as null by readValue.
        parcel.writeValue(drawable)
        parcel.writeValue(drawableTint)
        // Each Boolean takes one byte, 1 or 0. The reader treats any nonzero byte as true.
        parcel.writeByte(if (isNeedPayment) 1 else 0)
        parcel.writeByte(if (isNeedPaymentInfo) 1 else 0)
        parcel.writeValue(detailsText)
        // writeString accepts null, and readString then returns null, so a missing detailsUrl
        // survives the round trip.
        parcel.writeString(detailsUrl)
        parcel.writeValue(detailsTitleRes)
        parcel.writeValue(cancelPaymentButtonTextRes)
        parcel.writeValue(cancelDialogTitleRes)
        parcel.writeValue(cancelDialogMessageRes)
        TextUtils.writeToParcel(bonusTitle, parcel, flags)
        TextUtils.writeToParcel(bonusAmount, parcel, flags)
        // The three nested objects go through Java serialization. On reading, as? turns a null
        // value, or an object of another type, into null instead of throwing.
        parcel.writeSerializable(deliveryStatusVm)
        parcel.writeSerializable(payOnlineDetailInfo)
        parcel.writeSerializable(bannerType)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor or another special object that
     * needs flagging.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all 22 properties one by one and returns false at the first difference. This
     * includes the two cancel-dialog ids that are not parceled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MakingParcelViewModel) return false

        if (amount != other.amount) return false
        if (text != other.text) return false
        if (subtext != other.subtext) return false
        if (infoText != other.infoText) return false
        if (titleText != other.titleText) return false
        if (drawable != other.drawable) return false
        if (drawableTint != other.drawableTint) return false
        if (isNeedPayment != other.isNeedPayment) return false
        if (isNeedPaymentInfo != other.isNeedPaymentInfo) return false
        if (detailsText != other.detailsText) return false
        if (detailsUrl != other.detailsUrl) return false
        if (detailsTitleRes != other.detailsTitleRes) return false
        if (cancelPaymentButtonTextRes != other.cancelPaymentButtonTextRes) return false
        if (cancelDialogTitleRes != other.cancelDialogTitleRes) return false
        if (cancelDialogMessageRes != other.cancelDialogMessageRes) return false
        if (cancelDialogOkRes != other.cancelDialogOkRes) return false
        if (cancelDialogCancelRes != other.cancelDialogCancelRes) return false
        if (bonusTitle != other.bonusTitle) return false
        if (bonusAmount != other.bonusAmount) return false
        if (deliveryStatusVm != other.deliveryStatusVm) return false
        if (payOnlineDetailInfo != other.payOnlineDetailInfo) return false
        if (bannerType != other.bannerType) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, with each null counting as 0. For example, if amount
     * hashes to 97 and text hashes to 98, the first two steps give 97, then 31*97+98 = 3105, and
     * later steps continue from that value. Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + subtext.hashCode()
        result = 31 * result + infoText.hashCode()
        result = 31 * result + titleText.hashCode()
        result = 31 * result + drawable.hashCode()
        result = 31 * result + (drawableTint?.hashCode() ?: 0)
        result = 31 * result + isNeedPayment.hashCode()
        result = 31 * result + isNeedPaymentInfo.hashCode()
        result = 31 * result + (detailsText?.hashCode() ?: 0)
        result = 31 * result + (detailsUrl?.hashCode() ?: 0)
        result = 31 * result + (detailsTitleRes?.hashCode() ?: 0)
        result = 31 * result + (cancelPaymentButtonTextRes?.hashCode() ?: 0)
        result = 31 * result + cancelDialogTitleRes.hashCode()
        result = 31 * result + cancelDialogMessageRes.hashCode()
        result = 31 * result + (cancelDialogOkRes?.hashCode() ?: 0)
        result = 31 * result + (cancelDialogCancelRes?.hashCode() ?: 0)
        result = 31 * result + bonusTitle.hashCode()
        result = 31 * result + (bonusAmount?.hashCode() ?: 0)
        result = 31 * result + (deliveryStatusVm?.hashCode() ?: 0)
        result = 31 * result + (payOnlineDetailInfo?.hashCode() ?: 0)
        result = 31 * result + (bannerType?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property, including the nested models, through string concatenation. Each nested
     * model's own toString decides how it appears here.
     */
    override fun toString(): String {
        return "MakingParcelViewModel(amount=" + amount + ", text=" + text + ", subtext=" + subtext + ", infoText=" + infoText + ", titleText=" + titleText + ", drawable=" + drawable + ", drawableTint=" + drawableTint + ", isNeedPayment=" + isNeedPayment + ", isNeedPaymentInfo=" + isNeedPaymentInfo + ", detailsText=" + detailsText + ", detailsUrl=" + detailsUrl + ", detailsTitleRes=" + detailsTitleRes + ", cancelPaymentButtonTextRes=" + cancelPaymentButtonTextRes + ", cancelDialogTitleRes=" + cancelDialogTitleRes + ", cancelDialogMessageRes=" + cancelDialogMessageRes + ", cancelDialogOkRes=" + cancelDialogOkRes + ", cancelDialogCancelRes=" + cancelDialogCancelRes + ", bonusTitle=" + bonusTitle + ", bonusAmount=" + bonusAmount + ", deliveryStatusVm=" + deliveryStatusVm + ", payOnlineDetailInfo=" + payOnlineDetailInfo + ", bannerType=" + bannerType + ")"
    }

    /**
     * Android looks for a static field named CREATOR. Naming the companion object CREATOR provides
     * that field.
     */
    companion object CREATOR : Parcelable.Creator<MakingParcelViewModel> {
        override fun createFromParcel(parcel: Parcel): MakingParcelViewModel {
            return MakingParcelViewModel(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls, which Parcel fills in when it
         * reads typed arrays.
         */
        override fun newArray(size: Int): Array<MakingParcelViewModel?> {
            return arrayOfNulls(size)
        }
    }


}
