/*
 * Declares a singleton object that has no members at all.
 */
package com.norroria.welreza.client.android.base.helper

object FlavorFeatureToggles
