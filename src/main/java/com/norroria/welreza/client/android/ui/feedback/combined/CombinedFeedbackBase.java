/*
 * Empty abstract class with no members, state or behaviour of its own.
 */
package com.norroria.welreza.client.android.ui.feedback.combined;

public abstract class CombinedFeedbackBase {
}
