/*
 * Holds delivery data attached to a TrackedItem: zone and duration descriptions, a cost, a list of
 * DeliveryInfo entries, a contact phone number and a DeliveryType. It is a mutable bean filled
 * through setters. equals and hashCode cover all six fields, so when TrackedItem compares its
 * delivery lists, each element is compared by these values.
 */
package ru.welreza.android.domain.model.ti;

import java.math.BigDecimal;
import java.util.List;

public class TrackedItemDelivery {
    private String mZoneDescription;
    /**
     * BigDecimal.equals also compares scale, so a cost of 10.0 and one of 10.00 make two
     * deliveries unequal.
     */
    private BigDecimal mCost;
    private String mDurationDescription;
    /**
     * Held by reference, like the other fields; the list order matters for equality because
     * List.equals compares elements pairwise.
     */
    private List<DeliveryInfo> mSuccessfulDeliveries;
    private String mContactPhoneNumber;
    /**
     * Compared with ==, so two null types count as equal.
     */
    private DeliveryType mType;

    public TrackedItemDelivery() {
    }

    public String getZoneDescription() {
        return mZoneDescription;
    }

    public void setZoneDescription(String zoneDescription) {
        mZoneDescription = zoneDescription;
    }

    public BigDecimal getCost() {
        return mCost;
    }

    public void setCost(BigDecimal cost) {
        mCost = cost;
    }

    public String getDurationDescription() {
        return mDurationDescription;
    }

    public void setDurationDescription(String durationDescription) {
        mDurationDescription = durationDescription;
    }

    public List<DeliveryInfo> getSuccessfulDeliveries() {
        return mSuccessfulDeliveries;
    }

    public void setSuccessfulDeliveries(List<DeliveryInfo> successfulDeliveries) {
        mSuccessfulDeliveries = successfulDeliveries;
    }

    public String getContactPhoneNumber() {
        return mContactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        mContactPhoneNumber = contactPhoneNumber;
    }

    public DeliveryType getType() {
        return mType;
    }

    public void setType(DeliveryType type) {
        mType = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackedItemDelivery that = (TrackedItemDelivery) o;

        // Each reference field is compared null-safely: both null passes, exactly one null fails.
        if (mZoneDescription != null ? !mZoneDescription.equals(that.mZoneDescription) : that.mZoneDescription != null)
            return false;
        if (mCost != null ? !mCost.equals(that.mCost) : that.mCost != null) return false;
        if (mDurationDescription != null ? !mDurationDescription.equals(that.mDurationDescription) : that.mDurationDescription != null)
            return false;
        if (mSuccessfulDeliveries != null ? !mSuccessfulDeliveries.equals(that.mSuccessfulDeliveries) : that.mSuccessfulDeliveries != null)
            return false;
        if (mContactPhoneNumber != null ? !mContactPhoneNumber.equals(that.mContactPhoneNumber) : that.mContactPhoneNumber != null)
            return false;
        return mType == that.mType;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, in declaration order, with null counted as 0; a
        // delivery with every field null hashes to 0.
        int result = mZoneDescription != null ? mZoneDescription.hashCode() : 0;
        result = 31 * result + (mCost != null ? mCost.hashCode() : 0);
        result = 31 * result + (mDurationDescription != null ? mDurationDescription.hashCode() : 0);
        result = 31 * result + (mSuccessfulDeliveries != null ? mSuccessfulDeliveries.hashCode() : 0);
        result = 31 * result + (mContactPhoneNumber != null ? mContactPhoneNumber.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels for the zone and duration fields are mAvailableDeliveryZone and
        // mDeliveryTime, so log output shows those names rather than the field names.
        return "TrackedItemDelivery{" +
                "mAvailableDeliveryZone='" + mZoneDescription + '\'' +
                ", mCost=" + mCost +
                ", mDeliveryTime=" + mDurationDescription +
                ", mSuccessfulDeliveries=" + mSuccessfulDeliveries +
                ", mContactPhoneNumber='" + mContactPhoneNumber + '\'' +
                ", mType=" + mType +
                '}';
    }
}
