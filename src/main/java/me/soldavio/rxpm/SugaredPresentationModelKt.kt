@file:JvmName("SugaredPresentationModelKt")

package me.soldavio.rxpm

fun PresentationModel.Action<Unit>.a() {
    // The member a() wins over this extension, so this does not recurse.
    this.a().accept(Unit)
}

fun <T> PresentationModel.Action<T>.b(value: T) {
    this.a().accept(value)
}
