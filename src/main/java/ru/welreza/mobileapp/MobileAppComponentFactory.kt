/*
 * Declares an empty subclass of the AndroidX component factory.
 */
package ru.welreza.mobileapp

import androidx.annotation.RequiresApi
import androidx.core.app.AppComponentFactory

@RequiresApi
class MobileAppComponentFactory : AppComponentFactory()
