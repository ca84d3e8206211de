/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.norroria.welreza.client.android.ui.tracking.viewmodel.history;

public abstract class HistoryBase {
}
