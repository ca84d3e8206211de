/*
 * Delegates each of its two string getters straight to the injected AccountService and holds no
 * state beyond that one reference.
 */
package ru.welreza.android.data.storage.impl;

import javax.inject.Singleton;

import ru.welreza.android.data.manager.AccountService;

@Singleton
public class TrackedItemAccountHelper {

	private final AccountService accountService;

	public TrackedItemAccountHelper(
		AccountService accountService) {
		this.accountService = accountService;
	}

	public String getAccountName() {
		return accountService.getAccessToken();
	}

	public String getAccountKey() {
		return accountService.getDeviceToken();
	}

}
