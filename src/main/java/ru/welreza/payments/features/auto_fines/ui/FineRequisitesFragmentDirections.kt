/*
 * Declares no navigation actions from this screen; its companion object is empty.
 */
package ru.welreza.payments.features.auto_fines.ui

@Suppress("UNUSED_EXPRESSION")
public class FineRequisitesFragmentDirections {

    public companion object {}
}
