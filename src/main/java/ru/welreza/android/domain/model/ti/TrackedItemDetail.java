/*
 * Extends the tracked item summary with the complete list of history entries and a free-text
 * description. equals and hashCode first apply the inherited logic over all parent fields, then
 * add the two extra fields.
 */
package ru.welreza.android.domain.model.ti;

import java.util.List;

public class TrackedItemDetail extends TrackedItem {
    /**
     * Full history list; the inherited first and last entry fields are set separately, and nothing
     * here keeps them matching the ends of this list.
     */
    private List<TrackedItemHistory> mHistoryItems;
    private String mDescription;

    public TrackedItemDetail() {
    }

    public List<TrackedItemHistory> getHistoryItems() {
        return mHistoryItems;
    }

    public void setHistoryItems(List<TrackedItemHistory> historyItems) {
        mHistoryItems = historyItems;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The parent check repeats the class test and compares every inherited field, so two
        // details differ if any parent field differs.
        if (!super.equals(o)) return false;

        TrackedItemDetail that = (TrackedItemDetail) o;

        if (mHistoryItems != null ? !mHistoryItems.equals(that.mHistoryItems) : that.mHistoryItems != null)
            return false;
        return mDescription != null ? mDescription.equals(that.mDescription) : that.mDescription == null;
    }

    @Override
    public int hashCode() {
        // Seeds with the parent hash so inherited fields count too, then folds in the two local
        // fields.
        int result = super.hashCode();
        result = 31 * result + (mHistoryItems != null ? mHistoryItems.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints only the two local fields; inherited fields such as the barcode do not appear.
        return "TrackedItemDetail{" +
                "mHistoryItems=" + mHistoryItems +
                ", mDescription='" + mDescription + '\'' +
                '}';
    }
}
