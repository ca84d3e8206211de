/*
 * Empty interface annotated as a Dagger module; it contributes nothing.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.Module;

@Module
public interface UserDeviceDataModule {
}
