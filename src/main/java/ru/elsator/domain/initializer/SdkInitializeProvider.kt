/*
 * Content provider whose onCreate stores a weak reference to the application context in
 * ServiceLocator. Every data operation returns null or zero, so it serves no data.
 */
package ru.elsator.domain.initializer

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import androidx.annotation.Keep

import java.lang.ref.WeakReference

import ru.elsator.ServiceLocator

/**
 * Stub content provider for SDK initialization.
 */
@Keep
class SdkInitializeProvider : ContentProvider() {

    override fun onCreate(): Boolean {

        // Stores the application context rather than the provider's own, and stores nothing when
        // the context is null.
        context?.applicationContext?.let {
            ServiceLocator.contextRef = WeakReference(it)
        }

        // Returning true reports the provider as successfully created.
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

}
