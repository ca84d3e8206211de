/*
 * Declares an empty singleton object that has no members.
 */
package ru.welreza.android.data.sync

object FirebaseConfigConst
