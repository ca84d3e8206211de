/*
 * Exposes a Router that findRouter and obtainRouter pick up.
 */
package com.norroria.welreza.client.android.ui.base

interface HasRouter {
    val router: Router
}
