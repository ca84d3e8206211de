/*
 * Each call wraps a new StandaloneDatabaseProvider over the SDK's Context in a
 * DefaultDatabaseProvider.
 */
package ru.elsator

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.database.DefaultDatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider

internal object DatabaseProviderFactory : () -> DatabaseProvider {
	
	override fun invoke(): DatabaseProvider {
		return DefaultDatabaseProvider(StandaloneDatabaseProvider(ServiceLocator.getSdk().get(Context::class)))
	}
}
