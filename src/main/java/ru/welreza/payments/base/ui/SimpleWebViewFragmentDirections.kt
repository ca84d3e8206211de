/*
 * Declares no navigation actions, and its private constructor blocks instances.
 */
package ru.welreza.payments.base.ui

class SimpleWebViewFragmentDirections private constructor() {
    companion object
}
