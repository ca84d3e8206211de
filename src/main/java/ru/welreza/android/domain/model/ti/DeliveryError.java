/*
 * Member-less annotation; with default CLASS retention it is invisible to runtime reflection.
 */
package ru.welreza.android.domain.model.ti;

public @interface DeliveryError {
}
