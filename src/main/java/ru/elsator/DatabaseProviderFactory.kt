package ru.elsator

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.DefaultDatabaseProvider

internal object DatabaseProviderFactory : () -> DatabaseProvider {
	
	/**
	 * Each call builds a new provider over the Context located through ServiceLocator.
	 */
	override fun invoke(): DatabaseProvider {
		return DefaultDatabaseProvider(DatabaseHelper(ServiceLocator.getSdk().get(Context::class)))
	}
}
