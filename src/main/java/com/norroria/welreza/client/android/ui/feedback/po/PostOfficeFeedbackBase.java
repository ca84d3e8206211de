/*
 * Empty abstract base class in the post office feedback package; it declares no members.
 */
package com.norroria.welreza.client.android.ui.feedback.po;

public abstract class PostOfficeFeedbackBase {
}
