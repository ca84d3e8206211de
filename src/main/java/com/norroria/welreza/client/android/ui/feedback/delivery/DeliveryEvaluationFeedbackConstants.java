/*
 * Declares an abstract class with no members, so it can't be instantiated directly and contributes
 * nothing at runtime.
 */
package com.norroria.welreza.client.android.ui.feedback.delivery;

public abstract class DeliveryEvaluationFeedbackConstants {
}
