/*
 * Dagger module whose unscoped providers build a new SDK manager, repository and preferences on
 * every request. The repository is an anonymous object with no members, and the preferences'
 * clearRalveNoData has an empty body.
 */
package com.norroria.welreza.client.android.ui.ralveno

import dagger.Module
import dagger.Provides
import ru.welreza.android.domain.preferences.RalveNoPreferences

@Module
class RalveNoModule {
    @Provides
    fun provideRalveNoSdkManager(): RalveNoSdkManager {
        return RalveNoSdkManager()
    }

    @Provides
    fun provideRalveNoRepository(): RalveNoRepository {
        return object : RalveNoRepository {
        }
    }

    @Provides
    fun provideRalveNoPreferences(): RalveNoPreferences {
        return object : RalveNoPreferences {

            override fun clearRalveNoData() {

            }

        }
    }
}
