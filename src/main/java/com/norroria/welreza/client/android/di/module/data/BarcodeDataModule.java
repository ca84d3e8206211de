/*
 * Dagger module with no bindings, so it contributes nothing to components.
 */
package com.norroria.welreza.client.android.di.module.data;

import dagger.Module;

@Module
public interface BarcodeDataModule {
}
