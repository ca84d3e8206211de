// Stand-in for RuStore's install-referrer SDK (ru.rustore.sdk.install.referrer), which no registry
// that this build reads serves: only the members that ru/telvolin/analytics/sdk/InstallReferrerSource
// calls. The store app is a device service that is not rebuilt here: the query fails as it does on a
// device without RuStore.
package ru.rustore.sdk.install.referrer

import android.content.Context
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.install.referrer.model.InstallReferrer

class InstallReferrerClient(private val context: Context) {
    val installReferrer: Task<InstallReferrer>
        get() = Task(Result.failure(IllegalStateException("RuStore is not installed")))
}
