/*
 * Five star ratings mapped to integer scores, from -2 for one star to 2 for five stars, with a
 * reverse lookup from the score.
 */
package ru.mellelor.android.items;

public enum WMOperatorRate {
    WMOperatorRateOneStar(-2),
    WMOperatorRateTwoStars(-1),
    WMOperatorRateThreeStars(0),
    WMOperatorRateFourStars(1),
    WMOperatorRateFiveStars(2);

    private final int value;

    WMOperatorRate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Scans every constant for a matching score, so any value outside -2 to 2, such as 3, throws
     * IllegalArgumentException.
     */
    public static WMOperatorRate fromValue(int value) {
        for (WMOperatorRate rate : WMOperatorRate.values()) {
            if (rate.getValue() == value)
                return rate;
        }
        throw new IllegalArgumentException("Value should be between -2 and 2 : [ -2, -1 ,0 ,1 ,2 ]");
    }

}
