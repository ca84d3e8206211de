/*
 * Declares an empty Dagger module interface that contributes no bindings of its own.
 */
package com.norroria.welreza.client.android.di.module.data.e22

import dagger.Module

@Module
interface E22DataModule
