/*
 * Three states of a load: still running, finished with data, or failed.
 */
package com.norroria.welreza.client.android.ui.sendezp

enum class Status {
    LOADING,
    SUCCESS,
    ERROR
}
