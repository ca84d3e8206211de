/*
 * Holds the summary of one tracked postal item as a mutable bean, filled through the no-argument
 * constructor and the setters. It keeps identifiers, type, creation time, the first and latest
 * history entries, a rating, an amount for payment, and lists of complaints, deliveries and
 * invoices. The checks isEMS, isArrived and isGiven are derived from stored fields. isArrived and
 * isGiven read only the latest history entry, so callers must set it before trusting them. equals,
 * hashCode and toString cover every field, and TrackedItemDetail extends this class with the full
 * history list.
 */
package ru.welreza.android.domain.model.ti;

import java.math.BigDecimal;
import java.util.List;

import org.joda.time.LocalDateTime;

public class TrackedItem {
    private String mBarcode;
    private String mItemName;
    private TrackedItemType mItemType;
    private LocalDateTime mCreateDate;
    /**
     * Latest history entry, the only input to isArrived and isGiven; while it is null both return
     * false.
     */
    private TrackedItemHistory mLastHistoryItem;
    /**
     * Earliest history entry; in this class it is only stored, compared, hashed and printed, never
     * used by a status check.
     */
    private TrackedItemHistory mFirstHistoryItem;
    private boolean mRated;
    /**
     * Set independently of mRated; nothing here ties the two together, so a nonzero rating can sit
     * beside mRated false.
     */
    private int mRating;
    /**
     * Compared with BigDecimal.equals, which also compares scale, so amounts of 100.0 and 100.00
     * make two otherwise identical items unequal.
     */
    private BigDecimal mForPayment;
    /**
     * The three lists are held by reference: the setters store the list passed in and the getters
     * hand back that same list, so outside changes alter this item and its hashCode.
     */
    private List<TrackedItemComplaint> mComplaints;
    private List<TrackedItemDelivery> mDeliveries;
    private List<TrackedItemInvoice> mInvoices;
    private boolean mLetter;
    private boolean mAutoAdded;

    public TrackedItem() {
    }

    public String getBarcode() {
        return mBarcode;
    }

    public void setBarcode(String barcode) {
        mBarcode = barcode;
    }

    public String getItemName() {
        return mItemName;
    }

    public void setItemName(String itemName) {
        mItemName = itemName;
    }

    public TrackedItemType getItemType() {
        return mItemType;
    }

    public void setItemType(TrackedItemType itemType) {
        mItemType = itemType;
    }

    public LocalDateTime getCreateDate() {
        return mCreateDate;
    }

    public void setCreateDate(LocalDateTime createDate) {
        mCreateDate = createDate;
    }

    public TrackedItemHistory getLastHistoryItem() {
        return mLastHistoryItem;
    }

    public void setLastHistoryItem(TrackedItemHistory lastHistoryItem) {
        mLastHistoryItem = lastHistoryItem;
    }

    public TrackedItemHistory getFirstHistoryItem() {
        return mFirstHistoryItem;
    }

    public void setFirstHistoryItem(TrackedItemHistory firstHistoryItem) {
        mFirstHistoryItem = firstHistoryItem;
    }

    public boolean isRated() {
        return mRated;
    }

    public void setRated(boolean rated) {
        mRated = rated;
    }

    public int getRating() {
        return mRating;
    }

    public void setRating(int rating) {
        mRating = rating;
    }

    public BigDecimal getForPayment() {
        return mForPayment;
    }

    public void setForPayment(BigDecimal forPayment) {
        mForPayment = forPayment;
    }

    public List<TrackedItemComplaint> getComplaints() {
        return mComplaints;
    }

    public void setComplaints(List<TrackedItemComplaint> complaints) {
        mComplaints = complaints;
    }

    public List<TrackedItemDelivery> getDeliveries() {
        return mDeliveries;
    }

    public void setDeliveries(List<TrackedItemDelivery> deliveries) {
        mDeliveries = deliveries;
    }

    public List<TrackedItemInvoice> getInvoices() {
        return mInvoices;
    }

    public void setInvoices(List<TrackedItemInvoice> invoices) {
        mInvoices = invoices;
    }

    public boolean isLetter() {
        return mLetter;
    }

    public void setLetter(boolean letter) {
        mLetter = letter;
    }

    public boolean isAutoAdded() {
        return mAutoAdded;
    }

    public void setAutoAdded(boolean autoAdded) {
        mAutoAdded = autoAdded;
    }

    /**
     * True only for the EMS constant; the enum is compared by identity, so a null type gives
     * false.
     */
    public boolean isEMS() {
        return mItemType == TrackedItemType.EMS;
    }

