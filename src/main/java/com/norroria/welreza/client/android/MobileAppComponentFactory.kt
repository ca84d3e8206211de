/*
 * Inherits CoreComponentFactory unchanged, so every component is created as the parent class does.
 */
package com.norroria.welreza.client.android

import androidx.core.app.CoreComponentFactory

class MobileAppComponentFactory : CoreComponentFactory()
