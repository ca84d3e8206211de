/*
 * Holds the details of one tracked item for the tracking screens, and can travel between Android
 * components as a Parcelable. The ParcelablePlease companion class copies the package-private
 * fields into and out of a Parcel. Most members return a field unchanged. A smaller set of
 * predicates combine the status strings, the operation status, the current and partner deliveries,
 * the invoice items and the EMS booking and pickup data into yes/no answers. resolveScreenType
 * chains those predicates in a fixed order to choose which details screen layout to show.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.hannesdorfmann.parcelableplease.annotation.ParcelablePlease;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModel;
import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredIconTextViewModel;
import com.norroria.welreza.client.android.ui.tracking.details.TrackDetailsScreenType;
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
import ru.welreza.entities.ti.CommonDeliveryInfo;
import ru.welreza.entities.ti.CommonPaymentInfo;
import ru.welreza.entities.ti.CurrentDelivery;
import ru.welreza.entities.ti.CurrentPartnerDelivery;
import ru.welreza.entities.ti.CurrentPartnerDeliveryStatus;
import ru.welreza.entities.ti.DeliveryType;
import ru.welreza.entities.ti.InvoiceType;
import ru.welreza.entities.ti.OmsShelfLifeExtendButtonStatus;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.StatusGroup;
import ru.welreza.entities.ti.StorageTimeStatus;
import ru.welreza.entities.ti.TrackedItemDeliveredTimeInfo;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemEzpPenaltyInfo;
import ru.welreza.entities.ti.TrackedItemType;
import ru.welreza.entities.ti.emsbooking.EmsBookingInfo;
import ru.welreza.entities.ti.emsbooking.EmsPickupInfo;

/**
 * The class has only the implicit no-argument constructor and package-private fields. The
 * generated helper in the same package fills the fields directly, and instances are built empty
 * and then populated field by field.
 */
@Deprecated
@ParcelablePlease
public final class DetailedTrackedItemViewModel implements Parcelable {

