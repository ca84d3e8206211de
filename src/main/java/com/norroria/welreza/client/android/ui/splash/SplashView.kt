/*
 * Marker view contract for the splash screen, adding nothing to BaseView.
 */
package com.norroria.welreza.client.android.ui.splash

import com.norroria.welreza.client.android.base.view.BaseView

interface SplashView : BaseView
