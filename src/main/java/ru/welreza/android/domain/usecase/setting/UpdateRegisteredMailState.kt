/*
 * Declares only an empty callback marker type, and the class holds no behavior.
 */
package ru.welreza.android.domain.usecase.setting

class UpdateRegisteredMailState {
    interface Callback
}
