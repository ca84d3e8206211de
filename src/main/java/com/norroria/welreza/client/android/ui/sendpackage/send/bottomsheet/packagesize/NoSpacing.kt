/*
 * Declares an empty marker interface with no members or behaviour of its own.
 */
package com.norroria.welreza.client.android.ui.sendpackage.send.bottomsheet.packagesize

interface NoSpacing
