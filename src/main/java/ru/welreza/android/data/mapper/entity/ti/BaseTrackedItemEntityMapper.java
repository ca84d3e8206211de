/*
 * Copies the fields shared by preview and detail tracked-item entities onto a TrackedItem, so each
 * subclass's map() can fill a fresh target here and then add its own fields. copyCommonFields
 * writes into the object it is given and returns that same object, which lets a subclass pass in a
 * subtype and cast the result back. Which getter feeds which setter is fixed by the code below,
 * not by matching names. Nullable sources either keep the target's existing value or get an
 * explicit default.
 */
package ru.welreza.android.data.mapper.entity.ti;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import ru.welreza.android.domain.model.Mapper;
import ru.welreza.entities.ti.CommonPaymentInfo;
import ru.welreza.entities.ti.CustomsPaymentStatus;
import ru.welreza.entities.ti.StatusGroup;
import ru.welreza.entities.ti.TrackedItem;
import ru.welreza.entities.ti.TrackedItemBaseEntity;
import ru.welreza.entities.ti.TrackedItemCommonRate;
import ru.welreza.entities.ti.TrackedItemHistory;

/**
 * From is the entity type a subclass reads and To the model it builds; the shared copy step
 * accepts any TrackedItemBaseEntity and any TrackedItem.
 */
public abstract class BaseTrackedItemEntityMapper<From extends TrackedItemBaseEntity, To extends TrackedItem> extends Mapper<From, To> {

    /**
     * Expects non-null from and to. Each getter is read once and its value written to the target
     * in the order below, and the returned reference is the same to that came in.
     */
    protected final TrackedItem copyCommonFields(TrackedItemBaseEntity from, TrackedItem to) {
        to.setBarcode(from.getName());
        to.setItemName(from.getSenderName());
        to.setComplexCode(from.getDescription());
        to.setComplexType(from.getComplexType());
        to.setComplexShouldPickUpGroup(from.getNotificationFlag());
        to.setCurrentDelivery(from.getCurrentDelivery());
        to.setItemType(from.getItemType());
        to.setCanCancelDelivery(from.isTracked());
        LocalDateTime updatedAt = from.getUpdatedAt();

        // A missing update time becomes millisecond 0 in the default time zone, so the create date
        // is never null after this call.
        if (updatedAt != null) {
            to.setCreateDate(updatedAt);
        } else {
            to.setCreateDate(new LocalDateTime(0));
        }
        LocalDateTime createdAt = from.getCreatedAt();

        // With no created time, the end storage date keeps whatever the target already held.
        if (createdAt != null) {
            to.setEndStorageDate(new LocalDateTime(createdAt));
        }
        to.setStorageTime(from.getDaysInTransit());
        TrackedItemHistory lastHistory = from.getLastHistory();

        // From here on, null optional objects are skipped rather than written, leaving the
        // target's prior value; the same holds for the customs status, events, operations, payment
        // info, deadline, country name and both rates.
        if (lastHistory != null) to.setLastHistoryItem(lastHistory);
        TrackedItemHistory firstHistory = from.getFirstHistory();

        if (firstHistory != null) to.setFirstHistoryItem(firstHistory);
        to.setHasEuv(from.isFavorite());
        to.setRated(from.isCancelable());
        to.setRating(from.getRating());
        to.setForPayment(from.getCost());
        CustomsPaymentStatus customsPaymentStatus = from.getCustomsPaymentStatus();

        if (customsPaymentStatus != null) to.setCustomsPaymentStatus(customsPaymentStatus);
        List events = from.getEvents();
        if (events != null) to.setComplaints(events);
        List operations = from.getOperations();

        if (operations != null) to.setDeliveries(operations);
        List attachments = from.getAttachments();
        // Only attachments get an empty-list default, so invoices is never null after mapping,
        // while a null events or operations list is simply skipped.
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        to.setInvoices(attachments);

        to.setAutoAdded(from.isPaid());
        Boolean priorityFlag = from.getPriorityFlag();
        // A null priority flag counts as false, so the marker shows only for an explicit TRUE on
        // an item that is not delayed: TRUE with delayed false gives true; null, or delayed true,
        // gives false.
        to.setShowAutoAddMarker(
                bothTrue(priorityFlag != null && priorityFlag, !from.isDelayed())
        );
        to.setDeleted(from.isPaused());
        to.setShowDescriptionForEmptyHistory(from.isReturnable());

        to.setBlankF7(from.isExpress());
        to.setFormless(from.isInsured());
        to.setShowInstruction(from.isValid());

        CommonPaymentInfo paymentInfo = from.getPaymentInfo();
        if (paymentInfo != null) to.setPayOnlineInfo(paymentInfo);
        to.setFormlessInfo(from.getFormlessInfo());

        to.setReportable(from.isDeleted());
        to.setUntrackable(from.isReturned());
        to.setForcedArchived(from.isArchived());
        LocalDateTime deadline = from.getDeadline();

        if (deadline != null) to.setForcedArchivedDate(deadline);
        StatusGroup statusGroup = from.getStatusGroup();

        // A missing status group falls back to NO_INFORMATION instead of staying unset.
        if (statusGroup != null) to.setStatusGroup(statusGroup);
        else to.setStatusGroup(StatusGroup.NO_INFORMATION);
        String comment = from.getComment();
        // The comment text is parsed as a decimal integer for the sort weight, so "42" gives 42.
        // Non-numeric text makes BigInteger throw NumberFormatException and aborts the whole
        // mapping, while null gives TrackedItem.MINUS_ONE.
        if (comment != null) {
            to.setSortOrderWeight(new BigInteger(comment));
        } else {
            to.setSortOrderWeight(TrackedItem.MINUS_ONE);
        }

        to.setActualStatusGroup(from.getOwnerName());
        to.setEzpInfo(from.getEzpInfo());
        if (from.getCountryName() != null) {
            to.setE22State(from.getCountryName());
        }
        TrackedItemCommonRate rate = from.getRate();
        if (rate != null) to.setCommonRate(rate);
        TrackedItemCommonRate commonRatingLight = from.getCommonRate();
        if (commonRatingLight != null) to.setCommonRatingLight(commonRatingLight);
        to.setStorageStatus(from.getBarcode());
        to.setStorageTimeStatus(from.getAddressLine());
        to.setInterlinearStatus(from.getPostalCode());
        // canceled delivery
        to.setCanceledDelivery(from.getCanceledDelivery());
        to.setTitle(from.getTitle());
        to.setGroupInfo(from.getGroupInfo());
        to.setDeliveryProcessing(from.getHasAttachment());
        to.setOmsOrderId(from.getPhone());
        to.setDeclarationClarification(from.getRatedFlag());
        return to;
    }

    /**
     * Plain conjunction of the two flags, used only for the auto-add marker.
     */
    private boolean bothTrue(boolean v1, boolean v2) {
        return v1 && v2;
    }
}