    /**
     * Asks the latest history entry, which passes its status to OperationStatus.isArrived; with no
     * latest entry the answer is false and no call is made.
     */
    public boolean isArrived() {
        return mLastHistoryItem != null && mLastHistoryItem.isArrived();
    }

    /**
     * True only when the latest entry's operation type is GIVING; a missing entry gives false.
     */
    public boolean isGiven() {
        return mLastHistoryItem != null && mLastHistoryItem.isGiven();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a TrackedItem never equals a TrackedItemDetail
        // even with identical shared fields, which keeps equals symmetric with the subclass
        // override.
        if (o == null || getClass() != o.getClass()) return false;

        TrackedItem that = (TrackedItem) o;

        // Primitive flags are checked first so a mismatch returns before the costlier string, date
        // and list comparisons.
        if (mRated != that.mRated) return false;
        if (mRating != that.mRating) return false;
        if (mLetter != that.mLetter) return false;
        if (mAutoAdded != that.mAutoAdded) return false;
        // Null-safe pattern used for every reference field: two nulls count as equal, one null
        // against a value is unequal.
        if (mBarcode != null ? !mBarcode.equals(that.mBarcode) : that.mBarcode != null)
            return false;
        if (mItemName != null ? !mItemName.equals(that.mItemName) : that.mItemName != null)
            return false;
        if (mItemType != that.mItemType) return false;
        if (mCreateDate != null ? !mCreateDate.equals(that.mCreateDate) : that.mCreateDate != null)
            return false;
        if (mLastHistoryItem != null ? !mLastHistoryItem.equals(that.mLastHistoryItem) : that.mLastHistoryItem != null)
            return false;
        if (mFirstHistoryItem != null ? !mFirstHistoryItem.equals(that.mFirstHistoryItem) : that.mFirstHistoryItem != null)
            return false;
        if (mForPayment != null ? !mForPayment.equals(that.mForPayment) : that.mForPayment != null)
            return false;
        // List.equals compares elements pairwise in order, so the same complaints in a different
        // order make two items unequal.
        if (mComplaints != null ? !mComplaints.equals(that.mComplaints) : that.mComplaints != null)
            return false;
        if (mDeliveries != null ? !mDeliveries.equals(that.mDeliveries) : that.mDeliveries != null)
            return false;
        return mInvoices != null ? mInvoices.equals(that.mInvoices) : that.mInvoices == null;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares, multiplying by 31 each step, with null as 0
        // and booleans as 1 or 0, so equal items hash equally; int overflow simply wraps. Changing
        // a field while the item is in a hash-based collection changes its hash.
        int result = mBarcode != null ? mBarcode.hashCode() : 0;
        result = 31 * result + (mItemName != null ? mItemName.hashCode() : 0);
        result = 31 * result + (mItemType != null ? mItemType.hashCode() : 0);
        result = 31 * result + (mCreateDate != null ? mCreateDate.hashCode() : 0);
        result = 31 * result + (mLastHistoryItem != null ? mLastHistoryItem.hashCode() : 0);
        result = 31 * result + (mFirstHistoryItem != null ? mFirstHistoryItem.hashCode() : 0);
        result = 31 * result + (mRated ? 1 : 0);
        result = 31 * result + mRating;
        result = 31 * result + (mForPayment != null ? mForPayment.hashCode() : 0);
        result = 31 * result + (mComplaints != null ? mComplaints.hashCode() : 0);
        result = 31 * result + (mDeliveries != null ? mDeliveries.hashCode() : 0);
        result = 31 * result + (mInvoices != null ? mInvoices.hashCode() : 0);
        result = 31 * result + (mLetter ? 1 : 0);
        result = 31 * result + (mAutoAdded ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field; nested entries and lists contribute their own toString text.
        return "TrackedItem{" +
                "mBarcode='" + mBarcode + '\'' +
                ", mItemName='" + mItemName + '\'' +
                ", mItemType=" + mItemType +
                ", mCreateDate=" + mCreateDate +
                ", mLastHistoryItem=" + mLastHistoryItem +
                ", mFirstHistoryItem=" + mFirstHistoryItem +
                ", mRated=" + mRated +
                ", mRating=" + mRating +
                ", mForPayment=" + mForPayment +
                ", mComplaints=" + mComplaints +
                ", mDeliveries=" + mDeliveries +
                ", mInvoices=" + mInvoices +
                ", mLetter=" + mLetter +
                ", mAutoAdded=" + mAutoAdded +
                '}';
    }
}
