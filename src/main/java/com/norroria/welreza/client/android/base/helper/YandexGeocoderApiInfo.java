/*
 * Reports the Yandex geocoder base address and the version string "1.x" as constants through
 * ApiInfo; it holds no state, so one injected instance serves every caller.
 */
package com.norroria.welreza.client.android.base.helper;

import android.support.annotation.NonNull;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.welreza.android.domain.helper.ApiInfo;

@Singleton
public class YandexGeocoderApiInfo implements ApiInfo {
	@Inject
	public YandexGeocoderApiInfo() {
	}

	@Override
	@NonNull
	public String getApiUrl() {
		return "https://geocode-maps.yandex.ru";
	}

	@Override
	@NonNull
	public String getApiVersion() {
		return "1.x";
	}
}
