/*
 * Holds no navigation actions; the empty companion offers nothing to call.
 */
package ru.welreza.payments.features.auto_fines.ui

class FineEditDocumentFragmentDirections private constructor() {
    companion object {
    }
}
