/*
 * Seven visit purpose constants; @Keep protects them from shrinking and renaming.
 */
package ru.welreza.android.domain.model.po;

import androidx.annotation.Keep;

@Keep
public enum VisitPurpose {
    PARCELS,
    LETTERS,
    PAYMENTS,
    POSTCARDS,
    SUBSCRIPTION,
    INSURANCE,
    CYBERPOST
}
