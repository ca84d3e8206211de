/*
 * Six data field categories; @Keep protects them from shrinking and renaming.
 */
package ru.welreza.android.domain.model.po;

import androidx.annotation.Keep;

@Keep
public enum DataMistake {
    POSTAL_CODE,
    ADDRESS,
    LOCATION,
    WORKTIME,
    PHONES,
    SERVICES
}
