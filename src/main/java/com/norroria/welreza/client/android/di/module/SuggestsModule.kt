/*
 * An empty Dagger module with an empty nested Declarations module.
 */
package com.norroria.welreza.client.android.di.module

import dagger.Module

@Module
class SuggestsModule {

    @Module
    interface Declarations
}
