/*
 * Exposes a read-only flag telling whether an account removal is underway.
 */
package ru.welreza.android.data.manager;

public interface AccountRemovingManager {
	boolean isRemoving();
}
