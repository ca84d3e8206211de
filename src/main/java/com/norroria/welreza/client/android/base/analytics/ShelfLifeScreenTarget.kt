/*
 * ShelfLifeScreenTarget is a standalone object that declares no members at all.
 */
package com.norroria.welreza.client.android.base.analytics

object ShelfLifeScreenTarget
