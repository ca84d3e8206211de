/*
 * Extends BaseErrors with an error code, -3, for an invalid API version.
 */
package ru.welreza.android.domain.usecase.base.error;

public interface MobileApiErrors extends BaseErrors {
    int INVALID_API_VERSION_ERROR = -3;
}
