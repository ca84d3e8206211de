/*
 * Dagger factory held as a single enum constant; create() hands out that constant and each get()
 * builds a new YandexGeocoderApiInfo.
 */
package com.norroria.welreza.client.android.base.helper;

import dagger.internal.Factory;

public enum YandexGeocoderApiInfo_Factory implements Factory<YandexGeocoderApiInfo> {
  INSTANCE;

  @Override
  public YandexGeocoderApiInfo get() {
    return new YandexGeocoderApiInfo();
  }

  public static Factory<YandexGeocoderApiInfo> create() {
    return INSTANCE;
  }
}
