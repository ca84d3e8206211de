/*
 * Turns a full tracked-item entity into a TrackedItemDetail. The shared fields are copied first
 * through the base class, then the detail-only fields are set on the same object. Most values pass
 * straight through, with defaults only for the paid-invoice list and the EPOA flag.
 */
package ru.welreza.android.data.mapper.entity.ti;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import ru.welreza.entities.ti.GroupStatusKt;
import ru.welreza.entities.ti.TrackedItemDetail;
import ru.welreza.entities.ti.TrackedItemEntity;

@Singleton
public class TrackedItemDetailEntityMapper extends BaseTrackedItemEntityMapper<TrackedItemEntity, TrackedItemDetail> {

    @Override
    public TrackedItemDetail map(TrackedItemEntity from) {
        // The cast holds because copyCommonFields returns the very TrackedItemDetail passed in;
        // passing any other instance would break it.
        TrackedItemDetail result = (TrackedItemDetail) copyCommonFields(from, new TrackedItemDetail());
        result.setHistoryItems(from.getHistoryItems());
        // The group history list is stored here as additional items and read again below to derive
        // the group status.
        result.setAdditionalItems(from.getGroupHistory());
        List payedInvoices = from.getPayedInvoices();
        // A null list becomes an empty one, so payedInvoices is never null on the result.
        if (payedInvoices == null) {
            payedInvoices = new ArrayList<>();
        }
        result.setPayedInvoices(payedInvoices);
        result.setDescription(from.getCommonParcelDescription());
        result.setPayOnlineDetails(from.getPayOnlineDetails());

        result.setAdditionalAmount(from.getPaymentUponReceiptCost());
        result.setBlankF22(from.isBlankF22());

        result.setPromoAvailable(from.isPromoAvailable());
        result.setDeliveryEmsCourierAvailable(from.isDeliveryEmsCourier());
        result.setShowOfficeBookingButton(from.isShowOfficeBookingButton());
        Boolean epoaAvailable = from.getEpoaAvailable();

        // A null EPOA flag maps to false, so the detail always carries a definite boolean.
        if (epoaAvailable != null) {
            result.setEpoaAvailable(epoaAvailable);
        } else {
            result.setEpoaAvailable(false);
        }

        result.setOrderDeepLink(from.getOrderDeepLink());
        result.setCanShelfLifeBeExtended(from.isCanShelfLifeBeExtended());
        result.setShelfLifeExtendButtonStatus(from.getOmsShelfLifeExtendButtonStatus());
        result.setCompleteness(from.isCompleteness());
        result.setCompletenessShortMsg(from.getCompletenessShortMsg());
        result.setCompletenessLongMsg(from.getCompletenessLongMsg());
        result.setEmsCourierOmsOrders(from.getEmsCourierOmsOrders());
        result.setDetailDeliveryStatus(from.getDeliveryStatus());
        result.setMailTypeName(from.getMailTypeName());
        result.setInsuranceValue(from.getInsuranceValue());
        result.setWeight(from.getWeight());
        result.setDimensions(from.getDimensions());
        result.setSender(from.getSender());
        result.setRecipient(from.getRecipient());
        result.setDestinationAddress(from.getDestinationAddress());
        result.setAutoAddInfo(from.getAutoAddInfo());
        result.setDeadlineDelivery(from.getDeadlineDelivery());
        result.setWithDiscount(from.isWithDiscount());
        result.setTypeOfDelivery(from.getTypeOfDelivery());

        // One partner-delivery value feeds both the preview and the detail property, so the two
        // always start out equal.
        result.setCurrentPartnerDeliveryPreview(from.getCurrentPartnerDelivery());
        result.setCurrentPartnerDeliveryDetail(from.getCurrentPartnerDelivery());

        // Likewise, one partner-pickup value fills both the alternative-delivery and the
        // pickup-detail property.
        result.setPartnerDeliveryAlt(from.getCurrentPartnerPickup());
        result.setCurrentPartnerPickupDetail(from.getCurrentPartnerPickup());

        result.setDeliveredTimeInfo(from.getDeliveredTimeInfo());
        result.setEzpPenaltyPaymentInfo(from.getEzpPaymentInfo());
        result.setNotificationBarcode(from.getNotificationBarcode());
        result.setSourceBarcode(from.getSourceBarcode());
        result.setEmsBookingInfo(from.getEmsBooking());
        result.setPickupInfo(from.getEmsPickup());
        result.setStorageStatusEx(from.getStorageStatusEx());
        result.setPromoValue(from.getPromoValue());
        result.setShelfLifeOrderStatus(from.getShelfLifeOrderStatus());
        // The group status is computed by GroupStatusKt.findLastNonFutureStatus from the same
        // group history stored above, not read from a separate entity field.
        result.setGroupStatus(GroupStatusKt.findLastNonFutureStatus(from.getGroupHistory()));
        result.setShowWeightInfo(from.isShowWeightInfo());
        result.setHasUzeuv(from.getHasUzeuv());
        return result;
    }
}
