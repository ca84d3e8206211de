/*
 * Holds one invoice line attached to a TrackedItem: an InvoiceType, a cost and a tax. All three
 * are passed to the only constructor, and hasTax derives from the tax whether it is nonzero.
 * equals and hashCode compare the three values.
 */
package ru.welreza.android.domain.model.ti;

import android.support.annotation.NonNull;

import java.math.BigDecimal;

public class TrackedItemInvoice {
    @NonNull
    private InvoiceType mType;
    @NonNull
    private BigDecimal mCost;
    @NonNull
    private BigDecimal mTax;

    /**
     * No no-argument constructor exists, so every invoice starts with all three values supplied.
     */
    public TrackedItemInvoice(@NonNull InvoiceType type,
                              @NonNull BigDecimal cost,
                              @NonNull BigDecimal tax) {
        mType = type;
        mCost = cost;
        mTax = tax;
    }

    @NonNull
    public InvoiceType getType() {
        return mType;
    }

    public void setType(@NonNull InvoiceType type) {
        mType = type;
    }

    @NonNull
    public BigDecimal getCost() {
        return mCost;
    }

    public void setCost(@NonNull BigDecimal cost) {
        mCost = cost;
    }

    @NonNull
    public BigDecimal getTax() {
        return mTax;
    }

    public void setTax(@NonNull BigDecimal tax) {
        mTax = tax;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TrackedItemInvoice that = (TrackedItemInvoice) o;

        if (mType != that.mType) return false;
        // BigDecimal.equals also compares scale, so costs of 5.0 and 5.00 make two invoices
        // unequal even though hasTax-style numeric comparison would treat them alike.
        if (!mCost.equals(that.mCost)) return false;
        return mTax.equals(that.mTax);
    }

    @Override
    public int hashCode() {
        int result = mType.hashCode();
        result = 31 * result + mCost.hashCode();
        result = 31 * result + mTax.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TrackedItemInvoice{" +
                "mType=" + mType +
                ", mCost=" + mCost +
                ", mTax=" + mTax +
                '}';
    }

    public boolean hasTax() {
        // compareTo ignores scale, unlike equals: a tax of 0.00 compares equal to ZERO and gives
        // false, while 0.01 or any negative value gives true.
        return BigDecimal.ZERO.compareTo(mTax) != 0;
    }
}
