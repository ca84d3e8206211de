/*
 * Declares DeepLinkTypes, an empty singleton object with no members.
 */
package com.norroria.welreza.client.android.base.deeplink

object DeepLinkTypes
