package me.soldavio.rxpm.navigation

/** A message that a presentation model sends to its view's navigator. */
interface NavigationMessage
