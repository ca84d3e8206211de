/*
 * Marker interface typed by a callback; it declares no methods.
 */
package ru.welreza.core.rx.usecase;

public interface AsyncExecutable<Callback> {


}
