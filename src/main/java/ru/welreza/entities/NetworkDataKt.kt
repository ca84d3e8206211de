@file:JvmName("NetworkDataKt")

package ru.welreza.entities

/**
 * The copy still equals the original, since lists compare by content; only the list instance is
 * new.
 */
fun <T> NetworkData<List<T>>.copyWithListCopy(): NetworkData<List<T>> {
    return NetworkData(
        status = status,
        data = data?.toList(), // Создаём новый список (копию)
        error = error
    )
}

/**
 * Трансформация элементов списка.
 * Если data == null, возвращаем null без вызова трансформации.
 */
fun <T, R> NetworkData<List<T>>.mapListItems(transform: (T) -> R): NetworkData<List<R>> {
    // Status and error pass through unchanged; transform runs once per item, immediately.
    return NetworkData(
        status = status,
        data = data?.map(transform),
        error = error
    )
}
