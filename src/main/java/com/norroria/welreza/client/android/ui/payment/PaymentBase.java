/*
 * Declares an empty abstract type in this package, with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.payment;

public abstract class PaymentBase {

}
