/*
 * Singleton that reports removal state from a volatile flag, readable across threads without
 * locking; the flag starts as false.
 */
package ru.welreza.android.data.manager.impl;

import javax.inject.Singleton;

import ru.welreza.android.data.manager.AccountRemovingManager;

@Singleton
public class AccountRemovingManagerImpl implements AccountRemovingManager {

	private volatile boolean removing = false;

	@Override
	public boolean isRemoving() {
		return removing;
	}
}
