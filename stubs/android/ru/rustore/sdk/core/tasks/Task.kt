// Stand-in for RuStore's core task type (see ru/rustore/sdk/install/referrer/InstallReferrerClient.kt):
// a task that already holds its outcome.
package ru.rustore.sdk.core.tasks

class Task<T>(internal val outcome: Result<T>)
