@file:JvmName("SugaredPresentationModelKt")

package me.soldavio.rxpm

fun PresentationModel.Action<Unit>.a() {
    this.consumer.accept(Unit)
}

fun <T> PresentationModel.Action<T>.b(value: T) {
    this.consumer.accept(value)
}
