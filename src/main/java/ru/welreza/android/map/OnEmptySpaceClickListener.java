/*
 * Callback with no arguments, invoked by BaseMapClient.notifyEmptySpaceClick.
 */
package ru.welreza.android.map;

public interface OnEmptySpaceClickListener {

    void onEmptySpaceClick();
}
