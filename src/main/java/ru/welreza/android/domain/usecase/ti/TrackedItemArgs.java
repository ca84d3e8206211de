/*
 * Immutable key for one tracked item, a tracking number plus a marketplace flag, built only
 * through the static factories.
 */
package ru.welreza.android.domain.usecase.ti;

public final class TrackedItemArgs {
    public final String trackingNumber;
    public final boolean isMarketplace;

    private TrackedItemArgs(String trackingNumber, boolean isMarketplace) {
        this.trackingNumber = trackingNumber;
        this.isMarketplace = isMarketplace;
    }

    /**
     * Same as of(number, false); neither factory checks number.
     */
    public static TrackedItemArgs ofNumber(String number) {
        return TrackedItemArgs.of(number, false);
    }

    public static TrackedItemArgs of(String number, boolean isMarketplace) {
        return new TrackedItemArgs(number, isMarketplace);
    }

}
