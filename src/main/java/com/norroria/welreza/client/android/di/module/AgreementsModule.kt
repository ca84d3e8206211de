/*
 * Empty Dagger module interface; it contributes no bindings.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module

@Module
interface AgreementsModule {}