    /**
     * Android calls this to rebuild an instance from a Parcel. It creates an empty object and lets
     * the helper read every field. Reading and writing both go through the same helper, so the
     * field order in the Parcel stays matched.
     */
    public static final Creator<DetailedTrackedItemViewModel> CREATOR = new Creator<DetailedTrackedItemViewModel>() {
        public DetailedTrackedItemViewModel createFromParcel(Parcel source) {
            DetailedTrackedItemViewModel target = new DetailedTrackedItemViewModel();
            DetailedTrackedItemViewModelParcelablePlease.readFromParcel(target, source);
            return target;
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator
        // requires.
        public DetailedTrackedItemViewModel[] newArray(int size) {
            return new DetailedTrackedItemViewModel[size];
        }
    };

    /**
     * Kept as a string and compared against StatusGroup enum names. getStatusGroup substitutes
     * NO_INFORMATION when this is null, but isNoInformation reads the raw field.
     */
    String statusGroup;

    OperationStatus operationStatus;

    CommonPaymentInfo paymentInfo;

    StorageTimeStatus storageTimeStatus;

    boolean archived;

    /**
     * Separate from statusGroup. isArrived and isReadyForPickup compare it case-insensitively
     * against ARRIVED, ARRIVED_UKD and CUSTOMS_OPERATOR_ARRIVED.
     */
    String status;

    MakingParcelViewModel makingParcel;

    String orderNumber;

    boolean needsAttention;

    String trackingCode;

    String nextStatus;

    OmsOrdersResponse omsOrders;

    CurrentDelivery currentDelivery;

    TrackedItemDetail trackedItemDetail;

    CurrentPartnerDelivery currentPartnerDelivery;

    CurrentPartnerDelivery previousPartnerDelivery;

    HistoryViewModels history;

    String address;

    CharSequence description;

    String trackingDescription;

    String alienCustName;

    String deliveryDateText;

    String itemName;

    InvoiceInfoViewModel invoiceInfo;

    boolean wasDelivered;

    boolean nonEms;

    boolean fragile;

    boolean pending;

    /**
     * A nullable Boolean, so it has three states. isEzpStatusReady maps null to false.
     */
    Boolean ezpStatusReady;

    boolean available;

    String dataRequestCode;

    boolean cancelable;

    String postalMark;

    BigDecimal amount;

    BigDecimal paidAmount;

    String recipientName;

    String recipientAddress;

    String senderName;

    Integer countOfPlaces;

    BigDecimal totalPrice;

    String courierName;

    /**
     * Several fields from here down echo members declared above: isArchived, isDelivered,
     * isFavorite, historyViewModels, invoiceInfoViewModel, deliveryInfoViewModel and others. The
     * predicates such as isArchived(), isDelivered() and isFavorite() read the earlier fields
     * archived, wasDelivered and favorite, not these.
     */
    Double amountToPay;
    String barcode;
    boolean canRate;
    BigDecimal cashOnDeliveryAmount;
    CommonPaymentInfo commonPaymentInfo;
    String customsStatusText;
    BigDecimal declaredValue;
    DeliveryInfoViewModel deliveryInfoViewModel;
    String ezpId;
    String ezpPenaltyText;
    boolean hasCashOnDelivery;
    boolean hasDeclaredValue;
    HistoryViewModels historyViewModels;
    int iconResId;
    InvoiceInfoViewModel invoiceInfoViewModel;
    String invoiceNumber;
    boolean isArchived;
    boolean isDelivered;
    boolean isDeliveryAvailable;
    boolean isEmsItem;
    boolean isEzpAvailable;
    Boolean isEzpPenaltyPaid;
    boolean isFavorite;
    boolean isHidden;
    boolean isInternational;
    Boolean isOmsItem;
    boolean isOutgoing;
    Boolean isPaid;
    boolean isPartnerDeliveryAvailable;
    boolean isPaymentRequired;
    boolean isReceived;
    Boolean isShelfLifeExtendable;
    Boolean isShelfLifeExtended;
    boolean isSimpleNotice;
    Boolean isStorageTimeExpiring;
    boolean isUpdating;
    String lastOperationText;
    CurrentPartnerDelivery lastPartnerDelivery;
    MakingParcelViewModel makingParcelViewModel;
    String omsOrderId;
    OmsOrdersResponse omsOrdersResponse;
    String omsStatusText;
    String operationText;
    String originAddress;
    Integer packageCount;
    String paymentText;
    String postOfficeIndex;
    String recipientIndex;
    String senderAddress;
    String senderIndex;
    String shelfLifeText;
    String storageTimeText;
    Double weight;
    String weightText;

    ItemRPODetails rpoDetails;

    Boolean completed;

    InvoiceType invoiceType;

    TrackedItemDeliveredTimeInfo deliveredTimeInfo;

    LocalDate storageEndDate;

    String phoneNumber;

    DeliveryInfoViewModel deliveryInfo;

    OmsShelfLifeExtendButtonStatus shelfLifeExtendButtonStatus;

    boolean stale;

    String statusCode;

    Boolean favorite;

    boolean expanded;

    String title;

    String subtitle;

    ItemGroupInfoVm itemGroupInfo;

    boolean active;

    Boolean expired;

    CanceledDeliveryEntity canceledDelivery;

    String deliveryStatusText;

    TrackedItemEzpPenaltyInfo ezpPenaltyInfo;

    Double insuredValue;

    String destinationAddress;

    Boolean pricePending;

    EmsBookingInfo emsBookingInfo;

    EmsPickupInfo emsPickupInfo;

    int version;

    String secondaryLabel;

    RatingType ratingType;

    Double declaredWeight;

    ParcelDimensions parcelDimensions;

    boolean hasLocker;

    String penaltyText;

    Boolean pickupAvailable;

    boolean deliveryReturned;

    boolean printed;

    boolean hasPickup;

    String ezpText;

    boolean limited;

    TrackedItemType itemType;

    boolean ezpSupported;

    EzpStatusSectionPm.EzpState ezpState;

    String ezpStatusText;

    public LocalDate getStorageEndDate() {
        return storageEndDate;
    }

    public Boolean getPickupAvailable() {
        return pickupAvailable;
    }

    public Boolean getPricePending() {
        return pricePending;
    }

    public TrackedItemEzpPenaltyInfo getEzpPenaltyInfo() {
        return ezpPenaltyInfo;
    }

    public boolean isArchived() {
        return archived;
    }

    public EzpStatusSectionPm.EzpState getEzpState() {
        return ezpState;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so an itemName of "" gives false here.
     * hasItemGroup only checks for null, so the same "" counts as a group there and in
     * resolveScreenType.
     */
    public boolean hasItemName() {
        return !TextUtils.isEmpty(itemName);
    }

    public String getEzpStatusText() {
        return ezpStatusText;
    }

    public String getPostalMark() {
        return postalMark;
    }

    public String getCourierName() {
        return courierName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * @return true if the status group is "Archived" but the item itself is not marked as archived
     */
    public boolean isStatusArchived() {
        // getStatusGroup never returns null, so a missing group becomes NO_INFORMATION and yields
        // false. For example, statusGroup "archived" with archived false gives true, because the
        // comparison ignores case.
        return getStatusGroup().equalsIgnoreCase(StatusGroup.ARCHIVED.name()) && !isArchived();
    }

    public HistoryViewModels getHistory() {
        return history;
    }

    public boolean isHyperDelivery() {
        // Checks for null first because an item may have no current delivery; the type is then
        // compared by enum identity.
        return currentDelivery != null
                && currentDelivery.getType() == DeliveryType.HYPER;
    }

    public Double getDeclaredWeight() {
        return declaredWeight;
    }

    public boolean isHyperPartnerDelivery() {
        return currentPartnerDelivery != null
                && currentPartnerDelivery.getType() == DeliveryType.HYPER_PARTNER;
    }

    public boolean isHyperPartnerFinished() {
        // Finished means FINISHED, or CANCELED while the operation status is anything but
        // GIVEN_TO_COURIER. Example: HYPER_PARTNER, CANCELED, GIVEN_TO_COURIER gives false.
        // resolveScreenType's hyper-partner clause then stays true.
        return currentPartnerDelivery != null
                && currentPartnerDelivery.getType() == DeliveryType.HYPER_PARTNER
                && (currentPartnerDelivery.getDeliveryStatus() == CurrentPartnerDeliveryStatus.FINISHED ||
                (currentPartnerDelivery.getDeliveryStatus() == CurrentPartnerDeliveryStatus.CANCELED
                        && operationStatus != OperationStatus.GIVEN_TO_COURIER));
    }

    public InvoiceInfoViewModel getInvoiceInfo() {
        return invoiceInfo;
    }

    public boolean isPartnerCanceledUnclaimed() {
        // Unlike the hyper checks, this ignores the partner delivery type; any canceled partner
        // delivery counts. resolveScreenType uses it as a veto on the NEW screen.
        return currentPartnerDelivery != null
                && currentPartnerDelivery.getDeliveryStatus() == CurrentPartnerDeliveryStatus.CANCELED
                && (operationStatus == OperationStatus.UNASSIGNED || operationStatus == OperationStatus.UNCLAIMED);
    }

    public boolean getDeliveryReturned() {
        return deliveryReturned;
    }

    public boolean hasItemGroup() {
        // Uses the same condition that sends resolveScreenType to MULTI_PLACE when the server does
        // not handle multi-place details.
        return itemGroupInfo != null || itemName != null;
    }

    public boolean isNoInformation() {
        // Compares the raw field case-sensitively. A null statusGroup therefore gives false here,
        // even though getStatusGroup would report NO_INFORMATION. Title and subtitle must both be
        // null or empty.
        return statusGroup != null && statusGroup.equals(StatusGroup.NO_INFORMATION.name())
                && TextUtils.isEmpty(title)
                && TextUtils.isEmpty(subtitle);
    }

    public ItemRPODetails getRpoDetails() {
        return rpoDetails;
    }

    public boolean isPending() {
        return pending;
    }

    public OperationStatus getOperationStatus() {
        return operationStatus;
    }

    public boolean isAvailable() {
        return available;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public boolean isOmsPostmanDelivery() {
        return  currentPartnerDelivery != null
                && currentPartnerDelivery.getType() == DeliveryType.OMS_POSTMAN;
    }

    public MakingParcelViewModel getMakingParcel() {
        return makingParcel;
    }

    public boolean isNeedsAttention() {
        return needsAttention;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public boolean isPostmanDelivery() {
        return currentDelivery != null
                && currentDelivery.getType() == DeliveryType.POSTMAN;
    }

    public String getTrackingDescription() {
        return trackingDescription;
    }

    public boolean isStale() {
        return stale;
    }

    public boolean isAcceptanceRejected() {
        return operationStatus != null
                && operationStatus == OperationStatus.ACCEPTANCE_IS_REJECTED;
    }

    public CommonPaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public boolean isRoverDelivery() {
        return currentDelivery != null
                && currentDelivery.getType() == DeliveryType.ROVER;
    }

    public Double getInsuredValue() {
        return insuredValue;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getDeliveryStatusText() {
        return deliveryStatusText;
    }

    public boolean hasPickup() {
        return hasPickup;
    }

    public boolean isEzpSupported() {
        return ezpSupported;
    }

    public boolean isNonEms() {
        return nonEms;
    }

    public boolean isArrived() {
        // Reads the status field only; isArrivedOrCustoms adds the same three checks against the
        // status group.
        return status != null && (status.equalsIgnoreCase(StatusGroup.ARRIVED.name())
                || status.equalsIgnoreCase(StatusGroup.ARRIVED_UKD.name())
                || status.equalsIgnoreCase(StatusGroup.CUSTOMS_OPERATOR_ARRIVED.name()));
    }

    public void setCanceledDelivery(CanceledDeliveryEntity entity) {
        canceledDelivery = entity;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isDelivered() {
        // Returns the wasDelivered field, not the isDelivered field declared further down.
        return wasDelivered;
    }

    public void setFavorite(final Boolean favorite) {
        this.favorite = favorite;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public TrackedItemDetail getTrackedItemDetail() {
        return trackedItemDetail;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public CharSequence getDescription() {
        return description;
    }

    public String getStatusGroup() {
        // Never returns null, so callers can compare the result without a null check.
        return statusGroup != null ? statusGroup : StatusGroup.NO_INFORMATION.name();
    }

    public boolean isCompleted() {
        // A null completed counts as false.
        return Boolean.TRUE.equals(completed);
    }

    public ColoredIconTextViewModel getHistoryIcon() {
        // history must be set first, through setHistory or the Parcel, or this throws
        // NullPointerException.
        return history.getIcon();
    }

    public void setEmsBookingInfo(EmsBookingInfo info) {
        emsBookingInfo = info;
    }

    public StorageTimeStatus getStorageTimeStatus() {
        return storageTimeStatus;
    }

    public void setEmsPickupInfo(EmsPickupInfo info) {
        emsPickupInfo = info;
    }

    public CanceledDeliveryEntity getCanceledDelivery() {
        return canceledDelivery;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setHistory(HistoryViewModels history) {
        this.history = history;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public TrackDetailsScreenType resolveScreenType(boolean isMultiPlaceDetailsOnServer) {
        // The checks run in priority order and the first match wins. Example: with
        // isMultiPlaceDetailsOnServer false and itemName "A", the result is MULTI_PLACE whatever
        // the status. With the flag true, the same item falls through to the later checks.
        if (!isMultiPlaceDetailsOnServer && (itemGroupInfo != null || itemName != null)) {
            return TrackDetailsScreenType.MULTI_PLACE;
        }
        // An EMS pickup that has been created is checked before the ARRIVED_UKD booking test. An
        // item that has both gets NEW, not OLD.
        if (hasEmsPickup()) {
            return TrackDetailsScreenType.NEW;
        }
        // Requires booking info and an ARRIVED_UKD status group, case-insensitively.
        if (isEmsArrivedUkd()) {
            return TrackDetailsScreenType.OLD;
        }
        // a partner delivery canceled while unassigned or unclaimed always keeps the old screen
        if ((isAcceptanceRejected()
            || isArrivedOrCustoms()
            || (getInvoiceInfo() != null && getInvoiceInfo().getInvoiceItems().size() != 0)
            || isStatusArchived()
            || isEzpStatusReady()
            || (isHyperPartnerDelivery() && !isHyperPartnerFinished())
            || (!pending && available))
            && !isPartnerCanceledUnclaimed()) {
            // Any one clause is enough, but isPartnerCanceledUnclaimed overrides them all.
            // Example: pending false and available true, with a canceled partner delivery and
            // operation status UNCLAIMED, gives OLD.
            return TrackDetailsScreenType.NEW;
        }
        // Reached when no clause matched or the partner-canceled veto applied.
        return TrackDetailsScreenType.OLD;
    }

    public CommonDeliveryInfo getCommonDeliveryInfo() {
        // The own delivery takes priority over the partner delivery. The result is null when
        // neither is present.
        if (currentDelivery != null) {
            return currentDelivery;
        }
        return currentPartnerDelivery;
    }

    public Integer getCountOfPlaces() {
        return countOfPlaces;
    }

    public String getNextStatus() {
        return nextStatus;
    }

    public boolean isReadyForPickup() {
        // && binds tighter than ||, so this reads as (arrived by status or status group AND no
        // invoice items) OR (not pending AND available). Example: pending false and available true
        // gives true for any status. An ARRIVED item whose invoice has one item gives false when
        // it is pending.
        return (status != null && (status.equalsIgnoreCase(StatusGroup.ARRIVED.name())
                || status.equalsIgnoreCase(StatusGroup.ARRIVED_UKD.name())
                || status.equalsIgnoreCase(StatusGroup.CUSTOMS_OPERATOR_ARRIVED.name()))
                || getStatusGroup().equalsIgnoreCase(StatusGroup.ARRIVED.name())
                || getStatusGroup().equalsIgnoreCase(StatusGroup.ARRIVED_UKD.name())
                || getStatusGroup().equalsIgnoreCase(StatusGroup.CUSTOMS_OPERATOR_ARRIVED.name()))
                && (invoiceInfo == null || getInvoiceInfo() != null && getInvoiceInfo().getInvoiceItems().size() == 0)
                || !pending && available;
    }

    public void setOperationStatus(final OperationStatus operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getSenderName() {
        return senderName;
    }

    public boolean isFragile() {
        return fragile;
    }

    public void setPaymentInfo(final CommonPaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getItemName() {
        return itemName;
    }

    /**
     * A null expired (the details carry none) counts as false, as isCompleted and isFavorite treat
     * null.
     */
    public boolean isExpired() {
        return Boolean.TRUE.equals(expired);
    }

    public void setNeedsAttention(final boolean needsAttention) {
        this.needsAttention = needsAttention;
    }

    public String getItemTitle() {
        // A group's complex code takes precedence over the single item name. The result is null
        // when both are absent.
        return itemGroupInfo != null ? itemGroupInfo.getComplexCode() : itemName;
    }

    public boolean hasOmsDeliveryIssue() {
        // isOmsPostmanDelivery guarantees currentPartnerDelivery is non-null before it is
        // dereferenced. The issue holds when the delivery is not canceled, or when it is canceled
        // but still has a tariff order with an id, or when it is confirmed.
        return isOmsPostmanDelivery() &&
                (currentPartnerDelivery.getDeliveryStatus() != CurrentPartnerDeliveryStatus.CANCELED
                        || currentPartnerDelivery.getTariffOrder() != null && currentPartnerDelivery.getTariffOrder().getId() != null
                        || currentPartnerDelivery.getConfirmed()
                );
    }

    public void setStale(final boolean stale) {
        this.stale = stale;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public boolean isArrivedOrCustoms() {
        // True when either the status or the status group names one of ARRIVED, ARRIVED_UKD or
        // CUSTOMS_OPERATOR_ARRIVED, ignoring case.
        return isArrived() || getStatusGroup().equalsIgnoreCase(StatusGroup.ARRIVED.name())
                || getStatusGroup().equalsIgnoreCase(StatusGroup.ARRIVED_UKD.name())
                || getStatusGroup().equalsIgnoreCase(StatusGroup.CUSTOMS_OPERATOR_ARRIVED.name());
    }

    public void setInsuredValue(Double insuredValue) {
        this.insuredValue = insuredValue;
    }

    public CurrentDelivery getCurrentDelivery() {
        return currentDelivery;
    }

    public boolean isActive() {
        return active;
    }

    public CurrentPartnerDelivery getCurrentPartnerDelivery() {
        return currentPartnerDelivery;
    }

    public boolean isFavorite() {
        // Reads the nullable favorite Boolean set by setFavorite, treating null as false. It does
        // not read the isFavorite field.
        return Boolean.TRUE.equals(favorite);
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }

    public CurrentPartnerDelivery getPreviousPartnerDelivery() {
        return previousPartnerDelivery;
    }

    public OmsShelfLifeExtendButtonStatus getShelfLifeExtendButtonStatus() {
        return shelfLifeExtendButtonStatus;
    }

    public DeliveryInfoViewModel getDeliveryInfo() {
        return deliveryInfo;
    }

    public boolean hasGroupFavorite() {
        // For a grouped item, the group's own flag decides, with null as false, and the item's
        // favorite is ignored. Without a group, it falls back to isFavorite.
        return itemGroupInfo != null
                ? Boolean.TRUE.equals(itemGroupInfo.getComplexShouldPickUpGroup())
                : isFavorite();
    }

    public String getAddress() {
        return address;
    }

    public boolean isCourierDelivery() {
        return currentDelivery != null
                && currentDelivery.getType() == DeliveryType.COURIER;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getEzpText() {
        return ezpText;
    }

    public boolean isEmsArrivedUkd() {
        // Needs both EMS booking info and an ARRIVED_UKD status group. resolveScreenType returns
        // OLD on it unless a created pickup or the multi-place check came first.
        return emsBookingInfo != null && getStatusGroup().equalsIgnoreCase(StatusGroup.ARRIVED_UKD.name());
    }

    @Override
    public int describeContents() {
        // Zero tells Android the Parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Delegates to the same helper that CREATOR uses, keeping the write order and the read
        // order in step.
        DetailedTrackedItemViewModelParcelablePlease.writeToParcel(this, dest, flags);
    }

    public ParcelDimensions getParcelDimensions() {
        return parcelDimensions;
    }

    public EmsBookingInfo getEmsBookingInfo() {
        return emsBookingInfo;
    }

    public boolean hasEmsPickup() {
        // Pickup info alone is not enough; the pickup must be reported as created.
        return emsPickupInfo != null && emsPickupInfo.isPickupCreated();
    }

    public EmsPickupInfo getEmsPickupInfo() {
        return emsPickupInfo;
    }

    /**
     * A null ezpStatusReady counts as false. resolveScreenType reaches this
     * only when every earlier condition in its chain is false.
     */
    public boolean isEzpStatusReady() {
        return Boolean.TRUE.equals(ezpStatusReady);
    }

    public String getBarcode() {
        return barcode;
    }

    public boolean getCanRate() {
        return canRate;
    }

    public CommonPaymentInfo getCommonPaymentInfo() {
        return commonPaymentInfo;
    }

    public BigDecimal getDeclaredValue() {
        return declaredValue;
    }

    public DeliveryInfoViewModel getDeliveryInfoViewModel() {
        return deliveryInfoViewModel;
    }

    public HistoryViewModels getHistoryViewModels() {
        return historyViewModels;
    }

    public int getIconResId() {
        return iconResId;
    }

    public boolean isDeliveryAvailable() {
        return isDeliveryAvailable;
    }

    public boolean isHidden() {
        return isHidden;
    }

    /**
     * Unlike isCompleted or isExpired, this returns the nullable Boolean as is, so callers must
     * handle null.
     */
    public Boolean isPaid() {
        return isPaid;
    }

    public boolean isPaymentRequired() {
        return isPaymentRequired;
    }

    public String getOmsOrderId() {
        return omsOrderId;
    }

    public String getPaymentText() {
        return paymentText;
    }

    public String getPostOfficeIndex() {
        return postOfficeIndex;
    }

    public String getRecipientIndex() {
        return recipientIndex;
    }

    public String getSenderAddress() {
        return senderAddress;
    }

    public String getSenderIndex() {
        return senderIndex;
    }

    public Double getWeight() {
        return weight;
    }

    // Flags the details screen reads; no mapper fills them yet, so they stay false.
    boolean hasTemporaryPayment;
    boolean hasTemporaryDeliveryChange;
    boolean hasTemporaryStorageChange;
    boolean hasTemporaryRedirect;
    boolean hasTemporaryReturn;
    boolean hasTemporaryBooking;
    boolean e22Enabled;
    boolean canCreateOrder;
    boolean hasOrder;

    public boolean getHasTemporaryPayment() {
        return hasTemporaryPayment;
    }

    public boolean getHasTemporaryDeliveryChange() {
        return hasTemporaryDeliveryChange;
    }

    public boolean getHasTemporaryStorageChange() {
        return hasTemporaryStorageChange;
    }

    public boolean getHasTemporaryRedirect() {
        return hasTemporaryRedirect;
    }

    public boolean getHasTemporaryReturn() {
        return hasTemporaryReturn;
    }

    public boolean getHasTemporaryBooking() {
        return hasTemporaryBooking;
    }

    public boolean isE22Enabled() {
        return e22Enabled;
    }

    public boolean getCanCreateOrder() {
        return canCreateOrder;
    }

    public boolean getHasOrder() {
        return hasOrder;
    }
}
