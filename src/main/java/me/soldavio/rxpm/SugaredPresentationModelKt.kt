/*
 * Top-level extensions pass Unit or a given value straight to an action's consumer.
 */
@file:JvmName("SugaredPresentationModelKt")

package me.soldavio.rxpm

fun PresentationModel.Action<Unit>.acceptUnit() {
    this.consumer.accept(Unit)
}

fun <T> PresentationModel.Action<T>.acceptValue(value: T) {
    this.consumer.accept(value)
}
