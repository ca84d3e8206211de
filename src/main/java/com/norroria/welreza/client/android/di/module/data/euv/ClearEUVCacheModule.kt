/*
 * Declares an empty Dagger module interface with no bindings or included modules.
 */
package com.norroria.welreza.client.android.di.module.data.euv

import dagger.Module

@Module
interface ClearEUVCacheModule
