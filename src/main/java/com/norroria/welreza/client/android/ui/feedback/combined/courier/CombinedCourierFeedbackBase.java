/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.norroria.welreza.client.android.ui.feedback.combined.courier;

public abstract class CombinedCourierFeedbackBase {

}
