/*
 * Holds no navigation actions from this screen, and its companion object is empty.
 */
package ru.welreza.payments.features.gosposhlina.zags.ui

class ZagsPaymentDoneFragmentDirections {
    companion object
}
