/*
 * Declares a class whose only member is an empty companion object.
 */
package ru.welreza.android.utils

class SnackbarFactory {
    companion object
}
