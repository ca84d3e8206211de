/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package ru.welreza.android.data.http;

public interface Config {

}
