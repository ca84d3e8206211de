/*
 * Answers the MellelorInfo questions with constants: fixed account name, location and platform
 * strings, and logging always reported as off. It stores nothing, so the one injected singleton
 * carries no state.
 */
package com.norroria.welreza.client.android.base.helper;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.preferences.MellelorInfo;

@Singleton
public class MellelorInfoImpl implements MellelorInfo {
	@Inject
	public MellelorInfoImpl() {
	}

	@NonNull
	@Override
	public String getAccountName() {
		return "MELLELOR_ACCOUNT_PLACEHOLDER";
	}

	@NonNull
	@Override
	public String getLocation() {
		return "mobile";
	}

	@NonNull
	@Override
	public String getPlatform() {
		return "pochta";
	}

	@Override
	public boolean isLoggingEnable() {
		return false;
	}
}
