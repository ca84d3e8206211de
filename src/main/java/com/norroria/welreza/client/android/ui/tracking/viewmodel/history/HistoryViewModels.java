/*
 * A Parcelable list of history rows that also carries the storage-time badge set by
 * HistoryViewModelMapper. It offers lazily computed counts of rows per type and the position of
 * the first type-two row. The mapper reads the type-one count to decide whether to collapse rows.
 * Parceling writes the badge and then the rows; the cached counts are not parceled and are
 * recomputed on demand.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.norroria.welreza.client.android.ui.shared.viewmodel.ColoredIconTextViewModel;

import java.util.ArrayList;
import java.util.Collection;

import ru.welreza.android.utils.Predicate;

public final class HistoryViewModels extends ArrayList<HistoryViewModel> implements Parcelable {

    /**
     * The count caches use 0 to mean "not yet computed".
     */
    private int typeOneCount = 0;

    private int typeTwoIndex = 0;

    private int typeThreeCount = 0;

    private static final Predicate<HistoryViewModel> typeOneFilter = new Predicate<HistoryViewModel>() {
        @Override
        public boolean apply(HistoryViewModel history) {
            return history.isTypeOne();
        }
    };

    private static final Predicate<HistoryViewModel> typeTwoFilter = new Predicate<HistoryViewModel>() {
        @Override
        public boolean apply(HistoryViewModel history) {
            return history.isTypeTwo();
        }
    };

    private static final Predicate<HistoryViewModel> typeThreeFilter = new Predicate<HistoryViewModel>() {
        @Override
        public boolean apply(HistoryViewModel history) {
            return history.isTypeThree();
        }
    };

    ColoredIconTextViewModel icon;

    public HistoryViewModels() {

    }

    // Returns the number of items before the first match, or the size if nothing matches
    private int countUntilMatch(Predicate<HistoryViewModel> predicate) {
        // Example: for row types 1, 1, 2, 3 and the type-two predicate, the loop stops at index 2
        // and returns 2.
        int count = 0;

        for (HistoryViewModel item : this) {
            if (predicate.apply(item)) {
                break;
            }
            count ++;
        }

        return count;
    }

    private int countMatching(Predicate<HistoryViewModel> predicate) {
        int count = 0;

        for (HistoryViewModel item : this) {
            if (predicate.apply(item)) {
                count ++;
            }
        }

        return count;
    }

    public int getTypeTwoIndex() {
        // A result of 0 (the first row is type two, or the list is empty) is recounted on every
        // call. A nonzero result is returned unchanged on later calls.
        if (typeTwoIndex == 0) {
            typeTwoIndex = countUntilMatch(typeTwoFilter);
        }

        return typeTwoIndex;
    }

    public int getTypeOneCount() {
        if (typeOneCount == 0) {
            typeOneCount = countMatching(typeOneFilter);
        }

        return typeOneCount;
    }

    public int getTypeThreeCount() {
        if (typeThreeCount == 0) {
            typeThreeCount = countMatching(typeThreeFilter);
        }
        return typeThreeCount;
    }

    public ColoredIconTextViewModel getIcon() {
        return icon;
    }

    public boolean hasManyTypeThree() {
        // True for three or more type-three rows; two or fewer give false.
        return getTypeThreeCount() > 2;
    }

    public HistoryViewModels(final Collection<HistoryViewModel> collection) {
        super(collection);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The badge is written first with flags 0, and CREATOR also reads it first, before the
        // rows.
        dest.writeParcelable(icon, 0);
        dest.writeTypedList(this);
    }

    public static final Creator<HistoryViewModels> CREATOR = new Creator<HistoryViewModels>() {
        @Override
        public HistoryViewModels createFromParcel(Parcel source) {
            HistoryViewModels target = new HistoryViewModels();
            // A null badge written by writeParcelable reads back as null.
            target.icon = source.readParcelable(getClass().getClassLoader());
            source.readTypedList(target, HistoryViewModel.CREATOR);
            return target;
        }

        @Override
        public HistoryViewModels[] newArray(int size) {
            return new HistoryViewModels[size];
        }
    };
}
