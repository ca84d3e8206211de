/*
 * Integer codes for a recognition outcome, with SUCCESS set apart as -1; source retention drops
 * the annotation itself from class files.
 */
package ru.fenbelix.imagerecognition.content.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
    int UNKNOWN_ERROR = 0;
    int PARSING_ERROR = 1;
    int SERVICE_UNAVAILABLE = 2;
    int NO_DATA_RECOGNIZED = 3;

    int SUCCESS = -1;
}
