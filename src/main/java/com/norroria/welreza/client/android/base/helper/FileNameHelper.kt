/*
 * Declares an empty helper class that has no members or behaviour.
 */
package com.norroria.welreza.client.android.base.helper

class FileNameHelper {

}
