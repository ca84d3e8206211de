/*
 * Chooses which auth splash to show on this launch, as an Integer where -1 means none. It shows a
 * splash only when no cached user info exists and NeedToShowAuthSplash agrees. Each launch count
 * is acted on at most once, because the last handled count is saved in preferences.
 */
package ru.welreza.android.domain.usecase.ud;

import android.support.annotation.NonNull;

import javax.inject.Inject;

import ru.welreza.android.domain.model.ud.UserInfo;
import ru.welreza.android.domain.preferences.AppPreferences;
import ru.welreza.android.domain.preferences.UserExperiencePreferences;
import ru.welreza.android.domain.provider.cache.UserDeviceCache;
import ru.welreza.android.domain.usecase.base.Executable;

public class GetAuthSplashType implements Executable<Integer> {

	@NonNull
	private final UserDeviceCache mUserDeviceCache;

	@NonNull
	private final UserExperiencePreferences mUserExperiencePreferences;

	@NonNull
	private final AppPreferences mAppPreferences;

	@NonNull
	private final NeedToShowAuthSplash mNeedToShowAuthSplash;

	@Inject
	public GetAuthSplashType(@NonNull UserDeviceCache userDeviceCache,
	                         @NonNull UserExperiencePreferences userExperiencePreferences,
	                         @NonNull AppPreferences appPreferences,
	                         @NonNull NeedToShowAuthSplash needToShowAuthSplash) {
		mUserDeviceCache = userDeviceCache;
		mUserExperiencePreferences = userExperiencePreferences;
		mAppPreferences = appPreferences;
		mNeedToShowAuthSplash = needToShowAuthSplash;
	}

	@Override
	public Integer execute() {
		// This blocks the calling thread until the cache emits or completes; an empty cache gives
		// null.
		UserInfo userInfo = mUserDeviceCache.getUserInfo().toBlocking().firstOrDefault(null);

		if (userInfo == null && mNeedToShowAuthSplash.execute()) {

			int launch = mAppPreferences.getAppWithCurrentVersionLaunchesCount();
			int lastLaunch = mUserExperiencePreferences.getLastAuthSplashLaunch();

			// Example: the count is 3 and the last handled count is 1, so 3 is saved and 1 is
			// returned. A second call during the same launch sees 3 > 3 as false and returns -1.
			if (launch > lastLaunch) {
				// The count is saved even when the switch below matches no case; for example,
				// launch 4 is recorded and then yields -1.
				mUserExperiencePreferences.saveLastAuthSplashLaunch(launch);

				// splash type depends on the launch number; -1 means no splash
				switch (launch) {
					case 1:
						return 0;
					case 3:
					case 6:
						return 1;
					case 9:
						return 2;
				}
			}
		}

		return -1;
	}
}
