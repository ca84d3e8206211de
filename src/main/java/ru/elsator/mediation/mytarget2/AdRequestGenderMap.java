/*
 * Builds, once at class load, a lookup table from each AdRequest.Gender ordinal to a small case
 * number: FEMALE reads 1, MALE reads 2 and any other constant reads 0.
 */
package ru.elsator.mediation.mytarget2;

import ru.elsator.ads.common.AdRequest;

/**
 * Maps {@link AdRequest.Gender} ordinals to switch case indices.
 */
public abstract class AdRequestGenderMap {
    public static final int[] $SwitchMap$ru$elsator$ads$common$AdRequest$Gender;

    static {
        int[] map = new int[AdRequest.Gender.values().length];
        try {
            // NoSuchFieldError is caught so that a Gender enum lacking this constant at run time
            // leaves its slot at 0 rather than failing class loading.
            map[AdRequest.Gender.FEMALE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AdRequest.Gender.MALE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$elsator$ads$common$AdRequest$Gender = map;
    }
}
