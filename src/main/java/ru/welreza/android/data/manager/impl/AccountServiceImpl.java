/*
 * Keeps the signed-in user's profile and two tokens in sync between a system account store and a
 * disk store. Volatile in-memory copies let repeat reads skip both stores. Reads fill these copies
 * on first use: a value found in only one store is written into the other, and when both stores
 * hold one the disk copy wins. Writes go to both stores and refresh the copies. Profile changes
 * reach the callback registered by requestUserInfo through notifyAccountChanged.
 */
package ru.welreza.android.data.manager.impl;

import android.text.TextUtils;

import javax.inject.Singleton;

import ru.welreza.android.data.manager.AccountService;
import ru.welreza.android.data.storage.impl.AccountDiskStorage;
import ru.welreza.android.domain.auth.DeviceTokenChangeDetector;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.entities.ud.UserInfoEntity;

@Singleton
public class AccountServiceImpl implements AccountService {

	private final AccountService systemManager;
	private final AccountService diskStorage;
	private volatile CallBack callBack;

	private volatile UserInfoEntity userInfo;
	private volatile DeviceTokenChangeDetector deviceTokenChangeDetector;
	private volatile String cachedLogin;
	private volatile String cachedToken;
	private final UserExperiencePreferences preferences;

	public AccountServiceImpl(SystemAccountManager systemManager,
	                          AccountDiskStorage diskStorage,
	                          UserExperiencePreferences preferences) {
		this.systemManager = systemManager;
		this.diskStorage = diskStorage;
		this.preferences = preferences;
	}

	@Override
	public void addDeviceTokenChangeDetector(DeviceTokenChangeDetector tokenChangeDetector) {
		deviceTokenChangeDetector = tokenChangeDetector;
	}

	@Override
	public boolean hasUserInfo(UserInfoEntity userInfo) {
		// Because of the short-circuit, the system store is called only when the disk store
		// returns true. The cached profile is replaced only if both succeed, yet listeners hear
		// about the passed entity either way.
		boolean success = diskStorage.hasUserInfo(userInfo) && systemManager.hasUserInfo(userInfo);
		if (success) {
			this.userInfo = userInfo;
		}
		notifyAccountChanged(userInfo);
		return success;
	}

	@Override
	public boolean updateUserInfo(UserInfoEntity userInfo) {
		boolean success = diskStorage.updateUserInfo(userInfo) && systemManager.updateUserInfo(userInfo);
		if (success) {
			this.userInfo = userInfo;
		}
		// Runs whether or not the update succeeded, pushing the disk device token into the system
		// store through setAccessToken.
		String deviceToken = diskStorage.getDeviceToken();
		if (deviceToken != null) {
			systemManager.setAccessToken(deviceToken);
		}
		notifyAccountChanged(userInfo);
		return success;
	}

	@Override
	public void setDeviceToken(String deviceToken) {
		systemManager.setDeviceToken(deviceToken);
		diskStorage.setDeviceToken(deviceToken);
		cachedToken = deviceToken;
	}

	@Override
	public UserInfoEntity getUserInfo() {
		if (userInfo != null) {
			// Passing the cached id means findUserInfo's id-rewrite branch never fires from here;
			// with nothing cached, null loads without touching the id.
			return findUserInfo(userInfo.getCustomerId());
		}
		return findUserInfo(null);
	}

	@Override
	public UserInfoEntity findUserInfo(String customerId) {
		// Если данные есть только в одном хранилище, копируем их во второе
		if (userInfo == null) {
			UserInfoEntity diskInfo = diskStorage.findUserInfo(customerId);
			UserInfoEntity systemInfo = systemManager.findUserInfo(customerId);
			if (diskInfo != null && systemInfo == null) {
				systemManager.hasUserInfo(diskInfo);
				userInfo = diskInfo;
			} else if (diskInfo == null && systemInfo != null) {
				diskStorage.hasUserInfo(systemInfo);
				userInfo = systemInfo;
				// A registered profile recovered only from the system store also clears the stored
				// user-experience preferences.
				if(this.userInfo.isRegistered()){
					preferences.clearUserExperience();
				}
			} else if (diskInfo != null) {
				userInfo = diskInfo;
			}
		}
		// Example: with cached id "A" and a call with "B", the entity's id becomes "B", and
		// updateUserInfo writes both stores and notifies listeners.
		if (!TextUtils.isEmpty(customerId) && userInfo != null && !TextUtils.equals(userInfo.getCustomerId(), customerId)) {
			userInfo.setCustomerId(customerId);
			updateUserInfo(userInfo);
		}
		return userInfo;
	}

	@Override
	public String getAccessToken() {
		// The cache stays null when neither store has a token, so the next call reads both stores
		// again.
		if (cachedToken == null) {
			String diskToken = diskStorage.getAccessToken();
			String systemToken = systemManager.getAccessToken();
			if (diskToken != null && systemToken == null) {
				systemManager.setDeviceToken(diskToken);
				cachedToken = diskToken;
			} else if (diskToken == null && systemToken != null) {
				diskStorage.setDeviceToken(systemToken);
				cachedToken = systemToken;
			} else if (diskToken != null) {
				cachedToken = diskToken;
			}
		}
		return cachedToken;
	}

	public void notifyAccountChanged(UserInfoEntity userInfo) {
		AccountService.Companion.notifyUserInfo(userInfo, callBack);
	}

	@Override
	public String getDeviceToken() {
		if (cachedLogin == null) {
			String diskLogin = diskStorage.getDeviceToken();
			String systemLogin = systemManager.getDeviceToken();
			if (diskLogin != null && systemLogin == null) {
				systemManager.setAccessToken(diskLogin);
				cachedLogin = diskLogin;
			} else if (diskLogin == null && systemLogin != null) {
				diskStorage.setAccessToken(systemLogin);
				cachedLogin = systemLogin;
			} else if (diskLogin != null) {
				cachedLogin = diskLogin;
			}
		}
		return cachedLogin;
	}

	@Override
	public void requestUserInfo(CallBack callBack) {
		// Only stores the callback; it is handed to listeners on the next profile change.
		this.callBack = callBack;
	}

	@Override
	public void setAccessToken(String accessToken) {
		systemManager.setAccessToken(accessToken);
		diskStorage.setAccessToken(accessToken);
		cachedLogin = accessToken;
		// The detector is optional; without one the new token is stored without any notification.
		if (deviceTokenChangeDetector != null) {
			deviceTokenChangeDetector.notifyTokenChanged();
		}
	}

	@Override
	public void clearSession() {
		userInfo = null;
		diskStorage.clearSession();
		systemManager.clearSession();
		// Listeners get a fresh empty UserInfoEntity rather than null once both stores are
		// cleared.
		notifyAccountChanged(new UserInfoEntity());
	}
}
