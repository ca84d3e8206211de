/*
 * Receives the MapClient once MapClientFragment reports it through notifyMapClientAvailable.
 */
package ru.welreza.android.map;

public interface OnMapClientAvailableListener {

    void onMapClientAvailable(MapClient mapClient);
}
