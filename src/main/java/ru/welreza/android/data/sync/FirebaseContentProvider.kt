package ru.welreza.android.data.sync

/**
 * Заглушка content provider для firebase
 */
class FirebaseContentProvider : StubContentProvider()
