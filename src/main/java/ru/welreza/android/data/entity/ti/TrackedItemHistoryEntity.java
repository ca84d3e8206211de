/*
 * Holds one history record of an item: operation status, type, date, address and office, plus
 * country code, mass, image name and two string-to-string text maps. It is a plain value object;
 * Gson reads and writes it only through the adapter named on the class. equals and hashCode cover
 * all ten fields, so two records with the same content match.
 */
package ru.welreza.android.data.entity.ti;

import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

import ru.welreza.android.data.entity.po.PostOfficeListItemEntity;
import ru.welreza.android.data.mapper.json.ti.TrackedItemHistoryJsonAdapter;

/**
 * JsonAdapter makes Gson use this adapter for every conversion of the type, including the JSON
 * columns written by TrackedItemEntity. Field names here therefore set no JSON keys, and a new
 * field is persisted only if the adapter handles it.
 */
@JsonAdapter(TrackedItemHistoryJsonAdapter.class)
public class TrackedItemHistoryEntity {
    private String mOperationStatus;
    private String mOperationType;
    private String mOperationDate;
    private String mOperationAddress;
    /**
     * equals below delegates to this type's own equals, so that class decides whether two records'
     * offices match.
     */
    private PostOfficeListItemEntity mOperationOffice;
    private String mCountryCode;
    /**
     * A primitive int, so an unset mass is 0 rather than null and is compared with ==.
     */
    private int mItemMass;
    private String mImageName;
    /**
     * Both maps are stored by reference: setters keep the caller's map and getters return it, so
     * edits made elsewhere change this record.
     */
    private Map<String, String> mOperationTexts;
    private Map<String, String> mOperationDescriptions;

    public String getOperationStatus() {
        return mOperationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        mOperationStatus = operationStatus;
    }

    public String getOperationType() {
        return mOperationType;
    }

    public void setOperationType(String operationType) {
        mOperationType = operationType;
    }

    public String getOperationDate() {
        return mOperationDate;
    }

    public void setOperationDate(String operationDate) {
        mOperationDate = operationDate;
    }

    public String getOperationAddress() {
        return mOperationAddress;
    }

    public void setOperationAddress(String operationAddress) {
        mOperationAddress = operationAddress;
    }

    public PostOfficeListItemEntity getOperationOffice() {
        return mOperationOffice;
    }

    public void setOperationOffice(PostOfficeListItemEntity operationOffice) {
        mOperationOffice = operationOffice;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public int getItemMass() {
        return mItemMass;
    }

    public void setItemMass(int itemMass) {
        mItemMass = itemMass;
    }

    public String getImageName() {
        return mImageName;
    }

    public void setImageName(String imageName) {
        mImageName = imageName;
    }

    public Map<String, String> getOperationTexts() {
        return mOperationTexts;
    }

    public void setOperationTexts(Map<String, String> operationTexts) {
        mOperationTexts = operationTexts;
    }

    public Map<String, String> getOperationDescriptions() {
        return mOperationDescriptions;
    }

    public void setOperationDescriptions(Map<String, String> operationDescriptions) {
        mOperationDescriptions = operationDescriptions;
    }

    /**
     * Null equals only null; using getClass means a subclass instance never equals this class.
     * Maps compare entry by entry, ignoring order.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TrackedItemHistoryEntity that = (TrackedItemHistoryEntity) o;

        return mItemMass == that.mItemMass &&
                (mOperationStatus != null ? mOperationStatus.equals(that.mOperationStatus) : that.mOperationStatus == null) &&
                (mOperationType != null ? mOperationType.equals(that.mOperationType) : that.mOperationType == null) &&
                (mOperationDate != null ? mOperationDate.equals(that.mOperationDate) : that.mOperationDate == null) &&
                (mOperationAddress != null ? mOperationAddress.equals(that.mOperationAddress) : that.mOperationAddress == null) &&
                (mOperationOffice != null ? mOperationOffice.equals(that.mOperationOffice) : that.mOperationOffice == null) &&
                (mCountryCode != null ? mCountryCode.equals(that.mCountryCode) : that.mCountryCode == null) &&
                (mImageName != null ? mImageName.equals(that.mImageName) : that.mImageName == null) &&
                (mOperationTexts != null ? mOperationTexts.equals(that.mOperationTexts) : that.mOperationTexts == null) &&
                (mOperationDescriptions != null ? mOperationDescriptions.equals(that.mOperationDescriptions) : that.mOperationDescriptions == null);

    }

    /**
     * Uses the same ten fields as equals, with nulls as 0, so equal records hash equally. A map's
     * hash is the sum of its entry hashes, which does not depend on order.
     */
    @Override
    public int hashCode() {
        int result = mOperationStatus != null ? mOperationStatus.hashCode() : 0;
        result = 31 * result + (mOperationType != null ? mOperationType.hashCode() : 0);
        result = 31 * result + (mOperationDate != null ? mOperationDate.hashCode() : 0);
        result = 31 * result + (mOperationAddress != null ? mOperationAddress.hashCode() : 0);
        result = 31 * result + (mOperationOffice != null ? mOperationOffice.hashCode() : 0);
        result = 31 * result + (mCountryCode != null ? mCountryCode.hashCode() : 0);
        result = 31 * result + mItemMass;
        result = 31 * result + (mImageName != null ? mImageName.hashCode() : 0);
        result = 31 * result + (mOperationTexts != null ? mOperationTexts.hashCode() : 0);
        result = 31 * result + (mOperationDescriptions != null ? mOperationDescriptions.hashCode() : 0);
        return result;
    }

    /**
     * Prints all ten fields, with the office and both maps printed through their own toString.
     */
    @Override
    public String toString() {
        return "TrackedItemHistoryEntity{" +
                "mOperationStatus='" + mOperationStatus + '\'' +
                ", mOperationType='" + mOperationType + '\'' +
                ", mOperationDate='" + mOperationDate + '\'' +
                ", mOperationAddress='" + mOperationAddress + '\'' +
                ", mOperationOffice=" + mOperationOffice +
                ", mCountryCode='" + mCountryCode + '\'' +
                ", mItemMass=" + mItemMass +
                ", mImageName='" + mImageName + '\'' +
                ", mOperationTexts=" + mOperationTexts +
                ", mOperationDescriptions=" + mOperationDescriptions +
                '}';
    }
}
