/*
 * An empty activity-scoped Dagger component that declares no modules or members.
 */
package com.norroria.welreza.client.android.ui.qr

import com.norroria.welreza.client.android.di.scope.PerActivity
import dagger.Component

@PerActivity
@Component
interface QrComponent
