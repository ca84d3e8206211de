/*
 * Holds one invoice entry: a type string and BigDecimal cost and tax. Gson maps them to the keys
 * "type", "cost" and "tax", and equality covers all three fields.
 */
package ru.welreza.android.data.entity.ti;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class TrackedItemInvoiceEntity {
    @SerializedName("type")
    private String mType;
    @SerializedName("cost")
    private BigDecimal mCost;
    @SerializedName("tax")
    private BigDecimal mTax;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public BigDecimal getCost() {
        return mCost;
    }

    public void setCost(BigDecimal cost) {
        mCost = cost;
    }

    public BigDecimal getTax() {
        return mTax;
    }

    public void setTax(BigDecimal tax) {
        mTax = tax;
    }

    /**
     * BigDecimal.equals counts scale, so a cost of 5.0 does not equal 5.00 here, and the two also
     * hash differently below.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final TrackedItemInvoiceEntity that = (TrackedItemInvoiceEntity) o;

        return (mType != null ? mType.equals(that.mType) : that.mType == null) &&
                (mCost != null ? mCost.equals(that.mCost) : that.mCost == null) &&
                (mTax != null ? mTax.equals(that.mTax) : that.mTax == null);

    }

    @Override
    public int hashCode() {
        int result = mType != null ? mType.hashCode() : 0;
        result = 31 * result + (mCost != null ? mCost.hashCode() : 0);
        result = 31 * result + (mTax != null ? mTax.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TrackedItemInvoiceEntity{" +
                "mType='" + mType + '\'' +
                ", mCost=" + mCost +
                ", mTax=" + mTax +
                '}';
    }
}
