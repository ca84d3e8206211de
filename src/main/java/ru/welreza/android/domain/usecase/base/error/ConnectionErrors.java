/*
 * Marker interface with no members whose only role is to be a subtype of BaseErrors.
 */
package ru.welreza.android.domain.usecase.base.error;

public interface ConnectionErrors extends BaseErrors {}
