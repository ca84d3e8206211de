// Stand-in for RuStore's core task helpers (see ru/rustore/sdk/install/referrer/InstallReferrerClient.kt).
package ru.rustore.sdk.core.util

import ru.rustore.sdk.core.tasks.Task

suspend fun <T> Task<T>.toSuspendResult(): Result<T> = outcome
