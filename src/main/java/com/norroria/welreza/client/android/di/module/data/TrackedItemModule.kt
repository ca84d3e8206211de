/*
 * Empty Dagger module that declares no bindings, so including it adds nothing.
 */
package com.norroria.welreza.client.android.di.module.data

import dagger.Module

@Module
interface TrackedItemModule
