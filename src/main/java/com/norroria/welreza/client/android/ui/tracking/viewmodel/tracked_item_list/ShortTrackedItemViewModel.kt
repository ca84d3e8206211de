/*
 * Holds the display state for one row in the tracked-item list and turns it into values a view can
 * bind directly. Its getters map absent descriptions to a transparent color and empty text, and
 * its flags decide whether a selected row can be removed or restored. Selection changes go through
 * withSelected, which returns a copy. For Android parceling, writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, and CREATOR calls that constructor.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.tracked_item_list

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredTextViewModel
import com.norroria.welreza.client.android.ui.shared.viewmodel.TextViewModel
import org.joda.time.LocalDateTime

/**
 * Only isSelected, title and secondaryTitle are mutable. Several private flags, such as
 * proposedTitle, isEzp and omsOrderId, are read in this class only by writeToParcel.
 */
data class ShortTrackedItemViewModel(

  private val proposedTitle: String? = null,

  override val barcode: String,

  private val alias: String? = null,

  override val isArchived: Boolean,

  private val historyAvailable: Boolean,

  private val isAutoAdded: Boolean,

  val showAutoAddMarker: Boolean,

  override val isForcedArchive: Boolean,

  private val isEzp: Boolean,

  val hasHeader: Boolean,

  override var isSelected: Boolean,

  @DrawableRes
  val icon: Int,

  @ColorInt
  val iconTint: Int?,

  @ColorInt
  val backgroundIconTint: Int,

  var title: TextViewModel,

  var secondaryTitle: CharSequence? = null,

  val groupStatus: String? = null,

  val statusDescription: String? = null,

  @ColorRes
  val statusDescriptionColorResId: Int,

  private val contentDescription: ColoredTextViewModel? = null,

  private val secondaryContentDescription: ColoredTextViewModel? = null,

  val createDate: LocalDateTime?,

  val lastOperationDate: LocalDateTime?,

  private val isPenalty: Boolean = false,

  val isFromMultiPlace: Boolean = false,

  private val isMultiPlace: Boolean = false,

  val hasBlankButton: Boolean = false,

  val onlyGetTogether: Boolean = false,

  val canOrderPicker: Boolean = false,

  val deliveryPrice: Double? = null,

  val hasFreeDelivery: Boolean = false,

  private val omsOrderId: String? = null,

  val consolidatedId: String? = null,

  val isOmsDeliveryInProgress: Boolean = false,

  override val consolidatedBarcodes: List<String> = emptyList(),

  private val canceledPicker: Boolean = false

) : SelectableItemOnTrackedList(), Parcelable {

  // Every instance reports SIMPLE_RPO as its view type, whatever its flags are.
  override val itemViewType: ItemViewType = ItemViewType.SIMPLE_RPO

  override val isSelectable: Boolean = true

  // Gives a usable color resource even when there is no secondary description. Use
  // hasSecondaryContentDescription to tell the empty case apart.
  val secondaryContentDescriptionColorResId: Int
    get() = secondaryContentDescription?.color ?: android.R.color.transparent

  // This is empty text, not null, when there is no secondary description, so it can be bound
  // without a null check.
  val secondaryContentDescriptionText: CharSequence
    get() = secondaryContentDescription?.text ?: ""

  val statusDescriptionText: CharSequence?
    get() = statusDescription

  val titleText: CharSequence?
    get() = title.text

  val hasContentDescription: Boolean
    get() = contentDescription != null

  val hasSecondaryContentDescription: Boolean
    get() = secondaryContentDescription != null

  // This is the same fallback as the secondary variant: a transparent color when
  // contentDescription is null.
  val contentDescriptionColorResId: Int
    get() = contentDescription?.color ?: android.R.color.transparent

  val contentDescriptionText: CharSequence
    get() = contentDescription?.text ?: ""

  // For example, a row that is not archived, is selected and has both multi-place flags false is
  // removable. Setting either multi-place flag blocks removal.
  override fun isRemovable(): Boolean = !isArchived && isSelected && !isFromMultiPlace && !isMultiPlace

  // Only rows archived by force qualify, so a row with isArchived true but isForcedArchive false
  // is not restorable. Because isRemovable needs !isArchived, a row is never both removable and
  // restorable.
  override fun isRestorable(): Boolean =
    isArchived && isForcedArchive && isSelected && !isFromMultiPlace && !isMultiPlace

  // Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
  // every later field onto the wrong value. barcode and title are forced non-null with !!, so a
  // null there throws. A null barcode list becomes an empty list.
  constructor(parcel: Parcel) : this(
    proposedTitle = parcel.readString(),
    barcode = parcel.readString()!!,
    alias = parcel.readString(),
    isArchived = parcel.readByte() != 0.toByte(),
    historyAvailable = parcel.readByte() != 0.toByte(),
    isAutoAdded = parcel.readByte() != 0.toByte(),
    showAutoAddMarker = parcel.readByte() != 0.toByte(),
    isForcedArchive = parcel.readByte() != 0.toByte(),
    isEzp = parcel.readByte() != 0.toByte(),
    hasHeader = parcel.readByte() != 0.toByte(),
    isSelected = parcel.readByte() != 0.toByte(),
    icon = parcel.readInt(),
    // a missing tint is written as 0
    iconTint = parcel.readInt().takeIf { it != 0 },
    backgroundIconTint = parcel.readInt(),
    title = parcel.readParcelable(TextViewModel::class.java.classLoader)!!,
    secondaryTitle = parcel.readString(),
    groupStatus = parcel.readString(),
    statusDescription = parcel.readString(),
    statusDescriptionColorResId = parcel.readInt(),
    contentDescription = parcel.readParcelable(ColoredTextViewModel::class.java.classLoader),
    secondaryContentDescription = parcel.readParcelable(ColoredTextViewModel::class.java.classLoader),
    createDate = parcel.readSerializable() as? LocalDateTime,
    lastOperationDate = parcel.readSerializable() as? LocalDateTime,
    isPenalty = parcel.readByte() != 0.toByte(),
    isFromMultiPlace = parcel.readByte() != 0.toByte(),
    isMultiPlace = parcel.readByte() != 0.toByte(),
    hasBlankButton = parcel.readByte() != 0.toByte(),
    onlyGetTogether = parcel.readByte() != 0.toByte(),
    omsOrderId = parcel.readString(),
    isOmsDeliveryInProgress = parcel.readByte() != 0.toByte(),
    canceledPicker = parcel.readByte() != 0.toByte(),
    canOrderPicker = parcel.readByte() != 0.toByte(),
    deliveryPrice = parcel.readValue(Double::class.java.classLoader) as? Double,
    hasFreeDelivery = parcel.readByte() != 0.toByte(),
    consolidatedId = parcel.readString(),
    consolidatedBarcodes = parcel.createStringArrayList() ?: emptyList()
  )

  // Passing null keeps the current selection. Either way this returns a new copy and leaves the
  // receiver unchanged.
  override fun withSelected(isSelected: Boolean?) = copy(isSelected = isSelected ?: this.isSelected)

  // Booleans are written as one byte each, 1 or 0, and read back as "not zero".
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    super.writeToParcel(parcel, flags)
    parcel.writeString(proposedTitle)
    parcel.writeString(barcode)
    parcel.writeString(alias)
    parcel.writeByte(if (isArchived) 1 else 0)
    parcel.writeByte(if (historyAvailable) 1 else 0)
    parcel.writeByte(if (isAutoAdded) 1 else 0)
    parcel.writeByte(if (showAutoAddMarker) 1 else 0)
    parcel.writeByte(if (isForcedArchive) 1 else 0)
    parcel.writeByte(if (isEzp) 1 else 0)
    parcel.writeByte(if (hasHeader) 1 else 0)
    parcel.writeByte(if (isSelected) 1 else 0)
    parcel.writeInt(icon)
    // The reader maps 0 back to null, so a tint whose value is 0 also comes back as null.
    parcel.writeInt(iconTint ?: 0)
    parcel.writeInt(backgroundIconTint)
    parcel.writeParcelable(title, flags)
    // The CharSequence is written as a plain String, so any text spans are not carried, and the
    // reader gets a String back.
    parcel.writeString(secondaryTitle?.toString())
    parcel.writeString(groupStatus)
    parcel.writeString(statusDescription)
    parcel.writeInt(statusDescriptionColorResId)
    parcel.writeParcelable(contentDescription, flags)
    parcel.writeParcelable(secondaryContentDescription, flags)
    // A null date is written as a null serializable, and the reader's as? cast keeps it null.
    parcel.writeSerializable(createDate)
    parcel.writeSerializable(lastOperationDate)
    parcel.writeByte(if (isPenalty) 1 else 0)
    parcel.writeByte(if (isFromMultiPlace) 1 else 0)
    parcel.writeByte(if (isMultiPlace) 1 else 0)
    parcel.writeByte(if (hasBlankButton) 1 else 0)
    parcel.writeByte(if (onlyGetTogether) 1 else 0)
    parcel.writeString(omsOrderId)
    parcel.writeByte(if (isOmsDeliveryInProgress) 1 else 0)
    parcel.writeByte(if (canceledPicker) 1 else 0)
    parcel.writeByte(if (canOrderPicker) 1 else 0)
    // writeValue records the value's type along with it, so a null price round-trips as null, not
    // 0.0.
    parcel.writeValue(deliveryPrice)
    parcel.writeByte(if (hasFreeDelivery) 1 else 0)
    parcel.writeString(consolidatedId)
    // The reader uses createStringArrayList to read this list.
    parcel.writeStringList(consolidatedBarcodes)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ShortTrackedItemViewModel> = object : Parcelable.Creator<ShortTrackedItemViewModel> {

      override fun createFromParcel(parcel: Parcel): ShortTrackedItemViewModel =
        ShortTrackedItemViewModel(parcel)

      // Returns an array of the given size filled with nulls, for the framework to populate.
      override fun newArray(size: Int): Array<ShortTrackedItemViewModel?> = arrayOfNulls(size)

    }
  }

}
