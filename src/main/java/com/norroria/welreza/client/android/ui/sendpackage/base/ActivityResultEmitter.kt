/*
 * Declares no members, so it serves only as a type marker.
 */
package com.norroria.welreza.client.android.ui.sendpackage.base

interface ActivityResultEmitter
