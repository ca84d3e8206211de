/*
 * Object declared with no members, so it holds no values or state.
 */
package ru.welreza.feature.notification

object NotificationGroups
