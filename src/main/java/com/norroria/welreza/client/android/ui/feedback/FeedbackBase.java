/*
 * Empty abstract class with no members, state or behaviour of its own.
 */
package com.norroria.welreza.client.android.ui.feedback;

public abstract class FeedbackBase {
}
