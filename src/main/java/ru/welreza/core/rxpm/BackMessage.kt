/*
 * A navigation message that carries no data.
 */
package ru.welreza.core.rxpm

import me.soldavio.rxpm.navigation.NavigationMessage

class BackMessage : NavigationMessage
