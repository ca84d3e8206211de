/*
 * Records one operation in a tracked item's history: its status and type, when and where it
 * happened (address, post office, country code), the item mass, an image name, and two text
 * fields. TrackedItem keeps the first and latest of these, and TrackedItemDetail keeps the whole
 * list. The item's status checks are answered here: isArrived delegates to OperationStatus and
 * isGiven tests the operation type. Equality and hashing cover all ten fields, so two entries that
 * differ only in text are unequal.
 */
package ru.welreza.android.domain.model.ti;

import org.joda.time.LocalDateTime;

import ru.welreza.android.domain.model.po.PostOfficeShort;

public class TrackedItemHistory {
    /**
     * Passed unchanged, even when null, to OperationStatus.isArrived by isArrived.
     */
    private OperationStatus mOperationStatus;

    /**
     * isGiven is true only when this is GIVING.
     */
    private OperationType mOperationType;

    private LocalDateTime mOperationDate;

    private String mOperationAddress;

    /**
     * Compared in equals through PostOfficeShort.equals, so office equality is whatever that type
     * defines.
     */
    private PostOfficeShort mOperationOffice;

    private String mCountryCode;

    /**
     * A primitive, so an entry whose mass was never set reads as 0 and compares equal to one
     * explicitly set to 0.
     */
    private int mItemMass;

    private String mImageName;

    private String mOperationText;

    private String mOperationDescription;

    public TrackedItemHistory() {
    }

    public OperationStatus getOperationStatus() {
        return mOperationStatus;
    }

    public void setOperationStatus(OperationStatus operationStatus) {
        mOperationStatus = operationStatus;
    }

    public OperationType getOperationType() {
        return mOperationType;
    }

    public void setOperationType(OperationType operationType) {
        mOperationType = operationType;
    }

    public LocalDateTime getOperationDate() {
        return mOperationDate;
    }

    public void setOperationDate(LocalDateTime operationDate) {
        mOperationDate = operationDate;
    }

    public String getOperationAddress() {
        return mOperationAddress;
    }

    public void setOperationAddress(String operationAddress) {
        mOperationAddress = operationAddress;
    }

    public PostOfficeShort getOperationOffice() {
        return mOperationOffice;
    }

    public void setOperationOffice(PostOfficeShort operationOffice) {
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

    public String getOperationText() {
        return mOperationText;
    }

    public void setOperationText(String operationText) {
        mOperationText = operationText;
    }

    public String getOperationDescription() {
        return mOperationDescription;
    }

    public void setOperationDescription(String operationDescription) {
        mOperationDescription = operationDescription;
    }

    /**
     * Delegates to the static OperationStatus.isArrived with the current status; how a null status
     * is treated is decided there.
     */
    public boolean isArrived() {
        return OperationStatus.isArrived(mOperationStatus);
    }

    /**
     * The constant is compared by identity, so a null operation type yields false.
     */
    public boolean isGiven() {
        return OperationType.GIVING == mOperationType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TrackedItemHistory that = (TrackedItemHistory) o;
        // The int mass and the two enums are compared with == first, then each nullable reference
        // null-safely; two nulls count as equal. The && chain stops at the first mismatch.
        return mItemMass == that.mItemMass &&
                mOperationStatus == that.mOperationStatus &&
                mOperationType == that.mOperationType &&
                (mOperationDate != null ? mOperationDate.equals(that.mOperationDate) : that.mOperationDate == null) &&
                (mOperationAddress != null ? mOperationAddress.equals(that.mOperationAddress) : that.mOperationAddress == null) &&
                (mOperationOffice != null ? mOperationOffice.equals(that.mOperationOffice) : that.mOperationOffice == null) &&
                (mCountryCode != null ? mCountryCode.equals(that.mCountryCode) : that.mCountryCode == null) &&
                (mImageName != null ? mImageName.equals(that.mImageName) : that.mImageName == null) &&
                (mOperationText != null ? mOperationText.equals(that.mOperationText) : that.mOperationText == null) &&
                (mOperationDescription != null ? mOperationDescription.equals(that.mOperationDescription) : that.mOperationDescription == null);
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields as equals, though in declaration order, so equal entries
        // still hash equally; an entry with every reference null and mass 0 hashes to 0.
        int result = mOperationStatus != null ? mOperationStatus.hashCode() : 0;
        result = 31 * result + (mOperationType != null ? mOperationType.hashCode() : 0);
        result = 31 * result + (mOperationDate != null ? mOperationDate.hashCode() : 0);
        result = 31 * result + (mOperationAddress != null ? mOperationAddress.hashCode() : 0);
        result = 31 * result + (mOperationOffice != null ? mOperationOffice.hashCode() : 0);
        result = 31 * result + (mCountryCode != null ? mCountryCode.hashCode() : 0);
        result = 31 * result + mItemMass;
        result = 31 * result + (mImageName != null ? mImageName.hashCode() : 0);
        result = 31 * result + (mOperationText != null ? mOperationText.hashCode() : 0);
        result = 31 * result + (mOperationDescription != null ? mOperationDescription.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field; the office appears through PostOfficeShort's toString.
        return "TrackedItemHistory{" +
                "mOperationStatus=" + mOperationStatus +
                ", mOperationType=" + mOperationType +
                ", mOperationDate=" + mOperationDate +
                ", mOperationAddress='" + mOperationAddress + '\'' +
                ", mOperationOffice=" + mOperationOffice +
                ", mCountryCode='" + mCountryCode + '\'' +
                ", mItemMass=" + mItemMass +
                ", mImageName='" + mImageName + '\'' +
                ", mOperationText='" + mOperationText + '\'' +
                ", mOperationDescription='" + mOperationDescription + '\'' +
                '}';
    }
}
