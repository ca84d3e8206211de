/*
 * Copies every field of a DetailedTrackedItemViewModel into an Android Parcel and rebuilds it from
 * one, so the view model can be stored in a Bundle or passed across process boundaries. A Parcel
 * carries no field names, so writeToParcel and readFromParcel must visit the fields in exactly the
 * same order with matching types; one mismatch shifts every later read. Primitive booleans travel
 * as a single 0/1 byte, and nullable boxed values are preceded by a presence byte. Nested view
 * models go through writeParcelable/readParcelable, while domain entities, enums, BigDecimal and
 * LocalDate use Java serialization.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.os.Parcel;

import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.EzpStatusSectionPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModels;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceInfoViewModel;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.MakingParcelViewModel;

import java.math.BigDecimal;

import org.joda.time.LocalDate;

import ru.welreza.entities.courier.OmsOrdersResponse;
import ru.welreza.entities.feedback.RatingType;
import ru.welreza.entities.parceldimensions.ParcelDimensions;
import ru.welreza.entities.ti.CanceledDeliveryEntity;
import ru.welreza.entities.ti.CommonPaymentInfo;
import ru.welreza.entities.ti.CurrentDelivery;
import ru.welreza.entities.ti.CurrentPartnerDelivery;
import ru.welreza.entities.ti.InvoiceType;
import ru.welreza.entities.ti.OmsShelfLifeExtendButtonStatus;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.StorageTimeStatus;
import ru.welreza.entities.ti.TrackedItemDeliveredTimeInfo;
import ru.welreza.entities.ti.TrackedItemEzpPenaltyInfo;
import ru.welreza.entities.ti.TrackedItemType;
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo;
import ru.welreza.entities.ti.emsbooking.EmsPickupInfo;

public class DetailedTrackedItemViewModelParcelablePlease {

    /**
     * Mutates target in place, field by field, consuming the Parcel in the order writeToParcel
     * produced it; any new field must be added at the same position in both methods.
     */
    public static void readFromParcel(DetailedTrackedItemViewModel target, Parcel in) {
        target.barcode = in.readString();
        // The nested type's class loader is passed so the Parcel can instantiate the stored class;
        // a null written by writeParcelable reads back as null.
        target.itemGroupInfo = in.readParcelable(ItemGroupInfoVm.class.getClassLoader());
        target.title = in.readString();
        target.itemName = in.readString();
        target.senderName = in.readString();
        // readSerializable returns Object, so the cast must match the type written at this
        // position; a null written here reads back as null.
        target.itemType = (TrackedItemType) in.readSerializable();
        target.iconResId = in.readInt();
        // Only a byte equal to 1 reads as true; the writer emits only 0 or 1 for these flags.
        target.isArchived = in.readByte() == 1;
        target.isDelivered = in.readByte() == 1;
        target.canRate = in.readByte() == 1;
        target.ratingType = (RatingType) in.readSerializable();
        target.isFavorite = in.readByte() == 1;
        target.isReceived = in.readByte() == 1;
        target.isOutgoing = in.readByte() == 1;
        target.isInternational = in.readByte() == 1;
        target.hasCashOnDelivery = in.readByte() == 1;
        target.hasDeclaredValue = in.readByte() == 1;
        target.isUpdating = in.readByte() == 1;
        target.recipientName = in.readString();
        target.originAddress = in.readString();
        target.destinationAddress = in.readString();
        target.isEmsItem = in.readByte() == 1;
        target.isSimpleNotice = in.readByte() == 1;
        target.isEzpAvailable = in.readByte() == 1;
        target.isPaymentRequired = in.readByte() == 1;
        // Nullable Boolean in one or two bytes: the first is a presence flag, and the value byte
        // is read only when that flag is 1. For example, isPaid = false is written as 1,0 and
        // reads back false, while isPaid = null is written as a single 0 and reads back null
        // without consuming another byte.
        target.isPaid = in.readByte() == 1 ? in.readByte() == 1 : null;
        target.rpoDetails = in.readParcelable(ItemRPODetails.class.getClassLoader());
        target.lastOperationText = in.readString();
        target.historyViewModels = in.readParcelable(HistoryViewModels.class.getClassLoader());
        target.makingParcelViewModel = in.readParcelable(MakingParcelViewModel.class.getClassLoader());
        target.invoiceInfoViewModel = in.readParcelable(InvoiceInfoViewModel.class.getClassLoader());
        target.deliveryInfoViewModel = in.readParcelable(DeliveryInfoViewModel.class.getClassLoader());
        target.deliveredTimeInfo = (TrackedItemDeliveredTimeInfo) in.readSerializable();
        target.currentDelivery = (CurrentDelivery) in.readSerializable();
        target.currentPartnerDelivery = (CurrentPartnerDelivery) in.readSerializable();
        target.lastPartnerDelivery = (CurrentPartnerDelivery) in.readSerializable();
        target.isDeliveryAvailable = in.readByte() == 1;
        target.isPartnerDeliveryAvailable = in.readByte() == 1;
        target.invoiceNumber = in.readString();
        target.invoiceType = (InvoiceType) in.readSerializable();
        target.storageTimeText = in.readString();
        target.postOfficeIndex = in.readString();
        target.isShelfLifeExtended = in.readByte() == 1 ? in.readByte() == 1 : null;
        target.isStorageTimeExpiring = in.readByte() == 1 ? in.readByte() == 1 : null;
        target.ezpId = in.readString();
        target.ezpState = (EzpStatusSectionPm.EzpState) in.readSerializable();
        target.ezpPenaltyInfo = (TrackedItemEzpPenaltyInfo) in.readSerializable();
        target.ezpPenaltyText = in.readString();
        target.isEzpPenaltyPaid = in.readByte() == 1 ? in.readByte() == 1 : null;
        target.shelfLifeText = in.readString();
        target.isShelfLifeExtendable = in.readByte() == 1 ? in.readByte() == 1 : null;
        target.shelfLifeExtendButtonStatus = (OmsShelfLifeExtendButtonStatus) in.readSerializable();
        target.isOmsItem = in.readByte() == 1 ? in.readByte() == 1 : null;
        target.omsOrderId = in.readString();
        target.omsStatusText = in.readString();
        target.omsOrdersResponse = (OmsOrdersResponse) in.readSerializable();
        target.customsStatusText = in.readString();
        target.weightText = in.readString();
        // Same presence-flag pattern, but the value is an 8-byte double; packageCount below uses
        // an int in the same way.
        target.weight = in.readByte() == 1 ? in.readDouble() : null;
        target.declaredValue = (BigDecimal) in.readSerializable();
        target.packageCount = in.readByte() == 1 ? in.readInt() : null;
        target.parcelDimensions = (ParcelDimensions) in.readSerializable();
        target.senderAddress = in.readString();
        target.recipientAddress = in.readString();
        target.senderIndex = in.readString();
        target.recipientIndex = in.readString();
        target.cashOnDeliveryAmount = (BigDecimal) in.readSerializable();
        target.totalPrice = (BigDecimal) in.readSerializable();
        // LocalDate comes back through Java deserialization, not as a parsed string.
        target.storageEndDate = (LocalDate) in.readSerializable();
        target.operationText = in.readString();
        target.emsBookingInfo = (EmsBookingInfo) in.readSerializable();
        target.emsPickupInfo = (EmsPickupInfo) in.readSerializable();
        target.canceledDelivery = (CanceledDeliveryEntity) in.readSerializable();
        target.operationStatus = (OperationStatus) in.readSerializable();
        target.storageTimeStatus = (StorageTimeStatus) in.readSerializable();
        target.paymentText = in.readString();
        target.commonPaymentInfo = (CommonPaymentInfo) in.readSerializable();
        target.isHidden = in.readByte() == 1;
        // Last entry of the layout; it matches the final write in writeToParcel.
        target.amountToPay = in.readByte() == 1 ? in.readDouble() : null;
    }

    /**
     * Writes each field of target to out in the order readFromParcel consumes them; flags is
     * passed unchanged to every nested writeParcelable call.
     */
    public static void writeToParcel(DetailedTrackedItemViewModel target, Parcel out, int flags) {
        out.writeString(target.barcode);
        // writeParcelable records the concrete class name before the object's own data, which lets
        // readParcelable recreate it; null is accepted and written as a marker.
        out.writeParcelable(target.itemGroupInfo, flags);
        out.writeString(target.title);
        out.writeString(target.itemName);
        out.writeString(target.senderName);
        // Java serialization writes the whole object graph, so everything reachable from this
        // value must itself be serializable.
        out.writeSerializable(target.itemType);
        // iconResId is a primitive int and is always written, with no presence flag.
        out.writeInt(target.iconResId);
        // A primitive boolean takes exactly one byte, 1 for true and 0 for false.
        out.writeByte((byte) (target.isArchived ? 1 : 0));
        out.writeByte((byte) (target.isDelivered ? 1 : 0));
        out.writeByte((byte) (target.canRate ? 1 : 0));
        out.writeSerializable(target.ratingType);
        out.writeByte((byte) (target.isFavorite ? 1 : 0));
        out.writeByte((byte) (target.isReceived ? 1 : 0));
        out.writeByte((byte) (target.isOutgoing ? 1 : 0));
        out.writeByte((byte) (target.isInternational ? 1 : 0));
        out.writeByte((byte) (target.hasCashOnDelivery ? 1 : 0));
        out.writeByte((byte) (target.hasDeclaredValue ? 1 : 0));
        out.writeByte((byte) (target.isUpdating ? 1 : 0));
        out.writeString(target.recipientName);
        out.writeString(target.originAddress);
        out.writeString(target.destinationAddress);
        out.writeByte((byte) (target.isEmsItem ? 1 : 0));
        out.writeByte((byte) (target.isSimpleNotice ? 1 : 0));
        out.writeByte((byte) (target.isEzpAvailable ? 1 : 0));
        out.writeByte((byte) (target.isPaymentRequired ? 1 : 0));
        // Presence flag for the nullable isPaid; a null costs one byte, a set value two, and the
        // reader relies on this to know whether a value byte follows.
        out.writeByte((byte) (target.isPaid != null ? 1 : 0));
        //noinspection ConstantConditions
        if (target.isPaid != null) out.writeByte((byte) (target.isPaid ? 1 : 0));
        // The nested Parcelables are written in the same order as they are read; reordering these
        // lines without changing readFromParcel would hand one type's data to another's creator.
        out.writeParcelable(target.rpoDetails, flags);
        out.writeString(target.lastOperationText);
        out.writeParcelable(target.historyViewModels, flags);
        out.writeParcelable(target.makingParcelViewModel, flags);
        out.writeParcelable(target.invoiceInfoViewModel, flags);
        out.writeParcelable(target.deliveryInfoViewModel, flags);
        out.writeSerializable(target.deliveredTimeInfo);
        out.writeSerializable(target.currentDelivery);
        out.writeSerializable(target.currentPartnerDelivery);
        out.writeSerializable(target.lastPartnerDelivery);
        out.writeByte((byte) (target.isDeliveryAvailable ? 1 : 0));
        out.writeByte((byte) (target.isPartnerDeliveryAvailable ? 1 : 0));
        out.writeString(target.invoiceNumber);
        out.writeSerializable(target.invoiceType);
        out.writeString(target.storageTimeText);
        out.writeString(target.postOfficeIndex);
        // isShelfLifeExtended and isStorageTimeExpiring use the same flag-then-value layout as
        // isPaid.
        out.writeByte((byte) (target.isShelfLifeExtended != null ? 1 : 0));
        if (target.isShelfLifeExtended != null) out.writeByte((byte) (target.isShelfLifeExtended ? 1 : 0));
        out.writeByte((byte) (target.isStorageTimeExpiring != null ? 1 : 0));
        if (target.isStorageTimeExpiring != null) out.writeByte((byte) (target.isStorageTimeExpiring ? 1 : 0));
        out.writeString(target.ezpId);
        // ezpState is a nested enum written with Java serialization; the reader casts it back to
        // EzpStatusSectionPm.EzpState.
        out.writeSerializable(target.ezpState);
        out.writeSerializable(target.ezpPenaltyInfo);
        out.writeString(target.ezpPenaltyText);
        out.writeByte((byte) (target.isEzpPenaltyPaid != null ? 1 : 0));
        //noinspection ConstantConditions
        if (target.isEzpPenaltyPaid != null) out.writeByte((byte) (target.isEzpPenaltyPaid ? 1 : 0));
        out.writeString(target.shelfLifeText);
        out.writeByte((byte) (target.isShelfLifeExtendable != null ? 1 : 0));
        //noinspection ConstantConditions
        if (target.isShelfLifeExtendable != null) out.writeByte((byte) (target.isShelfLifeExtendable ? 1 : 0));
        out.writeSerializable(target.shelfLifeExtendButtonStatus);
        // isOmsItem is nullable, so it also gets a presence flag even though the other is-fields
        // above are primitive.
        out.writeByte((byte) (target.isOmsItem != null ? 1 : 0));
        //noinspection ConstantConditions
        if (target.isOmsItem != null) out.writeByte((byte) (target.isOmsItem ? 1 : 0));
        out.writeString(target.omsOrderId);
        out.writeString(target.omsStatusText);
        out.writeSerializable(target.omsOrdersResponse);
        out.writeString(target.customsStatusText);
        out.writeString(target.weightText);
        // weight is a boxed Double: the flag comes first, and the value is unboxed only inside the
        // null check, so a null weight never triggers a NullPointerException.
        out.writeByte((byte) (target.weight != null ? 1 : 0));
        //noinspection ConstantConditions
        if (target.weight != null) out.writeDouble(target.weight);
        out.writeSerializable(target.declaredValue);
        // packageCount uses the same pattern with a 4-byte int after the flag.
        out.writeByte((byte) (target.packageCount != null ? 1 : 0));
        //noinspection ConstantConditions
        if (target.packageCount != null) out.writeInt(target.packageCount);
        out.writeSerializable(target.parcelDimensions);
        out.writeString(target.senderAddress);
        out.writeString(target.recipientAddress);
        out.writeString(target.senderIndex);
        out.writeString(target.recipientIndex);
        out.writeSerializable(target.cashOnDeliveryAmount);
        out.writeSerializable(target.totalPrice);
        // The storage end date is written as a serialized object, so it round-trips with its full
        // value and type.
        out.writeSerializable(target.storageEndDate);
        out.writeString(target.operationText);
        out.writeSerializable(target.emsBookingInfo);
        out.writeSerializable(target.emsPickupInfo);
        out.writeSerializable(target.canceledDelivery);
        out.writeSerializable(target.operationStatus);
        out.writeSerializable(target.storageTimeStatus);
        out.writeString(target.paymentText);
        out.writeSerializable(target.commonPaymentInfo);
        // isHidden is primitive and always occupies one byte.
        out.writeByte((byte) (target.isHidden ? 1 : 0));
        // amountToPay is the final entry: a presence flag, followed by a double only when it is
        // non-null.
        out.writeByte((byte) (target.amountToPay != null ? 1 : 0));
        //noinspection ConstantConditions
        if (target.amountToPay != null) out.writeDouble(target.amountToPay);
    }
}
