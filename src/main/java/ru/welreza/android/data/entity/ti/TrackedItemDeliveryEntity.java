/*
 * Holds one delivery offer as Gson reads it, including a nested list of address and phone pairs.
 * Equality runs over all six fields, so whole delivery lists compare by value, down to each nested
 * pair.
 */
package ru.welreza.android.data.entity.ti;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

/**
 * One delivery offer nested in a tracked item (Gson JSON, stored in the item's deliveries column).
 * The type is the name of a DeliveryType constant.
 */
public class TrackedItemDeliveryEntity {
    @SerializedName("zoneDescription")
    private String mZoneDescription;
    /**
     * BigDecimal.equals also compares scale, so a cost read as 150.0 and one read as 150.00 make
     * two otherwise identical deliveries unequal.
     */
    @SerializedName("cost")
    private BigDecimal mCost;
    @SerializedName("durationDescription")
    private String mDurationDescription;
    /**
     * Stays null when the JSON has no such key; equals and hashCode go through Objects, so a null
     * list is handled.
     */
    @SerializedName("successfulDeliveries")
    private List<AddressToPhoneEntryEntity> mSuccessfulDeliveries;
    @SerializedName("contactPhoneNumber")
    private String mContactPhoneNumber;
    @SerializedName("type")
    private String mType;

    public String getZoneDescription() {
        return mZoneDescription;
    }

    public BigDecimal getCost() {
        return mCost;
    }

    public String getDurationDescription() {
        return mDurationDescription;
    }

    public List<AddressToPhoneEntryEntity> getSuccessfulDeliveries() {
        return mSuccessfulDeliveries;
    }

    public String getContactPhoneNumber() {
        return mContactPhoneNumber;
    }

    public String getType() {
        return mType;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TrackedItemDeliveryEntity that = (TrackedItemDeliveryEntity) o;
        // The list comparison follows List.equals, which walks both lists in order using
        // AddressToPhoneEntryEntity.equals, so the same pairs in a different order give false.
        return Objects.equals(mZoneDescription, that.mZoneDescription) && Objects.equals(mCost, that.mCost)
                && Objects.equals(mDurationDescription, that.mDurationDescription)
                && Objects.equals(mSuccessfulDeliveries, that.mSuccessfulDeliveries)
                && Objects.equals(mContactPhoneNumber, that.mContactPhoneNumber)
                && Objects.equals(mType, that.mType);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals checks, so deliveries that compare equal also
        // hash equal.
        return Objects.hash(mZoneDescription, mCost, mDurationDescription, mSuccessfulDeliveries,
                mContactPhoneNumber, mType);
    }
}
