/*
 * Builds a DetailedTrackedItemViewModel from one TrackedItemDetail. Most fields are copied
 * directly; a few flags, texts and banners are derived from invoices, payment info, history and
 * ezp data. map2 is the entry point. It passes history, invoices, deliveries and the parcel-making
 * block to the injected sub-mappers and uses the private helpers for the delivery-payment and ezp
 * decisions. No state is kept between calls besides the injected collaborators, so each call fills
 * a fresh view model. Some later steps read values that earlier steps wrote into the result, so
 * the order of assignments in map2 matters.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel;

import android.content.res.Resources;

import com.norroria.welreza.client.android.R;
import com.norroria.welreza.client.android.di.scope.PerActivity;
import com.norroria.welreza.client.android.ui.delivery.viewmodel.DeliveryInfoViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.details.ezp_status.EzpStatusSectionPm;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.history.HistoryViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.invoice.InvoiceInfoViewModelMapper;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.BannerType;
import com.norroria.welreza.client.android.ui.tracking.viewmodel.makingparcel.MakingParcelViewModelMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.android.domain.picker.OmsPickerService;
import ru.welreza.android.utils.CollectionUtil;
import ru.welreza.android.utils.DateTimeUtils;
import ru.welreza.android.utils.LocaleUtils;
import ru.welreza.entities.ti.CommonPaymentInfo;
import ru.welreza.entities.ti.CommonPaymentStatus;
import ru.welreza.entities.ti.CustomsPaymentStatus;
import ru.welreza.entities.ti.GroupInfo;
import ru.welreza.entities.ti.InvoiceType;
import ru.welreza.entities.ti.OperationStatus;
import ru.welreza.entities.ti.StatusGroup;
import ru.welreza.entities.ti.StorageTimeStatus;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemEzpInfo;
import ru.welreza.entities.ti.TrackedItemHistory;
import ru.welreza.entities.ti.TrackedItemInvoice;

@PerActivity
@Deprecated
public final class DetailedTrackedItemViewModelMapper extends Mapper<TrackedItemDetail, DetailedTrackedItemViewModel> {

    private final HistoryViewModelMapper historyMapper;
    private final InvoiceInfoViewModelMapper invoiceInfoMapper;
    private final DeliveryInfoViewModelMapper deliveryInfoMapper;
    private final MakingParcelViewModelMapper makingParcelMapper;
    private final TrackedItemFormatter trackedItemFormatter;
    /**
     * Used only to build the labelled text for a source barcode.
     */
    private final Resources resources;
    /**
     * Supplies the pending and available flags from the item's deliveries and its canceled
     * delivery.
     */
    private final OmsPickerService omsPickerService;

    public DetailedTrackedItemViewModelMapper(
            final HistoryViewModelMapper historyViewModelMapper,
            final InvoiceInfoViewModelMapper invoiceInfoMapper,
            final DeliveryInfoViewModelMapper deliveryInfoMapper,
            final MakingParcelViewModelMapper makingParcelMapper,
            final TrackedItemFormatter trackedItemFormatter,
            final Resources resources,
            final OmsPickerService omsPickerService) {
        this.historyMapper = historyViewModelMapper;
        this.invoiceInfoMapper = invoiceInfoMapper;
        this.deliveryInfoMapper = deliveryInfoMapper;
        this.makingParcelMapper = makingParcelMapper;
        this.trackedItemFormatter = trackedItemFormatter;
        this.resources = resources;
        this.omsPickerService = omsPickerService;
    }

    /**
     * Returns true when any invoice has a delivery-related type, but a customs invoice anywhere in
     * the list forces false at once. For [DELIVERY_COURIER, CUSTOMS_DUTY], result becomes true on
     * the first element and the method then returns false on the second. The loop keeps scanning
     * after a match so that a later customs invoice can still cancel it. An empty list yields
     * false.
     */
    private boolean hasDeliveryPayment(final List<TrackedItemInvoice> invoiceList) {
        boolean result = false;
        for (final TrackedItemInvoice invoice : invoiceList) {
            if (invoice.getType() == InvoiceType.CASH_ON_DELIVERY ||
                    invoice.getType() == InvoiceType.DELIVERY_COURIER ||
                    invoice.getType() == InvoiceType.DELIVERY_POCHTOMAT ||
                    invoice.getType() == InvoiceType.DELIVERY_POSTMAN ||
                    invoice.getType() == InvoiceType.COMPULSORY_PAYMENT) {
                result = true;
            }
            if (invoice.getType() == InvoiceType.CUSTOMS_OPERATOR_DUTY || invoice.getType() == InvoiceType.CUSTOMS_DUTY) {
                return false;
            }
        }
        return result;
    }

    /**
     * The checks run in a fixed order: missing ezp info gives UNKNOWN, then the sent flag wins
     * over any read timestamp, then a positive read timestamp gives READ. Anything else is
     * RECEIVED, including a timestamp of 0.
     */
    private EzpStatusSectionPm.EzpState ezpState(TrackedItemEzpInfo ezpInfo) {
        if (!hasEzpInfo(ezpInfo)) {
            return EzpStatusSectionPm.EzpState.UNKNOWN;
        } else if (ezpInfo.getSent()) {
            return EzpStatusSectionPm.EzpState.SENT;
        } else if (ezpInfo.getReadTimestamp() != null && ezpInfo.getReadTimestamp() > 0) {
            return EzpStatusSectionPm.EzpState.READ;
        } else {
            return EzpStatusSectionPm.EzpState.RECEIVED;
        }
    }

    /**
     * Prefers the read timestamp, taken as epoch milliseconds, and falls back to the given event
     * time. Both are formatted as day, full month name and year in the app locale. Without a
     * letter id, or when neither date is usable, the text is empty rather than null.
     */
    private String formatEzpDate(TrackedItemEzpInfo ezpInfo, LocalDateTime eventTime) {
        if (ezpInfo == null || ezpInfo.getLetterId() == null || ezpInfo.getLetterId().isEmpty()) {
            return "";
        }
        if (ezpInfo.getReadTimestamp() != null && ezpInfo.getReadTimestamp() > 0) {
            final LocalDateTime date = new LocalDateTime(ezpInfo.getReadTimestamp());
            return DateTimeUtils.formatLocal(date, "d MMMM yyyy", LocaleUtils.getLocale());
        } else if (eventTime != null) {
            return DateTimeUtils.formatLocal(eventTime, "d MMMM yyyy", LocaleUtils.getLocale());
        } else {
            return "";
        }
    }

    /**
     * A non-empty letter id is the only marker that ezp info exists. ezpState and formatEzpDate
     * apply the same test, so all ezp flags agree on presence.
     */
    private boolean hasEzpInfo(TrackedItemEzpInfo ezpInfo) {
        return ezpInfo != null && ezpInfo.getLetterId() != null && !ezpInfo.getLetterId().isEmpty();
    }

    /**
     * Pickup availability requires both present ezp info and a non-null ezp time.
     */
    private boolean hasEzpTime(TrackedItemEzpInfo ezpInfo) {
        return hasEzpInfo(ezpInfo) && ezpInfo.getTime() != null;
    }

    /**
     * Fills the view model in one pass over input. history must be mapped before the
     * invoice-arrival check, because that check reads result.getHistory(). The description is
     * decided last, after the other fields have been assigned.
     */
    @Override
    public DetailedTrackedItemViewModel map2(final TrackedItemDetail input) {
        final DetailedTrackedItemViewModel result = new DetailedTrackedItemViewModel();
        result.trackedItemDetail = input;
        final GroupInfo groupInfo = input.getGroupInfo();
        // Without group info, itemGroupInfo keeps the view model's default.
        if (groupInfo != null) {
            result.itemGroupInfo = new ItemGroupInfoVm(groupInfo.getActiveCount(),
                    groupInfo.getComplexCode(), groupInfo.getComplexShouldPickUpGroup(), groupInfo.getComplexType(), groupInfo.getFullCount());
        }

        result.setFavorite(input.isFavorite());

        result.itemName = input.getItemName();
        result.title = input.getTitle();
        result.trackingCode = input.getBarcode();
        result.barcode = result.trackingCode; // the parcel and the E22 section read it as barcode
        result.version = input.getVersion();
        result.printed = input.isPrinted();
        result.deliveryReturned = input.isDeliveryReturned();
        // ratingType and fragile both depend only on whether a common rate exists: without a rate,
        // ratingType is null and fragile is false.
        result.ratingType = input.getCommonRate() != null ? input.getCommonRate().getRatingType() : null;
        result.fragile = input.getCommonRate() != null;
        result.limited = input.isLimited();
        result.active = input.isActive();
        result.hasLocker = input.getHasLocker();
        // The formatter turns a missing recipient into an empty name instead of null.
        result.recipientName = trackedItemFormatter.emptyIfNull(input.getRecipient());
        result.statusCode = input.getStatusCode();
        result.itemType = input.getItemType();
        // The history sub-mapper receives the whole detail, not just its history items.
        result.history = historyMapper.map2(input);
        // The details screen's sections read the same history as historyViewModels.
        result.historyViewModels = result.history;
        final List<Object> history = new ArrayList<>();
        if (input.getHistoryItems() != null) {
            history.addAll(input.getHistoryItems());
        }
        result.cancelable = input.getCanCancelDelivery();
        // hasPickup is set only when a pickup status exists. The match is case-insensitive, so
        // "ready" also counts. Otherwise the default is kept.
        if (input.getPickupStatus() != null) {
            result.hasPickup = input.getPickupStatus().equalsIgnoreCase("READY");
        }

        // The invoice type shown is that of the last invoice in the list.
        if (input.getInvoices().size() > 0) {
            // Type and Invoice Info
            result.invoiceType = ((TrackedItemInvoice) input.getInvoices().get(input.getInvoices().size()-1)).getType();
        }

        // The alien customer name falls back to the customer name. subtitle always receives it,
        // but alienCustName is set only for non-EMS items.
        final String alienCustName = input.getAlienCustomerName() == null ? input.getCustomerName() : input.getAlienCustomerName();
        if (input.isNonEms()) {
            result.alienCustName = alienCustName;
        }

        result.subtitle = alienCustName;

        final boolean hasHistory = !CollectionUtil.isEmpty(result.history);
        final boolean hasDelivery = input.getDelivery() != null;
        final List<TrackedItemInvoice> invoiceList = (List<TrackedItemInvoice>) input.getInvoices();
        final List payedInvoiceList = input.getPayedInvoices();

        final CustomsPaymentStatus czPaymentStatus = input.getCustomsPaymentStatus();
        // orderNumber carries the customs payment status name, and "NONE" when the status is null.
        result.orderNumber = czPaymentStatus != null ? czPaymentStatus.name() : CustomsPaymentStatus.NONE.name();

        // Invoice info is mapped when there is history together with any invoice, any paid invoice
        // or a customs status other than NONE. It is also mapped whenever a delivery exists, even
        // without history.
        if ((hasHistory && (!invoiceList.isEmpty() || !payedInvoiceList.isEmpty()
                || (czPaymentStatus != null && czPaymentStatus != CustomsPaymentStatus.NONE))) || hasDelivery) {

            // Счёт считается пришедшим по событию в истории, по статусу прибытия или по наличию счетов за доставку,
            // но только если нет таможенного платежа
            boolean isNewInvoiceArrivedForInternetPurchases = result.getHistory().size() > 0 && result.getHistory().get(0).isInvoiceArrived()
                    || input.getStatusGroup().equals(StatusGroup.ARRIVED)
                    || input.getStatusGroup().equals(StatusGroup.ARRIVED_UKD)
                    || hasDeliveryPayment(invoiceList);

            // Only an explicit NONE customs status keeps the flag: a null status also clears it,
            // because null is not equal to NONE. For example, an ARRIVED item with a null status
            // passes false to the invoice mapper.
            isNewInvoiceArrivedForInternetPurchases = isNewInvoiceArrivedForInternetPurchases && czPaymentStatus == CustomsPaymentStatus.NONE;
            result.invoiceInfo = invoiceInfoMapper.mapInvoices(invoiceList, payedInvoiceList, czPaymentStatus, isNewInvoiceArrivedForInternetPurchases, input.getDeliveryProcessing());
        }

        // totalPrice comes from the first cash-on-delivery invoice and paidAmount from the first
        // compulsory-payment invoice. Each stays unassigned when no such invoice exists.
        invoiceList.stream()
                .filter(it -> it.getType() == InvoiceType.CASH_ON_DELIVERY)
                .findFirst()
                .ifPresent(it -> result.totalPrice = it.getCost());

        invoiceList.stream()
                .filter(it -> it.getType() == InvoiceType.COMPULSORY_PAYMENT)
                .findFirst()
                .ifPresent(it -> result.paidAmount = it.getCost());

        // Making Parcel
        boolean hasAttachedParcels = input.getFormlessInfo() != null
                && (input.getFormlessInfo().getPromisedCost() != null)
                && (input.getFormlessInfo().getPromisedCost().compareTo(BigDecimal.ZERO) == 1)
                && (input.getFormless() || hasDelivery);

        // Online payment info takes priority, and payment details are used only when it is absent.
        // The flags below all read this merged value.
        CommonPaymentInfo paymentInfo = input.getPayOnlineInfo() != null
                ? input.getPayOnlineInfo()
                : input.getPayOnlineDetails();
        // Online payment counts as needed for any known status except REFUNDED.
        boolean isOnlinePaymentNeeded = paymentInfo != null
                && paymentInfo.getStatus() != null
                && paymentInfo.getStatus() != CommonPaymentStatus.UNKNOWN
                && paymentInfo.getStatus() != CommonPaymentStatus.REFUNDED;
        boolean isAnotherSource = paymentInfo != null && paymentInfo.getAlienPay();
        boolean isSbp = paymentInfo != null
                && paymentInfo.getPaySystem() != null
                && paymentInfo.getPaySystem() == CommonPaymentInfo.PaymentSystem.SBP_SUBSCRIPTION;

        // ID_ASSIGNED is read from the last history item's operation status; it is false when
        // there is no history item.
        boolean isIdAssignedStatus = input.getLastHistoryItem() != null
                && input.getLastHistoryItem().getOperationStatus() == OperationStatus.ID_ASSIGNED;

        // The refund is read from payment details specifically, not from the merged paymentInfo.
        // So when both sources exist, the banner decision mixes the two.
        boolean isRefunded = input.getPayOnlineDetails() != null
                && input.getPayOnlineDetails().getStatus() == CommonPaymentStatus.REFUNDED;

        final BannerType bannerType;
        // A cancellation banner appears only for a refund after ID assignment. Alien payment is
        // checked first, and Boolean.TRUE.equals makes a null creator flag count as another user.
        // SBP subscription comes next, and anything else gets the generic canceled banner.
        if (paymentInfo != null && isIdAssignedStatus && isRefunded) {
            if (isAnotherSource) {
                bannerType = Boolean.TRUE.equals(paymentInfo.getCurrentUserCreator())
                        ? BannerType.ALIEN_PAY_CANCELED_FOR_CREATOR
                        : BannerType.ALIEN_PAY_CANCELED_FOR_ANOTHER_USER;
            } else if (isSbp) {
                bannerType = BannerType.SBP_SUBSCRIPTION_PAY_CANCELLED;
            } else {
                bannerType = BannerType.CANCELED_ONLINE_PAY;
            }
        } else {
            bannerType = null;
        }

        // The parcel-making block is skipped unless the item is prepaid or has attached parcels.
        // Attached parcels means a promised cost strictly above zero, since compareTo returns 1
        // only when greater, plus formless or a delivery. Even then, the block is mapped only for
        // one of the listed payment or delivery conditions.
        if (!hasAttachedParcels && !input.isPrepaid()) {
            // Ничего не используем, этот блок не нужен
        } else if ((isIdAssignedStatus && isRefunded) || input.isPaymentRequired()
                || isOnlinePaymentNeeded || isAnotherSource || hasDelivery) {
            // Поля для течения "Создание отправления"
            result.makingParcel = makingParcelMapper.mapToViewModel(
                    input.getFormless(),
                    input.getFormlessInfo(),
                    paymentInfo,
                    input.getDeliveryStatus(),
                    input.isPayOnlineAvailable(),
                    input.getHasLocker(),//hasLocker
                    input.getCurrentDelivery() != null
                            ? input.getCurrentDelivery().getType()
                            : null,
                    input.getCurrentPartnerDeliveryDetail() != null
                            ? input.getCurrentPartnerDeliveryDetail().getExecutorPhone()
                            : null,
                    input.getLastHistoryItem() != null && input.getLastHistoryItem().getOperationDescription(null) != null
                            ? input.getLastHistoryItem().getOperationDescription(null)
                            : null,
                    bannerType,
                    hasDelivery
            );
            // ezpSupported is assigned only in this branch. It is false for prepaid items and when
            // payment info is missing.
            result.ezpSupported = (paymentInfo != null ? paymentInfo.isEzpSupported() : false) && !input.isPrepaid();

        }

        // Delivery info is mapped only when the deliveries list is non-empty, so a null or empty
        // list leaves it unset.
        if (!CollectionUtil.isEmpty(input.getDeliveries())) {
            result.deliveryInfo = deliveryInfoMapper.map2(input);
        }

        result.archived = input.isArchived();

        result.statusGroup = input.getStatusGroup().name();

        result.nonEms = input.isNonEms();

        result.setNeedsAttention(input.isNeedsAttention());

        result.setExpanded(input.isExpanded());

        result.status = input.getStatus();

        // postalMark holds the date part and courierName the time part of the last operation date.
        // Both are empty strings when that date is missing.
        result.postalMark = input.getLastOperationDate() != null ? DateTimeUtils.formatLocal(input.getLastOperationDate(), "dd.MM.YYYY", LocaleUtils.getLocale()) : "";

        result.courierName = input.getLastOperationDate() != null ? DateTimeUtils.formatLocal(input.getLastOperationDate(), "HH:mm", LocaleUtils.getLocale()) : "";

        result.deliveredTimeInfo = input.getDeliveredTimeInfo();

        result.currentDelivery = input.getCurrentDelivery();

        // The partner delivery detail is preferred over its preview, and the previous partner
        // delivery over the plain previous delivery.
        result.currentPartnerDelivery = input.getCurrentPartnerDeliveryDetail() != null ? input.getCurrentPartnerDeliveryDetail() : input.getCurrentPartnerDeliveryPreview();

        result.previousPartnerDelivery = input.getPreviousPartnerDelivery() != null ? input.getPreviousPartnerDelivery() : input.getPreviousDelivery();

        result.pending = omsPickerService.hasOmsPickerDelivery(input.getDeliveries());

        result.available = omsPickerService.isOmsPickerInvoice(input.getCanceledDelivery());

        // The source barcode gets a formatted label from resources.
        if (input.getSourceBarcode() != null) {
            result.rpoDetails = new ItemRPODetails(resources.getString(R.string.tracking_source_rpo,
                    input.getSourceBarcode()),
                    ItemRPODetails.ItemPRODetailsType.SOURCE, input.getSourceBarcode());
        }

        // Assigned after the source branch, so when both barcodes exist the notification details
        // overwrite the source ones. The notification details have an empty label.
        if (input.getNotificationBarcode() != null) {
            result.rpoDetails = new ItemRPODetails("",
                    ItemRPODetails.ItemPRODetailsType.NOTIFICATION, input.getNotificationBarcode());
        }

        // All three ezp fields come from the same helpers, so they stay consistent on whether a
        // letter id is present.
        result.ezpStatusReady = hasEzpInfo(input.getEzpInfo());

        result.pickupAvailable = hasEzpTime(input.getEzpInfo());

        result.ezpState = ezpState(input.getEzpInfo());

        result.ezpPenaltyInfo = input.getEzpPenaltyPaymentInfo();

        // ezpStatusText is set only when a last history item exists, whose operation date serves
        // as the fallback date. Otherwise it keeps its default.
        if (input.getLastHistoryItem() != null) {
            result.ezpStatusText = formatEzpDate(input.getEzpInfo(), input.getLastHistoryItem().getOperationDate());
        }

        result.penaltyText = input.getPickupStatus();

        result.setEmsBookingInfo(input.getEmsBookingInfo());

        result.setEmsPickupInfo(input.getPickupInfo());

        result.setCanceledDelivery(input.getCanceledDelivery());

        result.setStale(input.isStale());

        result.setInsuredValue(input.getInsuranceValue());

        // The storage time status is resolved from its name string.
        result.storageTimeStatus = StorageTimeStatus.Companion.fromName(input.getStorageTimeStatus());

        // Вторичная отметка
        result.setSecondaryLabel(input.getSecondaryLabel());
        // The operation status is copied only when both the last history item and its status are
        // present, so a null never replaces the default.
        if (input.getLastHistoryItem() != null && input.getLastHistoryItem().getOperationStatus() != null) {
            result.setOperationStatus(input.getLastHistoryItem().getOperationStatus());
        }

        // Unlike paymentInfo above, this uses online payment info only, with no fallback to
        // payment details.
        result.setPaymentInfo(input.getPayOnlineInfo());

        result.wasDelivered = input.getWasDelivered();

        result.pricePending = input.getPricePending();

        result.deliveryDateText = input.getDeliveryDateText();

        result.completed = input.isCompleted();

        result.shelfLifeExtendButtonStatus = input.getShelfLifeExtendButtonStatus();

        result.expired = input.isExpired();

        result.senderName = input.getSender();

        result.nextStatus = input.getNextStatus();

        result.omsOrders = input.getEmsCourierOmsOrders();

        result.address = input.getAddress();

        result.destinationAddress = input.getDestinationAddress();

        result.declaredWeight = input.getDeclaredWeight();

        result.amount = input.getAmount();

        result.countOfPlaces = input.getCountOfPlaces();

        result.parcelDimensions = input.getDimensions();

        result.deliveryStatusText = input.getDetailDeliveryStatus();

        result.recipientAddress = input.getRecipientAddress();

        result.ezpText = input.getEzpText();

        result.phoneNumber = input.getPhoneNumber();

        if (input.getEndStorageDate() != null) {
            // Only the date part is kept, moved one day ahead: an end time at any hour of a day
            // yields the following day.
            result.storageEndDate = input.getEndStorageDate().toLocalDate().plusDays(1);
        }

        result.trackingDescription = input.getDescription();

        // The description becomes the tracking code after a rejected acceptance. It also does when
        // the item is not delivered to the post office and the view model reports it ready for
        // pickup. In every other case it stays unset.
        TrackedItemHistory lastHistoryRecord = input.getLastHistoryItem();
        if (lastHistoryRecord != null && OperationStatus.ACCEPTANCE_IS_REJECTED.equals(lastHistoryRecord.getOperationStatus())) {
            result.description = result.getTrackingCode();
        } else if (lastHistoryRecord != null) {
            if (!OperationStatus.DELIVERED_TO_PO.equals(lastHistoryRecord.getOperationStatus())) {
                if (result.isReadyForPickup()) {
                    result.description = result.getTrackingCode();
                }
            }

        }

        return result;
    }
}
